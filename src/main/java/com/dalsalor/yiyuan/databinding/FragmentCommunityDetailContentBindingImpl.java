/*
 * Maps the inflated fragment_community_detail_content tree into a 33-slot array and passes the
 * slots to the superclass as typed fields. It declares no variables, so its bind cycle only keeps
 * the included vote layout in step, forwarding invalidation, pending checks, lifecycle owner and
 * execution to voteContent. mDirtyFlags carries this binding's own pending state and is touched
 * under synchronized(this) in these methods.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norteria.yiyuan.R;

public class FragmentCommunityDetailContentBindingImpl extends FragmentCommunityDetailContentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots: 0 is the root LinearLayout, 1 the vote container, 2 the vote binding and 3 to
        // 32 the views keyed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include inside slot 1 is built from layout_vote_content and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_vote_content"},
            new int[] {2},
            new int[] {R.layout.layout_vote_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names a slot; vp_pic is slot 4, so the constructor casts bindings[4] to
        // ViewPager and passes it last, as picPager.
        sViewsWithIds.put(R.id.vg_pic, 3);
        sViewsWithIds.put(R.id.vp_pic, 4);
        sViewsWithIds.put(R.id.tv_pic_count, 5);
        sViewsWithIds.put(R.id.pic_indicator_view, 6);
        sViewsWithIds.put(R.id.vg_user_info, 7);
        sViewsWithIds.put(R.id.vg_user_icon, 8);
        sViewsWithIds.put(R.id.iv_user_icon, 9);
        sViewsWithIds.put(R.id.iv_user_frame, 10);
        sViewsWithIds.put(R.id.tv_user_nick_name, 11);
        sViewsWithIds.put(R.id.rv_personal_title, 12);
        sViewsWithIds.put(R.id.rv_medal, 13);
        sViewsWithIds.put(R.id.btn_focus, 14);
        sViewsWithIds.put(R.id.vg_title, 15);
        sViewsWithIds.put(R.id.tv_good_post, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_sub_title, 18);
        sViewsWithIds.put(R.id.iv_good_post, 19);
        sViewsWithIds.put(R.id.tv_content, 20);
        sViewsWithIds.put(R.id.btn_reward_author, 21);
        sViewsWithIds.put(R.id.vg_reward_message, 22);
        sViewsWithIds.put(R.id.rv_reward_icons, 23);
        sViewsWithIds.put(R.id.tv_reward, 24);
        sViewsWithIds.put(R.id.vg_game_card, 25);
        sViewsWithIds.put(R.id.iv_game_icon, 26);
        sViewsWithIds.put(R.id.tv_game_name, 27);
        sViewsWithIds.put(R.id.tv_game_score, 28);
        sViewsWithIds.put(R.id.tv_game_tag, 29);
        sViewsWithIds.put(R.id.download_button, 30);
        sViewsWithIds.put(R.id.entry_game, 31);
        sViewsWithIds.put(R.id.btn_enter_room, 32);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentCommunityDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 33-slot array that the next constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, the one observed field being voteContent at local id
        // 0, which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[30]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[2]
            , (com.dalsalor.yiyuan.main.community.view.PicIndicatorView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears marker tags on the root and vote container now that mapping no longer needs them.
        this.mboundView0.setTag(null);
        // Links the vote binding to this one as its container.
        setContainedBinding(this.voteContent);
        this.voteContainer.setTag(null);
        // Stores this binding on the root so it can be looked up from the view, then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 alone, which is nonzero and so
                // still pending, then invalidates the child too.
                mDirtyFlags = 0x2L;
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
        // Pending work in voteContent makes this binding pending even when its own flags are zero.
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Every variable id is rejected with false; nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    public final boolean onChangeVoteContent(LayoutVoteContentBinding VoteContent, int fieldId) {
        // Only field id 0 sets flag 0 and counts as handled; other ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change that arrives
            // during execution sets new flags rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the vote binding's pending bindings; this method applies nothing else itself.
        executeBindingsOn(voteContent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteContent
        flag 1 (0x2L): null
    flag mapping end*/
}
