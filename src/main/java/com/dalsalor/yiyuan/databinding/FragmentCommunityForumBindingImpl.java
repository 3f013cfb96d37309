/*
 * Binds the community forum layout to six bindable values through a bitmask of dirty flags.
 * Construction resolves all 41 views in one pass with mapBindings, then invalidateAll sets bit
 * 0x200 so the first pass writes every bound view. Each setter stores its value, sets its own bit
 * and requests a rebind. executeBindings then takes and clears the mask under the lock, recomputes
 * only the derived values whose inputs changed, pushes them to the views and runs pending bindings
 * on the three included admin rows. Changes inside those rows set bits 0x1 to 0x4 through
 * onFieldChange.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.CatHorScrollConstraintLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;

public class FragmentCommunityForumBindingImpl extends FragmentCommunityForumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three image_forum_admin includes sit inside the view at slot 6 and take binding
        // slots 11 to 13. The size of 41 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(6,
            new String[] {"image_forum_admin", "image_forum_admin", "image_forum_admin"},
            new int[] {11, 12, 13},
            new int[] {R.layout.image_forum_admin,
                R.layout.image_forum_admin,
                R.layout.image_forum_admin});
        // Views that have an id but no binding expression go to slots 14 to 40, so they can be
        // passed to the superclass constructor by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 14);
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.cl_top_collapsed, 16);
        sViewsWithIds.put(R.id.ll_community_list, 17);
        sViewsWithIds.put(R.id.tab_group, 18);
        sViewsWithIds.put(R.id.rv_community, 19);
        sViewsWithIds.put(R.id.iv_community_manager, 20);
        sViewsWithIds.put(R.id.cl_community_info, 21);
        sViewsWithIds.put(R.id.cl_top_bottom_info, 22);
        sViewsWithIds.put(R.id.fl_group, 23);
        sViewsWithIds.put(R.id.tv_group, 24);
        sViewsWithIds.put(R.id.fl_follow, 25);
        sViewsWithIds.put(R.id.tv_follow, 26);
        sViewsWithIds.put(R.id.fl_search, 27);
        sViewsWithIds.put(R.id.tv_new_msg, 28);
        sViewsWithIds.put(R.id.ll_scroll_title, 29);
        sViewsWithIds.put(R.id.hsv, 30);
        sViewsWithIds.put(R.id.rv_top_list, 31);
        sViewsWithIds.put(R.id.view_indicator, 32);
        sViewsWithIds.put(R.id.rv_ad, 33);
        sViewsWithIds.put(R.id.v_bottom_space, 34);
        sViewsWithIds.put(R.id.tabLayout, 35);
        sViewsWithIds.put(R.id.fl_selected_type, 36);
        sViewsWithIds.put(R.id.tv_selected_type, 37);
        sViewsWithIds.put(R.id.vp, 38);
        sViewsWithIds.put(R.id.ll_bottom_nav, 39);
        sViewsWithIds.put(R.id.iv_article_publish, 40);
    }
    /**
     * These three views are found by tag at slots 0, 7 and 8. Only this class declares them, and
     * only the top config drives the logo and the title.
     */
    @NonNull
    public final CatHorScrollConstraintLayout rootLayout;
    @NonNull
    public final RoundImageView ivTopLogo;
    @NonNull
    public final TextView tvTopTitle;

    /**
     * mapBindings walks the inflated tree once and fills a 41-slot array; the second constructor
     * casts each slot to its field.
     */
    public FragmentCommunityForumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityForumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the abstract constructor's parameter order exactly, because a
        // swapped index hands the wrong view to a field. The count 3 matches the local field ids 0
        // to 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[36]
            , (com.dalsalor.yiyuan.main.web.NestedScrollableHost) bindings[9]
            , (com.dalsalor.yiyuan.main.home.view.HeaderScrollView) bindings[30]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[11]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[12]
            , (com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.dalsalor.yiyuan.main.home.view.GradientTabLayoutContainer) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[35]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[32]
            , (androidx.viewpager2.widget.ViewPager2) bindings[38]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that the fields
        // hold them.
        this.cardView.setTag(null);
        this.scrollHost.setTag(null);
        this.llTopContainer.setTag(null);
        this.rootLayout = (com.dalsalor.common.view.CatHorScrollConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivTopLogo = (com.dalsalor.common.view.RoundImageView) bindings[7];
        this.ivTopLogo.setTag(null);
        this.tvTopTitle = (android.widget.TextView) bindings[8];
        this.tvTopTitle.setTag(null);
        // Registers each include as a child of this binding so that invalidation, pending-binding
        // checks and execution can be driven from here.
        setContainedBinding(this.adminNewMsg);
        setContainedBinding(this.adminSearch);
        setContainedBinding(this.adminListenGroup);
        this.topSpaceView.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameSuffix.setTag(null);
        this.tvHot.setTag(null);
        this.tvTopComment.setTag(null);
        // Attaches this binding to the root view so that lookups starting from the root return it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x200, so the first pass covers every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit, and every mask in executeBindings includes it. For
                // example, 0x208 covers the group name and 0x250 covers the card.
                mDirtyFlags = 0x200L;
        }
        // Children keep their own dirty state, so they need their own full invalidation.
        adminNewMsg.invalidateAll();
        adminSearch.invalidateAll();
        adminListenGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local bit is set or any child has pending work; the checks
        // stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adminNewMsg.hasPendingBindings()) {
            return true;
        }
        if (adminSearch.hasPendingBindings()) {
            return true;
        }
        if (adminListenGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setGroupName((java.lang.String) variable);
        }
        else if (134 == variableId) {
            setShowTopCard((boolean) variable);
        }
        else if (22 == variableId) {
            setTopConfig((com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean) variable);
        }
        else if (135 == variableId) {
            setShowCardBg((boolean) variable);
        }
        else if (53 == variableId) {
            setFirstTitle((java.lang.String) variable);
        }
        else if (54 == variableId) {
            setFollowTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the three includes so that their observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        adminNewMsg.setLifecycleOwner(lifecycleOwner);
        adminSearch.setLifecycleOwner(lifecycleOwner);
        adminListenGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdminNewMsg((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
            case 1 :
                return onChangeAdminSearch((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
            case 2 :
                return onChangeAdminListenGroup((com.dalsalor.yiyuan.databinding.ImageForumAdminBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAdminNewMsg(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding AdminNewMsg, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id returns false and leaves the mask
        // unchanged. A set bit makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAdminSearch(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding AdminSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAdminListenGroup(com.dalsalor.yiyuan.databinding.ImageForumAdminBinding AdminListenGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setGroupName(@Nullable String GroupName) {
        this.mGroupName = GroupName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Setting the same bit again before the pass leaves the mask unchanged, and the pass reads
        // whatever value the field holds at that point.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setShowTopCard(boolean ShowTopCard) {
        this.mShowTopCard = ShowTopCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setTopConfig(@Nullable CommunityTopConfigBean TopConfig) {
        this.mTopConfig = TopConfig;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setShowCardBg(boolean ShowCardBg) {
        this.mShowCardBg = ShowCardBg;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    @Override
    public void setFirstTitle(@Nullable String FirstTitle) {
        this.mFirstTitle = FirstTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setFollowTitle(@Nullable String FollowTitle) {
        this.mFollowTitle = FollowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot. A value written in between is used now, and its
        // bit causes one more pass with the same value.
        java.lang.String groupName = mGroupName;
        boolean showTopCard = mShowTopCard;
        com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean topConfig = mTopConfig;
        boolean showCardBg = mShowCardBg;
        java.lang.String followTitle = mFollowTitle;
        java.lang.String logo = null;
        boolean topConfigShowSpaceCircle = false;
        boolean groupNameNotEmpty = false;
        java.lang.String topTitleName = null;
        boolean shouldShowCard = false;
        java.lang.String gameNameSuffix = null;
        java.lang.String commentTotal = null;
        java.lang.String firstTitle = mFirstTitle;
        boolean followTitleNotEmpty = false;
        java.lang.String hotStr = null;

        // Example: after setGroupName("") the mask is 0x8, and 0x8 & 0x208 is nonzero, so
        // groupNameNotEmpty becomes false and the listen-group row is hidden below.
        if ((dirtyFlags & 0x208L) != 0) {
            groupNameNotEmpty = !TextUtils.isEmpty(groupName);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            // The non-short-circuit AND is true only when both flags are true. Changing either
            // flag (0x10 or 0x40) recomputes it.
            shouldShowCard = showTopCard & showCardBg;
        }
        if ((dirtyFlags & 0x220L) != 0) {
                // With a null topConfig the locals keep null and false, so the views below are
                // cleared rather than left with old content.
                if (topConfig != null) {
                    commentTotal = topConfig.getCommentTotal();
                    logo = topConfig.getLogo();
                    hotStr = topConfig.getHotStr();
                    topTitleName = topConfig.getTopTitleName();
                    topConfigShowSpaceCircle = topConfig.showSpaceCircle();
                    gameNameSuffix = topConfig.getGameNameSuffix();
                }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            followTitleNotEmpty = !TextUtils.isEmpty(followTitle);
        }

        if ((dirtyFlags & 0x250L) != 0) {
            ViewVisibilityHelper.setVisible(this.cardView, shouldShowCard);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Uses showTopCard alone, so the scroll host can be visible while the card is hidden.
            ViewVisibilityHelper.setVisible(this.scrollHost, showTopCard);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // tvTopTitle and tvGameName both receive topTitleName. The suffix goes through
            // TextAdapter.setTextOrHide instead of a plain text set.
            ImageLoader2.loadPlain(this.ivTopLogo, logo, null);
            TextViewBindingAdapter.setText(this.tvTopTitle, topTitleName);
            ViewVisibilityHelper.setVisible(this.topSpaceView, topConfigShowSpaceCircle);
            TextViewBindingAdapter.setText(this.tvGameName, topTitleName);
            TextAdapter.setTextOrHide(this.tvGameSuffix, gameNameSuffix);
            TextViewBindingAdapter.setText(this.tvHot, hotStr);
            TextViewBindingAdapter.setText(this.tvTopComment, commentTotal);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Only the title is set, with no visibility call, so this row stays visible for a null
            // or empty firstTitle.
            this.adminNewMsg.setTitle(firstTitle);
        }
        // Example: setFollowTitle(null) sets 0x100, and 0x100 & 0x300 is nonzero, so the search
        // row gets a null title and its root is hidden.
        if ((dirtyFlags & 0x300L) != 0) {
            this.adminSearch.setTitle(followTitle);
            ViewVisibilityHelper.setVisible(this.adminSearch.getRoot(), followTitleNotEmpty);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.adminListenGroup.setTitle(groupName);
            ViewVisibilityHelper.setVisible(this.adminListenGroup.getRoot(), groupNameNotEmpty);
        }
        // Runs the children after their titles are set, so they show those values in this same
        // pass.
        executeBindingsOn(adminNewMsg);
        executeBindingsOn(adminSearch);
        executeBindingsOn(adminListenGroup);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200 before
     * any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
