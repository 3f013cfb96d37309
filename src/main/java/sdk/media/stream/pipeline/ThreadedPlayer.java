/*
 * Runs a player stage on a plain worker thread that calls onThreadStart, then calls runLoopOnce
 * repeatedly until stopped is set or the thread is interrupted, then calls onThreadStop. prepare
 * starts the worker only if none exists. stop sets the flag, interrupts and joins the worker, then
 * forgets it so a later prepare makes a new one.
 */
package sdk.media.stream.pipeline;

import android.os.Bundle;

import com.nbc.acsdk.core.AcsStatistic;
import com.nbc.acsdk.core.Clock;

import player.surface.Logger;

public abstract class ThreadedPlayer extends BasePlayer implements Runnable {

    public Thread worker;

    public ThreadedPlayer(String name, int type, MediaController parent) {
        super(name, type, parent);
    }

    public abstract void onThreadStart();

    public abstract void runLoopOnce();

    public abstract void onThreadStop();

    @Override
    public void prepare(Bundle params) {
        super.prepare(params);
        if (worker == null) {
            worker = new Thread(this, name);
            worker.start();
        }
    }

    @Override
    public void run() {
        AcsStatistic.nativeThreadCheckerUpdate(name + "-" + tag, 1);

        onThreadStart();
        // An exception from one pass is swallowed and the loop goes on, so runLoopOnce must return
        // on its own for the flags to be checked again.
        while (!stopped && !Thread.currentThread().isInterrupted()) {
            try {
                runLoopOnce();
            } catch (Exception e) {
                // Ignore
            }
        }
        onThreadStop();

        AcsStatistic.nativeThreadCheckerUpdate(name + "-" + tag, 2);
    }

    @Override
    public void stop() {
        if (null != worker) {
            try {
                stopped = true;

                long startMs = Clock.now();
                Logger.debug(name, tag + "[Thread] quit.");
                worker.interrupt();
                // Waits for onThreadStop to finish; if the calling thread is interrupted the wait
                // ends early and the exception is swallowed below.
                worker.join();
                Logger.debug(name, tag + "[Thread] exit. t=" + (Clock.now() - startMs));
            } catch (Exception e) {
            } finally {
                worker = null;
            }
        }
    }

    @Override
    public void interrupt() {
        super.interrupt();
        if (null != worker) {
            Logger.debug(name, tag + "[Thread] interrupt.");
            worker.interrupt();
        }
    }

    @Override
    public boolean accepts(Object data) {
        return false;
    }

}
