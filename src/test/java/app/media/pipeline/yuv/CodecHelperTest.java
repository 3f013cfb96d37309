package app.media.pipeline.yuv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo;

import org.junit.Test;

import java.nio.ByteBuffer;

public class CodecHelperTest {
    // 4x2 NV21: Y 0..7, then V,U pairs (10,20) (11,21).
    private static ByteBuffer nv21() {
        return ByteBuffer.wrap(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 10, 20, 11, 21});
    }

    private static byte[] out(CodecHelper h, int rotation) {
        ByteBuffer dst = ByteBuffer.allocate(64);
        h.convert(nv21(), dst, rotation);
        byte[] b = new byte[dst.remaining()];
        dst.get(b);
        return b;
    }

    @Test
    public void convertsLayoutsAndTurnsFrames() {
        assertEquals(CodecHelper.FORMAT_I420, CodecHelper.toLibYuvFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar));
        assertEquals(CodecHelper.FORMAT_NV12, CodecHelper.toLibYuvFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar));

        CodecHelper h = new CodecHelper();
        h.setSource(CodecHelper.FORMAT_NV21, 4, 2);
        // NV21 to NV12 at the same size swaps each chroma pair.
        h.setDestination(CodecHelper.FORMAT_NV12, 4, 2);
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 20, 10, 21, 11}, out(h, 0));
        // To I420: all U, then all V.
        h.setDestination(CodecHelper.FORMAT_I420, 4, 2);
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 20, 21, 10, 11}, out(h, 0));
        // 180 degrees reverses the luma and the chroma pairs.
        assertArrayEquals(new byte[]{7, 6, 5, 4, 3, 2, 1, 0, 21, 20, 11, 10}, out(h, 180));
        // 90 degrees clockwise makes it 2x4: each row is a source column read bottom up.
        h.setDestination(CodecHelper.FORMAT_NV12, 2, 4);
        byte[] turned = out(h, 90);
        assertArrayEquals(new byte[]{4, 0, 5, 1, 6, 2, 7, 3}, java.util.Arrays.copyOf(turned, 8));
        // Half size keeps every other sample.
        h.setDestination(CodecHelper.FORMAT_NV12, 2, 2);
        assertArrayEquals(new byte[]{0, 2, 4, 6, 20, 10}, out(h, 0));
    }
}
