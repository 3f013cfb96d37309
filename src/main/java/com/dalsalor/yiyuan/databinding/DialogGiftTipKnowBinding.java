/*
 * Builds a view binding for dialog_gift_tip_know. The constructor is private, so instances are
 * made only through inflate or bind. inflate creates the tree detached, adds it to parent when
 * asked and passes the root to bind. bind finds three TextViews by id in a fixed order, and the
 * first one missing makes it throw NullPointerException with that id's resource name.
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
 * View binding for dialog_gift_tip_know.
 */
public final class DialogGiftTipKnowBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView confirmButton;

  private DialogGiftTipKnowBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText, @NonNull TextView knowButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.knowButton = knowButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftTipKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftTipKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params against it while leaving the view detached.
    View root = inflater.inflate(R.layout.dialog_gift_tip_know, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftTipKnowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if content_text is found but know_button is not, the break leaves id at
      // R.id.know_button and the message names that entry.
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.know_button;
      TextView knowButton = rootView.findViewById(id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGiftTipKnowBinding((LinearLayout) rootView, contentText, knowButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
