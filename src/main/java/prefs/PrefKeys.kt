package prefs

import tsch.stech.qtech.util.PrefStore

/** Preference keys shared by several screens, and the preference-backed flags they read and write. */
object PrefKeys {
    /** Set once any of the platform's own games is found installed. */
    const val PLATFORM_GAMES_INSTALLED = "platform_games_installed"

    /** The platform's id, as the welfare requests send it (platformId). */
    const val platformId = 6

    private const val KEY_SHOW_HOME_FLOAT = "show_home_float"

    /** Whether the home page's float may show; cleared once it has been hidden. */
    var showHomeFloat: Boolean
        get() = PrefStore.getBoolean(KEY_SHOW_HOME_FLOAT, true)
        set(value) {
            PrefStore.putBoolean(KEY_SHOW_HOME_FLOAT, value)
        }
}
