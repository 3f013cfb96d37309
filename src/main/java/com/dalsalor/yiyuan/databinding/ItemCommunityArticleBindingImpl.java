/*
 * Binds one community article row. setArticle stores an ArticleInfoBean, sets a dirty bit and
 * requests a rebind, and executeBindings later copies the article's and its author's fields onto
 * the avatar, text counts, icons and visibility calls. Two included layouts, a nine-palace picture
 * grid and a vote block, are held as child bindings; invalidation, pending checks, lifecycle owner
 * and each rebind are forwarded to them. The long bit set mDirtyFlags, always touched under the
 * instance lock, records what changed: 0x1 and 0x2 for the children, 0x4 for the article and 0x8
 * for a full invalidate.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import tsch.stech.qtech.case_.z.ImageLoader2;
import lib.binding.support.image.AvatarBinder;

public class ItemCommunityArticleBindingImpl extends ItemCommunityArticleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots, matching the count given to mapBindings. Slot 1, the ConstraintLayout kept
        // as mboundView1, hosts the picture-grid include in slot 16, and slot 8, the media
        // FrameLayout, hosts the vote include in slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {16},
            new int[] {R.layout.layout_nine_palace_grid_picture});
        sIncludes.setIncludes(8, 
            new String[] {"layout_vote_content"},
            new int[] {17},
            new int[] {R.layout.layout_vote_content});
        // Views found by id take slots 18 to 29; the lower slots come from layout tags and from
        // the two includes above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_head, 18);
        sViewsWithIds.put(R.id.v_start_space, 19);
        sViewsWithIds.put(R.id.rv_user_title, 20);
        sViewsWithIds.put(R.id.rv_medal, 21);
        sViewsWithIds.put(R.id.container_content, 22);
        sViewsWithIds.put(R.id.space_line, 23);
        sViewsWithIds.put(R.id.tv_article_content, 24);
        sViewsWithIds.put(R.id.ll_reply_like, 25);
        sViewsWithIds.put(R.id.ll_like, 26);
        sViewsWithIds.put(R.id.ll_replay, 27);
        sViewsWithIds.put(R.id.ll_view_num, 28);
        sViewsWithIds.put(R.id.tv_view_num, 29);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final TextView tvCircleName;
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final ImageView mboundView15;
    @NonNull
    public final TextView tvChoiceNess;

    public ItemCommunityArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ItemCommunityArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 and 1 for pictureGrid and voteContent, which
        // onFieldChange dispatches on. Each cast depends on the view class at that slot, so a
        // layout with a different class at a slot throws ClassCastException here.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[16]
            , (com.dalsalor.common.view.CustomAvatarView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[20]
            , (androidx.legacy.widget.Space) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (androidx.legacy.widget.Space) bindings[19]
            );
        this.card.setTag(null);
        this.mediaFrame.setTag(null);
        // The picture grid is a binding rather than a view, so it is registered as a contained
        // child instead of having a tag cleared.
        setContainedBinding(this.pictureGrid);
        this.avatar.setTag(null);
        this.ivVIcon.setTag(null);
        this.shareIcon.setTag(null);
        setContainedBinding(this.voteContent);
        this.actionRow.setTag(null);
        // These views are not parent fields, so they are cast from their slots here, and each tag
        // is cleared once the view has been found.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCircleName = (android.widget.TextView) bindings[10];
        this.tvCircleName.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.tvChoiceNess = (android.widget.TextView) bindings[6];
        this.tvChoiceNess.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, every view keeps the defaults from the layout.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8 rather than OR-ing them in, because 0x8 alone makes
     * executeBindings reread every article field. The children are invalidated as well, since
     * their dirty flags are separate from these.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        pictureGrid.invalidateAll();
        voteContent.invalidateAll();
        requestRebind();
    }

    /**
     * True if any bit is set here or if either child still has pending work; the lock covers only
     * the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pictureGrid.hasPendingBindings()) {
            return true;
        }
        if (voteContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id that setArticle passes to notifyPropertyChanged; for any other id the
        // method returns false so the caller can handle it.
        if (22 == variableId) {
            setArticle((com.dalsalor.yiyuan.bean.community.ArticleInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x4 is set under the lock, so the rebind requested at the
     * end reads the new article; notifyPropertyChanged reports id 22 to registered listeners.
     */
    @Override
    public void setArticle(@Nullable com.dalsalor.yiyuan.bean.community.ArticleInfoBean Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pictureGrid.setLifecycleOwner(lifecycleOwner);
        voteContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is pictureGrid and 1 is voteContent, as reserved by the constructor count of
     * 2; any other index returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePictureGrid((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
            case 1 :
                return onChangeVoteContent((com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning all properties of the child, sets bit 0x1; other ids return false
     * and leave the flags alone. Because 0x1 lies outside the 0xc mask, it does not cause the
     * article to be reread.
     */
    public final boolean onChangePictureGrid(com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding PictureGrid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as onChangePictureGrid, with bit 0x2 for the vote block.
     */
    public final boolean onChangeVoteContent(com.dalsalor.yiyuan.databinding.LayoutVoteContentBinding VoteContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter that runs afterwards sets
        // its bit again and requests another pass, and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views receive when article is null. For example,
        // releaseFlag 0 passes false to mboundView15's visibility call, showChoiceNess false sets
        // tvChoiceNess to GONE, and praiseSelf 0 picks the unselected like icon.
        com.dalsalor.yiyuan.bean.community.ArticleInfoBean article = this.mArticle;
        int articleReleaseFlag = 0;
        boolean articleShowChoiceNess = false;
        int articleGoodFlag = 0;
        com.dalsalor.yiyuan.bean.community.Author articleAuthor = null;
        int articlePraiseSelf = 0;
        boolean articlePraiseSelf1 = false;
        android.graphics.drawable.Drawable articlePraiseSelfDrawable = null;
        boolean articleReleaseFlag1 = false;
        android.graphics.drawable.Drawable articleTopMarkImg = null;
        java.lang.String articleTitle = null;
        java.lang.String articleLikeCountStr = null;
        java.lang.String articleCircleName = null;
        java.lang.String articleCreateTime = null;
        java.lang.String articleReplayCountStr = null;
        boolean authorShowVIcon = false;
        java.lang.String authorFrameImg = null;
        java.lang.String authorVIcon = null;
        java.lang.String authorUserIcon = null;
        android.graphics.drawable.Drawable articleShowGoodFlagImg = null;
        boolean articleGoodFlag0 = false;
        boolean articleCircleName0 = false;
        java.lang.String authorNickName = null;
        boolean articleTitle0 = false;

        // 0xc is bit 0x4 (article set) or bit 0x8 (full invalidate). After the constructor,
        // mDirtyFlags is 0x8, and 0x8 & 0xc = 0x8, so this block runs. A change reported only by a
        // child (0x1 or 0x2) skips straight to the child rebinds at the end.
        if ((dirtyFlags & 0xcL) != 0) {



                // Each getter is read once into a local, so the view updates below all use one
                // snapshot; createTime is passed through TimeFormatter.format before it is used.
                if (article != null) {
                    // read article.topMarkImg
                    articleTopMarkImg = article.getTopMarkImg();
                    // read article.releaseFlag
                    articleReleaseFlag = article.getReleaseFlag();
                    // read article.showChoiceNess
                    articleShowChoiceNess = article.showChoiceNess();
                    // read article.goodFlag
                    articleGoodFlag = article.getGoodFlag();
                    // read article.author
                    articleAuthor = article.getAuthor();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.likeCountStr
                    articleLikeCountStr = article.getLikeCountStr();
                    // read article.circleName
                    articleCircleName = article.getCircleName();
                    // read article.replayCountStr
                    articleReplayCountStr = article.getReplayCountStr();
                    // read article.praiseSelf
                    articlePraiseSelf = article.getPraiseSelf();
                    // read article.showGoodFlagImg
                    articleShowGoodFlagImg = article.showGoodFlagImg();
                    // read article.createTime
                    articleCreateTime = tsch.stech.qtech.util.TimeFormatter.format(article.getCreateTime());
                }
            // Following the flag mapping, bit 0x20 marks showChoiceNess true and 0x10 marks it
            // false. Next, releaseFlag != 0 is saved in articleReleaseFlag1 before
            // articleReleaseFlag is overwritten with VISIBLE or GONE from showChoiceNess. If those
            // two steps were swapped, the test would compare the visibility constant instead of
            // the flag.
            if((dirtyFlags & 0xcL) != 0) {
                if(articleShowChoiceNess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read article.releaseFlag != 0
                articleReleaseFlag1 = (articleReleaseFlag) != (0);
                // read article.showChoiceNess ? View.VISIBLE : View.GONE
                articleReleaseFlag = ((articleShowChoiceNess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read article.goodFlag != 0
                articleGoodFlag0 = (articleGoodFlag) != (0);
                // read TextUtils.isEmpty(article.title)
                articleTitle0 = android.text.TextUtils.isEmpty(articleTitle);
                // read TextUtils.isEmpty(article.circleName)
                articleCircleName0 = android.text.TextUtils.isEmpty(articleCircleName);
                // read article.praiseSelf == 1
                articlePraiseSelf1 = (articlePraiseSelf) == (1);
            // Bit 0x80 marks praiseSelf == 1 and 0x40 any other value; for example, 0 or 2 both
            // pick the unselected like icon, which is resolved from mboundView12's context.
            if((dirtyFlags & 0xcL) != 0) {
                if(articlePraiseSelf1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null author leaves the icon URLs, frame and nickname null and showVIcon false.
                // The negations that follow turn the isEmpty results into show-when-present
                // values: a title of "" gives true from isEmpty, which becomes false for
                // likeCountText's visibility call.
                if (articleAuthor != null) {
                    // read article.author.frameImg
                    authorFrameImg = articleAuthor.getFrameImg();
                    // read article.author.nickName
                    authorNickName = articleAuthor.getNickName();
                    // read article.author.showVIcon
                    authorShowVIcon = articleAuthor.showVIcon();
                    // read article.author.VIcon
                    authorVIcon = articleAuthor.getVIcon();
                    // read article.author.userIcon
                    authorUserIcon = articleAuthor.getUserIcon();
                }
            // read !TextUtils.isEmpty(article.title)
            articleTitle0 = !articleTitle0;
            // read !TextUtils.isEmpty(article.circleName)
            articleCircleName0 = !articleCircleName0;
            // read article.praiseSelf == 1 ? @drawable/game_info_comment_like_icon_sel : @drawable/game_info_comment_like_icon_nor
            articlePraiseSelfDrawable = ((articlePraiseSelf1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.game_info_comment_like_icon_sel)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.game_info_comment_like_icon_nor)));







        }
        // Same mask as above, so the views are written only when the article values were just
        // read; otherwise they keep whatever the last pass set.
        if ((dirtyFlags & 0xcL) != 0) {

            // AvatarBinder receives the user icon and frame together; ivVIcon gets both a
            // visibility call and an image load, and the load runs even when showVIcon is false.
            AvatarBinder.bind(this.avatar, authorUserIcon, authorFrameImg);
            ViewVisibilityHelper.setVisible(this.ivVIcon, authorShowVIcon);
            ImageLoader2.loadPlain(this.ivVIcon, authorVIcon, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareIcon, articleShowGoodFlagImg);
            ViewVisibilityHelper.setVisible(this.shareIcon, articleGoodFlag0);
            // actionRow's visibility depends on whether circleName is non-empty, the same string
            // written into tvCircleName on the next line.
            ViewVisibilityHelper.setVisible(this.actionRow, articleCircleName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircleName, articleCircleName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, articlePraiseSelfDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, articleTopMarkImg);
            ViewVisibilityHelper.setVisible(this.mboundView15, articleReleaseFlag1);
            // tvChoiceNess is set directly to VISIBLE or GONE, and the same value is then passed
            // to VdsAgent.onSetViewVisibility.
            this.tvChoiceNess.setVisibility(articleReleaseFlag);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(this.tvChoiceNess,articleReleaseFlag);
            // The field names differ from the values shown: contentText shows the like count,
            // nameText the reply count, timeText the create time, likeCountText the title
            // and commentCountText the nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, articleLikeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, articleReplayCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, articleCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, articleTitle);
            ViewVisibilityHelper.setVisible(this.likeCountText, articleTitle0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, authorNickName);
        }
        // Both children are rebound on every pass, whatever bits were set, so a change inside
        // pictureGrid or voteContent reaches the screen even when the 0xc block was skipped.
        executeBindingsOn(pictureGrid);
        executeBindingsOn(voteContent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pictureGrid
        flag 1 (0x2L): voteContent
        flag 2 (0x4L): article
        flag 3 (0x8L): null
        flag 4 (0x10L): article.showChoiceNess ? View.VISIBLE : View.GONE
        flag 5 (0x20L): article.showChoiceNess ? View.VISIBLE : View.GONE
        flag 6 (0x40L): article.praiseSelf == 1 ? @drawable/game_info_comment_like_icon_sel : @drawable/game_info_comment_like_icon_nor
        flag 7 (0x80L): article.praiseSelf == 1 ? @drawable/game_info_comment_like_icon_sel : @drawable/game_info_comment_like_icon_nor
    flag mapping end*/
}
