/*
 * Gives typed access to a comment row on a personal page: a card container, a divider, the nested
 * binding of the game-evaluation layout, and the nine-picture include kept as a plain view. All
 * inflate and bind overloads go to the library with item_personal_comment, using the default
 * component when none is passed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_comment.
 */
public abstract class ItemPersonalCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final View dividerView;

  /**
   * This binding has its own flags and pass; changes to it run through that pass, not through this
   * row binding's.
   */
  @NonNull
  public final LayoutPersonalBaseGameEvaluateBinding includeGameLayout;

  /**
   * Only the root view of this include is reachable here, so its children have no typed fields on
   * this binding.
   */
  @NonNull
  public final View includeNinePic;

  /**
   * Called by the concrete binding after mapping, with the game-evaluation include already turned
   * into its binding.
   */
  protected ItemPersonalCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cardContainer, View dividerView, LayoutPersonalBaseGameEvaluateBinding includeGameLayout, View includeNinePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.dividerView = dividerView;
    this.includeGameLayout = includeGameLayout;
    this.includeNinePic = includeNinePic;
  }

  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_personal_comment through the library with the given component; attachToRoot
    // decides whether the row joins root immediately.
    return ViewDataBinding.<ItemPersonalCommentBinding>inflateInternal(inflater, R.layout.item_personal_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCommentBinding>inflateInternal(inflater, R.layout.item_personal_comment, null, false, component);
  }

  public static ItemPersonalCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_personal_comment layout, and the cast relies
    // on that.
    return (ItemPersonalCommentBinding) bind(component, view, R.layout.item_personal_comment);
  }
}
