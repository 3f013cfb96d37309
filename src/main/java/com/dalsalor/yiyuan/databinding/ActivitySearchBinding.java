/*
 * Base class for the search layout's data binding. It holds the views that have ids, a nested
 * binding for the included recommendation layout, and the bindable searching flag. A subclass
 * supplies these through the constructor after mapping the inflated tree. The static inflate
 * methods inflate activity_search through ViewDataBinding.inflateInternal with the default
 * component, which returns the concrete subclass with these fields filled.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.norteria.yiyuan.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView del;

  /**
   * Binding of the included layout rather than a plain View; it is observed as local field 0 by
   * the subclass.
   */
  @NonNull
  public final LayoutSearchRecommSameTypeGameBinding recommendView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MarqueeView mv;

  /**
   * Written by the subclass's setSearching, which is reached through setVariable id 124.
   */
  @Bindable
  public boolean mSearching;

  @NonNull
  public final EditText search;

  @NonNull
  public final FragmentContainerView showp;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for
   * recommendView.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView del, LayoutSearchRecommSameTypeGameBinding recommendView, ImageView ivBack,
      LinearLayout llRoot, MarqueeView mv, EditText search, FragmentContainerView showp,
      SmartRefreshLayout smartRefresh, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.del = del;
    this.recommendView = recommendView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.mv = mv;
    this.search = search;
    this.showp = showp;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null, in which case no custom binding adapters component is
    // used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to any parent here (null parent, attach false).
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }
}
