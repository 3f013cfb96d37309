/*
 * Abstract data-binding type for layout_nine_palace_grid_picture that exposes seven child views:
 * two CardViews, two ImageViews, a LinearLayout, a RecyclerView and a TextView. The subclass
 * created by ViewDataBinding maps them and hands them to the protected constructor, which stores
 * each in a final field. Callers get an instance from inflate, which creates a new view tree, or
 * from bind, which wraps one already inflated. Overloads without a component fill in
 * DataBindingUtil's default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/**
 * Base type for the layout_nine_palace_grid_picture data binding: a post's pictures, one large or a grid.
 */
public abstract class LayoutNinePalaceGridPictureBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardArticleImg;
  @NonNull
  public final ImageView ivImgTip;
  @NonNull
  public final ImageView ivSingleImg;
  @NonNull
  public final LinearLayout llImgTip;
  @NonNull
  public final RecyclerView rvArticlePic;
  @NonNull
  public final CardView singleIvCardView;
  @NonNull
  public final TextView tvPicCount;

  /**
   * Views arrive in the order the subclass passes its mapped slots. Each is stored as given, with
   * no null check.
   */
  protected LayoutNinePalaceGridPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardArticleImg,
      ImageView ivImgTip,
      ImageView ivSingleImg,
      LinearLayout llImgTip,
      RecyclerView rvArticlePic,
      CardView singleIvCardView,
      TextView tvPicCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardArticleImg = cardArticleImg;
    this.ivImgTip = ivImgTip;
    this.ivSingleImg = ivSingleImg;
    this.llImgTip = llImgTip;
    this.rvArticlePic = rvArticlePic;
    this.singleIvCardView = singleIvCardView;
    this.tvPicCount = tvPicCount;
  }

  @NonNull
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNinePalaceGridPictureBinding>inflateInternal(inflater, R.layout.layout_nine_palace_grid_picture, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNinePalaceGridPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNinePalaceGridPictureBinding>inflateInternal(inflater, R.layout.layout_nine_palace_grid_picture, null, false, component);
  }

  public static LayoutNinePalaceGridPictureBinding bind(@NonNull View view) {
    // LayoutPersonalBaseGameEvaluateBindingImpl calls this on the root view of its included
    // grid-picture layout to get the nested binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNinePalaceGridPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the data-binding mapper creates for this layout id, cast to this type.
    return (LayoutNinePalaceGridPictureBinding)bind(component, view, R.layout.layout_nine_palace_grid_picture);
  }
}
