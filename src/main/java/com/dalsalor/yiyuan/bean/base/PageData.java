/*
 * Getter/setter holder for one page of a list: page number and size, total pages and count, a
 * last-page flag, and the page's items.
 */
package com.dalsalor.yiyuan.bean.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据：页码从 1 开始，result 为本页列表。
 */
public class PageData<T> {

    private int pageNo;
    private int pageSize;
    private int totalPages;
    private int totalCount;
    /**
     * The accessors are named isLast and setLast, while Gson reads and writes the field name
     * isLast directly.
     */
    private boolean isLast;
    /**
     * Starts as an empty list; setResult may replace it, even with null.
     */
    private List<T> result = new ArrayList<>();

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
