package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;

/**
 * Binding with three bindable variables (title, loading and game info), each set through its
 * abstract setter.
 */
public abstract class GameinfoSublayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView valueThree;
    /**
     * May be null; setTitle accepts null.
     */
    @Bindable
    public String mTitle;
    /**
     * Primitive, so it is false until setLoading is called.
     */
    @Bindable
    public boolean mLoading;
    @NonNull
    public final TextView valueFive;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView valueSix;
    /**
     * Same bean type as GameinfoItemBinding.mGameInfo, but held separately in this binding.
     */
    @Bindable
    public GameInfoResult.DataBean mGameInfo;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView valueEight;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView valueSeven;
    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Positional arguments. The eight value TextViews must arrive in order valueOne to valueEight,
     * and a swap compiles silently.
     */
    public GameinfoSublayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            ConstraintLayout footerLayout, LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout,
            TextView labelOne, TextView labelTwo, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour,
            TextView valueFive, TextView valueSix, TextView valueSeven, TextView valueEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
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
     * Assigning the fields directly bypasses these setters.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

    public abstract void setTitle(@Nullable String title);
}
