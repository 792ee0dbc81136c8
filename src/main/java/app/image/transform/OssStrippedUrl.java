/*
 * Serves as a request model whose cache key is the URL minus its query string: when the URL
 * contains OSSAccessKeyId=, getCacheKey removes everything from the first ? onward, so differently
 * signed links to one object share a cache entry.
 */
package app.image.transform;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * OSS URL 去除参数后的缓存 key
 */
public class OssStrippedUrl extends GlideUrl {

    private String url;

    public OssStrippedUrl(String url) {
        super(url);
        this.url = url;
    }

    private String queryPart() {
        String query = "";
        if (url.contains("OSSAccessKeyId=")) {
            int index = url.indexOf("?");
            if (index != -1) {
                query = url.substring(index);
            }
        }
        return query;
    }

    @Override
    public String getCacheKey() {
        return url.replace(queryPart(), "");
    }
}
