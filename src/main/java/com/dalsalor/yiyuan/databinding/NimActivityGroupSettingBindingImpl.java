/*
 * Binds two variables of the group settings screen: the group detail's name goes into
 * nicknameText, and the muteEnabled flag decides whether the question_layout row is shown. The
 * constructor maps nineteen slots, hands slots 1 to 17 to the base class, keeps the root and the
 * question row, and then calls invalidateAll. Each setter sets its own dirty bit, bit 0 for
 * groupDetail and bit 1 for muteEnabled, and invalidateAll sets bit 2. This lets executeBindings
 * update only the view whose variable changed, or both views on a full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the group detail's name in nicknameText, and the 显示待回答的问题 row (question_layout) only
 * while muteEnabled (the screen's questionEnabled) is true.
 */
public class NimActivityGroupSettingBindingImpl extends NimActivityGroupSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each mapped view has an id, so slots 1 to 18 all come from this map, and the numbers
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.footer_layout, 2);
        sViewsWithIds.put(R.id.member_layout, 3);
        sViewsWithIds.put(R.id.nickname_layout, 4);
        sViewsWithIds.put(R.id.mute_layout, 5);
        sViewsWithIds.put(R.id.note_layout, 6);
        sViewsWithIds.put(R.id.member_list, 7);
        sViewsWithIds.put(R.id.mute_switch, 8);
        sViewsWithIds.put(R.id.top_switch, 9);
        sViewsWithIds.put(R.id.title_layout, 10);
        sViewsWithIds.put(R.id.name_text, 11);
        sViewsWithIds.put(R.id.group_note_text, 12);
        sViewsWithIds.put(R.id.nickname_text, 13);
        sViewsWithIds.put(R.id.clear_text, 14);
        sViewsWithIds.put(R.id.exit_text, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.spacer, 17);
        sViewsWithIds.put(R.id.question_layout, 18);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView18;

    public NimActivityGroupSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 for the root and 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NimActivityGroupSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (SwitchButton) bindings[8]
            , (SwitchButton) bindings[9]
            , (TitleLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 18 is the question_layout row whose visibility executeBindings sets.
        this.mboundView18 = (LinearLayout) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit; when it is set, both masks in executeBindings, 0x5
                // and 0x6, match.
                mDirtyFlags = 0x4L;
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
        // Always false, because no variable id is handled; the two variables can only be set
        // through setGroupDetail and setMuteEnabled.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setGroupDetail(@Nullable NinGroupDetailBean groupDetail) {
        this.mGroupDetail = groupDetail;
        synchronized(this) {
            // Bit 0 only, so on the next pass just the nickname text is rewritten and the question
            // row keeps its visibility.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMuteEnabled(@Nullable Boolean muteEnabled) {
        this.mMuteEnabled = muteEnabled;
        synchronized(this) {
            // Bit 1 only, so the next pass touches the question row but not the nickname text.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass sets a bit
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 combines groupDetail's bit 0 with the full-rebind bit 2; for example, flags of 0x2
        // (only muteEnabled changed) give 0x2 & 0x5 = 0, so this update is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null group detail passes null, which clears the text instead of leaving an earlier
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, mGroupDetail != null ? mGroupDetail.getName() : null);
        }
        // 0x6 combines muteEnabled's bit 1 with bit 2; for example, flags of 0x1 give 0x1 & 0x6 =
        // 0, so the row is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so the row stays GONE, taking no layout
            // space, until muteEnabled is set to true.
            this.mboundView18.setVisibility(ViewDataBinding.safeUnbox(mMuteEnabled) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
