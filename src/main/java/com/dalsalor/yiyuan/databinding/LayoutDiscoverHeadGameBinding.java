/*
 * Holds the view references for a head game card, an icon and four text views, plus two bindable
 * beans: game info and type info. It also offers inflate entry points for
 * R.layout.layout_discover_head_game. The setters are abstract, so how the beans reach the views
 * is left to a subclass. The getters return whatever was last stored, or null before any set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverHeadGameBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView ivGameIcon;
    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameOpenTime;
    @NonNull
    public final TextView tvPeopleNum;
    @NonNull
    public final TextView tvSourceName;
    @Bindable
    public DiscoverGameBean mGameInfo;
    @Bindable
    public DiscoverTypeBean mTypeInfo;

    /**
     * The views arrive in a different order from the field declarations, with tvGameOpenTime last.
     * Callers must follow this order, since each argument lands in the field with the same name.
     */
    public LayoutDiscoverHeadGameBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundImageView ivGameIcon,
            TextView tvGameName, TextView tvPeopleNum, TextView tvSourceName, TextView tvGameOpenTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
        this.tvPeopleNum = tvPeopleNum;
        this.tvSourceName = tvSourceName;
        this.tvGameOpenTime = tvGameOpenTime;
    }

    /**
     * An implementation is expected to store the bean in the matching m-prefixed field, so the
     * getters below can return it.
     */
    public abstract void setGameInfo(@Nullable DiscoverGameBean gameInfo);

    public abstract void setTypeInfo(@Nullable DiscoverTypeBean typeInfo);

    @NonNull
    public static LayoutDiscoverHeadGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDiscoverHeadGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // This deprecated overload does the work: inflateInternal inflates the layout and returns
        // the binding the mapper pairs with it.
        return ViewDataBinding.<LayoutDiscoverHeadGameBinding>inflateInternal(inflater, R.layout.layout_discover_head_game, root, attachToRoot,
                bindingComponent);
    }

  @Nullable
  public DiscoverGameBean getGameInfo() {
    return mGameInfo;
  }

  @Nullable
  public DiscoverTypeBean getTypeInfo() {
    return mTypeInfo;
  }
}
