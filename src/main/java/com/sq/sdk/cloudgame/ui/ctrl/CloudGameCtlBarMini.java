/*
 * A small floating control bar for a cloud-streamed game: it slides fully into view, tucks 20dp
 * behind the left edge after three seconds idle, and opens a menu panel with quit, keep-streaming,
 * latency and quality-profile controls. All slide moves go through slideHandler messages, and
 * scheduleAutoHide queues the delayed tuck only while panelOpen is false. So opening the panel
 * cancels pending tucks, and closing it clears the flag before re-queuing one. Taps on the bar
 * either slide it in when it sits at a negative x, or toggle the panel. setProfile takes a JSON
 * status string and recolours the latency text only when its band changes.
 */
package com.sq.sdk.cloudgame.ui.ctrl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sq.sdk.cloudgame.FloatUIConfig;
import com.sq.sdk.cloudgame.Log;
import com.sq.sdk.cloudgame.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.cloud.game.config.DisplayUtils;
import app.goto_.game.config.GameConfig;
import app.cloud.game.config.GameManager;
import app.core.game.config.util.DragTouchListener;
import app.core.game.config.util.image.ImageUtils;

/**
 * Floating control bar pinned to the left edge. It has two independent states. expanded tracks
 * whether the bar is fully in view or tucked. panelOpen is true while the menu panel is open, and it
 * blocks the auto-tuck.
 */
public class CloudGameCtlBarMini extends FrameLayout {

    public TextView quitButton;
    public TextView rttText;
    public TextView profileButton;
    public TextView keepStreamingButton;

    /**
     * Root of the inflated menu layout; its x position is what the slide animations move and what
     * the click handler tests to tell tucked from shown.
     */
    public View menuView;
    public ViewGroup menuContainer;
    public ImageView floatMenuImage;
    /**
     * The profile entry currently marked selected in the popup, so the next pick can clear its
     * selected state.
     */
    public View selectedView;

    /**
     * Created lazily on the first showProfilePopup call and reused afterwards, so the selection
     * state survives between openings.
     */
    public PopupWindow profilePopup;

    /**
     * Starts false, so dragging is ignored until the bar has first been slid in by message 0.
     */
    public AtomicBoolean expanded = new AtomicBoolean(false);
    public AtomicBoolean panelOpen = new AtomicBoolean(false);

