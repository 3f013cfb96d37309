/*
 * Carries a paged response's code, message and PageData of T; success means code 0, and
 * requestSuccess delegates to isSuccess. hasDataPageInit is a null check, since dataPage stays
 * null until set. onFail overwrites code and message on this instance and returns it, so any
 * dataPage already held stays in place.
 */
package com.dalsalor.yiyuan.bean.base;

/**
 * 分页接口返回：分页数据在 dataPage 中，回复里没有分页时 dataPage 为空。
 */
public class BasePageModel<T> {

    private int code;
    private String message;
    private PageData<T> dataPage;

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

    public PageData<T> getDataPage() {
        return dataPage;
    }

    public void setDataPage(PageData<T> dataPage) {
        this.dataPage = dataPage;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** The callers' name for isSuccess. */
    public boolean requestSuccess() {
        return isSuccess();
    }

    public boolean hasDataPageInit() {
        return dataPage != null;
    }

    /** 把本对象标为失败（code -1）并返回它。 */
    public BasePageModel<T> onFail(String message) {
        this.code = -1;
        this.message = message;
        return this;
    }
}
