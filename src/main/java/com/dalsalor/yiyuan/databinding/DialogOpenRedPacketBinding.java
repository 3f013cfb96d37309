/*
 * Declares the data-binding base for the red-packet dialog: four views fixed at construction
 * (download button, close icon, open button and the packet view) and one RedEnvelopeBean variable.
 * The concrete subclass implements setRedPacket and stores the bean in mRedPacket, which
 * getRedPacket reads back. The static inflate and bind methods build instances through
 * ViewDataBinding using the dialog_open_red_packet layout id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_open_red_packet.
 */
public abstract class DialogOpenRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final com.dalsalor.yiyuan.main.download.DownloadButton download;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final View redPacket;

  /**
   * Stays null until setRedPacket is called. While it is null, the subclass's binding pass sets
   * blank texts and hides the count.
   */
  @Nullable
  protected com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean mRedPacket;

  /**
   * The four views are stored as given, and the constructor does not check them for null.
   */
  protected DialogOpenRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dalsalor.yiyuan.main.download.DownloadButton download, ImageView ivClose, TextView openButton, View redPacket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.ivClose = ivClose;
    this.openButton = openButton;
    this.redPacket = redPacket;
  }

  /**
   * In DialogOpenRedPacketBindingImpl this stores the bean and sets a dirty bit, so the views
   * refresh on the next binding pass.
   */
  public abstract void setRedPacket(@Nullable com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean redPacket);

  @Nullable
  public com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean getRedPacket() {
    return mRedPacket;
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_open_red_packet and binds the result in one step.
    return ViewDataBinding.<DialogOpenRedPacketBinding>inflateInternal(inflater, R.layout.dialog_open_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller places the returned root view itself.
    return ViewDataBinding.<DialogOpenRedPacketBinding>inflateInternal(inflater, R.layout.dialog_open_red_packet, null, false, component);
  }

  public static DialogOpenRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the static bind returns for this layout id.
    return (DialogOpenRedPacketBinding) bind(component, view, R.layout.dialog_open_red_packet);
  }
}
