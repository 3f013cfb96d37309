package com.dalsalor.yiyuan.databinding;

import android.view.View;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView;
import com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout;

/**
 * Binding for a game item. The one bound variable is mGameInfo, and its subclass supplies
 * setGameInfo.
 */
public abstract class GameinfoItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AlwaysMarqueeTextView subtitleText;
    /**
     * Not final and may be null. Assigning the field directly is a plain write that schedules
     * nothing, so go through setGameInfo.
     */
    @Bindable
    public GameInfoResult.DataBean mGameInfo;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView countText;
    /**
     * This is typed as GameinfoSublayoutBinding, not the V2 variant used by GameinfoInfoV2Binding.
     * The two expose different fields and variables, so they are not interchangeable.
     */
    @NonNull
    public final GameinfoSublayoutBinding sublayout;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final AlwaysMarqueeTextView titleText;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final GameItemScoreLayout scoreLayout;
    @NonNull
    public final RecyclerView previewRecycler;
    @NonNull
    public final HorizontalScrollRecyclerView tabRecycler;
    @NonNull
    public final ImageView platformIcon;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView playersText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView updateText;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final ImageView playIcon;

    /**
     * Arguments are positional. titleText and subtitleText are AlwaysMarqueeTextView while the
     * other texts are plain TextView, so a swap among the TextViews still compiles.
     */
    public GameinfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, LinearLayout contentLayout, FrameLayout bannerContainer,
            GameinfoSublayoutBinding sublayout, GameItemScoreLayout scoreLayout, ImageView playIcon, ImageView platformIcon, ImageView downloadIcon,
            ImageView shareIcon, ImageView collectIcon, LinearLayout tagsLayout, LinearLayout actionLayout, LinearLayout priceLayout,
            HorizontalScrollRecyclerView tabRecycler, RecyclerView previewRecycler, TextView tagText, AlwaysMarqueeTextView titleText,
            TextView typeText, TextView countText, TextView updateText, TextView ratingText, AlwaysMarqueeTextView subtitleText,
            TextView playersText, TextView timeText, CardView cardView, RelativeLayout overlayLayout, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.bannerContainer = bannerContainer;
        this.sublayout = sublayout;
        this.scoreLayout = scoreLayout;
        this.playIcon = playIcon;
        this.platformIcon = platformIcon;
        this.downloadIcon = downloadIcon;
        this.shareIcon = shareIcon;
        this.collectIcon = collectIcon;
        this.tagsLayout = tagsLayout;
        this.actionLayout = actionLayout;
        this.priceLayout = priceLayout;
        this.tabRecycler = tabRecycler;
        this.previewRecycler = previewRecycler;
        this.tagText = tagText;
        this.titleText = titleText;
        this.typeText = typeText;
        this.countText = countText;
        this.updateText = updateText;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.playersText = playersText;
        this.timeText = timeText;
        this.cardView = cardView;
        this.overlayLayout = overlayLayout;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);
}
