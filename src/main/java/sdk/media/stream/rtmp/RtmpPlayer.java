/*
 * Pulls an RTMP stream on the handler thread and turns its audio and video packets into
 * StreamSample objects for the subclass. start reads the pull URL from the prepared config and
 * posts message 100, which connects and on success posts 101. Each 101 waits briefly for a packet,
 * converts it and reposts itself, and a failure posts 100 again. Audio and video share one direct
 * buffer and one reused sample, so onSample must consume the data before returning.
 */
package sdk.media.stream.rtmp;

import android.os.Message;

import com.nbc.acsdk.core.StreamSample;
import com.nbc.acsdk.rtmp.RTMP;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import player.surface.Logger;
import sdk.media.stream.pipeline.HandlerPlayer;

public abstract class RtmpPlayer extends HandlerPlayer {

    /**
     * Reused for every read, so each packet read overwrites the previous one.
     */
    public final RTMP.Packet readPacket = new RTMP.Packet();
    /**
     * A 2 MiB scratch buffer reused for every sample; a payload that does not fit makes copyRange
     * throw, which pollPacket treats as a stream error.
     */
    public final ByteBuffer videoBuffer = ByteBuffer.allocateDirect(2 * 1024 * 1024);
    /**
     * buildSample returns this same object for every packet, so its fields change with the next
     * packet.
     */
    public final StreamSample sample = new StreamSample();

    public RTMP rtmp;

