package app.cloud.game.config;

import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.player.ErrorNotifier;

import org.json.JSONObject;

import java.util.Map;

import app.goto_.game.config.GameConfig;

/**
 * The SDK's state for the running cloud game: the launch config, the service environment and
 * whether the session is kept streaming after the screen closes. Initialized by CloudSdk.launch.
 */
public final class GameManager {
    private static final GameManager INSTANCE = new GameManager();

    public static final class Options {
        public CloudAppEnv env = CloudAppEnv.PRO;

        public CloudAppEnv getEnv() {
            return env;
        }
    }

    public static final class KeepingConfig {
        public boolean keepingEnabled;

        public boolean isKeepingEnabled() {
            return keepingEnabled;
        }
    }

    public final Options options = new Options();
    public final KeepingConfig keepingConfig = new KeepingConfig();
    public GameConfig gameConfig;
    public boolean initialized;

    public static GameManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(GameConfig config) {
        gameConfig = config;
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public GameConfig getGameConfig() {
        return gameConfig;
    }

    public Options getOptions() {
        return options;
    }

    public KeepingConfig getKeepingConfig() {
        return keepingConfig;
    }

    /** Reported to the app as an event whose message is the JSON of the values. */
    public void reportEvent(String name, Map<String, String> values) {
        ErrorNotifier.post(ErrorNotifier.TYPE_EVENT, name, 0, new JSONObject(values).toString());
    }

    public synchronized void release() {
        if (gameConfig != null) {
            gameConfig.release();
        }
        gameConfig = null;
        initialized = false;
    }
}
