/*
 * Binds item_welfare_apply_submit, a LinearLayout root with two TextViews, btnSubmit and
 * tvAssistance. inflate passes the new view to bind, which finds btn_submit first and
 * tv_assistance second and hands both to the constructor.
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
 * View binding for item_welfare_apply_submit. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemWelfareApplySubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a TextView, so the view with id btn_submit only needs to be a TextView or a subclass
   * such as Button. Any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvAssistance;

  public ItemWelfareApplySubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull TextView tvAssistance) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvAssistance = tvAssistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareApplySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareApplySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the inflated root, not the parent. The
    // explicit addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_apply_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareApplySubmitBinding bind(@NonNull View rootView) {
    int id;
    // If btn_submit is missing, id is R.id.btn_submit at the break and tv_assistance is never
    // looked up.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_assistance;
      TextView tvAssistance = rootView.findViewById(id);
      if (tvAssistance == null) {
        break missingId;
      }

      return new ItemWelfareApplySubmitBinding((LinearLayout) rootView, btnSubmit, tvAssistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
