package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for item_personal_community_collect_layout.
 */
public abstract class ItemPersonalCommunityCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View commentStatus;

  @NonNull
  public final View gameOs;

  @NonNull
  public final View goodFlag;

  @NonNull
  public final View includeCollectCommunity;

  @NonNull
  public final View likeCountStr;

  @NonNull
  public final RecyclerView memberIdentityList;

  @NonNull
  public final View moduleId;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final View objId;

  @NonNull
  public final View oneself;

  @NonNull
  public final View praiseSelf;

  @NonNull
  public final View relaCommentId;

  @NonNull
  public final View relaReplyCommentId;

  @NonNull
  public final View releaseFlag;

  @NonNull
  public final View replayCountStr;

  @NonNull
  public final View replyTotal;

  @NonNull
  public final View showGame;

  @NonNull
  public final View status;

  @NonNull
  public final View type;

  @NonNull
  public final View viewNumStr;

  protected ItemPersonalCommunityCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View commentStatus, View gameOs, View goodFlag, View includeCollectCommunity, View likeCountStr, RecyclerView memberIdentityList, View moduleId, TextView moduleName, View objId, View oneself, View praiseSelf, View relaCommentId, View relaReplyCommentId, View releaseFlag, View replayCountStr, View replyTotal, View showGame, View status, View type, View viewNumStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.commentStatus = commentStatus;
    this.gameOs = gameOs;
    this.goodFlag = goodFlag;
    this.includeCollectCommunity = includeCollectCommunity;
    this.likeCountStr = likeCountStr;
    this.memberIdentityList = memberIdentityList;
    this.moduleId = moduleId;
    this.moduleName = moduleName;
    this.objId = objId;
    this.oneself = oneself;
    this.praiseSelf = praiseSelf;
    this.relaCommentId = relaCommentId;
    this.relaReplyCommentId = relaReplyCommentId;
    this.releaseFlag = releaseFlag;
    this.replayCountStr = replayCountStr;
    this.replyTotal = replyTotal;
    this.showGame = showGame;
    this.status = status;
    this.type = type;
    this.viewNumStr = viewNumStr;
  }

  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCommunityCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalCommunityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPersonalCommunityCollectLayoutBinding>inflateInternal(inflater, R.layout.item_personal_community_collect_layout, null, false, component);
  }

  public static ItemPersonalCommunityCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalCommunityCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPersonalCommunityCollectLayoutBinding) bind(component, view, R.layout.item_personal_community_collect_layout);
  }
}
