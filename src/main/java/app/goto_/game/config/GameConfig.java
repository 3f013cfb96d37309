/*
 * A mutable settings object for one cloud game launch: ids, size, stream profile, loading and
 * float UI options, flags and a link to a GameSession. A Builder gathers values through chained
 * calls, and build() copies every one of them into a new GameConfig through the static setters at
 * the bottom of the class. Readers then use the getters or the public fields directly. GameConfig
 * and GameSession can point at each other: the config holds session, and release() clears
 * session.config before dropping its own reference. A built config is a snapshot, so changing the
 * Builder later does not reach configs already built.
 */
package app.goto_.game.config;

import android.graphics.Bitmap;

import app.cloud.game.config.ui.StateHandler;

import com.sq.sdk.cloudgame.FloatUIConfig;
import com.sq.sdk.cloudgame.FrameAspectType;
import com.sq.sdk.cloudgame.LoadingUIConfig;

import java.util.List;

/**
 * Every field is public and writable, and nothing here checks ranges or nulls, so any value set
 * directly, through a static setter or through build() is kept as given.
 */
public final class GameConfig
{
    /**
     * The session may point back to this config through its config field. release() breaks both
     * links.
     */
    public GameSession session;

    public String gameId;

    public String appId;

    public String clientId;

    /**
     * Starts at 180 from the constructor, the same default the Builder uses, so width and height
     * are 180 by 180 unless changed.
     */
    public int height;

    public StreamProfile profile;

    public String tag;

    public int bitrate;

    public int timeout;

    public boolean fullscreen;

    public boolean interactive;

    /**
     * Starts at 60 from the constructor and from the Builder.
     */
    public int waitSeconds;

    public int quality;

    public boolean ready;

    /**
     * Stored by reference. getSizes() returns this same array, so a caller that writes into it
     * changes this config.
     */
    public int[] sizes;

    public boolean loop;

    public String subtitle;

    public String backgroundUrl;

    public boolean muted;

    public boolean hidden;

    public Bitmap background;

    public FrameAspectType aspectType;

    public String extra;

    public String label;

    /**
     * Cleared to null by release(), so getCover() returns null afterwards.
     */
    public StateHandler cover;

    public Bitmap icon;

    public boolean secure;

    /**
     * Milliseconds since the epoch, stamped by build() when the config is created. The getters do
     * not expose it.
     */
    public long timestamp;

    public int frameRate;

    public ScreenConfig screen;

    public String region;

    public boolean sticky;

    /**
     * Also cleared by release(), along with cover and tags.
     */
    public FloatUIConfig floatUiConfig;

    public int width;

    /**
     * False when the constructor is used alone, because only the Builder defaults it to true.
     */
    public boolean autoStart;

    public String category;

    public boolean visible;

    public int retries;

    /**
     * The list the Builder was given, not a copy. release() drops the reference but does not clear
     * the list.
     */
    public List<String> tags;

    public String title;

    public boolean debug;

    public boolean paused;

    /**
     * Zero unless set, since no default is given here or in the Builder.
     */
    public int maxPlayers;

    // The cloud device's navigation bar is shown at start when nothing is saved for it.
    public boolean showNavigatorBar;

    // Whether the float button shows the stream's round-trip time.
    public boolean floatButtonRttMs;

