/*
 * Inflates or wraps the reservation-success dialog layout and exposes ten text views, among them
 * close, phone, group and WeChat-related labels and a download text. bind looks up the ten ids one
 * after another in a fixed order, stops at the first one not found and throws with that view's
 * resource name. A binding is therefore built only when every view exists. The inflate overloads
 * differ only in parent and attachment, and both finish in bind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_reservation_game_success.
 */
public final class DialogReservationGameSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * textView10 and textView11 come from the layout ids text_view10 and text_view11.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReservationDownload;

  @NonNull
  public final TextView tvWechatGuide;

  @NonNull
  public final TextView tvWechatName;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that all ten
   * arguments are non-null.
   */
  private DialogReservationGameSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView tvBindPhone, @NonNull TextView tvBindWechat, @NonNull TextView tvClose, @NonNull TextView tvGroup, @NonNull TextView tvPhone, @NonNull TextView tvReservationDownload, @NonNull TextView tvWechatGuide, @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.tvBindPhone = tvBindPhone;
    this.tvBindWechat = tvBindWechat;
    this.tvClose = tvClose;
    this.tvGroup = tvGroup;
    this.tvPhone = tvPhone;
    this.tvReservationDownload = tvReservationDownload;
    this.tvWechatGuide = tvWechatGuide;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationGameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationGameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the view that bind
    // receives equal to the layout root. With attachToParent true, a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.dialog_reservation_game_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationGameSuccessBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. For example, if the first six views are found and
    // tv_phone is missing, the break leaves id at tv_phone and the message names it.
    int id;
    missingId: {
      id = R.id.text_view10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.text_view11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = rootView.findViewById(id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reservation_download;
      TextView tvReservationDownload = rootView.findViewById(id);
      if (tvReservationDownload == null) {
        break missingId;
      }

      id = R.id.tv_wechat_guide;
      TextView tvWechatGuide = rootView.findViewById(id);
      if (tvWechatGuide == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = rootView.findViewById(id);
      if (tvWechatName == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, and the cast requires the root to be a
      // LinearLayout.
      return new DialogReservationGameSuccessBinding((LinearLayout) rootView, textView10, textView11, tvBindPhone, tvBindWechat, tvClose, tvGroup, tvPhone, tvReservationDownload, tvWechatGuide, tvWechatName);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
