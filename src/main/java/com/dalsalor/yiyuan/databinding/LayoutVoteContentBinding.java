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
 * Views of the vote content layout. The i passed to super is ViewDataBinding's count of local
 * field observers.
 */
public abstract class LayoutVoteContentBinding extends ViewDataBinding {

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
     * The text slots are filled by position. textView to textView7 become questionText,
     * subtitleText, voteCountText, statusText, titleText, descriptionText and hintText, in that
     * order.
     */
    public LayoutVoteContentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2) {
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
     * This field is declared after the constructor yet is still final and assigned there. Field
     * position in the source does not change that.
     */
    @NonNull
    public final TextView descriptionText;
}
