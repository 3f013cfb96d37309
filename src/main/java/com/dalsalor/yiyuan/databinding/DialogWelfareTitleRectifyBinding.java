/*
 * Binds the dialog_welfare_title_rectify layout: a TextView, an ImageView, a RecyclerView and a
 * second TextView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * looks the four views up in that order and throws on the first that is missing. getRoot and the
 * public rootView field return the same root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for dialog_welfare_title_rectify. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class DialogWelfareTitleRectifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogProtocolConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvReason;

  /**
   * Stores the views as passed without checking them; only bind verifies that each one exists.
   */
  public DialogWelfareTitleRectifyBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogProtocolConfirm, @NonNull ImageView ivClose, @NonNull RecyclerView rvTitle, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.dialogProtocolConfirm = dialogProtocolConfirm;
    this.ivClose = ivClose;
    this.rvTitle = rvTitle;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareTitleRectifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareTitleRectifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_welfare_title_rectify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareTitleRectifyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the failing id.
    int id;
    missingId: {
      id = R.id.dialog_protocol_confirm;
      TextView dialogProtocolConfirm = rootView.findViewById(id);
      if (dialogProtocolConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new DialogWelfareTitleRectifyBinding((LinearLayout) rootView, dialogProtocolConfirm, ivClose, rvTitle, tvReason);
    }
    // For example, with rv_title missing, dialog_protocol_confirm and iv_close are found, the
    // break leaves id at rv_title, and tv_reason is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
