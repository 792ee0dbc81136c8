/*
 * Finds a URL's file extension by string slicing and maps it to a MIME type through Android's
 * MimeTypeMap.
 */
package com.zenrelor.common.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * describe: 解析mime
 **/
public class MimeTypeUtils {
    /**
     * Returns the lower case extension for the specified url.  The extension is the portion of
     * the last path segment that appears after the last ".".
     *
     * @param url The url for which the file extension is needed
     * @return The extension part after the last ".". E.g. "http://url/file.txt?4" is
     * returned as "txt".
     */
    public static String getFileExtension(String url) {
        String extension = "";
        // Lowercasing happens before the empty check, so the url must not be null.
        url = url.toLowerCase(Locale.ROOT);
        if (!TextUtils.isEmpty(url)) {
            // Strip the fragment and the query.
            int fragmentPos = url.lastIndexOf('#');
            // Only a '#' or '?' after the first character is cut; one at index 0 is kept.
            if (fragmentPos > 0) {
                url = url.substring(0, fragmentPos);
            }

            int queryPos = url.lastIndexOf('?');
            if (queryPos > 0) {
                url = url.substring(0, queryPos);
            }

            int slashPos = url.lastIndexOf('/');
            if (slashPos >= 0) {
                url = url.substring(slashPos + 1);
            }
            if (!url.isEmpty()) {
                int lastDotPos = url.lastIndexOf('.');
                if (lastDotPos >= 0) {
                    extension = url.substring(lastDotPos + 1);
                }
            }
        }
        return extension;
    }

    /**
     * Returns the MIME type for the specified url.  If none can be found, returns null.
     *
     * @param url The url for which the mime type is needed.
     * @return The MIME type, or null when none can be found.
     */
    public static String getMimeType(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(url));
    }
}
