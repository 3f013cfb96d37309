/*
 * Declares the view holder for a bottom section: a title, a go-to-pager icon and text, and a
 * HorizontalScrollRecyclerView type list, plus a bindable title string. The static inflate methods
 * resolve R.layout.layout_discover_bottom_item through inflateInternal. Afterwards callers set the
 * title, which the subclass writes into titleText.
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

import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverBottomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goToPagerIcon;

  @NonNull
  public final HorizontalScrollRecyclerView typeList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView goToPagerText;

  /**
   * Last value given to setTitle, and null until then; getTitle returns it unchanged.
   */
  @Bindable
  public String mTitle;

  /**
   * Parameter order must match the slots the subclass reads: icon from slot 2, list from 4,
   * titleText from 1 and goToPagerText from 3.
   */
  public LayoutDiscoverBottomItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goToPagerIcon, HorizontalScrollRecyclerView typeList,
      TextView titleText, TextView goToPagerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToPagerIcon = goToPagerIcon;
    this.typeList = typeList;
    this.titleText = titleText;
    this.goToPagerText = goToPagerText;
  }

  /**
   * Implementations store the title, mark the binding dirty and request a rebind; null is
   * accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LayoutDiscoverBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscoverBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed to inflateInternal together with root and attachToRoot.
    return ViewDataBinding.<LayoutDiscoverBottomItemBinding>inflateInternal(inflater, R.layout.layout_discover_bottom_item, root, attachToRoot, component);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
