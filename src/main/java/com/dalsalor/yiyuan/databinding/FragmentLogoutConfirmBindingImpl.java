/*
 * Concrete data binding for the logout confirmation layout that mirrors three observable fields of
 * a LogoutViewModel onto the screen: a boolean that shows or hides the divider and message text,
 * the message string and the subtitle string. setViewModel and the field callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the values whose bits are set, re-registers observation of the current
 * observables in slots 0 to 2, and writes the values to the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.main.user.logout.viewmodel.LogoutViewModel;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * 账号注销 - 确认注销页
 */
public class FragmentLogoutConfirmBindingImpl extends FragmentLogoutConfirmBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 4 to 6 of the seven-slot bindings array. Slots 0 to 3 hold the
    // root, subtitle, divider and message views, whose tags are cleared in the constructor.
    sViewsWithIds.put(R.id.ll_password, 4);
    sViewsWithIds.put(R.id.password, 5);
    sViewsWithIds.put(R.id.next, 6);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final View divider;

  /**
   * Bit layout: 0x1 is the message visibility field, 0x2 the subtitle field, 0x4 the message
   * field, 0x8 a replaced view model and 0x10 a full invalidation; the initial -1 sets all of
   * them.
   */
  public long mDirtyFlags = -1L;

  public FragmentLogoutConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentLogoutConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 3 matches the three observation slots used by updateRegistration
    // and dispatched in onFieldChange.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[4]
        , (CommitTextView) bindings[6]
        , (EditText) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.divider = (View) bindings[2];
    this.divider.setTag(null);
    this.messageText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 207: binding variable id of viewModel
    if (207 == variableId) {
      setViewModel((LogoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LogoutViewModel variable) {
    this.mViewModel = variable;
    synchronized(this) {
      // Bit 0x8 makes every mask in executeBindings match, so all three values are re-read from
      // the new model. A null model yields visibility false and null texts.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(207);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMessageVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  // fieldId 0 means the whole observable changed
  public final boolean onChangeMessageVisible(androidx.databinding.ObservableField<java.lang.Boolean> ModelGetMessageVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other field id leaves mDirtyFlags unchanged and returns false.
    return false;
  }

  public final boolean onChangeSubtitleText(androidx.databinding.ObservableField<java.lang.String> ModelGetSubtitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeMessageText(androidx.databinding.ObservableField<java.lang.String> ModelGetMessageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a change arriving during the rest of
      // this method sets fresh bits, which the next pass handles instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelMessageVisibleGet = false;
    java.lang.String viewModelSubtitleTextGet = null;
    java.lang.String viewModelMessageTextGet = null;
    LogoutViewModel viewModel = mViewModel;
    ObservableField<Boolean> viewModelGetMessageVisible = null;
    ObservableField<String> viewModelGetSubtitleText = null;
    ObservableField<String> viewModelGetMessageText = null;

    // Each mask pairs one field bit with 0x8 and 0x10: 0x19 for visibility, 0x1a for subtitle and
    // 0x1c for message. For example, if only the subtitle observable fires, the flags are 0x2, so
    // only the 0x1a branch runs and the other views keep their state.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
          if (viewModel != null) {
            // read viewModel.messageVisible
            viewModelGetMessageVisible = viewModel.getMessageVisible();
          }
          // Re-registering in the same slot moves observation to the model's current observable,
          // or stops it when that observable is null.
          updateRegistration(0, viewModelGetMessageVisible);

          // read safeUnbox(viewModel.messageVisible.get())
          viewModelMessageVisibleGet = ViewDataBinding.safeUnbox(viewModelGetMessageVisible != null ? viewModelGetMessageVisible.get() : null);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
          if (viewModel != null) {
            // read viewModel.subtitleText
            viewModelGetSubtitleText = viewModel.getSubtitleText();
          }
          updateRegistration(1, viewModelGetSubtitleText);

          if (viewModelGetSubtitleText != null) {
            // read viewModel.subtitleText.get()
            viewModelSubtitleTextGet = viewModelGetSubtitleText.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModel != null) {
            // read viewModel.messageText
            viewModelGetMessageText = viewModel.getMessageText();
          }
          updateRegistration(2, viewModelGetMessageText);

          if (viewModelGetMessageText != null) {
            // read viewModel.messageText.get()
            viewModelMessageTextGet = viewModelGetMessageText.get();
          }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The divider and the message text share one visibility value, so they are shown or hidden
      // together.
      ViewVisibilityHelper.setVisible(this.divider, viewModelMessageVisibleGet);
      ViewVisibilityHelper.setVisible(this.messageText, viewModelMessageVisibleGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.messageText, viewModelMessageTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextGet);
    }
  }
}
