/*
 * Inflates or wraps the price-protection rules dialog layout and exposes its web view, close icon
 * and retry text as fields. Both inflate overloads end in bind, which looks up each required child
 * by id and throws if one is absent, so every field of a returned binding is non-null.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_price_protect_rules.
 */
public final class DialogPriceProtectRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnRetry;

  private DialogPriceProtectRulesBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull ImageView ivClose, @NonNull TextView btnRetry) {
    this.rootView = rootView;
    this.webView = webView;
    this.ivClose = ivClose;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceProtectRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceProtectRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root rather than the parent;
    // when attachToParent is true the parent must be non-null, since the root is then added to it
    // by hand.
    View root = inflater.inflate(R.layout.dialog_price_protect_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceProtectRulesBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogPriceProtectRulesBinding((LinearLayout) rootView, webView, ivClose, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
