/*
 * Binding for a card that wraps only the vote-content include: the card root is in slot 0 and the
 * included LayoutVoteContentBinding is in slot 1. Invalidation, pending checks, lifecycle owner
 * and each rebind are forwarded to that child, and this class binds no views of its own. An
 * article can be set through setVariable, but only the field is written.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

public class ItemCommunityArticleVoteBindingImpl extends ItemCommunityArticleVoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the included layout_vote_content is hosted by slot 0, the card root, and its
        // binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vote_content"},
            new int[] {1},
            new int[] {R.layout.layout_vote_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemCommunityArticleVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemCommunityArticleVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for voteContent, the index onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.voteContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the full invalidate; the child is invalidated separately on the
                // next line because it keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        voteContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so anything waiting on this binding
        // also waits for the vote block.
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 selects the article; any other id returns false so the caller can try elsewhere.
        if (22 == variableId) {
            setArticle((com.dalsalor.yiyuan.bean.community.ArticleInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes only the field inherited from the parent; no dirty bit, notification or rebind
     * follows, and executeBindings reads no article value.
     */
    public void setArticle(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean Article) {
        this.article = Article;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the vote block so the child follows the same lifecycle.
        voteContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, meaning all properties of the child, sets 0x1. Since executeBindings
            // clears bits without testing them, the bit only keeps hasPendingBindings true until
            // the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every bit and always rebinds the child, so the flag value never changes what runs
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(voteContent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteContent
        flag 2 (0x4L): null
    flag mapping end*/
}
