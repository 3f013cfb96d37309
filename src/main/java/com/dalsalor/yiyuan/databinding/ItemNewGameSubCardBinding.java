/*
 * Declares the base binding for a game sub-card. It holds two bindable fields, a game info bean
 * and a compact flag, plus references to twenty-one views of item_new_game_sub_card.
 * ItemNewGameSubCardBindingImpl supplies setGameInfo and the logic that pushes the bean's values
 * into these views. This class only holds the references and inflates the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

public abstract class ItemNewGameSubCardBinding extends ViewDataBinding {

    /**
     * No abstract setter is declared for this field here; the subclass sets it through
     * setVariable.
     */
    @Bindable
    public boolean mCompact;

    /**
     * Read by the subclass's executeBindings. A null bean binds defaults such as a zero score and
     * null image URLs.
     */
    @Bindable
    public RecommendResultBean.CardGameListBean mGameInfo;
    /**
     * Views without binding expressions, such as this card and rootLayout, are still exposed so
     * callers can reach them by field.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final ImageView gameIcon;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final LinearLayout typeRoot;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final OrderLayout orderLayout;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final ConstraintLayout gameRoot;
    @NonNull
    public final RelativeLayout titleRoot;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView bgTitle;
    @NonNull
    public final AlwaysMarqueeTextView titleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagsText;
    @NonNull
    public final TextView playersText;

    /**
     * The subclass's version stores the bean, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setGameInfo(@Nullable RecommendResultBean.CardGameListBean cardGameListBean);

    /**
     * The parameters follow the field order. The subclass passes views picked by slot index from
     * its bindings array, so reordering them here means changing that call too.
     */
    public ItemNewGameSubCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView2, ConstraintLayout rootLayout2, CardView imageCard2, FrameLayout imageFrame2, ImageView gameIcon2, ImageView loadingIcon2, ImageView labelIcon2, ImageView badgeIcon2, LinearLayout typeRoot2, LinearLayout tagContainer2, TextView gameName2, OrderLayout orderLayout2, QualityGameLabel qualityLabel2, ConstraintLayout gameRoot2, RelativeLayout titleRoot2, View divider2, TextView bgTitle2, AlwaysMarqueeTextView titleText2, TextView scoreText2, TextView tagsText2, TextView playersText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView2;
        this.rootLayout = rootLayout2;
        this.imageCard = imageCard2;
        this.imageFrame = imageFrame2;
        this.gameIcon = gameIcon2;
        this.loadingIcon = loadingIcon2;
        this.labelIcon = labelIcon2;
        this.badgeIcon = badgeIcon2;
        this.typeRoot = typeRoot2;
        this.tagContainer = tagContainer2;
        this.gameName = gameName2;
        this.orderLayout = orderLayout2;
        this.qualityLabel = qualityLabel2;
        this.gameRoot = gameRoot2;
        this.titleRoot = titleRoot2;
        this.divider = divider2;
        this.bgTitle = bgTitle2;
        this.titleText = titleText2;
        this.scoreText = scoreText2;
        this.tagsText = tagsText2;
        this.playersText = playersText2;
    }

    @NonNull
    public static ItemNewGameSubCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNewGameSubCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_new_game_sub_card and builds its binding; the cast holds
        // only for that layout.
        return (ItemNewGameSubCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_game_sub_card, root, attachToRoot, component);
    }
}
