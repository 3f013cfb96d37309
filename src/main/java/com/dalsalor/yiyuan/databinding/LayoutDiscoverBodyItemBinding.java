/*
 * Declares the view holder for a discover-body section: a title text, a go-to-pager icon and text,
 * and a RightSlipRecyclerView game list, plus a bindable title string. Callers inflate it through
 * the static methods, which resolve R.layout.layout_discover_body_item. They then set the title,
 * which the subclass writes into titleText.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverBodyItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goToPagerIcon;

  @NonNull
  public final RightSlipRecyclerView gameList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView goToPagerText;

  /**
   * Last value passed to setTitle, and null until then; getTitle returns it.
   */
  @Bindable
  public String mTitle;

  /**
   * Views are stored as given; the subclass's slot casts decide which inflated view lands in each
   * parameter.
   */
  public LayoutDiscoverBodyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goToPagerIcon, RightSlipRecyclerView gameList,
      TextView titleText, TextView goToPagerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToPagerIcon = goToPagerIcon;
    this.gameList = gameList;
    this.titleText = titleText;
    this.goToPagerText = goToPagerText;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LayoutDiscoverBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscoverBodyItemBinding>inflateInternal(inflater, R.layout.layout_discover_body_item, root, attachToRoot, component);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
