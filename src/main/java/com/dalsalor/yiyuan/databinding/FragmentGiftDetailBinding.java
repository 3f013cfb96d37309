/*
 * Abstract binding for the gift-detail screen: it holds references to sixteen views of
 * fragment_gift_detail and one bindable gift-detail value, and inflates that layout into its
 * concrete binding. The concrete class supplies setGiftDetail and the view updates. This class
 * only stores what its constructor is given and offers two inflate entry points, one of which
 * delegates to the other with the default component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

public abstract class FragmentGiftDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView requirementText;

    @NonNull
    public final DownloadButton download;

    @NonNull
    public final LightGameView gameinfoEntryGame;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final RoundImageView iconImage;

    @NonNull
    public final ConstraintLayout giftCodeLayout;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView methodText;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView expiryDateText;

    /**
     * The bound gift detail, which may be null. Subclasses read it when they refresh the views.
     */
    @Bindable
    public GiftDetailBean.GiftDetailVoBean mGiftDetail;

    /**
     * Views are assigned in the exact order of the parameters, so a subclass must pass them in
     * that order. Swapping two TextView arguments still compiles but wires the wrong view. The
     * local field count goes straight to the base class.
     */
    public FragmentGiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, TextView nameText, TextView requirementText, DownloadButton download,
        LightGameView gameinfoEntryGame, TextView contentText, TextView typeText, TextView tagText,
        RoundImageView iconImage, ConstraintLayout giftCodeLayout, LinearLayout tagLayout,
        TextView methodText, TextView gameNameText, TitleLayout titleLayout, TextView descText,
        TextView expiryDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.requirementText = requirementText;
        this.download = download;
        this.gameinfoEntryGame = gameinfoEntryGame;
        this.contentText = contentText;
        this.typeText = typeText;
        this.tagText = tagText;
        this.iconImage = iconImage;
        this.giftCodeLayout = giftCodeLayout;
        this.tagLayout = tagLayout;
        this.methodText = methodText;
        this.gameNameText = gameNameText;
        this.titleLayout = titleLayout;
        this.descText = descText;
        this.expiryDateText = expiryDateText;
    }

    /**
     * Implementations store the value and schedule a rebind; a null value is allowed.
     */
    public abstract void setGiftDetail(@Nullable GiftDetailBean.GiftDetailVoBean giftDetail);

    @NonNull
    public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the application-wide default binding component and otherwise behaves like the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. With a null root nothing
        // is attached, and the caller places the returned view itself.
        return ViewDataBinding.<FragmentGiftDetailBinding>inflateInternal(inflater, R.layout.fragment_gift_detail, root, attachToRoot, component);
    }
}
