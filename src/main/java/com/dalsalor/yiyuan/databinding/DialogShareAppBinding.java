/*
 * Abstract data-binding holder for the dialog_share_app layout. It keeps final references to six
 * views and two bindable strings, and leaves the setters for those strings to a subclass. The
 * static inflate overloads inflate the layout unattached through a binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogShareAppBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleLabel;

  @Bindable
  public String shareContent;

  @Bindable
  public String shareTitle;

  public DialogShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout clickArea, ImageView closeIcon, ImageView shareIcon,
      TextView contentView, TextView titleLabel) {
    // _localFieldCount tells the base class how many observable fields to track; each subclass
    // passes its own count.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.clickArea = clickArea;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.contentView = contentView;
    this.titleLabel = titleLabel;
  }

  public abstract void setContent(@Nullable String shareContent);

  public abstract void setShareTitle(@Nullable String shareTitle);

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component was registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached; inflateInternal resolves the
    // concrete binding class for this layout id.
    return ViewDataBinding.<DialogShareAppBinding>inflateInternal(inflater, R.layout.dialog_share_app, null, false, component);
  }
}
