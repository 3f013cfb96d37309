/*
 * Applies the comment dialog's boolean and text state to its views through a cycle of dirty bits
 * and rebinds. Each setter stores its field, sets that field's bit in mDirtyFlags, reports the
 * change and requests a rebind, and setVariable routes generic ids to the same setters.
 * executeBindings takes and clears the flags under the lock and updates only the views whose
 * inputs are dirty. invalidateAll sets the catch-all bit 0x200, which makes the next pass refresh
 * every view. Access to mDirtyFlags is synchronized on this, but access to the state fields is
 * not.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class DialogCommentBindingImpl extends DialogCommentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only these six views have ids; mapBindings finds the rest through their binding tags,
        // and the 18 slots run from the root at 0 up to slot 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_et_input_root, 12);
        sViewsWithIds.put(R.id.content_message_root, 13);
        sViewsWithIds.put(R.id.et_comment, 14);
        sViewsWithIds.put(R.id.view_edit_fill, 15);
        sViewsWithIds.put(R.id.ll_select_icon_root, 16);
        sViewsWithIds.put(R.id.rv_img, 17);
    }
    // dirty flags: 0x1 imageSelected, 0x2 selected, 0x8 checkedAgree, 0x10 content, 0x20 expanded,
    // 0x40 emojiMode, 0x80 fillingHidden, 0x100 keyboardMode, 0x200 everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * checkIcon, commentText and scrollView are held only in this class, not in the base class.
     */
    @NonNull
    public final android.widget.ImageView checkIcon;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public DialogCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of DialogCommentBinding; e.g. bindings[7]
        // becomes sendButton and bindings[14] becomes etComment.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[15]
            );
        // Each view that carries a binding expression is untagged once it has been mapped;
        // setRootTag then links the root view to this binding.
        this.sendButton.setTag(null);
        this.flDelete.setTag(null);
        this.keyboardIcon.setTag(null);
        this.pictureIcon.setTag(null);
        this.selectIconRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[5];
        this.checkIcon.setTag(null);
        this.commentText = (android.widget.TextView) bindings[6];
        this.commentText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[9];
        this.scrollView.setTag(null);
        this.imageList.setTag(null);
        this.emojiList.setTag(null);
        this.editFillView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x200, so the next pass redraws
                // all views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a setter called after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlisted ids return false. Each matched id is the same number the setter passes to
        // notifyPropertyChanged, for example 184 goes to setContent. Passing null for a boolean id
        // throws when it is unboxed.
        if (136 == variableId) {
            setImageSelected((boolean) variable);
        }
        else if (12 == variableId) {
            setSelected((boolean) variable);
        }
        else if (129 == variableId) {
            setLineMode((boolean) variable);
        }
        else if (87 == variableId) {
            setCheckedAgree((boolean) variable);
        }
        else if (184 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (172 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (165 == variableId) {
            setEmojiMode((boolean) variable);
        }
        else if (49 == variableId) {
            setFillingHidden((boolean) variable);
        }
        else if (145 == variableId) {
            setKeyboardMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageSelected(boolean ImageSelected) {
        this.mImageSelected = ImageSelected;
        synchronized(this) {
            // Bit 0x1 appears only in the 0x221 mask, so it changes editFillView visibility and
            // nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 drives the 0x202 mask, which swaps the pictureIcon drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public boolean isCheckedAgreeVisible() {
        // Reads the view rather than a field; no binding in this class sets checkIcon visibility,
        // so the result depends on the layout or on other code.
        return this.checkIcon.getVisibility() == View.VISIBLE;
    }
    /**
     * Stores the field only, with no dirty bit, notification or rebind; executeBindings never
     * reads mLineMode.
     */
    public void setLineMode(boolean Editable) {
        this.mLineMode = Editable;
    }
    @Override
    public void setCheckedAgree(boolean CheckedAgree) {
        this.mCheckedAgree = CheckedAgree;
        synchronized(this) {
            // Bit 0x8 selects the 0x208 mask, which picks the check or not-check drawable for
            // checkIcon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x10 refreshes commentText and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x20 is in two masks: 0x220 for selectIconRoot and 0x221 for editFillView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setEmojiMode(boolean EmojiMode) {
        this.mEmojiMode = EmojiMode;
        synchronized(this) {
            // Bit 0x40 updates only sendButton, through the 0x240 mask.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setFillingHidden(boolean FillingHidden) {
        this.mFillingHidden = FillingHidden;
        synchronized(this) {
            // Bit 0x80 is only in 0x380, so it affects emojiList but not the keyboard icon or the
            // views that follow keyboard mode.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setKeyboardMode(boolean KeyboardMode) {
        this.mKeyboardMode = KeyboardMode;
        synchronized(this) {
            // Bit 0x100 is in both 0x300 and 0x380, so it redraws the keyboard icon, the three
            // views that follow keyboard mode, and emojiList.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every branch below sees the same values.
        boolean imageSelected = mImageSelected;
        boolean selected = mSelected;
        boolean checkedAgree = mCheckedAgree;
        java.lang.String content = mContent;
        boolean expanded = mExpanded;
        boolean emojiMode = mEmojiMode;
        boolean fillingHidden = mFillingHidden;
        boolean keyboardMode = mKeyboardMode;
        android.graphics.drawable.Drawable selectImageDrawable = null;
        android.graphics.drawable.Drawable checkIconDrawable = null;
        android.graphics.drawable.Drawable keyboardIconDrawable = null;
        boolean notSelected = false;
        boolean notKeyboardMode = false;
        boolean notFillingHidden = false;
        boolean editFillVisible = false;
        boolean emojiListVisible = false;

        // Runs when selected changes or on a full refresh. For example, selected false gives
        // notSelected true and the ic_select_comment_img drawable, while selected true gives
        // ic_not_comment_img.
        if ((dirtyFlags & 0x202L) != 0) {

            notSelected = !selected;
            // Bits above 0x200 record which side of a condition was taken; of these, only 0x20000
            // is read again in this method.
            if((dirtyFlags & 0x202L) != 0) {
                if(notSelected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            selectImageDrawable = ((notSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(pictureIcon.getContext(), R.drawable.ic_select_comment_img)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(pictureIcon.getContext(), R.drawable.ic_not_comment_img)));
        }
        if ((dirtyFlags & 0x208L) != 0) {

            if((dirtyFlags & 0x208L) != 0) {
                if(checkedAgree) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            checkIconDrawable = ((checkedAgree) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.icon_comment_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.icon_comment_not_check)));
        }
        // This block only records expanded as a branch bit; editFillVisible itself is computed
        // further down under the same mask.
        if ((dirtyFlags & 0x221L) != 0) {
            if((dirtyFlags & 0x221L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Entered for fillingHidden, keyboardMode or a full refresh; the keyboard drawable is
        // loaded only when keyboardMode or the catch-all bit is dirty, not for fillingHidden
        // alone.
        if ((dirtyFlags & 0x380L) != 0) {

            if((dirtyFlags & 0x300L) != 0) {
                if(keyboardMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // notKeyboardMode sets 0x20000 when it is true, and that bit is what allows
            // notFillingHidden to be computed below.
            notKeyboardMode = !keyboardMode;
            if((dirtyFlags & 0x380L) != 0) {
                if(notKeyboardMode) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            if ((dirtyFlags & 0x300L) != 0) {
                keyboardIconDrawable = ((keyboardMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(keyboardIcon.getContext(), R.drawable.show_keyboard_icon)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(keyboardIcon.getContext(), R.drawable.show_emoji_icon)));
            }
        }
        // Runs only if notKeyboardMode was true in this pass; otherwise notFillingHidden keeps its
        // false default, which emojiListVisible then does not use.
        if ((dirtyFlags & 0x20000L) != 0) {
            notFillingHidden = !fillingHidden;
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // True when expanded, otherwise it follows imageSelected; for example, expanded false
            // with imageSelected true gives true.
            editFillVisible = (expanded) ? true : imageSelected;
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // the emoji list shows only outside keyboard mode and when filling is not hidden
            emojiListVisible = (notKeyboardMode) ? notFillingHidden : false;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // sendButton visibility depends on emojiMode alone.
            ViewVisibilityHelper.setVisible(this.sendButton, emojiMode);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // flDelete, scrollView and imageList all share keyboardMode visibility. The
            // icon is show_keyboard_icon in keyboard mode and show_emoji_icon otherwise.
            ViewVisibilityHelper.setVisible(this.flDelete, keyboardMode);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.keyboardIcon, keyboardIconDrawable);
            ViewVisibilityHelper.setVisible(this.scrollView, keyboardMode);
            ViewVisibilityHelper.setVisible(this.imageList, keyboardMode);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // selectImageDrawable is set in the 0x202 block above under the same mask, so its null
            // default is never applied.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pictureIcon, selectImageDrawable);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // selectIconRoot visibility follows expanded.
            ViewVisibilityHelper.setVisible(this.selectIconRoot, expanded);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconDrawable);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // content may be null and is passed unchanged to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, content);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Example: keyboardMode false and fillingHidden false give notKeyboardMode true, bit
            // 0x20000, notFillingHidden true and a visible emojiList; keyboardMode true gives
            // false whatever fillingHidden is.
            ViewVisibilityHelper.setVisible(this.emojiList, emojiListVisible);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewVisibilityHelper.setVisible(this.editFillView, editFillVisible);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed was 0, so there is never a
        // field change to handle.
        return false;
    }
}
