/*
 * Shows a four-column grid of either network emojis or collected emojis, chosen once by a styled
 * attribute, and opens a magnifying popup over the emoji under the finger while a press is held.
 * The adapters report item events back through the EmojiItemCallback methods. A press sets
 * isPressing, and from then on the item touch listener takes over move events so dispatchMove can
 * move the popup to whichever child the finger slides onto. currentPosition remembers the item on
 * show so the popup is rebuilt only when the position changes, and dispatchTouchEvent resets the
 * press state on every down, up or cancel. In collection mode a long click sends the emoji as a
 * chat message, or opens image selection for the add placeholder.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.R;
import com.dalsalor.yiyuan.bean.chart.attachment.EmojiImgAttachment;
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean;
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean;
import com.dalsalor.yiyuan.main.chat.adapter.CollectionEmojiAdapter;
import com.dalsalor.yiyuan.main.chat.adapter.NetWorkEmojiAdapter;
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil;
import com.dalsalor.yiyuan.main.chat.view.MagnifyingGlassEmoji;
import com.dalsalor.yiyuan.manager.NimManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import tsch.stech.qtech.util.DimenUtils;
import app.core.common.util.StringChecks;
import app.ui.common.callback.EmojiCallback;
import app.ui.common.callback.EmojiItemCallback;
import app.ui.common.callback.IntPairCallback2;
import lib.shared.base.nim.session.SessionTypeUtil;
import tsch.stech.sq.analytics.EventReporter;
import tsch.stech.sq.analytics.ToastUtil2;

/**
 * 一个支持长按显示的emoji
 */
public class EmojiRecyclerView extends RecyclerView implements EmojiItemCallback {


    /**
     * 网络表情或者收藏表情类型，默认网络表情
     */
    public int emojiType = 0;
    /**
     * 弹窗偏移高度。如果这个值大于0，那么最上面一排弹窗高度增加
     */
    public float popupOffset = 0;
    /**
     * 放大镜弹窗
     */
    public MagnifyingGlassEmoji glassPopup = null;
    /**
     * 当前展示的弹窗位置，-1为没有
     */
    public int currentPosition = -1;
    /**
     * 是否正在长按
     */
    public boolean isPressing = false;

    /**
     * Receives the network emoji passed to onNetworkEmojiLongClick; it must be set through
     * setNetworkEmojiClickListener before the adapter reports such an event.
     */
    public EmojiCallback networkClickListener = null;

    /**
     * setupAdapter creates only the adapter that matches emojiType and leaves the other null,
     * which the data setters check before notifying.
     */
    public NetWorkEmojiAdapter networkAdapter = null;
    public CollectionEmojiAdapter collectionAdapter = null;

    /**
     * These lists are handed to the adapters at setup, and the setters refill them in place so the
     * adapters keep the same list object.
     */
    public final ArrayList<NetworkEmojiBean> networkEmojis = new ArrayList<>();
    public final ArrayList<CollectEmojiBean> collectionEmojis = new ArrayList<>();

    /**
     * Column count shared by both layout managers; it also gives a touched item's column (position
     * % 4) and marks the first row (position < 4).
     */
    public final int spanCount = 4;

    /**
     * Where the last ACTION_DOWN landed, relative to this view. During a press, a move of more
     * than 10 px from here on either axis starts interception.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;

    /**
     * Time of the last accepted collection long click, used to reject repeats within 500 ms.
     */
    public long lastClickTime;

    /**
     * Placeholder item listed first in collection mode and recognised by its empty url plus the
     * name addEmoji; it exists only in collection mode.
     */
    public CollectEmojiBean addEmojiBean = null;

    public void setNetworkEmojiClickListener(EmojiCallback listener) {
        this.networkClickListener = listener;
    }

