/*
 * Concrete data binding for the focus-game card. It maps 25 views by id into array slots 1–25 and
 * passes them to the base constructor in that order, keeping the root FrameLayout at slot 0.
 * setFocused and setGameName only store their values: they set no dirty bit and request no rebind,
 * and setVariable rejects every id. The usual rebind cycle still runs, with a pass that only
 * clears the flags.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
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
public class ItemFocusGameBindingImpl extends ItemFocusGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is that view's slot in the mapped array, and it must match the cast order
        // passed to super. For example, R.id.quality_label maps to 13, and slot 13 is cast to
        // QualityGameLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_layout, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.corner_image, 6);
        sViewsWithIds.put(R.id.arrow_image, 7);
        sViewsWithIds.put(R.id.tag_row, 8);
        sViewsWithIds.put(R.id.action_row, 9);
        sViewsWithIds.put(R.id.info_row, 10);
        sViewsWithIds.put(R.id.detail_row, 11);
        sViewsWithIds.put(R.id.footer_row, 12);
        sViewsWithIds.put(R.id.quality_label, 13);
        sViewsWithIds.put(R.id.price_text, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.extra_row, 16);
        sViewsWithIds.put(R.id.top_space, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.background, 19);
        sViewsWithIds.put(R.id.marquee_text, 20);
        sViewsWithIds.put(R.id.subtitle_text, 21);
        sViewsWithIds.put(R.id.size_text, 22);
        sViewsWithIds.put(R.id.count_text, 23);
        sViewsWithIds.put(R.id.date_text, 24);
        sViewsWithIds.put(R.id.card, 25);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemFocusGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus the root at slot 0. Adding a mapped id requires raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemFocusGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor's parameters. If a view's type in
        // the layout changes, its cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (QualityGameLabel) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (Space) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (AlwaysMarqueeTextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (CardView) bindings[25]
            );
        // Slot 0 is always the layout root, which mapBindings fills without an id entry.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout, because no expression depends on a
                // variable.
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
        // Since every id returns false, setFocused and setGameName must be called directly.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setFocused(@Nullable Boolean focused) {
        // No dirty bit is set and no rebind is requested, so calling this changes no view.
        this.mFocused = focused;
    }

    @Override
    public void setGameName(@Nullable String gameName) {
        // Like setFocused, this only stores the value; no bound view reads it.
        this.mGameName = gameName;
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
