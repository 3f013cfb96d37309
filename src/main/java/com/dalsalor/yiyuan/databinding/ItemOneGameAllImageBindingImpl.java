/*
 * Fills one image card from a GameImageCardListBean. setData stores the bean, sets dirty bit 0 and
 * requests a rebind; executeBindings later copies nine values from the bean into the seven tagged
 * views and cardImg. invalidateAll sets bit 1 instead, and a pass runs when either bit is set,
 * taking a snapshot of the flags and clearing them under the instance lock. actImg is mapped
 * through the id table but not written here. setVariable accepts no id, so data reaches this
 * binding only through setData.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.GameImageCardListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import java.util.List;
import lib.binding.support.text.TextAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

import com.norteria.yiyuan.R;

/**
 * Binds the first image card of a single-game picture card: its title, picture, the game's name, choice label, score, type tags and players.
 */
public class ItemOneGameAllImageBindingImpl extends ItemOneGameAllImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 hold the tagged views (binding_n), so the views with ids take the slots after them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_img, 8);
        sViewsWithIds.put(R.id.card_img, 9);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final AlwaysMarqueeTextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final QualityGameLabel mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;

    public ItemOneGameAllImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the tagged views at 1 to 7, and the two id'd image views at 8
        // and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOneGameAllImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 9 go to the base class as actImg and cardImg, in that order, matching the id
        // table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AlwaysMarqueeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (QualityGameLabel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 alone, which drops any pending bit 0. The data is still bound,
                // because the pass tests both bits with one mask.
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
        // No variable id is accepted, so generic setVariable calls always return false and leave
        // mData untouched.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setData(@Nullable GameImageCardListBean data) {
        this.mData = data;
        synchronized(this) {
            // ORs in bit 0 so that a pending full rebind (bit 1) is kept. Example: after
            // invalidateAll and then setData the flags are 0x3, and a single pass binds everything
            // once.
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
            // The flags are read and cleared together under the lock, so a setData arriving after
            // this point sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, after the lock is released, so every value in this pass comes from
        // the same bean.
        GameImageCardListBean data = mData;
        String dataTitle = null;
        String dataCardImg = null;
        String dataGameNamePrefix = null;
        String dataGameNameSuffix = null;
        String dataChoicenessTagIcon = null;
        boolean dataHasChoicenessGameIcon = false;
        String dataGameScore = null;
        List<String> dataTagList = null;
        String dataPlayersNum = null;

        // Without data every text is cleared and the label hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataTitle = data.getTitle();
                dataCardImg = data.getCardImg();
                dataGameNamePrefix = data.getGameNamePrefix();
                dataGameNameSuffix = data.getGameNameSuffix();
                dataChoicenessTagIcon = data.getChoicenessTagIcon();
                dataHasChoicenessGameIcon = data.hasChoicenessGameIcon();
                dataGameScore = data.getGameScore();
                dataTagList = data.getTagList();
                dataPlayersNum = data.getPlayersNum();
            }
            TextAdapter.setTextOrHide(this.mboundView1, dataTitle);
            // The card image goes to cardImg, which is mapped by id, while the texts go to the
            // tagged views; with null data a null url is passed.
            ImageLoader2.loadPlain(this.cardImg, dataCardImg, null);
            TextViewBindingAdapter.setText(this.mboundView2, dataGameNamePrefix);
            TextAdapter.setTextOrHide(this.mboundView3, dataGameNameSuffix);
            this.mboundView4.setUrlImage(dataChoicenessTagIcon);
            ViewVisibilityHelper.setVisible(this.mboundView4, dataHasChoicenessGameIcon);
            ViewVisibilityHelper.bindScore(this.mboundView5, dataGameScore);
            ViewVisibilityHelper.bindTags(this.mboundView6, dataTagList);
            ViewVisibilityHelper.setPlayersNum(this.mboundView7, dataPlayersNum);
        }
    }
    // dirty flag (bit 0: the variable changed, bit 1: a full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
