/*
 * Declares a welfare card's two text views and a WelfareContent variable, plus static factories
 * for layout_game_info_new_online_welfare_item. The inflate overloads all end in inflateInternal
 * with that layout id, and the bind overloads end in ViewDataBinding.bind; each returns this
 * abstract type. The concrete subclass decides how setWelfare refreshes tvTitle and tvContent. The
 * getter returns the last stored value, which may be null.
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
import com.dalsalor.yiyuan.bean.details.WelfareContent;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_new_online_welfare_item, one card of the online welfare list.
 */
public abstract class LayoutGameInfoNewOnlineWelfareItemBinding extends ViewDataBinding {
  /**
   * Final, so it always refers to the inflated title view that the subclass writes into.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @Nullable
  protected WelfareContent mWelfare;

  /**
   * Stores the views the subclass found by id; the arguments must come in title, content order.
   */
  protected LayoutGameInfoNewOnlineWelfareItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  /**
   * Implementations store the value and mark it for the next binding pass.
   */
  public abstract void setWelfare(@Nullable WelfareContent welfare);

  @Nullable
  public WelfareContent getWelfare() {
    return mWelfare;
  }

  @NonNull
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoNewOnlineWelfareItemBinding>inflateInternal(inflater, R.layout.layout_game_info_new_online_welfare_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoNewOnlineWelfareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The item view is returned detached, with no parent.
    return ViewDataBinding.<LayoutGameInfoNewOnlineWelfareItemBinding>inflateInternal(inflater, R.layout.layout_game_info_new_online_welfare_item, null, false, component);
  }

  public static LayoutGameInfoNewOnlineWelfareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoNewOnlineWelfareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from this layout.
    return (LayoutGameInfoNewOnlineWelfareItemBinding) bind(component, view, R.layout.layout_game_info_new_online_welfare_item);
  }
}
