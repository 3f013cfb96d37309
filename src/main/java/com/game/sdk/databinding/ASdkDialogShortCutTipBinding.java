/*
 * Binds the shortcut-tip dialog layout to a typed holder. inflate builds the view tree, and bind
 * finds tv_know and wraps it together with the root. The root is cast to LinearLayout, so the
 * layout's top element must be one.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

/**
 * View binding for a_sdk_dialog_short_cut_tip. The one button is required.
 */
public final class ASdkDialogShortCutTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvKnow;

  public ASdkDialogShortCutTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogShortCutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogShortCutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attach is false
    // here because the root is added by hand below.
    View root = inflater.inflate(R.layout.a_sdk_dialog_short_cut_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogShortCutTipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the view that was not found, so the
    // exception below can name it.
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      return new ASdkDialogShortCutTipBinding((LinearLayout) rootView, tvKnow);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
