/*
 * Declares the typed view fields and bindable state for the chat top layout, and inflates that
 * layout through the data binding runtime. A concrete subclass supplies setViewModel and the
 * binding logic; the constructor sets the views once and they are never reassigned.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.view.ChatActivityBar;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

public abstract class NimChartTopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCloseNotice;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ChatActivityBar chatActivityBar;
    @NonNull
    public final FrameLayout questionContainer;
    @NonNull
    public final TextView titleView;
    /**
     * Holds the current view model for the subclass to bind from; getViewModel returns it as is.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;
    @Bindable
    public boolean unread;


    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners in.
     */
    public NimChartTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ChatActivityBar chatActivityBar, FrameLayout questionContainer, TextView titleView, android.widget.ImageView ivCloseNotice) {
        super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseNotice = ivCloseNotice;
        this.rootLayout = rootLayout;
        this.chatActivityBar = chatActivityBar;
        this.questionContainer = questionContainer;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

    @NonNull
    public static NimChartTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NimChartTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates nim_chart_top and returns the binding the runtime creates for
        // it, attached to root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.nim_chart_top, root, attachToRoot, component);
    }

  @Nullable
  public ChartRoomViewModel getViewModel() {
    return mViewModel;
  }
}
