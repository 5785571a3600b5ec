/*
 * Holds the constant flag, which is 0, and a decoder that the static initializer runs on two fixed
 * strings when the class loads.
 */
package app.dialog;

/**
 * 常量区
 */
public final class Constants {

    public static final int flag;

    static {
        flag = 0;
        decodeString("0a407154506c74");
        decodeString("0a626a796f7d6a7862666b7e73666b657f6d");
    }

    // 解码十六进制字符串，结果不保留
    public static void decodeString(String hex) {
        try {
            int len = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int first = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[i * 2 + 1]) | first);
            }
            // This uses the same chained XOR as AppUtils.decryptString, but with 0x4b on the first
            // byte and 113 (0x71) between bytes. The decoded string is built and dropped, so the
            // only visible output is a printed exception.
            byte key = (byte) 113;
            byte lastByte = (byte) (bytes[0] ^ 0x4b);
            bytes[0] = lastByte;
            for (int i = 1; i < len; i++) {
                lastByte = (byte) (lastByte ^ bytes[i] ^ key);
                bytes[i] = lastByte;
            }
            new String(bytes, "UTF-8");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
