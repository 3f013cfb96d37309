package common.base.kit.rx.error

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Rx observer bound to a lifecycle: the request is disposed when the lifecycle is destroyed,
 * and after that no callback runs. Set up with setOnNext / setOnError.
 */
class LifecycleSubscriber<T>(private val lifecycle: Lifecycle) : Observer<T>, DefaultLifecycleObserver {

    private var disposable: Disposable? = null
    /** Callbacks, also settable as properties (onNext = { ... }). */
    @set:JvmName("assignOnNext")
    var onNext: ((T) -> Unit)? = null

    @set:JvmName("assignOnError")
    var onError: ((Throwable) -> Unit)? = null

    fun setOnNext(block: (T) -> Unit) {
        onNext = block
    }

    fun setOnError(block: (Throwable) -> Unit) {
        onError = block
    }

    private val alive: Boolean
        get() = lifecycle.currentState != Lifecycle.State.DESTROYED

    override fun onSubscribe(d: Disposable) {
        disposable = d
        if (alive) lifecycle.addObserver(this) else d.dispose()
    }

    override fun onNext(t: T & Any) {
        if (alive) onNext?.invoke(t)
    }

    override fun onError(e: Throwable) {
        lifecycle.removeObserver(this)
        if (alive) onError?.invoke(e)
    }

    override fun onComplete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposable?.dispose()
        lifecycle.removeObserver(this)
    }
}
