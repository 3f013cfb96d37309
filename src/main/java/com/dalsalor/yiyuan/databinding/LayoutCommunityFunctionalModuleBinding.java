/*
 * Holds typed references to the three icons, three rows and four labels of the community
 * functional-module layout, and attaches them to a view that has already been inflated. Callers
 * use bind, which supplies DataBindingUtil's default component and passes control to
 * bindWithComponent. That method has ViewDataBinding bind the view against
 * R.layout.layout_community_functional_module and casts the result.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class LayoutCommunityFunctionalModuleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final ImageView iconMiddle;

    @NonNull
    public final ImageView iconTop;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final LinearLayout rowFirst;

    @NonNull
    public final LinearLayout rowSecond;

    @NonNull
    public final LinearLayout rowThird;

    /**
     * Arguments are positional: icons go top, middle, bottom; rows go first to third; labels go
     * first to fourth. A swap between two arguments of the same type still compiles, so each
     * position must hold the view meant for it.
     */
    public LayoutCommunityFunctionalModuleBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.iconTop = imageView;
        this.iconMiddle = imageView2;
        this.iconBottom = imageView3;
        this.rowFirst = linearLayout;
        this.rowSecond = linearLayout2;
        this.rowThird = linearLayout3;
        this.labelFirst = textView;
        this.labelSecond = textView2;
        this.labelThird = textView3;
        this.labelFourth = textView4;
    }

    /**
     * The default component is null unless one has been registered with
     * DataBindingUtil.setDefaultComponent.
     */
    public static LayoutCommunityFunctionalModuleBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommunityFunctionalModuleBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The binding class is picked from the layout id, so the cast holds as long as that id
        // maps to this class.
        return (LayoutCommunityFunctionalModuleBinding) ViewDataBinding.bind(obj, view, R.layout.layout_community_functional_module);
    }
}
