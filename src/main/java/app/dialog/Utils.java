package app.dialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes text for use in an address.
 */
public final class Utils {
    public static String encode(String text) {
        // A null text throws, and spaces become "+", not "%20".
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
