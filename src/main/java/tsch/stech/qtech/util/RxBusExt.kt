package tsch.stech.qtech.util

import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.disposables.Disposable
/**
 * Registers this disposable with RxBus, keyed by its owner.
 */
fun Disposable.addDisposable(owner: Any) {
    RxBus.getInstance().addSubscription(owner, this)
}
