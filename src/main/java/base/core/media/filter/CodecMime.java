package base.core.media.filter;

/** Codec ids of the stream protocol and their MediaCodec mime types. */
public final class CodecMime {
    public static String mimeOf(int codec) {
        switch (codec) {
            case 32:
                return "video/hevc";
            case 61:
                return "audio/mp4a-latm";
            case 62:
                return "audio/opus";
            case 31:
            default:
                return "video/avc";
        }
    }
}
