/*
 * Base binding for a search result item layout. It keeps fifteen views as final fields, including
 * cover and icon images, text views, a download button, a light game view and an order layout,
 * plus one bindable SearchBean. Callers inflate it with a parent and an attach flag. setSearchBean
 * is left for a subclass to implement, and getSearchBean returns the field as it stands.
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

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Typed as a plain View, so a view of any class can fill this slot.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LightGameView gameView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tagText;

  /**
   * May be null, as the getter's annotation states, so callers of getSearchBean must handle that
   * case.
   */
  @Bindable
  public SearchBean mSearchBean;

  /**
   * Stores each view in the order the parameters arrive. A subclass must pass them in exactly this
   * order, because several share a type: three image views, two linear layouts and four text
   * views. Swapping two of the same type still compiles.
   */
  public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderLayout orderLayout, DownloadButton downloadButton, CardView cardView, ImageView iconImage,
      ImageView coverImage, ImageView tipIcon, LinearLayout contentLayout, LinearLayout tagLayout,
      TextView titleText, ConstraintLayout infoLayout, View divider, LightGameView gameView,
      TextView nameText, TextView sizeText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderLayout = orderLayout;
    this.downloadButton = downloadButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.coverImage = coverImage;
    this.tipIcon = tipIcon;
    this.contentLayout = contentLayout;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.divider = divider;
    this.gameView = gameView;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.tagText = tagText;
  }

  public abstract void setSearchBean(@Nullable SearchBean searchBean);

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new item is not added to
    // it, which is the usual setting for list rows.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

  @Nullable
  public SearchBean getSearchBean() {
    return mSearchBean;
  }
}
