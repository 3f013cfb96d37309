/*
 * Maps the post layout's views, including two nested bindings and the circle-name text in slot 8,
 * and fills them from publishResult. setPublishResult stores the result and sets bit 0x1, and
 * invalidateAll sets bit 0x2. Either one makes the next executeBindings write the circle name, the
 * counts line and the vote block's visibility. The flags are read and cleared under the binding's
 * lock.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult;
import com.norteria.yiyuan.R;

/**
 * Binds a post of a user's page (publishResult): its circle's name in the circle line
 * (ll_community), its views, likes and replies on the detail line, and shows the vote block only
 * for a post with a vote (isVote 1). The holders set the title, words and pictures.
 */
public class ItemPersonalCommunityBaseLayoutBindingImpl extends ItemPersonalCommunityBaseLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_community, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tv_article_content, 3);
        sViewsWithIds.put(R.id.callback_view, 4);
        sViewsWithIds.put(R.id.detail_view, 5);
        sViewsWithIds.put(R.id.include_nine_pic, 6);
        sViewsWithIds.put(R.id.include_vote, 7);
        // by its id, not a binding tag: the layout is included by the post and collect rows, whose mapping walks into it
        sViewsWithIds.put(R.id.tv_circle_name, 8);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The circle-name text has no public field in the base class and is written only by
     * executeBindings.
     */
    @NonNull
    public final TextView mboundView8;

    public ItemPersonalCommunityBaseLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus ids 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCommunityBaseLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine-picture and vote includes are bound from their mapped roots and not registered
        // as contained, so this binding's invalidateAll and pass leave the includes' own flags
        // alone.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (TextView) bindings[5]
            , LayoutNinePalaceGridPictureBinding.bind((View) bindings[6])
            , LayoutVoteContentBinding.bind((View) bindings[7])
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the everything bit, unlike the row bindings where it is 0x1. The
                // pass tests both bits, so either cause triggers a rebind.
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
    public void setPublishResult(@Nullable PersonalPublishArticleResult publishResult) {
        this.mPublishResult = publishResult;
        synchronized(this) {
            // 0x1 marks publishResult as changed. After the constructor's 0x2, the flags read 0x3,
            // and one pass covers both.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setPublishResult that lands during the pass set a
            // fresh bit and get its own pass.
            mDirtyFlags = 0;
        }
        PersonalPublishArticleResult result = mPublishResult;
        // With a null result, the views keep their previous text and vote visibility.
        if ((dirtyFlags & 0x3L) != 0 && result != null) {
            TextViewBindingAdapter.setText(this.mboundView8, result.getCircleName());
            // The three getter values are joined in order with the fixed labels. For example,
            // "12", "3" and "0" give "浏览 12 · 赞 3 · 评论 0", so the getters' formatting decides what
            // appears.
            TextViewBindingAdapter.setText(this.detailView, "浏览 " + result.getViewNumStr() + " · 赞 " + result.getLikeCountStr() + " · 评论 " + result.getReplayCountStr());
            // Only isVote equal to 1 shows the vote block. Any other value hides it with GONE, so
            // the block takes no space.
            this.includeVote.getRoot().setVisibility(result.isVote() == 1 ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
