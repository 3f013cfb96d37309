/*
 * Concrete binding for the reply and emoji popup: it maps nine views, including an included layout
 * with its own binding, and turns four bindable values into visibility changes and values pushed
 * into that nested binding. Each setter stores its value, sets one dirty bit, notifies its
 * property id and requests a rebind; executeBindings later takes and clears the bits under the
 * lock and updates only the views whose mask hits. The nested binding is kept in step:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach into it, and
 * its property changes come back through onFieldChange.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import app.shared.core.ui.chat.message.MessageActionCallback;

public class LayoutReplyEmojiBindingImpl extends LayoutReplyEmojiBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Nine slots in all; the include sits inside the view at slot 2 and its binding lands in slot
    // 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(2, 
        new String[] {"layout_behavior_manager"},
        new int[] {5},
        new int[] {R.layout.layout_behavior_manager});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_height_self_adaption, 6);
    sViewsWithIds.put(R.id.reply_emoji_divide, 7);
    sViewsWithIds.put(R.id.rv_reply_common_emoji, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutReplyEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public LayoutReplyEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 is the watched nested binding. Mind the slot order: the root at slot 0
    // becomes bottomLayout, and slot 2, the include's host, is kept as mboundView0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBinding) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.view.View) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Registers the nested binding so its property changes reach onFieldChange as local field 0.
    setContainedBinding(this.behaviorManager);
    this.toggleImage.setTag(null);
    this.expandImage.setTag(null);
    this.bottomLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView0.setTag(null);
    this.replyList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 means everything; every mask in executeBindings includes it, so a full invalidation
      // refreshes every view.
      mDirtyFlags = 0x20L;
    }
    behaviorManager.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding also counts as pending here.
    if (behaviorManager.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (21 == variableId) {
      setMoreOperation((com.dalsalor.yiyuan.bean.chart.MoreOperationBean) variable);
    }
    else if (129 == variableId) {
      setEmojiVisible((boolean) variable);
    }
    else if (111 == variableId) {
      setReplyBean((MessageActionCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBehaviorManager((com.dalsalor.yiyuan.databinding.LayoutBehaviorManagerBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeBehaviorManager(LayoutBehaviorManagerBinding behaviorManager, int fieldId) {
    // Field id 0 stands for a change to all properties, so only that case marks flag 0x1; a change
    // to one named property returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setReplyBean(@Nullable MessageActionCallback ReplyBean) {
    this.mReplyBean = ReplyBean;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }
  @Override
  public void setMoreOperation(@Nullable com.dalsalor.yiyuan.bean.chart.MoreOperationBean MoreOperation) {
    this.mMoreOperation = MoreOperation;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setExpanded(boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setEmojiVisible(boolean EmojiVisible) {
    this.mEmojiVisible = EmojiVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.behaviorManager.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the lock is released, so a setter running meanwhile may be seen
    // here and still leave its bit for the next pass.
    boolean expanded = mExpanded;
    com.dalsalor.yiyuan.bean.chart.MoreOperationBean moreOperation = mMoreOperation;
    boolean emojiVisible = mEmojiVisible;
    boolean expandedUIGONE = false;
    MessageActionCallback replyBean = mReplyBean;

    if ((dirtyFlags & 0x22L) != 0) {
      expandedUIGONE = !expanded;
    }
    // Example: after setEmojiVisible(true) alone the flags are 0x8, so only this branch runs: the
    // nested root gets false and replyList gets true; the two views always get opposite values.
    if ((dirtyFlags & 0x28L) != 0) {
      ViewVisibilityHelper.setVisible(this.behaviorManager.getRoot(), !emojiVisible);
      ViewVisibilityHelper.setVisible(this.replyList, emojiVisible);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.behaviorManager.setMoreOperation(moreOperation);
    }
    // The reply callback becomes the nested binding's behaviorManager variable.
    if ((dirtyFlags & 0x30L) != 0) {
      this.behaviorManager.setBehaviorManager(replyBean);
    }
    // toggleImage gets expanded and expandImage its negation, so exactly one of the two is passed
    // true.
    if ((dirtyFlags & 0x22L) != 0) {
      ViewVisibilityHelper.setVisible(this.toggleImage, expanded);
      ViewVisibilityHelper.setVisible(this.expandImage, expandedUIGONE);
    }
    // Runs the nested binding's own pending pass after the values above were pushed into it.
    executeBindingsOn(behaviorManager);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): behaviorManager
      flag 1 (0x2L): expanded
      flag 2 (0x4L): moreOperation
      flag 3 (0x8L): emojiVisible
      flag 4 (0x10L): replyBean
      flag 5 (0x20L): null
  flag mapping end*/
}
