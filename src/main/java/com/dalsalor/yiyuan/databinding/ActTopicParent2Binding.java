/*
 * Declares the view handles and bindable display flags of the topic screen and creates the binding
 * by inflating act_topic_parent2 through data binding. The constructor stores views and included
 * bindings once. The six boolean flags are written only through abstract setters that a concrete
 * subclass implements, and getShowTop reads one of them back. The nested TopicHeader passes topic
 * data to the included header binding, so callers can fill the header without reaching into that
 * include.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.norteria.yiyuan.R;

public abstract class ActTopicParent2Binding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ItemGameTopicBinding includeGameTopic;

  @NonNull
  public final ItemGameTopicHeaderBinding includeGameTopicHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View divider;

  @NonNull
  public final ActTopicParent2HeadBinding includeHead;

  @NonNull
  public final ActTopicParent2GameBinding includeGame;

  /** The header include as the screen fills it: bindData hands the topic to its item variable. */
  @NonNull
  public final TopicHeader topicHeader = new TopicHeader();

  /**
   * Non-static, so it reads includeGameTopicHeader from its enclosing binding. The field
   * initializer creates it before the constructor body assigns that include, so bindData must be
   * called only after construction.
   */
  public final class TopicHeader {
    public void bindData(@Nullable GameTopicBean.DataBeanX data) {
      // Passes data straight to the included header binding's item variable, including null.
      includeGameTopicHeader.setItem(data);
    }
  }

  /**
   * All six flags start as false, the Java default, until their setters run.
   */
  @Bindable
  public boolean mShowTop;

  @Bindable
  public boolean mShowShare;

  @Bindable
  public boolean mShowLabels;

  @Bindable
  public boolean mExpanded;

  @Bindable
  public boolean mShowTitle;

  @Bindable
  public boolean mCollapsed;

  /**
   * Each parameter is assigned to the field of the same name; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  public ActTopicParent2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView cardView, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, ItemGameTopicBinding includeGameTopic,
      ItemGameTopicHeaderBinding includeGameTopicHeader, ImageView ivBack, ImageView ivShare,
      ImageView ivCover, ImageView ivAvatar, RecyclerView recyclerTop, RecyclerView recyclerList,
      TitleLayout titleLayout, TextView tvTitle, TextView tvSubtitle, TextView tvFollow,
      TextView tvDesc, View divider, ActTopicParent2HeadBinding includeHead,
      ActTopicParent2GameBinding includeGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.includeGameTopic = includeGameTopic;
    this.includeGameTopicHeader = includeGameTopicHeader;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivCover = ivCover;
    this.ivAvatar = ivAvatar;
    this.recyclerTop = recyclerTop;
    this.recyclerList = recyclerList;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvFollow = tvFollow;
    this.tvDesc = tvDesc;
    this.divider = divider;
    this.includeHead = includeHead;
    this.includeGame = includeGame;
  }

  /**
   * Each flag has only this abstract setter, and a concrete subclass decides how the value reaches
   * the views.
   */
  public abstract void setShowTitle(boolean showTitle);

  public abstract void setShowTop(boolean showTop);

  public abstract void setCollapsed(boolean collapsed);

  public abstract void setExpanded(boolean expanded);

  public abstract void setShowShare(boolean showShare);

  public abstract void setShowLabels(boolean showLabels);

  /**
   * Returns the stored field as it stands; none of the other five flags has a getter here.
   */
  public boolean getShowTop() {
    return mShowTop;
  }

  @NonNull
  public static ActTopicParent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent for binding adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTopicParent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the root, for
    // example through setContentView.
    return ViewDataBinding.<ActTopicParent2Binding>inflateInternal(inflater, R.layout.act_topic_parent2, null, false, component);
  }
}
