/*
 * Declares the binding for a vote-option row: final references to its five views plus two bindable
 * values, a progress drawable and a VoteOptions entry. The subclass implements the setters and
 * binds the values, and the inflate overloads inflate the vote-option layout and return its
 * binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.share.VoteOptions;
import com.norteria.yiyuan.R;

public abstract class NimItemVoteOptionBinding extends ViewDataBinding {

    /**
     * Applied to progressBar by the subclass, including when null.
     */
    @Bindable
    public Drawable mProgressDrawable;

    /**
     * Supplies the selection flag, status and description text that the subclass binds.
     */
    @Bindable
    public VoteOptions mVoteOptions;

    @NonNull
    public final ConstraintLayout voteItemRoot;

    @NonNull
    public final ImageView optionIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView percentText;

    /**
     * Views arrive already cast by the subclass, in field order.
     */
    public NimItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout voteItemRoot, ImageView optionIcon, ProgressBar progressBar, TextView descText, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voteItemRoot = voteItemRoot;
        this.optionIcon = optionIcon;
        this.progressBar = progressBar;
        this.descText = descText;
        this.percentText = percentText;
    }

    public abstract void setProgressDrawable(@Nullable Drawable progressDrawable);

    public abstract void setVoteOptions(@Nullable VoteOptions voteOptions);

    /**
     * Passes DataBindingUtil's default component to the four-argument overload.
     */
    @NonNull
    public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NimItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NimItemVoteOptionBinding>inflateInternal(inflater, R.layout.nim_item_vote_option, root, attachToRoot, component);
    }

  /**
   * Returns the stored value even if no rebind has applied it yet.
   */
  @Nullable
  public Drawable getProgressDrawable() {
    return mProgressDrawable;
  }

  @Nullable
  public VoteOptions getVoteOptions() {
    return mVoteOptions;
  }
}
