/*
 * Checks, under Robolectric, how the singleton helper reacts to native notices. A code and message
 * taken as the RTSA 501 token error removes the token from the shared launch parameters and sends
 * one notice naming the session handle. The 116 path accepts repeats with no new notice until it
 * is cleared.
 */
package core.client.player.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.nbc.acsdk.adapter.AcsPlayer;
import com.zallevan.client.player.ErrorNotifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.core.media.player.NativeConfig;

@RunWith(RobolectricTestRunner.class)
public class Rtsa501HelperTest {
    /**
     * Holds the JSON of each notice the listener gets, in order; the size checks below count it.
     */
    private final List<String> notices = new ArrayList<>();

    /**
     * The helper is one instance for the whole process and the listener is set through a static
     * call. Both are reset so that a later test does not start with this test's 116 state or add
     * notices to a list from an earlier test.
     */
    @After
    public void tearDown() {
        ErrorNotifier.setListener(null);
        Rtsa501Helper.getInstance().clearRtsa116();
    }

    /**
     * value carries the numeric detail (501 below) and msg the text the helper matches.
     */
    private static AcsPlayer.AcsArgs args(int value, String msg) {
        AcsPlayer.AcsArgs a = new AcsPlayer.AcsArgs();
        a.value = value;
        a.msg = msg;
        return a;
    }

    @Test
    public void anRtsaTokenErrorClearsTheSessionTokenOnce116IsReportedOnce() {
        ErrorNotifier.setListener((type, json) -> notices.add(json));
        Bundle session = new Bundle();
        session.putString("handle", "h1");
        session.putString("token", "t");
        // Puts the handle and token into NativeConfig.launchParams, the place the helper removes
        // the token from.
        NativeConfig.applyLaunchParams(session);
        Rtsa501Helper helper = Rtsa501Helper.getInstance();

        // Other codes and messages without both "RTSA" and "501" are not this error.
        assertFalse(helper.handleNativeNotify(6, args(0, "RTSA 404")));
        assertFalse(helper.handleNativeNotify(2, args(501, "RTSA")));
        assertTrue(notices.isEmpty());

        // Only this call has code -989 together with value 501 and "RTSA" in msg. Code 2 with the
        // same arguments was refused just above.
        assertTrue(helper.handleNativeNotify(-989, args(501, "RTSA")));
        assertNull(NativeConfig.launchParams.getString("token"));
        assertEquals(1, notices.size());
        assertTrue(notices.get(0), notices.get(0).contains("h1") && notices.get(0).contains("onRtsa501Error"));

        // A second 116 while the first is handled is taken without a new notice.
        assertTrue(helper.onRtsa116Error(-998, args(0, "RTSA 116 kicked")));
        assertTrue(helper.onRtsa116Error(-998, args(0, "RTSA 116 kicked")));
        assertEquals(2, notices.size());
        helper.clearRtsa116();
        // After the clear, code 2 is refused where -998 was taken.
        assertFalse(helper.onRtsa116Error(2, args(0, "RTSA 116")));
    }
}
