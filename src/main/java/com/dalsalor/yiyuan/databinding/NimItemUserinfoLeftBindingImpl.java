/*
 * Wraps a chat-row layout whose FrameLayout root holds fifty mapped child views, and pushes two
 * values into them. The user object sets the nickname text and the avatar, and the state-text flag
 * sets that view's visibility. The user and state-text setters each store their value, raise a bit
 * in mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those bits and
 * updates only the views whose bits are set. The constructor must run mapBindings first, because
 * the base constructor receives each view by its slot in the returned array.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.LightGameView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * The layout has no binding expressions: the views are only mapped, and the variables are kept for
 * the code that reads them back.
 */
public class NimItemUserinfoLeftBindingImpl extends NimItemUserinfoLeftBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Each slot number must
     * match the index the private constructor casts, or a view lands in the wrong field or fails
     * its cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.binding3, 2);
        sViewsWithIds.put(R.id.btn_h5_game, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.content_manager, 6);
        sViewsWithIds.put(R.id.content_right, 7);
        sViewsWithIds.put(R.id.content_right_layout, 8);
        sViewsWithIds.put(R.id.download, 9);
        sViewsWithIds.put(R.id.fl_content_manager, 10);
        sViewsWithIds.put(R.id.fl_reply_emoji, 11);
        sViewsWithIds.put(R.id.flag_icon, 12);
        sViewsWithIds.put(R.id.game_icon, 13);
        sViewsWithIds.put(R.id.game_name, 14);
        sViewsWithIds.put(R.id.game_name_prefix, 15);
        sViewsWithIds.put(R.id.game_name_suffix, 16);
        sViewsWithIds.put(R.id.game_score, 17);
        sViewsWithIds.put(R.id.game_tag_list, 18);
        sViewsWithIds.put(R.id.is_h5_game, 19);
        sViewsWithIds.put(R.id.iv_img, 20);
        sViewsWithIds.put(R.id.label_group, 21);
        sViewsWithIds.put(R.id.label_list, 22);
        sViewsWithIds.put(R.id.ll_content_left, 23);
        sViewsWithIds.put(R.id.ll_content_right, 24);
        sViewsWithIds.put(R.id.ll_group_content_left, 25);
        sViewsWithIds.put(R.id.medal_container, 26);
        sViewsWithIds.put(R.id.medal_list, 27);
        sViewsWithIds.put(R.id.nick_name, 28);
        sViewsWithIds.put(R.id.nick_name_text, 29);
        sViewsWithIds.put(R.id.ol_label_tag, 30);
        sViewsWithIds.put(R.id.open_server_time_str, 31);
        sViewsWithIds.put(R.id.reply_text, 32);
        sViewsWithIds.put(R.id.reserve, 33);
        sViewsWithIds.put(R.id.reserve_status, 34);
        sViewsWithIds.put(R.id.right_container_horn, 35);
        sViewsWithIds.put(R.id.root_layout, 36);
        sViewsWithIds.put(R.id.rv_medal_list, 37);
        sViewsWithIds.put(R.id.score, 38);
        sViewsWithIds.put(R.id.set_on_long_click, 39);
        sViewsWithIds.put(R.id.set_on_reply_click, 40);
        sViewsWithIds.put(R.id.state_text, 41);
        sViewsWithIds.put(R.id.status, 42);
        sViewsWithIds.put(R.id.tag_list, 43);
        sViewsWithIds.put(R.id.tags, 44);
        sViewsWithIds.put(R.id.tv_game_name_prefix, 45);
        sViewsWithIds.put(R.id.tv_game_name_suffix, 46);
        sViewsWithIds.put(R.id.tv_open_server_time, 47);
        sViewsWithIds.put(R.id.type, 48);
        sViewsWithIds.put(R.id.user_bean, 49);
        sViewsWithIds.put(R.id.view_replay_space, 50);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Asks for 51 slots: slot 0 for the root FrameLayout and slots 1 to 50 for the ids listed
     * above.
     */
    public NimItemUserinfoLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, so a view of another class at one
     * of these ids throws ClassCastException while the binding is built.
     */
    private NimItemUserinfoLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; with none registered, onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (LightGameView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (View) bindings[7]
            , (LinearLayout) bindings[8]
            , (View) bindings[9]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (RecyclerView) bindings[18]
            , (View) bindings[19]
            , (ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (FrameLayout) bindings[26]
            , (RecyclerView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (View) bindings[30]
            , (View) bindings[31]
            , (TextView) bindings[32]
            , (View) bindings[33]
            , (View) bindings[34]
            , (View) bindings[35]
            , (LinearLayout) bindings[36]
            , (RecyclerView) bindings[37]
            , (View) bindings[38]
            , (View) bindings[39]
            , (View) bindings[40]
            , (TextView) bindings[41]
            , (View) bindings[42]
            , (RecyclerView) bindings[43]
            , (View) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (View) bindings[48]
            , (View) bindings[49]
            , (View) bindings[50]
            );
        // Slot 0 holds the root view itself, and no id above maps to it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can return
        // it instead of building a new one.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the nickname, avatar and state text even
        // if no setter is called.
        invalidateAll();
    }

    /**
     * The bits in mDirtyFlags are 0x1 for the user, 0x2 for the state-text flag and 0x4 for
     * everything. This assignment replaces any pending bits instead of ORing them, and 0x4 is part
     * of both checks in executeBindings. The field's all-ones starting value is overwritten here
     * when the constructor calls this method.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true from the moment any setter raises a bit until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 200 is handled, by passing it to setUser; any other id returns false, so
     * the caller can tell that nothing was stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (200 == variableId) {
            setUser((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the ones after it, down to setReplyObserver, only store the value. They
     * raise no dirty bit and request no rebind, and executeBindings never reads their fields, so
     * calling them leaves the views unchanged.
     */
    @Override
    public void setBubbleEnabled(@Nullable Object bubbleEnabled) {
        this.mBubbleEnabled = bubbleEnabled;
    }

    @Override
    public void setExtraLayoutVisible(@Nullable Boolean extraLayoutVisible) {
        this.mExtraLayoutVisible = extraLayoutVisible;
    }

    @Override
    public void setFlagIconVisible(@Nullable Boolean flagIconVisible) {
        this.mFlagIconVisible = flagIconVisible;
    }

    @Override
    public void setHighlighted(@Nullable Object highlighted) {
        this.mHighlighted = highlighted;
    }

    @Override
    public void setIsFold(@Nullable Object isFold) {
        this.mIsFold = isFold;
    }

    @Override
    public void setIsManagerRole(@Nullable Object isManagerRole) {
        this.mIsManagerRole = isManagerRole;
    }

    @Override
    public void setOperation(@Nullable Object operation) {
        this.mOperation = operation;
    }

    @Override
    public void setReplyEmpty(@Nullable Boolean replyEmpty) {
        this.mReplyEmpty = replyEmpty;
    }

    @Override
    public void setReplyObserver(@Nullable Object replyObserver) {
        this.mReplyObserver = replyObserver;
    }

    /**
     * Bit 0x2 is the one the state-text check in executeBindings tests, together with 0x4.
     */
    @Override
    public void setStateTextVisible(@Nullable Object stateTextVisible) {
        this.mStateTextVisible = stateTextVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x1 drives the nickname and avatar; notifyPropertyChanged(200) tells property listeners
     * before the rebind is requested.
     */
    @Override
    public void setUser(@Nullable Object user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    /**
     * Returns false because the binding observes no fields, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the same lock the setters use. A setter that runs
        // while views are being updated therefore raises a fresh bit, which the next pass picks up
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The sender's name and head, as the right-hand row binds its user.
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is 0x1 from setUser plus 0x4 from invalidateAll. Any value that is not a
            // MessageUserBean, null included, becomes null here, and the text and avatar are then
            // given null.
            com.dalsalor.yiyuan.bean.chart.MessageUserBean user =
                mUser instanceof com.dalsalor.yiyuan.bean.chart.MessageUserBean ? (com.dalsalor.yiyuan.bean.chart.MessageUserBean) mUser : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, user != null ? user.getNickName() : null);
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.avatar, user != null ? user.getUrl() : null, null);
        }
        // 0x6 is 0x2 from setStateTextVisible plus 0x4. For example, after only setUser the flags
        // are 0x1, and 0x1 & 0x6 is 0, so the state text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // Only a Boolean true passes; null, false or a value of another type all count as not
            // visible.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.stateText, Boolean.TRUE.equals(mStateTextVisible));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
