/*
 * Runs a player stage on its own HandlerThread: prepare starts the thread once, the looper calls
 * onLooperReady, and messages sent through the send helpers reach the subclass's handleMessage on
 * that thread. When the loop ends, onThreadExit runs on the same thread before the thread checker
 * records state 2. stop sets the stopped flag, quits and joins the thread, then drops thread and
 * handler, so a later prepare builds new ones.
 */
package sdk.media.stream.pipeline;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.Clock;

import player.surface.Logger;

public abstract class HandlerPlayer extends BasePlayer implements Handler.Callback {
    public HandlerThread thread;
    public Handler handler;

    public HandlerPlayer(String name, int type, MediaController parent) {
        super(name, type, parent);
    }

    public abstract void onLooperReady();

    public abstract void onThreadExit();

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);
        if (thread == null) {
            thread = new HandlerThread(name) {
                @Override
                public void onLooperPrepared() {
                    HandlerPlayer.this.onLooperReady();
                }
                @Override
                public void run() {
                    AcsStatistic.nativeThreadCheckerUpdate(HandlerPlayer.this.name + "-" + HandlerPlayer.this.tag, 1);
                    Logger.debug(HandlerPlayer.this.name, HandlerPlayer.this.tag + "[HandlerThread] run.");
                    super.run();
                    // Runs on the handler thread after its looper has quit, and before the checker
                    // is told the thread finished.
                    HandlerPlayer.this.onThreadExit();
                    AcsStatistic.nativeThreadCheckerUpdate(HandlerPlayer.this.name + "-" + HandlerPlayer.this.tag, 2);
                }
            };
            thread.start();
            // getLooper blocks until the new thread has prepared its looper, so the handler exists
            // before prepare returns.
            handler = new Handler(thread.getLooper(), this);
        }
    }

    public final void sendWhat(int what) {
        sendDelayed(Message.obtain(null, what), 0);
    }

    public final void sendWhatDelayed(int what, long timeout) {
        sendDelayed(Message.obtain(null, what), timeout);
    }

    public final void sendNow(Message msg) {
        sendDelayed(msg, 0);
    }

    public final void sendDelayed(final Message msg, long timeout) {
        if (handler != null) {
            if (thread.isAlive()) {
                // A queued message with the same what is removed first, so at most one of each
                // kind is pending and the newest delay wins. Sends are dropped silently before
                // prepare or after the thread has died.
                handler.removeMessages(msg.what);
                handler.sendMessageDelayed(msg, timeout);
            }
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    public final boolean hasPending(int msgType) {
        return handler != null && thread.isAlive() && handler.hasMessages(msgType);
    }

    @Override
    public void stop() {
        if (null != thread) {
            try {
                // Set first so work that checks the flag can stop while the thread is being
                // joined.
                stopped = true;

                long startMs = Clock.now();
                Logger.debug(name, tag + "[HandlerThread] quit.");
                // Pending messages are cleared before quitting so no queued work runs while the
                // thread winds down; join then waits for onThreadExit to finish.
                handler.removeCallbacksAndMessages(null);
                thread.quit();
                thread.interrupt();
                thread.join();
                // Cleared again in case anything was posted while the thread was finishing.
                handler.removeCallbacksAndMessages(null);
                Logger.debug(name, tag + "[HandlerThread] exit. t=" + (Clock.now() - startMs));
            } catch (Exception e) {
            } finally {
                // Both fields are cleared even when join throws, so the next prepare starts a
                // fresh thread.
                thread = null;
                handler = null;
            }
        }
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (null != thread) {
            Logger.debug(name, tag + "[HandlerThread] interrupt.");
            thread.interrupt();
        }
    }

}
