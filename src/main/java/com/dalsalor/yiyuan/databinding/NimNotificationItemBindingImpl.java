/*
 * Fills a notification row from four variables: avatar URL, title, subtitle and the look-more
 * flag. Every setter raises the same dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings reads and clears the bits under the lock and, when either bit is set,
 * redraws all four targets at once. The views come from mapBindings by slot: three are passed to
 * the base class and three are kept here.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import tsch.stech.qtech.case_.z.ImageLoader2;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Shows the sender's avatar (avatarUrl), name (title) and role (subtitle), each only when it has one,
 * and the look-more mark while lookMoreVisible.
 */
public class NimNotificationItemBindingImpl extends NimNotificationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 feed the base-class views and slots 4 to 6 the views held here. Each number
        // must match the cast in the private constructor.
        sViewsWithIds.put(R.id.content_text, 1);
        sViewsWithIds.put(R.id.is_look_more_visible, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.avatar_image, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    /**
     * Seven slots: the LinearLayout root in slot 0 and the six ids above.
     */
    public NimNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NimNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The avatar, title and subtitle views stay in this class, because the base class does not
        // declare them.
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-refresh bit. It overwrites any pending bits, including the all-ones starting
     * value of the field, and the single check in executeBindings covers it.
     */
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

    /**
     * Only id 189 is accepted, and it goes to setTitle. Any other id, the avatar URL's included,
     * is refused with false, so those values can only be set through their own setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setTitle((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the next two share bit 0x1 with setTitle, so calling any one of them redraws
     * all four views.
     */
    @Override
    public void setAvatarUrl(@Nullable Object avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLookMoreVisible(@Nullable Boolean lookMoreVisible) {
        this.mLookMoreVisible = lookMoreVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable Object subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable Object title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only the title setter notifies listeners, under property id 189.
        notifyPropertyChanged(189);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers 0x1 from the setters and 0x2 from invalidateAll; when both are clear, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // Null becomes the empty string, so an unset value hides its view instead of showing
            // text. Any other object is shown through its toString.
            String avatarUrl = mAvatarUrl == null ? "" : mAvatarUrl.toString();
            String title = mTitle == null ? "" : mTitle.toString();
            String subtitle = mSubtitle == null ? "" : mSubtitle.toString();
            // For example, a null or empty avatar URL gives GONE and skips the load below. A value
            // such as "x" gives VISIBLE and is passed to ImageLoader2.loadPlain.
            this.mboundView4.setVisibility(avatarUrl.isEmpty() ? View.GONE : View.VISIBLE);
            if (!avatarUrl.isEmpty()) {
                ImageLoader2.loadPlain(this.mboundView4, avatarUrl, null);
            }
            // The text is written before the visibility, so an empty title still replaces the text
            // the view held before it is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, title);
            this.mboundView5.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, subtitle);
            this.mboundView6.setVisibility(subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            // safeUnbox turns null into false, so the look-more view stays GONE until a true value
            // is set.
            this.isLookMoreVisible.setVisibility(ViewDataBinding.safeUnbox(mLookMoreVisible) ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
