/*
 * Implements the item_community_nim binding with a bitmask of dirty flags. A setter stores its
 * value, sets that value's bit under a lock and requests a rebind; executeBindings later takes and
 * clears the mask and updates only the views whose bits are set. Bit 0x400 stands for a full
 * invalidation and appears in every mask, so the first pass after construction updates everything.
 * Three included layouts are bound as children, and invalidation, pending checks, lifecycle owners
 * and execution are passed on to each of them.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemCommunityNimBindingImpl extends ItemCommunityNimBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

  @NonNull
  public final android.widget.Space spacerView;

  public  long mDirtyFlags = -1L;
  static {
    // mapBindings is given 11 slots, and slots 7 to 9 are filled by the included layouts
    // registered here. The emoji reply is included under the root at index 0, and the community
    // and vote content are included under the view at index 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_emoji_reply"},
            new int[] {9},
            new int[] {R.layout.layout_bottom_emoji_reply});
    sIncludes.setIncludes(1, 
            new String[] {"layout_community_content", "layout_vote_content_nim"},
            new int[] {7, 8},
            new int[] {R.layout.layout_community_content,
                R.layout.layout_vote_content_nim});
    sViewsWithIds = new android.util.SparseIntArray();
    // view_div is located by its id and stored in slot 10, which the constructor passes on as
    // dividerView.
    sViewsWithIds.put(R.id.view_div, 10);
  }

  public ItemCommunityNimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves the views into an array indexed by the slot numbers set up in the static block,
    // then delegates to the array constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ItemCommunityNimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of local observed fields, matching the three cases in onFieldChange.
    // Each array index picks a view by its slot; for example, slot 5 becomes statusTextView.
    super(bindingComponent, root, 3
        , (com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding) bindings[9]
        , (com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding) bindings[7]
        , (com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBinding) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[10]
        );
    setContainedBinding(this.emojiReply);
    setContainedBinding(this.includeCommunityContent);
    setContainedBinding(this.includeVoteContent);
    // Clears the tags that mapBindings used to find these views.
    this.contentLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.spacerView = (android.widget.Space) bindings[6];
    this.spacerView.setTag(null);
    this.statusTextView.setTag(null);
    this.nameTextView.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    // Construction ends with a full invalidation, so the first binding pass applies every value,
    // including those still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is replaced rather than ORed, because 0x400 alone already selects every block
        // in executeBindings.
        mDirtyFlags = 1024L;
    }
    includeCommunityContent.invalidateAll();
    includeVoteContent.invalidateAll();
    emojiReply.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work in this binding or in any included binding counts. The child checks run
        // only if this binding's own mask is clear.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeCommunityContent.hasPendingBindings()) {
        return true;
    }
    if (includeVoteContent.hasPendingBindings()) {
        return true;
    }
    if (emojiReply.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to all three included bindings, so they observe with the same owner as
    // this item.
    super.setLifecycleOwner(lifecycleOwner);
    includeCommunityContent.setLifecycleOwner(lifecycleOwner);
    includeVoteContent.setLifecycleOwner(lifecycleOwner);
    emojiReply.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (75 == variableId) {
      setEmojiReplyEnabled((boolean) variable);
    }
    else if (90 == variableId) {
      setCommunityContent((java.lang.Boolean) variable);
    }
    else if (102 == variableId) {
      setTitleText((java.lang.String) variable);
    }
    else if (46 == variableId) {
      setNameText((java.lang.String) variable);
    }
    else if (47 == variableId) {
      setStatusText((java.lang.String) variable);
    }
    else if (194 == variableId) {
      setVoteVisible((java.lang.Boolean) variable);
    }
    else if (61 == variableId) {
      setCommentsVisible((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmojiReplyEnabled(boolean EmojiReplyEnabled) {
    this.mEmojiReplyEnabled = EmojiReplyEnabled;
    synchronized(this) {
        // Bit 0x8 selects the block in executeBindings that passes this value to
        // emojiReply.setNightMode.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
        // Example: setTitleText("a") sets bit 0x20. On the next pass 0x420 & 0x20 is non-zero, so
        // the title block runs, while blocks whose bits are clear are skipped.
        mDirtyFlags |= 0x20L;
    }
    // notifyPropertyChanged informs registered property callbacks, and requestRebind then
    // schedules executeBindings instead of running it now.
    notifyPropertyChanged(102);
    super.requestRebind();
  }
  @Override
  public void setVoteVisible(@Nullable Boolean VoteVisible) {
    this.mVoteVisible = VoteVisible;
    synchronized(this) {
        // Bit 0x100 feeds the visibility block for both the vote container and the spacer.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }
  public void setCommunityContent(@Nullable Boolean CommunityContent) {
    this.mCommunityContent = CommunityContent;
    synchronized(this) {
        // Bit 0x10 is separate from 0x4, which marks a change inside the included community
        // content binding itself.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }
  @Override
  public void setNameText(@Nullable String NameText) {
    this.mNameText = NameText;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public void setStatusText(@Nullable String StatusText) {
    this.mStatusText = StatusText;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  public void setCommentsVisible(@Nullable Boolean CommentsVisible) {
    this.mCommentsVisible = CommentsVisible;
  }
  @Override
  public void setIsLeft(@Nullable Boolean IsLeft) {
    this.mIsLeft = IsLeft;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each local field id to its handler; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeEmojiReply((com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding) object, fieldId);
      case 1 :
        return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBinding) object, fieldId);
      case 2 :
        return onChangeCommunityContent((com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeEmojiReply(com.dalsalor.yiyuan.databinding.LayoutBottomEmojiReplyBinding EmojiReply_, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; any other field id is reported as not handled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentNimBinding VoteContent_, int fieldId) {
    // As with the emoji reply, only fieldId 0 counts, and it sets bit 0x2 for the vote content.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCommunityContent(com.dalsalor.yiyuan.databinding.LayoutCommunityContentBinding CommunityContent_, int fieldId) {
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
    // The mask is copied and cleared under the lock, so a setter that runs during this pass sets a
    // fresh bit and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read after the lock is released, so a value written at the same time may be
    // picked up now and applied again on the next pass.
    boolean emojiReplyEnabled = mEmojiReplyEnabled;
    java.lang.String titleText = mTitleText;
    java.lang.Boolean voteVisible = mVoteVisible;
    java.lang.Boolean communityContent = mCommunityContent;
    java.lang.String nameText = mNameText;
    java.lang.String statusText = mStatusText;
    java.lang.Boolean boxBooleanVoteVisible = null;

    // 0x500 combines the voteVisible bit with the full-invalidation bit, and the same test guards
    // the visibility block below.
    if ((dirtyFlags & 0x500L) != 0) {
      boxBooleanVoteVisible = voteVisible;
    }

    if ((dirtyFlags & 0x408L) != 0) {
      this.emojiReply.setNightMode(emojiReplyEnabled);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      this.includeCommunityContent.setCommunityContent(communityContent);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      // safeUnbox turns a null voteVisible into false, so an unset value hides neither more nor
      // less than false does for both views.
      ViewVisibilityHelper.setVisible(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(boxBooleanVoteVisible));
      ViewVisibilityHelper.setVisible(this.spacerView, androidx.databinding.ViewDataBinding.safeUnbox(boxBooleanVoteVisible));
    }
    // statusText goes through TextAdapter.bindText, while the name and title use
    // TextViewBindingAdapter.setText.
    if ((dirtyFlags & 0x480L) != 0) {
      TextAdapter.bindText(this.statusTextView, statusText);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, nameText);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
    }
    // The included bindings are executed after this binding's own views, in the order community
    // content, vote content, emoji reply.
    executeBindingsOn(includeCommunityContent);
    executeBindingsOn(includeVoteContent);
    executeBindingsOn(emojiReply);
  }
  /* flag mapping
      flag 0 (0x1L): emojiReply
      flag 1 (0x2L): voteContent
      flag 2 (0x4L): communityContent
      flag 3 (0x8L): emojiReplyEnabled
      flag 4 (0x10L): communityContent
      flag 5 (0x20L): titleText
      flag 6 (0x40L): nameText
      flag 7 (0x80L): statusText
      flag 8 (0x100L): voteVisible
      flag 10 (0x400L): all bindings invalidated
    flag mapping end*/
}
