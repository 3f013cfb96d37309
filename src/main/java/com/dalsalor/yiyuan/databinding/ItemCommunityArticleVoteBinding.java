/*
 * Declares the abstract binding for the item_community_article_vote layout. It carries the
 * ArticleInfoBean variable in the article field and the voteContent binding of an included layout,
 * which the concrete subclass hands over in the constructor. Callers create it through inflate or
 * bind and set the article with setArticle; getArticle returns the last stored article, or null.
 * The static factories differ only in parent, attachment and which DataBindingComponent they use.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_community_article_vote.
 */
public abstract class ItemCommunityArticleVoteBinding extends ViewDataBinding {
  /**
   * Binding of the included vote-content layout, set once in the constructor; that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutVoteContentBinding voteContent;

  /**
   * Named without the m prefix the other fields use; setArticle implementations write it and
   * getArticle reads it.
   */
  @Nullable
  protected ArticleInfoBean article;

  protected ItemCommunityArticleVoteBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutVoteContentBinding voteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteContent = voteContent;
  }

  public abstract void setArticle(@Nullable ArticleInfoBean article);

  @Nullable
  public ArticleInfoBean getArticle() {
    return article;
  }

  @NonNull
  public static ItemCommunityArticleVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityArticleVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemCommunityArticleVoteBinding>inflateInternal(inflater, R.layout.item_community_article_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityArticleVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommunityArticleVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent-less inflate, so the view has no layout params from a parent.
    return ViewDataBinding.<ItemCommunityArticleVoteBinding>inflateInternal(inflater, R.layout.item_community_article_vote, null, false, component);
  }

  public static ItemCommunityArticleVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityArticleVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_community_article_vote.
    return (ItemCommunityArticleVoteBinding) bind(component, view, R.layout.item_community_article_vote);
  }
}
