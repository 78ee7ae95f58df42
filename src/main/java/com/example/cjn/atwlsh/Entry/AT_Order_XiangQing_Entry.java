/*
 * Holds one order's detail three levels deep: data, then orderDetailsVO, then the order's fields
 * and four lists. Only the store and use-record row types implement Serializable, so those two
 * lists can be put in Intent extras while the enclosing beans cannot.
 */
package com.example.cjn.atwlsh.Entry;

import java.io.Serializable;
import java.util.List;

/**
 * order/getOrderDetails: one order's detail. status uses the order tabs' codes ("00" usable,
 * "11" used; any other is expired). The store and use-record lists are handed on in Intents.
 */
public class AT_Order_XiangQing_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private OrderDetailsVOBean orderDetailsVO;

        public OrderDetailsVOBean getOrderDetailsVO() { return orderDetailsVO; }

        public static class OrderDetailsVOBean {
            private String itemName;
            private String shopName;
            private String amount;
            private String validTime;
            /**
             * useCount is a string; no counting or arithmetic happens here.
             */
            private String useCount;
            private String status;
            /**
             * introduceList and ruleList are plain string entries with no further structure, and
             * are null when their keys are missing.
             */
            private List<String> introduceList;
            private List<String> ruleList;
            private List<StoreVOListBean> storeVOList;
            private List<OrderSellRecordVOListBean> orderSellRecordVOList;

            public String getItemName() { return itemName; }
            public String getShopName() { return shopName; }
            public String getAmount() { return amount; }
            public String getValidTime() { return validTime; }
            public String getUseCount() { return useCount; }
            public String getStatus() { return status; }
            public List<String> getIntroduceList() { return introduceList; }
            public List<String> getRuleList() { return ruleList; }
            public List<StoreVOListBean> getStoreVOList() { return storeVOList; }
            public List<OrderSellRecordVOListBean> getOrderSellRecordVOList() { return orderSellRecordVOList; }

            /**
             * No serialVersionUID is declared, so Java computes one from the class structure, and
             * adding or renaming fields changes it.
             */
            public static class StoreVOListBean implements Serializable {
                private String storeId;
                private String storeName;
                private String address;
                private String phone;
                private String remarkUrl;

                public String getStoreId() { return storeId; }
                public String getStoreName() { return storeName; }
                public String getAddress() { return address; }
                public String getPhone() { return phone; }
                public String getRemarkUrl() { return remarkUrl; }
            }

            /**
             * Carries only sellTime, so each use record passed through an Intent is a single
             * string.
             */
            public static class OrderSellRecordVOListBean implements Serializable {
                private String sellTime;

                public String getSellTime() { return sellTime; }
            }
        }
    }
}
