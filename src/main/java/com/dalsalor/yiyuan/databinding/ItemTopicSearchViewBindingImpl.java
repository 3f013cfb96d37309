/*
 * Binds one topic search row. Setters for the cover, footer and status flags, the topic and the
 * presenter each store their value, OR a dirty bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the groups they
 * touch: counts, time, avatar and name from the topic, and the visibility of the cover text, the
 * topic-dependent views, the status text and the footer. Four click listeners built once in the
 * constructor pass each tap through _internalCallbackOnClick to the presenter set at that moment,
 * as a fixed action code.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.search.TopicAuthorBean;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.norteria.yiyuan.R;

import tsch.stech.qtech.visibility.ViewVisibilityHelper;
import app.support.common.generated.callback.ClickHandlers;
import tsch.stech.qtech.case_.z.ImageLoader2;
import app.support.common.ui.page.base.action.ActionPresenter;

public class ItemTopicSearchViewBindingImpl extends ItemTopicSearchViewBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only view_hint is found by id; slot 13 holds it and becomes the divider field.
        sViewsWithIds.put(R.id.view_hint, 13);
    }

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Each listener carries the source id its name spells out, from one to four;
     * _internalCallbackOnClick maps that id to a presenter action.
     */
    @Nullable
    public final View.OnClickListener clickListenerThree;
    @Nullable
    public final View.OnClickListener clickListenerOne;
    @Nullable
    public final View.OnClickListener clickListenerFour;
    @Nullable
    public final View.OnClickListener clickListenerTwo;
    // 脏标记，用于跟踪数据是否变化，决定是否需要重新绑定
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills 14 slots, 0 to 13, which the constructor below casts one by one.
     */
    public ItemTopicSearchViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemTopicSearchViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slots 0 and 3 are not superclass views; they become containerLayout and footerLayout
        // below.
        super(bindingComponent, root, 0,
                (ImageView) bindings[7],
                (ImageView) bindings[9],
                (ImageView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[1],
                (TextView) bindings[6],
                (RoundImageView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[13]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.collectText.setTag(null);
        this.replyText.setTag(null);
        this.coverText.setTag(null);
        this.likeText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // 初始化监听器变量
        clickListenerThree = new ClickHandlers(this, 3);
        clickListenerOne = new ClickHandlers(this, 1);
        clickListenerFour = new ClickHandlers(this, 4);
        clickListenerTwo = new ClickHandlers(this, 2);
        // Starts with a full rebind, so the first pass attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every group mask (34, 36, 37, 40), so a full rebind runs every branch.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, even a lone presenter bit 16 that no branch reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Zero local fields were registered and both arms return false, so field changes never dirty
     * this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Each id matches the one its setter notifies with; an unknown id returns false. Null for the
     * cover, footer or status id fails when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (141 == variableId) {
            setShowCover((Boolean) variable);
        } else if (157 == variableId) {
            setShowFooter((Boolean) variable);
        } else if (22 == variableId) {
            setTopic((TopicSearchBean) variable);
        } else if (177 == variableId) {
            setShowStatus((Boolean) variable);
        } else if (17 == variableId) {
            setPresenter((ActionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits used by the setters: cover 1, footer 2, topic 4, status 8, presenter 16; they
     * accumulate until executeBindings clears them.
     */
    @Override
    public void setShowCover(boolean showCover) {
        this.mShowCover = showCover;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setTopic(@Nullable TopicSearchBean topic) {
        this.mTopic = topic;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setShowStatus(boolean showStatus) {
        this.mShowStatus = showStatus;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ActionPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Takes and zeroes the flags under the lock first, so a setter that runs during the pass sets
     * its bit anew and gets its own later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean showCover = this.mShowCover;

        boolean showFooter = this.mShowFooter;

        TopicSearchBean topic = this.mTopic;

        String createTime = null;
        String replayCountStr = null;
        int collectCountStr = 0;
        long likeCountStr = 0;
        String userIcon = null;
        String nickName = null;
        int replayCount = 0;
        int collectTotal = 0;
        TopicAuthorBean topicAuthorBean = null;
        long likeCount = 0;

        // Mask 36 is the topic bit 4 or a full rebind. A null topic leaves the counts at 0 and
        // time, icon and name null; a topic with a null author leaves only icon and name null.
        if ((dirtyFlags & 36L) != 0L) {
            if (topic != null) {
                replayCount = topic.getReplayCount();
                collectTotal = topic.getCollectTotal();
                topicAuthorBean = topic.getAuthor();
                likeCount = topic.getLikeCount();
                createTime = topic.getCreateTime();
            }
            replayCountStr = String.valueOf(replayCount);
            collectCountStr = collectTotal;
            likeCountStr = likeCount;
            if (topicAuthorBean != null) {
                userIcon = topicAuthorBean.getUserIcon();
                nickName = topicAuthorBean.getNickName();
            }
        }

        boolean showStatus = this.mShowStatus;

        // The listeners are final, so only a full rebind attaches them.
        if ((dirtyFlags & 32L) != 0L) {
            // 监听器已在构造函数中初始化并缓存
            this.firstImage.setOnClickListener(clickListenerTwo);
            this.secondImage.setOnClickListener(clickListenerThree);
            this.thirdImage.setOnClickListener(clickListenerFour);
            this.containerLayout.setOnClickListener(clickListenerOne);
        }

        if ((dirtyFlags & 36L) != 0L) {
            // Example: replayCount 12, collectTotal 3 and likeCount 250 show "12", "3" and "250";
            // with no topic all three show "0", but the next branch hides those views.
            TextViewBindingAdapter.setText(this.collectText, String.valueOf(collectCountStr));
            TextViewBindingAdapter.setText(this.replyText, String.valueOf(replayCountStr));
            TextViewBindingAdapter.setText(this.likeText, String.valueOf(likeCountStr));
            TextViewBindingAdapter.setText(this.timeText, createTime);
            ImageLoader2.loadPlain(this.avatarImage, userIcon, null);
            TextViewBindingAdapter.setText(this.nameText, nickName);
        }

        // 使用可见性辅助类来处理可见性变化
        // 37 = 1 | 4 | 32: the cover flag, the topic or a full rebind.
        if ((dirtyFlags & 37L) != 0L) {
            ViewVisibilityHelper.setVisible(this.coverText, showCover);
            // the end-of-list row (no topic) shows its footer alone: no author, time, icons or counts
            for (View v : new View[]{this.avatarImage, this.nameText, this.timeText, this.firstImage, this.likeText,
                    this.secondImage, this.collectText, this.thirdImage, this.replyText}) {
                // Because this branch also runs on the topic bit, setting a null topic hides these
                // nine views and setting a topic again shows them.
                ViewVisibilityHelper.setVisible(v, topic != null);
            }
        }
        // Mask 40 is the status bit 8 or a full rebind.
        if ((dirtyFlags & 40L) != 0L) {
            ViewVisibilityHelper.setVisible(this.statusText, showStatus);
        }
        // Mask 34 is the footer bit 2 or a full rebind; a footer change alone runs only this
        // branch.
        if ((dirtyFlags & 34L) != 0L) {
            ViewVisibilityHelper.setVisible(this.footerLayout, showFooter);
        }
    }

    // 内部点击监听器回调
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads mPresenter at tap time, so a tap with no presenter does nothing. Example: a tap on
        // secondImage arrives as source 3 and sends action 2; containerLayout sends 0, firstImage
        // 3 and thirdImage 1.
        switch (sourceId) {
            case 1: {
                ActionPresenter presenter = this.mPresenter;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(0);
                }
                break;
            }
            case 2: {
                ActionPresenter presenter = this.mPresenter;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(3);
                }
                break;
            }
            case 3: {
                ActionPresenter presenter = this.mPresenter;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(2);
                }
                break;
            }
            case 4: {
                ActionPresenter presenter = this.mPresenter;
                if ((presenter != null) ? true : false) {
                    presenter.onClick(1);
                }
                break;
            }
        }
    }
}
