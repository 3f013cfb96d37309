/*
 * Declares the data-binding base for the discover layout, holding a LoadRecyclerView, a plain View
 * and a SwipeRefreshLayout under the names ech, qech and sqch. There are three pairs of static
 * factories: each non-deprecated inflate or bind supplies DataBindingUtil.getDefaultComponent()
 * and delegates to its deprecated twin, which takes the component as a plain Object. Every path
 * names R.layout.fragment_discover_layout, so the result depends on the view coming from that
 * layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import com.dalsalor.yiyuan.custom.LoadRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_discover_layout.
 */
public abstract class FragmentDiscoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadRecyclerView ech;

  @NonNull
  public final View qech;

  @NonNull
  public final SwipeRefreshLayout sqch;

  protected FragmentDiscoverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadRecyclerView ech, View qech, SwipeRefreshLayout sqch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ech = ech;
    this.qech = qech;
    this.sqch = sqch;
  }

  @NonNull
  public static FragmentDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverLayoutBinding>inflateInternal(inflater, R.layout.fragment_discover_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters from the XML are
    // not applied against any parent.
    return ViewDataBinding.<FragmentDiscoverLayoutBinding>inflateInternal(inflater, R.layout.fragment_discover_layout, null, false, component);
  }

  public static FragmentDiscoverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind; the cast to this type assumes the view belongs to
    // fragment_discover_layout.
    return (FragmentDiscoverLayoutBinding) bind(component, view, R.layout.fragment_discover_layout);
  }
}
