/*
 * Declares four views of fragment_classify_tag (an all-tags TextView, a loading layout, a tag list
 * and a ViewPager2) and the static entry points that make a binding for that layout. The
 * non-deprecated overloads add DataBindingUtil's default component and forward. The deprecated
 * ones pass the layout id to ViewDataBinding.inflateInternal or bind, which produce the subclass
 * that fills these fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_classify_tag.
 */
public abstract class FragmentClassifyTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllTag;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvClassifyTag;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes in the views it cast from its mapped array, together with a local field
   * count of 0, as nothing is observed.
   */
  protected FragmentClassifyTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAllTag, RelativeLayout rlLoading, RecyclerView rvClassifyTag, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllTag = btnAllTag;
    this.rlLoading = rlLoading;
    this.rvClassifyTag = rvClassifyTag;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both root and attachToRoot go through unchanged; when attachToRoot is true, the inflation
    // adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyTagBinding>inflateInternal(inflater, R.layout.fragment_classify_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassifyTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClassifyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyTagBinding>inflateInternal(inflater, R.layout.fragment_classify_tag, null, false, component);
  }

  public static FragmentClassifyTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyTagBinding bind(@NonNull View view, @Nullable Object component) {
    // This relies on the view having been inflated from fragment_classify_tag; the id tells
    // DataBindingUtil which binding class to make.
    return (FragmentClassifyTagBinding) bind(component, view, R.layout.fragment_classify_tag);
  }
}
