/*
 * Builds each id by drawing every character uniformly from a 36-symbol alphabet with one shared
 * SecureRandom.
 */
package base.common.util;

import java.security.SecureRandom;

/** Random ids of digits and lower-case letters. */
public final class RandomIdUtil {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Length 0 gives an empty string; a negative length makes the StringBuilder constructor throw.
     */
    public static String generate(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