    /**
     * Sets only the three ids plus the defaults for size (180 by 180) and waitSeconds (60). Every
     * other field keeps Java's zero, false or null until build() or a caller fills it in.
     */
    public GameConfig(final String gameId, final String appId, final String clientId) {
        this.height = 180;
        this.width = 180;
        this.waitSeconds = 60;
        this.debug = false;
        this.secure = false;
        this.gameId = gameId;
        this.appId = appId;
        this.clientId = clientId;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public ScreenConfig getScreen() {
        return this.screen;
    }

    public String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public FloatUIConfig getFloatUiConfig() {
        return this.floatUiConfig;
    }

    public String getClientId() {
        return this.clientId;
    }

    public boolean isShowNavigatorBar() {
        return this.showNavigatorBar;
    }

    public int getMaxPlayers() {
        return this.maxPlayers;
    }

    // Drops held references and detaches this config from its session.
    public void release() {
        this.tags = null;
        // The back link is reached through this.session, so it must be cleared before session is
        // set to null. With the two lines swapped, the session would keep pointing at this config.
        // A second call finds session null and only nulls the other fields again.
        if (this.session != null) {
            this.session.config = null;
            this.session = null;
        }
        // Only cover, floatUiConfig, tags and session are dropped. The Bitmaps and the other
        // fields stay set.
        this.cover = null;
        this.floatUiConfig = null;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this config and in the
     * Builder that supplied it.
     */
    public List<String> getTags() {
        return this.tags;
    }

    /**
     * Returns the stored array without copying it.
     */
    public int[] getSizes() {
        return this.sizes;
    }

    public int getWaitSeconds() {
        return this.waitSeconds;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public StateHandler getCover() {
        return this.cover;
    }

    public StreamProfile getProfile() {
        return this.profile;
    }

    public int getWidth() {
        return this.width;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getQuality() {
        return this.quality;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getGameId() {
        return this.gameId;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean isReady() {
        return this.ready;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getRetries() {
        return this.retries;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    public boolean isInteractive() {
        return this.interactive;
    }

    public FrameAspectType getAspectType() {
        return this.aspectType;
    }

    /**
     * Null after release(), or when the Builder never got a session or a loading UI config.
     */
    public GameSession getSession() {
        return this.session;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public int getBitrate() {
        return this.bitrate;
    }

    public boolean isSticky() {
        return this.sticky;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isAutoStart() {
        return this.autoStart;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Public fields hold the pending values, and the with methods set one field each and return
     * this for chaining. Fields that no with method sets, such as icon, screen or region, can only
     * be filled by writing the public field before build().
     */
    public static final class Builder {
        public String gameId;
        public String clientId;
        public String appId;
        public Bitmap background;
        public FrameAspectType aspectType;
        public int[] sizes;
        public boolean hiddenFlag;
        public String backgroundUrl;
        public StreamProfile profile;
        public boolean interactive;
        public String subtitle;
        public boolean muted;
        public int bitrate;
        public boolean fullscreen;
        public boolean visible;
        public int quality;
        public GameSession session;
        public String title;
        public FloatUIConfig floatUiConfig;
        public StateHandler cover;
        public Bitmap icon;
        public List<String> tags;
        public boolean sticky;
        /**
         * Defaults to true here, while a GameConfig made only with its constructor has autoStart
         * false.
         */
        public boolean autoStart = true;
        public boolean loop;
        public String region;
        public ScreenConfig screen;
        public int timeout;
        public boolean debug = false;
        public String label;
        public int maxPlayers;
        public int waitSeconds = 60;
        /**
         * A Builder-only default. A GameConfig made with its constructor leaves extra null.
         */
        public String extra = "p2p";
        /**
         * Matches the constructor's 180 defaults, so build() gives the same size whether or not
         * the Builder fields are touched.
         */
        public int height = 180;
        public int width = 180;
        public String category;
        /**
         * Defaults to false. build() writes this value into the config's secure field.
         */
        public boolean categoryFlag = false;
        public String tag;
        public int frameRate;
        public int tagCount;
        public boolean ready;
        public boolean showNavigatorBar;
        public boolean floatButtonRttMs;

        /**
         * The argument order here is clientId, gameId, appId, unlike the GameConfig constructor's
         * gameId, appId, clientId.
         */
        public Builder(final String clientId, final String gameId, final String appId) {
            this.clientId = clientId;
            this.gameId = gameId;
            this.appId = appId;
        }

        public Builder withWidth(final boolean b) {
            this.loop = b;
            return this;
        }

        public Builder withVisible(final boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Builder withTag(final String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withScreen(final String label) {
            this.label = label;
            return this;
        }

        public Builder withDebug(final int waitSeconds) {
            this.waitSeconds = waitSeconds;
            return this;
        }

        public Builder withSubtitle(final String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withRetries(final int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder withHidden(final boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder withCover(final StateHandler cover) {
            this.cover = cover;
            return this;
        }

        public Builder withStreamProfile(final StreamProfile profile) {
            this.profile = profile;
            return this;
        }

        public Builder withInteractive(final boolean interactive) {
            this.interactive = interactive;
            return this;
        }

        /**
         * Creates a fresh GameConfig on each call and then writes every Builder field into it, so
         * the Builder's values override the constructor defaults. Two builds from one Builder
         * share the same session, tags, sizes, Bitmaps and cover objects, because only references
         * are copied.
         */
        public GameConfig build() {
            final GameConfig gameConfig = new GameConfig(this.gameId, this.clientId, this.appId);
            setSubtitle(gameConfig, this.title);
            setTitle(gameConfig, this.subtitle);
            setFrameRate(gameConfig, this.frameRate);
            setBitrate(gameConfig, this.bitrate);
            setAutoStart(gameConfig, this.autoStart);
            setProfile(gameConfig, this.profile);
            setTags(gameConfig, this.tags);
            setRetries(gameConfig, this.tagCount);
            setTimeout(gameConfig, this.timeout);
            setFloatUiConfig(gameConfig, this.floatUiConfig);
            setHidden(gameConfig, this.visible);
            setLabel(gameConfig, this.label);
            setMuted(gameConfig, this.muted);
            setHeight(gameConfig, this.height);
            setWidth(gameConfig, this.width);
            setLoop(gameConfig, this.loop);
            // Sets only the config's link to the session. The session's config field is not set
            // back to this config here.
            setSession(gameConfig, this.session);
            setWaitSeconds(gameConfig, this.waitSeconds);
            setDebug(gameConfig, this.debug);
            setSecure(gameConfig, this.categoryFlag);
            setCategory(gameConfig, this.category);
            setVisible(gameConfig, this.hiddenFlag);
            setIcon(gameConfig, this.icon);
            setBackground(gameConfig, this.background);
            setInteractive(gameConfig, this.interactive);
            setReady(gameConfig, this.ready);
            setQuality(gameConfig, this.quality);
            setFullscreen(gameConfig, this.fullscreen);
            setSizes(gameConfig, this.sizes);
            setTag(gameConfig, this.tag);
            setAspectType(gameConfig, this.aspectType);
            // Read at build time, so two builds of the same Builder may get different timestamps.
            setTimestamp(gameConfig, System.currentTimeMillis());
            setExtra(gameConfig, this.extra);
            setBackgroundUrl(gameConfig, this.backgroundUrl);
            setMaxPlayers(gameConfig, this.maxPlayers);
            setCover(gameConfig, this.cover);
            setScreen(gameConfig, this.screen);
            setRegion(gameConfig, this.region);
            setSticky(gameConfig, this.sticky);
            // These two flags are assigned directly because no static setter exists for them.
            gameConfig.showNavigatorBar = this.showNavigatorBar;
            gameConfig.floatButtonRttMs = this.floatButtonRttMs;
            return gameConfig;
        }

        public Builder withTags(final int tagCount) {
            this.tagCount = tagCount;
            return this;
        }

        public Builder withFloatUiConfig(final FloatUIConfig floatUiConfig) {
            this.floatUiConfig = floatUiConfig;
            return this;
        }

        public Builder withBitrate(final int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder withProfile(final List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder withCategoryFlag(final boolean categoryFlag) {
            this.categoryFlag = categoryFlag;
            return this;
        }

        public Builder withSession(final GameSession session) {
            this.session = session;
            return this;
        }

        public Builder withTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder withLoop(final int height) {
            this.height = height;
            return this;
        }

        /** The host's own start-screen view, as CloudSdk.start takes it from a start config. */
        public Builder withLoadingUiConfig(final LoadingUIConfig loadingUiConfig) {
            // A null argument leaves any session already set unchanged. A non-null one replaces
            // it, so whichever of withSession and withLoadingUiConfig runs last decides the
            // session.
            if (loadingUiConfig != null) {
                // The new session is given only the custom loading view. Its other fields keep
                // whatever GameSession sets when built with no arguments.
                GameSession session = new GameSession();
                session.customLoadingView = loadingUiConfig.startLoadingView;
                this.session = session;
            }
            return this;
        }

        public Builder withOpenSysBarDefault(final boolean showNavigatorBar) {
            this.showNavigatorBar = showNavigatorBar;
            return this;
        }

        public Builder withFloatButtonRttMs(final boolean floatButtonRttMs) {
            this.floatButtonRttMs = floatButtonRttMs;
            return this;
        }
    }

    // Setters as plain static methods
    public static int setFrameRate(GameConfig c, int v) { c.frameRate = v; return v; }
    /**
     * Each static setter assigns one field and returns the value it was given, so it can be used
     * inside an expression. build() ignores the returned value.
     */
    public static int setQuality(GameConfig c, int v) { c.quality = v; return v; }
    public static FrameAspectType setAspectType(GameConfig c, FrameAspectType v) { c.aspectType = v; return v; }
    /**
     * build() passes System.currentTimeMillis() here. Any other caller may store any long.
     */
    public static long setTimestamp(GameConfig c, long v) { c.timestamp = v; return v; }
    public static String setExtra(GameConfig c, String v) { c.extra = v; return v; }
    public static int setTimeout(GameConfig c, int v) { c.timeout = v; return v; }
    public static boolean setVisible(GameConfig c, boolean v) { c.visible = v; return v; }
    public static boolean setLoop(GameConfig c, boolean v) { c.loop = v; return v; }
    public static boolean setFullscreen(GameConfig c, boolean v) { c.fullscreen = v; return v; }
    public static String setBackgroundUrl(GameConfig c, String v) { c.backgroundUrl = v; return v; }
    public static Bitmap setBackground(GameConfig c, Bitmap v) { c.background = v; return v; }
    public static int[] setSizes(GameConfig c, int[] v) { c.sizes = v; return v; }
    public static Bitmap setIcon(GameConfig c, Bitmap v) { c.icon = v; return v; }
    public static String setRegion(GameConfig c, String v) { c.region = v; return v; }
    public static boolean setSticky(GameConfig c, boolean v) { c.sticky = v; return v; }
    public static boolean setInteractive(GameConfig c, boolean v) { c.interactive = v; return v; }
    public static int setBitrate(GameConfig c, int v) { c.bitrate = v; return v; }
    public static String setCategory(GameConfig c, String v) { c.category = v; return v; }
    public static int setWidth(GameConfig c, int v) { c.width = v; return v; }
    public static int setWaitSeconds(GameConfig c, int v) { c.waitSeconds = v; return v; }
    public static boolean setDebug(GameConfig c, boolean v) { c.debug = v; return v; }
    public static boolean setHidden(GameConfig c, boolean v) { c.hidden = v; return v; }
    public static boolean setAutoStart(GameConfig c, boolean v) { c.autoStart = v; return v; }
    public static FloatUIConfig setFloatUiConfig(GameConfig c, FloatUIConfig v) { c.floatUiConfig = v; return v; }
    public static int setHeight(GameConfig c, int v) { c.height = v; return v; }
    public static String setSubtitle(GameConfig c, String v) { c.subtitle = v; return v; }
    public static StreamProfile setProfile(GameConfig c, StreamProfile v) { c.profile = v; return v; }
    public static String setTitle(GameConfig c, String v) { c.title = v; return v; }
    public static boolean setMuted(GameConfig c, boolean v) { c.muted = v; return v; }
    public static String setLabel(GameConfig c, String v) { c.label = v; return v; }
    public static int setMaxPlayers(GameConfig c, int v) { c.maxPlayers = v; return v; }
    /**
     * Takes a raw List and stores the reference unchanged, the same list the getter later returns.
     */
    public static List setTags(GameConfig c, List v) { c.tags = v; return v; }
    public static boolean setSecure(GameConfig c, boolean v) { c.secure = v; return v; }
    public static String setTag(GameConfig c, String v) { c.tag = v; return v; }
    public static StateHandler setCover(GameConfig c, StateHandler v) { c.cover = v; return v; }
    public static int setRetries(GameConfig c, int v) { c.retries = v; return v; }
    public static boolean setReady(GameConfig c, boolean v) { c.ready = v; return v; }
    /**
     * Sets only the forward reference. GameSession.config stays as it was, which release() later
     * clears.
     */
    public static GameSession setSession(GameConfig c, GameSession v) { c.session = v; return v; }
    public static ScreenConfig setScreen(GameConfig c, ScreenConfig v) { c.screen = v; return v; }
}
