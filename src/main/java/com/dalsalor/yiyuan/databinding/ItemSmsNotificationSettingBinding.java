/*
 * Binds the item_sms_notification_setting layout, a ConstraintLayout root holding the FrameLayout
 * maskSwitch, the SwitchButton switcher and the TextView tvName. bind looks these up in that
 * order. It either returns a binding with all three or throws a NullPointerException naming the
 * first ID not found. inflate inflates detached, optionally attaches to the parent, then calls
 * bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.yiyuan.R;

public final class ItemSmsNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout maskSwitch;

  @NonNull
  public final SwitchButton switcher;

  @NonNull
  public final TextView tvName;

  public ItemSmsNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout maskSwitch, @NonNull SwitchButton switcher, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.maskSwitch = maskSwitch;
    this.switcher = switcher;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view is the item root, which bind needs; adding it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sms_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block reports the view that was
      // missing. For example, if only switcher is absent, the message names switcher.
      id = R.id.mask_switch;
      FrameLayout maskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (maskSwitch == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchButton switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSmsNotificationSettingBinding((ConstraintLayout) rootView, maskSwitch, switcher,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
