package tsch.stech.qtech.util

import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.disposables.Disposable as ixdevia_2
/**
 * Registers the disposable with RxBus, keyed by this receiver.
 */
fun ixdevia_2.addDisposable(disposable: Any) {
    RxBus.getInstance().addSubscription(disposable, this)
}
