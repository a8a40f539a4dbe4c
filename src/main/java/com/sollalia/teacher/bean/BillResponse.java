/*
 * Holds a sales statistics response: a paged list of per-item sale rows plus three overall totals,
 * written and read through plain getters and setters. Field names match the keys of the sample
 * payloads in the comments. ListBean is the row type carried in the PageResult. No method here
 * computes anything: totals are stored as received and are never derived from the rows.
 */
package com.sollalia.teacher.bean;

public class BillResponse {

    /**
     * statisticsOrderItems : {"records":[{"id":49,"nameEn":"sx20191118","logo":"","name":"是相机的相机的","courseCount":0,"sellCount":1,"sellMoneyRMB":480,"sellMoneyUSD":361342848},{"id":29,"nameEn":"sx20191113","logo":"","name":"测试清华数学","courseCount":13,"sellCount":2,"sellMoneyRMB":1280,"sellMoneyUSD":16019433}],"total":2,"size":10,"current":1,"orders":[],"pages":1}
     * totalSellCountTotal : 4
     * totalSellMoneyRMB : 2240
     * totalSellMoneyUSD : 361310847
     */

    private PageResult<ListBean> statisticsOrderItems;
    /**
     * The totals and money values are int, so they hold whole numbers only, up to 2147483647; the
     * sample totalSellMoneyUSD of 361310847 fits within that range.
     */
    private int totalSellCountTotal;
    private int totalSellMoneyRMB;
    private int totalSellMoneyUSD;

    /**
     * Returns the stored reference itself and is null until a setter or a deserializer assigns it.
     */
    public PageResult<ListBean> getStatisticsOrderItems() {
        return statisticsOrderItems;
    }

    public void setStatisticsOrderItems(PageResult<ListBean> statisticsOrderItems) {
        this.statisticsOrderItems = statisticsOrderItems;
    }

    public int getTotalSellCountTotal() {
        return totalSellCountTotal;
    }

    public void setTotalSellCountTotal(int totalSellCountTotal) {
        this.totalSellCountTotal = totalSellCountTotal;
    }

    public int getTotalSellMoneyRMB() {
        return totalSellMoneyRMB;
    }

    public void setTotalSellMoneyRMB(int totalSellMoneyRMB) {
        this.totalSellMoneyRMB = totalSellMoneyRMB;
    }

    public int getTotalSellMoneyUSD() {
        return totalSellMoneyUSD;
    }

    public void setTotalSellMoneyUSD(int totalSellMoneyUSD) {
        this.totalSellMoneyUSD = totalSellMoneyUSD;
    }

    /**
     * Static, so rows can be created without an enclosing BillResponse instance.
     */
    public static class ListBean {
        /**
         * id : 49
         * nameEn : sx20191118
         * logo :
         * name : 是相机的相机的
         * courseCount : 0
         * sellCount : 1
         * sellMoneyRMB : 480
         * sellMoneyUSD : 361342848
         */

        private int id;
        /**
         * String fields stay null when their key is absent from the data, so callers must handle
         * null before using them.
         */
        private String nameEn;
        private String logo;
        private String name;
        private int courseCount;
        private int sellCount;
        private int sellMoneyRMB;
        private int sellMoneyUSD;
        /**
         * priceCH and priceEN do not appear in the sample row. When a payload omits them, they
         * keep the int default of 0, so 0 cannot be told apart from a missing value.
         */
        private int priceCH;
        private int priceEN;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public int getSellCount() {
            return sellCount;
        }

        public void setSellCount(int sellCount) {
            this.sellCount = sellCount;
        }

        public int getSellMoneyRMB() {
            return sellMoneyRMB;
        }

        public void setSellMoneyRMB(int sellMoneyRMB) {
            this.sellMoneyRMB = sellMoneyRMB;
        }

        public int getSellMoneyUSD() {
            return sellMoneyUSD;
        }

        public void setSellMoneyUSD(int sellMoneyUSD) {
            this.sellMoneyUSD = sellMoneyUSD;
        }

        public int getPriceCH() {
            return priceCH;
        }

        public void setPriceCH(int priceCH) {
            this.priceCH = priceCH;
        }

        public int getPriceEN() {
            return priceEN;
        }

        public void setPriceEN(int priceEN) {
            this.priceEN = priceEN;
        }
    }
}
