// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a working pull-to-refresh layout (header, content, footer; pull down to refresh, further to open a second level, pull up to load more).
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import tsch.else_.sq.sqtech.sqch.sqtech_2;
import tsch.else_.sq.sqtech.ste.sqch_2;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** The header's height: the offset at which a refresh holds. */
    protected int r;
    /** The current state. */
    protected RefreshState H = RefreshState.None;
    /** How long the header takes to move back, in ms. */
    protected int do__3 = 300;

    protected int mSpinner;
    protected float mDragRate = 0.5f;
    protected float mHeaderTriggerRate = 1f;
    protected float mTwoLevelTriggerRate = 1.9f;
    protected boolean mEnableTwoLevel;
    protected boolean mEnableLoadMore = true;
    protected boolean mLoading;
    /**
     * This flag and the four below it are only stored here, and nothing in this stub reads them.
     * SmartRefreshLayout uses them to load more at the end by itself, to bounce after a fling, to
     * drag past the ends, to run pure-scroll mode and to take part in nested scrolling.
     */
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mEnableOverScrollBounce = true;
    protected boolean mEnableOverScrollDrag;
    protected boolean mEnablePureScrollMode;
    protected boolean mEnableNestedScroll = true;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private sqch_2 mMultiListener;
    private ValueAnimator mAnimator;
    private final Interpolator mReboundInterpolator = new sqtech_2(sqtech_2.ixdevia);

    private final int mTouchSlop;
    private float mDownY;
    private int mDownSpinner;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        r = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mFooter == null && child instanceof RefreshFooter && mContent != null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    // ---- layout -------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerW = width - getPaddingLeft() - getPaddingRight();
        int innerH = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int wSpec = MeasureSpec.makeMeasureSpec(Math.max(innerW, 0), MeasureSpec.EXACTLY);
            int hSpec;
            if (child == mContent) {
                hSpec = MeasureSpec.makeMeasureSpec(Math.max(innerH, 0), MeasureSpec.EXACTLY);
            } else {
                LayoutParams lp = child.getLayoutParams();
                hSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(Math.max(innerH, 0), MeasureSpec.UNSPECIFIED);
            }
            child.measure(wSpec, hSpec);
        }
        if (mHeader != null && mHeader.getView().getMeasuredHeight() > 0) {
            r = mHeader.getView().getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int right, int bottom) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                int contentBottom = bottom - t - getPaddingBottom();
                child.layout(left, contentBottom, left + w, contentBottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    // ---- public API ---------------------------------------------------------------------------

    @Override
    public RefreshState getState() {
        return H;
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        if (mContent == null && !(child instanceof RefreshInternal)) {
            mContent = child;
        }
    }

    /** Colours the header and footer: the first colour is the background, the second the text. */
    public RefreshLayout setPrimaryColorsId(@ColorRes int... colorIds) {
        // Only the first colour is used, as a plain background on the header and footer views, and
        // any further colours are ignored. SmartRefreshLayout instead passes all the colours to
        // the header's and footer's setPrimaryColors.
        if (colorIds.length > 0) {
            int color = ContextCompat.getColor(getContext(), colorIds[0]);
            if (mHeader != null) mHeader.getView().setBackgroundColor(color);
            if (mFooter != null) mFooter.getView().setBackgroundColor(color);
        }
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Enables the second level: a longer pull opens it (setEnableTwoLevel). */
    public RefreshLayout tsch(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    /** How far the header moves per pixel dragged (setDragRate). */
    public RefreshLayout ech(float rate) {
        mDragRate = rate;
        return this;
    }

    /** The pull, in header heights, that opens the second level (setTwoLevelTriggerRate). */
    public RefreshLayout switch__2(float rate) {
        mTwoLevelTriggerRate = rate;
        return this;
    }

    /** Sets the listener told of refreshes, header moves and state changes (setOnMultiListener). */
    public RefreshLayout extends__2(sqch_2 listener) {
        mMultiListener = listener;
        return this;
    }

    /** How far the header moves per pixel dragged, as the new-game lists set it (setDragRate). */
    public RefreshLayout public__2(float rate) {
        mDragRate = rate;
        return this;
    }

    /** How long the header takes to move back, in ms (setReboundDuration). */
    public RefreshLayout abstract__2(int duration) {
        do__3 = duration;
        return this;
    }

    /** Pulling up at the end loads more (setEnableLoadMore). */
    public RefreshLayout return__2(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** Loads more by itself when the list reaches its end (setEnableAutoLoadMore). */
    public RefreshLayout stech(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** The content bounces back after a fling past its end (setEnableOverScrollBounce). */
    public RefreshLayout ste(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** The content can be dragged past its ends (setEnableOverScrollDrag). */
    public RefreshLayout static__2(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** Only scrolls, neither refreshing nor loading (setEnablePureScrollMode). */
    public RefreshLayout native__2(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    /** Takes part in nested scrolling (setEnableNestedScroll). */
    public RefreshLayout import__2(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    /** Sets the listener told when a refresh starts (setOnRefreshListener). */
    public RefreshLayout finally__2(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    @Override
    public RefreshLayout qech(int delayed) {
        postDelayed(() -> finishRefresh(true), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here: the header always animates back and the state returns
        // to None. SmartRefreshLayout passes the flag to the header's onFinish, which can show a
        // failure and returns how long the header stays before it closes.
        if (H == RefreshState.Refreshing) {
            notifyStateChanged(RefreshState.RefreshFinish);
            if__3(0, 0, mReboundInterpolator, do__3).addListener(toNone());
        }
        return this;
    }

    @Override
    public RefreshLayout ixdevia() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored, and loading is tracked by mLoading alone without ever
        // changing the state H. SmartRefreshLayout passes the flag to the footer's onFinish and
        // moves through its own loading states.
        if (mLoading) {
            mLoading = false;
            if (mFooter instanceof ClassicsFooter) {
                ((ClassicsFooter) mFooter).setLoading(false);
            }
            if__3(0, 0, mReboundInterpolator, do__3);
        }
        return this;
    }

    @Override
    public boolean qtech(int delayed, int duration, float dragRate, boolean animationOnly) {
        // This stub jumps straight from None to Refreshing and leaves the header at r * dragRate,
        // unlike SmartRefreshLayout's autoRefresh, which first passes through its pull-down and
        // release states.
        if (H != RefreshState.None) {
            return false;
        }
        postDelayed(() -> {
            if (H != RefreshState.None) return;
            notifyStateChanged(RefreshState.Refreshing);
            if__3((int) (r * dragRate), 0, mReboundInterpolator, duration);
            if (!animationOnly) {
                callRefresh();
            }
        }, delayed);
        return true;
    }

    /** Closes an open second level. */
    public void finishTwoLevel() {
        if (H == RefreshState.TwoLevel || H == RefreshState.TwoLevelReleased) {
            notifyStateChanged(RefreshState.TwoLevelFinish);
            if__3(0, 0, mReboundInterpolator, do__3).addListener(toNone());
        }
    }

    // ---- moving -------------------------------------------------------------------------------

    /** Animates the header offset to {@code endSpinner} (animSpinner). */
    protected ValueAnimator if__3(int endSpinner, int startDelay, Interpolator interpolator, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator = animator;
        animator.start();
        return animator;
    }

    protected void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null) {
            float percent = r == 0 ? 0f : spinner * 1f / r;
            int maxDrag = (int) (r * Math.max(2.5f, mTwoLevelTriggerRate + 0.5f));
            mHeader.onMoving(isDragging, percent, spinner, r, maxDrag);
            if (mMultiListener != null) {
                mMultiListener.qsch(mHeader, isDragging, percent, spinner, r, maxDrag);
            }
        } else if (spinner < 0 && mFooter != null) {
            int h = mFooter.getView().getHeight();
            mFooter.onMoving(isDragging, h == 0 ? 0f : -spinner * 1f / h, -spinner, h, h * 2);
        }
    }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = H;
        if (old == state) return;
        H = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
        if (mMultiListener != null) mMultiListener.sydator(this, old, state);
    }

    private void callRefresh() {
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        if (mMultiListener != null) mMultiListener.for__2(this);
    }

    private Animator.AnimatorListener toNone() {
        return new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) notifyStateChanged(RefreshState.None);
            }
        };
    }

    // ---- touch --------------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownSpinner = mSpinner;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (H == RefreshState.None && !mLoading) {
                    if (dy > mTouchSlop && (mContent == null || !mContent.canScrollVertically(-1))) {
                        mDragging = true;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && mFooter != null
                            && mContent != null && !mContent.canScrollVertically(1)) {
                        mDragging = true;
                    }
                } else if (H == RefreshState.TwoLevel && dy < -mTouchSlop && mHeader instanceof
                        com.scwang.smartrefresh.layout.header.TwoLevelHeader
                        && ((com.scwang.smartrefresh.layout.header.TwoLevelHeader) mHeader).isEnablePullToCloseTwoLevel()) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) return true;
                if (H == RefreshState.TwoLevel) {
                    if (ev.getY() - mDownY < -mTouchSlop * 4) {
                        mDragging = false;
                        finishTwoLevel();
                    }
                    return true;
                }
                int spinner = mDownSpinner + (int) ((ev.getY() - mDownY) * mDragRate);
                if (spinner >= 0) {
                    if (mEnableTwoLevel && spinner >= r * mTwoLevelTriggerRate) {
                        notifyStateChanged(RefreshState.ReleaseToTwoLevel);
                    } else if (spinner >= r * mHeaderTriggerRate) {
                        notifyStateChanged(RefreshState.ReleaseToRefresh);
                    } else {
                        notifyStateChanged(spinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
                    }
                }
                moveSpinner(spinner, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return true;
                mDragging = false;
                onRelease();
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        if (H == RefreshState.ReleaseToTwoLevel) {
            notifyStateChanged(RefreshState.TwoLevelReleased);
            if__3(getHeight(), 0, mReboundInterpolator, do__3).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (H == RefreshState.TwoLevelReleased) notifyStateChanged(RefreshState.TwoLevel);
                }
            });
        } else if (H == RefreshState.ReleaseToRefresh) {
            notifyStateChanged(RefreshState.Refreshing);
            if__3(r, 0, mReboundInterpolator, do__3);
            callRefresh();
        } else if (mSpinner < 0 && mFooter != null
                && -mSpinner >= mFooter.getView().getHeight() && mEnableLoadMore) {
            mLoading = true;
            if (mFooter instanceof ClassicsFooter) {
                ((ClassicsFooter) mFooter).setLoading(true);
            }
            if__3(-mFooter.getView().getHeight(), 0, mReboundInterpolator, do__3);
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        } else {
            if__3(0, 0, mReboundInterpolator, do__3).addListener(toNone());
        }
    }
}
