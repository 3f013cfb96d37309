/*
 * Binds the chat top layout's title view to a ChartRoomViewModel: its start drawable follows
 * unread, its text follows title, and its visibility follows hasUnread. Setter and field callbacks
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings snapshots and clears
 * the bits, reads only the fields whose bits are set, re-registers listeners on them, then writes
 * the title view.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * 聊天界面顶部：标题和问题容器
 * */
public class NimChartTopBindingImpl extends NimChartTopBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; slots 0 and 1 (root and title) are found by tag, and
        // slots 2 to 4 by the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_notice, 4);
        sViewsWithIds.put(R.id.layout_question_container, 2);
        sViewsWithIds.put(R.id.layout_chat_activity, 3);
    }

    public NimChartTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 titleView, 2 question container, 3 activity bar, 4 close-notice
        // icon, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NimChartTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 unread, 1 title, 2 hasUnread, as executeBindings
        // registers them.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.main.chat.view.ChatActivityBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
                        , (android.widget.ImageView) bindings[4]
);
        // Clears the binding tags left on the two tagged views after mapBindings has used them.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask executeBindings tests (0x37, 0x31, 0x32, 0x34), so all
                // three fields are read and written on the next pass.
                mDirtyFlags = 0x20L;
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
        if (105 == variableId) {
            setUnread((boolean) variable);
        }
        else if (207 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag only; it sets no dirty bit, and executeBindings never reads it.
     */
    public void setUnread(boolean Unread) {
        this.unread = Unread;
    }

    @Override
    public void setViewModel(@Nullable ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a whole-object change, setting 0x1, 0x2 or 0x4 for
     * slots 0, 1 and 2. Example: a new title value sets 0x2, which only the 0x32 mask holds, so
     * only the text is rewritten.
     */
    public final boolean onFlagChanged(androidx.databinding.ObservableField<java.lang.Boolean> FlagChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> TitleChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> VisibleChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes made while views are being written set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartRoomViewModel viewModel = mViewModel;
        Drawable activeTextViewAndroidDrawableDrawableLeftViewModelUnreadGetAnothervalue = null;
        String viewModelTitleGet = null;
        boolean viewModelHasUnreadGet = false;

        if ((dirtyFlags & 0x37L) != 0) {
                ObservableField<Boolean> viewModelUnread = null;
                ObservableField<String> viewModelTitle = null;
                ObservableField<Boolean> viewModelHasUnread = null;

                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            viewModelUnread = viewModel.getUnread();
                        }
                        // Re-registering on each pass keeps the listener on the current view
                        // model's field; a null field clears the slot.
                        updateRegistration(0, viewModelUnread);

                        // A null field or a null value unboxes to false.
                        boolean viewModelUnreadGet = safeUnbox(viewModelUnread != null ? viewModelUnread.get() : null);

                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelUnreadGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // unread true gives icon_nim_uppoint and false gives nim_ic_up as the
                        // title's start drawable.
                        activeTextViewAndroidDrawableDrawableLeftViewModelUnreadGetAnothervalue = AppCompatResources.getDrawable(titleView.getContext(), viewModelUnreadGet ? R.drawable.icon_nim_uppoint : R.drawable.nim_ic_up);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);

                        // The title stays null when the view model or its field is null, which
                        // clears the text.
                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            viewModelHasUnread = viewModel.getHasUnread();
                        }
                        updateRegistration(2, viewModelHasUnread);

                        viewModelHasUnreadGet = safeUnbox(viewModelHasUnread != null ? viewModelHasUnread.get() : null);
                }
        }
        // Each view write uses the same mask as the value it writes, so properties whose inputs
        // did not change keep their current view state.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.titleView, activeTextViewAndroidDrawableDrawableLeftViewModelUnreadGetAnothervalue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // hasUnread false, including the case of a null view model, is passed as not visible.
            ViewVisibilityHelper.setVisible(this.titleView, viewModelHasUnreadGet);
        }
    }
    /**
     * Pending-change bits, accessed only under synchronized(this); the constructor's invalidateAll
     * replaces them with 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
