/*
 * Maps a root frame and nineteen views with IDs into the base class, with no binding expressions.
 * mapBindings fills a twenty-slot array from sViewsWithIds, slot 0 being the root, and the private
 * constructor casts slots 1 to 19 into the base constructor in that order. Two variables, a
 * CategoryGameBean and a Boolean, can be set by ID through setVariable or through their own
 * setters. Each setter stores its value and calls notifyPropertyChanged with the same ID that
 * setVariable tests. mDirtyFlags is the only state of the binding pass: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class SortItemCommonLayoutBindingImpl extends SortItemCommonLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads back; for example, R.id.quality_label at
        // 10 becomes bindings[10], cast to QualityGameLabel. A change here needs a matching change
        // in the count passed to mapBindings and in the argument list.
        sViewsWithIds.put(R.id.order_layout, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.tag_icon, 4);
        sViewsWithIds.put(R.id.rank_icon, 5);
        sViewsWithIds.put(R.id.corner_icon, 6);
        sViewsWithIds.put(R.id.price_layout, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.quality_label, 10);
        sViewsWithIds.put(R.id.first_divider, 11);
        sViewsWithIds.put(R.id.second_divider, 12);
        sViewsWithIds.put(R.id.third_divider, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.subtitle_text, 15);
        sViewsWithIds.put(R.id.size_text, 16);
        sViewsWithIds.put(R.id.download_text, 17);
        sViewsWithIds.put(R.id.rating_text, 18);
        sViewsWithIds.put(R.id.bottom_divider, 19);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public SortItemCommonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the nineteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SortItemCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three dividers at slots 11 to 13 and the bottom divider at 19 go in as plain Views,
        // and the title at 14 is an AlwaysMarqueeTextView.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (QualityGameLabel) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (AlwaysMarqueeTextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (View) bindings[19]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // For example, setVariable(38, bean) calls setGameBean(bean) and returns true, and
        // setVariable(128, Boolean.TRUE) calls setSelected. Any other ID returns false with
        // nothing stored.
        if (38 == variableId) {
            setGameBean((CategoryGameBean) variable);
        }         else if (128 == variableId) {
            // A value of another type fails the cast with a ClassCastException; null is accepted
            // for both variables.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameBean(@Nullable CategoryGameBean gameBean) {
        this.mGameBean = gameBean;
        // Only property listeners hear of the change; mDirtyFlags stays as it is, so no binding
        // pass is requested.
        notifyPropertyChanged(38);
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        notifyPropertyChanged(128);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions; clearing the flags ends the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
