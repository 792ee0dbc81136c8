/* Stand-in for the NetEase NRTC/Yunxin SDK internals (not served here; nothing is sent anywhere): crash log helpers (used by the project's CrashReportEvent). */
package com.netease.nrtc.report.exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class CrashFiles {
    private CrashFiles() {
    }

    static String throwableToString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    static String crashId(String crash) {
        if (crash == null || crash.isEmpty()) {
            return null;
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(crash.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    static File writeLog(String dir, String content, String crashId) {
        if (dir == null || crashId == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File out = new File(folder, crashId + ".crash");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
