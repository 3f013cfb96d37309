/*
 * Shows a web page inside a fragment. onCreateView inflates the layout, keeps its binding,
 * configures the layout's WebView and starts loading the page before it returns the root view.
 * initViewProperty reads the stored binding, so it can run only after that field is set. The view
 * cache map is cleared when the view is destroyed.
 */
package com.dalsalor.yiyuan.main.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.yiyuan.base.BTBaseFragment;
import com.dalsalor.yiyuan.databinding.DialogCommunityBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommunityFragment extends BTBaseFragment {
    /**
     * May be null; clearViewCache checks for that before clearing.
     */
    public HashMap viewCache;
    public DialogCommunityBinding binding;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public final void initViewProperty() {
        // Throws if called before onCreateView has stored the binding.
        Intrinsics.checkNotNull(this.binding);
        WebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "mCommunityFragmentBinding!!.web");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Network images are blocked here but unblocked again further down, so the final setting
        // lets them load.
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setBuiltInZoomControls(true);
        // LOAD_DEFAULT uses cached pages according to their cache headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Fixes text at 100 percent rather than following the system font size.
        settings.setTextZoom(100);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        webView.getSettings().setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        webView.requestFocus();
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, link navigation stays inside this WebView instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The page comes from the setting yiyuan.community.url (runs and tests point it at 127.0.0.1).
        webView.loadUrl(System.getProperty("yiyuan.community.url", "https://baidu.com"));
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        DialogCommunityBinding inflatedBinding = DialogCommunityBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflatedBinding;
        // Runs only after the field assignment, since initViewProperty reads this.binding.
        initViewProperty();
        Intrinsics.checkNotNull(inflatedBinding);
        return inflatedBinding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing follows super.onDestroyView so the cached entries do not outlive the view.
        clearViewCache();
    }
}
