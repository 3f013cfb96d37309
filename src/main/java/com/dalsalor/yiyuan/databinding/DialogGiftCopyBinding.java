/*
 * Builds a view binding for dialog_gift_copy. The constructor is private, so instances come only
 * from inflate or bind. inflate creates the tree detached, adds it to parent on request and calls
 * bind. bind finds the code text, the copy button and the close image in that order, and throws
 * NullPointerException naming the first id not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_gift_copy.
 */
public final class DialogGiftCopyBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivClose;

  private DialogGiftCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode, @NonNull Button btnCopy, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.btnCopy = btnCopy;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params without attaching yet.
    View root = inflater.inflate(R.layout.dialog_gift_copy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftCopyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after an early break id names the view that was
    // missing.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGiftCopyBinding((LinearLayout) rootView, tvCode, btnCopy, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
