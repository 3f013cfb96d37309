/*
 * Declares the abstract binding for the item_comment_add_img layout. It exposes the layout's add,
 * delete and image ImageViews as fields set once in the constructor, plus a nullable Boolean
 * deleteVisible variable. Static factories inflate the layout or wrap an existing view. The
 * concrete subclass maps the views and turns setDeleteVisible into visibility changes on the next
 * binding pass. getDeleteVisible returns the stored Boolean, which stays null until a value is
 * set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_comment_add_img.
 */
public abstract class ItemCommentAddImgBinding extends ViewDataBinding {
  /**
   * Final and non-null by contract; the subclass passes it from slot 1 of its view map.
   */
  @NonNull
  public final ImageView ivAdd;

  /**
   * Slot 2; its visibility follows deleteVisible.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Slot 3; the binding pass never touches this view.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * Boxed so that it can be null; the subclass unboxes null to false.
   */
  @Nullable
  protected Boolean mDeleteVisible;

  protected ItemCommentAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, ImageView ivDelete, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  public abstract void setDeleteVisible(@Nullable Boolean deleteVisible);

  @Nullable
  public Boolean getDeleteVisible() {
    return mDeleteVisible;
  }

  @NonNull
  public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default DataBindingComponent and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_comment_add_img and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<ItemCommentAddImgBinding>inflateInternal(inflater, R.layout.item_comment_add_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentAddImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the cell is returned detached.
    return ViewDataBinding.<ItemCommentAddImgBinding>inflateInternal(inflater, R.layout.item_comment_add_img, null, false, component);
  }

  public static ItemCommentAddImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentAddImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_comment_add_img.
    return (ItemCommentAddImgBinding) bind(component, view, R.layout.item_comment_add_img);
  }
}
