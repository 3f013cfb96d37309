/*
 * Inflates or binds the confirm dialog layout: a root LinearLayout with four required TextViews.
 * Both inflate overloads pass the new root into bind, which looks up cancel, confirm, content and
 * title by id in that order. It builds the binding only when every view is found and throws
 * otherwise.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_ok: title, content, cancel and confirm. Every field is a required view,
 * so bind throws instead of leaving any field null.
 */
public final class DialogOkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogOkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied, and the caller must add the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because true would make the inflater return the parent
    // instead of the layout's root. When attachToParent is true, parent must be non-null, because
    // the view is added to it only after inflation.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id just tried. For example,
    // if tv_cancel and tv_confirm are found but tv_content is not, the message names tv_content
    // and tv_title is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException.
      return new DialogOkBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
