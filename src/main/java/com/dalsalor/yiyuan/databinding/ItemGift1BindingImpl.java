/*
 * Binds a GiftEntity to a row: the name goes into titleText, the content into tvContent, and an
 * action button's background, label, text colour and enabled state all follow entity.canGet(). The
 * entity is registered as observable local field 0, so both its field-id-0 notifications and
 * setEntity set bit 0x1, while invalidateAll sets 0x2. executeBindings clears the flags under the
 * lock and updates every view when either bit is present.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.norteria.yiyuan.R;

public class ItemGift1BindingImpl extends ItemGift1Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id-only views, mapBindings needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvContent;

    public ItemGift1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 the title, 2 the content and 3 the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemGift1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass owns only the action button in slot 3; the other three views are kept as
        // fields here.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setEntity((com.dalsalor.yiyuan.bean.gift.GiftEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.dalsalor.yiyuan.bean.gift.GiftEntity Entity) {
        // Registering moves observation from the previous entity to this one, so only the current
        // entity's changes mark the row dirty; a null entity simply stops the observing.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntity((com.dalsalor.yiyuan.bean.gift.GiftEntity) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeEntity(com.dalsalor.yiyuan.bean.gift.GiftEntity Entity, int fieldId) {
        // Only field id 0 counts; any other property id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftEntity entity = this.entity;
        boolean entityCanGet = false;
        String entityContent = null;
        Drawable actionButtonBackground = null;
        String entityName;
        String actionButtonText;
        int actionButtonTextColor;

        // A null entity keeps entityCanGet false, so the button shows its unavailable state, with
        // a null title and content.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                entityContent = entity.getContent();
                entityName = entity.getName();
                entityCanGet = entity.canGet();
            } else {
                entityName = null;
            }
            // These branch bits record the canGet choice; none of them is read again in this
            // method.
            if ((dirtyFlags & 0x3L) != 0) {
                if (entityCanGet) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L;
                }
            }
            // When canGet is true the button gets bg_r4_maincolor, the first label, white text and
            // is enabled; when false it gets bg_r4_maincolor2, the second label, txt_gray1 and is
            // disabled.
            actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(),
                    (entityCanGet) ? (R.drawable.bg_r4_maincolor) : (R.drawable.bg_r4_maincolor2));
            actionButtonText = (entityCanGet) ? ("领取") : ("已领");
            actionButtonTextColor = getColorFromResource(actionButton, (entityCanGet) ? (R.color.white) : (R.color.txt_gray1));
        } else {
            entityContent = null;
            entityName = null;
            actionButtonText = null;
            actionButtonTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
            // A disabled button does not take taps, so a gift that cannot be got cannot be
            // pressed.
            this.actionButton.setEnabled(entityCanGet);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setTextColor(actionButtonTextColor);
            TextViewBindingAdapter.setText(this.titleText, entityName);
            TextViewBindingAdapter.setText(this.tvContent, entityContent);
        }
    }
}
