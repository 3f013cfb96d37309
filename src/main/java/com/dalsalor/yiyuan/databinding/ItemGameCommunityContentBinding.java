/*
 * Declares the binding for a community post's content block. It holds four required views, two
 * RecyclerViews and two ImageViews, and six variables, each with an abstract setter for the
 * subclass and a plain getter. Four variables are typed Object and two Boolean, and the getters
 * return whatever the setters stored, null included. Every inflate and bind overload resolves to
 * item_game_community_content; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_game_community_content.
 */
public abstract class ItemGameCommunityContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardviewIvList;

  @NonNull
  public final ImageView includeArticlePic;

  @NonNull
  public final ImageView ivSingleImg;

  @NonNull
  public final RecyclerView rvImgList;

  /**
   * Typed Object, so any value fits; in this class only getAdapter reads it.
   */
  @Nullable
  protected Object mAdapter;

  @Nullable
  protected Object mCommunityComment;

  /**
   * Typed Object; the subclass shows it as text through String.valueOf.
   */
  @Nullable
  protected Object mImgCount;

  @Nullable
  protected Object mIsLast;

  /**
   * Null is allowed; the subclass unboxes null as false when binding.
   */
  @Nullable
  protected Boolean mMoreThanThree;

  /**
   * Null is allowed and unboxes to false, which selects the list view over the single picture.
   */
  @Nullable
  protected Boolean mSingleImg;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ItemGameCommunityContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cardviewIvList, ImageView includeArticlePic, ImageView ivSingleImg, RecyclerView rvImgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewIvList = cardviewIvList;
    this.includeArticlePic = includeArticlePic;
    this.ivSingleImg = ivSingleImg;
    this.rvImgList = rvImgList;
  }

  public abstract void setAdapter(@Nullable Object adapter);

  @Nullable
  public Object getAdapter() {
    return mAdapter;
  }

  public abstract void setCommunityComment(@Nullable Object communityComment);

  @Nullable
  public Object getCommunityComment() {
    return mCommunityComment;
  }

  public abstract void setImgCount(@Nullable Object imgCount);

  @Nullable
  public Object getImgCount() {
    return mImgCount;
  }

  public abstract void setIsLast(@Nullable Object isLast);

  @Nullable
  public Object getIsLast() {
    return mIsLast;
  }

  public abstract void setMoreThanThree(@Nullable Boolean moreThanThree);

  @Nullable
  public Boolean getMoreThanThree() {
    return mMoreThanThree;
  }

  public abstract void setSingleImg(@Nullable Boolean singleImg);

  @Nullable
  public Boolean getSingleImg() {
    return mSingleImg;
  }

  @NonNull
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater adds the new view to root only when root is non-null and attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommunityContentBinding>inflateInternal(inflater, R.layout.item_game_community_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a parent.
    return ViewDataBinding.<ItemGameCommunityContentBinding>inflateInternal(inflater, R.layout.item_game_community_content, null, false, component);
  }

  public static ItemGameCommunityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommunityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to build the matching binding class, and the result is cast to this
    // type.
    return (ItemGameCommunityContentBinding) bind(component, view, R.layout.item_game_community_content);
  }
}
