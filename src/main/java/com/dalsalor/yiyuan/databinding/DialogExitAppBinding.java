/*
 * View binding for the exit-app dialog. bind finds the marquee text, the receive and exit texts
 * and the close image by id, and inflate routes the new layout through it. Besides the views, it
 * carries one mutable field, the voucher bean, which callers store with setDataBean and read back
 * with getDataBean. bind and inflate leave that field null. The root is private and reached
 * through getRoot.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.norteria.yiyuan.R;

/** The views of R.layout.dialog_exit_app the screen reads. */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView btnClose;

  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarquee, @NonNull TextView btnReceive, @NonNull TextView btnExit, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.tvMarquee = tvMarquee;
    this.btnReceive = btnReceive;
    this.btnExit = btnExit;
    this.btnClose = btnClose;
  }

  /**
   * Not set by bind; null until setDataBean runs, and no view here is updated when it changes.
   */
  @Nullable
  private PopBean.VoucherVOBean dataBean;

  /** The offered voucher (its game). */
  public void setDataBean(@Nullable PopBean.VoucherVOBean dataBean) {
    this.dataBean = dataBean;
  }

  /**
   * Returns the reference last given to setDataBean, or null if none was.
   */
  @Nullable
  public PopBean.VoucherVOBean getDataBean() {
    return dataBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root, then attaches it with
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break reports the first missing
    // view, such as btn_exit when only tv_marquee and btn_receive were found.
    missingId: {
      id = R.id.tv_marquee;
      TextView tvMarquee = rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }
      id = R.id.btn_receive;
      TextView btnReceive = rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }
      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; another root type fails with
      // ClassCastException.
      return new DialogExitAppBinding((LinearLayout) rootView, tvMarquee, btnReceive, btnExit, btnClose);
    }
    // getResourceName gives the package-qualified name, so the message ends like id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
