/*
 * Gson target for a newly created order, nested as data then orderVO. It gives the new orderId,
 * two amount figures and an orderImage value, all as strings.
 */
package com.example.cjn.atwlsh.Entry;

/**
 * order/create: the created order.
 */
public class AT_XiaDan_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private OrderVOBean orderVO;

        public OrderVOBean getOrderVO() { return orderVO; }

        public static class OrderVOBean {
            private String orderId;
            /**
             * totalAmount and amount are both read as text; neither is derived from the other
             * here.
             */
            private String totalAmount;
            private String amount;
            private String orderImage;

            public String getOrderId() { return orderId; }
            public String getTotalAmount() { return totalAmount; }
            public String getAmount() { return amount; }
            public String getOrderImage() { return orderImage; }
        }
    }
}
