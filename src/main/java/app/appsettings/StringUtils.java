/*
 * Small static string helpers: digit, email, phone and web-link checks backed by Android's
 * Patterns, clipboard copy, Base64 encoding, and localized resource strings fetched through
 * LanguageHelper.instance.
 */
package app.appsettings;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import java.nio.charset.StandardCharsets;

import app.language.LanguageHelper;

public class StringUtils {

    /**
     * Scans from the end and stops at the first non-digit; an empty string has nothing to reject
     * and returns true, and Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isDigitsOnly(String string) {
        final int len = string.length();
        for (int i = len - 1; i >= 0; i--) {
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    public static void copyText(String str, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is trimmed before copying, so "  123 " lands on the
        // clipboard as "123".
        cm.setText(str.trim());
    }

    public static boolean isEmail(String str) {
        return Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return LanguageHelper.INSTANCE.getString(context, resId, formatArgs);
    }


    // 手机号码
    public static boolean isPhone(String str) {
        return Patterns.PHONE.matcher(str).matches();
    }

    // 是否是网页链接
    public static boolean isUrl(String str) {

        if (TextUtils.isEmpty(str)) return false;
        boolean basicValid = str.indexOf("http") == 0;
        if (!basicValid) return false;

        return Patterns.WEB_URL.matcher(str).matches();
    }

    public static String getString(Context context, int resId) {
        return LanguageHelper.INSTANCE.getString(context, resId);
    }

    //    Encodes the string passed to base64
    public static String base64Encode(String str) {
        // Base64.DEFAULT inserts line breaks into the output, unlike the NO_WRAP encoding in
        // EncodeUtils.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}
