/* Stand-in for the NetEase IM SDK (NIM) (not served here; a real IM server can't be had): attachment that refers to a file (local path and/or url). */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    private String path;
    private long size;
    private String md5;
    private String url;
    private String displayName;
    private String extension;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    /** Local thumbnail file; a plain file attachment has none of its own and answers its path. */
    public String getThumbPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFileName() {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    protected void save(JSONObject json) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send && path != null) {
                json.put("path", path);
            }
            json.put("size", size);
            if (md5 != null) {
                json.put("md5", md5);
            }
            if (url != null) {
                json.put("url", url);
            }
            if (displayName != null) {
                json.put("name", displayName);
            }
            if (extension != null) {
                json.put("ext", extension);
            }
            save(json);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
