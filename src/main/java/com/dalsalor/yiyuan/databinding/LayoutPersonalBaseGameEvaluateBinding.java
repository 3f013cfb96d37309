/*
 * Groups the views of the personal game-evaluation card into typed final fields. These are avatar
 * and cover images, two container layouts, footer and score rows, a source view, ten text views,
 * two dividers and a nested binding for a picture grid. The constructor assigns each field once
 * and nothing reassigns it. Because the class is abstract, instances come only from a subclass
 * that calls this constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.SourceView;

public abstract class LayoutPersonalBaseGameEvaluateBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView nameText;

    /**
     * pictureGrid is a binding, not a view; reach the grid's views through its own fields or its
     * getRoot().
     */
    @NonNull
    public final LayoutNinePalaceGridPictureBinding pictureGrid;

    @NonNull
    public final TextView reportText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final LinearLayout scoreRow;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final SourceView sourceView;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and many share a type. The ConstraintLayouts go to card then info
     * container, the RoundImageViews to avatar then cover, and the LinearLayouts to footer then
     * score row. textView to textView10 fill title, name, time, score, summary, like, reply,
     * share, report and more, and view2 and view3 become the top and bottom dividers. The nested
     * grid binding sits between the two images. Swapping same-typed arguments compiles silently,
     * so keep this order in step with whoever constructs it.
     */
    public LayoutPersonalBaseGameEvaluateBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RoundImageView roundImageView, LayoutNinePalaceGridPictureBinding layoutNinePalaceGridPictureBinding, RoundImageView roundImageView2, LinearLayout linearLayout, LinearLayout linearLayout2, SourceView sourceView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2, View view3) {
        super(obj, view, i);
        this.cardContainer = constraintLayout;
        this.infoContainer = constraintLayout2;
        this.avatar = roundImageView;
        this.pictureGrid = layoutNinePalaceGridPictureBinding;
        this.coverImage = roundImageView2;
        this.footerRow = linearLayout;
        this.scoreRow = linearLayout2;
        this.sourceView = sourceView;
        this.titleText = textView;
        this.nameText = textView2;
        this.timeText = textView3;
        this.scoreText = textView4;
        this.summaryText = textView5;
        this.likeText = textView6;
        this.replyText = textView7;
        this.shareText = textView8;
        this.reportText = textView9;
        this.moreText = textView10;
        this.dividerTop = view2;
        this.dividerBottom = view3;
    }
}
