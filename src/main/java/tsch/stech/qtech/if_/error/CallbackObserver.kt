/*
 * Adapts an RxJava Observer to optional lambda callbacks that are assigned after construction, and
 * maps every error to a NetworkError through NetworkErrorMapper. onNext and onError are dropped
 * once the given lifecycle is DESTROYED, while a null lifecycle never drops them. onSubscribe and
 * onComplete are always forwarded.
 */
package tsch.stech.qtech.if_.error

import androidx.lifecycle.Lifecycle
import com.dalsalor.yiyuan.http.helper.NetworkError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CallbackObserver<T : Any>(
    private val lifecycle: Lifecycle?,
) : Observer<T> {

    private var nextCallback: ((T) -> Unit)? = null
    private var errorCallback: ((NetworkError) -> Unit)? = null
    private var subscribeCallback: ((Disposable) -> Unit)? = null
    private var completeCallback: (() -> Unit)? = null

    override fun onComplete() {
        completeCallback?.invoke()
    }

    override fun onError(t: Throwable) {
        // An error that arrives after destruction is swallowed without being mapped or passed to
        // any callback.
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val networkError = NetworkErrorMapper(t).toNetworkError()
        errorCallback?.invoke(networkError)
    }

    override fun onNext(t: T) {
        if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        nextCallback?.invoke(t)
    }

    override fun onSubscribe(disposable: Disposable) {
        subscribeCallback?.invoke(disposable)
    }

    /**
     * Set callbacks before subscribing; a callback set later misses any events already delivered.
     */
    fun setOnNext(callBack: ((T) -> Unit)) {
        this.nextCallback = callBack
    }

    fun setOnError(callBack: (NetworkError) -> Unit) {
        this.errorCallback = callBack
    }

    fun setOnSubscribe(callBack: (Disposable) -> Unit) {
        this.subscribeCallback = callBack
    }

}
