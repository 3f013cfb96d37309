/*
 * Typed binding for item_classify_nav_card_layout. It exposes the click area and the RecyclerView
 * found by id, and keeps the RecommendResultBean whose title the subclass shows. The static
 * inflate overloads inflate the layout, optionally into a parent, while bind attaches to a view
 * inflated elsewhere. Both reach the library with this layout id, and the library builds the
 * concrete subclass. The binding writes nothing into clickArea or recyclerView; callers get them
 * as found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_classify_nav_card_layout.
 */
public abstract class ItemClassifyNavCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last bean passed to setResultBean and is null until then. getResultBean returns it
   * as stored.
   */
  @Nullable
  protected RecommendResultBean mResultBean;

  /**
   * The subclass constructor casts both views and passes them in from its mapped slots 2 and 3.
   */
  protected ItemClassifyNavCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clickArea, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.recyclerView = recyclerView;
  }

  public abstract void setResultBean(@Nullable RecommendResultBean resultBean);

  @Nullable
  public RecommendResultBean getResultBean() {
    return mResultBean;
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyNavCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params until it is added to one.
    return ViewDataBinding.<ItemClassifyNavCardLayoutBinding>inflateInternal(inflater, R.layout.item_classify_nav_card_layout, null, false, component);
  }

  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyNavCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyNavCardLayoutBinding) bind(component, view, R.layout.item_classify_nav_card_layout);
  }
}
