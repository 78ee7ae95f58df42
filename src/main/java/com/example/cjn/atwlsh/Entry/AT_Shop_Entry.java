/*
 * One DataBean serves two endpoints. Whichever fields a response lacks stay null, or 0 for isLast,
 * after parsing.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * index/localShopInfo: one page of shops (shopList, isLast 1 on the last page);
 * shop/getShopInfo: one shop (shopInfo).
 */
public class AT_Shop_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ShopBean> shopList;
        /**
         * isLast is an int, so a missing key reads 0, which AT_Shops_Fragment treats as more pages
         * still to come.
         */
        private int isLast;
        private ShopBean shopInfo;

        public List<ShopBean> getShopList() { return shopList; }
        public int getIsLast() { return isLast; }
        public ShopBean getShopInfo() { return shopInfo; }

        public static class ShopBean {
            private String shopId;
            private String shopName;
            private String address;
            private String remarkUrl;

            public String getShopId() { return shopId; }
            public String getShopName() { return shopName; }
            public String getAddress() { return address; }
            public String getRemarkUrl() { return remarkUrl; }
        }
    }
}
