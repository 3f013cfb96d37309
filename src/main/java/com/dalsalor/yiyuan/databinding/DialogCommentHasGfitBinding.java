/*
 * Declares four views of a dialog layout, an icon and three text views, for a data binding
 * subclass to fill in. inflate calls inflateInternal with the default component. inflateInternal
 * builds the layout through the data binding runtime without a parent and casts the result to this
 * type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogCommentHasGfitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView giftView;

    /**
     * The views are stored in the order given; _localFieldCount is passed to the base class
     * unchanged.
     */
    public DialogCommentHasGfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView iconView, TextView titleView,
                                          TextView contentView, TextView giftView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentView = contentView;
        this.giftView = giftView;
    }

    @NonNull
    public static DialogCommentHasGfitBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set for the app.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommentHasGfitBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast succeeds only if the runtime's binding for dialog_comment_has_gfit is this type
        // or a subclass of it.
        return (DialogCommentHasGfitBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.dialog_comment_has_gfit,
            null,
            false,
            component
        );
    }
}
