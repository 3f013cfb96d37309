/*
 * Declares the binding type for item_game_welfare_title. It exposes the tvTitle text view and a
 * typed GameWelfareCommunityBean variable, along with inflate and bind factories. The factories
 * without a component substitute DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass R.layout.item_game_welfare_title to ViewDataBinding. The
 * subclass implements setCommunityBean and copies the bean's activity name into tvTitle.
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
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_welfare_title, a title row of the owner welfare list.
 */
public abstract class ItemGameWelfareTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Nullable
  protected GameWelfareCommunityBean mCommunityBean;

  protected ItemGameWelfareTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the bean in mCommunityBean, since getCommunityBean reads only that
   * field.
   */
  public abstract void setCommunityBean(@Nullable GameWelfareCommunityBean communityBean);

  @Nullable
  public GameWelfareCommunityBean getCommunityBean() {
    return mCommunityBean;
  }

  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root view to root. With false, root only lends its layout
    // params.
    return ViewDataBinding.<ItemGameWelfareTitleBinding>inflateInternal(inflater, R.layout.item_game_welfare_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemGameWelfareTitleBinding>inflateInternal(inflater, R.layout.item_game_welfare_title, null, false, component);
  }

  public static ItemGameWelfareTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameWelfareTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_game_welfare_title.
    return (ItemGameWelfareTitleBinding) bind(component, view, R.layout.item_game_welfare_title);
  }
}
