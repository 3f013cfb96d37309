/*
 * Declares the data-binding view of the not-joined-game dialog, exposing its content and
 * acknowledgement text views. Its inflate methods pass through ViewDataBinding.inflateInternal,
 * which builds the concrete binding for the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class DialogNotJoinGameBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIKnow;

    /**
     * Passes the local field count to the base class and stores the two text views the subclass
     * found.
     */
    public DialogNotJoinGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvIKnow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvIKnow = tvIKnow;
    }
    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static DialogNotJoinGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNotJoinGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no container layout
        // params.
        return ViewDataBinding.<DialogNotJoinGameBinding>inflateInternal(inflater, R.layout.dialog_not_join_game, null, false, component);
    }
}
