// Stand-in for the scanner library's BarcodeCallback: gets decoded codes and the points seen on the way.
package vendor.shared.lib.core.barcode.scanner;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);

    void possibleResultPoints(List<ResultPoint> resultPoints);
}
