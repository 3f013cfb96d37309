/*
 * Holds final references to a top bar's views (a toolbar, a title text, icon buttons, a status bar
 * spacer and a divider) plus two @Bindable Float fields for scroll state. The class has no setters
 * and no inflate or bind factory, so the scroll fields are read and written directly as public
 * fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoTopBarV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final View statusBarSpace;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView favoriteIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Neither Float is set by the constructor, so both start null. Unboxing one before it is
     * assigned throws NullPointerException, and writing the field directly calls no change
     * notification here.
     */
    @Bindable
    public Float mScrollAlpha;
    @Bindable
    public Float mScrollOffset;

    /**
     * Assigns each final view field exactly once; parameters of the same type, such as the nine
     * ImageView ones, can be swapped without a compile error.
     */
    public GameinfoTopBarV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, ImageView shareIcon, ImageView searchIcon, ImageView moreIcon, ImageView favoriteIcon, ImageView downloadIcon, ImageView homeIcon, ImageView helpIcon, Toolbar toolbar, TextView titleText,
            View statusBarSpace, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.searchIcon = searchIcon;
        this.moreIcon = moreIcon;
        this.favoriteIcon = favoriteIcon;
        this.downloadIcon = downloadIcon;
        this.homeIcon = homeIcon;
        this.helpIcon = helpIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.statusBarSpace = statusBarSpace;
        this.bottomDivider = bottomDivider;
    }
}
