/*
 * Rotates a list of AdvertBean items through a ViewFlipper, with one child view per advert: either
 * a plain image or an inflated game layout. setData stores the list and mode. startFlipWithAnim or
 * startFlipWithDefaultAnim then posts startAdvertFlip, which rebuilds the first child and, when
 * there is more than one advert, loads the animations and starts flipping. Each time an
 * in-animation ends, a listener reports the advert just shown, advances currentIndex and builds
 * the next child, reusing the view after the displayed one when its type fits. Exposure and click
 * events go to EventReporter and per-item shows go to the ToggleCallback, while gameMode selects
 * which image, layout variant and events are used.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.advert.AdvertBean;
import com.dalsalor.yiyuan.databinding.LayoutHomeAdvertFloatBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.norteria.yiyuan.R;

import java.util.ArrayList;

import app.core.main.feature.download.tracker.view.ViewTracker;
import app.ui.common.callback.ToggleCallback;
import tsch.stech.sq.analytics.EventReporter;

public class ImageMarqueeView<T> extends ViewFlipper {

    /**
     * Passed to setFlipInterval at the end of initAttributes; changing the field later does not
     * change the flipper's interval by itself.
     */
    public int flipInterval = 3000;    //滚动间隔，单位ms

    /**
     * Set from whether the duration attribute is present at all, not from its value; when true,
     * applyFlipAnimations overrides both loaded animations' durations with customDuration.
     */
    public boolean useCustomDuration = false;    //是否使用自定义的动画时间

    public int customDuration = 1000;    //默认的动画时间

    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;    //对齐方式

    /**
     * Read from attribute index 1, where values 0 to 3 select bottom-in/top-out,
     * top-in/bottom-out, right-in/left-out and left-in/right-out for inAnimRes and outAnimRes; any
     * other value keeps the current pair.
     */
    public int animationType = 0;    //动画类型

    @AnimRes
    public int inAnimRes = R.anim.anim_bottom_in;    //进入的动画

    @AnimRes
    public int outAnimRes = R.anim.anim_top_out;    //退出的动画

    public OnAdvertClickListener clickListener;

    /**
     * Index into advertList of the advert reported when the current in-animation ends;
     * startAdvertFlip resets it to 0 and the animation listener advances it with wraparound.
     */
    public int currentIndex = 0;

    public ArrayList<AdvertBean> advertList = new ArrayList<>();

    public ToggleCallback reportListener;
    /**
     * Set by setData; it selects the image source, the visible game layout variant, the exposure
     * and click events, and the boolean passed to reportListener.
     */
    public boolean gameMode = false;
    /**
     * True while an in-animation runs; if another in-animation starts while it is still true, that
     * new animation is cancelled.
     */
    public boolean animating = false;

    public ImageMarqueeView(Context context) {
        this(context, null);
    }

    public ImageMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    /**
     * Reads the ImageMarqueeViewStyle attributes by raw index: 3 is the flip interval, 0 the
     * custom duration, 2 the gravity choice and 1 the animation type. Gravity value 0 gives left
     * with center, 1 gives center and 2 gives right with vertical centering; any other value keeps
     * the field's default.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalsalor.yiyuan.R.styleable.ImageMarqueeViewStyle, defStyleAttr, 0);

        flipInterval = typedArray.getInteger(3, flipInterval);

        useCustomDuration = typedArray.hasValue(0);

        customDuration = typedArray.getInteger(0, customDuration);

        int gravityAttr = typedArray.getInt(2, 0);

        switch (gravityAttr) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        if (typedArray.hasValue(1)) {
            animationType = typedArray.getInt(1, animationType);

            switch (animationType) {
                case 0:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }
        typedArray.recycle();
        setFlipInterval(flipInterval);
    }

    /**
     * 启动切换广告
     */
    public final void startAdvertFlip(@AnimRes int inAnim, @AnimRes int outAnim) {
        // Clearing the children first makes each start rebuild from the first advert, so calling
        // this again after setData does not keep views from the old list.
        removeAllViews();
        clearAnimation();
        // A null or empty list is rejected with a RuntimeException; because the start methods
        // reach this through post, the throw happens later on the UI thread, not in their caller.
        if (advertList == null || advertList.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }

        currentIndex = 0;

        AdvertBean advertBean = advertList.get(currentIndex);
        View itemView;
        // The game layout is chosen only when the advert's game flag is 1 and it carries game
        // details; buildGameItemView and trackAdvert read those details without null checks.
        if (advertBean.getAdvertGame() == 1 && advertBean.getAdvertGameDetail() != null) {
            itemView = buildGameItemView(advertBean);
        } else {
            itemView = buildImageItemView(advertBean);
        }

        addView(itemView);

        // With a single advert nothing flips, so its show is reported here right away instead of
        // by the animation listener.
        if (advertList.size() > 1) {
            applyFlipAnimations(inAnim, outAnim);
            startFlipping();
        } else {
            //一个广告就不进行动画播放了，上报
            reportItemShown(currentIndex);
        }

        // The listener is attached only if an in-animation is set, either by applyFlipAnimations
        // in this call or left from an earlier one.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (animating) {
                        animation.cancel();
                    }
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Reports the advert at currentIndex before advancing it. With three adverts,
                    // after the end for index 2 the index becomes 3, wraps to 0, and the view for
                    // advert 0 is prepared for the next flip.
                    reportItemShown(currentIndex);
                    currentIndex++;
                    if (currentIndex >= advertList.size()) {
                        currentIndex = 0;
                    }
                    AdvertBean advertBean = advertList.get(currentIndex);
                    View itemView;
                    if (advertBean.getAdvertGame() == 1 && advertBean.getAdvertGameDetail() != null) {
                        itemView = buildGameItemView(advertBean);
                    } else {
                        itemView = buildImageItemView(advertBean);
                    }
                    // The builders may return a child that is already in this flipper, and adding
                    // an attached view again would throw, so only a newly created view is added.
                    if (itemView.getParent() == null) {
                        addView(itemView);
                    }
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    public ArrayList<AdvertBean> getUrlList() {
        return advertList;
    }

    public int getItemPosition() {
        //最近滚动的index
        return currentIndex;
    }

    public void setOnItemClickListener(OnAdvertClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * Maps the displayed child onto the list with a modulo, e.g. displayed child 4 with 3 adverts
     * gives index 1. With an empty list the modulo divides by zero; that exception is swallowed
     * and null is returned, as it is for a null list.
     */
    public AdvertBean getItemBean() {
        try {
            if (advertList != null) {
                int currentIndex = getDisplayedChild() % advertList.size();
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                if (currentIndex >= advertList.size()) {
                    currentIndex = advertList.size() - 1;
                }
                if (currentIndex >= 0 && currentIndex < advertList.size()) {
                    return advertList.get(currentIndex);
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<AdvertBean> advertList, boolean gameMode) {
        // Only stores the list and the mode; nothing is rebuilt until a start method runs. The
        // list is kept by reference, so later changes to it show up in later builds.
        this.advertList = advertList;
        this.gameMode = gameMode;
    }

    public final void postStartFlip(@AnimRes int inAnim, @AnimRes int outAnim){
        // Posting defers the rebuild to the view's message queue, so startAdvertFlip runs on the
        // UI thread after the current work finishes.
        post(new Runnable() {
            @Override
            public void run() {
                startAdvertFlip(inAnim, outAnim);
            }
        });
    }

    /**
     * 开始滚动
     */
    public void startFlipWithDefaultAnim() {
        startFlipWithAnim(inAnimRes, outAnimRes);
    }

    public void startFlipWithAnim(@AnimRes int inAnim, @AnimRes int outAnim) {
        postStartFlip(inAnim, outAnim);
    }

    public final ImageView buildImageItemView(final AdvertBean bean) {
        // Looks at the child after the displayed one (modulo the advert count) and reuses it only
        // if it is an ImageView; otherwise it creates a new CENTER_CROP ImageView. It needs
        // advertList to be non-empty.
        View preItemView = getChildAt((getDisplayedChild() + 1) % advertList.size());
        ImageView itemView = preItemView instanceof ImageView ? (ImageView) preItemView : null;
        if (itemView == null) {
            itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdvertClick(bean);
                }
            }
        });
        // Only link type 2 passes its link URL, title and game OS to ViewTracker; every other type
        // binds with nulls.
        TrackData trackData = buildTrackData(bean);
        String title = null;
        String from = null;
        String gameOs = null;
        if (bean.getLinkType() == 2) {
            from = bean.getLinkUrl();
            title = bean.getAdvertTitle();
            gameOs = bean.getGameOs();
        }
        ViewTracker.bind(itemView, trackData, null, from, title, gameOs);
        // Game adverts never load an image here, and the image loads only when getHomeShowImg
        // returns a String; in gameMode the loaded source is getAdvertImg instead.
        if (bean.getHomeShowImg() instanceof String && bean.getAdvertGame() != 1) {
            if (gameMode) {
                Glide.with(getContext()).load(bean.getAdvertImg()).into(itemView);
            } else {
                Glide.with(getContext()).load(bean.getHomeShowImg()).into(itemView);
            }
        }
        // The reported flag makes exposure fire once per bean across rebuilds and reuse;
        // resetReported clears it so exposure can fire again.
        if (!bean.getReported() && bean.getAdvertGame() != 1) {
            bean.setReported(true);
            if (gameMode) {
                EventReporter.reportHomeFloatRailExposure(
                        bean.getId(), bean.getAdvertTitle());
            } else {
                EventReporter.reportFloatRailView(
                        bean.getId(), bean.getAdvertTitle());
            }
        }
        return itemView;
    }

    /**
     * Uses the same recycling rule as buildImageItemView, but for ConstraintLayout children,
     * inflating LayoutHomeAdvertFloatBinding when no child fits; the caller must make sure
     * getAdvertGameDetail is non-null.
     */
    public final View buildGameItemView(final AdvertBean bean) {
        View preItemView = getChildAt((getDisplayedChild() + 1) % advertList.size());
        ConstraintLayout constraintLayout = preItemView instanceof ConstraintLayout ? (ConstraintLayout) preItemView : null;
        if (constraintLayout == null) {
            constraintLayout = LayoutHomeAdvertFloatBinding.inflate(LayoutInflater.from(getContext())).getRoot();
        }
        TextView gameNameTV = constraintLayout.findViewById(R.id.tv_home_float_game_name);
        ConstraintLayout advertFloat = constraintLayout.findViewById(R.id.home_game_big_advert_float);
        RoundImageView ivBigFloatGameIcon = constraintLayout.findViewById(R.id.iv_big_float_game_icon);
        RoundImageView ivSmallGameIcon = constraintLayout.findViewById(R.id.iv_small_game_icon);

        // In gameMode only the small icon shows; otherwise the big float block shows and the small
        // icon is hidden. Both icons are loaded with the game icon in either mode.
        if (gameMode) {
            advertFloat.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(advertFloat, View.GONE);
            ivSmallGameIcon.setVisibility(View.VISIBLE);
        } else {
            advertFloat.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(advertFloat, View.VISIBLE);
            ivSmallGameIcon.setVisibility(View.GONE);
        }

        gameNameTV.setText(bean.getAdvertGameDetail().getGameNamePrefix());
        Glide.with(getContext()).load(bean.getAdvertGameDetail().getGameIcon()).into(ivBigFloatGameIcon);
        Glide.with(getContext()).load(bean.getAdvertGameDetail().getGameIcon()).into(ivSmallGameIcon);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdvertClick(bean);
                    // The click event is tracked only when a click listener is set.
                    trackAdvert(bean, true);
                }
            }
        });
        // Unlike image adverts, game exposure has no reported flag, so it fires every time this
        // view is built.
        trackAdvert(bean, false);
        return constraintLayout;
    }

    /**
     * Picks one of four events by gameMode and isClick, each sent with the game id and name prefix
     * from the advert's game detail.
     */
    public final void trackAdvert(AdvertBean bean, boolean isClick) {
        if (gameMode) {
            if (isClick) {
                EventReporter.reportHomeH5FloatPendantClick(bean.getAdvertGameDetail().getGameId(),
                        bean.getAdvertGameDetail().getGameNamePrefix());
            } else {
                EventReporter.reportFloatPendantExposure(bean.getAdvertGameDetail().getGameId(),
                        bean.getAdvertGameDetail().getGameNamePrefix());
            }
        } else {
            if (isClick) {
                EventReporter.reportHomeH5FloatClick(bean.getAdvertGameDetail().getGameId(),
                        bean.getAdvertGameDetail().getGameNamePrefix());
            } else {
                EventReporter.reportHomeH5FloatExposure(bean.getAdvertGameDetail().getGameId(),
                        bean.getAdvertGameDetail().getGameNamePrefix());
            }
        }
    }

    public final TrackData buildTrackData(AdvertBean bean) {
        return TrackData.newTracker()
                .withDefaults()
                .withTitle(bean.getAdvertTitle())
                .withId(bean.getId()+"");
    }

    /**
     * An index at or past the end maps to 0, e.g. index 3 with 3 adverts reports advert 0. The
     * callback receives gameMode as its boolean together with the advert id; any failure, such as
     * an empty list, is printed instead of thrown.
     */
    public final void reportItemShown(int index) {
        try {
            int i = index >= advertList.size() ? 0 : index;
            final AdvertBean bean = advertList.get(i);
            if (gameMode) {
                if (reportListener != null) {
                    reportListener.onToggle(true, bean.getId());
                }
            } else {
                if (reportListener != null) {
                    reportListener.onToggle(false, bean.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setReportListener(ToggleCallback callback) {
        this.reportListener = callback;
    }

    /**
     * Loads new Animation instances on each call and sets them on the flipper; with
     * useCustomDuration both get customDuration, otherwise they keep the durations from the
     * resources.
     */
    public final void applyFlipAnimations(@AnimRes int inAnim, @AnimRes int outAnim) {
        Animation in = AnimationUtils.loadAnimation(getContext(), inAnim);
        if (useCustomDuration) {
            in.setDuration(customDuration);
        }
        setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(getContext(), outAnim);
        if (useCustomDuration) {
            out.setDuration(customDuration);
        }
        setOutAnimation(out);
    }

    /**
     * Clearing every bean's flag lets buildImageItemView send exposure again the next time each
     * advert is built; an exception here is logged, not thrown.
     */
    public void resetReported() {
        try {
            if (advertList != null && advertList.size() > 0) {
                int i;
                for (i = 0; i < advertList.size(); i++) {
                    advertList.get(i).setReported(false);
                }
            }
        } catch (Exception e) {
            Log.e("ImageMarqueeView", "e错误 = " + e.toString());
        }
    }

    public interface OnAdvertClickListener {
        /**
         * 广告点击事件
         */
        void onAdvertClick(AdvertBean bean);
    }
}
