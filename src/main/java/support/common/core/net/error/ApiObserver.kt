package support.common.core.net.error

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Rx observer made of three callbacks: subscription, result, and error. An error reaches
 * [setOnError] as an [ApiError] whose msg is the throwable's message. [tag] names the caller (may
 * be null).
 */
class ApiObserver<T : Any>(val tag: Any?) : Observer<T> {

    /** A failed request: [msg] is shown to the user. */
    class ApiError(val msg: String, val cause: Throwable?)

    private var onSubscribe: ((Disposable) -> Unit)? = null
    private var onSuccess: ((T) -> Unit)? = null
    private var onError: ((ApiError) -> Unit)? = null

    fun setOnSubscribe(block: (Disposable) -> Unit) { onSubscribe = block }
    fun setOnSuccess(block: (T) -> Unit) { onSuccess = block }
    fun setOnError(block: (ApiError) -> Unit) { onError = block }

    override fun onSubscribe(d: Disposable) { onSubscribe?.invoke(d) }
    override fun onNext(t: T) { onSuccess?.invoke(t) }
    override fun onError(e: Throwable) { onError?.invoke(ApiError(e.message ?: "网络异常", e)) }
    override fun onComplete() {}
}
