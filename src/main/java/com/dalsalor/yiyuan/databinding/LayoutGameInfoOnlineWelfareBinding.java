/*
 * Declares the welfare section's views with two Boolean variables, expanded and
 * onlineWelfareVisible, and the static inflate and bind factories for
 * layout_game_info_online_welfare. The views are the root LinearLayout, the description and more
 * text views, a height-limited RecyclerView for the welfare content and a plain RecyclerView for
 * the online welfare list. The constructor fills the five view fields once, in the order the
 * subclass passes them. Both setters are abstract, so how each value reaches the views is left to
 * the concrete class. The getters return the stored Boolean, which may be null as well as true or
 * false.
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
import com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView;
import com.norteria.yiyuan.R;

/**
 * Base binding for layout_game_info_online_welfare: the welfare text rows or the online welfare cards; expanded shows the more button.
 */
public abstract class LayoutGameInfoOnlineWelfareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout welfareRoot;

  @NonNull
  public final TextView welfareDesc;

  @NonNull
  public final TextView welfareMore;

  /**
   * Typed as HeightLimitRecyclerView rather than RecyclerView, so the subclass must pass a view of
   * that class.
   */
  @NonNull
  public final HeightLimitRecyclerView rvWelfareContent;

  @NonNull
  public final RecyclerView onlineWelfareRecycler;

  /**
   * A boxed Boolean, so null is a third state distinct from false, and unboxing a null from
   * getExpanded() throws NullPointerException.
   */
  @Nullable
  protected Boolean mExpanded;

  @Nullable
  protected Boolean mOnlineWelfareVisible;

  /**
   * The arguments are stored by position; swapping two of the same type, such as welfareDesc and
   * welfareMore, would compile but map the wrong views.
   */
  protected LayoutGameInfoOnlineWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout welfareRoot, TextView welfareDesc, TextView welfareMore, HeightLimitRecyclerView rvWelfareContent, RecyclerView onlineWelfareRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welfareRoot = welfareRoot;
    this.welfareDesc = welfareDesc;
    this.welfareMore = welfareMore;
    this.rvWelfareContent = rvWelfareContent;
    this.onlineWelfareRecycler = onlineWelfareRecycler;
  }

  /**
   * Implementations receive the value; this class itself updates no view.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setOnlineWelfareVisible(@Nullable Boolean onlineWelfareVisible);

  @Nullable
  public Boolean getOnlineWelfareVisible() {
    return mOnlineWelfareVisible;
  }

  @NonNull
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameInfoOnlineWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_online_welfare, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoOnlineWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a view with no parent.
    return ViewDataBinding.<LayoutGameInfoOnlineWelfareBinding>inflateInternal(inflater, R.layout.layout_game_info_online_welfare, null, false, component);
  }

  public static LayoutGameInfoOnlineWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoOnlineWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (LayoutGameInfoOnlineWelfareBinding) bind(component, view, R.layout.layout_game_info_online_welfare);
  }
}
