/*
 * Converts between dp and px, and reads the screen size and status bar height. The overloads that
 * put a Context before an int use that context's density and round to the nearest pixel. The
 * TypedValue overloads take the system resources passed through ResExpFun and truncate, even when
 * they are given a Context. The dp2px-style names forward to one of these two paths.
 */
package tsch.stech.qtech.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.dalsalor.yiyuan.utils.extension.ResExpFun;

public class DimenUtils {

  /**
   * 获取状态栏高度
   *
   * @param context
   * @return
   */
  public static int getStatusBarHeight(Context context) {
    int result = 0;
    // Looks up the framework's status bar dimension by name; an id of 0 means it was not found,
    // and the method then returns 0.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * dp转px
   *
   * @param context
   * @param dpVal
   * @return
   */
  public static int dpToPx(Context context, int dpVal) {
    // Without a context, the dp value is returned unchanged as px.
    if (context == null)return dpVal;
    // Adding 0.5 before the cast rounds: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
    return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int pxToDp(Context context,int px) {
    if (context==null){
      return px;
    }
    // The same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 gives 10.
    return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
  }

  /**
   * 获取屏幕宽度
   * @param context
   * @return
   */
  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * 获取屏幕高度
   * @param context
   * @return
   */
  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * dp转 px
   *
   * @param dp 要转的数
   * @return 结果
   */
  public static int dpToPx(float dp) {
    // The cast truncates: 10 dp at density 2.75 gives 27.5, which becomes 27.
    float pxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResExpFun.INSTANCE.adaptResources(Resources.getSystem()).getDisplayMetrics());
    return (int) pxF;
  }

  public static int dpToPx(float dp, Context context) {
      // The context argument is not used; the density comes from the adapted system resources.
      float pxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResExpFun.INSTANCE.adaptResources(Resources.getSystem()).getDisplayMetrics());
    return (int)pxF;
  }

  public static int dpToPx(int dp,Context context) {
    float pxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResExpFun.INSTANCE.adaptResources(Resources.getSystem()).getDisplayMetrics());
    return (int)pxF;
  }

  public static int dpToPx(int dp) {
    float pxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResExpFun.INSTANCE.adaptResources(Resources.getSystem()).getDisplayMetrics());
    return (int)pxF;
  }

  public static int dpToPx(double dp) {
    float pxF = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Double.valueOf(dp).floatValue(), ResExpFun.INSTANCE.adaptResources(Resources.getSystem()).getDisplayMetrics());
    return (int)pxF;
  }
  /** dpToPx under the name most screens call it by, in both argument orders. */
  public static int dp2px(Context context, int dp) {
    // Goes to the rounding conversion that uses the context's density.
    return dpToPx(context, dp);
  }

  public static int dp2px(int dp, Context context) {
    return dpToPx(context, dp);
  }

  public static int dip2px(Context context, int dp) {
    return dpToPx(context, dp);
  }
  public static int dp2px(int dp) {
    // Goes to the truncating conversion that uses system resources.
    return dpToPx(dp);
  }

  public static int dp2px(float dp) {
    return dpToPx(dp);
  }

  public static int dpToPxApp(int dp) {
    return dpToPx(dp);
  }
}
