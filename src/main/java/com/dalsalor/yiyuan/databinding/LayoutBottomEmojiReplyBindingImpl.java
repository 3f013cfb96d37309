/*
 * Binds a night-mode flag to the background colour of two plain views in an emoji-and-reply bar.
 * setNightMode stores the flag, sets a dirty bit and requests a rebind. executeBindings then picks
 * one of two colour resources and applies it, as a colour drawable, to both views. Two further
 * views, found by resource id, are exposed through the base class but not bound here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norteria.yiyuan.R;

public class LayoutBottomEmojiReplyBindingImpl extends LayoutBottomEmojiReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these two views are found by resource id, filling slots 3 and 4; the rest are
        // located by tag during mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_show_common_emoji, 3);
        sViewsWithIds.put(R.id.tv_replay_message, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView2;

    public LayoutBottomEmojiReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 viewEmojiBackground, 2 the second coloured view, and 3 and
        // 4 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutBottomEmojiReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.viewEmojiBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and 0x1 marks a night-mode change; executeBindings acts
                // on either one through mask 0x3.
                mDirtyFlags = 0x2L;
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
        if (75 == variableId) {
            // The Boolean is unboxed when passed on, so a null value throws NullPointerException.
            setNightMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNightMode(boolean NightMode) {
        this.mNightMode = NightMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, since the setter writes the same field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean NightMode = mNightMode;
        int backgroundColor = 0;
        int backgroundColor1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if(NightMode) {
                        // These four bits record which colour branch was taken; nothing later
                        // tests them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }

                // For a given mode both views resolve the same resource (color_B8E1E6 at night,
                // color_FFE1E1E5 by day), each through its own view.
                backgroundColor = NightMode ? getColorFromResource(viewEmojiBackground, R.color.color_B8E1E6) : getColorFromResource(viewEmojiBackground, R.color.color_FFE1E1E5);
                backgroundColor1 = NightMode ? getColorFromResource(mboundView2, R.color.color_B8E1E6) : getColorFromResource(mboundView2, R.color.color_FFE1E1E5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int colour is wrapped as a drawable because setBackground takes a Drawable; when
            // neither bit is set, both views keep their current background.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(backgroundColor1));
            ViewBindingAdapter.setBackground(this.viewEmojiBackground, Converters.convertColorToDrawable(backgroundColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
