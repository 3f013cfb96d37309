/*
 * Gives typed access to the views of the dialog_cloud_welfare_time layout: an icon, a close image,
 * a title, and a time row split into separate hour, minute and second texts. No bindable data is
 * declared, so whoever shows the dialog fills each of the three time fields itself.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogCloudWelfareTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView titleText;

  /**
   * Hands the first three arguments to ViewDataBinding and stores the seven views. hourText,
   * minuteText and secondText share a type, so their order in the call decides which field shows
   * which unit.
   */
  public DialogCloudWelfareTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ImageView closeImage, LinearLayout timeLayout,
      TextView hourText, TextView minuteText, TextView secondText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.timeLayout = timeLayout;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudWelfareTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root is returned unattached.
    return ViewDataBinding.<DialogCloudWelfareTimeBinding>inflateInternal(inflater, R.layout.dialog_cloud_welfare_time, null, false, component);
  }
}
