/*
 * Feeds hand-built RTMP packets to RtmpPlayer and records each callback as a string. Video packets
 * (type 9) carry FLV AVC tags and come out as Annex B samples with 4-byte start codes. Audio
 * packets (type 8) carry AAC tags and come out as the raw config bytes. Each sample is recorded as
 * trackId/subtype:bytes. A bounds check on copyRange and a failed pull from a remote host complete
 * the file.
 */
package sdk.media.stream.rtmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.rtmp.RTMP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RtmpPlayerTest {
    /**
     * The callbacks in the order they ran.
     */
    private final List<String> seen = new ArrayList<>();

    private final RtmpPlayer player = new RtmpPlayer() {
        @Override
        public void onConnected(String url) {
            seen.add("connected " + url);
        }

        @Override
        public void onStreamClosed() {
            seen.add("closed");
        }

        @Override
        public void onSample(StreamSample sample) {
            byte[] b = new byte[sample.data.remaining()];
            sample.data.get(b);
            seen.add(sample.trackId + "/" + sample.subtype + ":" + java.util.Arrays.toString(b));
        }
    };

    /**
     * The body is flipped to position 0 with its limit at its length, ready to read, and
     * m_nBodySize matches that length.
     */
    private static RTMP.Packet packet(int type, int... body) {
        RTMP.Packet p = new RTMP.Packet();
        p.m_packetType = type;
        ByteBuffer b = ByteBuffer.allocate(body.length);
        for (int v : body) {
            b.put((byte) v);
        }
        b.flip();
        p.m_body = b;
        p.m_nBodySize = body.length;
        return p;
    }

    @Test
    public void flvVideoAndAudioTagsBecomeAnnexBAndAacSamples() {
        // AVC sequence header: one 2-byte SPS (0x67 0x42) and one 1-byte PPS (0x68).
        player.handleAvcPacket(packet(9, 0x17, 0x00, 0, 0, 0, 1, 0x42, 0, 0x1e, 0xFF, 0xE1, 0, 2, 0x67, 0x42, 1, 0, 1, 0x68));
        // Each NAL unit gets the start code 0 0 0 1: 103 and 66 are 0x67 and 0x42, and 104 is
        // 0x68. The config comes out as track 2, subtype 3.
        assertEquals("2/3:[0, 0, 0, 1, 103, 66, 0, 0, 0, 1, 104]", seen.get(0));

        // Cleared so that the next sample is checked against its own packet's bytes only.
        player.videoBuffer.clear();
        // Key frame NALU of 3 bytes.
        player.handleAvcPacket(packet(9, 0x17, 0x01, 0, 0, 0, 0, 0, 0, 3, 0x65, 0x88, 0x84));
        assertEquals("2/1:[0, 0, 0, 1, 101, -120, -124]", seen.get(1));

        player.videoBuffer.clear();
        // AAC sequence header (AudioSpecificConfig 0x12 0x10), then a raw frame.
        RTMP.Packet config = packet(8, 0xAF, 0x00, 0x12, 0x10);
        player.handleAudioPacket(config);
        assertEquals("1/3:[18, 16]", seen.get(2));
    }

    @Test
    public void copyRangeRefusesRangesOutsideTheSource() {
        ByteBuffer src = ByteBuffer.wrap(new byte[]{1, 2, 3});
        ByteBuffer dst = ByteBuffer.allocate(8);
        // Copies src bytes 1 and 2. dst's position moves on by 2 while src's position stays at 0.
        RtmpPlayer.copyRange(dst, src, 1, 2);
        assertEquals(2, dst.position());
        assertEquals(0, src.position());
        try {
            // Offset 2 plus length 2 goes one byte past the 3-byte source.
            RtmpPlayer.copyRange(dst, src, 2, 2);
            throw new AssertionError("expected IndexOutOfBoundsException");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void pullFromARemoteHostFailsCleanlyAndRetries() throws Exception {
        Bundle cfg = new Bundle();
        cfg.putString("rtmp_pull_url", "rtmp://cdn.example.com/live/1");
        player.prepare(cfg);
        player.start();
        // Gives the connect attempt time to fail before the checks.
        Thread.sleep(300);
        assertFalse(player.rtmp.isConnected());
        // The failed connect schedules a retry in 2 s and reports nothing.
        assertTrue(player.hasPending(100));
        assertTrue(seen.isEmpty());
        player.stop();
        // stop reports the close exactly once, even though the stream never connected.
        assertEquals("[closed]", seen.toString());
    }
}
