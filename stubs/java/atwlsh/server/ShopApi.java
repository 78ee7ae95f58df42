// Part of the stand-in for the app's backend server (see AtwlshServer): the shops, their items and
// the orders (shop tab, order confirmation, WeChat pay parameters, order list and detail).
package atwlsh.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves the shop and order endpoints from in-memory data, held in the Shops part of State and
 * seeded by its constructor. create records an unpaid order priced at the spec's price minus its
 * discount, with an id of the current second plus a four-digit counter. gotoPay signs WeChat pay
 * parameters for that order. Only the public paid and use methods change the order afterwards:
 * paid sets it paid and takes one from the spec's stock, and use adds a redemption time. status()
 * reads these changes on each call. Failed lookups and checks throw ApiError.
 */
public class ShopApi {

    /** A shop; stores are the ids of the shops (itself first) where its vouchers can be used. */
    public static class Shop {
        public String shopId, shopName, address, phone, remarkUrl = "";
        public List<String> stores;

        Shop(String shopId, String shopName, String address, String phone, String... stores) {
            this.shopId = shopId;
            this.shopName = shopName;
            this.address = address;
            this.phone = phone;
            this.stores = Arrays.asList(stores);
        }
    }

    /** One spec of an item: its own price, shop discount and stock. */
    public static class Spec {
        public String itemSpecId, name;
        public BigDecimal price, discount;
        public int stock;

        Spec(String itemSpecId, String name, String price, String discount, int stock) {
            this.itemSpecId = itemSpecId;
            this.name = name;
            this.price = new BigDecimal(price);
            this.discount = new BigDecimal(discount);
            this.stock = stock;
        }
    }

    /** A voucher item: valid validDays from the order, good for useTimes uses; withdrawn ones can't be ordered. */
    public static class Item {
        public String shopId, itemName, orderImage = "";
        public boolean withdrawn;
        public int validDays, useTimes;
        public List<String> introduce, rules;
        public List<Spec> specs;

        Item(String shopId, String itemName, int validDays, int useTimes, List<String> introduce, Spec... specs) {
            this.shopId = shopId;
            this.itemName = itemName;
            this.validDays = validDays;
            this.useTimes = useTimes;
            this.introduce = introduce;
            this.rules = Arrays.asList("有效期内可在适用门店使用", "每次使用需向门店出示订单", "未使用的订单过期后作废");
            this.specs = Arrays.asList(specs);
        }

        String name(Spec spec) {
            return itemName + "（" + spec.name + "）";
        }
    }

    /** An order of one spec; unpaid until WeChat's notice (paid), then used by the stores (use). */
    public static class Order {
        public String orderId, phone, prepayId = "";
        public Item item;
        public Spec spec;
        public BigDecimal amount, totalAmount;
        public long created = System.currentTimeMillis();
        public boolean paid;
        /** When each use happened, "yyyy-MM-dd HH:mm:ss". */
        public final List<String> records = new ArrayList<>();

        long validUntil() {
            return created + TimeUnit.DAYS.toMillis(item.validDays);
        }

        /** "01" unpaid, "00" usable, "11" used up, "22" expired. */
        public String status() {
            if (!paid) {
                return "01";
            }
            if (records.size() >= item.useTimes) {
                return "11";
            }
            return System.currentTimeMillis() > validUntil() ? "22" : "00";
        }
    }

    /** The area's state (state.part(ShopApi.Shops.class)): shops, items and orders, with WeChat's merchant data. */
    public static class Shops {
        public final List<Shop> shops = new ArrayList<>();
        public final List<Item> items = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public String appId = "YOUR_WX_APP_ID", partnerId = "1900000109", payKey = "atwlsh0stand0in0pay0key000000000";
        int seq;

        public Shops() {
            shops.add(new Shop("1", "悦享洗车（总店）", "幸福路88号", "057188880001", "1", "2"));
            shops.add(new Shop("2", "悦享洗车（东城店）", "东城大道12号", "057188880002", "2", "1"));
            shops.add(new Shop("3", "好味面馆", "人民路6号", "057188880003", "3"));
            items.add(new Item("1", "精致洗车", 90, 1, Arrays.asList("外观清洗", "轮毂清洁", "内饰吸尘"),
                    new Spec("100101", "标准洗", "39.00", "0", 50), new Spec("100102", "精洗", "68.00", "10.00", 20)));
            items.add(new Item("1", "洗车月卡", 30, 4, Collections.singletonList("30天内四次标准洗"),
                    new Spec("100201", "四次卡", "120.00", "0", 0)));
            items.add(new Item("2", "普通洗车", 90, 1, Collections.singletonList("外观清洗"),
                    new Spec("100501", "单次", "35.00", "0", 30)));
            Item wax = new Item("2", "打蜡护理", 90, 1, Collections.singletonList("全车打蜡"),
                    new Spec("100301", "单次", "158.00", "0", 10));
            wax.withdrawn = true;
            items.add(wax);
            items.add(new Item("3", "招牌牛肉面", 30, 1, Arrays.asList("现熬牛骨汤", "手工拉面"),
                    new Spec("100401", "单人份", "22.00", "2.00", 100), new Spec("100402", "双人份", "40.00", "5.00", 100)));
        }

