/*
 * Gives typed access to the SMS notification setting screen's title bar, settings list and tips
 * text from activity_sms_notification_setting. Both inflate overloads end in bind, which resolves
 * the three children in order. It either returns a fully populated binding or throws, naming the
 * first absent child.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public final class ActivitySmsNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout layoutTitle;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final TextView tvTips;

  public ActivitySmsNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayout layoutTitle, @NonNull RecyclerView rvSetting, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvSetting = rvSetting;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach stays false so the inflater returns the
    // layout root that bind expects, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_sms_notification_setting, parent, false);
    // A true attachToParent with a null parent fails on this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is title, list, tips. For example, a layout missing only tv_tips passes the
    // first two checks and throws with tv_tips in the message.
    missingId: {
      id = R.id.layout_title;
      TitleLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivitySmsNotificationSettingBinding((ConstraintLayout) rootView, layoutTitle,
          rvSetting, tvTips);
    }
    // getResourceName maps id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
