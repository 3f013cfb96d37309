/*
 * Binds the item_web_topic layout: the root must be a RelativeLayout and must contain a WebView
 * with id webView. inflate inflates without attaching, adds the root to the parent when
 * attachToParent is true, then calls bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class ItemWebTopicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  public ItemWebTopicBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebTopicBinding bind(@NonNull View rootView) {
    WebView webView = (WebView) rootView.findViewById(R.id.webView);
    if (webView == null) {
      // A missing web view throws NullPointerException naming the resource id, so a mismatched
      // layout fails at bind time rather than on first use.
      throw new NullPointerException("Missing required view with ID: ".concat(
                                         rootView.getResources().getResourceName(R.id.webView)));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ItemWebTopicBinding((RelativeLayout) rootView, webView);
  }
}
