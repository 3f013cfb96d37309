package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_community_base_layout.
 */
public abstract class ItemPersonalCommunityBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvArticleContent;

  protected ItemPersonalCommunityBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCommunity, TextView titleText, TextView tvArticleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommunity = llCommunity;
    this.titleText = titleText;
    this.tvArticleContent = tvArticleContent;
  }

  @NonNull
  public static ItemPersonalCommunityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCommunityBaseLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCommunityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCommunityBaseLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_base_layout, null, false, component);
  }

  public static ItemPersonalCommunityBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCommunityBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalCommunityBaseLayoutBinding) bind(component, view, R.layout.item_personal_community_base_layout);
  }
}
