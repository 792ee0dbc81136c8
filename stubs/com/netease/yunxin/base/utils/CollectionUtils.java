/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): collection helpers. */
package com.netease.yunxin.base.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Set<T> newHashSet(T[] items) {
        return items == null ? new HashSet<T>() : new HashSet<>(Arrays.asList(items));
    }

    public static Set<String> splitToSet(String text, String separator) {
        Set<String> set = new LinkedHashSet<>();
        if (text == null || text.isEmpty()) {
            return set;
        }
        for (String part : text.split(java.util.regex.Pattern.quote(separator))) {
            String t = part.trim();
            if (!t.isEmpty()) {
                set.add(t);
            }
        }
        return set;
    }
}
