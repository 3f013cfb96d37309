/*
 * Declares the data-binding type for item_recommend_active_card, holding the card's image and
 * title views. The static overloads inflate the layout or bind an existing view through
 * ViewDataBinding, using either the default component from DataBindingUtil or one the caller
 * passes, and return the subclass created for this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_recommend_active_card.
 */
public abstract class ItemRecommendActiveCardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views, so it is not reassigned later.
   */
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  /**
   * The subclass passes the image and title in the same order as its slots 1 and 2.
   */
  protected ItemRecommendActiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardImage, TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload with the default component; attachToRoot true needs a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that inflateInternal builds.
    return ViewDataBinding.<ItemRecommendActiveCardBinding>inflateInternal(inflater, R.layout.item_recommend_active_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendActiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<ItemRecommendActiveCardBinding>inflateInternal(inflater, R.layout.item_recommend_active_card, null, false, component);
  }

  public static ItemRecommendActiveCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendActiveCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from item_recommend_active_card, or the cast fails.
    return (ItemRecommendActiveCardBinding) bind(component, view, R.layout.item_recommend_active_card);
  }
}
