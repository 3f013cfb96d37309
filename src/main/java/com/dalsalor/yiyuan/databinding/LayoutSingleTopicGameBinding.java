/*
 * Declares the data-binding type for one game entry in a topic list. It keeps the bound DataBean
 * and references to the download button, icon, marquee name, entry view, label layout and two
 * containers. setData is left to a subclass, which decides how the bean reaches these views, and
 * getData returns whatever was last set. Both inflaters go through ViewDataBinding with the given
 * root and attach flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

public abstract class LayoutSingleTopicGameBinding extends ViewDataBinding {

    @NonNull

    public final LinearLayout contentLayout;
    /**
     * The last bean set, or null before any call.
     */
    @Bindable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean mData;
    @NonNull

    public final DownloadButton btDownload;
    @NonNull

    public final RoundImageView singleTopicGameIcon;
    @NonNull

    public final AlwaysMarqueeTextView singleTopicGameName;
    @NonNull

    public final RelativeLayout innerLayout;
    @NonNull

    public final LightGameView tvEntryGame;
    @NonNull

    public final OrderLayout lable;

    /**
     * Child views are taken in constructor order and stored in the final fields, so a subclass
     * must pass them in exactly this sequence.
     */
    public LayoutSingleTopicGameBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout lable, DownloadButton btDownload,
            LinearLayout contentLayout, RelativeLayout innerLayout, RoundImageView singleTopicGameIcon, LightGameView tvEntryGame, AlwaysMarqueeTextView singleTopicGameName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lable = lable;
        this.btDownload = btDownload;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.singleTopicGameIcon = singleTopicGameIcon;
        this.tvEntryGame = tvEntryGame;
        this.singleTopicGameName = singleTopicGameName;
    }

    @Deprecated
    @NonNull
    public static LayoutSingleTopicGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the root only supplies layout params; when true the inflated
        // view is added to it.
        return ViewDataBinding.<LayoutSingleTopicGameBinding>inflateInternal(inflater, R.layout.layout_single_topic_game, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSingleTopicGameBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflate, with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable GameTopicBean.DataBeanX.ContentListBean.DataBean data);

    @Nullable
    public GameTopicBean.DataBeanX.ContentListBean.DataBean getData() {
      return mData;
    }
}
