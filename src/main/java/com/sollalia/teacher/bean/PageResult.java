package com.sollalia.teacher.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list. The order statistics send the rows as "records", the other lists as "list".
 */
public class PageResult<T> {

    @SerializedName(value = "list", alternate = "records")
    private List<T> list;
    private int total;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
