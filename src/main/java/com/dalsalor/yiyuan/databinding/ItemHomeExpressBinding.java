/*
 * Holds the views of one home express card and the subject bound to it. Unlike the other item
 * bindings, its inflate methods take no parent or attach flag. Both paths end in a call with a
 * null parent and attachToRoot set to false, so the caller must add the returned root view to its
 * own container.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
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

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.norteria.yiyuan.R;

public abstract class ItemHomeExpressBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public RecommendResultBean.CardSubjectListBean mSubject;

  public ItemHomeExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout contentLayout, ImageView coverImage,
      TextView titleText, TextView subtitleText, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shadow = shadow;
  }

  @NonNull
  public static ItemHomeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the layout_ attributes on the root of item_home_express are not
    // turned into layout parameters here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_express, null, false, component);
  }

  public abstract void setSubject(@Nullable RecommendResultBean.CardSubjectListBean subject);
}
