/*
 * Declares the game_info_comment_img data binding: a CardView, a RecyclerView and an ImageView
 * fixed at construction, plus three bindable values, a description string and two flags. The
 * subclass implements the three abstract setters, while the getters read the protected fields
 * directly. A second set of accessors under other names reads the same fields and writes through
 * the same abstract setters. cardviewIvList refers to the same CardView as imgRoot, so either
 * naming reaches one shared state.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/**
 * Base type for the game_info_comment_img data binding: a comment's pictures, one large image or a
 * grid, with the description line.
 */
public abstract class GameInfoCommentImgBinding extends ViewDataBinding {
  @NonNull
  public final CardView imgRoot;
  @NonNull
  public final RecyclerView imgList;
  @NonNull
  public final ImageView imgSingle;
  /** The callers' name for imgRoot: the whole picture block, hidden when there is no picture. */
  @NonNull
  public final CardView cardviewIvList;
  @Bindable
  protected String mDescription;
  @Bindable
  protected boolean mHasImage;
  @Bindable
  protected boolean mContainerVisible;

  protected GameInfoCommentImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imgRoot,
      RecyclerView imgList,
      ImageView imgSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoot = imgRoot;
    // Both fields hold one CardView, so a visibility or layout change made through either is seen
    // through the other.
    this.cardviewIvList = imgRoot;
    this.imgList = imgList;
    this.imgSingle = imgSingle;
  }

  public abstract void setDescription(@Nullable String description);
  public abstract void setHasImage(boolean hasImage);
  public abstract void setContainerVisible(boolean containerVisible);
  @Nullable
  public String getDescription() {
    return mDescription;
  }
  /**
   * Boolean fields start false, so both flags read false until a setter has stored a value.
   */
  public boolean getHasImage() {
    return mHasImage;
  }
  public boolean getContainerVisible() {
    return mContainerVisible;
  }

  // The game page's adapter names the same variables and views oneImg (hasImage), moreImg
  // (containerVisible), imgNumber (description), rvImgList (imgList) and ivOneImg (imgSingle).
  public boolean getOneImg() {
    return mHasImage;
  }
  public void setOneImg(boolean oneImg) {
    // Goes through the abstract setter rather than the field, so whatever the subclass does on a
    // change also happens when the alias is used.
    setHasImage(oneImg);
  }
  public boolean getMoreImg() {
    return mContainerVisible;
  }
  public void setMoreImg(boolean moreImg) {
    setContainerVisible(moreImg);
  }
  @Nullable
  public String getImgNumber() {
    // Null until a description has been set, the same as getDescription.
    return mDescription;
  }
  public void setImgNumber(@Nullable String imgNumber) {
    setDescription(imgNumber);
  }
  @NonNull
  public RecyclerView getRvImgList() {
    return imgList;
  }
  @NonNull
  public ImageView getIvOneImg() {
    return imgSingle;
  }

  @NonNull
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameInfoCommentImgBinding>inflateInternal(inflater, R.layout.game_info_comment_img, root, attachToRoot, component);
  }

  @NonNull
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameInfoCommentImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameInfoCommentImgBinding>inflateInternal(inflater, R.layout.game_info_comment_img, null, false, component);
  }

  public static GameInfoCommentImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameInfoCommentImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameInfoCommentImgBinding)bind(component, view, R.layout.game_info_comment_img);
  }
}
