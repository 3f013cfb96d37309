/*
 * Binds the item_welfare_apply_remark layout, a LinearLayout root holding a title TextView and an
 * EditText, into one object with final fields. inflate builds the view tree and hands it to bind,
 * which finds the two children by id, title first and then input, before calling the constructor.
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
 * View binding for item_welfare_apply_remark. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final EditText etRemark;

  public ItemWelfareApplyRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRemarkTitle, @NonNull EditText etRemark) {
    this.rootView = rootView;
    this.tvRemarkTitle = tvRemarkTitle;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching happens below so that the returned
    // root is the inflated view rather than the parent. A true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_welfare_apply_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyRemarkBinding bind(@NonNull View rootView) {
    int id;
    // If tv_remark_title is found but et_remark is not, id still holds R.id.et_remark at the
    // break, so the exception names that view.
    missingId: {
      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemWelfareApplyRemarkBinding((LinearLayout) rootView, tvRemarkTitle, etRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
