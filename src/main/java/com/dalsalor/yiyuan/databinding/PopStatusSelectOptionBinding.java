/*
 * Base binding for an option row that holds a title text view, a detail text view and one bindable
 * selected flag. Callers inflate it and then call setSelected, which the subclass implements. Both
 * inflate overloads build the row with no parent view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class PopStatusSelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @Bindable
  public boolean mSelected;

  @NonNull
  public final TextView titleText;

  public PopStatusSelectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.titleText = titleText;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopStatusSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives back a root that has no parent and no layout
    // params taken from one.
    return ViewDataBinding.<PopStatusSelectOptionBinding>inflateInternal(inflater, R.layout.pop_status_select_option, null, false, component);
  }
}
