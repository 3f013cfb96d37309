/*
 * Data binding for the chat input bar: it maps 27 views from the layout and keeps a view model and
 * an input state. On each binding pass it wires the send frame's click and shows or hides the
 * action layout. Setters and the observed reply field set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later reads and clears those bits and redoes only the work they call
 * for. Bit 0x1 marks a change in the reply field, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dalsalor.yiyuan.main.chat.model.ChartInputModel.InputState;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The send button hands the field to the input state; the reply's preview row shows while the view
 * model holds a message being replied to.
 */
public class NimChartInputBarBindingImpl extends NimChartInputBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these 26 ids plus the root give the 27 slots asked for in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_preview, 23);
        sViewsWithIds.put(R.id.emoji_tip_view, 24);
        sViewsWithIds.put(R.id.last_height_view, 25);
        sViewsWithIds.put(R.id.fragment_cite_icon, 26);
        sViewsWithIds.put(R.id.voice_button, 1);
        sViewsWithIds.put(R.id.send_text, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.action_layout, 4);
        sViewsWithIds.put(R.id.message_input, 5);
        sViewsWithIds.put(R.id.send_button_frame, 6);
        sViewsWithIds.put(R.id.more_button_frame, 7);
        sViewsWithIds.put(R.id.emoji_button, 8);
        sViewsWithIds.put(R.id.more_button, 9);
        sViewsWithIds.put(R.id.keyboard_button, 10);
        sViewsWithIds.put(R.id.record_button, 11);
        sViewsWithIds.put(R.id.left_spacer, 12);
        sViewsWithIds.put(R.id.right_spacer, 13);
        sViewsWithIds.put(R.id.unread_badge, 14);
        sViewsWithIds.put(R.id.count_text, 15);
        sViewsWithIds.put(R.id.hint_text, 16);
        sViewsWithIds.put(R.id.time_text, 17);
        sViewsWithIds.put(R.id.top_divider, 18);
        sViewsWithIds.put(R.id.bottom_divider, 19);
        sViewsWithIds.put(R.id.focus_view, 20);
        sViewsWithIds.put(R.id.overlay_view, 21);
        sViewsWithIds.put(R.id.touch_area, 22);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public NimChartInputBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 27 views indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NimChartInputBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the single reply field registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (Space) bindings[12]
            , (Space) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
                        , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[26]
);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the layout tag on the root frame, then storing this binding as the root's tag,
        // lets the binding be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4, so the first pass both sets the click
        // listener and computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x4, which still falls inside the 0x7 mask, so both
                // steps in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 206 is the same id that setViewModel announces. Any other id is left unset and reported
        // as false.
        if (206 == variableId) {
            setViewModel((ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChartRoomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass recomputes the reply row but does not
            // replace the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setInputState(@Nullable InputState inputState) {
        // Sets no flag and asks for no rebind. The listener set in executeBindings reads
        // mInputState on each click, so a state set later still receives onSend, and a click while
        // it is null does nothing.
        this.mInputState = inputState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 viewModel.replayBean
        if (localFieldId != 0 || fieldId != 0) return false;
        // Sets the reply bit only for local slot 0 and field id 0; any other report is ignored by
        // returning false.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a copy and zeroing it under the lock means a flag set by another thread
            // during the pass is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on a full invalidation, since it depends on no observed
            // value.
            this.sendButtonFrame.setOnClickListener(v -> {
                if (mInputState != null) mInputState.onSend();
            });
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.chart.ReplayBean> replayBean =
                mViewModel != null ? mViewModel.getReplayBean() : null;
            // Registers the current reply field as local slot 0, so its later changes come back
            // through onFieldChange. With no view model, the registration is given null.
            updateRegistration(0, replayBean);
            com.dalsalor.yiyuan.bean.chart.ReplayBean replay = replayBean != null ? replayBean.get() : null;
            // Shows the action layout only when a reply exists and its message id is not empty.
            // With no view model, no reply or an empty id, the layout is hidden.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.actionLayout,
                replay != null && !replay.getReplayMessageId().isEmpty());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
