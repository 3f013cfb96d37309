package core.util.common;

/**
 * Turns an encoded byte constant into the string key the caller uses. No decoding is done here:
 * the key is the bytes written as hex.
 */
public final class StringDecoder {
    public static String decode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
