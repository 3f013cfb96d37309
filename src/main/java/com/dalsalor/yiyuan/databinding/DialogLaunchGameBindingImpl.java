/*
 * Fills the launch-game dialog's views from a SingleSpreadGameBean and forwards four view clicks
 * to a LaunchGameDialog.ClickListener. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock, then
 * updates only the views whose inputs changed. The useFirstTip flag picks which of the bean's two
 * tip strings goes into tipText. Click handlers are attached once, on the full-invalidation bit,
 * and they look up the current listener only when a click arrives.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.dialog.LaunchGameDialog;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import lib.binding.support.tag.TagListAdapter;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import java.util.List;

import tsch.stech.qtech.case_.z.ImageLoader2;
import app.support.common.generated.callback.ClickHandlers;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class DialogLaunchGameBindingImpl extends DialogLaunchGameBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The numbers are their slots in the
        // array that mapBindings fills, which is why the constructor casts bindings[9], [10] and
        // [11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download, 9);
        sViewsWithIds.put(R.id.direct_play_game, 10);
        sViewsWithIds.put(R.id.iv_tip, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeImage;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public DialogLaunchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array, slots 0 to 11, which covers every index the
        // next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogLaunchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderDirectionLayout) bindings[4]
            , (LightGameView) bindings[10]
            , (DownloadButton) bindings[9]
            , (RoundImageView) bindings[7]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, since the
        // references are now held in fields.
        this.tagLayout.setTag(null);
        this.gameIconView.setTag(null);
        this.directPlayGameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[8];
        this.closeImage.setTag(null);
        this.actionLayout.setTag(null);
        this.namePrefixText.setTag(null);
        this.nameSuffixText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandlers(this, 3);
        mCallback1 = new ClickHandlers(this, 1);
        mCallback4 = new ClickHandlers(this, 4);
        mCallback2 = new ClickHandlers(this, 2);
        // Sets only bit 0x8. The first executeBindings therefore attaches the click listeners, and
        // because 0x8 is part of masks 0x9 and 0xb, it also binds every bean-derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already triggers every branch of
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x8L;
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
        // Maps variable ids 44 (bean), 176 (useFirstTip) and 111 (clickListener) to their typed
        // setters. Any other id returns false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (44 == variableId) {
            setBean((SingleSpreadGameBean) variable);
        }
        else if (176 == variableId) {
            setUseFirstTip((Boolean) variable);
        }
        else if (111 == variableId) {
            setClickListener((LaunchGameDialog.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable SingleSpreadGameBean GameBean) {
        this.mBean = GameBean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed, so executeBindings re-reads its fields and the
            // tip text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setUseFirstTip(boolean UseFirstTip) {
        this.mUseFirstTip = UseFirstTip;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xb only, so a flag change rewrites the tip text but
            // leaves the name, icon, tags and tip visibility as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable LaunchGameDialog.ClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks executeBindings tests, so a new listener causes no
            // view update. The listener is read when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed local fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock. A setter that runs during the
            // pass then sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gameBeanShowTip = false;
        boolean useFirstTip = mUseFirstTip;
        String gameBeanGameNamePrefix = null;
        SingleSpreadGameBean gameBean = mBean;
        String gameBeanGameIcon = null;
        String gameBeanGameNameSuffix = null;
        List<GameTagListBean> gameBeanGameTagList = null;
        String gameBeanSecondips = null;
        String gameBeanFirstTips = null;
        String gameBeanFirstTipsUseFirstTipGameBeanFirstTips = null;

        // 0x9 means the bean changed or everything was invalidated. With a null bean these locals
        // stay null or false, which hides tipText below.
        if ((dirtyFlags & 0x9L) != 0) {
                if (gameBean != null) {
                    // read gameBean.gameNamePrefix
                    gameBeanGameNamePrefix = gameBean.getGameNamePrefix();
                    // read gameBean.gameIcon
                    gameBeanGameIcon = gameBean.getGameIcon();
                    // read gameBean.showTip
                    gameBeanShowTip = gameBean.showTip();
                    // read gameBean.gameTagList
                    gameBeanGameTagList = gameBean.getGameTagList();
                    // read gameBean.gameNameSuffix
                    gameBeanGameNameSuffix = gameBean.getGameNameSuffix();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // mark which tip text is needed
            if((dirtyFlags & 0xbL) != 0) {
                // Adds a local-only bit for the one tip string needed: 0x20 for firstTips, 0x10
                // for secondips, so only one getter runs. For example, flags 0x2 with useFirstTip
                // true become 0x22, and only getFirstTips is called.
                if(useFirstTip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {

                if (gameBean != null) {
                    if ((dirtyFlags & 0x10L) != 0) {
                        // read gameBean.secondips
                        gameBeanSecondips = gameBean.getSecondips();
                    }
                    if ((dirtyFlags & 0x20L) != 0) {
                        // read gameBean.firstTips
                        gameBeanFirstTips = gameBean.getFirstTips();
                    }
                }
        }

        // Only the chosen string was read; the other local is still null and is never shown.
        if ((dirtyFlags & 0xbL) != 0) {

                // read useFirstTip ? gameBean.firstTips : gameBean.secondips
                gameBeanFirstTipsUseFirstTipGameBeanFirstTips = ((useFirstTip) ? (gameBeanFirstTips) : (gameBeanSecondips));
        }
        // Runs only when the bean changed or on full invalidation. A pass caused by useFirstTip
        // alone keeps the last bound tags, icon, names and tip visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            TagListAdapter.setTags(this.tagLayout, gameBeanGameTagList, null, false);
            ImageLoader2.loadPlain(this.gameIconView, gameBeanGameIcon, null);
            TextViewBindingAdapter.setText(this.namePrefixText, gameBeanGameNamePrefix);
            TextAdapter.setTextOrHide(this.nameSuffixText, gameBeanGameNameSuffix);
            ViewVisibilityHelper.setVisible(this.tipText, gameBeanShowTip);
        }
        // The four callbacks are the same objects for the life of the binding, so they need
        // attaching only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.directPlayGameView.setOnClickListener(mCallback1);
            this.closeImage.setOnClickListener(mCallback4);
            this.actionLayout.setOnClickListener(mCallback3);
            this.tipText.setOnClickListener(mCallback2);
        }
        // The tip text depends on both the bean and useFirstTip, hence mask 0xb rather than 0x9.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tipText, gameBeanFirstTipsUseFirstTipGameBeanFirstTips);
        }
    }

    /**
     * Translates each source id to a fixed code for listener.click: 1 (directPlayGameView) sends
     * 4, 2 (tipText) sends 1, 3 (actionLayout) sends 2, and 4 (closeImage) sends 3. The listener
     * is read from mClickListener at click time, and a click with no listener set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        LaunchGameDialog.ClickListener listener = mClickListener;

        switch(sourceId) {
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.click(2);
                }
                break;
            }
            case 1: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.click(4);
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.click(3);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.click(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
