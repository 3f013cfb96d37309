/*
 * Holds typed references to the views of the money card lottery dialog, found once so callers need
 * no lookups of their own. Both inflate overloads inflate the layout and end in bind. bind checks
 * each required view in turn and fails with the resource name of the first one that is absent. The
 * root view is kept twice, as rootView and as moneyCardLotteryRoot.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sunfusheng.marqueeview.MarqueeView;
import com.norteria.yiyuan.R;

public final class DialogMoneyCardLotteryBinding implements ViewBinding {
    /**
     * The inflated layout's top view; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each view field below is non-null once bind returns, because bind throws rather than build
     * the object with a missing view.
     */
    @NonNull
    public final MarqueeView broadcastMoneyCardLottery;

    @NonNull
    public final ConstraintLayout buyLotteryRoot;

    @NonNull
    public final ConstraintLayout winningRoot;

    @NonNull
    public final Button commitWinningButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout llShowWinningCard;

    @NonNull
    public final TextView lotteryCountText;

    /**
     * Not looked up by id: bind sets it to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout moneyCardLotteryRoot;

    @NonNull
    public final ImageView moneyCardLotteryTitle;

    @NonNull
    public final LinearLayout moneyCardPayTypeLayout;

    @NonNull
    public final LinearLayout moneyCardPlay;

    @NonNull
    public final Button startLotteryButton;

    @NonNull
    public final RecyclerView monthlyDiscountCardList;

    @NonNull
    public final RelativeLayout rlLotteryCardRoot;

    @NonNull
    public final ImageView winningCardImage;

    @NonNull
    public final TextView winningTipsText;

    @NonNull
    public final ImageView winningTipsTitle;

    /**
     * Stores the views as given, without checks. bind is the path that verifies they exist.
     */
    public DialogMoneyCardLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeView broadcastMoneyCardLottery, @NonNull ConstraintLayout buyLotteryRoot,
      @NonNull ConstraintLayout winningRoot, @NonNull Button commitWinningButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout llShowWinningCard,
      @NonNull TextView lotteryCountText, @NonNull ConstraintLayout moneyCardLotteryRoot,
      @NonNull ImageView moneyCardLotteryTitle, @NonNull LinearLayout moneyCardPayTypeLayout,
      @NonNull LinearLayout moneyCardPlay, @NonNull Button startLotteryButton,
      @NonNull RecyclerView monthlyDiscountCardList, @NonNull RelativeLayout rlLotteryCardRoot,
      @NonNull ImageView winningCardImage, @NonNull TextView winningTipsText,
      @NonNull ImageView winningTipsTitle) {
        this.rootView = rootView;
        this.broadcastMoneyCardLottery = broadcastMoneyCardLottery;
        this.buyLotteryRoot = buyLotteryRoot;
        this.winningRoot = winningRoot;
        this.commitWinningButton = commitWinningButton;
        this.closeButton = closeButton;
        this.llShowWinningCard = llShowWinningCard;
        this.lotteryCountText = lotteryCountText;
        this.moneyCardLotteryRoot = moneyCardLotteryRoot;
        this.moneyCardLotteryTitle = moneyCardLotteryTitle;
        this.moneyCardPayTypeLayout = moneyCardPayTypeLayout;
        this.moneyCardPlay = moneyCardPlay;
        this.startLotteryButton = startLotteryButton;
        this.monthlyDiscountCardList = monthlyDiscountCardList;
        this.rlLotteryCardRoot = rlLotteryCardRoot;
        this.winningCardImage = winningCardImage;
        this.winningTipsText = winningTipsText;
        this.winningTipsTitle = winningTipsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static DialogMoneyCardLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoneyCardLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the parent only supplies layout params. The root
        // is then added by hand, which keeps bind working on the layout's own root in both cases.
        View root = inflater.inflate(R.layout.dialog_money_card_lottery, parent, false);
        // Passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in field order. id is set before each lookup, so when a lookup returns
     * null, id still names the view that was missing.
     */
    @NonNull
    public static DialogMoneyCardLotteryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any missing view jump past the constructor call straight to the
        // error path below.
        missingId: {
            id = R.id.broadcast_money_card_lottery;
            // findViewById searches the root and all of its descendants, not only direct children.
            MarqueeView broadcastMoneyCardLottery = (MarqueeView) rootView.findViewById(id);
            if (broadcastMoneyCardLottery == null) {
                break missingId;
            }

            id = R.id.cl_buy_lottery_root;
            ConstraintLayout buyLotteryRoot = (ConstraintLayout) rootView.findViewById(id);
            if (buyLotteryRoot == null) {
                break missingId;
            }

            id = R.id.cl_winning_root;
            ConstraintLayout winningRoot = (ConstraintLayout) rootView.findViewById(id);
            if (winningRoot == null) {
                break missingId;
            }

            id = R.id.commit_winning_bt;
            Button commitWinningButton = (Button) rootView.findViewById(id);
            if (commitWinningButton == null) {
                break missingId;
            }

            id = R.id.iv_close_lottery;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ll_show_winning_card;
            LinearLayout llShowWinningCard = (LinearLayout) rootView.findViewById(id);
            if (llShowWinningCard == null) {
                break missingId;
            }

            id = R.id.lottery_count;
            TextView lotteryCountText = (TextView) rootView.findViewById(id);
            if (lotteryCountText == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            ConstraintLayout moneyCardLotteryRoot = (ConstraintLayout) rootView;

            id = R.id.money_card_lottery_title;
            ImageView moneyCardLotteryTitle = (ImageView) rootView.findViewById(id);
            if (moneyCardLotteryTitle == null) {
                break missingId;
            }

            id = R.id.money_card_pay_type;
            LinearLayout moneyCardPayTypeLayout = (LinearLayout) rootView.findViewById(id);
            if (moneyCardPayTypeLayout == null) {
                break missingId;
            }

            id = R.id.money_card_play;
            LinearLayout moneyCardPlay = (LinearLayout) rootView.findViewById(id);
            if (moneyCardPlay == null) {
                break missingId;
            }

            id = R.id.money_card_start_lottery_bt;
            Button startLotteryButton = (Button) rootView.findViewById(id);
            if (startLotteryButton == null) {
                break missingId;
            }

            id = R.id.monthly_discount_card;
            RecyclerView monthlyDiscountCardList = (RecyclerView) rootView.findViewById(id);
            if (monthlyDiscountCardList == null) {
                break missingId;
            }

            id = R.id.rl_lottery_card_root;
            RelativeLayout rlLotteryCardRoot = (RelativeLayout) rootView.findViewById(id);
            if (rlLotteryCardRoot == null) {
                break missingId;
            }

            id = R.id.winning_card;
            ImageView winningCardImage = (ImageView) rootView.findViewById(id);
            if (winningCardImage == null) {
                break missingId;
            }

            id = R.id.winning_tips;
            TextView winningTipsText = (TextView) rootView.findViewById(id);
            if (winningTipsText == null) {
                break missingId;
            }

            id = R.id.winning_tips_title;
            ImageView winningTipsTitle = (ImageView) rootView.findViewById(id);
            if (winningTipsTitle == null) {
                break missingId;
            }

            return new DialogMoneyCardLotteryBinding((ConstraintLayout) rootView,
                    broadcastMoneyCardLottery, buyLotteryRoot, winningRoot, commitWinningButton,
                    closeButton, llShowWinningCard, lotteryCountText, moneyCardLotteryRoot,
                    moneyCardLotteryTitle, moneyCardPayTypeLayout, moneyCardPlay, startLotteryButton,
                    monthlyDiscountCardList, rlLotteryCardRoot, winningCardImage, winningTipsText,
                    winningTipsTitle);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
