/*
 * Binds the shortcut-tips dialog layout to a typed holder. inflate builds the view tree, then bind
 * looks up the title, content, cancel and goto text views in that order and wraps them with the
 * root, which is cast to LinearLayout. The field names match those of ShortCutTipsDialogBean,
 * whose texts fill these views.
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
 * View binding for dialog_shortcut_tips. All four text views are required.
 */
public final class DialogShortcutTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvShortCutTitle;

  @NonNull
  public final TextView tvShortCutContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoto;

  public DialogShortcutTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShortCutTitle,
      @NonNull TextView tvShortCutContent, @NonNull TextView tvCancel, @NonNull TextView tvGoto) {
    this.rootView = rootView;
    this.tvShortCutTitle = tvShortCutTitle;
    this.tvShortCutContent = tvShortCutContent;
    this.tvCancel = tvCancel;
    this.tvGoto = tvGoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added to parent by hand below, while parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_shortcut_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutTipsBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups stop at the first view not found, and id still names that view. For
    // example, if tv_short_cut_title and tv_short_cut_content are found but tv_cancel is not, the
    // exception names tv_cancel and tv_goto is never looked up.
    missingId: {
      id = R.id.tv_short_cut_title;
      TextView tvShortCutTitle = rootView.findViewById(id);
      if (tvShortCutTitle == null) {
        break missingId;
      }

      id = R.id.tv_short_cut_content;
      TextView tvShortCutContent = rootView.findViewById(id);
      if (tvShortCutContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      return new DialogShortcutTipsBinding((LinearLayout) rootView, tvShortCutTitle,
          tvShortCutContent, tvCancel, tvGoto);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
