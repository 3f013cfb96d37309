package tsch.stech.qtech.visibility

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.bean.wiki.InterceptModel
import com.dalsalor.yiyuan.main.personal.viewmodel.UriIdentifyVM
import com.dalsalor.yiyuan.main.web.JsApi

/**
 * The tab pages of the web dialog (home, wiki, community): which page each tab shows, which tab
 * is current, and the redirect links a tab page must not follow. The constants of the companion
 * also say where a wiki page is opened from (WikiWebActivity's source).
 */
class WebManager {

    /** Prefixes of the links the server says to intercept; null until it has answered. */
    @JvmField
    var redirectUrls: ArrayList<String>? = null

    /** The wiki page the wiki tab shows, reported when a tab page has loaded. */
    @JvmField
    var wikiUrl: String? = null

    /** The tab shown now (one of the PAGE_ values). */
    var currentPage: String = PAGE_HOME
        private set

    private var webView: WebView? = null
    private var toolbar: View? = null
    private var uriViewModel: UriIdentifyVM? = null
    private val interceptObserver = Observer<InterceptModel> { model ->
        if (model.code == 0) redirectUrls = model.data
    }

    /** The link the dialog loads; a blank one gives "" (the dialog then says the link is wrong). */
    fun resolveUrl(url: String?): String = if (url.isNullOrBlank()) "" else url

    /** Asks the server for the links to intercept; the answer fills [redirectUrls]. */
    fun setUriViewModel(viewModel: UriIdentifyVM) {
        uriViewModel?.interceptLiveData?.removeObserver(interceptObserver)
        uriViewModel = viewModel
        viewModel.interceptLiveData.observeForever(interceptObserver)
        viewModel.getInterceptLink()
    }

    /** The first page: [url] is shown under the tab [pageType] with the tab's json data. */
    fun initPage(url: String, pageType: String, jsonData: String?) {
        if (pageType == PAGE_WIKI) wikiUrl = url
        currentPage = pageType
    }

    /**
     * Makes [pageType] the current tab ([from] is 1 when the dialog opens on it, 2 when the user
     * switched to it) and shows the tab bar's toolbar for tab pages; the caller loads the page.
     */
    fun switchTab(from: Int, pageType: String) {
        currentPage = pageType
        toolbar?.visibility = if (isTabPage(pageType)) View.VISIBLE else View.GONE
    }

    /** Reloads the current tab's page. */
    fun refresh() {
        webView?.reload()
    }

    fun isTabPage(pageType: String?): Boolean =
        pageType == PAGE_HOME || pageType == PAGE_WIKI || pageType == PAGE_COMMUNITY

    /** Takes the dialog's web view: its client, the optional chrome client and the toolbar above it. */
    fun attachWebView(webView: WebView, client: WebViewClient, chromeClient: WebChromeClient?, toolbar: View?, from: Int, activity: Activity) {
        this.webView = webView
        this.toolbar = toolbar
        webView.webViewClient = client
        if (chromeClient != null) webView.webChromeClient = chromeClient
    }

    /** Unregisters the js bridge and destroys the web view, detached from its parent first. */
    fun release(jsApi: JsApi, webView: WebView) {
        uriViewModel?.interceptLiveData?.removeObserver(interceptObserver)
        uriViewModel = null
        jsApi.unregister()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
        this.webView = null
        this.toolbar = null
    }

    companion object {
        /** A collected wiki card (personal collections). */
        const val PAGE_TYPE = 1

        /** A followed game's wiki; the page value is the game id. */
        const val WIKI_PAGE = 2

        /** A chat room's navigator. */
        const val FROM_CHAT = 3

        /** The tab pages of the web dialog; "3" is its modal (tab-less) page. */
        const val PAGE_HOME = "0"
        const val PAGE_WIKI = "1"
        const val PAGE_COMMUNITY = "2"
    }
}
