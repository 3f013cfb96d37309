/*
 * Concrete binding for the chat room layout: it wires view slots to fields, tracks changes in a
 * bit mask and applies them to views in executeBindings. Setting the view model, or a change in
 * its title or flag observable fields, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the mask under a lock and updates only the views whose
 * masks match. Invalidation, pending checks, the lifecycle owner and execution are passed on to
 * each of the three included layouts.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

public class ActNimChartRoomV2BindingImpl extends ActNimChartRoomV2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills a 14-slot array. Slot 0 (layoutRoot) hosts include_nim_login at slot
        // 5. Slot 1 (contentContainer) hosts the input bar and game recommendation layouts at
        // slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_nim_login"},
                new int[]{5}, new int[]{R.layout.include_nim_login});
        sIncludes.setIncludes(1, new String[]{"nim_chart_input_bar", "layout_game_recommend_msg"},
                new int[]{3, 4}, new int[]{R.layout.nim_chart_input_bar, R.layout.layout_game_recommend_msg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID take slots 6 to 13. Slots 0 to 2 have no entry here and are located
        // through their binding tags.
        sViewsWithIds.put(R.id.iv_navigator, 13);
        sViewsWithIds.put(R.id.iv_chart_room_bg, 6);
        sViewsWithIds.put(R.id.space_title_bar_stub, 7);
        sViewsWithIds.put(R.id.messageListEdge, 8);
        sViewsWithIds.put(R.id.messageListView, 9);
        sViewsWithIds.put(R.id.panel_chart_emoji, 10);
        sViewsWithIds.put(R.id.container_top, 11);
        sViewsWithIds.put(R.id.container_question, 12);
    }

    public ActNimChartRoomV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActNimChartRoomV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding registers, matching localFieldId
        // cases 0 to 4 in onFieldChange. Each cast must fit the object mapBindings put in that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.custom.ConstraintContentContainer) bindings[1]
            , (com.dalsalor.yiyuan.custom.EdgeTransparentLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) bindings[3]
            , (com.effective.android.panel.view.panel.PanelView) bindings[10]
            , (androidx.legacy.widget.Space) bindings[7]
                        , (android.widget.ImageView) bindings[13]
);
        this.setContainedBinding(this.includeNimLogin);
        this.setContainedBinding(this.gameRecommendMsg);
        // Clears the binding tags that marked these views in the layout, since the views are now
        // held in fields.
        this.layoutRoot.setTag(null);
        this.contentContainer.setTag(null);
        this.titleText.setTag(null);
        this.setContainedBinding(this.inputBar);
        setRootTag(root);
        // Replaces the all-ones initial dirtyFlags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask executeBindings tests (0x6c, 0x64, 0x68, 0x60),
                // so it forces every view owned here to be rebound.
                dirtyFlags = 0x40L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated separately.
        inputBar.invalidateAll();
        gameRecommendMsg.invalidateAll();
        includeNimLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one too.
        if (inputBar.hasPendingBindings()) {
            return true;
        }
        if (gameRecommendMsg.hasPendingBindings()) {
            return true;
        }
        if (includeNimLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 207 is the only variable id accepted, and it is the same id setViewModel passes to
        // notifyPropertyChanged. Any other id leaves state untouched and returns false.
        if (207 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in all four masks. A new model, or null, therefore re-reads title and
            // flag, re-registers their listeners and is handed to gameRecommendMsg on the next
            // pass.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputBar.setLifecycleOwner(lifecycleOwner);
        gameRecommendMsg.setLifecycleOwner(lifecycleOwner);
        includeNimLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (2 for title, 3 for flag) or to a
        // contained binding. Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNimLogin((com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding) object, fieldId);
            case 1 :
                return onChangeGameRecommendMsg((com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeInputBar((com.dalsalor.yiyuan.databinding.NimChartInputBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeNimLogin(com.dalsalor.yiyuan.databinding.IncludeNimLoginBinding IncludeNimLogin, int fieldId) {
        // fieldId 0 is the catch-all property id, so only whole-object change notices set the bit;
        // notices for single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameRecommendMsg(com.dalsalor.yiyuan.databinding.LayoutGameRecommendMsgBinding GameRecommendMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls in masks 0x6c and 0x64, so a title change re-reads only the
                    // title and resets the text.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches only masks 0x6c and 0x68, so a flag change leaves the title
                    // text alone.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputBar(com.dalsalor.yiyuan.databinding.NimChartInputBarBinding InputBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. Changes that arrive while views are being
        // updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlag = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlagJavaLangObjectNull = null;

        // 0x6c combines title (0x4), flag (0x8), model (0x20) and full (0x40); outside these bits
        // nothing needs reading from the model.
        if ((dirtyFlags & 0x6cL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleJavaLangObjectNull = viewModel.getTitle();
                    }
                // Registering slot 2 on the current title field moves the change listener to it
                // and drops the one on any earlier field. With a null model the slot gets null and
                // the text is set to null.
                updateRegistration(2, viewModelTitleJavaLangObjectNull);


                if (viewModelTitleJavaLangObjectNull != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitleJavaLangObjectNull.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlagJavaLangObjectNull = viewModel.getFlag();
                    }
                updateRegistration(3, viewModelFlagJavaLangObjectNull);


                // A null model, a null field or a null value all end up as false through
                // safeUnbox. For example, a flag field holding null gives setVisible false.
                if (viewModelFlagJavaLangObjectNull != null) {
                    // read viewModel.flag.get()
                    viewModelFlag = viewModelFlagJavaLangObjectNull.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flag.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlag);
            }
        }
        // Only a new model or a full invalidation (0x60) passes the model down; title or flag
        // changes skip this call.
        if ((dirtyFlags & 0x60L) != 0) {

            this.gameRecommendMsg.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // titleText's visibility follows the unboxed flag through
            // ViewVisibilityHelper.setVisible.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelFlag);
        }
        // Included bindings run after this binding's own views, and each applies its own pending
        // changes.
        executeBindingsOn(inputBar);
        executeBindingsOn(gameRecommendMsg);
        executeBindingsOn(includeNimLogin);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNimLogin
        flag 1 (0x2L): gameRecommendMsg
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.flag
        flag 4 (0x10L): inputBar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
