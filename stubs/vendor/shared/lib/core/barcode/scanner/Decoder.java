// Stand-in for the scanner library's Decoder: decodes one frame with a zxing reader, collecting the points it passes.
package vendor.shared.lib.core.barcode.scanner;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class Decoder {
    private final Reader reader;
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public Decoder(Reader reader) {
        this.reader = reader;
    }

    /** The code in the frame, or null when there is none. */
    public Result decode(LuminanceSource source) {
        possibleResultPoints.clear();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public void foundPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    public List<ResultPoint> getPossibleResultPoints() {
        return new ArrayList<>(possibleResultPoints);
    }
}
