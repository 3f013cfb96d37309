/*
 * Binds the chat room layout to one variable, a ChartRoomViewModel. Its status-text and
 * show-status observable fields drive tvStatus, and the model itself is handed to the
 * game-recommend include. Setters and field-change callbacks set bits in mDirtyFlags.
 * executeBindings snapshots the bits, re-registers the two observable fields, and updates only the
 * views whose masks are hit. The three includes share this binding's lifecycle owner, invalidation
 * and pending checks, and are executed at the end of every pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.EdgeTransparentLayout;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ActNimChartRoomBindingImpl extends ActNimChartRoomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 game-recommend include, 2 status-text field, 4 bottom include, 8 show-status field,
     * 16 input-bar include, 32 view model, 64 full invalidation.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        // Slot 1, the constraint root, holds the input-bar and game-recommend includes at slots 4
        // and 5; slot 3, the bottom bar, holds nim_chart_bottom at slot 6.
        includedLayouts.setIncludes(1, new String[]{"nim_chart_input_bar", "layout_game_recommend_msg"}, new int[]{4, 5}, new int[]{R.layout.nim_chart_input_bar, R.layout.layout_game_recommend_msg});
        includedLayouts.setIncludes(3, new String[]{"nim_chart_bottom"}, new int[]{6}, new int[]{R.layout.nim_chart_bottom});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_chart_room_bg, 7);
        sparseIntArray.put(R.id.space_title_bar_stub, 8);
        sparseIntArray.put(R.id.ll_content, 9);
        sparseIntArray.put(R.id.messageListEdge, 10);
        sparseIntArray.put(R.id.messageListView, 11);
        sparseIntArray.put(R.id.container_top, 12);
        sparseIntArray.put(R.id.container_question, 13);
    }

    public ActNimChartRoomBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable ChartRoomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask of executeBindings, so a new model re-reads both observable
            // fields and is passed to the game-recommend include.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.nimChartInputBar.setLifecycleOwner(lifecycleOwner);
        this.gameRecommendMsg.setLifecycleOwner(lifecycleOwner);
        this.nimChartBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 207 is the only variable id; a value of another type for it fails the cast with
        // ClassCastException.
        if (207 != variableId) {
            return false;
        }
        setViewModel((ChartRoomViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during the pass schedule another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean showStatus = false;
        ChartRoomViewModel viewModel = this.mViewModel;
        String statusText = null;
        // Mask 106 is bits 64, 32, 8 and 2: entered only if the model or one of its two observed
        // fields changed.
        if ((dirtyFlags & 106) != 0) {
            if ((dirtyFlags & 98) != 0) {
                // A null model yields a null field, and updateRegistration with null drops any
                // earlier listener in that slot, so a replaced model stops driving tvStatus.
                ObservableField<String> statusTextField = viewModel != null ? viewModel.getStatusText() : null;
                // Registering under local id 1 routes later changes of this field to
                // onChangeViewModelStatusText, which sets bit 2.
                updateRegistration(1, statusTextField);
                if (statusTextField != null) {
                    statusText = statusTextField.get();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField<Boolean> showStatusField = viewModel != null ? viewModel.getShowStatus() : null;
                updateRegistration(3, showStatusField);
                // safeUnbox turns a null field or null value into false, so the status stays
                // hidden until the model says otherwise.
                showStatus = ViewDataBinding.safeUnbox(showStatusField != null ? showStatusField.get() : null);
            }
        }
        // Example: setViewModel alone leaves dirtyFlags at 32, and 32 & 96, 98 and 104 are all
        // non-zero, so the include gets the model and both status bindings run.
        if ((dirtyFlags & 96) != 0) {
            this.gameRecommendMsg.setViewModel(viewModel);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewVisibilityHelper.setVisible(this.tvStatus, showStatus);
        }
        // Includes run after this binding's own views, in the same order they are invalidated.
        ViewDataBinding.executeBindingsOn(this.nimChartInputBar);
        ViewDataBinding.executeBindingsOn(this.gameRecommendMsg);
        ViewDataBinding.executeBindingsOn(this.nimChartBottom);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Own bits are checked first; failing that, pending work in any include also counts.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.nimChartInputBar.hasPendingBindings()) {
            return true;
        }
        if (this.gameRecommendMsg.hasPendingBindings()) {
            return true;
        }
        return this.nimChartBottom.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 64 is part of every mask, so the next pass binds everything.
            this.mDirtyFlags = 64L;
        }
        this.nimChartInputBar.invalidateAll();
        this.gameRecommendMsg.invalidateAll();
        this.nimChartBottom.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2 and 4 are the includes; 1 and 3 are the observable fields registered in
        // executeBindings. Each handler sets its bit and returns true only for field id 0.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeInputBar((NimChartInputBarBinding) object, fieldId);
                    }
                    return onChangeViewModelShowStatus((ObservableField) object, fieldId);
                }
                return onChangeBottomBinding((NimChartBottomBinding) object, fieldId);
            }
            return onChangeViewModelStatusText((ObservableField) object, fieldId);
        }
        return onChangeGameRecommendMsg((LayoutGameRecommendMsgBinding) object, fieldId);
    }

    public final boolean onChangeGameRecommendMsg(LayoutGameRecommendMsgBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 falls in mask 98 but not 104, so a new value refreshes tvStatus's text without
     * touching its visibility.
     */
    public final boolean onChangeViewModelStatusText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeBottomBinding(NimChartBottomBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 falls in mask 104 but not 98, so only tvStatus's visibility is recomputed.
     */
    public final boolean onChangeViewModelShowStatus(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeInputBar(NimChartInputBarBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public ActNimChartRoomBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 5 local fields cover the three includes and the two observable fields; slot 0 is the
        // root container.
        super(dataBindingComponent, view, 5, (FrameLayout) bindings[13], (FrameLayout) bindings[12], (ImageView) bindings[7], (LayoutGameRecommendMsgBinding) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[3], (FrameLayout) bindings[0], (ConstraintLayout) bindings[1], (EdgeTransparentLayout) bindings[10], (RecyclerView) bindings[11], (TextView) bindings[2], (NimChartBottomBinding) bindings[6], (NimChartInputBarBinding) bindings[4], (Space) bindings[8]);
        // Every bit is set while wiring; invalidateAll at the end narrows this to 64.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.gameRecommendMsg);
        // Clears the binding markers that mapBindings read from these views.
        this.llBottomBar.setTag(null);
        this.containerRoot.setTag(null);
        this.constraintRoot.setTag(null);
        this.tvStatus.setTag(null);
        setContainedBinding(this.nimChartBottom);
        setContainedBinding(this.nimChartInputBar);
        setRootTag(view);
        // Queues the first full pass, in which every bound view is set once.
        invalidateAll();
    }
}
