/*
 * Keeps the chat title bar's views in step with a ChartRoomViewModel and an expanded flag, using
 * the data binding dirty-bit scheme. Setters and observable-field callbacks OR bits into
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later snapshots and clears those
 * bits, reads only the view-model fields whose bits are set, re-registers listeners on them, and
 * writes the results to the back icon, the expand list and activeText. Two included layouts are
 * bound as child bindings. invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindings each forward to both, so the children stay in step with this binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * 聊天窗口标题栏
 * */
public class NimChartTitleBindingImpl extends NimChartTitleBinding  {

    /**
     * Describes the layouts included under the root view and which binding slots they fill; the
     * two-argument constructor passes it to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 3 are absent here because those
     * views are found by their binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots in all: 0 to 3 for tagged views, 4 and 5 for included layouts, and 6 to
        // 12 for views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Both includes sit under slot 0, the root, and land in slots 4 and 5 in the same order as
        // the layout names.
        sIncludes.setIncludes(0, 
                        new String[]{"red_envelope_top_notification", "common_red_envelope_layout"},
                        new int[]{4, 5},
                        new int[]{R.layout.red_envelope_top_notification, R.layout.common_red_envelope_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.backicon, 7);
        sViewsWithIds.put(R.id.title_titleTv, 8);
        sViewsWithIds.put(R.id.ll_active, 9);
        sViewsWithIds.put(R.id.tv_active_member, 10);
        sViewsWithIds.put(R.id.nim_room_more, 11);
        sViewsWithIds.put(R.id.fl_notice, 12);
    }

    public NimChartTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array by tag, include and
        // id; the other constructor then hands the entries out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public NimChartTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding) bindings[5]
            , (com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags the layout put on the tagged views, now that mapBindings has
        // used them to find those views.
        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.activeText.setTag(null);
        this.expandLayout.setTag(null);
        // Makes this binding the container of each included binding, so their rebinds are driven
        // from here through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.commonRedEnvelopeLayout);
        setContainedBinding(this.redEnvelopeTopNotification);
        setRootTag(root);
        // Starts with everything dirty so the first pass shows the view-model state; this also
        // replaces the all-ones initial value of mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask executeBindings tests (0x156, 0x142, 0x144, 0x150,
                // 0x180), so this one bit forces a full rebind.
                mDirtyFlags = 0x100L;
        }
        redEnvelopeTopNotification.invalidateAll();
        commonRedEnvelopeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either included binding has unapplied changes; its own flags are
     * checked under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (redEnvelopeTopNotification.hasPendingBindings()) {
            return true;
        }
        if (commonRedEnvelopeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its id; 207 and 65 are the same ids the setters pass to
     * notifyPropertyChanged. An unknown id returns false, and a boolean id given null would throw
     * on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            setUnread((boolean) variable);
        }
        else if (207 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else if (65 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings does
     * not read it.
     */
    public void setUnread(boolean Unread) {
        this.unread = Unread;
    }

