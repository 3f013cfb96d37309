/*
 * Sends audio samples to the Amlogic audio output, putting a 7-byte ADTS header in front of each
 * payload. prepare reads the stream's sample rate and channel count into fields before it opens
 * the device. accepts then uses those fields to frame each non-config sample in a reusable direct
 * buffer, and stop closes the device.
 */
package tsch.new_.sq.stech.player;

import android.os.Bundle;

import com.nbc.acsdk.codec.Amlogic;
import com.nbc.acsdk.core.MediaInfo;
import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.media.MediaHelper;

import java.nio.ByteBuffer;

import sdk.media.stream.pipeline.BasePlayer;

public final class AmlogicAudioPlayer extends BasePlayer {

    public final byte[] adtsHeader = new byte[7];
    public int channelCount;
    public int sampleRateCode;
    public ByteBuffer outputBuffer;

    public AmlogicAudioPlayer() {
        super("AmlogicAudioPlayer", 1, null);
    }

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);

        // init ADTS header
        MediaInfo mediaInfo = new MediaInfo().load(type, config);
        sampleRateCode = MediaHelper.sampleRateIndex(mediaInfo.sampleRate);
        channelCount = mediaInfo.channels;

        Amlogic.openAudio();
    }

    @Override
    public boolean accepts(Object obj) {
        StreamSample sample = (StreamSample) obj;
        if (sample.isConfig()) {
            return true;
        }

        // add ADTS header
        int adtsSize = sample.data.remaining() + adtsHeader.length;
        // The header's length field covers header plus payload, so adtsSize includes the 7 header
        // bytes.
        MediaHelper.fillAdtsHeader(adtsHeader, 1, sampleRateCode, channelCount, adtsSize);
        // The buffer is reallocated only when it is too small, and never below 1024 bytes. For
        // example, a 500-byte payload needs 507 bytes and gets 1024, which is reused until a
        // payload goes past 1017 bytes.
        if (outputBuffer == null || outputBuffer.capacity() < adtsSize) {
            outputBuffer = ByteBuffer.allocateDirect(Math.max(1024, adtsSize));
        }

        ByteBuffer oldBuffer = sample.data;
        outputBuffer.clear();
        outputBuffer.put(adtsHeader).put(sample.data).flip();
        try {
            // The framed buffer stands in for the sample's data only during the write; finally
            // restores the caller's buffer even if writeAudio throws.
            sample.data = outputBuffer;
            return Amlogic.writeAudio(sample);
        } finally {
            sample.data = oldBuffer;
        }
    }

    @Override
    public void stop() {
        Amlogic.closeAudio();
    }
}
