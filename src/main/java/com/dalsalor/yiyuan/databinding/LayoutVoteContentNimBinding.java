package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same views and parameter order as LayoutVoteContentBinding, but a separate type, so code written
 * against one does not accept the other.
 */
public abstract class LayoutVoteContentNimBinding extends ViewDataBinding {

    @NonNull
    public final View footerDivider;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView voteCountText;

    /**
     * Arguments are positional. The seven TextViews map, in order, to question, subtitle, vote
     * count, status, title, description and hint.
     */
    public LayoutVoteContentNimBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.optionContainer = linearLayout;
        this.headerLayout = relativeLayout;
        this.optionList = recyclerView;
        this.questionText = textView;
        this.subtitleText = textView2;
        this.voteCountText = textView3;
        this.statusText = textView4;
        this.titleText = textView5;
        this.descriptionText = textView6;
        this.hintText = textView7;
        this.footerDivider = view2;
    }

    /**
     * Final field declared after the constructor, which still must assign it.
     */
    @NonNull
    public final TextView descriptionText;
}
