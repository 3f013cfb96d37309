// Stand-in for the Tencent QQ open SDK's UI error (code and message) under the obfuscated name the code uses.
package g.j.e;

public class e_2 {
    public int a;
    /** The error message. */
    public String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
