/*
 * Binds a Voucher to a voucher detail layout that combines a DownloadButton, a LightGameView
 * entry, a TitleLayout, and text and image views. Its inflate methods take no parent. The
 * one-argument form forwards the default binding component. The two-argument form inflates
 * R.layout.item_voucherdetail with a null root and attachToRoot false, so the caller must add the
 * returned root view to a container itself. Data enters through the abstract setVoucher.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.voucher.Voucher;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

public abstract class ItemVoucherdetailBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton download;

  @NonNull
  public final LightGameView gameinfoEntryGame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView validityText;

  /**
   * The layout expressions read this voucher. setVoucher is the declared way to supply it, and it
   * accepts null.
   */
  @Bindable
  public Voucher mVoucher;

  /**
   * This is a boxed Integer, so it can hold null. This class declares no setter or getter for it.
   */
  @Bindable
  public Integer mVoucherId;

  public ItemVoucherdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton download, LightGameView gameinfoEntryGame, TextView nameText,
      RelativeLayout contentLayout, ImageView iconImage, LinearLayout headerLayout,
      LinearLayout bottomLayout, TitleLayout titleLayout, TextView amountText,
      TextView validityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.gameinfoEntryGame = gameinfoEntryGame;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.amountText = amountText;
    this.validityText = validityText;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  @NonNull
  public static ItemVoucherdetailBinding inflate(@NonNull final LayoutInflater inflater) {
    // The default component is passed through unchanged, and it is null if none was registered.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherdetailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Because root is null, the inflater creates no layout parameters from the layout's root
    // attributes. The container that later adds the view decides its size, for example through its
    // default layout parameters.
    return ViewDataBinding.<ItemVoucherdetailBinding>inflateInternal(inflater, R.layout.item_voucherdetail, null, false, component);
  }
}
