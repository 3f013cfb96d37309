/*
 * Binds a logout result screen to a LogoutViewModel. Four observable fields of the model drive an
 * icon, two visibility switches and three text views. Setting the model, or a change in one of its
 * fields, records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. Each pass
 * re-registers listeners on the current model's fields, so replacing the model moves the listeners
 * to the new fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * resultIcon, resultTitle and resultMessage are parent fields filled through the super call; the
 * views below are held only by this class.
 */
public class FragmentLogoutResultBindingImpl extends FragmentLogoutResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is found by id; every bound view is found through its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * LinearLayout from slot 4; its visibility is driven by the negated submitEnabled value.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public FragmentLogoutResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-slot array, with slot 0 holding the root
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentLogoutResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange; array slots 1 to 3 go to the parent constructor.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag after lookup leaves the views without binding tags once they are held
        // in fields.
        this.resultIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.resultTitle.setTag(null);
        this.resultMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet it lies inside every mask tested in executeBindings
                // (0x31, 0x32, 0x34 and 0x38 all contain it), so this one bit forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a rebind was requested and executeBindings has not yet taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 207 is accepted and routed to setViewModel; any other id changes
        // nothing and returns false, so the caller can tell it was not bound here.
        if (207 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 sits in all four field masks, so a new model re-reads every field and
            // re-registers all four listeners, including registering null when the model is null.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells observers of this binding that the model changed;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 secondaryValue, 1 inputValue, 2
        // successText, 3 submitEnabled; an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSuccessTextFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSuccessFieldChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryValue, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the bit;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessTextFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelSuccessText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSuccessFieldChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a field change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSecondaryValueGet = null;
        String viewModelInputValueGet = null;
        String viewModelSuccessTextGet = null;
        boolean viewModelSubmitEnabledGet = false;
        boolean viewModelSubmitEnabledNot = false;
        Drawable viewModelResultIcon = null;
        // The model is read once, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        LogoutViewModel viewModel = mViewModel;

        // Each inner mask pairs one field bit with 0x30 (model replaced or full rebind). For
        // example, after onSubtitleFieldChange dirtyFlags is 0x2, so only the 0x32 block runs and
        // only subtitleText is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelSecondaryValue = null;
                if (viewModel != null) {
                    viewModelSecondaryValue = viewModel.getSecondaryValue();
                }
                // Registering even a null field releases any listener still held in slot 0 from a
                // previous model's field.
                updateRegistration(0, viewModelSecondaryValue);
                if (viewModelSecondaryValue != null) {
                    viewModelSecondaryValueGet = viewModelSecondaryValue.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelInputValue = null;
                if (viewModel != null) {
                    viewModelInputValue = viewModel.getInputValue();
                }
                updateRegistration(1, viewModelInputValue);
                if (viewModelInputValue != null) {
                    viewModelInputValueGet = viewModelInputValue.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelSuccessText = null;
                if (viewModel != null) {
                    viewModelSuccessText = viewModel.getSuccessText();
                }
                updateRegistration(2, viewModelSuccessText);
                if (viewModelSuccessText != null) {
                    viewModelSuccessTextGet = viewModelSuccessText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateRegistration(3, viewModelSubmitEnabled);
                // safeUnbox turns a null model, null field or null value into false, so a missing
                // model yields the failure icon and the false visibility state.
                viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
                if (viewModelSubmitEnabledGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                viewModelSubmitEnabledNot = !viewModelSubmitEnabledGet;
                // ic_logout_success is chosen for true and ic_logout_fail for false, loaded
                // through the icon's own context.
                viewModelResultIcon = AppCompatResources.getDrawable(resultIcon.getContext(),
                        viewModelSubmitEnabledGet ? R.drawable.ic_logout_success : R.drawable.ic_logout_fail);
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its source was
        // re-read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.resultIcon, viewModelResultIcon);
            // mboundView1 receives the negated flag and resultMessage the flag itself, so exactly
            // one of the two calls is passed true.
            ViewVisibilityHelper.setVisible(this.mboundView1, viewModelSubmitEnabledNot);
            ViewVisibilityHelper.setVisible(this.resultMessage, viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // subtitleText is fed from inputValue, and titleText below from secondaryValue;
            // renaming either model field means changing these pairs.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelInputValueGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSecondaryValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.resultTitle, viewModelSuccessTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.secondaryValue
        flag 1 (0x2L): ViewModel.inputValue
        flag 2 (0x4L): ViewModel.successText
        flag 3 (0x8L): ViewModel.submitEnabled
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): ViewModel.submitEnabled.get() is false
        flag 7 (0x80L): ViewModel.submitEnabled.get() is true
    flag mapping end*/
}
