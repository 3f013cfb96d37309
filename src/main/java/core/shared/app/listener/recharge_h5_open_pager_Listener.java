package core.shared.app.listener;

/**
 * Given to WebActivity.h5Jump: runs in place of closing the page when the user backs out of the
 * H5 recharge page.
 */
public interface recharge_h5_open_pager_Listener {

    void onAction();
}
