/*
 * Base of the shared post layout used inside the article and collect rows. It holds typed fields
 * for the layout's views, two nested bindings (the nine-picture grid and the vote content), and
 * the publishResult variable. The abstract setter lets the concrete binding store the data, mark
 * it dirty and request a pass, while getPublishResult returns the stored value. The inflate and
 * bind overloads route to the library with item_personal_community_base_layout.
 */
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

import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_community_base_layout.
 */
public abstract class ItemPersonalCommunityBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View callbackView;

  @NonNull
  public final TextView detailView;

  /**
   * Nested binding for the picture grid; this layout's own pass does not update it.
   */
  @NonNull
  public final LayoutNinePalaceGridPictureBinding includeNinePic;

  /**
   * Nested binding for the vote block; the concrete pass only toggles the visibility of its root.
   */
  @NonNull
  public final LayoutVoteContentBinding includeVote;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvArticleContent;

  /**
   * Set only through setPublishResult. It is null until a row is bound, and a pass then leaves the
   * views as they were.
   */
  @Nullable
  protected PersonalPublishArticleResult mPublishResult;

  protected ItemPersonalCommunityBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View callbackView, TextView detailView, LayoutNinePalaceGridPictureBinding includeNinePic, LayoutVoteContentBinding includeVote, LinearLayout llCommunity, TextView titleText, TextView tvArticleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callbackView = callbackView;
    this.detailView = detailView;
    this.includeNinePic = includeNinePic;
    this.includeVote = includeVote;
    this.llCommunity = llCommunity;
    this.titleText = titleText;
    this.tvArticleContent = tvArticleContent;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next pass
   * rather than during the call.
   */
  public abstract void setPublishResult(@Nullable PersonalPublishArticleResult publishResult);

  @Nullable
  public PersonalPublishArticleResult getPublishResult() {
    // Returns the last value set, even if the pass that shows it has not run yet.
    return mPublishResult;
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

  /**
   * The article row calls this on the include's root. If a binding is already attached to that
   * view, it is returned instead of a new one.
   */
  public static ItemPersonalCommunityBaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCommunityBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalCommunityBaseLayoutBinding) bind(component, view, R.layout.item_personal_community_base_layout);
  }
}
