/*
 * Carries a response's code, message and one data value of type T; success means code 0, and both
 * requestSuccess and isFail derive from isSuccess. The static factories build results locally.
 * onFail sets a code (-1 unless one is given) and a message, with null data. onSuccess sets only
 * data and relies on the int code's default of 0 to count as success.
 */
package com.dalsalor.yiyuan.bean.base;

/**
 * 接口通用返回：code 为 0 时成功，数据在 data 中。
 */
public class BaseDataModel<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** The same as isSuccess, under the name the coroutine view models read. */
    public boolean requestSuccess() {
        return isSuccess();
    }

    public boolean isFail() {
        return !isSuccess();
    }

    /** 请求失败时的本地结果，code 为 -1。 */
    public static <T> BaseDataModel<T> onFail() {
        return onFail(null, -1);
    }

    public static <T> BaseDataModel<T> onFail(String message) {
        return onFail(message, -1);
    }

    public static <T> BaseDataModel<T> onFail(String message, int code) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.code = code;
        model.message = message;
        return model;
    }

    /**
     * Even with null data the result reports success, since only code is checked.
     */
    public static <T> BaseDataModel<T> onSuccess(T data) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.data = data;
        return model;
    }
}
