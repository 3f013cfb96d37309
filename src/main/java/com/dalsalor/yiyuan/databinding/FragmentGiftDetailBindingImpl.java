/*
 * Binds a GiftDetailBean.GiftDetailVoBean onto the gift detail layout. setGiftDetail and
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the instance lock, reads the bean's fields once, and derives the
 * button label and the type text's colour, background and text from canChangeBtn and the button
 * status. It then pushes every value to the views in one pass. The views come from the array that
 * mapBindings fills, and the base class receives them through its constructor in a fixed order.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.norteria.yiyuan.R;

public class FragmentGiftDetailBindingImpl extends FragmentGiftDetailBinding  {

    /**
     * Null because no included layout in this screen needs a binding of its own.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so these views land in slots 13 to
        // 18; slots 0 to 12 are not listed here and are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.history, 14);
        sViewsWithIds.put(R.id.ll_get_gift_detail_content, 15);
        sViewsWithIds.put(R.id.tv_hint, 16);
        sViewsWithIds.put(R.id.download, 17);
        sViewsWithIds.put(R.id.gameinfo_entry_game, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView9;

    /**
     * 19 is the size of the bindings array, one slot for each index from 0 to 18 used by the other
     * constructor.
     */
    public FragmentGiftDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentGiftDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched; the order of the casts must
        // match the base constructor's parameter order, or views end up in the wrong fields or a
        // cast fails.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[17]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.custom.TitleLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that mapBindings used to find each bound view; setRootTag then links the
        // root view to this binding.
        this.actionButton.setTag(null);
        this.requirementText.setTag(null);
        this.contentText.setTag(null);
        this.gameNameText.setTag(null);
        this.typeText.setTag(null);
        this.iconImage.setTag(null);
        this.giftCodeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.methodText.setTag(null);
        this.nameText.setTag(null);
        this.expiryDateText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views show the null-bean defaults even if
        // setGiftDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full bind; plain assignment is enough because executeBindings
                // recomputes everything whenever 0x1 or 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the giftDetail variable id, the same id setGiftDetail notifies; any other id
        // changes nothing and returns false, and a value of another type fails the cast.
        if (22 == variableId) {
            setGiftDetail((GiftDetailBean.GiftDetailVoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftDetail(@Nullable GiftDetailBean.GiftDetailVoBean giftDetail) {
        // Null is accepted and binds the defaults. The field is stored before the bit is set, so
        // the bind pass that requestRebind schedules reads the new bean.
        this.mGiftDetail = giftDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftDetailBean.GiftDetailVoBean giftDetail = mGiftDetail;
        java.lang.String actionButtonGetStringActionButtonAndroidStringCopyActionButtonAndroidStringGoDown = null;
        java.lang.String giftDetailGetStatusString = null;
        java.lang.String typeTextStatusStringTypeTextGetResourcesGetStringStatusStringGiftDetailCanChangeBtnTypeTextGetResourcesGetStringR_StringReceive = null;
        boolean giftDetailButtonStatusInt0 = false;
        int giftDetailCanChangeBtnTypeTextAndroidColorWhiteTypeTextAndroidColor8A8A8F = 0;
        java.lang.String giftDetailGetGiftCode = null;
        android.graphics.drawable.Drawable giftDetailCanChangeBtnTypeTextAndroidDrawableShapeAppGradientR4TypeTextAndroidDrawableBgR10White3 = null;
        boolean giftDetailCanChangeBtn = false;
        java.lang.String giftDetailGetRequirement = null;
        boolean giftDetailShowCopy = false;
        java.lang.String giftDetailGetExpiryDate = null;
        boolean giftDetailShowRequirement = false;
        java.lang.String giftDetailGetMethod = null;
        java.lang.String giftDetailGetIcon = null;
        int giftDetailButtonStatus = 0;
        java.lang.String giftDetailGetName = null;
        java.lang.String giftDetailGetContext = null;
        java.lang.String giftDetailGetGameNamePrefix = null;

        // Bit 0x1 (new bean) or 0x2 (invalidateAll) both mean every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, every local keeps its default: null texts, false flags and
                // status 0. That gives the grey colour, the bg_r10_white_3 background, a disabled
                // type text, the copy label, and a null type text because the status string is
                // never read.
                if (giftDetail != null) {
                    // read giftDetail.canChangeBtn()
                    giftDetailCanChangeBtn = giftDetail.canChangeBtn();
                    // read GiftDetail.ButtonStatus
                    giftDetailButtonStatus = giftDetail.getButtonStatus();
                    // read GiftDetail.GetGiftCode
                    giftDetailGetGiftCode = giftDetail.getGiftCode();
                    // read GiftDetail.GetIcon
                    giftDetailGetIcon = giftDetail.getIcon();
                    // read GiftDetail.GetRequirement
                    giftDetailGetRequirement = giftDetail.getRequirement();
                    // read GiftDetail.GetName
                    giftDetailGetName = giftDetail.getName();
                    // read GiftDetail.GetExpiryDate
                    giftDetailGetExpiryDate = giftDetail.getExpiryDate();
                    // read GiftDetail.GetMethod
                    giftDetailGetMethod = giftDetail.getMethod();
                    // read GiftDetail.GetContext
                    giftDetailGetContext = giftDetail.getContext();
                    // read GiftDetail.GetGameNamePrefix
                    giftDetailGetGameNamePrefix = giftDetail.getGameNamePrefix();
                    // read GiftDetail.ShowRequirement
                    giftDetailShowRequirement = giftDetail.showRequirement();
                    // read GiftDetail.ShowCopy
                    giftDetailShowCopy = giftDetail.showCopy();
                }
            // The chosen bits record the canChangeBtn branch; only 0x10, set when canChangeBtn is
            // false, is checked later to decide whether to read the status string.
            if((dirtyFlags & 0x3L) != 0) {
                if(giftDetailCanChangeBtn) {
                        dirtyFlags |= 0x8L | 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x100L;
                }
            }


                // read GiftDetail.CanChangeBtn ? @color/white : @color/_8A8A8F
                giftDetailCanChangeBtnTypeTextAndroidColorWhiteTypeTextAndroidColor8A8A8F = giftDetailCanChangeBtn ? getColorFromResource(typeText, R.color.white) : getColorFromResource(typeText, R.color._8A8A8F);
                // read GiftDetail.CanChangeBtn ? @drawable/shape_app_gradient_r4 : @drawable/bg_r10_white_3
                giftDetailCanChangeBtnTypeTextAndroidDrawableShapeAppGradientR4TypeTextAndroidDrawableBgR10White3 = giftDetailCanChangeBtn ? AppCompatResources.getDrawable(typeText.getContext(), R.drawable.shape_app_gradient_r4) : AppCompatResources.getDrawable(typeText.getContext(), R.drawable.bg_r10_white_3);
            // read GiftDetail.ButtonStatus == 0
            giftDetailButtonStatusInt0 = (giftDetailButtonStatus) == (0);
        // Records whether the button status equals 0. A status of 0 gives the string_copy label;
        // any other value, such as 1 or -1, gives string_go_down.
        if((dirtyFlags & 0x3L) != 0) {
            if(giftDetailButtonStatusInt0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read GiftDetail.ButtonStatus == 0 ? ActionButton.GetString(@string/string_copy) : ActionButton.GetString(@string/string_go_down)
                actionButtonGetStringActionButtonAndroidStringCopyActionButtonAndroidStringGoDown = actionButton.getResources().getString(giftDetailButtonStatusInt0 ? R.string.string_copy : R.string.string_go_down);
        }
        // getStatusString is called only when canChangeBtn is false and the bean is non-null. When
        // canChangeBtn is true the receive label takes its place, so the status string is not
        // needed.
        if ((dirtyFlags & 0x10L) != 0) {

                if (giftDetail != null) {
                    // read giftDetail.getStatusString()
                    giftDetailGetStatusString = giftDetail.getStatusString();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read CanChangeBtn ? TypeText.GetString(@string/string_receive) : StatusString
                typeTextStatusStringTypeTextGetResourcesGetStringStatusStringGiftDetailCanChangeBtnTypeTextGetResourcesGetStringR_StringReceive = giftDetailCanChangeBtn ? typeText.getResources().getString(R.string.string_receive) : giftDetailGetStatusString;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are set together. typeText takes its background, enabled state, text and
            // colour from the same canChangeBtn value; for example, true gives the gradient
            // background, enabled, string_receive text and white colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonGetStringActionButtonAndroidStringCopyActionButtonAndroidStringGoDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requirementText, giftDetailGetRequirement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, giftDetailGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, giftDetailGetGameNamePrefix);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.typeText, giftDetailCanChangeBtnTypeTextAndroidDrawableShapeAppGradientR4TypeTextAndroidDrawableBgR10White3);
            this.typeText.setEnabled(giftDetailCanChangeBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeTextStatusStringTypeTextGetResourcesGetStringStatusStringGiftDetailCanChangeBtnTypeTextGetResourcesGetStringR_StringReceive);
            this.typeText.setTextColor(giftDetailCanChangeBtnTypeTextAndroidColorWhiteTypeTextAndroidColor8A8A8F);
            // Passes the bean's icon value, which is null when there is no bean, to
            // ImageLoader2.loadPlain with a null third argument.
            tsch.stech.qtech.case_.z.ImageLoader2.loadPlain(this.iconImage, giftDetailGetIcon, null);
            // showCopy drives the gift code layout and showRequirement drives mboundView9, each
            // through ViewVisibilityHelper.setVisible.
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.giftCodeLayout, giftDetailShowCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, giftDetailGetGiftCode);
            tsch.stech.qtech.visibility.ViewVisibilityHelper.setVisible(this.mboundView9, giftDetailShowRequirement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.methodText, giftDetailGetMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, giftDetailGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryDateText, giftDetailGetExpiryDate);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftDetail
        flag 1 (0x2L): null
        flag 4 (0x10L): !giftDetail.canChangeBtn(), status string is read
        flag 6 (0x40L): giftDetail.getButtonStatus() != 0
        flag 7 (0x80L): giftDetail.getButtonStatus() == 0
    flag mapping end*/
}
