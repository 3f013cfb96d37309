/*
 * Declares the views and bindable state of a comment dialog layout, leaving it to a subclass to
 * apply that state to the views. The constructor stores fourteen view references passed to it in a
 * fixed order. inflate creates the layout through the data binding runtime. The subclass setters
 * update the m fields and schedule a rebind, while the three getters read the stored values back
 * without touching the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

public abstract class DialogCommentBinding extends ViewDataBinding {
    @NonNull
    public final Button sendButton;
    @NonNull
    public final ConstraintLayout messageRoot;
    @NonNull
    public final EditText etComment;
    @NonNull
    public final FrameLayout flDelete;
    @NonNull
    public final ImageView keyboardIcon;
    @NonNull
    public final ImageView pictureIcon;
    @NonNull
    public final ConstraintLayout iconRoot;
    @NonNull
    public final LinearLayout gridRoot;
    @NonNull
    public final LinearLayout selectIconRoot;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final RecyclerView emojiList;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final View editFillView;
    @NonNull
    public final View divider;
    /**
     * These fields are written by the subclass setters and read by its executeBindings; mLineMode
     * has no abstract setter here.
     */
    @Bindable
    public boolean mImageSelected;
    @Bindable
    public boolean mSelected;
    @Bindable
    public boolean mLineMode;
    @Bindable
    public boolean mCheckedAgree;
    /**
     * May be null; the subclass passes it unchanged to the comment text view.
     */
    @Bindable
    public String mContent;
    @Bindable
    public boolean mExpanded;
    @Bindable
    public boolean mEmojiMode;
    @Bindable
    public boolean mFillingHidden;
    @Bindable
    public boolean mKeyboardMode;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0.
     */
    public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button sendButton, ConstraintLayout messageRoot, EditText etComment, FrameLayout flDelete, ImageView keyboardIcon, ImageView pictureIcon, ConstraintLayout iconRoot, LinearLayout gridRoot, LinearLayout selectIconRoot, RecyclerView imageList, RecyclerView emojiList, RecyclerView suggestionList, View editFillView, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.messageRoot = messageRoot;
        this.etComment = etComment;
        this.flDelete = flDelete;
        this.keyboardIcon = keyboardIcon;
        this.pictureIcon = pictureIcon;
        this.iconRoot = iconRoot;
        this.gridRoot = gridRoot;
        this.selectIconRoot = selectIconRoot;
        this.imageList = imageList;
        this.emojiList = emojiList;
        this.suggestionList = suggestionList;
        this.editFillView = editFillView;
        this.divider = divider;
    }

    @NonNull
    @Deprecated
    public static DialogCommentBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and leaves the view unattached; the runtime creates the
        // binding class registered for dialog_comment, and the cast requires that class to be this
        // type or a subclass.
        return (DialogCommentBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.dialog_comment,
            null,
            false,
            component
        );
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which is null unless one was set.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    public boolean isExpanded() {
        // Returns the last stored value, which can be ahead of what the views show until the
        // pending rebind runs.
        return mExpanded;
    }

    public boolean isCheckedAgree() {
        return mCheckedAgree;
    }

    public boolean isKeyboardMode() {
        return mKeyboardMode;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind, so the views change on
     * the next executeBindings.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setFillingHidden(boolean fillingHidden);

    /**
     * null is accepted and reaches the text view unchanged.
     */
    public abstract void setContent(@Nullable String content);

    public abstract void setSelected(boolean selected);

    public abstract void setCheckedAgree(boolean checkedAgree);

    public abstract void setImageSelected(boolean imageSelected);

    public abstract void setEmojiMode(boolean emojiMode);

    public abstract void setKeyboardMode(boolean keyboardMode);

    /** Whether the agree check row is on screen; the dialog reads the check only while it shows. */
    public abstract boolean isCheckedAgreeVisible();
}
