/*
 * Abstract data binding for a community content card with a title, a description, a label, an
 * image inside its container and an image count. It also carries one bindable Boolean. The
 * subclass provides the setter, and the getter returns the stored field. The inflate and bind
 * overloads all hand the layout id to the data binding library, which creates the generated
 * subclass. The overloads without a component pass DataBindingUtil's default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for layout_community_content.
 */
public abstract class LayoutCommunityContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setter can write it; it is null until a value is set.
   */
  @Bindable
  protected Boolean mCommunityContent;

  protected LayoutCommunityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerImg, ImageView ivImage, TextView tvDesc, TextView tvImageCount,
      TextView tvLabel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerImg = containerImg;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvImageCount = tvImageCount;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the generated subclass decides what setting the value does; setVariable in that
   * subclass routes here.
   */
  public abstract void setCommunityContent(@Nullable Boolean communityContent);

  @Nullable
  public Boolean getCommunityContent() {
    // Returns the last value stored, or null if none has been set.
    return mCommunityContent;
  }

  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it.
    return ViewDataBinding.<LayoutCommunityContentBinding>inflateInternal(inflater, R.layout.layout_community_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityContentBinding>inflateInternal(inflater, R.layout.layout_community_content, null, false, component);
  }

  public static LayoutCommunityContentBinding bind(@NonNull View view) {
    // Uses the default component, and the view must come from layout_community_content for the
    // cast in the overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunityContentBinding) bind(component, view, R.layout.layout_community_content);
  }
}
