/*
 * Abstract data-binding class for the load-more footer item: it exposes a LinearLayout named root,
 * a ProgressBar and a bindable loading flag. NimFetchMoreItemBindingImpl implements setLoading and
 * turns the flag into the LinearLayout's visibility. The inflate overloads defer to
 * ViewDataBinding.inflateInternal with the nim_fetch_more_item layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class NimFetchMoreItemBinding extends ViewDataBinding {
  /**
   * Despite its name this is a child LinearLayout, not the top-level FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public boolean mLoading;

  public NimFetchMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.progressBar = progressBar;
  }

  /**
   * NimFetchMoreItemBindingImpl stores the flag, marks it dirty, notifies observers and schedules
   * a rebind.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimFetchMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NimFetchMoreItemBinding>inflateInternal(inflater, R.layout.nim_fetch_more_item, parent, attachToParent, component);
  }
}
