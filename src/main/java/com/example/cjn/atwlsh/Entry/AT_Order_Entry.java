/*
 * AT_Order_Fragment parses this with Gson, reads getData().getOrderList() and hands the list to
 * AT_Order_Adapter. A row's orderId is what a tap passes on to the detail screen.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * order/getOrderInfo: the user's orders of one status ("" all, "00" usable, "11" used).
 */
public class AT_Order_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() { return orderList; }

        public static class OrderListBean {
            private String orderId;
            private String itemName;
            private String shopName;
            /**
             * amount stays the text the server sent; nothing here parses it as a number.
             */
            private String amount;

            public String getOrderId() { return orderId; }
            public String getItemName() { return itemName; }
            public String getShopName() { return shopName; }
            public String getAmount() { return amount; }
        }
    }
}
