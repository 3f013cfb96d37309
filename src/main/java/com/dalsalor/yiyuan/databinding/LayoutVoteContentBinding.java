/*
 * Gives typed access to the vote card's views and either inflates the vote layout or attaches to
 * an existing one. The views are a spacer, label, title, vote count, end time, detail, an option
 * list and show-more and commit texts. All three inflate overloads end in the four-argument one,
 * which inflates R.layout.layout_vote_content through ViewDataBinding.inflateInternal. The two
 * bind overloads end in the component-taking bind, which wraps a view that already exists.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.yiyuan.R;

/** Binding for the layout_vote_content layout: the views the code reads. */
public abstract class LayoutVoteContentBinding extends ViewDataBinding {
  @NonNull
  public final View vSpace;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView voteTitleText;

  @NonNull
  public final TextView voteCountText;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvCommit;

  /**
   * Protected, so only subclasses call it; each argument lands in the field of the same name, in
   * declaration order.
   */
  protected LayoutVoteContentBinding(Object _bindingComponent, View _root, int _localFieldCount, View vSpace, TextView tvLabel, TextView voteTitleText, TextView voteCountText, TextView tvEndTime, TextView tvDetail, RecyclerView optionList, TextView tvShowMore, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vSpace = vSpace;
    this.tvLabel = tvLabel;
    this.voteTitleText = voteTitleText;
    this.voteCountText = voteCountText;
    this.tvEndTime = tvEndTime;
    this.tvDetail = tvDetail;
    this.optionList = optionList;
    this.tvShowMore = tvShowMore;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root supplies layout parameters but the new
    // view is not added to it, as with LayoutInflater.
    return ViewDataBinding.<LayoutVoteContentBinding>inflateInternal(inflater, R.layout.layout_vote_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and false attachToRoot: the view gets no parent layout parameters, and the caller
    // must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  public static LayoutVoteContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteContentBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this call resolves to ViewDataBinding's static bind(Object, View, int),
    // not to the two-argument overload here. The cast holds when the layout id maps to this class.
    return (LayoutVoteContentBinding)bind(component, view, R.layout.layout_vote_content);
  }
}