        public Shop shop(String shopId) {
            for (Shop shop : shops) {
                if (shop.shopId.equals(shopId)) {
                    return shop;
                }
            }
            throw new ApiError("8006", "商家不存在");
        }

        public Item item(String itemSpecId) {
            for (Item item : items) {
                for (Spec spec : item.specs) {
                    if (spec.itemSpecId.equals(itemSpecId)) {
                        return item;
                    }
                }
            }
            throw new ApiError("8006", "商品不存在");
        }

        public Spec spec(String itemSpecId) {
            for (Item item : items) {
                for (Spec spec : item.specs) {
                    if (spec.itemSpecId.equals(itemSpecId)) {
                        return spec;
                    }
                }
            }
            throw new ApiError("8006", "商品不存在");
        }

        public Order order(String orderId) {
            for (Order order : orders) {
                if (order.orderId.equals(orderId)) {
                    return order;
                }
            }
            throw new ApiError("8001", "订单不存在");
        }
    }

    static final int PAGE = 10;

    static void register(AtwlshServer s) {
        s.on("index/localShopInfo", ShopApi::localShopInfo);
        s.on("shop/getShopInfo", ShopApi::getShopInfo);
        s.on("items/getIteamsInfo", ShopApi::getIteamsInfo);
        s.on("order/create", ShopApi::create);
        s.on("order/gotoPay", ShopApi::gotoPay);
        s.on("order/getOrderInfo", ShopApi::getOrderInfo);
        s.on("order/getOrderDetails", ShopApi::getOrderDetails);
    }

    /** One page (from 1; page 1 when none is sent) of the shops; isLast 1 on the last. */
    static Object localShopInfo(Request r) {
        List<Object> list = new ArrayList<>();
        for (Shop shop : r.state.part(Shops.class).shops) {
            list.add(shopInfo(shop));
        }
        return AtwlshServer.page("shopList", list, r.param("page"), PAGE);
    }

    static Object getShopInfo(Request r) {
        return Collections.singletonMap("shopInfo", shopInfo(r.state.part(Shops.class).shop(r.param("shopId"))));
    }

