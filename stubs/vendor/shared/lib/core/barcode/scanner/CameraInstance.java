// Stand-in for the scanner library's CameraInstance (the camera device): this build opens no camera, so it never delivers a frame.
package vendor.shared.lib.core.barcode.scanner;

public class CameraInstance {
    public boolean isOpen() {
        return false;
    }
}
