/*
 * Declares the binding for the comment image cell: a required RoundImageView riv and a nullable
 * String item, which subclasses render through the abstract setItem. Every inflate and bind
 * overload resolves to the layout item_game_comment_img. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_comment_img.
 */
public abstract class ItemGameCommentImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView riv;

  /**
   * Written by the subclass's setItem; getItem returns it unchanged, null included.
   */
  @Nullable
  protected String mItem;

  protected ItemGameCommentImgBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView riv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.riv = riv;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater adds the new view to root only when root is non-null and attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommentImgBinding>inflateInternal(inflater, R.layout.item_game_comment_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ItemGameCommentImgBinding>inflateInternal(inflater, R.layout.item_game_comment_img, null, false, component);
  }

  public static ItemGameCommentImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommentImgBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to pick the binding class to build; the result is then cast to this
    // type.
    return (ItemGameCommentImgBinding) bind(component, view, R.layout.item_game_comment_img);
  }
}
