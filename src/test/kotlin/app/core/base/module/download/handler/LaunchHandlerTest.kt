/*
 * Registers a launcher activity for one game package in Robolectric's package manager, then clicks
 * a DownloadClickListener for two DownloadEntity records that both carry status 3. The registered
 * package is expected to start its main activity. The unregistered one starts nothing and has its
 * status set back to 0. Starts are read from the application's shadow, so each nextStartedActivity
 * call takes the next start in order.
 */
package app.core.base.module.download.handler

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.dalsalor.common.db.entity.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tsch.stech.qtech.for_.download.DownloadClickListener

/** "Open" on an installed game's download button starts the game; a game since removed asks for a new download. */
@RunWith(RobolectricTestRunner::class)
class LaunchHandlerTest {

    @Test
    fun anInstalledGameOpensAndARemovedOneIsToDownloadAgain() {
        val app = RuntimeEnvironment.getApplication()
        val game = ComponentName("com.example.standin.game1001", "com.example.standin.game1001.Main")
        // Both the activity and a MAIN/LAUNCHER filter are registered, so a launch intent can be
        // resolved for the package.
        shadowOf(app.packageManager).addActivityIfNotPresent(game)
        shadowOf(app.packageManager).addIntentFilterForActivity(game,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // the button is on a screen; the game's launch entry is looked up through it
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Status 3 is the state under test for both entities; only the package registration
        // differs.
        val installed = DownloadEntity().apply { gameId = 1001; packageName = game.packageName; status = 3 }
        // The listener gets the activity as its context; the remaining arguments are null or 0,
        // and the clicked view is null.
        DownloadClickListener(screen, installed, null, null, 0, null, null).onClick(null)
        assertEquals(game, shadowOf(app).nextStartedActivity.component)

        val removed = DownloadEntity().apply { gameId = 1002; packageName = "com.example.standin.game1002"; status = 3 }
        DownloadClickListener(screen, removed, null, null, 0, null, null).onClick(null)
        // Nothing starts for 1002 because no activity is registered for its package.
        assertNull(shadowOf(app).nextStartedActivity)
        // The status is changed on the entity passed in, not on a copy held elsewhere.
        assertEquals(0, removed.status)
    }
}
