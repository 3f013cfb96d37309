/*
 * Runs a block on an AsyncTask worker thread with one fixed input and reports its lifecycle
 * through optional callbacks, which are set by chained calls before start. The block gets a
 * listener whose values reach onProgress on the UI thread. The success, error and cancel paths
 * each call the complete callback and then drop all callbacks. A running flag is set in
 * onPreExecute and cleared on each end path, so bindActivity cancels the task only if it is still
 * in flight when the bound activity is destroyed.
 */
package app.async.this_

import android.os.AsyncTask

import com.syvonix.lib.applet.lifecycle.LifecycleObserver
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.utils.MainThreadHelper

class AsyncJob<I, O>(private val input: I, private val block: (IntListener, I) -> O) :
        AsyncTask<I, Int, O>() {
    private var startCallback: (() -> Unit)? = null
    private var successCallback: ((O) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null
    private var progressCallback: ((Int) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private var completeCallback: (() -> Unit)? = null
    private var running = false

    /**
     * Forwards each int from the block to publishProgress, which delivers it to onProgressUpdate
     * on the UI thread.
     */
    private val progressListener = IntListener {
        publishProgress(it)
    }

    override fun doInBackground(vararg params: I): O? {
        try {
            // params[0] is the input that start() passed to execute.
            return block(progressListener, params[0])
        } catch (e: Throwable) {
            e.printStackTrace()
            // Errors are reported from this post instead of from onPostExecute, which then
            // receives null and only clears running.
            MainThreadHelper.getHandler().post {
                errorCallback?.invoke(e)
                completeCallback?.invoke()
                running = false
                clearCallbacks()
            }
            return null
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        // Only the first value is passed on, and a null first entry is dropped.
        values[0]?.let {
            progressCallback?.invoke(it)
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute once the task is cancelled, so it must end the
     * lifecycle itself.
     */
    override fun onCancelled() {
        running = false
        cancelCallback?.invoke()
        completeCallback?.invoke()
        clearCallbacks()
    }

    override fun onPostExecute(result: O?) {
        running = false
        // A null result fires neither success nor complete here, which keeps the error path from
        // also reporting completion.
        result?.let {
            successCallback?.invoke(it)
            completeCallback?.invoke()
            clearCallbacks()
        }
    }

    override fun onPreExecute() {
        running = true
        // The start callback field is read when the post runs, not at this point.
        MainThreadHelper.getHandler().post {
            startCallback?.invoke()
        }
    }

    fun onSuccess(onSuccess: (O) -> Unit): AsyncJob<I, O> {
        successCallback = onSuccess
        return this
    }

    fun onCancel(onCancel: () -> Unit): AsyncJob<I, O> {
        cancelCallback = onCancel
        return this
    }

    fun onStart(onStart: () -> Unit): AsyncJob<I, O> {
        startCallback = onStart
        return this
    }

    fun onComplete(onComplete: () -> Unit): AsyncJob<I, O> {
        completeCallback = onComplete
        return this
    }

    fun onError(onError: (Throwable) -> Unit): AsyncJob<I, O> {
        errorCallback = onError
        return this
    }

    fun onProgress(onProgress: (Int) -> Unit): AsyncJob<I, O> {
        progressCallback = onProgress
        return this
    }

    /**
     * Drops the lambda references once an outcome has been delivered, so nothing fires twice and
     * nothing is held after the task ends.
     */
    private fun clearCallbacks() {
        startCallback = null
        progressCallback = null
        successCallback = null
        errorCallback = null
        cancelCallback = null
        completeCallback = null
    }

    fun start(): AsyncJob<I, O> {
        execute(input)
        return this
    }

    fun bindActivity(activity: BaseActivity): AsyncJob<I, O> {
        activity.lifecycleRegistry.addObserver(object : LifecycleObserver {
            override fun onDestroy() {
                if (running)
                    // cancel(true) interrupts the worker thread, and AsyncTask then calls
                    // onCancelled instead of onPostExecute.
                    cancel(true)
            }

            override fun onCreate() {
            }

            override fun onPause() {
            }

            override fun onResume() {
            }

            override fun onStart() {
            }

            override fun onStop() {
            }
        })
        return this
    }
}
