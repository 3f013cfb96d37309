/*
 * Pushes three binding variables into the share-to-group dialog and forwards work to two included
 * layouts: a type name, a content string and a game info bean. Each setter stores its value, sets
 * a dirty bit under the object lock and requests a rebind. executeBindings later snapshots and
 * clears the bits, then updates only the views whose own bit or the full-refresh bit 0x20 is set.
 * The included bindings follow this one through invalidation, pending-state checks, lifecycle
 * owner and execution.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.image.ImageAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class DialogShapeToGroupBindingImpl extends DialogShapeToGroupBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots in all. Slot 1 hosts the included divider layout, whose
        // binding lands in slot 7, and slot 4 hosts the game info item layout, whose binding lands
        // in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_div_f4f4f5"},
            new int[] {7},
            new int[] {R.layout.layout_div_f4f4f5});
        sIncludes.setIncludes(4, 
            new String[] {"item_share_nim_game_info"},
            new int[] {6},
            new int[] {R.layout.item_share_nim_game_info});
        // Views that have ids but no expressions get fixed slots 8 to 16, so mapBindings can place
        // them in the bindings array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.v_space, 9);
        sViewsWithIds.put(R.id.tv_content_title, 10);
        sViewsWithIds.put(R.id.game_name_suffix, 11);
        sViewsWithIds.put(R.id.rl_vote_title, 12);
        sViewsWithIds.put(R.id.tv_label, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_ok, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public DialogShapeToGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 17 entries indexed as
        // in the static tables; the second constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DialogShapeToGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one per included binding, matching the
        // two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBinding) bindings[6]
            , (com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5Binding) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // mapBindings finds these views through their tags, so the tags are cleared once the views
        // are held in fields.
        this.clGameInfo.setTag(null);
        // Ties each included binding to this one as its container, so both are managed together
        // with this binding.
        setContainedBinding(this.rootAdapterIndex);
        setContainedBinding(this.rootAdapterGroup);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGroupName.setTag(null);
        this.typeName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits. Bit 0x20 is part of
                // every mask tested in executeBindings (0x30, 0x28, 0x24), so a single pass
                // refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // The included bindings refresh their own views in their own passes, so they are
        // invalidated separately here.
        rootAdapterIndex.invalidateAll();
        rootAdapterGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts both this binding's bits and anything left in either included
        // binding.
        if (rootAdapterIndex.hasPendingBindings()) {
            return true;
        }
        if (rootAdapterGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id throws ClassCastException at the cast.
        if (189 == variableId) {
            setTypeName((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setContentText((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setGameInfo((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeName(@Nullable java.lang.String TypeName) {
        this.mTypeName = TypeName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setContentText(@Nullable java.lang.String ContentText) {
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setGameInfo(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean GameInfo) {
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rootAdapterIndex.setLifecycleOwner(lifecycleOwner);
        rootAdapterGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the divider include and 1 is the game info include; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRootAdapterGroup((com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5Binding) object, fieldId);
            case 1 :
                return onChangeRootAdapterIndex((com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRootAdapterGroup(com.dalsalor.yiyuan.databinding.LayoutDivF4f4f5Binding RootAdapterGroup, int fieldId) {
        // Only field id 0 counts as a change. It sets the matching bit and returns true, which
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRootAdapterIndex(com.dalsalor.yiyuan.databinding.ItemShareNimGameInfoBinding RootAdapterIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeName = mTypeName;
        java.lang.String contentText = mContentText;
        com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean gameInfo = mGameInfo;
        boolean gameInfoNull = false;

        // gameInfoNull is computed only when gameInfo changed or on a full refresh; otherwise it
        // stays false, but the block that uses it is skipped under the same mask.
        if ((dirtyFlags & 0x30L) != 0) {

                // read gameInfo == null
                gameInfoNull = (gameInfo) == (null);
        }
        // The bean is handed to the included item even when it is null, and the visibility of
        // mboundView5 is driven by the null test rather than by the bean's contents.
        if ((dirtyFlags & 0x30L) != 0) {

            // read gameInfo
            rootAdapterIndex.setGameInfo(gameInfo);
                // visibility follows gameInfo == null
                ViewVisibilityHelper.setVisible(mboundView5, gameInfoNull);
        }
        // 0x28 is the contentText bit plus the full-refresh bit. For example, after setContentText
        // alone only 0x8 is set, so this branch runs while the typeName branch (0x24) and the
        // gameInfo branch (0x30) are skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            ImageAdapter.loadImage(this.tvGroupName, contentText, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, typeName);
        }
        // The included layouts run their own pending bindings after this layout's views are set,
        // each checking its own dirty bits.
        androidx.databinding.ViewDataBinding.executeBindingsOn(rootAdapterIndex);
        androidx.databinding.ViewDataBinding.executeBindingsOn(rootAdapterGroup);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rootAdapterGroup
        flag 1 (0x2L): rootAdapterIndex
        flag 2 (0x4L): typeName
        flag 3 (0x8L): contentText
        flag 4 (0x10L): gameInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
