package tsch.ste.sq.callback;

/**
 * 操作结果回调
 */
public interface ResultCallback {
    /** 操作成功 */
    void onSuccess();
    /** 操作失败 */
    void onFail(int code);
}
