/*
 * Declares the data-binding class for the item_slide_card_content_single layout. It holds typed
 * view fields, four bindable variables kept in m-prefixed fields, and abstract setters for them
 * that ItemSlideCardContentSingleBindingImpl fills in. bind attaches a binding to an already
 * inflated view through DataBindingUtil, using the default binding component unless one is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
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

public abstract class ItemSlideCardContentSingleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final View centreView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public String mImageUrl;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public Boolean mLocked;

  /**
   * Parameters arrive as cardView, contentLayout, imageView, titleView, subtitleView, infoView,
   * centreView, not in field order. The subclass passes its binding slots in this sequence, so
   * both must change together.
   */
  public ItemSlideCardContentSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout contentLayout, ImageView imageView,
      TextView titleView, TextView subtitleView, TextView infoView, View centreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.infoView = infoView;
    this.centreView = centreView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setLocked(@Nullable Boolean locked);

  /**
   * Uses the default component from DataBindingUtil, which is null when none has been set.
   */
  public static ItemSlideCardContentSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlideCardContentSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSlideCardContentSingleBinding)bind(component, view, R.layout.item_slide_card_content_single);
  }
}
