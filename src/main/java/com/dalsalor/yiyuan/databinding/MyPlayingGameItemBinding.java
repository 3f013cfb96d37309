/*
 * Binds one row of the playing-games list. The row has a ConstraintLayout root with game and arrow
 * icons, eight LinearLayout rows, four RecyclerViews, nine text views, six plain divider or spacer
 * views and a nested top-bar binding. inflate supplies DataBindingUtil's default component and
 * passes it to inflateWithComponent, which inflates R.layout.my_playing_game_item under the given
 * parent. One bindable variable, mPlayingGame, holds the row's PlayingGameData. The abstract
 * setPlayingGame writes it, and getPlayingGame reads it back.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.norteria.yiyuan.R;

public abstract class MyPlayingGameItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout commentRow;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout downloadRow;

    @NonNull
    public final TextView downloadCountText;

    @NonNull
    public final TextView developerText;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final View lineDivider;

    /**
     * The row's data object; null until assigned, and getPlayingGame returns it without copying or
     * checking.
     */
    @Bindable
    public PlayingGameData mPlayingGame;

    @NonNull
    public final LinearLayout priceRow;

    @NonNull
    public final RecyclerView relatedList;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final RecyclerView screenshotList;

    @NonNull
    public final View sideDivider;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final View spaceView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View statusDivider;

    @NonNull
    public final LinearLayout tagRow;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout titleRow;

    @NonNull
    public final View topDivider;

    /**
     * A nested binding rather than a view; reach its views through its own fields or its
     * getRoot().
     */
    @NonNull
    public final MyGameTopMergeBinding topBar;

    @NonNull
    public final LinearLayout updateRow;

    @NonNull
    public final TextView versionText;

    /**
     * Thirty-one arguments follow obj, view and i, many of one type, so position alone ties each
     * to a field. First come the root, status divider, game and arrow icons, then the header,
     * title, tag, action, price, download, update and comment rows. Next are the top divider, top
     * bar, game name, bottom, side and line dividers, spaceView and the version text. Last come
     * the tag, screenshot, gift and related lists, then size, time, date, score, download count,
     * developer and category texts.
     */
    public MyPlayingGameItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, View view3, MyGameTopMergeBinding myGameTopMergeBinding, TextView textView, View view4, View view5, View view6, View view7, TextView textView2, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.statusDivider = view2;
        this.gameIcon = imageView;
        this.arrowIcon = imageView2;
        this.headerRow = linearLayout;
        this.titleRow = linearLayout2;
        this.tagRow = linearLayout3;
        this.actionRow = linearLayout4;
        this.priceRow = linearLayout5;
        this.downloadRow = linearLayout6;
        this.updateRow = linearLayout7;
        this.commentRow = linearLayout8;
        this.topDivider = view3;
        this.topBar = myGameTopMergeBinding;
        this.gameNameText = textView;
        this.bottomDivider = view4;
        this.sideDivider = view5;
        this.lineDivider = view6;
        this.spaceView = view7;
        // textView2 sits between the spacer views and the lists, apart from the other texts, yet
        // it still becomes versionText.
        this.versionText = textView2;
        this.tagList = recyclerView;
        this.screenshotList = recyclerView2;
        this.giftList = recyclerView3;
        this.relatedList = recyclerView4;
        this.sizeText = textView3;
        this.timeText = textView4;
        this.dateText = textView5;
        this.scoreText = textView6;
        this.downloadCountText = textView7;
        this.developerText = textView8;
        this.categoryText = textView9;
    }

    @NonNull
    public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach flag. With a non-null viewGroup and z false, the row takes the parent's
        // layout parameters and is not added to it.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPlayingGameItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds because R.layout.my_playing_game_item maps to this binding class; the
        // component is used for binding adapter lookup.
        return (MyPlayingGameItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.my_playing_game_item, viewGroup, z, obj);
    }

    /**
     * A concrete subclass implements this. getPlayingGame reads mPlayingGame directly, so it
     * reports only what that implementation stores there.
     */
    public abstract void setPlayingGame(@Nullable PlayingGameData playingGameData);

  @Nullable
  public PlayingGameData getPlayingGame() {
    return mPlayingGame;
  }
}
