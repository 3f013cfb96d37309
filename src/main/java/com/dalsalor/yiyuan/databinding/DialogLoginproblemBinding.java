/*
 * Wraps the login-problem dialog's layout, holding its root FrameLayout and two text views found
 * by id. Both inflate overloads end in bind, which checks each required view in turn and throws on
 * the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class DialogLoginproblemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView goGetAccountText;

  @NonNull
  public final TextView noPwdText;

  public DialogLoginproblemBinding(@NonNull FrameLayout root,
      @NonNull TextView goGetAccountText, @NonNull TextView noPwdText) {
    this.root = root;
    this.goGetAccountText = goGetAccountText;
    this.noPwdText = noPwdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoginproblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // manually when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loginproblem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginproblemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a view is missing the break leaves id pointing at
    // that view, and the exception names it. For example, if go_get_account exists but no_pwd does
    // not, the message names no_pwd.
    missingId: {
      id = R.id.go_get_account;
      TextView goGetAccountText = rootView.findViewById(id);
      if (goGetAccountText == null) {
        break missingId;
      }

      id = R.id.no_pwd;
      TextView noPwdText = rootView.findViewById(id);
      if (noPwdText == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the root to be a FrameLayout.
      return new DialogLoginproblemBinding((FrameLayout) rootView, goGetAccountText, noPwdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
