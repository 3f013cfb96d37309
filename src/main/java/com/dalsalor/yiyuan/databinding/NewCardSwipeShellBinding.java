/*
 * Declares the image and RecyclerView fields and the RecommendResultBean variable for
 * new_card_swipe_shell, plus static inflate and bind entry points. Overloads without a component
 * use DataBindingUtil's default component and forward to the deprecated variants, which pass
 * R.layout.new_card_swipe_shell to ViewDataBinding. The generated subclass supplies the views
 * through the constructor and implements setBean. getBean returns whatever was last set, or null
 * if nothing has been set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for new_card_swipe_shell.
 */
public abstract class NewCardSwipeShellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newCardGameIv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by setBean; the shown subclass reads only the title from it.
   */
  @Nullable
  protected RecommendResultBean mBean;

  protected NewCardSwipeShellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newCardGameIv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newCardGameIv = newCardGameIv;
    this.recyclerView = recyclerView;
  }

  public abstract void setBean(@Nullable RecommendResultBean bean);

  @Nullable
  public RecommendResultBean getBean() {
    return mBean;
  }

  @NonNull
  public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated shell is also added to root, but the return value is
    // the binding either way.
    return ViewDataBinding.<NewCardSwipeShellBinding>inflateInternal(inflater, R.layout.new_card_swipe_shell, root, attachToRoot, component);
  }

  @NonNull
  public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewCardSwipeShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<NewCardSwipeShellBinding>inflateInternal(inflater, R.layout.new_card_swipe_shell, null, false, component);
  }

  public static NewCardSwipeShellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCardSwipeShellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from new_card_swipe_shell, so that ViewDataBinding's lookup
    // by that layout id yields this type.
    return (NewCardSwipeShellBinding) bind(component, view, R.layout.new_card_swipe_shell);
  }
}
