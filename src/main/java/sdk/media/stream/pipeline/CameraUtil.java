/*
 * Builds log lines by plain string concatenation with no checks: formatOrientation labels a frame
 * orientation and two further orientations, and describe adds a scale mode.
 */
package sdk.media.stream.pipeline;

/** Log text for orientation changes. */
public final class CameraUtil {
    public static String formatOrientation(int frameOrientation, int primary, int secondary) {
        return "orientation(frame=" + frameOrientation + ", primary=" + primary + ", secondary=" + secondary + ")";
    }

    public static String describe(int frameOrientation, int orientation, int scaleMode) {
        return "frame=" + frameOrientation + ", orientation=" + orientation + ", scale=" + scaleMode;
    }
}