    public RtmpPlayer() {
        super("RtmpPlay", 0, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 100 connects and 101 polls; other codes are ignored but still reported as handled.
        switch (msg.what) {
            case 100:
                connect();
                break;

            case 101:
                pollPacket();
                break;
        }
        return true;
    }

    @Override
    public void onLooperReady() {
    }

    @Override
    public void onThreadExit() {
        // Runs on the handler thread after its loop ends; the connection is closed and the
        // subclass told whenever a connection object exists.
        RTMP rtmp = this.rtmp;
        if (rtmp != null) {
            rtmp.close();
            onStreamClosed();
        }
    }
    
    @Override
    public boolean accepts(Object data) {
        return false;
    }

    @Override
    public void start() {
        // config is set in prepare, so start must follow prepare.
        String url = config.getString("rtmp_pull_url");
        if (url == null || url.isEmpty()) {
            Logger.warn(name, "@rtmp_pull_url is empty");
        } else {
            // A new RTMP object for each start; the connect attempt itself runs on the handler
            // thread.
            rtmp = new RTMP(url);
            sendWhat(100);
        }
    }

    public final void connect() {
        // Does nothing when already connected, so a duplicate 100 message has no effect.
        if (!rtmp.isConnected()) {
            try {
                // Closes any half-open session before each attempt.
                rtmp.close();
                Logger.debug(name, "" + rtmp + "1-open");
                rtmp.connect(200);
                Logger.debug(name, "" + rtmp + "2-open, isConnected() = " + rtmp.isConnected());
            } catch (Exception e) {
                // Ignore
            } finally {
                // Runs whether or not connect threw: success reports the URL and starts polling,
                // and failure retries after 2000 ms, for as long as the thread lives.
                if (rtmp.isConnected()) {
                    onConnected(rtmp.url);
                    sendWhat(101);
                } else {
                    sendWhatDelayed(100, 2000);
                }
            }
        }
    }

    public final void pollPacket() {
        // When stopped or disconnected nothing is reposted, so polling ends.
        if (!stopped && rtmp.isConnected()) {
            try {
                // With no data in time the poll is simply rescheduled.
                if (rtmp.waitForData(200)) {
                    final RTMP.Packet packet = rtmp.readPacket(readPacket);
                    if (packet != null && packet.m_body != null) {
                        try {
                            // Type 8 is handled as audio and 9 as video, the FLV tag type values;
                            // packets of other types are freed and skipped.
                            if (packet.m_packetType == 8) {
                                videoBuffer.clear();
                                // Multi-byte fields in FLV tag bodies are big-endian, which
                                // getShort and getInt rely on below.
                                packet.m_body.order(ByteOrder.BIG_ENDIAN);
                                handleAudioPacket(packet);
                            }
                            else if (packet.m_packetType == 9) {
                                videoBuffer.clear();
                                packet.m_body.order(ByteOrder.BIG_ENDIAN);
                                handleAvcPacket(packet);
                            }
                        } finally {
                            // The native packet memory is freed even when parsing throws.
                            packet.nativeFree();
                        }
                    }
                }
                // Polls again after 2 ms, keeping the read loop on the handler thread.
                sendWhatDelayed(101, 2);
            } catch (Exception e) {
                // Any read or parse error reports the stream closed and posts message 100 at once
                // to reconnect.
                Logger.error(name, e.toString());
                e.printStackTrace();
                onStreamClosed();
                sendWhat(100);
            }
        }
    }

    /**
     * 处理Audio包
     * @param packet 接收到的数据包
     */
    public final void handleAudioPacket(RTMP.Packet packet) {
        // The second body byte is the AAC packet type: 0 marks the sequence header, anything else
        // raw audio.
        final boolean isConfigPacket = packet.m_body.get(1) == 0;
        if (isConfigPacket) { // AAC序列头
            int from = 0;
            final int audioFlag = packet.m_body.get(from++) & 0x000000FF;
            // The first byte holds the sound format in its top four bits and the rate, size and
            // channel fields below, masked but not shifted. 0xAF gives format 10, rate 0x0C, size
            // 0x02 and type 1.
            final int soundFormat = (audioFlag & 0xF0) >> 4;
            final int soundRate = audioFlag & 0x0C;
            final int soundSize = audioFlag & 0x02;
            final int soundType = audioFlag & 0x01;
            from++; // AACPacketType
            if (soundFormat == 10) { // AAC
                int objectType = packet.m_body.get(from++) & 0x000000FF;
                int indexSfAsc = packet.m_body.get(from++) & 0x000000FF;
                // The two config bytes at body offsets 2 and 3 become a subtype 3 config sample.
                copyRange(videoBuffer, packet.m_body, 2, 2);
                videoBuffer.flip();
                onSample(buildSample(packet, 3, videoBuffer));
            } else if (soundFormat == 11) { // Speex
                // Speex headers throw and pollPacket handles it as a stream error; other formats
                // with a zero second byte produce no sample.
                throw new RuntimeException("Unsupported operation");
            }
        } else {
            // Skips the two header bytes and copies the rest as a subtype 0 sample, sized from
            // readPacket's body size: a body of 100 copies 98 bytes from offset 2.
            copyRange(videoBuffer, packet.m_body, 2, readPacket.m_nBodySize - 2);
            videoBuffer.flip();
            onSample(buildSample(packet, 0, videoBuffer));
        }
    }

    /**
     * 处理Video包
     * @param packet 接收到的数据包
     */
    public final void handleAvcPacket(RTMP.Packet packet) {
        // [body0]
        // 4: 视频FrameType
        //    1 = keyframe (for AVC, a seekable frame)
        //    2 = inter frame (for AVC, a non-seekable frame)
        //    3 = disposable inter frame (H.263 only)
        //    4 = generated keyframe (reserved for server use only)
        //    5 = video info/command frame
        // 4: 视频Codec  7=H.264
        // [body1]
        // 0：AVC sequence header 序列头
        // 1：AVC NALU 视频数据
        // 2：AVC end of sequence (lower level NALU sequence ender is not required or supported)

        int from = 0;
        // 0x17 packs frame type 1 (keyframe) with codec 7 (H.264) in one byte; only that exact
        // value counts as a keyframe.
        final boolean isKeyFrame = 0x17 == packet.m_body.get(from++);
        // AVC packet type 0 is the sequence header that carries the SPS and PPS.
        final boolean isSpsAndPpsPacket = packet.m_body.get(from++) == 0x00;
        if (isSpsAndPpsPacket) { // sps & pps
            // skip CompositionTime and the decoder configuration header up to the sps count
            from += 4;
            from++;
            // Starting from offset 2, the skips of 4, 1 and 3 end at body offset 10, where the SPS
            // count byte sits.
            from += 3;

            int spsSize;
            // The low five bits hold the count. Each entry is a 2-byte big-endian length and its
            // bytes, written out after a 00 00 00 01 start code in Annex B form.
            int spsNum = packet.m_body.get(from++) & 0x1F; // sps num
            while (spsNum-- > 0) {
                videoBuffer
                        .put((byte) 0x00)
                        .put((byte) 0x00)
                        .put((byte) 0x00)
                        .put((byte) 0x01);
                spsSize = packet.m_body.getShort(from);
                from += 2;
                copyRange(videoBuffer, packet.m_body, from, spsSize);
                from += spsSize;
            }

            int ppsSize;
            // The PPS count byte follows directly after the last SPS.
            int ppsNum = packet.m_body.get(from++) & 0x1F; // pps num
            while (ppsNum-- > 0) {
                videoBuffer
                        .put((byte) 0x00)
                        .put((byte) 0x00)
                        .put((byte) 0x00)
                        .put((byte) 0x01);
                ppsSize = packet.m_body.getShort(from);
                from += 2;
                copyRange(videoBuffer, packet.m_body, from, ppsSize);
                from += ppsSize;
            }

            videoBuffer.flip();
            // All SPS and PPS entries go out together as one subtype 3 config sample.
            onSample(buildSample(packet, 3, videoBuffer));
        } else { // AVC NALU
            videoBuffer
                    .put((byte) 0x00)
                    .put((byte) 0x00)
                    .put((byte) 0x00)
                    .put((byte) 0x01);
            // Reads a single 4-byte NALU length at offset 5, after the flag byte, type byte and
            // 3-byte composition time, and copies that many bytes from offset 9 behind one start
            // code.
            int h264Size = packet.m_body.getInt(5);
            from = 9;
            copyRange(videoBuffer, packet.m_body, from, h264Size);
            videoBuffer.flip();
            // Subtype 1 for keyframes and 0 otherwise.
            onSample(buildSample(packet, isKeyFrame ? 1 : 0, videoBuffer));
        }
    }

    public static void copyRange(ByteBuffer dst, ByteBuffer src, int offset, int size) {
        // Checks bounds before touching either buffer; comparing offset with limit minus size
        // avoids overflowing offset plus size. With a src limit of 100 and offset 2, size 98
        // passes and size 99 throws.
        if (offset < 0 || size < 0 || offset > src.limit() - size || size > dst.remaining()) {
            throw new IndexOutOfBoundsException("offset=" + offset + ", size=" + size
                    + ", srcLimit=" + src.limit() + ", dstRemaining=" + dst.remaining());
        }
        final int srcPos = src.position();
        final int srcLimit = src.limit();
        final int dstPos = dst.position();
        final int dstLimit = dst.limit();
        // Narrows src to the window and caps dst, so put copies exactly size bytes and advances
        // dst's position by size.
        src.position(offset).limit(offset + size);
        dst.limit(dstPos + size);
        dst.put(src);
        // Restores dst's limit and src's position and limit, so only dst's position changes.
        dst.limit(dstLimit);
        src.position(srcPos).limit(srcLimit);
    }

    @Override
    public String toString() {
        // The URL, once known, stands in for the object in log lines such as those in connect.
        if (rtmp != null && rtmp.url != null) {
            return rtmp.url;
        } else {
            return super.toString();
        }
    }

    public final StreamSample buildSample(RTMP.Packet packet, int subtype, ByteBuffer data) {
        // Packet type 8 maps to track 1 and any other type to track 2.
        sample.trackId = packet.m_packetType == 8 ? 1 : 2;
        sample.subtype = subtype;
        sample.data = data;
        sample.perf.reset();
        // All three perf ticks start at the packet's timestamp.
        sample.perf.ticks[0] = sample.perf.ticks[1] = sample.perf.ticks[2] = packet.m_nTimeStamp;
        return sample;
    }

    /**
     * Called on the handler thread after each successful connect.
     */
    public abstract void onConnected(String url);

    /**
     * Called after a read or parse error and when the thread exits while a connection object
     * exists.
     */
    public abstract void onStreamClosed();

    public abstract void onSample(StreamSample sample);

}
