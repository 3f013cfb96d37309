package shared.kit.app.http.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Rx observer for a request, set up with callbacks: doOnSubscribe gets the disposable, doOnNext
 * each answer, doOnError a failed request (its message for a toast), doOnComplete the end.
 * [owner] names who made the request; it is not read here.
 */
class HttpObserver<T>(private val owner: Any?) : Observer<T> {

    /** A failed request: code -1 when it never got an answer. */
    class HttpError(val code: Int, val msg: String)

    private var onSubscribe: ((Disposable) -> Unit)? = null
    private var onNext: ((T) -> Unit)? = null
    private var onError: ((HttpError) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    fun doOnSubscribe(block: (Disposable) -> Unit) {
        onSubscribe = block
    }

    fun doOnNext(block: (T) -> Unit) {
        onNext = block
    }

    fun doOnError(block: (HttpError) -> Unit) {
        onError = block
    }

    fun doOnComplete(block: () -> Unit) {
        onComplete = block
    }

    override fun onSubscribe(d: Disposable) {
        onSubscribe?.invoke(d)
    }

    override fun onNext(t: T & Any) {
        onNext?.invoke(t)
    }

    override fun onError(e: Throwable) {
        onError?.invoke(HttpError(-1, e.message ?: "网络异常，请稍后再试"))
    }

    override fun onComplete() {
        onComplete?.invoke()
    }
}
