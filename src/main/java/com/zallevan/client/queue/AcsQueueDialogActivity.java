/*
 * Queue events reach the dialog two ways: from code through handleQueueEvent, and while it is open
 * through the ACTION broadcast. Both paths end in show, which reads the "handle" key of the
 * bundle. The static current points at the live instance. The start button calls
 * QueueManager.startPlay with the player fragment from Utils, the quit button calls
 * quitQueue(true), and both then finish the dialog.
 */
package com.zallevan.client.queue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sq.sdk.cloudgame.R;

import common.queue.engine.manager.QueueManager;
import base.core.util.AppContext;
import com.zallevan.client.utils.Utils;

/**
 * The SDK's default queue dialog: the queue position while waiting, a start button when the turn
 * comes, the error on failure. It closes on the queue broadcast's "onPlaying" and on quit.
 */
public class AcsQueueDialogActivity extends Activity {
    public static final String ACTION = "com.ixdevia.queue.action";
    public static AcsQueueDialogActivity current;

    public TextView status;
    public Button startButton;
    public Button quitButton;

    /**
     * A broadcast that carries no extras is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            if (data != null) {
                show(data);
            }
        }
    };

    /** Shows the event on the open dialog, or opens the dialog with it. */
    public static void handleQueueEvent(Bundle data) {
        AcsQueueDialogActivity a = current;
        if (a != null && !a.isFinishing()) {
            a.show(data);
            return;
        }
        // With no dialog open, "onPlaying" is dropped, so the end of waiting never opens a dialog
        // only for it to close at once.
        if ("onPlaying".equals(data.getString("handle"))) {
            return;
        }
        Context ctx = AppContext.get();
        // The application context is not an activity, so NEW_TASK is needed. The event bundle
        // becomes the extras that onCreate passes to show.
        ctx.startActivity(new Intent(ctx, AcsQueueDialogActivity.class).putExtras(data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_activity_queue_dialog);
        status = findViewById(R.id.cloud_queue_status);
        startButton = findViewById(R.id.cloud_queue_start);
        quitButton = findViewById(R.id.cloud_queue_quit);
        startButton.setOnClickListener(v -> {
            QueueManager.getInstance().startPlay(Utils.getPlayerFragment());
            finish();
        });
        quitButton.setOnClickListener(v -> {
            QueueManager.getInstance().quitQueue(true);
            finish();
        });
        // current is set before the receiver is registered, so handleQueueEvent already sees this
        // dialog while broadcasts start to arrive.
        current = this;
        registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        if (getIntent().getExtras() != null) {
            show(getIntent().getExtras());
        }
    }

    public void show(Bundle data) {
        String handle = data.getString("handle", "");
        // The button is hidden again on every event, so only "onTurn" leaves it visible. A
        // "queuing" event after "onTurn" hides it.
        startButton.setVisibility(View.GONE);
        switch (handle) {
            case "onPlaying":
                finish();
                break;
            case "join":
            case "switch":
                status.setText(getString(R.string.cloud_queue_joined));
                break;
            case "queuing":
                // "index" is the queue position; a missing key reads as 0.
                status.setText(getString(R.string.cloud_queue_position, data.getInt("index")));
                break;
            case "onTurn":
                status.setText(getString(R.string.cloud_queue_turn));
                startButton.setVisibility(View.VISIBLE);
                break;
            case "failure":
                // Code 503 with message "busy" shows "503 busy"; with no message it shows "503 ".
                status.setText(data.getInt("code") + " " + data.getString("message", ""));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // A newer dialog may already have replaced current; only this instance's own reference is
        // cleared.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
