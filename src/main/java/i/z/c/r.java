package i.z.c;

/**
 * Null checks the compiled screens make on values they go on to use: c for a value that must be
 * there, d for the result of an expression (named by the text given), e for a parameter (named by
 * the name given). Each throws NullPointerException naming what was null.
 */
public final class r {
    private r() {
    }

    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
