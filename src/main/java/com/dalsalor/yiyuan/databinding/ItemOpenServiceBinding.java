/*
 * Declares the view fields and the bound OpenData for the item_open_service layout. A subclass
 * passes in the views through the constructor and implements setOpenData. The static inflate
 * methods build the concrete binding from the layout resource.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.norteria.yiyuan.R;

public abstract class ItemOpenServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView server;

  @NonNull
  public final TextView timeText;

  @Bindable
  public OpenData mOpenData;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass the five
   * views in exactly this parameter order.
   */
  public ItemOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayText, ImageView icon, ConstraintLayout root, TextView server, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.icon = icon;
    this.root = root;
    this.server = server;
    this.timeText = timeText;
  }

  public abstract void setOpenData(@Nullable OpenData openData);

  /**
   * Returns the value last stored in mOpenData, or null if nothing has been stored.
   */
  @Nullable
  public OpenData getOpenData() {
    return mOpenData;
  }

  @NonNull
  public static ItemOpenServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpenServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_open_service and returns its binding typed as this
    // class. attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ItemOpenServiceBinding>inflateInternal(inflater, R.layout.item_open_service, root, attachToRoot, component);
  }
}
