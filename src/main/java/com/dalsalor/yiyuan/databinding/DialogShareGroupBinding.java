/*
 * Gives typed access to the dialog_share_group layout. It holds its views and three string
 * variables: avatar URL, name and subtitle. The subclass passes the views through the protected
 * constructor and implements the setters. The getters return the protected fields those setters
 * fill. The inflate and bind overloads all resolve a component and delegate to ViewDataBinding
 * with R.layout.dialog_share_group.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import com.dalsalor.common.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_share_group.
 */
public abstract class DialogShareGroupBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSplit;

  /**
   * Stores the string given to setAvatarUrl. It is null until that setter runs.
   */
  @Nullable
  protected String mAvatarUrl;

  @Nullable
  protected String mName;

  @Nullable
  protected String mSubtitle;

  /**
   * Arguments are assigned by name to the matching final fields, so callers must follow this
   * parameter order.
   */
  protected DialogShareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView avatar, View line, TextView no, TextView ok, TextView tvGroupName, TextView role, TextView tvTitle, View viewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.line = line;
    this.no = no;
    this.ok = ok;
    this.tvGroupName = tvGroupName;
    this.role = role;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
  }

  /**
   * Each of the three setters is abstract. The generated subclass stores the value and triggers
   * the rebind.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static DialogShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. The binding is returned either way.
    return ViewDataBinding.<DialogShareGroupBinding>inflateInternal(inflater, R.layout.dialog_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent. The caller adds the root view to a container if needed.
    return ViewDataBinding.<DialogShareGroupBinding>inflateInternal(inflater, R.layout.dialog_share_group, null, false, component);
  }

  public static DialogShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument comes first here, as the library's protected bind requires.
    return (DialogShareGroupBinding) bind(component, view, R.layout.dialog_share_group);
  }
}
