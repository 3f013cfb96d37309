/*
 * Binds a DataBean to one game card in a swim-more topic list, covering the name, publicizeImg,
 * publicizeDesc, score, tag text, play count and tag list. setData stores the bean and sets dirty
 * bit 0x1; invalidateAll, which the constructor calls, sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, reads every value from the bean once, and pushes them to the
 * views. The fake-bold step on the score text runs only for bit 0x2. Unlike the single-topic card,
 * the logo shows publicizeImg, and two extra views follow whether publicizeDesc has text.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

public class LayoutSwimMoreTopicGameBindingImpl extends LayoutSwimMoreTopicGameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views with an id but no bound value take slots 14 to 17, after slots 0 to 13 for
        // the bound views. For example, bt_download is read back from bindings[16].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_swim_game_info_desc_root, 14);
        sViewsWithIds.put(R.id.rl_down_load_bt_root, 15);
        sViewsWithIds.put(R.id.bt_download, 16);
        sViewsWithIds.put(R.id.tv_entry_game, 17);
    }
    /**
     * mboundView0 is the CardView in slot 0. mboundView11 and mboundView12 are the two views that
     * follow the publicizeDesc visibility.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.view.View mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public LayoutSwimMoreTopicGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover indexes 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LayoutSwimMoreTopicGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the base class its ten views in its parameter order, with local field count 0; for
        // example, ivGameLogo comes from slot 1 and swimTopicsDescription from slot 13. A view of
        // the wrong type in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.lable.setTag(null);
        this.ivGameLogo.setTag(null);
        this.llGameInfoDescRoot.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swimTopics.setTag(null);
        this.swimTopicsDescription.setTag(null);
        this.tvGameName.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every view field is assigned, because the first bind it schedules
        // touches each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (40 == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A setData made during binding
        // therefore raises a new bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the bean is null: null strings and tag list,
        // and false for each flag read from the bean.
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> androidxDatabindingViewDataBindingSafeUnboxTmp0 = null;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean dataValue = mData;
        boolean scoreGreaterThanZero = false;
        java.lang.String dataBeanGameNamePrefix = null;
        java.lang.String dataBeanPublicizeImg = null;
        boolean firstZeroVisibility = false;
        boolean dataPublicizeDescVisibility = false;
        boolean dataGameTagStringVisibility = false;
        boolean secondZeroVisibility = false;
        java.lang.String dataBeanPlayNum = null;
        java.lang.String dataBeanGameTagString = null;
        java.lang.String dataBeanScoreTransString = null;
        boolean dataCanShowGameInfoDescRoot = false;
        java.lang.String dataBeanPublicizeDesc = null;

        // Both bit 0x1 and bit 0x2 need every value re-read, so one 0x3 mask guards the reads.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean every getter is skipped, while the two hasText checks below still
                // run, on null strings.
                if (dataValue != null) {
                    // read data.scoreGreaterThanZero()
                    scoreGreaterThanZero = dataValue.scoreGreaterThanZero();
                    // read data.gameNamePrefix
                    dataBeanGameNamePrefix = dataValue.getGameNamePrefix();
                    // read data.publicizeImg
                    dataBeanPublicizeImg = dataValue.getPublicizeImg();
                    // read data.gameTagList
                    androidxDatabindingViewDataBindingSafeUnboxTmp0 = dataValue.getGameTagList();
                    // read data.firstZeroVisibility()
                    firstZeroVisibility = dataValue.firstZeroVisibility();
                    // read data.publicizeDesc
                    dataBeanPublicizeDesc = dataValue.getPublicizeDesc();
                    // read data.scoreTransString()
                    dataBeanScoreTransString = dataValue.scoreTransString();
                    // read data.secondZeroVisibility()
                    secondZeroVisibility = dataValue.secondZeroVisibility();
                    // read data.getPlayNum
                    dataBeanPlayNum = dataValue.getPlayNum();
                    // read data.gameTagString()
                    dataBeanGameTagString = dataValue.gameTagString();
                    // read data.canShowGameInfoDescRoot()
                    dataCanShowGameInfoDescRoot = dataValue.canShowGameInfoDescRoot();
                }


                // read StringUtils2.hasText(publicizeDesc)
                dataPublicizeDescVisibility = app.core.common.util.ext.StringUtils2.hasText(dataBeanPublicizeDesc);
                // read StringUtils2.hasText(gameTagString)
                dataGameTagStringVisibility = app.core.common.util.ext.StringUtils2.hasText(dataBeanGameTagString);
        }
        // mboundView11 and mboundView12 both take the one hasText result on publicizeDesc, so they
        // always switch together, while swimTopicsDescription receives the description text
        // itself.
        if ((dirtyFlags & 0x3L) != 0) {

            TagListAdapter.setTags(this.lable, androidxDatabindingViewDataBindingSafeUnboxTmp0, 2, false);
            // The logo loads the bean's publicizeImg through ImageLoader2.loadPlain, with null as
            // the third argument.
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.ivGameLogo, dataBeanPublicizeImg, null);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.llGameInfoDescRoot, dataCanShowGameInfoDescRoot);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView11, dataPublicizeDescVisibility);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView12, dataPublicizeDescVisibility);
            // mboundView4 and mboundView5 share scoreGreaterThanZero, so the score image and the
            // score text are shown or hidden together.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView4, scoreGreaterThanZero);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView5, scoreGreaterThanZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanScoreTransString);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView7, dataGameTagStringVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataBeanGameTagString);
            // mboundView8 and swimTopics take secondZeroVisibility and firstZeroVisibility, two
            // separate flags from the bean.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView8, secondZeroVisibility);
            lib.binding.support.text.TextAdapter.setTextOrHide(this.mboundView9, dataBeanPlayNum);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.swimTopics, firstZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swimTopicsDescription, dataBeanPublicizeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, dataBeanGameNamePrefix);
        }
        // This step runs only when bit 0x2 is set; after a plain setData the flags are 0x1, and
        // 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            tsch.stech.qtech.for_.visual.BindingAdapters.applyFakeBold(this.mboundView5, Boolean.TRUE);
        }
    }
    // dirty flags: 0x1L data, 0x2L initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
