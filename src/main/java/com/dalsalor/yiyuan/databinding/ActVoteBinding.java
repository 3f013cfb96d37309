/*
 * Declares the nine views of act_vote and no layout variables, so unlike the other data bindings
 * here it has no getter and setter pairs. The concrete class that inflateInternal or bind creates
 * for R.layout.act_vote supplies the rebind logic. The inflate overloads without a component use
 * the default from DataBindingUtil, and passing attachToRoot true adds the view to root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

/**
 * Base type for the act_vote data binding: the screen that edits a vote (title, options, choice mode, deadline).
 */
public abstract class ActVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final EditText etTitle;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvChoiceMode;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvTitleCount;
  @NonNull
  public final LinearLayout layoutChoiceMode;
  @NonNull
  public final LinearLayout layoutDate;

  /**
   * Subclasses must pass the views in this order; swapping two of the same type, such as
   * tvChoiceMode and tvDate, still compiles but binds each field to the wrong view.
   */
  protected ActVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel,
      TextView btnSubmit,
      EditText etTitle,
      RecyclerView recyclerView,
      TextView tvChoiceMode,
      TextView tvDate,
      TextView tvTitleCount,
      LinearLayout layoutChoiceMode,
      LinearLayout layoutDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etTitle = etTitle;
    this.recyclerView = recyclerView;
    this.tvChoiceMode = tvChoiceMode;
    this.tvDate = tvDate;
    this.tvTitleCount = tvTitleCount;
    this.layoutChoiceMode = layoutChoiceMode;
    this.layoutDate = layoutDate;
  }

  @NonNull
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_vote and returns its binding; the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActVoteBinding>inflateInternal(inflater, R.layout.act_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the view and the root's layout_ attributes
    // are not applied.
    return ViewDataBinding.<ActVoteBinding>inflateInternal(inflater, R.layout.act_vote, null, false, component);
  }

  public static ActVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from act_vote, since the binding class is chosen
    // by this layout id.
    return (ActVoteBinding)bind(component, view, R.layout.act_vote);
  }
}
