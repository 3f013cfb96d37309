/*
 * Chooses how a failed page is shown: start compares the error title with two not-found strings,
 * calls showPage on a match and showError otherwise, then passes pageCore.path to
 * containerComponent().x either way. showPage keeps the web layout visible and marked LEGAL while
 * hiding the error and toast views; showError fills in and reveals the error view.
 */
package app.launch.error

import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.g.b.WebContentState
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.view.webview.WebContentStateMarker

class ErrorPageHandler(
    activity: FinAppHomeActivity,
    @JvmField val pageCore: PageCore,
    @JvmField val error: Error,
) : AbsFinAppletState(activity) {

    override fun start() {
        super.start()
        // This is exact equality with the current resource strings, so any other title, even one
        // differing only in spacing, goes to showError.
        if (error.title == homeActivity().getString(R.string.fin_applet_page_not_found)
            || error.title == homeActivity().getString(R.string.fin_applet_page_not_found_notice)
        ) {
            showPage()
        } else {
            showError()
        }
        containerComponent().x(pageCore.path)
    }

    companion object {
        private const val ERROR_CODE_PERMISSION_DENIED = 12017
    }

    fun showError() {
        if (error.errCode == ERROR_CODE_PERMISSION_DENIED) {
            pageCore.errorView.markPermissionDenied(true)
        } else {
            pageCore.errorView.markPermissionDenied(false)
        }
        // Title and code are joined with no space, e.g. title "Load failed" and code 404 give
        // "Load failed(404)".
        pageCore.errorView.setTitle("${error.title}(${error.errCode})")
        pageCore.errorView.visibility = View.VISIBLE
    }

    fun showPage() {
        pageCore.htmlWebLayout.visibility = View.VISIBLE
        WebContentStateMarker.mark(
            pageCore.htmlWebLayout,
            WebContentState.LEGAL
        )
        pageCore.hideError()
        pageCore.toastView.hide()
        pageCore.notifyPageNotFound()
    }
}
