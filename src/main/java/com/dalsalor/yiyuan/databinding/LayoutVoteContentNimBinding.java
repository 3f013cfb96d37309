/*
 * Holds the views of an alternate vote card layout: a date block, a title row, a header, a vote
 * list, seven text views and a footer divider. Every field is final and set once in the
 * constructor. Because the class is abstract, instances come only from a subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutVoteContentNimBinding extends ViewDataBinding {

    @NonNull
    public final View footerDivider;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout llVoteTitle;

    @NonNull
    public final RecyclerView rvVote;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ConstraintLayout clVoteDate;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvShowMore;

    @NonNull
    public final TextView voteCountText;

    /**
     * Arguments are positional. The seven TextViews map, in order, to label, commit, vote
     * count, status, show-more, description and hint.
     */
    public LayoutVoteContentNimBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2) {
        super(obj, view, i);
        // The four container arguments come first, in this order: date block, title row, header,
        // then vote list. The TextViews follow them.
        this.clVoteDate = constraintLayout;
        this.llVoteTitle = linearLayout;
        this.headerLayout = relativeLayout;
        this.rvVote = recyclerView;
        this.tvLabel = textView;
        this.tvCommit = textView2;
        this.voteCountText = textView3;
        this.statusText = textView4;
        this.tvShowMore = textView5;
        this.descriptionText = textView6;
        this.hintText = textView7;
        // view2 is the last argument and the only plain View; it becomes footerDivider.
        this.footerDivider = view2;
    }

    /**
     * Declared after the constructor but still final, so the constructor's assignment from
     * textView6 is its single write; Java permits field declarations anywhere in the class body.
     */
    @NonNull
    public final TextView descriptionText;
}
