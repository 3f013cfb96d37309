/*
 * Binds the shortcut-gift dialog layout to a typed holder. inflate builds the view tree, then bind
 * looks up iv_close (an ImageView), tv_copy and gift_code in that order and wraps them with the
 * root, which is cast to LinearLayout.
 */
package com.game.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.sdk.R;

/**
 * View binding for dialog_shortcut_gift. All three child views are required.
 */
public final class DialogShortcutGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView giftCode;

  public DialogShortcutGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCopy, @NonNull TextView giftCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCopy = tvCopy;
    this.giftCode = giftCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added to parent by hand below, while parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_shortcut_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so only the first view
    // not found is reported. For example, a layout lacking both tv_copy and gift_code is reported
    // as missing tv_copy.
    missingId: {
      id = R.id.iv_close;
      // If the view with this id is not an ImageView, findViewById's generic cast fails with a
      // ClassCastException here instead of the missing-view error.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.gift_code;
      TextView giftCode = rootView.findViewById(id);
      if (giftCode == null) {
        break missingId;
      }

      return new DialogShortcutGiftBinding((LinearLayout) rootView, ivClose, tvCopy, giftCode);
    }
    // The id is turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
