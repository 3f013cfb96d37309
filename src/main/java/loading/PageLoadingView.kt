package loading

import com.dalsalor.yiyuan.custom.paging.state.PageLoadingState

/**
 * The loading/empty/error view a paged list shows over itself: PagingStateManager sets its state
 * from the list's load states and gives it the retry to run from the error page.
 */
interface PageLoadingView {
    val currentState: PageLoadingState

    fun setRetryAction(action: () -> Unit)

    fun setState(state: PageLoadingState)
}
