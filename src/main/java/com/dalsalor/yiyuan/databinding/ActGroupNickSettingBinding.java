/*
 * Declares the typed views of act_group_nick_setting (a role list, a nickname field and three text
 * buttons) plus three layout variables with getters and abstract setters. The factories pass
 * R.layout.act_group_nick_setting to ViewDataBinding helpers, which return the concrete binding,
 * using DataBindingUtil's default component when none is given. Values flow in only through the
 * subclass's setters and are read back through the getters here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_group_nick_setting.
 */
public abstract class ActGroupNickSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accountRoleList;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final TextView selectRoleButton;

  /**
   * Typed as Object, so any value is accepted; it stays null until setCanShowRoleInfo is called.
   */
  @Nullable
  protected Object mCanShowRoleInfo;

  /**
   * A boxed Boolean, so null is a third state apart from true and false; it is null until set.
   */
  @Nullable
  protected Boolean mReachMaxLength;

  /**
   * Also a boxed Boolean that stays null until setShowAccountList is called.
   */
  @Nullable
  protected Boolean mShowAccountList;

  /**
   * The five views arrive already located by the subclass; _localFieldCount counts the observables
   * it tracks.
   */
  protected ActGroupNickSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accountRoleList, TextView clearButton, TextView confirmButton, EditText nickNameEdit, TextView selectRoleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoleList = accountRoleList;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.nickNameEdit = nickNameEdit;
    this.selectRoleButton = selectRoleButton;
  }

  /**
   * The subclass decides what storing the value involves, such as whether it triggers a rebind.
   */
  public abstract void setCanShowRoleInfo(@Nullable Object canShowRoleInfo);

  @Nullable
  public Object getCanShowRoleInfo() {
    // Returns whatever was last stored, or null if the setter was never called.
    return mCanShowRoleInfo;
  }

  public abstract void setReachMaxLength(@Nullable Boolean reachMaxLength);

  @Nullable
  public Boolean getReachMaxLength() {
    return mReachMaxLength;
  }

  public abstract void setShowAccountList(@Nullable Boolean showAccountList);

  @Nullable
  public Boolean getShowAccountList() {
    return mShowAccountList;
  }

  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attachment follows attachToRoot during inflation, so the returned root must not be added to
    // the parent again.
    return ViewDataBinding.<ActGroupNickSettingBinding>inflateInternal(inflater, R.layout.act_group_nick_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ActGroupNickSettingBinding>inflateInternal(inflater, R.layout.act_group_nick_setting, null, false, component);
  }

  public static ActGroupNickSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActGroupNickSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of an act_group_nick_setting tree.
    return (ActGroupNickSettingBinding) bind(component, view, R.layout.act_group_nick_setting);
  }
}
