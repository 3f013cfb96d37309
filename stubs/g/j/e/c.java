// Stand-in for the Tencent QQ open SDK's UI listener (share/login result callback) under the obfuscated name the code uses.
package g.j.e;

public interface c {
    /** The user cancelled. */
    void onCancel();

    /** The operation failed with this error. */
    void a(e_2 error);

    /** The operation finished with this response. */
    void c(Object response);

    /** A warning code. */
    void b(int code);
}
