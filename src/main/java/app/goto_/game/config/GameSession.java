package app.goto_.game.config;

import com.zallevan.client.widget.BaseStartLoadingView;

/**
 * The host's look for the session's start screen: its own loading view, or resources and text for
 * the default one (0 or empty keeps the default).
 */
public final class GameSession {
    public GameConfig config;
    public BaseStartLoadingView customLoadingView;
    public int backgroundRes;
    public int loadingGifIcon;
    public int loadingPngIcon;
    public String loadingText;
    public int progressGifThumb;
    public int progressPngThumb;
    public int loadingTextColor;
    public int loadingTextSize;
}
