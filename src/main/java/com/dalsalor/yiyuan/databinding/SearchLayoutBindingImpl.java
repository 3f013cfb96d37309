/*
 * Maps a root frame and fifteen views with IDs into the base class, with no binding expressions.
 * mapBindings fills a sixteen-slot array from sViewsWithIds, slot 0 being the root, and the
 * private constructor casts slots 1 to 15 in that order into the base constructor. The searchBean
 * variable is only stored in mSearchBean. mDirtyFlags is the only state of the binding pass:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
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
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class SearchLayoutBindingImpl extends SearchLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an array slot; for example, R.id.game_view at 12 comes back as
        // bindings[12] and is cast to LightGameView. Adding a view needs three matching changes: a
        // new slot here, a larger count in mapBindings, and a new argument at the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_layout, 1);
        sViewsWithIds.put(R.id.download_button, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.cover_image, 5);
        sViewsWithIds.put(R.id.tip_icon, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.title_text, 9);
        sViewsWithIds.put(R.id.info_layout, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.game_view, 12);
        sViewsWithIds.put(R.id.name_text, 13);
        sViewsWithIds.put(R.id.size_text, 14);
        sViewsWithIds.put(R.id.tag_text, 15);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public SearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 15 are passed in the order of the base constructor's parameters; the divider
        // at slot 11 goes in as a plain View, so any view type under that ID fits.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[1]
            , (DownloadButton) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (View) bindings[11]
            , (LightGameView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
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
        // setVariable refuses every ID, so searchBean can be set only through setSearchBean.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setSearchBean(@Nullable SearchBean searchBean) {
        // Stores the bean without notifyPropertyChanged or a dirty flag, so no listener is told
        // and no pass is scheduled.
        this.mSearchBean = searchBean;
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
