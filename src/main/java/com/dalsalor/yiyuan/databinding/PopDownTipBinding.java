/*
 * Abstract binding for the pop_down_tip layout, holding its tip text and triangle view. Its
 * inflate methods pass the caller's parent and attach choice through to data binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class PopDownTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipText;

  @NonNull
  public final View triangleView;

  public PopDownTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText, View triangleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.triangleView = triangleView;
  }

  @NonNull
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and passes root and attachToRoot on
    // unchanged. A null root with attachToRoot false leaves the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDownTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopDownTipBinding>inflateInternal(inflater, R.layout.pop_down_tip, root, attachToRoot, component);
  }
}
