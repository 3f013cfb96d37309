/*
 * Binds the item_welfare_apply_role layout: a LinearLayout root with a title TextView, an EditText
 * and a TextView field named btnSelect. inflate produces the view tree, bind resolves the three
 * children by id in that order, and the constructor stores them in final fields that callers read
 * directly.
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
 * View binding for item_welfare_apply_role. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplyRoleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final EditText etRoleInput;

  /**
   * Typed as TextView, so the view with id btn_select only has to be a TextView or a subclass; a
   * Button qualifies.
   */
  @NonNull
  public final TextView btnSelect;

  public ItemWelfareApplyRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoleTitle, @NonNull EditText etRoleInput, @NonNull TextView btnSelect) {
    this.rootView = rootView;
    this.tvRoleTitle = tvRoleTitle;
    this.etRoleInput = etRoleInput;
    this.btnSelect = btnSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplyRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplyRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps root as the layout's top view for bind. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_welfare_apply_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplyRoleBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view stops the search. With tv_role_title and et_role_input present but
    // btn_select absent, id is R.id.btn_select when the exception message is built.
    missingId: {
      id = R.id.tv_role_title;
      TextView tvRoleTitle = rootView.findViewById(id);
      if (tvRoleTitle == null) {
        break missingId;
      }

      id = R.id.et_role_input;
      EditText etRoleInput = rootView.findViewById(id);
      if (etRoleInput == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      return new ItemWelfareApplyRoleBinding((LinearLayout) rootView, tvRoleTitle, etRoleInput, btnSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
