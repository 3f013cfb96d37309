/*
 * Encodes raw video with MediaCodec by pulling input buffers. The codec reports free input buffer
 * indices, which are queued. Each incoming frame is then converted by a libyuv helper to the
 * encoder's color format, output size and rotation, and queued with an uptime timestamp.
 * resetState reads source and output geometry from config, picks an AVC color format, opens the
 * codec and configures the converter before the base reset runs.
 */
package tsch.new_.sq.stech.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import com.nbc.acsdk.core.Clock;
import com.nbc.acsdk.libyuv.LibYUV;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import player.surface.Logger;
import app.media.pipeline.stage.CodecUtil;
import sdk.media.stream.pipeline.MediaController;
import app.media.pipeline.yuv.CodecHelper;

@TargetApi(21)
public final class MCVideoEncoder extends MediaCodecEncoder {
    /**
     * Filled by onInputAvailable. accepts refuses frames while this queue is empty, so frames that
     * arrive with no free input buffer are dropped.
     */
    public final Queue<Integer> pendingInputIndices = new LinkedBlockingQueue<>();

    public final CodecHelper yuvHelper = new CodecHelper();

    public int rotation = 0;

    public MCVideoEncoder(MediaController parent) {
        super("MCVideoEncoder", 2, parent);
        streamSample.id = 1;
    }

    @Override
    public boolean resetState() {
        int sourceFormat = config.getInt("src_format");
        int sourceWidth = config.getInt("src_width");
        int sourceHeight = config.getInt("src_height");
        int outputWidth = config.getInt("width");
        int outputHeight = config.getInt("height");

        // The format is stored in config before opening so openFromBundle uses it. The same value,
        // mapped to a libyuv format, becomes the conversion target.
        int colorFormat = selectColorFormat("video/avc");
        config.putInt("colorFormat", colorFormat);

        // On failure, rotation and the converter keep their old settings and the base reset is
        // skipped.
        if (!openFromBundle(config)) {
            return false;
        }

        rotation = config.getInt("rotation");

        int libYuvFormat = CodecHelper.toLibYuvFormat(colorFormat);
        yuvHelper.setSource(sourceFormat, sourceWidth, sourceHeight);
        yuvHelper.setDestination(libYuvFormat, outputWidth, outputHeight);
        Logger.debugFormat(name, "YUVHelper: %s(%dx%d) -> %s(%dx%d)",
                LibYUV.formatName(sourceFormat), sourceWidth, sourceHeight,
                LibYUV.formatName(libYuvFormat), outputWidth, outputHeight);

        return super.resetState();
    }

    @Override
    public void startCodec() {
        // A second call is a no-op until started is cleared elsewhere.
        if (started) {
            return;
        }

        started = true;
        frameTimer.start();
        clock = Clock.create();
        CodecUtil.setSyncMode(name, mediaCodec);
    }

    @Override
    public void onInputAvailable(MediaCodec codec, int index) {
        pendingInputIndices.add(index);
    }

    @Override
    public void fillInput(int index, ByteBuffer dest, byte[] bytes, int size) {
        // clear rewinds dest to the full capacity before conversion. The size queued is
        // dest.limit() as the conversion leaves it.
        dest.clear();
        yuvHelper.convert(ByteBuffer.wrap(bytes, 0, size), dest, rotation);
        frameTimer.stop();
        // MediaCodec timestamps are in microseconds, so 12345 ms of uptime becomes 12345000.
        mediaCodec.queueInputBuffer(index, 0, dest.limit(), Clock.uptimeMs() * 1000L, 0);
    }

    @Override
    public boolean accepts(Object o) {
        try {
            if (stopped || pendingInputIndices.isEmpty()) {
                return false;
            }

            ByteBuffer buffer = (ByteBuffer) o;
            // This needs a heap buffer. array() throws on a direct or read-only buffer, and the
            // catch below logs that.
            queueInputFromPool(buffer.array(), buffer.remaining());
        } catch (Exception e) {
            Logger.error(name, e.toString());
            e.printStackTrace();
        }

        // Returns false on every path, including after a frame has been queued.
        return false;
    }

    @Override
    public void flush() {
    }
}
