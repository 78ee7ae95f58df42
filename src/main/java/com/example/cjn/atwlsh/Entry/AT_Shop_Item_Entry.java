/*
 * Gson target for one shop's items. Each row carries an itemSpecId, a name and a price, all
 * strings, so any arithmetic on price needs explicit parsing.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.List;

/**
 * items/getIteamsInfo: the items a shop sells.
 */
public class AT_Shop_Item_Entry {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * itemsList is null, not empty, when the key is missing.
         */
        private List<ItemsListBean> itemsList;

        public List<ItemsListBean> getItemsList() { return itemsList; }

        public static class ItemsListBean {
            private String itemSpecId;
            private String itemName;
            private String price;

            public String getItemSpecId() { return itemSpecId; }
            public String getItemName() { return itemName; }
            public String getPrice() { return price; }
        }
    }
}