    static Map<String, Object> shopInfo(Shop shop) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopId", shop.shopId);
        m.put("shopName", shop.shopName);
        m.put("address", shop.address);
        m.put("remarkUrl", shop.remarkUrl);
        return m;
    }

    /** The specs on sale in the shop (sold-out ones too: order/create refuses those). */
    static Object getIteamsInfo(Request r) {
        Shops st = r.state.part(Shops.class);
        String shopId = st.shop(r.param("shopId")).shopId;
        List<Object> list = new ArrayList<>();
        for (Item item : st.items) {
            if (item.shopId.equals(shopId) && !item.withdrawn) {
                for (Spec spec : item.specs) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("itemSpecId", spec.itemSpecId);
                    m.put("itemName", item.name(spec));
                    m.put("price", AtwlshServer.money(spec.price));
                    list.add(m);
                }
            }
        }
        return Collections.singletonMap("itemsList", list);
    }

    /** "8002" when the item is withdrawn, "8003" when its spec is out of stock. */
    static void onSale(Item item, Spec spec) {
        if (item.withdrawn) {
            throw new ApiError("8002", "抱歉，此商品已下架");
        }
        if (spec.stock < 1) {
            throw new ApiError("8003", "抱歉，此商品库存不足");
        }
    }

    /** An unpaid order of the spec for the logged-in user. */
    static Object create(Request r) {
        User user = LoginApi.login(r);
        Shops st = r.state.part(Shops.class);
        Item item = st.item(r.param("itemSpecId"));
        Spec spec = st.spec(r.param("itemSpecId"));
        onSale(item, spec);
        Order order = new Order();
        order.orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++st.seq);
        order.phone = user.phone;
        order.item = item;
        order.spec = spec;
        order.totalAmount = spec.price;
        order.amount = spec.price.subtract(spec.discount);
        st.orders.add(order);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("orderId", order.orderId);
        vo.put("totalAmount", AtwlshServer.money(order.totalAmount));
        vo.put("amount", AtwlshServer.money(order.amount));
        vo.put("orderImage", item.orderImage);
        return Collections.singletonMap("orderVO", vo);
    }

    /** WeChat pay parameters for the user's unpaid order, signed with the merchant key; the order stays unpaid. */
    static Object gotoPay(Request r) {
        Order order = mine(r);
        if (order.paid) {
            throw new ApiError("8004", "订单已支付");
        }
        if (!r.param("payMethod").equals("1")) {
            throw new ApiError("8005", "暂不支持该支付方式");
        }
        onSale(order.item, order.spec);
        Shops st = r.state.part(Shops.class);
        String nonce = AtwlshServer.randomId();
        // Here the prepay id is made locally from the order id and the nonce. In WeChat's app-pay
        // flow it comes from WeChat's unified-order call instead, so these parameters carry an id
        // that WeChat never issued.
        order.prepayId = "wx" + order.orderId + nonce.substring(0, 10);
        // WeChat's app-pay signature: the fields in key order, then the merchant key, MD5 in upper case.
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", st.appId);
        pay.put("noncestr", nonce);
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", st.partnerId);
        pay.put("prepayid", order.prepayId);
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        pay.put("sign", md5(text + "key=" + st.payKey));
        pay.remove("package");
        return Collections.singletonMap("gotoPayMap", pay);
    }

    /** The user's orders, newest first, of the posted status ("" all). */
    static Object getOrderInfo(Request r) {
        User user = LoginApi.login(r);
        String status = r.param("status");
        List<Object> list = new ArrayList<>();
        for (Order order : r.state.part(Shops.class).orders) {
            if (order.phone.equals(user.phone) && (status.isEmpty() || order.status().equals(status))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", order.orderId);
                m.put("itemName", order.item.name(order.spec));
                m.put("shopName", r.state.part(Shops.class).shop(order.item.shopId).shopName);
                m.put("amount", AtwlshServer.money(order.amount));
                list.add(0, m);
            }
        }
        return Collections.singletonMap("orderList", list);
    }

    static Object getOrderDetails(Request r) {
        Order order = mine(r);
        Shops st = r.state.part(Shops.class);
        Shop shop = st.shop(order.item.shopId);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("itemName", order.item.name(order.spec));
        vo.put("shopName", shop.shopName);
        vo.put("amount", AtwlshServer.money(order.amount));
        vo.put("validTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(order.validUntil())));
        vo.put("useCount", String.valueOf(order.item.useTimes));
        vo.put("status", order.status());
        vo.put("introduceList", order.item.introduce);
        vo.put("ruleList", order.item.rules);
        List<Object> stores = new ArrayList<>();
        for (String id : shop.stores) {
            Shop store = st.shop(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("storeId", store.shopId);
            m.put("storeName", store.shopName);
            m.put("address", store.address);
            m.put("phone", store.phone);
            m.put("remarkUrl", store.remarkUrl);
            stores.add(m);
        }
        vo.put("storeVOList", stores);
        List<Object> records = new ArrayList<>();
        for (String time : order.records) {
            records.add(Collections.singletonMap("sellTime", time));
        }
        vo.put("orderSellRecordVOList", records);
        return Collections.singletonMap("orderDetailsVO", vo);
    }

    /** The posted order of the logged-in user; "8001" when it isn't one of theirs. */
    static Order mine(Request r) {
        User user = LoginApi.login(r);
        Order order = r.state.part(Shops.class).order(r.param("orderId"));
        if (!order.phone.equals(user.phone)) {
            throw new ApiError("8001", "订单不存在");
        }
        return order;
    }

    /** WeChat's notice that the order was paid: WeChat is not rebuilt, so only a test calls this. */
    public static void paid(State state, String orderId) {
        Order order = state.part(Shops.class).order(orderId);
        order.paid = true;
        order.spec.stock--;
        state.users.get(order.phone).message("支付成功", "您的订单" + orderId + "已支付成功，可在有效期内到店使用。");
    }

    /** A store redeems one use of the order (the stores' side is not part of the app). */
    public static void use(State state, String orderId) {
        state.part(Shops.class).order(orderId).records.add(AtwlshServer.timestamp());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
