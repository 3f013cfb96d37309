/*
 * Declares the typed view references and three bindable inputs (a hidden flag, a game bean and a
 * fit flag) for one game row, plus the static entry points that inflate that row. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.layout_discover_game_item, so
 * the data binding mapper picks the concrete binding that is returned. The setters are abstract,
 * and a subclass turns them into view updates. The getters only return the last value stored in
 * the m-prefixed fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverGameItemBinding extends ViewDataBinding {

    @NonNull
    public final DownloadButton btDownload;
    @NonNull
    public final LinearLayout gameInfoDescRoot;
    @NonNull
    public final OrderLayout gameinfoTagLeftlayout;
    @NonNull
    public final QualityGameLabel gameItemVipImg;
    @NonNull
    public final RelativeLayout rlDownLoadBtRoot;
    @NonNull
    public final RoundImageView rvIcon;
    @NonNull
    public final LightGameView tvEntryGame;
    @NonNull
    public final AlwaysMarqueeTextView tvMarqueeTitle;
    @NonNull
    public final TextView tvPlayNum;
    @NonNull
    public final View viewGap2;
    /**
     * These bindable inputs are null until their setter runs. LayoutDiscoverGameItemBindingImpl
     * unboxes a null Boolean here as false.
     */
    @Bindable
    public Boolean mIsHidden;
    @Bindable
    public DiscoverGameBean mGameInfo;
    @Bindable
    public Boolean mIsFit;

    /**
     * The parameter order differs from the field order: gameinfoTagLeftlayout comes before
     * btDownload. A subclass must pass the views in exactly this sequence, because each argument
     * is stored into the final field with the same name.
     */
    public LayoutDiscoverGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OrderLayout gameinfoTagLeftlayout, DownloadButton btDownload, LinearLayout gameInfoDescRoot,
            QualityGameLabel gameItemVipImg, RelativeLayout rlDownLoadBtRoot, RoundImageView rvIcon,
            LightGameView tvEntryGame, AlwaysMarqueeTextView tvMarqueeTitle, TextView tvPlayNum, View viewGap2) {
        // _localFieldCount tells the base class how many observable fields to track. The subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameinfoTagLeftlayout = gameinfoTagLeftlayout;
        this.btDownload = btDownload;
        this.gameInfoDescRoot = gameInfoDescRoot;
        this.gameItemVipImg = gameItemVipImg;
        this.rlDownLoadBtRoot = rlDownLoadBtRoot;
        this.rvIcon = rvIcon;
        this.tvEntryGame = tvEntryGame;
        this.tvMarqueeTitle = tvMarqueeTitle;
        this.tvPlayNum = tvPlayNum;
        this.viewGap2 = viewGap2;
    }

    /**
     * Each setter is expected to store its value and schedule a rebind. No views are touched at
     * this level.
     */
    public abstract void setIsFit(@Nullable Boolean isFit);

    public abstract void setIsHidden(@Nullable Boolean isHidden);

    public abstract void setGameInfo(@Nullable DiscoverGameBean gameInfo);

    @NonNull
    public static LayoutDiscoverGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component, which is null if none was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDiscoverGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // This overload is marked deprecated and receives the component untyped. inflateInternal
        // inflates the layout and returns the binding paired with it.
        return ViewDataBinding.<LayoutDiscoverGameItemBinding>inflateInternal(inflater, R.layout.layout_discover_game_item, root, attachToRoot,
                bindingComponent);
    }

  /**
   * Returns null until setIsFit has been called.
   */
  @Nullable
  public Boolean getIsFit() {
    return mIsFit;
  }

  @Nullable
  public Boolean getIsHidden() {
    return mIsHidden;
  }

  @Nullable
  public DiscoverGameBean getGameInfo() {
    return mGameInfo;
  }
}
