// Stand-in for the scanner library's DecoderFactory: makes a Decoder for the given hints.
package vendor.shared.lib.core.barcode.scanner;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public interface DecoderFactory {
    Decoder createDecoder(Map<DecodeHintType, ?> baseHints);
}