    public EmojiRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EmojiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs has to run here because emojiType, read from the attributes, decides which
        // adapter setupAdapter builds.
        initAttrs(context, attrs);
    }

    /**
     * 读取自定义属性并初始化适配器
     */
    public final void initAttrs(@NonNull Context context, @Nullable AttributeSet attrs) {
        //获取自定义属性
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.emojiAttrs);
        try {
            //0是自定义属性中声明的属性的下标，第二个参数为默认值
            emojiType = ta.getInt(0, emojiType);
            //弹窗偏移量
            popupOffset = ta.getDimension(1, popupOffset);
        } finally {
            //对应TypedArray#obtainStyledAttributes函数 回收内存
            ta.recycle();
            // Runs in finally, after the attributes are read and recycled, so the adapter and
            // popup are set up even if reading throws; the defaults of 0 then apply.
            setupAdapter(context);
        }
    }

    /**
     * 设置网络表情数据
     *
     * @param emojis          新的数据集
     * @param pressingPos     当前正在操作的表情位置
     * @param refreshWholeAll boolean 是否更新整个列表，true ：更新所有数据
     */
    public void setNetworkEmojiData(List<NetworkEmojiBean> emojis, int pressingPos, boolean refreshWholeAll) {
        this.networkEmojis.clear();
        this.networkEmojis.addAll(emojis);
        if (networkAdapter == null) {
            return;
        }
        try {
            if (refreshWholeAll) {
                networkAdapter.notifyDataSetChanged();
                return;
            }
            //判断数组是否越界
            if (pressingPos >= 0 && pressingPos < this.networkEmojis.size()) {
                // A valid pressingPos redraws just that cell, e.g. pressingPos 5 with 12 items
                // refreshes item 5 only; -1 or any index past the end falls through to a full
                // refresh.
                networkAdapter.notifyItemChanged(pressingPos);
                return;
            }
            //刷新所有
            networkAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure while notifying falls back to a full refresh.
            e.printStackTrace();
            networkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置收藏数据
     *
     * @param collectionEmoji 收藏表情数据
     */
    public void setCollectionEmojiData(List<CollectEmojiBean> collectionEmoji) {
        this.collectionEmojis.clear();
        // The add placeholder is prepended only when the new collection is non-empty, so it takes
        // position 0 and shifts every collected emoji down by one.
        if (null != collectionEmoji && collectionEmoji.size() > 0) {
            if (null != addEmojiBean) {
                this.collectionEmojis.add(addEmojiBean);
            }
        }
        this.collectionEmojis.addAll(collectionEmoji);
        if (collectionAdapter == null) {
            return;
        }
        collectionAdapter.notifyDataSetChanged();
    }


    /**
     * 预展示的表情包弹窗数据
     *
     * @param pressingPos 长按的表情包位置
     */
    public final void bindGlassEmoji(MagnifyingGlassEmoji glassPopup, int pressingPos) {
        if (null == glassPopup) {
            return;
        }
        // In collection mode the popup gets the emoji id; a pressingPos outside the collection
        // list falls through to the network list.
        if (emojiType == 1) {
            if (!collectionEmojis.isEmpty() && pressingPos < collectionEmojis.size()) {
                glassPopup.updateSecondIndex(collectionEmojis.get(pressingPos).getEmojiId());
                return;
            }
        }
        // In network mode the popup gets the network emoji's id; an out-of-range position leaves
        // the popup unchanged.
        if (!networkEmojis.isEmpty() && pressingPos < networkEmojis.size()) {
            //设置网络表情ID
            glassPopup.updateSecondIndex(networkEmojis.get(pressingPos).getId());
        }
    }

    /**
     * Returns the collect id for a collection item or the id for a network item. Returns -1 when
     * the position lies outside both the list for the current mode and the network list.
     */
    public final int getCollectId(int itemPosition){
        if (emojiType == 1) {
            if (!collectionEmojis.isEmpty() && itemPosition < collectionEmojis.size()) {
                return collectionEmojis.get(itemPosition).getCollectId();
            }
        }
        if (!networkEmojis.isEmpty() && itemPosition < networkEmojis.size()) {
            return networkEmojis.get(itemPosition).getId();
        }
        return -1;
    }

    /**
     * 展示弹窗
     *
     * @param crtPos:             当前表情包在列表中的位置
     * @param currentTargetView： 当前触摸的表情View
     */
    public final void showPopup(int crtPos, View currentTargetView) {
        // Reaching the position already on show does nothing, so the popup is rebuilt only on a
        // new position.
        if (null == glassPopup) {
            return;
        }
        if (currentPosition == crtPos) {
            return;
        }
        // Outside a press, for example after resetPopup, no popup is shown.
        if (isPressing) {
            // Looking up the url also sends an analytics event for this emoji, so each new
            // position reached during a press is reported.
            String emojiUrl = getEmojiUrl(crtPos);
            bindGlassEmoji(glassPopup, crtPos);
            if (currentPosition == crtPos) {
                return;
            }
            // An empty url, as the add placeholder and out-of-range positions give, shows no
            // popup.
            if (TextUtils.isEmpty(emojiUrl)) {
                return;
            }
            // Column in the four-wide grid, e.g. position 6 gives column 2.
            int crtCol = crtPos % spanCount;

            glassPopup.showImage(emojiUrl, getCollectId(crtPos), spanCount, crtCol);
            //关闭其他弹窗
            glassPopup.dismiss();

            // The popup is dismissed and then shown again so showAtLocation places it afresh at
            // the new item. Its root view is measured to size the placement.
            View popupView = glassPopup.getContentView().getRootView();
            int[] popupLoc = calculatePopupPosition(crtCol, crtPos, currentTargetView, popupView);
            PopupWindow popupWindow = glassPopup;
            int x = popupLoc[0];
            int y = popupLoc[1];
            popupWindow.showAtLocation(currentTargetView, Gravity.TOP | Gravity.START, x, y);
            VdsAgent.showAtLocation(popupWindow, currentTargetView, Gravity.TOP | Gravity.START, x, y);
            // Recorded only after the popup is shown, so an early return above keeps the previous
            // position.
            currentPosition = crtPos;
        }
    }

    /**
     * 弹窗在屏幕中的位置偏移
     */
    public final int[] calculatePopupPosition(int column, int row, View currentTargetView, View popup) {

        // Returns screen coordinates for the popup's top-left corner.
        int[] location = new int[2];
        // Get anchor view position
        int[] anchor = new int[2];
        currentTargetView.getLocationOnScreen(anchor);
        // Measured unconstrained so the popup's natural size is known before it is shown.
        popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = popup.getMeasuredHeight();
        // For x, with anchor x 100, cell width 200 and popup width 300: column 0 gives 100, the
        // last column gives 100 + 200 - 300 = 0, and a middle column gives 100 + (200 - 300) / 2 =
        // 50.
        int popupWidth = popup.getMeasuredWidth();
        // Calculate x position (if first column, align left, if last column align right, else align center)
        location[0] = column == 0 ? anchor[0] :
                column == spanCount - 1 ?
                        anchor[0] + currentTargetView.getMeasuredWidth() - popupWidth :
                        (anchor[0] + (currentTargetView.getMeasuredWidth() - popupWidth) / 2);

        // Calculate y position
        int defaultY = anchor[1] - popupHeight;
        // Add pop up offset if in first row.
        location[1] = popupOffset > 0 && row < spanCount ? (int) (defaultY + popupOffset) : defaultY;
        // y puts the popup's bottom at the anchor's top, e.g. anchor y 800 and popup height 300
        // give 500. row receives the item position, so only items 0 to 3 (the first grid row) move
        // down by popupOffset, and only when that offset is positive.
        return location;
    }


    /**
     * 初始化适配器
     */
    public final void setupAdapter(Context context) {
        // Both branches register this view as the adapter's click listener and install a
        // four-column GridLayoutManager; collection mode also builds the add placeholder with ids
        // of -1 and an empty url.
        if (this.emojiType == 1) {
            collectionAdapter = new CollectionEmojiAdapter(context, collectionEmojis);
            collectionAdapter.setClickListener(this);
            GridLayoutManager columnLayoutManager = new GridLayoutManager(context, spanCount);
            this.setLayoutManager(columnLayoutManager);
            this.setAdapter(collectionAdapter);
            addEmojiBean = new CollectEmojiBean();
            addEmojiBean.setCollectId(-1);
            addEmojiBean.setEmojiId(-1);
            addEmojiBean.setUrl("");
            addEmojiBean.setName("addEmoji");
        } else {
            networkAdapter = new NetWorkEmojiAdapter(context, networkEmojis);
            networkAdapter.setClickListener(this);
            GridLayoutManager columnLayoutManager = new GridLayoutManager(context, spanCount);
            this.setLayoutManager(columnLayoutManager);
            this.setAdapter(networkAdapter);
        }
        // The popup receives the same emojiType as the list.
        glassPopup = new MagnifyingGlassEmoji(context, emojiType);
        //监测滑动
        this.addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Never intercepts on down. It returns true once a press has moved more than 10
                // px, after which RecyclerView routes the gesture to onTouchEvent below.
                switch (e.getAction()) {
                    // 在用户第一次触碰屏幕，并且按键不松开
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = e.getX();
                        touchDownY = e.getY();
                        //做记录 记录你点击的位置
                        break;
                    // 触摸屏幕并移动
                    case MotionEvent.ACTION_MOVE:
                        //长按状态下移动超过阈值则拦截事件
                        if (isPressing && (Math.abs(e.getX() - touchDownX) > 10 || Math.abs(e.getY() - touchDownY) > 10)) {
                            return true;
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // During a press, move events re-target the popup; all other actions are ignored.
                if (e.getAction() == MotionEvent.ACTION_MOVE && isPressing) {
                    dispatchMove(e);
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * 响应一次滑动后的回调，并根据回调位置展开对应的表情包弹窗
     */
    public final void dispatchMove(MotionEvent e) {
        //找到被触摸的ChildView
        View currentTargetView = findChildViewUnder(e.getX(), e.getY());
        // Skips children that are mostly scrolled above the top edge, and views without an adapter
        // position.
        if (null != currentTargetView && isInVisibleArea(currentTargetView)) {
            int currentPosSub = getChildAdapterPosition(currentTargetView);
            if (currentPosSub != RecyclerView.NO_POSITION) {
                showPopup(currentPosSub, currentTargetView);
            }
        }
    }

    /**
     * 根据当前位置获取表情包Url
     */
    public final String getEmojiUrl(int crtPos) {
        // Returns the item's url and, as a side effect, reports a press event with the current
        // room id and name. Collection mode reports the emoji id, network mode the tab id and id;
        // an empty string means no item.
        if (emojiType == 1) {
            if (!collectionEmojis.isEmpty() && crtPos < collectionEmojis.size()) {
                NimManager.Companion companion = NimManager.Companion;
                EventReporter.reportPressEmoticonClick(companion.getInstance().getRoomId(), companion.getInstance().getRoomName(),collectionEmojis.get(crtPos).getEmojiId());
                return collectionEmojis.get(crtPos).getUrl();
            }
        }
        if (!networkEmojis.isEmpty() && crtPos < networkEmojis.size()) {
            NimManager.Companion companion = NimManager.Companion;
            EventReporter.reportNetworkPicLargeImageClick(companion.getInstance().getRoomId(), companion.getInstance().getRoomName(),networkEmojis.get(crtPos).getTabId(),networkEmojis.get(crtPos).getId());
            return networkEmojis.get(crtPos).getUrl();
        }
        return "";
    }

    /**
     * 发送收藏的表情
     */
    public final void sendCollectEmoji(CollectEmojiBean collectEmojiBean) {
        NimManager.Companion companion = NimManager.Companion;
        String teamId = companion.getInstance().getTeamId();
        // Nothing is sent when the current team id is empty. Otherwise a custom message with an
        // emoji image attachment is built for that team id, using the manager's session type.
        if (StringChecks.isNotEmpty(teamId) ){
            IMMessage message = MessageBuilder.createCustomMessage(teamId, SessionTypeUtil.toSessionType(companion.getInstance().getSessionType()), "[表情包]",new EmojiImgAttachment(collectEmojiBean));
            companion.getInstance().sendMessageAsync(getContext(), message, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    // On success the sent message goes to ReceiverUtil and the click is tracked
                    // with result 1; both failure callbacks show a toast and track 0.
                    ReceiverUtil.Companion.getInstance().onMessageSent(message);
                    NimManager.Companion companion = NimManager.Companion;
                    EventReporter.trackEmoticonClick(companion.getInstance().getRoomId(),companion.getInstance().getRoomName(),1,collectEmojiBean.getEmojiId());
                }

                @Override
                public void onException(Throwable exception) {
                    ToastUtil2.show("发送失败：" + exception.getMessage());
                    NimManager.Companion companion = NimManager.Companion;
                    EventReporter.trackEmoticonClick(companion.getInstance().getRoomId(),companion.getInstance().getRoomName(),0,collectEmojiBean.getEmojiId());
                }

                @Override
                public void onFailed(int code) {
                    ToastUtil2.show("发送失败：" + code);
                    NimManager.Companion companion = NimManager.Companion;
                    EventReporter.trackEmoticonClick(companion.getInstance().getRoomId(),companion.getInstance().getRoomName(),0,collectEmojiBean.getEmojiId());

                }
            });
        }

    }


    /**
     * Every down, up and cancel ends the press and gives scrolling back to this view and its
     * parent. Only a down dismisses the popup and clears currentPosition, so a popup stays visible
     * after the finger lifts until the next touch starts.
     */
    public final void resetPopup(int action) {
        if (null != glassPopup) {
            if (action == MotionEvent.ACTION_DOWN) {
                glassPopup.dismiss();
                currentPosition = -1;
            }
        }
        getParent().requestDisallowInterceptTouchEvent(false);
        setNestedScrollingEnabled(true);
        isPressing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Runs before the event reaches children and listeners, so each new down starts from a
            // cleared state before an item can report a press.
            resetPopup(ev.getAction());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断view是否在可视区域
     */
    public final boolean isInVisibleArea(View v) {
        try {
            int[] location = new int[2];
            int[] rvLoc = new int[2];
            v.getLocationOnScreen(location);
            getLocationOnScreen(rvLoc);
            int rvY = rvLoc[1];
            // Returns false only when the child's bottom minus 16 dp is at or above this view's
            // top. E.g. top 500, child top 420, height 100 and 16 dp as 48 px give 472, so the
            // child is hidden. Any exception counts as visible.
            if (location[1] + v.getMeasuredHeight() - DimenUtils.dpToPx(16, getContext()) <= rvY) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Starts a press: nested scrolling and parent interception are turned off so move events stay
     * with this list while the popup follows the finger.
     */
    public void onEmojiPressed(final int pressingPos, View popupAnchorView) {
        isPressing = true;
        setNestedScrollingEnabled(false);
        showPopup(pressingPos, popupAnchorView);
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onNetworkEmojiClick(@NonNull NetworkEmojiBean emojiBean, int position, @Nullable View popupAnchorView) {
        // A network emoji click opens the popup, but only for an anchor that is present and
        // visible.
        if (null == popupAnchorView || !isInVisibleArea(popupAnchorView)) {
            return;
        }
        onEmojiPressed(position, popupAnchorView);
    }

    @Override
    public void onNetworkEmojiLongClick(int position, @NonNull NetworkEmojiBean networkEmojiBean) {
        // A network emoji long click goes straight to the external listener.
        networkClickListener.onNetworkEmoji(position,networkEmojiBean);
    }
    public void setCollectGlassItemClickListener(IntPairCallback2 intPairCallback2) {
        // Takes effect only once the popup exists; setupAdapter creates it during construction.
        if(null != glassPopup){
            glassPopup.updateListener(intPairCallback2);
        }
    }
    @Override
    public void onCollectEmojiClick(@NonNull CollectEmojiBean emojiBean, int position, @Nullable View popupAnchorView) {
        // Position 0 is skipped because in a non-empty collection it holds the add placeholder.
        if (null == popupAnchorView || position == 0 || !isInVisibleArea(popupAnchorView)) {
            return;
        }
        onEmojiPressed(position, popupAnchorView);
    }

    @Override
    public void onCollectEmojiLongClick(@NonNull CollectEmojiBean emojiBean) {
        // The timestamp moves only on accepted long clicks. For taps at 0, 300 and 600 ms, the
        // second is rejected with a toast and the third is accepted.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            // The add placeholder posts open_photo_select_emoji on the default EventBus; any other
            // item is sent as a message.
            if (TextUtils.isEmpty(emojiBean.getUrl()) && "addEmoji".equals(emojiBean.getName())) {
                EventBus.getDefault().post("", "open_photo_select_emoji");//加号，打开选择图片
            } else {
                sendCollectEmoji(emojiBean);
            }
        } else {
            ToastUtil2.show("操作太频繁了");
        }
    }
}
