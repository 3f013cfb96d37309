/*
 * Drives the default queue listener through one queue's life under Robolectric and checks the
 * queue dialog it opens. onJoinQueue starts AcsQueueDialogActivity, and each test builds the
 * dialog from that same started intent, so later listener calls land on a live dialog. tearDown
 * clears the dialog's static current field and the error listener so neither carries into the next
 * test.
 */
package com.zallevan.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.zallevan.client.player.ErrorNotifier;
import com.zallevan.client.queue.AcsQueueDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import base.core.util.AppContext;

@RunWith(RobolectricTestRunner.class)
public class CloudAppDefaultQueueUiListenerTest {
    private final CloudAppDefaultQueueUiListener queue = new CloudAppDefaultQueueUiListener();

    @Before
    public void setUp() {
        // The application context is set before each test, and started intents are read back from
        // this same application's shadow.
        AppContext.set(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ErrorNotifier.setListener(null);
        AcsQueueDialogActivity.current = null;
    }

    @Test
    public void queueDialogFollowsJoinPositionTurnAndPlay() {
        queue.onJoinQueue(new Bundle());
        // getNextStartedActivity takes the intent onJoinQueue started, so the built dialog carries
        // handle=join.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("join", started.getStringExtra("handle"));
        AcsQueueDialogActivity dialog = Robolectric.buildActivity(AcsQueueDialogActivity.class, started).setup().get();

        queue.onQueuing(new Bundle(), 3);
        assertTrue(dialog.status.getText().toString().contains("3"));
        // Updates while in the background are dropped.
        queue.onQueuingBackground();
        queue.onQueuing(new Bundle(), 2);
        assertTrue(dialog.status.getText().toString().contains("3"));

        // With both flags false, the turn shows the start button.
        queue.onQueueTurn(new Bundle(), false, false);
        assertEquals(View.VISIBLE, dialog.startButton.getVisibility());

        queue.onPlaying();
        // Queued main-looper work is run before checking that onPlaying has the dialog finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void failureIsReportedAsCode1200AndShownWithItsOwnCode() {
        List<String> notices = new ArrayList<>();
        ErrorNotifier.setListener((type, json) -> notices.add(json));
        queue.onJoinQueue(new Bundle());
        AcsQueueDialogActivity dialog = Robolectric.buildActivity(AcsQueueDialogActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        queue.onFailure(503, "busy");
        // The notice's JSON carries status 1200, while the dialog shows the failure's own code and
        // message as "503 busy".
        assertTrue(notices.get(0).contains("\"status\":1200"));
        assertEquals("503 busy", dialog.status.getText().toString());

        // A fast launch is no queue: the dialog is not told.
        Bundle fast = new Bundle();
        fast.putBoolean("fastLaunch", true);
        queue.onJoinQueue(fast);
        // The dialog's text stays exactly as the failure left it.
        assertEquals("503 busy", dialog.status.getText().toString());
    }
}
