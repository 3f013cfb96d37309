/*
 * Carries a list response's code, message and list of T; isSuccess holds only for code 0, and
 * isFail is its negation. The onFail factories build a failed result locally and keep dataList as
 * the field's empty list, so callers can iterate it without a null check.
 */
package com.dalsalor.yiyuan.bean.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表接口通用返回：code 为 0 时成功，列表在 dataList 中。
 */
public class BaseDataListModel<T> {

    private int code;
    private String message;
    private List<T> dataList = new ArrayList<>();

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

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFail() {
        return !isSuccess();
    }

    /** 请求失败时的本地结果，code 为 -1。 */
    public static <T> BaseDataListModel<T> onFail(String message) {
        return onFail(message, -1);
    }

    /**
     * Stores the code as given, so onFail(msg, 0) would report success.
     */
    public static <T> BaseDataListModel<T> onFail(String message, int code) {
        BaseDataListModel<T> model = new BaseDataListModel<>();
        model.code = code;
        model.message = message;
        return model;
    }
}
