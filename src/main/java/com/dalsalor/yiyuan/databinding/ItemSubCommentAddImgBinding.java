/*
 * Holds references to the two views of item_sub_comment_add_img, image and addButton, and three
 * bindable values: a CommentImgAdapter.ImageActionListener item, a selected flag and an image
 * path. The subclass implements the abstract setters for the flag and the path. Inflation goes
 * through ViewDataBinding.inflateInternal with this layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter;
import com.norteria.yiyuan.R;

public abstract class ItemSubCommentAddImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView addButton;

  @Bindable
  public CommentImgAdapter.ImageActionListener mItem;

  /**
   * Boxed, so null is a possible value distinct from false.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public String mImagePath;

  /**
   * Both views are stored as passed, with no null check, after the superclass receives the
   * component, root and local field count.
   */
  public ItemSubCommentAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView image, ImageView addButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.addButton = addButton;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setImagePath(@Nullable String imagePath);

  /**
   * Delegates with DataBindingUtil's default component; root may be null.
   */
  @NonNull
  public static ItemSubCommentAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload that names the layout; attachToRoot decides whether the view is added to
   * root.
   */
  @Deprecated
  @NonNull
  public static ItemSubCommentAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubCommentAddImgBinding>inflateInternal(inflater, R.layout.item_sub_comment_add_img, root, attachToRoot, component);
  }
}
