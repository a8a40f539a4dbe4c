package com.sollalia.teacher.bean;

/**
 * Period of the order statistics: a month ("yyyy-MM"), or a day range ("yyyy-MM-dd", both ends
 * included) when month is empty.
 */
public class BillRequest {

    private String month;
    private String startDate;
    private String endDate;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
