/*
 * Typed base for the layout_game_info_comment_img_item data binding, exposing an ImageView and a
 * TextView, with no variables. Each inflate or bind overload resolves a binding component,
 * defaulting to DataBindingUtil.getDefaultComponent(). ViewDataBinding then inflates or locates
 * the layout by id and builds the concrete subclass, which supplies both views.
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
 * Base binding for layout_game_info_comment_img_item, one picture of a comment.
 */
public abstract class LayoutGameInfoCommentImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCount;

  /**
   * ivImg and tvCount come from the subclass's bindings slots 1 and 2 and are stored as given.
   */
  protected LayoutGameInfoCommentImgItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvCount = tvCount;
  }

  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for the new view
    // tree.
    return ViewDataBinding.<LayoutGameInfoCommentImgItemBinding>inflateInternal(inflater, R.layout.layout_game_info_comment_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameInfoCommentImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, with no parent.
    return ViewDataBinding.<LayoutGameInfoCommentImgItemBinding>inflateInternal(inflater, R.layout.layout_game_info_comment_img_item, null, false, component);
  }

  public static LayoutGameInfoCommentImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGameInfoCommentImgItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this layout id on the view, and it is cast to this base
    // type.
    return (LayoutGameInfoCommentImgItemBinding) bind(component, view, R.layout.layout_game_info_comment_img_item);
  }
}
