/*
 * Concrete binding for item_personal_wiki_collect_layout: mapBindings fills five slots, the root
 * FrameLayout at index 0 and the four id-mapped views at indices 1 to 4. executeBindings writes
 * the bean's title into tvTitle. Flag bit 0x1 is set by setCollectBean and bit 0x2 by
 * invalidateAll, and either one makes the next pass set the text. Only tvTitle is bound;
 * clContent, rvTag and viewLine are exposed through the base class for other code to fill.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.personal.PersonalWikiCollectBean;

import com.norteria.yiyuan.R;

/**
 * Binds the collected wiki page's title (collectBean's title) to tv_title; the holder sets its tags.
 */
public class ItemPersonalWikiCollectLayoutBindingImpl extends ItemPersonalWikiCollectLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the constructor casts: cl_content to 1, rv_tag to 2,
        // tv_title to 3 and view_line to 4. These numbers must stay in step with the casts below.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.rv_tag, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemPersonalWikiCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one more than the highest index, 4, because the root takes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPersonalWikiCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers the title update, because executeBindings tests the mask 0x3.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCollectBean(@Nullable Object collectBean) {
        // Stored before the flag is raised, so the scheduled pass reads the new bean.
        this.mCollectBean = collectBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing the flags under the lock lets a concurrent setCollectBean raise
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When mCollectBean is null or of another type the text is set to null, which clears
            // an earlier title instead of leaving it; a PersonalWikiCollectBean titled "Guide"
            // shows "Guide".
            TextViewBindingAdapter.setText(this.tvTitle, mCollectBean instanceof PersonalWikiCollectBean ? ((PersonalWikiCollectBean) mCollectBean).getTitle() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
