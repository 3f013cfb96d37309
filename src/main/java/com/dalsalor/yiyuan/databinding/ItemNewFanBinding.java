/*
 * Holds the views of the item_new_fan layout and the message result shown in them. The inflate and
 * bind factories build an instance through the data binding library, which picks the concrete
 * subclass from the layout id. A subclass implements setItem, and getItem returns whatever was
 * last stored in mItem.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.norteria.yiyuan.R;

/** The fields of the item_new_fan layout; ItemNewFanBindingImpl binds them. */
public abstract class ItemNewFanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llFan;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView avatarImage;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final android.widget.TextView followButton;

  @NonNull
  public final android.widget.TextView profileText;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * Null until setItem stores a result; getItem hands it back unchanged.
   */
  @Nullable
  protected MessageBean.Data.Page.Result mItem;

  public abstract void setItem(@Nullable MessageBean.Data.Page.Result item);

  @Nullable
  public MessageBean.Data.Page.Result getItem() {
    return mItem;
  }

  /**
   * Receives the views the subclass has looked up in the inflated layout; each reference is stored
   * once and never reassigned, so the fields stay fixed for the life of the binding.
   */
  protected ItemNewFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llFan,
      com.dalsalor.common.view.RoundImageView avatarImage,
      android.widget.TextView nicknameText,
      android.widget.TextView followButton,
      android.widget.TextView profileText,
      android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFan = llFan;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.followButton = followButton;
    this.profileText = profileText;
    this.tvTip = tvTip;
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params but the row is not
   * added to it, which is how list adapters inflate rows.
   */
  @NonNull
  public static ItemNewFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemNewFanBinding>inflateInternal(inflater, R.layout.item_new_fan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, no container layout params are applied to the root.
   */
  @NonNull
  public static ItemNewFanBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemNewFanBinding>inflateInternal(inflater, R.layout.item_new_fan, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_new_fan layout; the default binding component is
   * used.
   */
  public static ItemNewFanBinding bind(@NonNull View view) {
    return (ItemNewFanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_new_fan);
  }
}
