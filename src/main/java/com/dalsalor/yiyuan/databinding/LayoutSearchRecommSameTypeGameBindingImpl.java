/*
 * Binds the search recommendation layout to two boolean variables. The layout is a scroll view
 * that holds two included sub-bindings, a content block, a list and a text view. Setters and
 * child-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, sets content and list visibility from the variables, and
 * runs both included bindings. The bits are: 0x1 and 0x2 for child changes, 0x4 for loadingMore,
 * 0x8 for showEmpty, 0x10 for full invalidation, and 0x20 and 0x40 for the false and true branches
 * of showEmpty.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class LayoutSearchRecommSameTypeGameBindingImpl extends LayoutSearchRecommSameTypeGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; slot 1, the inner LinearLayout, holds the two included layouts,
        // which mapBindings places at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_hot_same_body", "layout_no_more_search_bottom"},
            new int[] {4, 5},
            new int[] {R.layout.layout_search_hot_same_body, 
                R.layout.layout_no_more_search_bottom});
        sViewsWithIds = new SparseIntArray();
        // tv_no_search_game is found by its id rather than by tag and lands in slot 6, which is
        // passed up as the TextView.
        sViewsWithIds.put(R.id.tv_no_search_game, 6);
    }
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public LayoutSearchRecommSameTypeGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills the 7-slot array that the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutSearchRecommSameTypeGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1 for the two included bindings, matching the
        // cases in onFieldChange; slots 2 and 3 become contentLayout and recyclerView.
        super(bindingComponent, root, 2
            , (LayoutSearchHotSameBodyBinding) bindings[4]
            , (LayoutNoMoreSearchBottomBinding) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            );
        // Registering the included bindings as contained lets their changes reach this binding's
        // onFieldChange.
        setContainedBinding(this.hotSameBody);
        setContainedBinding(this.noMoreBottom);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 so the first executeBindings sets every
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both the 0x1c and 0x18 masks, so a full invalidation refreshes
                // both visibilities; the children are invalidated on their own below.
                mDirtyFlags = 0x10L;
        }
        hotSameBody.invalidateAll();
        noMoreBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; a pending change in either included binding also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hotSameBody.hasPendingBindings()) {
            return true;
        }
        if (noMoreBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 and 70 are the same ids the setters pass to notifyPropertyChanged, and the Object is
        // unboxed to boolean. Returning false tells the caller the id is not a variable of this
        // layout.
        if (57 == variableId) {
            setLoadingMore((boolean) variable);
        }
        else if (70 == variableId) {
            setShowEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingMore(boolean LoadingMore) {
        // The loadingMore value is kept in mhasMore, which executeBindings reads back as
        // loadingMore.
        this.mhasMore = LoadingMore;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear the flags,
            // so it cannot fall between that read and the clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(boolean ShowEmpty) {
        this.mshowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so both included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        hotSameBody.setLifecycleOwner(lifecycleOwner);
        noMoreBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is noMoreBottom and 1 is hotSameBody; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoMoreBottom((LayoutNoMoreSearchBottomBinding) object, fieldId);
            case 1 :
                return onChangeHotSameBody((LayoutSearchHotSameBodyBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNoMoreBottom(LayoutNoMoreSearchBottomBinding NoMoreBottom, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Bit 0x1 is tested by no mask in
        // executeBindings, so it only makes the binding pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHotSameBody(LayoutSearchHotSameBodyBinding HotSameBody, int fieldId) {
        // Same pattern as above with bit 0x2 for the hot-same body.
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
            // The flags are copied and reset together, so changes made while binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingMore = mhasMore;
        boolean showEmpty = mshowEmpty;
        // When loadingMore, showEmpty or a full invalidation is dirty, the showEmpty branch is
        // recorded: 0x40 if true, 0x20 if false.
        if ((dirtyFlags & 0x1cL) != 0) {
                if(showEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

            // !hasMore, only read when showEmpty is false
            boolean RootControl_hasMore1 = false;
            // showEmpty || !hasMore
            boolean RootControl_hasMore = false;

        // !loadingMore is computed only on the false branch, because a true showEmpty decides the
        // list visibility alone.
        if ((dirtyFlags & 0x20L) != 0) {
            RootControl_hasMore1 = !loadingMore;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Example: showEmpty false and loadingMore true sets 0x20, so RootControl_hasMore1 is
            // false and the list is hidden; showEmpty true shows it whatever loadingMore is.
            RootControl_hasMore = showEmpty ? true : RootControl_hasMore1;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // contentLayout follows showEmpty alone, so only bit 0x8 or a full invalidation (mask
            // 0x18) refreshes it.
            ViewVisibilityHelper.setVisible(this.contentLayout, showEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewVisibilityHelper.setVisible(this.recyclerView, RootControl_hasMore);
        }
        // The included bindings run last, after this layout's own views.
        executeBindingsOn(hotSameBody);
        executeBindingsOn(noMoreBottom);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
