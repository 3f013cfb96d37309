package app.settings.store.model;

/**
 * Settings of the local push/record stream: size, rate and the RTMP push path (empty for a local
 * record). enabled asks for a portrait stream.
 */
public final class RecordConfig {
    public int width;
    public int height;
    public int fps = 30;
    public int bitrate;
    public boolean enabled;
    public String pathText;
}
