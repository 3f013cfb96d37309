package app.goto_.game.config;

/** Screen settings of a launch (held by GameConfig; nothing reads them yet). */
public final class ScreenConfig {
}
