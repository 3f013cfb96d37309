/*
 * Declares the data-binding base for the daily post layout. Six views, including the included vote
 * window's own binding, are received once in the constructor and kept in final fields for callers.
 * Instances come only through ViewDataBinding with the default DataBindingComponent, and both
 * inflate and bind identify the layout by R.layout.fragment_daily_post.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the fragment_daily_post layout that the code reads (a data-binding layout: BaseBindingFragment inflates it through DataBindingUtil). */
public abstract class FragmentDailyPostBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LayoutVoteWindowBinding layoutVoteWindow;

  @NonNull
  public final ImageView btnVote;

  @NonNull
  public final ImageView btnAt;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected FragmentDailyPostBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTitle, EditText etContent, RecyclerView rvImages, LayoutVoteWindowBinding layoutVoteWindow, ImageView btnVote, ImageView btnAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.layoutVoteWindow = layoutVoteWindow;
    this.btnVote = btnVote;
    this.btnAt = btnAt;
  }

  @NonNull
  public static FragmentDailyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDailyPostBinding>inflateInternal(inflater, R.layout.fragment_daily_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDailyPostBinding bind(@NonNull View view) {
    // The cast holds only if the view was inflated from fragment_daily_post.
    return (FragmentDailyPostBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_daily_post);
  }
}
