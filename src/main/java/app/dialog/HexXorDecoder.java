/*
 * Decodes one fixed six-digit hex literal into three bytes with the same chained XOR used
 * elsewhere in this package, here with first-byte mask 0x47 and key 0x3b, and returns them as
 * UTF-8. Any exception prints its trace and returns "".
 */
package app.dialog;

public final class HexXorDecoder {

    // hex-decodes a fixed string and undoes its chained xor
    public static String decode() {
        try {
            String hex = "143b24";
            int n = hex.length() / 2;          // byte count
            char[] c = hex.toCharArray();
            byte[] b = new byte[n];
            for (int i = 0; i < n; i++) {
                char hi = c[i << 1];
                char lo = c[(i << 1) + 1];
                int idx = ("0123456789abcdef".indexOf(hi) << 4)
                        | ("0123456789abcdef".indexOf(lo));
                b[i] = (byte) idx;
            }
            byte key = (byte) 0x3b;
            byte t;
            t = (byte) (b[0] ^ 0x47);
            b[0] = t;
            // Each byte after the first is XORed with the previous decoded byte and the key, so
            // bytes must be decoded in order.
            for (int i2 = 1; i2 < n; i2++) {
                t = (byte) (t ^ b[i2] ^ key);
                b[i2] = t;
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
