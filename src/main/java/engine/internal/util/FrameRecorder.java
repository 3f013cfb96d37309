package engine.internal.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Dumps encoder output to a file while one is open; closed, it takes nothing. */
public final class FrameRecorder {
    private FileOutputStream out;

    public boolean isEnabled() {
        return out != null;
    }

    public void write(ByteBuffer data) {
        try {
            out.getChannel().write(data.duplicate());
        } catch (IOException e) {
            close();
        }
    }

    public void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
