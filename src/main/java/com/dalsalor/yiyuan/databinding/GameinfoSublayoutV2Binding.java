/*
 * Holds final references to the views of gameinfo_sublayout_v2: a root, four direction icons, a
 * badge area and icon, an arrow, a label and eight value texts. Its only factory is bind, which
 * wraps an already-inflated view of that layout using the default binding component. There is no
 * inflate overload and no data variable. GameinfoInfoV2Binding holds one of these in its sublayout
 * field.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameinfoSublayoutV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final ConstraintLayout badgeLayout;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView valueSeven;
    @NonNull
    public final TextView valueSix;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView valueFive;
    @NonNull
    public final TextView valueEight;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView bottomIcon;

    /**
     * Takes eight TextView value parameters in order one to eight, plus several ImageView
     * parameters. Swapping two arguments of the same type compiles but misplaces the views.
     */
    public GameinfoSublayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView topIcon, ImageView bottomIcon, ConstraintLayout badgeLayout, ImageView arrowIcon, ImageView badgeIcon,
            TextView labelText, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
            TextView valueSix, TextView valueSeven, TextView valueEight) {
        // Must run before the field assignments; it passes the root and local field count to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.badgeLayout = badgeLayout;
        this.arrowIcon = arrowIcon;
        this.badgeIcon = badgeIcon;
        this.labelText = labelText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
    }

    /**
     * Uses fully qualified DataBindingUtil and R instead of imports. The view must belong to
     * gameinfo_sublayout_v2, and the cast throws ClassCastException if the returned binding is
     * another class.
     */
    @NonNull
    public static GameinfoSublayoutV2Binding bind(@NonNull View view) {
        return (GameinfoSublayoutV2Binding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.norteria.yiyuan.R.layout.gameinfo_sublayout_v2);
    }
}
