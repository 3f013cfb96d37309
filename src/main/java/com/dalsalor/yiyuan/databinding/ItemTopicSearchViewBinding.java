/*
 * Declares the view references and bindable values of the topic search result row, plus static
 * factories that inflate that row's layout; a subclass supplies the setters and turns the values
 * into view state. The constructor only stores the views it is given, and the two inflate methods
 * differ only in which binding component they pass on.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.search.TopicSearchBean;
import com.norteria.yiyuan.R;

import app.support.common.ui.page.base.action.ActionPresenter;

/**
 * 搜索某个帖子 的item
 */
public abstract class ItemTopicSearchViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView coverText;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View divider;

    /**
     * Bindable values are written by the subclass setters and read each time bindings run;
     * mPresenter is read again whenever a tap arrives.
     */
    @Bindable
    public ActionPresenter mPresenter;

    @Bindable
    public boolean mShowCover;

    @Bindable
    public TopicSearchBean mTopic;

    @Bindable
    public boolean mShowFooter;

    @Bindable
    public boolean mShowStatus;

    /**
     * Stores views that were already looked up from the layout; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ItemTopicSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                      TextView collectText, TextView replyText, TextView coverText,
                                      TextView likeText, TextView statusText, TextView timeText,
                                      RoundImageView avatarImage, TextView nameText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.collectText = collectText;
        this.replyText = replyText;
        this.coverText = coverText;
        this.likeText = likeText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.divider = divider;
    }

    /**
     * Passes the component currently set on DataBindingUtil, which is null unless one was
     * installed.
     */
    @NonNull
    public static ItemTopicSearchViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_topic_search_view and returns the binding the data binding mapper creates for
     * it; with attachToRoot true the row is also added to root.
     */
    @NonNull
    @Deprecated
    public static ItemTopicSearchViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_topic_search_view,
                root,
                attachToRoot,
                component
        );
    }

    public abstract void setPresenter(@Nullable ActionPresenter presenter);

    public abstract void setShowCover(boolean showCover);

    public abstract void setTopic(@Nullable TopicSearchBean topic);

    public abstract void setShowFooter(boolean showFooter);

    /**
     * The only bindable value with a getter in this class; the others are read through their
     * public fields.
     */
    public boolean getShowFooter() {
        return mShowFooter;
    }

    public abstract void setShowStatus(boolean showStatus);

}
