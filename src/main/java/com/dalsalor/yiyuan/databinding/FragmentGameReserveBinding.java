/*
 * Abstract binding for the game-reserve screen: it holds the five id-mapped views and two bindable
 * values, and inflates the fragment_game_reserve layout into the concrete binding. The concrete
 * class supplies the setters and the view updates.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.norteria.yiyuan.R;

public abstract class FragmentGameReserveBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final LoadinIMG loadingView;

    /**
     * The concrete binding's executeBindings reads this flag to decide whether the empty view is
     * shown.
     */
    @Bindable
    public boolean mEmptyVisible;

    @Bindable
    public String mTitle;

    /**
     * Views are stored in the order the concrete binding passes them, so the argument order must
     * stay in step with its slot casts.
     */
    public FragmentGameReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, RecyclerView recyclerView, ImageView topBg, Space topSpace,
        LoadinIMG loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.topBg = topBg;
        this.topSpace = topSpace;
        this.loadingView = loadingView;
    }

    /**
     * Implementations store the flag, mark it dirty, notify listeners and request a rebind.
     */
    public abstract void setEmptyVisible(boolean emptyVisible);

    @NonNull
    public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameReserveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentGameReserveBinding>inflateInternal(inflater, R.layout.fragment_game_reserve, null, false, component);
    }
}
