/*
 * Maps the five id'd views of dialog_game_info_open_service and binds one value: the bean's
 * noOpenRemark sets both the text and the visibility flag of tvNoOpenRemark. Calling setBean, or
 * setVariable with id 7, stores the bean, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll raises bit 0x2 instead. executeBindings copies and clears the flags under the
 * lock, then updates the text view when either bit was set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

/**
 * Shows the list's remark (noOpenRemark, such as 暂无开服信息 for a game with no server yet) over the rows, hidden
 * when it has none.
 */
public class DialogGameInfoOpenServiceBindingImpl extends DialogGameInfoOpenServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the bindings-array slot the constructor reads. Slot 0 is the root, so
        // the array passed to mapBindings has 6 slots.
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_report, 4);
        sViewsWithIds.put(R.id.tv_no_open_remark, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogGameInfoOpenServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGameInfoOpenServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (NestedScrollView) bindings[3]
            , ItemTitleDialogBottomBinding.bind((View) bindings[4])
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. executeBindings tests it together with the
                // bean's bit 0x1.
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
        // Only variable id 7 is accepted. Any other id returns false without changing state.
        if (7 == variableId) {
            setBean((OpenServerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable OpenServerBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so the next pass sees both causes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with the same id that setVariable accepts.
        notifyPropertyChanged(7);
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
            // Because the flags are copied and cleared under the lock, a setBean that arrives
            // during the pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpenServerBean bean = mBean;
        String beanNoOpenRemark = null;
        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x3 is 1, so the view updates.
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so it updates as well.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the remark null, which empties the text and passes false for
            // visibility.
            if (bean != null) {
                // read bean.noOpenRemark
                beanNoOpenRemark = bean.noOpenRemark;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoOpenRemark, beanNoOpenRemark);
            // The flag is true only for a remark that is neither null nor empty; TextUtils.isEmpty
            // covers both cases.
            ViewVisibilityHelper.setVisible(this.tvNoOpenRemark, !android.text.TextUtils.isEmpty(beanNoOpenRemark));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
