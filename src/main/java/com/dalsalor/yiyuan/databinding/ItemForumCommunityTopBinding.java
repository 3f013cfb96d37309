/*
 * View binding for a pinned-circle item that also binds its own data. bind looks up the icon and
 * indicator views, and setBean immediately writes a TopCommunityBean's logo, name and selected
 * flag onto them. Nothing is deferred: executePendingBindings is empty, and getBean returns the
 * last value passed to setBean.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.bean.community.TopCommunityBean;
import com.norteria.yiyuan.R;
import tsch.stech.qtech.case_.z.ImageLoader2;

/** Holds the views of the item_forum_community_top layout that the code reads. */
public final class ItemForumCommunityTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View indicator;

  private ItemForumCommunityTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull View indicator) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicator = indicator;
  }

  @Nullable
  private java.lang.Object mBean;

  /** Shows the pinned circle: its logo, named for the reader; the indicator marks the circle the page shows. */
  public void setBean(@Nullable java.lang.Object bean) {
    this.mBean = bean;
    // A non-null bean of any type other than TopCommunityBean throws ClassCastException here. Null
    // is allowed and clears the item.
    TopCommunityBean circle = (TopCommunityBean) bean;
    // With a null bean the loader receives a null logo, so the icon does not keep the previous
    // circle's image.
    ImageLoader2.loadPlain(icon, circle == null ? null : circle.getCommunityLogo(), null);
    icon.setContentDescription(circle == null ? null : circle.getCommunityName());
    // The indicator shows only when a bean is present and getHasSelected is true. INVISIBLE keeps
    // its space, so the row does not shift as the selection moves.
    indicator.setVisibility(circle != null && circle.getHasSelected() ? View.VISIBLE : View.INVISIBLE);
  }

  @Nullable
  public java.lang.Object getBean() {
    return mBean;
  }

  /** The variables are stored as set; nothing is pending. */
  public void executePendingBindings() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumCommunityTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumCommunityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_community_top, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumCommunityTopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if icon exists but indicator does not, the message carries indicator's resource
    // name.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemForumCommunityTopBinding((LinearLayout) rootView, icon, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
