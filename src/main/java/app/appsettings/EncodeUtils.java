/*
 * Wraps URL percent-encoding, Base64 and HTML parsing with fixed defaults. UTF-8 is the default
 * charset for the URL methods, NO_WRAP is used for Base64, and legacy mode for HTML. When the
 * charset is unknown, the input string is returned unchanged.
 */
package app.appsettings;

import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class EncodeUtils {

    // 实现标准的urlEncode
    // java中默认的urlEncode在默认情况下会将ASCII 32位表示为：+，而JS则保留为%20
    // 在Java的 urlEncode基础上，再把一些字符进行了转换，从而达到与JS相同的效果
    public static String urlEncode(String pattern, String charsetName) {
        try {
            pattern = URLEncoder.encode(pattern, charsetName);
            // URLEncoder has already turned a literal "+" into "%2B", so this replace only touches
            // spaces. For example, "a b+c" becomes "a%20b%2Bc".
            pattern = pattern.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return pattern;
        }
        return pattern;
    }

    // 实现标准的urlDecode
    // java中默认的urlDecode在默认情况下会将'%20'表示为ASCII的32
    public static String urlDecode(String pattern, String charsetName) {
        try {
            // URLDecoder also turns a bare "+" into a space, so "a+b" decodes to "a b" as well as
            // "a%20b".
            pattern = URLDecoder.decode(pattern, charsetName);
        } catch (UnsupportedEncodingException e) {
            return pattern;
        }
        return pattern;
    }

    public static String urlEncode(String pattern) {
        return urlEncode(pattern, "UTF-8");
    }

    public static String urlDecode(String pattern) {
        return urlDecode(pattern, "UTF-8");
    }

    public static String base64Encode(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static String base64Decode(String input) {
        // The decoded bytes become a String in the platform default charset, not an explicitly
        // named one.
        return new String(Base64.decode(input, Base64.NO_WRAP));
    }

    public static Spanned fromHtml(String code) {
        return Html.fromHtml(code, Html.FROM_HTML_MODE_LEGACY);
    }
}
