/*
 * Declares the views of activity_community_topic_search as final fields, plus the static ways to
 * get a binding for that layout: inflating a new tree or binding one that already exists. Each
 * entry point goes through ViewDataBinding, which inflates or binds the layout and creates the
 * binding subclass registered for it. That subclass maps the views and passes them to the
 * protected constructor. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for activity_community_topic_search.
 */
public abstract class ActivityCommunityTopicSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LoadRecyclerView rvTopic;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityCommunityTopicSearchBindingImpl passes 0.
   */
  protected ActivityCommunityTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivBack, ImageView ivClear, LinearLayout llEmpty, SwipeRefreshLayout refreshLayout, LoadRecyclerView rvTopic, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvTopic = rvTopic;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; when attachToRoot is true, the new tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_community_topic_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is created unattached, and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityCommunityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_community_topic_search, null, false, component);
  }

  public static ActivityCommunityTopicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the existing view, and
    // the cast narrows the result to this type.
    return (ActivityCommunityTopicSearchBinding) bind(component, view, R.layout.activity_community_topic_search);
  }
}
