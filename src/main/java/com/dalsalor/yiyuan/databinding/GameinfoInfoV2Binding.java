/*
 * Holds final references to the views of a game info block: cover image, icons, name, size,
 * version, date, description, tag and rating texts, a screenshot list and a source view. An
 * included sub-layout arrives as a nested GameinfoSublayoutV2Binding, so its inner views are
 * reached through sublayout rather than directly. The class defines only a constructor, with no
 * inflate or bind factory and no bindable variables. An instance therefore exists only once that
 * constructor is called with every view in hand.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.custom.SourceView;

public abstract class GameinfoInfoV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextView nameText;
    /**
     * A binding object rather than a View; its root view comes from its getRoot(), and its own
     * fields name the inner views.
     */
    @NonNull
    public final GameinfoSublayoutV2Binding sublayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView versionText;
    /**
     * A RecyclerView, so it shows nothing until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView screenshotRecycler;
    @NonNull
    public final SourceView sourceView;
    @NonNull
    public final TextView sizeText;

    /**
     * Parameter order differs from field order, and there are seven TextView and five ImageView
     * parameters. Swapping two arguments of the same type at a call site still compiles but puts
     * the wrong view in each field.
     */
    public GameinfoInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, GameinfoSublayoutV2Binding sublayout, RoundImageView coverImage, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, LinearLayout tagLayout,
            LinearLayout infoLayout, RecyclerView screenshotRecycler, SourceView sourceView, TextView nameText, TextView sizeText, TextView versionText,
            TextView dateText, TextView descText, TextView tagText, TextView ratingText, ImageView arrowIcon, View divider) {
        // Runs before any field assignment, as Java requires, and hands the root and local field
        // count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sublayout = sublayout;
        this.coverImage = coverImage;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.tagLayout = tagLayout;
        this.infoLayout = infoLayout;
        this.screenshotRecycler = screenshotRecycler;
        this.sourceView = sourceView;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.versionText = versionText;
        this.dateText = dateText;
        this.descText = descText;
        this.tagText = tagText;
        this.ratingText = ratingText;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
    }
}
