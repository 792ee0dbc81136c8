/*
 * Produces a 32-character lowercase hex MD5 of a string's UTF-8 bytes. Empty input maps to "" and
 * a digest failure maps to null.
 */
package app.appsettings;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {


    // 返回小写十六进制的 MD5，salt 未被使用
    public static String md5(String source, String salt) {
        // A null or empty source returns "" without hashing anything, so "" never appears as the
        // MD5 of anything.
        if (TextUtils.isEmpty(source)) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(source.getBytes(StandardCharsets.UTF_8));
            byte[] result = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking lifts the signed byte into 0..255. A value below 16 gets a leading zero
                // so every byte gives two characters; for example, 0x0A becomes "0a", not "a".
                int v = b & 0xFF;
                String temp = Integer.toHexString(v);
                if (temp.length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(v));
                } else {
                    sb.append(Integer.toHexString(v));
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5(String source) {
        if (TextUtils.isEmpty(source)) return "";
        return md5(source, "");
    }


}
