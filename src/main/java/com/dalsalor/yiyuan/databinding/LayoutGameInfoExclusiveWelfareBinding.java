/*
 * Typed base for the layout_game_info_exclusive_welfare data binding, exposing two LinearLayouts,
 * a RecyclerView and a TextView, plus a nullable Boolean expanded variable. Inflate and bind
 * overloads resolve a binding component, defaulting to DataBindingUtil.getDefaultComponent(), and
 * let ViewDataBinding build the concrete subclass. That subclass implements setExpanded so each
 * change schedules a rebind that sets moreButton's visibility.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_exclusive_welfare; expanded shows the more button under a clipped list.
 */
public abstract class LayoutGameInfoExclusiveWelfareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOwnerWelfareRoot;

  @NonNull
  public final LinearLayout ownerRoot;

  @NonNull
  public final RecyclerView rvWelfare;

  @NonNull
  public final TextView moreButton;

  /**
   * Null until setExpanded is called; the subclass treats null like false when it binds.
   */
  @Nullable
  protected Boolean mExpanded;

  /**
   * The views arrive in bindings-slot order 1 to 4 from the subclass and are stored as given.
   */
  protected LayoutGameInfoExclusiveWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llOwnerWelfareRoot, LinearLayout ownerRoot, RecyclerView rvWelfare, TextView moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOwnerWelfareRoot = llOwnerWelfareRoot;
    this.ownerRoot = ownerRoot;
    this.rvWelfare = rvWelfare;
    this.moreButton = moreButton;
  }

  /**
   * The subclass stores the value and requests a rebind, so the new value takes effect on the next
   * binding pass rather than at once.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component variant; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and returns the binding it created for the view tree.
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoExclusiveWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, with no parent.
    return ViewDataBinding.<LayoutGameInfoExclusiveWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_exclusive_welfare, null, false, component);
  }

  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoExclusiveWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id on the view, and it is cast to this base
    // type.
    return (LayoutGameInfoExclusiveWelfareBinding) bind(component, view, R.layout.layout_game_info_exclusive_welfare);
  }
}
