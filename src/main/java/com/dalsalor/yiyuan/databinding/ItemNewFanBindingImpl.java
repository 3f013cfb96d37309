/*
 * Binds one MessageBean.Data.Page.Result item onto a row with an avatar, nickname, profile text, a
 * follow button and a divider. setItem stores the item, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings later takes and clears the bits under the object
 * lock. When either low bit is set, it recomputes every view value from the current item. The
 * follow button's background, text and color all come from one check of the focus status, so they
 * change together.
 */
package com.dalsalor.yiyuan.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.message.MessageBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemNewFanBindingImpl extends ItemNewFanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression. The numbers are their slots in the bindings
        // array, after the root and the five bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_fan, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 2 before the
     * first bind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final View divider;

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        boolean isVisibility;
        Drawable followButtonInt;
        String nicknameString;
        String profileString;
        String iconString;
        String followString;
        int PtextColor1;
        // Copies and clears the flags in one locked step. A setItem that runs during binding then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String iconString2 = null;
        String nicknameString2 = null;
        String profileString2 = null;
        int followButtonInt2 = 0;
        int readStatus;
        MessageBean.Data.Page.Result item = this.mItem;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. With a null item,
        // readStatus and the focus status stay 0, so the divider gets true and the button shows
        // the not-followed look.
        if ((dirtyFlags2 & 3) != 0) {
            if (item != null) {
                nicknameString2 = item.getNickname();
                profileString2 = item.getProfile();
                followButtonInt2 = item.getFocusStatus();
                iconString2 = item.getIcon();
                readStatus = item.getReadStatus();
            } else {
                readStatus = 0;
            }
            boolean isVisibility2 = readStatus == 0;
            // Only a focus status of exactly 1 counts as followed. For example, 1 picks
            // shape_followed_bg, already_follow and color_FF8A8A8F, while 0 or 2 pick
            // shape_follow_bg, follow and appColor.
            boolean isFollow2 = followButtonInt2 == 1;
            if ((dirtyFlags2 & 3) != 0) {
                if (isFollow2) {
                    dirtyFlags2 |= 8 | 32;
                } else {
                    dirtyFlags2 |= 4 | 16;
                }
            }
            if ((dirtyFlags2 & 3) != 0) {
                if (isFollow2) {
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            }
            Context context = this.followButton.getContext();
            int drawableRes = R.drawable.shape_followed_bg;
            if (!isFollow2) {
                drawableRes = R.drawable.shape_follow_bg;
            }
            Drawable followButtonInt3 = AppCompatResources.getDrawable(context, drawableRes);
            Resources resources = this.followButton.getResources();
            int stringRes = R.string.already_follow;
            if (!isFollow2) {
                stringRes = R.string.follow;
            }
            String followButtonStrin = resources.getString(stringRes);
            TextView textView = this.followButton;
            int colorRes = R.color.color_FF8A8A8F;
            if (!isFollow2) {
                colorRes = R.color.appColor;
            }
            followButtonInt = followButtonInt3;
            iconString = iconString2;
            nicknameString = nicknameString2;
            profileString = profileString2;
            followString = followButtonStrin;
            isVisibility = isVisibility2;
            PtextColor1 = getColorFromResource(textView, colorRes);
        } else {
            // These defaults are never applied, because the same mask 3 guards the view updates
            // below.
            PtextColor1 = 0;
            iconString = null;
            nicknameString = null;
            profileString = null;
            isVisibility = false;
            followButtonInt = null;
            followString = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            ViewVisibilityHelper.setVisible(this.divider, isVisibility);
            ImageLoader2.loadPlain(this.avatarImage, iconString, null);
            TextViewBindingAdapter.setText(this.nicknameText, nicknameString);
            ViewBindingAdapter.setBackground(this.followButton, followButtonInt);
            TextViewBindingAdapter.setText(this.followButton, followString);
            this.followButton.setTextColor(PtextColor1);
            TextViewBindingAdapter.setText(this.profileText, profileString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * mapBindings fills eight slots: the root, five bound views and the two id-only views from
     * sViewsWithIds.
     */
    public ItemNewFanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22, the id setItem reports to notifyPropertyChanged, is accepted; any
        // other returns false. The value is cast, so it must be a Result or null.
        if (22 == variableId) {
            setItem((MessageBean.Data.Page.Result) variable);
        } else {
            return false;
        }
        return true;
    }

    public ItemNewFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 come from sViewsWithIds. The bound views have their tags cleared below,
        // before setRootTag marks the root.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (RoundImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.divider = (View) bindings[3];
        this.divider.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.nicknameText.setTag((Object) null);
        this.followButton.setTag((Object) null);
        this.profileText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MessageBean.Data.Page.Result item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
