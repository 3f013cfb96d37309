// Stand-in for the scanner library's Size: a preview size in pixels.
package vendor.shared.lib.core.barcode.scanner;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
