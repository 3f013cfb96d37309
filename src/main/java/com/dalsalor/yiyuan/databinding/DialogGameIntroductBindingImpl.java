/*
 * Binds dialog_game_introduct. It maps 23 id'd views plus the root into a 24-slot array and passes
 * them to the base constructor, wrapping the two included layouts in their own bindings. setData,
 * reached through variable id 40, stores the data, marks the binding dirty and requests a rebind;
 * setProfileInfo only stores its value. executeBindings ignores which bits are set. Whenever mData
 * is non-null, it writes the game name into nameText and shows or hides footerLayout depending on
 * the welfare title.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameProfileInfo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Maps the views of dialog_game_introduct by id; executeBindings shows the game's name, and its welfare version's
 * row only when it has one.
 */
public class DialogGameIntroductBindingImpl extends DialogGameIntroductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 23 of the bindings array. The constructor casts each slot to the
        // view type at the same position in the base constructor's parameter list, so reordering
        // one side without the other breaks the casts.
        sViewsWithIds.put(R.id.expand_more, 1);
        sViewsWithIds.put(R.id.intro_text, 2);
        sViewsWithIds.put(R.id.game_icon, 3);
        sViewsWithIds.put(R.id.close_image, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.screenshot_layout, 7);
        sViewsWithIds.put(R.id.info_layout, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.screenshot_list, 10);
        sViewsWithIds.put(R.id.tag_list, 11);
        sViewsWithIds.put(R.id.info_list, 12);
        sViewsWithIds.put(R.id.name_text, 13);
        sViewsWithIds.put(R.id.version_text, 14);
        sViewsWithIds.put(R.id.size_text, 15);
        sViewsWithIds.put(R.id.date_text, 16);
        sViewsWithIds.put(R.id.developer_text, 17);
        sViewsWithIds.put(R.id.bottom_title, 18);
        sViewsWithIds.put(R.id.rating_text, 19);
        sViewsWithIds.put(R.id.tag_text, 20);
        sViewsWithIds.put(R.id.platform_text, 21);
        sViewsWithIds.put(R.id.category_text, 22);
        sViewsWithIds.put(R.id.scroll_view, 23);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogGameIntroductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: slot 0 for the root plus one for each registered id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogGameIntroductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ItemExpendMoreBinding.bind((View) bindings[1])
            , (TextView) bindings[2]
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , ItemTitleDialogBottomBinding.bind((View) bindings[18])
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (NestedScrollView) bindings[23]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. With mData still null at this point, that pass only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Id 40 is the only variable routed here. Profile info has no branch, so setVariable can
        // never set it.
        if (40 == variableId) {
            setData((DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DataBean gameInfo) {
        this.mData = gameInfo;
        synchronized(this) {
            // Any nonzero value is enough, since executeBindings does not test particular bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setProfileInfo(@Nullable GameProfileInfo profileInfo) {
        // Unlike setData, this neither marks the binding dirty nor requests a rebind, and
        // executeBindings never reads mProfileInfo.
        this.mProfileInfo = profileInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being tested, so every pass rewrites the views from
            // mData.
            mDirtyFlags = 0;
        }
        // With no data the views keep whatever they last showed, so a later null from setData does
        // not blank them.
        if (mData != null) {
            // A null name leaves the view empty, since TextView treats null text as empty.
            nameText.setText(mData.getGameName());
            // the welfare version's row shows only for a game that has one
            footerLayout.setVisibility(android.text.TextUtils.isEmpty(mData.getVersionWelfareTitle()) ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
