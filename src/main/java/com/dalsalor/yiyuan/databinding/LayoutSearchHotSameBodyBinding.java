/*
 * Abstract data binding for the hot and same-type search body: it exposes the list and the keyword
 * TextView plus two bindable values, keyword and showHot, whose setters a subclass implements so
 * changes mark dirty bits and rebind. The getters only read the fields back. Both inflate
 * overloads end in inflateInternal with this body layout, the shorter one using DataBindingUtil's
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class LayoutSearchHotSameBodyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotSameList;

  @NonNull
  public final TextView keywordText;

  /**
   * Written by setKeyword; setting the field directly does not trigger a rebind.
   */
  @Bindable
  public String mKeyword;

  @Bindable
  public boolean mShowHot;

  /**
   * The views arrive already cast from the subclass's bindings array.
   */
  public LayoutSearchHotSameBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hotSameList, TextView keywordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSameList = hotSameList;
    this.keywordText = keywordText;
  }

  public abstract void setKeyword(@Nullable String keyword);

  public abstract void setShowHot(boolean showHot);

  @NonNull
  public static LayoutSearchHotSameBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchHotSameBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchHotSameBodyBinding>inflateInternal(inflater, R.layout.layout_search_hot_same_body, root, attachToRoot, component);
  }

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  public boolean getShowHot() {
    return mShowHot;
  }
}
