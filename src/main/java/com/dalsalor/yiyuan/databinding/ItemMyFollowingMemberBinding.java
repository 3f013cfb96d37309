/*
 * Declares the resolved views of the followed-member item, a check box, an avatar, a title list
 * and two text views, with no bindable variables. A subclass supplies the binding logic, and the
 * static inflate methods create it from the item_my_following_member layout through the data
 * binding library.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norteria.yiyuan.R;

public abstract class ItemMyFollowingMemberBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final UserTitleRecycleView personalTitleList;

  @NonNull
  public final TextView membersDesc;

  @NonNull
  public final TextView nickname;

  /**
   * Views arrive already located; their order must match the casts in the subclass constructor.
   */
  public ItemMyFollowingMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ShapeableImageView ivUserIcon,
      UserTitleRecycleView personalTitleList, TextView membersDesc, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivUserIcon = ivUserIcon;
    this.personalTitleList = personalTitleList;
    this.membersDesc = membersDesc;
    this.nickname = nickname;
  }

  @NonNull
  public static ItemMyFollowingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyFollowingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal producing the binding mapped to this layout.
    return (ItemMyFollowingMemberBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_my_following_member, root, attachToRoot, bindingComponent);
  }
}
