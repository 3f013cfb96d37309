package tsch.stech.qtech.util

import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.disposables.Disposable
/**
 * Registers the disposable with RxBus, keyed by this receiver.
 */
fun Disposable.addDisposable(disposable: Any) {
    RxBus.getInstance().addSubscription(disposable, this)
}
