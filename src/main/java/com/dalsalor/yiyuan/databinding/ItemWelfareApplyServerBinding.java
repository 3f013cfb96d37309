/*
 * Binds item_welfare_apply_server, whose LinearLayout root holds a title TextView and an EditText
 * for input. Each inflate path ends in bind, which resolves tv_server_title and then
 * et_server_input and builds the object. The fields are final, so a binding keeps referring to the
 * views of the tree it was bound to.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_welfare_apply_server. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvServerTitle;

  @NonNull
  public final EditText etServerInput;

  public ItemWelfareApplyServerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvServerTitle, @NonNull EditText etServerInput) {
    this.rootView = rootView;
    this.tvServerTitle = tvServerTitle;
    this.etServerInput = etServerInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so root is the layout's top view. addView below attaches
    // it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyServerBinding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_server_title present and et_server_input missing, the break leaves id at
    // R.id.et_server_input for the message.
    missingId: {
      id = R.id.tv_server_title;
      TextView tvServerTitle = rootView.findViewById(id);
      if (tvServerTitle == null) {
        break missingId;
      }

      id = R.id.et_server_input;
      EditText etServerInput = rootView.findViewById(id);
      if (etServerInput == null) {
        break missingId;
      }

      return new ItemWelfareApplyServerBinding((LinearLayout) rootView, tvServerTitle, etServerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
