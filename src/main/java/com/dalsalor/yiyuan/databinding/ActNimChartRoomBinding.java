/*
 * Declares the views and included bindings that the chat room layout exposes, plus a view-model
 * variable and a visitor flag, and leaves setViewModel to a subclass. The constructor stores the
 * views the subclass takes from the bindings array. It then looks up a second group of views by id
 * under the root and wraps two of them in their own binding classes. Static inflate and bind
 * helpers create the binding for act_nim_chart_room, or attach it to an existing view, through the
 * default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

public abstract class ActNimChartRoomBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerQuestion;

    @NonNull
    public final FrameLayout containerRoot;

    @NonNull
    public final FrameLayout containerTop;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final LayoutGameRecommendMsgBinding gameRecommendMsg;

    @NonNull
    public final ImageView ivChartRoomBg;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final EdgeTransparentLayout messageListEdge;

    @NonNull
    public final RecyclerView messageListView;

    @NonNull
    public final NimChartBottomBinding nimChartBottom;

    @NonNull
    public final NimChartInputBarBinding nimChartInputBar;

    /**
     * Written by the subclass's setViewModel, which also marks it dirty and requests a rebind.
     */
    @Bindable
    public ChartRoomViewModel mViewModel;

    @NonNull
    public final Space spaceTitleBarStub;

    @NonNull
    public final TextView tvStatus;

    // The stand-alone room's own views, looked up by id under the root.
    @NonNull
    public final android.widget.RelativeLayout rlRoot;

    @NonNull
    public final android.widget.RelativeLayout rlTop;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final LinearLayout llMessageContainer;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView tvJoinGroup;

    @NonNull
    public final NimChartLegacyInputBinding layoutChatInput;

    @NonNull
    public final NimChartGameCardBinding layoutGameRecommendCard;

    /**
     * The parameter order is fixed by the subclass's call, which passes entries of its bindings
     * array; the fields after spaceTitleBarStub are not parameters and are filled below.
     */
    public ActNimChartRoomBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout containerQuestion, FrameLayout containerTop, ImageView ivChartRoomBg, LayoutGameRecommendMsgBinding gameRecommendMsg, LinearLayout llContent, LinearLayout llBottomBar, FrameLayout containerRoot, ConstraintLayout constraintRoot, EdgeTransparentLayout messageListEdge, RecyclerView messageListView, TextView tvStatus, NimChartBottomBinding nimChartBottom, NimChartInputBarBinding nimChartInputBar, Space spaceTitleBarStub) {
        super(bindingComponent, view, localFieldCount);
        this.containerQuestion = containerQuestion;
        this.containerTop = containerTop;
        this.ivChartRoomBg = ivChartRoomBg;
        this.gameRecommendMsg = gameRecommendMsg;
        this.llContent = llContent;
        this.llBottomBar = llBottomBar;
        this.containerRoot = containerRoot;
        this.constraintRoot = constraintRoot;
        this.messageListEdge = messageListEdge;
        this.messageListView = messageListView;
        this.tvStatus = tvStatus;
        this.nimChartBottom = nimChartBottom;
        this.nimChartInputBar = nimChartInputBar;
        this.spaceTitleBarStub = spaceTitleBarStub;
        // These come from findViewById on the root, not from the bindings array; findViewById
        // returns null when no view under the root has the id.
        this.rlRoot = view.findViewById(R.id.rl_root);
        this.rlTop = view.findViewById(R.id.rl_top);
        this.ivBackground = view.findViewById(R.id.iv_background);
        this.llMessageContainer = view.findViewById(R.id.ll_message_container);
        this.clContent = view.findViewById(R.id.cl_content);
        this.tvJoinGroup = view.findViewById(R.id.tv_join_group);
        // Each nested binding is built from the root found by id, so it receives whatever that
        // lookup returned.
        this.layoutChatInput = NimChartLegacyInputBinding.bind(view.findViewById(R.id.layout_chat_input));
        this.layoutGameRecommendCard = NimChartGameCardBinding.bind(view.findViewById(R.id.layout_game_recommend_card));
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable ChartRoomViewModel viewModel);

    /** The chat room screen hands its view model over under this name. */
    public void setVm(@Nullable ChartRoomViewModel vm) {
        setViewModel(vm);
    }

    /** Whether the user is only visiting the room (not signed in to chat). */
    @Bindable
    public boolean mIsVisitor;

    /**
     * Stores the flag only; it sets no dirty bit and sends no notification, so this call by itself
     * rebinds nothing.
     */
    public void setIsVisitor(boolean isVisitor) {
        mIsVisitor = isVisitor;
    }

    @NonNull
    public static ActNimChartRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActNimChartRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<ActNimChartRoomBinding>inflateInternal(inflater, R.layout.act_nim_chart_room, null, false, component);
    }

    public static ActNimChartRoomBinding bind(@NonNull View view) {
        // Binds a view already inflated from act_nim_chart_room, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActNimChartRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the generic bind is cast to this type for the act_nim_chart_room layout.
        return (ActNimChartRoomBinding) bind(component, view, R.layout.act_nim_chart_room);
    }
}
