/*
 * Holds the state shared by every player stage: a name, a short log tag derived from the type,
 * paused and stopped flags, the parent controller and a copy of the prepare parameters. prepare
 * and reset clear both flags, interrupt only sets stopped, and stop and start do nothing here, so
 * subclasses supply the real work. dispatch routes a keyed value to whatever callback is
 * registered in the callbacks map.
 */
package sdk.media.stream.pipeline;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import player.surface.Logger;

public abstract class BasePlayer implements MediaController {

    public final String name;
    public final String tag;
    public final        int type;

    public final MediaController parent;
    public final Map<String, ValueCallback> callbacks = new HashMap<>();

    public boolean paused = false;
    public boolean stopped = false;
    public Bundle config = null;

    public BasePlayer(String name, int type, MediaController parent) {
        this.name = name;
        this.type = type;
        this.parent = parent;
        // Type 1 gives "[a]", type 2 gives "[v]", and any other value gives "[m]"; subclasses use
        // the tag in log lines and thread names.
        this.tag = type == 1 ? "[a]" : type == 2 ? "[v]" : "[m]";
    }

    @Override
    public void prepare(Bundle params) {
        paused = false;
        stopped = false;
        // The player keeps its own Bundle, so later changes to the caller's params are not seen
        // here.
        config = new Bundle(params);
    }

    @Override
    public void stop() {
    }

    @Override
    public void start() {
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Back to a running stage: not paused, not stopped. */
    public void reset() {
        paused = false;
        stopped = false;
    }

    @Override
    public void interrupt() {
        stopped = true;
    }

    @Override
    public final void dispatch(String key, Object val) {
        // A key with no callback is ignored, and any exception from the callback is logged under
        // the player name and swallowed, so one failing listener does not reach the caller.
        try {
            ValueCallback cb = callbacks.get(key);
            if (cb != null) {
                cb.onValue(val);
            }
        } catch (Exception e) {
            Logger.error(name, e.toString());
            e.printStackTrace();
        }
    }

}
