/*
 * Declares the data binding for nim_setting_member_item: the avatar view plus two variables, a
 * user info object and a name, whose setters a subclass supplies. The getters return whatever
 * those setters stored, and null until then. Each inflate and bind overload without a component
 * passes the default component from DataBindingUtil. Every path ends in
 * ViewDataBinding.inflateInternal or bind with this layout's ID.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dalsalor.common.view.RoundImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for nim_setting_member_item.
 */
public abstract class NimSettingMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatarImage;

  @Nullable
  protected NimUserInfo mUserInfo;

  @Nullable
  protected String mName;

  protected NimSettingMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  public abstract void setUserInfo(@Nullable NimUserInfo userInfo);

  @Nullable
  public NimUserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: true adds the inflated view to root, while
    // false only takes layout parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimSettingMemberItemBinding>inflateInternal(inflater, R.layout.nim_setting_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no container, the inflated root gets no layout parameters from a parent and is not
    // attached; the caller adds it.
    return ViewDataBinding.<NimSettingMemberItemBinding>inflateInternal(inflater, R.layout.nim_setting_member_item, null, false, component);
  }

  public static NimSettingMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimSettingMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from nim_setting_member_item; the layout ID tells the
    // lookup which binding class to build.
    return (NimSettingMemberItemBinding) bind(component, view, R.layout.nim_setting_member_item);
  }
}
