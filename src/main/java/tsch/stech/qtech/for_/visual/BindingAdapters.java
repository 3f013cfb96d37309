/*
 * Data binding adapters that apply text weight and dp-based margins to a TextView from layout
 * attributes.
 */
package tsch.stech.qtech.for_.visual;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import tsch.stech.qtech.util.DimenUtils;

public class BindingAdapters {

  @BindingAdapter({"fake_bold"})
  public static void setFakeBold(TextView textView, Boolean isBold) {
    applyFakeBold(textView, isBold);
  }

  /**
   * A null textView is ignored, while a null isBold throws NullPointerException when unboxed for
   * setFakeBoldText.
   */
  public static void applyFakeBold(TextView textView, Boolean isBold) {
    if (textView != null && textView.getPaint() != null) {
      textView.getPaint().setFakeBoldText(isBold);
    }
  }

  @BindingAdapter({"bold_and_faked"})
  public static void setBoldAndFaked(TextView textView, Boolean isBold) {
    if (textView != null && textView.getPaint() != null) {
      textView.getPaint().setFakeBoldText(isBold);
    }

    // 尝试用系统Bold
    Typeface sysBold = Typeface.defaultFromStyle(Typeface.BOLD);
    // The default bold typeface is applied whatever isBold is, and it replaces the view's current
    // typeface.
    textView.setTypeface(sysBold);
  }

  @BindingAdapter({"top_margin", "start_margin"})
  public static void setMargins(TextView textView, int top, int start) {
    if (textView == null) return;

    ViewGroup.LayoutParams lp = textView.getLayoutParams();
    if (lp == null) return;

    // Only margin-capable layout params are changed, otherwise the view is left as is. top and
    // start are dp values converted by DimenUtils. start uses setMarginStart, so it follows the
    // layout direction.
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) lp;

      marginParams.topMargin = DimenUtils.dpToPx(top, textView.getContext());
      marginParams.setMarginStart(DimenUtils.dpToPx(start, textView.getContext()));
      // Setting the params again makes the view request a layout with the new margins.
      textView.setLayoutParams(marginParams);
    }
  }
}
