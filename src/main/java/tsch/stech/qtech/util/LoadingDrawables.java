package tsch.stech.qtech.util;

import com.norteria.yiyuan.R;

/***
 * ClassName: LoadingDrawables
 * Description: 加载中图片
 */
public class LoadingDrawables {

    /**
     * @param type 1 - 返回 ic_loading，其他 - 返回 ic_loading_placeholder，默认
     * @return drawable
     */
    public static int getLoadingDrawable(int type) {
        // Only type 1 selects ic_loading. Every other value, including 0 and negative numbers,
        // gets the placeholder.
        switch (type) {
            case 1:
                return R.drawable.ic_loading;
            default:
                return R.drawable.ic_loading_placeholder;
        }
    }
}
