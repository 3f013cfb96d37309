/*
 * Concrete binding for item_vip_price. It maps the root and three id-tagged children, then fills
 * nameText and priceText from the item variable when a pass runs with bit 0x1 (item changed) or
 * 0x2 (invalidateAll) set. setVariable routes variable id 88 to setIsTop and 91 to setItem.
 * setItem marks 0x1 and requests a rebind, while setIsTop only stores the value and notifies, so
 * it never starts a pass. All dirty-flag access is guarded by synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Binds a VIP price row: the item's level to name_text and its price condition to price_text; isTop is kept for the
 * code that reads it back.
 */
public class ItemVipPriceBindingImpl extends ItemVipPriceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is keyed to a slot in the bindings array: item_layout to 1, name_text to 2 and
        // price_text to 3. The constructor casts those same slots.
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemVipPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 covers the root at index 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the slots above: [1] LinearLayout, [2] name TextView, [3] price
        // TextView. A layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, distinct from setItem's 0x1, and the 0x3 test in
                // executeBindings catches either of them.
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
        // Any id other than 88 or 91 returns false and changes nothing.
        if (88 == variableId) {
            // The cast throws ClassCastException if id 88 arrives with a non-Boolean value; null
            // passes.
            setIsTop((Boolean) variable);
        }         else if (91 == variableId) {
            setItem((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTop(@Nullable Boolean isTop) {
        this.mIsTop = isTop;
        // Only notifies listeners of property 88. No dirty bit is set, so no views refresh from
        // this call.
        notifyPropertyChanged(88);
    }

    @Override
    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized(this) {
            // OR-ing keeps any pending bits, for example an unfinished 0x2 from invalidateAll, so
            // the next pass still sees them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        // Schedules the pass that runs executeBindings.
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
            // Flags are copied and cleared under the lock, so changes made while the views are
            // updated count toward the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object item = mItem;
        String itemLevel = null;
        String itemCondition = null;
        // 0x3 matches either bit. For example, after construction the flags are 0x2, 0x2 & 0x3 =
        // 0x2, and the texts are set; after setItem alone they are 0x1 and the texts are set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            // An item of any other type, or null, leaves both strings null, so the setText calls
            // below clear the texts instead of keeping the old values.
            if (item instanceof com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.VipListBean) {
                itemLevel = ((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.VipListBean) item).getLevel();
                itemCondition = ((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.VipListBean) item).getCondition();
            }
            // Goes through TextViewBindingAdapter.setText, not TextView.setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemCondition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
