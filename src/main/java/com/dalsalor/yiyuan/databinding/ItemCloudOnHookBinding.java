/*
 * Holds the views of one cloud device entry and the values bound to it, and creates itself from
 * the item_cloud_on_hook layout. Both inflate methods end in ViewDataBinding.inflateInternal with
 * that layout id, and the three-argument form fills in the default binding component. Bound values
 * are read through plain getters that return the stored fields and written through abstract
 * setters that a concrete subclass implements. The base class therefore only stores and exposes
 * the values, and it leaves applying them to the views to the subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.norteria.yiyuan.R;

public abstract class ItemCloudOnHookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGroupBg;

  @NonNull
  public final android.widget.LinearLayout llChangeGame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGameList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvIndicator;

  @NonNull
  public final android.view.View selectionBar;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout extraRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView osText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View shadow;

  @NonNull
  public final RecyclerView subList;

  /**
   * mOnHook is a primitive and starts false, while mDevice, mChecked and mIsFree are references
   * that stay null until something stores a value in them.
   */
  @Bindable
  public boolean mOnHook;

  @Bindable
  public DeviceBean mDevice;

  @Bindable
  public Boolean mChecked;

  public ItemCloudOnHookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout contentLayout, ConstraintLayout innerLayout, ImageView statusIcon,
      ImageView avatar, ImageView vipIcon, ImageView lockIcon, ImageView arrowIcon,
      LinearLayout actionRow, LinearLayout infoRow, LinearLayout detailRow,
      LinearLayout footerRow, LinearLayout headerRow, RecyclerView listView,
      RecyclerView subList, LinearLayout extraRow, TextView nameText,
      TextView modelText, TextView brandText, TextView statusText,
      TextView timeText, TextView sizeText, TextView versionText, TextView osText,
      TextView ipText, TextView macText, TextView remarkText, TextView countText,
      TextView typeText, TextView dateText, TextView levelText, TextView scoreText,
      View divider, View shadow, View selectionBar, android.widget.ImageView ivGroupBg, android.widget.LinearLayout llChangeGame, androidx.recyclerview.widget.RecyclerView rvGameList, androidx.recyclerview.widget.RecyclerView rvIndicator) {
    // Each passed view is stored in its field, but the parameter order differs from the field
    // order. If a caller swaps two views of the same type, the wrong widgets are bound and no
    // error is raised, because the compiler cannot tell them apart.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroupBg = ivGroupBg;
    this.llChangeGame = llChangeGame;
    this.rvGameList = rvGameList;
    this.rvIndicator = rvIndicator;
    this.card = card;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
    this.statusIcon = statusIcon;
    this.avatar = avatar;
    this.vipIcon = vipIcon;
    this.lockIcon = lockIcon;
    this.arrowIcon = arrowIcon;
    this.actionRow = actionRow;
    this.infoRow = infoRow;
    this.detailRow = detailRow;
    this.footerRow = footerRow;
    this.headerRow = headerRow;
    this.listView = listView;
    this.subList = subList;
    this.extraRow = extraRow;
    this.nameText = nameText;
    this.modelText = modelText;
    this.brandText = brandText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.sizeText = sizeText;
    this.versionText = versionText;
    this.osText = osText;
    this.ipText = ipText;
    this.macText = macText;
    this.remarkText = remarkText;
    this.countText = countText;
    this.typeText = typeText;
    this.dateText = dateText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.divider = divider;
    this.shadow = shadow;
    // viewBottom has no parameter of its own and takes the selectionBar argument, so viewBottom
    // and selectionBar point to the same view object. A change made through either field shows on
    // that one view.
    this.viewBottom = selectionBar;
    this.selectionBar = selectionBar;
  }

  @NonNull
  public static ItemCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null unless one was installed with setDefaultComponent.
    return inflate(inflater, group, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_cloud_on_hook under group, attaching the root only when
    // attachToRoot is true, and returns the generated binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_on_hook, group, attachToRoot, component);
  }

  /**
   * mIsFree is declared after the inflate methods but is a bound value like the other three. As a
   * boxed Boolean it may be null, so callers of getIsFree must check for null before unboxing.
   */
  @Bindable
  public Boolean mIsFree;

  /**
   * Returns the field as it stands and reads no view state, so the result is whatever was last
   * stored in mOnHook, or false if nothing was.
   */
  public boolean getOnHook() {
    return mOnHook;
  }

  @Nullable
  public DeviceBean getDevice() {
    return mDevice;
  }

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @Nullable
  public Boolean getIsFree() {
    return mIsFree;
  }

  /**
   * This setter is abstract, so each concrete subclass decides how the value is stored and
   * applied. Null is accepted.
   */
  public abstract void setIsFree(@Nullable Boolean isFree);

  public abstract void setOnHook(boolean onHook);

  public abstract void setDevice(@Nullable DeviceBean device);

  public abstract void setChecked(@Nullable Boolean checked);
}
