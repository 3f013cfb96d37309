/*
 * Renders each string item as an HTML fragment inside a Tencent X5 WebView in the row. The
 * fragment is first prefixed with a stylesheet link. After the page finishes loading, images are
 * constrained to the page width, the page is asked for its body height through App.resize, and the
 * WebView is re-measured so the row can follow the content's height. The WebView is reconfigured,
 * reloaded and given a new client on every bind.
 */
package com.dalsalor.yiyuan.main.game.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.norteria.yiyuan.R;

import org.jetbrains.annotations.NotNull;

import tsch.stech.qtech.util.AppLogUtil;

public class SingleWebAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected SingleWebAdapter() {
        super(0);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        // The row view must contain R.id.webView; the constructor passes layout id 0.
        WebView webView = helper.getView(R.id.webView);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);

        // The stylesheet link comes first, so the fragment is styled by it.
        String html = wrapHtml(item);
        webView.loadDataWithBaseURL(null, html, "text/html",  "UTF-8",null);
        // Mirrors the same load to VdsAgent with identical arguments.
        VdsAgent.loadDataWithBaseURL(webView, null, html, "text/html", "UTF-8", null);

        webView.reload();
        // Exposes this adapter to page scripts as App, the object the resize script below calls.
        webView.addJavascriptInterface(this, "App");

        webView.getSettings().setAllowFileAccess(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogUtil.logDebug("view", "加载回调Single" +  view.getHeight());
                // This runs in onPageFinished so the img elements exist before the style script
                // walks them.
                applyImageStyles(webView);
                view.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                VdsAgent.loadUrl(view, "javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
                if (webView != null){
                    // A size-0 UNSPECIFIED spec for both axes lets the WebView measure to its
                    // content instead of a parent limit.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    // 重新测量
                    webView.measure(w, h);
                }
            }
        });

    }

    public final String wrapHtml(String originalContent) {
        // The current time in the query string changes the stylesheet URL on every call, so a
        // cached copy of an earlier URL is not reused.
        String css = "<link href=\"https://static.example/hybrid/android.css?t=" + System.currentTimeMillis() + "\" rel=\"stylesheet\">";
        return css + originalContent; // originalContent 是 HTML 片段即可
    }

    public final void applyImageStyles(WebView webView) {
        // Sets max width 100% and auto height on every img, so wide images shrink to the page and
        // keep their aspect ratio.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
        VdsAgent.loadUrl(webView, "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()");
    }
}
