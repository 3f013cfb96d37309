/*
 * Holds typed references to the views of the item_slide_card_content layout and four bindable
 * values: subtitle, image url, visibility flag and content. The constructor receives views already
 * located by a subclass and keeps them in final fields. The subclass implements the four abstract
 * setters, which write the m-prefixed fields that the getters return. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout, and the two without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemSlideCardContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View viewCentre;

  /**
   * Public and written by the subclass setters; assigning it directly sets no dirty flag, so the
   * views are not refreshed by that alone.
   */
  @Bindable
  public String mSubtitle;

  @Bindable
  public String mImageUrl;

  /**
   * Boxed, so it may be null; the binding logic turns null into false with safeUnbox.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public String mContent;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and each view argument is stored as
   * given, with no null check.
   */
  public ItemSlideCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ConstraintLayout contentLayout, ImageView cover, TextView titleText,
      TextView subtitleText, TextView contentText, View viewCentre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.contentLayout = contentLayout;
    this.cover = cover;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.viewCentre = viewCentre;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * root may be null; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSlideCardContentBinding>inflateInternal(inflater, R.layout.item_slide_card_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it forwards to the overload that passes a null root and attachToRoot
   * false.
   */
  @NonNull
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlideCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSlideCardContentBinding>inflateInternal(inflater, R.layout.item_slide_card_content, null, false, component);
  }
}
