/*
 * Concrete binding for the merged share layout that turns the followed flag and the share info
 * into an icon and view visibilities, and routes five clicks to the dialog listener. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears the flags under the lock and updates only the views whose inputs changed.
 * Bit 0x1 is followed, 0x2 share info, 0x4 the listener and 0x8 the full-refresh marker from
 * invalidateAll. Click listeners are ClickHandlers carrying a source id that
 * _internalCallbackOnClick maps to a listener action code.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.dialog.NewGameShareMergeDialog;
import lib.binding.support.adapter.ViewAdapter;
import com.norteria.yiyuan.R;

import app.support.common.generated.callback.ClickHandlers;

public class NewLayoutMergeShareBindingImpl extends NewLayoutMergeShareBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps three view ids to array slots 11, 12 and 13 so that mapBindings can place those
        // views; the constructor then reads the slots by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_followed, 11);
        sViewsWithIds.put(R.id.ll_download, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View statusDot;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView iconView;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;

    public NewLayoutMergeShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array: slots 0 to 10 come from
        // the layout's binding tags and slots 11 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NewLayoutMergeShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, so none of them keeps a
        // leftover tag value; setRootTag then marks the root with this binding.
        this.overlayView.setTag(null);
        this.followedLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.saveLayout.setTag(null);
        this.wechatLayout.setTag(null);
        this.qqLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusDot = (View) bindings[2];
        this.statusDot.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[3];
        this.cardLayout.setTag(null);
        this.iconView = (ImageView) bindings[9];
        this.iconView.setTag(null);
        this.groupList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandlers(this, 3);
        mCallback8 = new ClickHandlers(this, 1);
        mCallback10 = new ClickHandlers(this, 5);
        mCallback9 = new ClickHandlers(this, 2);
        mCallback11 = new ClickHandlers(this, 4);
        // Sets the full-refresh bit so that the first executeBindings attaches the listeners and
        // computes the icon and visibilities even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers all the work, because the masks 0x9, 0xa and 0x8 all include
                // it; it replaces rather than ORs, so any earlier single bits are absorbed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The setters and executeBindings touch mDirtyFlags under this same lock.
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
        if (67 == variableId) {
            setFollowed((Boolean) variable);
        }
        else if (207 == variableId) {
            setShareInfo((ShareInfoResult) variable);
        }
        else if (17 == variableId) {
            setDialogListener((NewGameShareMergeDialog.ShareClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogListener(@Nullable NewGameShareMergeDialog.ShareClickListener DialogListener) {
        this.mDialogListener = DialogListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setFollowed(@Nullable Boolean Followed) {
        this.mFollowed = Followed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setShareInfo(@Nullable ShareInfoResult ShareInfo) {
        this.mShareInfo = ShareInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during binding sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean followed = mFollowed;
        ShareInfoResult shareInfo = mShareInfo;
        Drawable followedDrawable = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null followed value shows the
            // icon_new_followed_no drawable.
            boolean boxFollowed = ViewDataBinding.safeUnbox(followed);


            // This repeats the outer check; 0x20 records the followed branch and 0x10 the other,
            // and both bits live only in the local copy.
            if ((dirtyFlags & 0x9L) != 0) {
                if(boxFollowed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read followed ? icon_new_followed : icon_new_followed_no
            followedDrawable = ((boxFollowed)? (AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_new_followed)) : (AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.icon_new_followed_no)));
        }
        boolean threeStatusShown = false;
        boolean shareInfoHasGroupShare = false;
        // With null share info, threeStatus stays 0 and shareInfoHasGroupShare stays false, so the
        // overlay, card, status dot and group list all get visible=false.
        if ((dirtyFlags & 0xaL) != 0) {
            int threeStatus = 0;
            if (shareInfo != null) {
                threeStatus = shareInfo.getThreeStatus();
                shareInfoHasGroupShare = shareInfo.hasGroupShare();
            }
            // read shareInfo.getThreeStatus() == 1
            threeStatusShown = threeStatus == 1;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewAdapter.setVisible(this.overlayView, threeStatusShown);
            ViewAdapter.setVisible(this.statusDot, shareInfoHasGroupShare);
            ViewAdapter.setVisible(this.cardLayout, threeStatusShown);
            ViewAdapter.setVisible(this.groupList, shareInfoHasGroupShare);
        }
        // Listeners are attached only on a full refresh because the callback objects never change;
        // a new listener takes effect through mDialogListener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.followedLayout.setOnClickListener(mCallback10);
            this.shareLayout.setOnClickListener(mCallback7);
            this.saveLayout.setOnClickListener(mCallback11);
            this.wechatLayout.setOnClickListener(mCallback8);
            this.qqLayout.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // followedDrawable is still null when the 0x9 bits are clear, but this branch is
            // skipped in that case, so the icon is not cleared.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, followedDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Mapping of source id to action: 1 (wechat) gives click(0), 2 (qq) gives click(1), 3
        // (share) gives click(4), 4 (save) gives click(5) and 5 (followed) gives click(2). Each
        // case reads the field once into a local, so a concurrent setter cannot null it between
        // the check and the call. With no listener set, a click does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;
                // dialogListener
                NewGameShareMergeDialog.ShareClickListener dialogListener = mDialogListener;



                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {



                    dialogListener.click(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;
                // dialogListener
                NewGameShareMergeDialog.ShareClickListener dialogListener = mDialogListener;



                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {



                    dialogListener.click(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;
                // dialogListener
                NewGameShareMergeDialog.ShareClickListener dialogListener = mDialogListener;



                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {



                    dialogListener.click(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;
                // dialogListener
                NewGameShareMergeDialog.ShareClickListener dialogListener = mDialogListener;



                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {



                    dialogListener.click(5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dialogListener
                NewGameShareMergeDialog.ShareClickListener dialogListener = mDialogListener;
                // dialogListener != null
                boolean dialogListenerJavaLangObjectNull = false;



                // dialogListener != null
                dialogListenerJavaLangObjectNull = (dialogListener) != (null);
                if (dialogListenerJavaLangObjectNull) {



                    dialogListener.click(4);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
