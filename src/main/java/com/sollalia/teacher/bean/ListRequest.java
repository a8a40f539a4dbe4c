/*
 * A paging query whose page number, page size and status are all strings, so callers pass text
 * such as "1" rather than numbers; unset fields stay null.
 */
package com.sollalia.teacher.bean;

public class ListRequest {

    private String pageNum;
    private String pageSize;
    private String status;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
