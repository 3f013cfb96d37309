/*
 * Binds one game entry of a topic list to its views, using a DataBean that carries the game's
 * name, icon, score, tag text, play count and tag list. setData stores the bean, sets dirty bit
 * 0x1 and asks for a rebind. invalidateAll, which the constructor calls, sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the object's lock, reads every value from the
 * bean in one pass, then pushes them to the views. Bit 0x2 also applies the fake-bold step to the
 * score text, so that step runs after a full invalidation but not after a plain setData.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.binding.support.tag.TagListAdapter;
import com.norteria.yiyuan.R;

public class LayoutSingleTopicGameBindingImpl extends LayoutSingleTopicGameBinding  {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get the fixed slots 11 to 14 in the bindings
        // array, after the slots 0 to 10 used by views that carry bound values. The constructor
        // reads them back by these indexes, e.g. bt_download from bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_info_desc_root, 11);
        sViewsWithIds.put(R.id.rl_down_load_bt_root, 12);
        sViewsWithIds.put(R.id.bt_download, 13);
        sViewsWithIds.put(R.id.tv_entry_game, 14);
    }
    /**
     * Bound views without an id are kept under their slot numbers; slot 0 holds the layout's
     * ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.view.View mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Sizes the bindings array at 15, one slot for each index 0 to 14 used in sViewsWithIds and
     * the constructor below, and fills it by walking the root view.
     */
    public LayoutSingleTopicGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class its views in its parameter order, with a local field count of 0 because
     * no observable fields are watched. A view of the wrong type in any slot fails here with
     * ClassCastException.
     */
    public LayoutSingleTopicGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[14]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.lable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.singleTopicGameIcon.setTag(null);
        this.singleTopicGameName.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come after every view field is assigned, because it marks the first bind pending
        // and executeBindings touches each of these fields.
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
        // Tells property listeners that id 40 changed, then asks for executeBindings to run.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setData that arrives while the
        // views are being updated therefore sets a fresh bit and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the bean is null: null texts, a null tag list and
        // false for every flag read from the bean.
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> androidxDatabindingViewDataBindingSafeUnboxTmp0 = null;
        com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX.ContentListBean.DataBean dataValue = mData;
        boolean scoreGreaterThanZero = false;
        java.lang.String dataBeanGameNamePrefix = null;
        java.lang.String dataBeanGameIcon = null;
        java.lang.String dataBeanScoreTransString = null;
        boolean secondZeroVisibility = false;
        java.lang.String dataBeanPlayNum = null;
        boolean dataGameTagStringVisibility = false;
        java.lang.String dataBeanGameTagString = null;
        boolean dataCanShowGameInfoDescRoot = false;
        boolean firstZeroVisibility = false;

        // Bit 0x1 (a new bean) and bit 0x2 (a full invalidation) both need every value re-read,
        // hence the shared 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean every getter is skipped, but the hasText check below still runs, on
                // a null string.
                if (dataValue != null) {
                    // read data.scoreGreaterThanZero()
                    scoreGreaterThanZero = dataValue.scoreGreaterThanZero();
                    // read data.gameNamePrefix
                    dataBeanGameNamePrefix = dataValue.getGameNamePrefix();
                    // read data.gameTagList
                    androidxDatabindingViewDataBindingSafeUnboxTmp0 = dataValue.getGameTagList();
                    // read data.getGameIcon
                    dataBeanGameIcon = dataValue.getGameIcon();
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
                    // read data.firstZeroVisibility()
                    firstZeroVisibility = dataValue.firstZeroVisibility();
                }


                // read StringUtils2.hasText(gameTagString)
                dataGameTagStringVisibility = app.core.common.util.ext.StringUtils2.hasText(dataBeanGameTagString);
        }
        // mboundView4 and mboundView5 both take scoreGreaterThanZero, so the score image and the
        // score text always change visibility together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag list is null when no bean is set; the arguments 2 and false are passed to
            // TagListAdapter.setTags as they stand.
            TagListAdapter.setTags(this.lable, androidxDatabindingViewDataBindingSafeUnboxTmp0, 2, false);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView3, dataCanShowGameInfoDescRoot);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView4, scoreGreaterThanZero);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView5, scoreGreaterThanZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanScoreTransString);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView6, firstZeroVisibility);
            // The visibility of mboundView7 is the StringUtils2.hasText result for the same string
            // that mboundView7 displays.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView7, dataGameTagStringVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataBeanGameTagString);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView8, secondZeroVisibility);
            // The play count needs no separate flag; setTextOrHide takes the string alone.
            lib.binding.support.text.TextAdapter.setTextOrHide(this.mboundView9, dataBeanPlayNum);
            // The bean's icon value goes to ImageLoader2.loadPlain with null as the third
            // argument.
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.singleTopicGameIcon, dataBeanGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleTopicGameName, dataBeanGameNamePrefix);
        }
        // This step runs only when bit 0x2 is set. After a plain setData the flags are 0x1, and
        // 0x1 & 0x2 is 0, so the step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            tsch.stech.qtech.for_.visual.BindingAdapters.applyFakeBold(this.mboundView5, Boolean.TRUE);
        }
    }
    // dirty flags: 0x1L data, 0x2L initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