    // what 0: slide the bar fully into view; what 1: tuck it partly behind the left edge
    public Handler slideHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "x", 0f);
                    animator.setDuration(300L);
                    animator.start();
                    expanded.set(true);
                    scheduleAutoHide();
                    break;
                case 1:
                    // Negative x shifts the bar left past the screen edge, e.g. at a density of 3
                    // this is -60px, leaving the rest of the bar visible as a handle.
                    float width = - DisplayUtils.dp2px(getContext(), 20);

                    animator = ObjectAnimator.ofFloat(menuView, "x", width);
                    animator.setDuration(300L);
                    animator.start();
                    expanded.set(false);
                    break;
                default:
                    break;
            }

        }
    };

    public CloudGameCtlBarMini(@NonNull Context context) {
        this(context, null);
    }

    public CloudGameCtlBarMini(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudGameCtlBarMini(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Does nothing while the panel is open, which is how an open menu stays on screen; otherwise
     * the tuck fires three seconds later unless removed first.
     */
    public final void scheduleAutoHide() {
        if(panelOpen.get()) {
            return;
        }
        slideHandler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Clearing every queued message first drops any earlier pending tuck so the three-second
     * countdown restarts; a tuck is queued here and again when message 0 is handled.
     */
    public final void expandAndScheduleHide() {
        slideHandler.removeCallbacksAndMessages(null);
        slideHandler.sendEmptyMessage(0);
        scheduleAutoHide();
    }

    /**
     * Natural width of the menu container, captured on the first open and reused, because after a
     * close the container's layout width has been animated to 0 and it is GONE, so re-reading
     * getWidth would give 0.
     */
    public int menuWidth = -1;

    /**
     * Opens the panel: the container grows to full width and the icon
     * changes to the close image. Runs only when the panel is closed.
     */
    public final void openPanelAnimated() {
        if(panelOpen.get()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the container in layout so it gets measured before the
        // posted width read, while still hidden from view.
        menuContainer.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(menuContainer, View.INVISIBLE);
        AnimatorSet set = new AnimatorSet();
        // The icon fades out, swaps to the close image at alpha 0 in the end listener, then fades
        // back in, so the swap itself is never seen.
        ObjectAnimator outAlpha = ObjectAnimator.ofFloat(floatMenuImage, "alpha", 1, 0);
        outAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                floatMenuImage.setImageResource(R.drawable.ic_float_close);
            }
        });
        ObjectAnimator inAlpha = ObjectAnimator.ofFloat(floatMenuImage, "alpha", 0, 1);
        set.play(outAlpha).before(inAlpha);
        set.setDuration(300);
        set.start();
        // Posting defers the width read until after the pending layout pass, when getWidth returns
        // the measured size instead of 0.
        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                if (menuWidth <= 0) {
                    menuWidth = menuContainer.getWidth();
                }
                Log.d("CloudGameCtlBarMini","width  is "+menuWidth);
                AnimatorSet infoShowSet = new AnimatorSet();
                ObjectAnimator alphaAni = ObjectAnimator.ofFloat(menuContainer, "alpha", 0.2f, 1);
                // The width grows from 0 to menuWidth by rewriting the layout params each frame,
                // alongside a fade from 0.2 to full alpha over the same 500ms.
                ValueAnimator fullWidthAni = ValueAnimator.ofInt(0, menuWidth);
                fullWidthAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams params = menuContainer.getLayoutParams();
                        params.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(params);
                    }
                });
                infoShowSet.play(alphaAni).with(fullWidthAni);
                infoShowSet.setDuration(500);
                infoShowSet.start();
                menuContainer.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(menuContainer, VISIBLE);
            }
        });

        // Set right away rather than at animation end, so a second tap during the animation goes
        // to closePanelAnimated; removing all messages cancels any tuck already queued.
        panelOpen.set(true);
        slideHandler.removeCallbacksAndMessages(null);
    }

    public final void closePanelAnimated() {
        if(!panelOpen.get()) {
            return;
        }
        // Mirrors the open path: width shrinks from the cached menuWidth to 0 with a fade to 0.2
        // alpha, and the container becomes GONE only when that set ends.
        menuContainer.post(new Runnable() {
            @Override
            public void run() {
                Log.d("CloudGameCtlBarMini","width  is "+menuWidth);
                AnimatorSet infoShowSet = new AnimatorSet();
                ObjectAnimator alphaAni = ObjectAnimator.ofFloat(menuContainer, "alpha", 1, 0.2f);
                ValueAnimator fullWidthAni = ValueAnimator.ofInt(menuWidth, 0);
                fullWidthAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams params = menuContainer.getLayoutParams();
                        params.width = (int) animation.getAnimatedValue();
                        menuContainer.setLayoutParams(params);
                    }
                });
                infoShowSet.addListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        menuContainer.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(menuContainer, GONE);
                    }
                });
                infoShowSet.play(alphaAni).with(fullWidthAni);
                infoShowSet.setDuration(500);
                infoShowSet.start();

                // The icon swaps back to the control image at the midpoint of its fade, the
                // reverse of the swap done when opening.
                AnimatorSet inAnimator = new AnimatorSet();
                ObjectAnimator outAlpha = ObjectAnimator.ofFloat(floatMenuImage, "alpha", 1, 0);
                outAlpha.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        floatMenuImage.setImageResource(R.drawable.float_menu_control);
                    }
                });
                ObjectAnimator inAlpha = ObjectAnimator.ofFloat(floatMenuImage, "alpha", 0, 1);
                inAnimator.play(outAlpha).before(inAlpha);
                inAnimator.setDuration(300);

                inAnimator.start();

            }
        });
        // Clears the flag first, because expandAndScheduleHide skips the tuck while panelOpen is
        // true.
        panelOpen.set(false);
        expandAndScheduleHide();
    }

    /**
     * Shared by the four quality entries in the popup; the clicked entry becomes the selected one,
     * its label is copied onto the profile button, and the popup closes.
     */
    public View.OnClickListener profileItemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (selectedView != null && v != selectedView) {
                selectedView.setSelected(false);
            }
            selectedView = v;
            selectedView.setSelected(true);
            profileButton.setText(((TextView)v).getText().toString());
            // Entries map to profile numbers 0 to 3 in the order auto, speed, normal, high; a view
            // with any other id changes the selection and label but sets no profile.
            if (v.getId() == R.id.profile_auto) {
                CloudAppClient.setProfile(0);
            } else if (v.getId() == R.id.profile_speed) {
                CloudAppClient.setProfile(1);
            } else if (v.getId() == R.id.profile_normal) {
                CloudAppClient.setProfile(2);
            } else if (v.getId() == R.id.profile_high) {
                CloudAppClient.setProfile(3);
            }
            if (profilePopup != null && profilePopup.isShowing()) {
                profilePopup.dismiss();
            }
        }
    };

    /**
     * Builds the popup once, marking auto as the initial selection, then shows it below the
     * profile button on every call.
     */
    public final void showProfilePopup() {
        if (profilePopup == null) {
            View popupContent = View.inflate(getContext(), R.layout.layout_profile_list, null);
            TextView autoBtn = popupContent.findViewById(R.id.profile_auto);
            TextView speedBtn = popupContent.findViewById(R.id.profile_speed);
            TextView normalBtn = popupContent.findViewById(R.id.profile_normal);
            TextView highBtn = popupContent.findViewById(R.id.profile_high);
            profilePopup = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            profilePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            profilePopup.setOutsideTouchable(true);
            profilePopup.setTouchable(true);
            profilePopup.setFocusable(true);
            autoBtn.setOnClickListener(profileItemClickListener);
            speedBtn.setOnClickListener(profileItemClickListener);
            normalBtn.setOnClickListener(profileItemClickListener);
            highBtn.setOnClickListener(profileItemClickListener);

            autoBtn.setSelected(true);
            selectedView = autoBtn;
        }

        // Centres content 80dp wide under the button: e.g. with an 80dp width of 160px and a 60px
        // button, xoff is -(160-60)/2 = -50.
        int xoff = -(DisplayUtils.dp2px(getContext(), 80) - profileButton.getWidth())/2;
        PopupWindow popupWindow = profilePopup;
        View anchor = profileButton;
        int x = xoff;
        int y = 0;

        popupWindow.showAsDropDown(anchor, x, y);
        VdsAgent.showAsDropDown(popupWindow, anchor, x, y);
    }

    /**
     * Triggers the same click handler a user tap on the bar would, so its tucked-or-toggle logic
     * applies.
     */
    public void clickMenu() {
        menuView.callOnClick();
    }

    /**
     * Returns the configured custom icon when the game config carries a float UI config, otherwise
     * null so the layout's default drawable stays in place.
     */
    public Bitmap getFloatBtnImg(){
        GameConfig gameConfig = GameManager.getInstance().getGameConfig();
        if(gameConfig != null){
            FloatUIConfig floatUIConfig = gameConfig.getFloatUiConfig();
            if (floatUIConfig != null) {
                Log.d("CloudGameCtlBarMini", " getFloatBtnImg use other ");
                return ImageUtils.loadBitmap(getContext(), floatUIConfig.floatIcon);
            }
        }
        Log.d("CloudGameCtlBarMini", " getFloatBtnImg use default ");

        return null;
    }

    /**
     * Falls back to the icon view's layout height when no custom bitmap exists, which can be a
     * negative size constant such as WRAP_CONTENT rather than pixels; 0 if the view is also
     * absent.
     */
    public int  getFloatBtnImgHW(){
        Bitmap bitmap = getFloatBtnImg();
        int height = 0;
        if(bitmap != null){
            height = bitmap.getHeight();
        }else if(this.floatMenuImage != null){
            ViewGroup.LayoutParams lp = floatMenuImage.getLayoutParams();
            height = lp.height;
        }
        Log.d("CloudGameCtlBarMini", " getFloatBtnImgHW height =  " + height);
        return height;
    }
    /**
     * Runs from the constructor, so every view field is assigned before any listener or handler
     * message can read them.
     */
    public final void initViews(Context context) {
        menuView = View.inflate(context, R.layout.sq_cloudplay_ctr_menu_mini, this);
        menuContainer = menuView.findViewById(R.id.float_menu_container);
        floatMenuImage = menuView.findViewById(R.id.float_menu);
        Bitmap icon = getFloatBtnImg();
        if (icon != null) {
            floatMenuImage.setImageBitmap(null);
            floatMenuImage.setImageBitmap(icon);
        }
        quitButton = menuView.findViewById(R.id.float_quit);
        rttText = menuView.findViewById(R.id.float_rtt);
        profileButton = menuView.findViewById(R.id.float_profile);
        keepStreamingButton = menuView.findViewById(R.id.float_keeping_streaming);

        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showProfilePopup();
            }
        });

        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With keeping enabled, a keeping time of 0 is set before stopping, so quitting
                // ends the session outright; the host activity is then finished.
                if (GameManager.getInstance().getKeepingConfig().isKeepingEnabled()) {
                    CloudAppClient.setKeepingTime(0);
                }
                CloudAppClient.stop();
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity)context).finish();
                }
            }
        });

        keepStreamingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (GameManager.getInstance().getKeepingConfig().isKeepingEnabled()) {
                    // 60*60*24*365 is 31,536,000, the number of seconds in a 365-day year; unlike
                    // quit, the stream is not stopped before the activity finishes.
                    CloudAppClient.setKeepingTime(60 * 60 * 24 * 365);
                }
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity)context).finish();
                }

            }
        });
        menuView.setOnTouchListener(new DragTouchListener(true) {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while tucked leaves the event to the view's normal handling, so
                // a tap still reaches the click listener that slides the bar in.
                if (!expanded.get()) {
                    return false;
                } else {
                    return super.onTouch(v, event);
                }
            }

            @Override
            public void onMove(View v, float dx, float dy) {
                super.onMove(v, dx, dy);
                // Drops the pending tuck during a drag so the bar does not slide away under the
                // finger; onRelease then restarts the countdown.
                slideHandler.removeMessages(1);
            }

            @Override
            public void onRelease(View v) {
                expandAndScheduleHide();
            }
        });
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                float x = menuView.getX();
                Log.i("CloudGameCtlBarMini","LEFT === " + x);
                // A negative x means the bar is tucked, so the first tap only slides it in; a tap
                // on a fully shown bar opens or closes the panel.
                if (x < 0) {
                    slideHandler.sendEmptyMessage(0);
                } else {
                    if (!panelOpen.get()) {
                        openPanelAnimated();
                    } else {
                        closePanelAnimated();
                    }
                }
            }
        });
    }

    /**
     * Latency bands in milliseconds; the boundaries are set by rttFromLatency.
     */
    public static enum RTT {
        NICE, // < 100
        SLOW, // 100 ~ 200
        BAD // > 200
    }

    public RTT currentRtt;
    /**
     * Both 100 and 200 fall in SLOW, so e.g. 99 gives NICE, 200 gives SLOW and 201 gives BAD;
     * negative values give NICE.
     */
    public final RTT rttFromLatency(long latency) {
        if (latency < 100) {
            return RTT.NICE;
        } else if (latency >= 100 && latency <= 200) {
            return RTT.SLOW;
        } else {
            return RTT.BAD;
        }
    }

    /**
     * Pending slide messages are removed so none run against the view after it leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (slideHandler != null) {
            slideHandler.removeCallbacksAndMessages(null);
            slideHandler = null;
        }
    }

    /**
     * Parses a JSON status string and shows its rtt field; any parse failure, including a
     * malformed number, is caught and logged, leaving the text as it was.
     */
    public void setProfile(String profile) {
        try {
            JSONObject object = new JSONObject(profile);
            // optString yields an empty string when the key is absent, which matches neither unit
            // below, so the latency stays 0 and counts as NICE.
            String rtt = object.optString("rtt");
            long rttNum = 0;
            // The ms check must come first because "ms" also contains "s": e.g. "45ms" gives 45,
            // while "1s" gives 1 then 1000 after scaling.
            if (rtt.contains("ms")) {
                rttNum = Long.valueOf(rtt.replace("ms", ""));
            } else if (rtt.contains("s")) {
                rttNum = Long.valueOf(rtt.replace("s", ""));
                rttNum *= 1000;
            }
            Log.d("CloudGameCtlBarMini", "=====rttMS=====" + rttNum);
            // The raw text is updated on every call, but the colour work below runs only when the
            // latency band differs from the last one.
            rttText.setText(rtt);
            RTT newRTT = rttFromLatency(rttNum);
            if (newRTT == currentRtt) {
                return;
            }
            currentRtt = newRTT;
            int color = colorForRtt(currentRtt);
            rttText.setTextColor(color);
            // From Android M the tint can be set for all compound drawables at once; older
            // versions tint only the top drawable, index 1 of the left, top, right, bottom array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rttText.setCompoundDrawableTintList(ColorStateList.valueOf(color));
            } else {
                Drawable topDrawable = rttText.getCompoundDrawables()[1];
                DrawableCompat.setTintList(topDrawable, ColorStateList.valueOf(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blue for NICE, orange for SLOW; any other value, including null, gets red.
     */
    public final int colorForRtt(RTT rtt) {
        if (RTT.NICE == rtt) {
            return Color.parseColor("#2691FF");
        } else if (RTT.SLOW == rtt) {
            return Color.parseColor("#F09536");
        } else {
            return Color.parseColor("#F50000");
        }
    }

    /**
     * Reports the panel flag, which is set as soon as an open starts and cleared as soon as a
     * close starts, not when the animations end.
     */
    public boolean isPanelOpen() {
        return panelOpen.get();
    }
}
