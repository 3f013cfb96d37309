// Stand-in for the scanner library's DecoderResultPointCallback: hands zxing's points to the decoder they belong to.
package vendor.shared.lib.core.barcode.scanner;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class DecoderResultPointCallback implements ResultPointCallback {
    private Decoder decoder;

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (decoder != null) decoder.foundPossibleResultPoint(point);
    }
}
