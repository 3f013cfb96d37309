/*
 * Fills one video-banner item from a banner bean through the data-binding dirty-flag cycle. The
 * constructor maps nine slots of the inflated layout. It passes the three id-mapped views to the
 * superclass constructor, keeps the root and the five tagged views, and calls invalidateAll so the
 * first pass binds everything. setBanner stores the bean, raises bit 0 and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock and, if bit 0 or bit 2
 * was set, pushes the bean's strings and tag list into the views. setCurrentBanner only stores its
 * value and schedules nothing.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.custom.dkplayer.banner.BannerCardVideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

import com.norteria.yiyuan.R;

/**
 * Binds a video banner: its cover picture under the player, and the banner's game over the bottom
 * (icon, name, score, type tags and the banner's title).
 */
public class ItemRecommendVideoBannerBindingImpl extends ItemRecommendVideoBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 hold the tagged views (binding_1 … binding_5), so the views with ids take 6 to 8.
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills, and the private constructor
        // casts slots 6, 7 and 8 by these numbers, so a change here needs the matching change
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_area, 6);
        sViewsWithIds.put(R.id.cover_image, 7);
        sViewsWithIds.put(R.id.video_view, 8);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final AlwaysMarqueeTextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;

    public ItemRecommendVideoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slot 0 for the root, five tagged views and three
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRecommendVideoBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (BannerCardVideoView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AlwaysMarqueeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be looked up from
        // the view.
        setRootTag(root);
        // Queues a full first pass; if setBanner has not been called by then, that pass runs with
        // a null banner and passes null to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the full-rebind bit, which executeBindings tests together with
                // bit 0 through the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so the generic path returns false and the banner can only be
        // set through setBanner.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable RecomTopResult.BannerListBean banner) {
        // The bean is stored before the flag is raised so that the pass that follows reads the new
        // bean.
        this.mBanner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind leaves it to the data-binding library to run executeBindings later rather
        // than binding on the spot.
        super.requestRebind();
    }

    @Override
    public void setCurrentBanner(@Nullable Object currentBanner) {
        // Only stored: no flag is raised and no rebind is requested, so this value does not change
        // what executeBindings shows.
        this.mCurrentBanner = currentBanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a setter running during this pass
            // raises a bit that leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one bean even if setBanner runs
        // meanwhile.
        RecomTopResult.BannerListBean banner = mBanner;
        String bannerVersionLimitVideoImg = null;
        String bannerGameicon = null;
        String bannerGameNamePrefix = null;
        String bannerShowScore = null;
        java.util.List<String> bannerTagList = null;
        String bannerTitle = null;

        // bit 0: a new banner, bit 2: a full rebind; without a banner every view is cleared
        if ((dirtyFlags & 0x5L) != 0) {
            if (banner != null) {
                bannerVersionLimitVideoImg = banner.getVersionLimitVideoImg();
                bannerGameicon = banner.getGameicon();
                bannerGameNamePrefix = banner.getGameNamePrefix();
                bannerShowScore = banner.getShowScore();
                bannerTagList = banner.getTagList();
                bannerTitle = banner.getTitle();
            }
            // Example: with dirty 0x4 and a null banner, every local stays null, so both image
            // loads get a null source and the text setters and helpers all receive null.
            ImageLoader2.loadPlain(this.coverImage, bannerVersionLimitVideoImg, null);
            ImageLoader2.loadPlain(this.mboundView1, bannerGameicon, null);
            TextViewBindingAdapter.setText(this.mboundView2, bannerGameNamePrefix);
            ViewVisibilityHelper.bindScore(this.mboundView3, bannerShowScore);
            ViewVisibilityHelper.bindTags(this.mboundView4, bannerTagList);
            TextViewBindingAdapter.setText(this.mboundView5, bannerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
