/*
 * Binds the switch-sub-account dialog layout to a typed holder. inflate builds the view tree, then
 * bind looks up tv_content, no and ok in that order and wraps them with the root, which must be a
 * LinearLayout for the cast to succeed.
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
 * View binding for a_sdk_dialog_switch_sub_account. All three child views are required.
 */
public final class ASdkDialogSwitchSubAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  public ASdkDialogSwitchSubAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView no, @NonNull TextView ok) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.no = no;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASdkDialogSwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASdkDialogSwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added to parent by hand below, but parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.a_sdk_dialog_switch_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASdkDialogSwitchSubAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order. The first view not found breaks out with id still set to that
    // view. For example, if tv_content is found but no is not, id is R.id.no and the exception
    // names no even if ok is also absent.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new ASdkDialogSwitchSubAccountBinding((LinearLayout) rootView, tvContent, no, ok);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
