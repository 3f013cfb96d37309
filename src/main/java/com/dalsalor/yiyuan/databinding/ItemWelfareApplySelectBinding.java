/*
 * Binds item_welfare_apply_select, a LinearLayout root with a name TextView and a description
 * TextView. The two inflate overloads feed the new view to bind, which finds tv_name and then
 * tv_desc and passes both to the constructor.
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
 * View binding for item_welfare_apply_select. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplySelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDesc;

  public ItemWelfareApplySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so that bind gets the inflated
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_welfare_apply_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplySelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if tv_name exists and tv_desc does not, the error names
    // tv_desc through getResourceName.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemWelfareApplySelectBinding((LinearLayout) rootView, tvName, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