    /**
     * Sets bit 0x80, which only the 0x180 mask covers, so a change here refreshes the back icon
     * and the expand-list visibility without re-reading the view model.
     */
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40, shared by the 0x142, 0x144 and 0x150 masks, so a new view model re-reads
     * unread, title and hasUnread and moves the listeners onto its fields. A null view model
     * leaves them as false, null and false.
     */
    public void setViewModel(@Nullable ChartRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so anything lifecycle-aware they bind follows
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        redEnvelopeTopNotification.setLifecycleOwner(lifecycleOwner);
        commonRedEnvelopeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration (1 unread, 2 title, 4 hasUnread), or slot 0 or 3, which are cast to the
     * included binding types. A true result makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommonEnvelopeChanged((com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding) object, fieldId);
            case 1 :
                return onExpandedFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onEnvelopeNotificationChanged((com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding) object, fieldId);
            case 4 :
                return onFlagFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, a change to the whole object, and sets one bit:
     * 0x1, 0x2, 0x4, 0x8 or 0x10 for slots 0 to 4 in turn. Any other fieldId returns false and
     * causes no rebind.
     */
    public final boolean onCommonEnvelopeChanged(com.dalsalor.yiyuan.databinding.CommonRedEnvelopeLayoutBinding CommonEnvelope, int fieldId) {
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
    /**
     * Slot 1 is registered with viewModel.getUnread(), so bit 0x2 falls under the 0x142 mask and
     * refreshes the activeText drawable and color.
     */
    public final boolean onExpandedFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> ExpandedField, int fieldId) {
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
    public final boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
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
    public final boolean onEnvelopeNotificationChanged(com.dalsalor.yiyuan.databinding.RedEnvelopeTopNotificationBinding EnvelopeNotification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds hasUnread, so bit 0x10 falls under the 0x150 mask and refreshes only the
     * activeText visibility.
     */
    public final boolean onFlagFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> FlagField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartRoomViewModel viewModel = mViewModel;
        Drawable activeTextViewAndroidDrawableDrawableLeftViewModelUnreadGetResolvedActive = null;
        boolean expanded = mExpanded;
        Drawable androidDrawableAnotherExpandedAnotherExpand = null;
        String viewModelTitleGet = null;
        int activeTextViewAndroidTextColorViewModelUnreadGetResolvedActiveTextViewViewModelUnreadGetAppColorActiveTextViewViewModelUnreadGetResolvedTextColor = 0;
        boolean viewModelHasUnreadGet = false;

        // 0x156 is the union of the unread, title and hasUnread masks; all three share 0x40 and
        // 0x100, so a new view model or invalidateAll reads every field.
        if ((dirtyFlags & 0x156L) != 0) {
                ObservableField<Boolean> viewModelUnread = null;
                boolean viewModelUnreadGetResolvedActive1 = false;
                ObservableField<Boolean> viewModelHasUnread = null;
                ObservableField<String> viewModelTitle = null;

                if ((dirtyFlags & 0x142L) != 0) {

                        if (viewModel != null) {
                            viewModelUnread = viewModel.getUnread();
                        }
                        // Re-registering on each pass moves the listener from the old view model's
                        // field to the current one; with a null field the slot is just cleared.
                        updateRegistration(1, viewModelUnread);

                        // safeUnbox turns a null field or a null value into false.
                        viewModelUnreadGetResolvedActive1 = safeUnbox(viewModelUnread != null ? viewModelUnread.get() : null);

                    if((dirtyFlags & 0x142L) != 0) {
                        // Branch bits record which side was taken; of those set in this method,
                        // only 0x1000 is read later.
                        if(viewModelUnreadGetResolvedActive1) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // Unread true picks the icon_nim_uppoint drawable and the appColor text
                        // color; false picks nim_ic_up and txt_yellow2.
                        activeTextViewAndroidDrawableDrawableLeftViewModelUnreadGetResolvedActive = AppCompatResources.getDrawable(activeText.getContext(), viewModelUnreadGetResolvedActive1 ? R.drawable.icon_nim_uppoint : R.drawable.nim_ic_up);
                        if(viewModelUnreadGetResolvedActive1) {
                            activeTextViewAndroidTextColorViewModelUnreadGetResolvedActiveTextViewViewModelUnreadGetAppColorActiveTextViewViewModelUnreadGetResolvedTextColor = getColorFromResource(activeText, R.color.appColor);
                        } else {
                            activeTextViewAndroidTextColorViewModelUnreadGetResolvedActiveTextViewViewModelUnreadGetAppColorActiveTextViewViewModelUnreadGetResolvedTextColor = getColorFromResource(activeText, R.color.txt_yellow2);
                        }
                }
                // The title string stays null when the view model or its field is null.
                if ((dirtyFlags & 0x144L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(2, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // hasUnread is read here, and through bit 0x1000 it also decides whether
                // shouldShowUnread is asked.
                if ((dirtyFlags & 0x150L) != 0) {

                        if (viewModel != null) {
                            viewModelHasUnread = viewModel.getHasUnread();
                        }
                        updateRegistration(4, viewModelHasUnread);

                        viewModelHasUnreadGet = safeUnbox(viewModelHasUnread != null ? viewModelHasUnread.get() : null);

                    if((dirtyFlags & 0x150L) != 0) {
                        if(viewModelHasUnreadGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }
        }
        // Only the expanded flag (0x80) or invalidateAll (0x100) reaches this block; view-model
        // changes do not touch the back icon.
        if ((dirtyFlags & 0x180L) != 0) {

                if((dirtyFlags & 0x180L) != 0) {
                    if(expanded) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // expanded true picks icon_nim_expaned, false picks icon_nim_closed.
                androidDrawableAnotherExpandedAnotherExpand = AppCompatResources.getDrawable(backIcon.getContext(), expanded ? R.drawable.icon_nim_expaned : R.drawable.icon_nim_closed);
        }

        // 0x1000L is only set when hasUnread is true, so the view model is asked only then
        boolean viewModelShouldShowUnread = (dirtyFlags & 0x1000L) != 0 && viewModel != null ? viewModel.shouldShowUnread() : false;
        // Nonzero when hasUnread's field changed, the view model changed, or everything was
        // invalidated.
        long hasUnreadDirtyFlags = dirtyFlags & 0x150L;
        // activeText is visible only when both hasUnread and shouldShowUnread are true. Example:
        // hasUnread true with shouldShowUnread false gives false; hasUnread false skips the
        // view-model call and also gives false.
        boolean comDalsalorYiyuanVisibilityViewVisibilityHelperTchViewModelHasUnreadViewVisibilityHelperTchViewModelHasUnreadMoreButtonVisibilityInCLickableMoreButtonVisibility = hasUnreadDirtyFlags != 0 ? (viewModelHasUnreadGet ? viewModelShouldShowUnread : false) : false;

        // Views are written after all values are computed, each under the same mask that computed
        // its value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x180L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, androidDrawableAnotherExpandedAnotherExpand);
            ViewVisibilityHelper.setVisible(this.expandLayout, expanded);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.activeText, activeTextViewAndroidDrawableDrawableLeftViewModelUnreadGetResolvedActive);
            this.activeText.setTextColor(activeTextViewAndroidTextColorViewModelUnreadGetResolvedActiveTextViewViewModelUnreadGetAppColorActiveTextViewViewModelUnreadGetResolvedTextColor);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // The title text goes to activeText; with a null view model the text is set to null.
            TextViewBindingAdapter.setText(this.activeText, viewModelTitleGet);
        }
        if (hasUnreadDirtyFlags != 0) {
            ViewVisibilityHelper.setVisible(this.activeText, comDalsalorYiyuanVisibilityViewVisibilityHelperTchViewModelHasUnreadViewVisibilityHelperTchViewModelHasUnreadMoreButtonVisibilityInCLickableMoreButtonVisibility);
        }
        // Runs the included bindings' pending work in this same pass, after this binding's own
        // views are written.
        executeBindingsOn(redEnvelopeTopNotification);
        executeBindingsOn(commonRedEnvelopeLayout);
    }
    /**
     * Bits of pending changes, read and written only inside synchronized(this); invalidateAll in
     * the constructor overwrites the all-ones initializer.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
