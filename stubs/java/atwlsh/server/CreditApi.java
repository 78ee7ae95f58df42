// Part of the stand-in for the app's backend server (see AtwlshServer): the credit application
// (data forms, ID card and real name, face, channel match, agreements, card binding, contract).
// Each step's answer names the next one ({next, channelNo, download}, the codes of the app's
// AT_Next_ChannelNo), worked out from the user's progress (the fields User keeps for it).
package atwlsh.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CreditApi {

    /** A supported bank: limits in 万元 ("" = none), card colours "startHex,endHex", card number prefixes. */
    public static class Bank {
        public final String bankName, singleLimit, daysLimit, color, url;
        public final List<String> bins;

        Bank(String bankName, String singleLimit, String daysLimit, String color, String... bins) {
            this.bankName = bankName;
            this.singleLimit = singleLimit;
            this.daysLimit = daysLimit;
            this.color = color;
            this.bins = Arrays.asList(bins);
            this.url = logo(color);
        }
    }

    /** A funding channel for the ages minAge..maxAge; one with a download url lends only through its own app. */
    public static class Channel {
        public final String channelNo, download;
        public final int minAge, maxAge;

        public Channel(String channelNo, String download, int minAge, int maxAge) {
            this.channelNo = channelNo;
            this.download = download;
            this.minAge = minAge;
            this.maxAge = maxAge;
        }
    }

    /** The area's state (state.part(CreditApi.Credit.class)); tests may change the settings. */
    public static class Credit {
        /** The option lists of public/dictionaryList, by the names the app reads. */
        public final Map<String, List<Map<String, String>>> dictionary = new LinkedHashMap<>();
        public final List<Bank> banks = new ArrayList<>(Arrays.asList(
                new Bank("中国工商银行", "5", "20", "E3443C,C0282E", "622202", "622208"),
                new Bank("中国农业银行", "5", "20", "2FA886,16866A", "622848", "622845"),
                new Bank("中国银行", "5", "10", "D9434B,B0252D", "621661", "621663"),
                new Bank("中国建设银行", "5", "10", "3F73D9,2450B0", "621700", "436742"),
                new Bank("招商银行", "5", "", "E25757,BE3030", "622588", "621485"),
                new Bank("交通银行", "", "", "3462C9,1E3F94", "622262", "622260")));
        /** Tried in order; the first that takes the user's age wins. */
        public final List<Channel> channels = new ArrayList<>(Arrays.asList(
                new Channel("acetech", "", 18, 55),
                new Channel("partner", "https://partner.example/download", 56, 60)));
        /** The matching countdown (seconds) that certifyThrid/realNameThrid hands out. */
        public String waitTime = "15";
        /** How long a user whom no channel took stays refused. */
        public long refuseMillis = 24 * 60 * 60 * 1000L;
        /** The credit a signed contract grants. */
        public BigDecimal creditAmount = new BigDecimal("5000");
        /** OCR: failed tries allowed a day, and the smallest card image taken (px). */
        public int ocrTries = 5, minWidth = 200, minHeight = 120;
        /** phone + "/" + date → failed OCR tries that day. */
        public final Map<String, Integer> ocrFailures = new HashMap<>();
        /** phone + "/" + side of every card side recognised. */
        public final Set<String> ocrSides = new HashSet<>();
        /** phone of every user whose ID number said under 18: OCR refuses them with 9008. */
        public final Set<String> minors = new HashSet<>();
        /** user phone → "bankCard,phone" of the binding whose code ("bind" codes in State.codes, keyed by that phone) is out. */
        public final Map<String, String> pendingBind = new HashMap<>();
        /** Where the contract pages live, and the contracts (title, page) of each protocolCode. */
        public String contractBase = "https://contracts.example/contract/agreement/";
        public final Map<String, String[][]> protocols = new HashMap<>();

        public Credit() {
            list("marriageList", "10", "未婚", "20", "已婚", "30", "丧偶", "40", "离婚");
            list("educationLevelList", "10", "研究生", "20", "大学本科", "30", "大学专科", "40", "中专", "60", "高中", "70", "初中及以下");
            list("degreeList", "2", "博士", "3", "硕士", "4", "学士", "0", "无");
            list("liveStateList", "1", "自有住房", "2", "按揭购房", "3", "与亲属同住", "4", "集体宿舍", "5", "租房", "7", "其他");
            list("linkInfoFList", "1", "父母", "2", "配偶", "3", "子女", "4", "兄弟姐妹");
            list("linkInfoTList", "5", "朋友", "6", "同事", "7", "同学", "8", "其他");
            list("industryList", "A", "农林牧渔业", "C", "制造业", "E", "建筑业", "F", "批发和零售业", "G", "交通运输业",
                    "H", "住宿和餐饮业", "I", "信息技术服务业", "J", "金融业", "K", "房地产业", "P", "教育", "Q", "卫生和社会工作",
                    "S", "公共管理和社会组织", "Z", "其他");
            list("companyDutyList", "1", "高级管理人员", "2", "中级管理人员", "3", "一般员工", "4", "其他");
            String[][] card = {{"《银行卡绑定授权书》", "bankcard_auth.html"}, {"《委托扣款授权书》", "withhold.html"}};
            protocols.put("bankcard", card);
            protocols.put("BIND", card);
            protocols.put("LOAN", new String[][]{{"《借款协议》", "loan.html"}, {"《委托扣款授权书》", "withhold.html"}});
        }

        private void list(String name, String... codeValues) {
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < codeValues.length; i += 2) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("code", codeValues[i]);
                item.put("value", codeValues[i + 1]);
                list.add(item);
            }
            dictionary.put(name, list);
        }

        Bank bank(String cardNo) {
            for (Bank bank : banks) {
                for (String bin : bank.bins) {
                    if (cardNo.startsWith(bin)) {
                        return bank;
                    }
                }
            }
            return null;
        }
    }

    /**
     * The fields of customer/contact: param, dictionary list ("" none), message when missing, message
     * when malformed, its form. The full form (AT_JDD_Message_Activity) sends all and qq/wechatOpenId;
     * the short one (AT_Message_Activity) those in SHORT.
     */
    static final String[][] FIELDS = {
            {"maritalStatus", "marriageList", "请选择婚姻状况"},
            {"educationLevel", "educationLevelList", "请选择最高学历"},
            {"degree", "degreeList", "请选择最高学位"},
            {"liveState", "liveStateList", "请选择居住情况"},
            {"homeProcode", "", "请选择所在地区", "所在地区有误", "\\d{6}"},
            {"homeCitycode", "", "请选择所在地区", "所在地区有误", "\\d{6}"},
            {"homeArea", "", "请选择所在地区", "所在地区有误", "\\d{6}"},
            {"homeAddress", "", "请输入详细地址", "家庭详细地址需大于4个字", ".{5,}"},
            {"contactName", "", "请输入家庭联系人姓名", "家庭联系人姓名需不少于2个字", ".{2,}"},
            {"contactRelation", "linkInfoFList", "请选择联系人关系"},
            {"contactPhone", "", "请输入家庭联系人手机号", "家庭联系人手机号输入有误，请重新输入", "1[3-9]\\d{9}"},
            {"contactNameTwo", "", "请输入好友联系人姓名", "好友联系人姓名需不少于2个字", ".{2,}"},
            {"contactRelationTwo", "linkInfoTList", "请选择好友联系人关系"},
            {"contactPhoneTwo", "", "请输入好友联系人手机号", "好友联系人手机号输入有误，请重新输入", "1[3-9]\\d{9}"},
            {"jobCode", "industryList", "请选择您的行业"},
            {"workName", "", "请输入单位名称", "单位名称有误", ".{2,}"},
            {"workTel", "", "请输入单位电话", "单位电话输入有误，请重新输入", "[\\d-]{6,}"},
            {"entryTime", "", "请选择入职时间", "入职时间有误", "\\d{4}-\\d{2}-\\d{2}"},
            {"companyDuty", "companyDutyList", "请选择您的职务"},
            {"workProcode", "", "请选择单位所在地区", "单位所在地区有误", "\\d{6}"},
            {"workCitycode", "", "请选择单位所在地区", "单位所在地区有误", "\\d{6}"},
            {"workArea", "", "请选择单位所在地区", "单位所在地区有误", "\\d{6}"},
            {"workAddress", "", "请输入单位详细地址", "单位详细地址需大于4个字", ".{5,}"}};
    static final List<String> SHORT = Arrays.asList("jobCode", "workName", "workProcode", "workCitycode", "workArea",
            "workAddress", "homeProcode", "homeCitycode", "homeArea", "homeAddress", "contactName", "contactRelation", "contactPhone");

    static void register(AtwlshServer s) {
        s.on("public/dictionaryList", r -> r.state.part(Credit.class).dictionary);
        s.on("customer/contact", CreditApi::contact);
        s.on("certifyThrid/ocrCardThrid", CreditApi::ocrCard);
        s.on("certifyThrid/realNameThrid", CreditApi::realName);
        s.on("certify/face", CreditApi::face);
        s.on("certifysecond/mateMoneyChannel", CreditApi::mateMoneyChannel);
        s.on("public/protocol", CreditApi::protocol);
        s.on("certify/bindApply", CreditApi::bindApply);
        s.on("certify/bindConfirm", CreditApi::bindConfirm);
        s.on("customer/supportBankCardList", CreditApi::supportBankCardList);
        s.on("customer/contract", CreditApi::contract);
    }

    /** The step after the user's progress (an AT_Next_ChannelNo code, or "done"). */
    static String next(User u) {
        if (!u.contactCertify.equals("11")) {
            return u.contact.isEmpty() ? "data" : "contact";
        }
        if (!u.realCertify.equals("11")) {
            return "idcard";
        }
        if (!u.faceCertify.equals("11")) {
            return "face";
        }
        if (u.channelNo.isEmpty()) {
            return "match";
        }
        if (!u.download.isEmpty()) {
            return "download";
        }
        if (!u.bankcardCertify.equals("11")) {
            return "agreement";
        }
        return u.creditStatus.isEmpty() ? "contract" : "done";
    }

    /** Answers the user's next step. */
    static Map<String, Object> progress(User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("next", next(u));
        data.put("channelNo", u.channelNo);
        data.put("download", u.download);
        return data;
    }

    static void need(boolean done, String code, String msg) {
        if (!done) {
            throw new ApiError(code, msg);
        }
    }

    static ApiError invalid(String msg) {
        return new ApiError("4014", msg);
    }

    /** The full data form or, without maritalStatus, the short one; every field checked, then kept on the user. */
    static Object contact(Request r) {
        User user = LoginApi.login(r);
        Credit c = r.state.part(Credit.class);
        boolean full = r.params.containsKey("maritalStatus");
        Map<String, String> form = new LinkedHashMap<>();
        for (String[] f : FIELDS) {
            if (!full && !SHORT.contains(f[0])) {
                continue;
            }
            String value = r.param(f[0]).trim();
            need(!value.isEmpty(), "4014", f[2]);
            if (f[1].isEmpty() ? !value.matches(f[4]) : !codes(c.dictionary.get(f[1])).contains(value)) {
                throw invalid(f.length > 3 ? f[3] : f[2]);
            }
            form.put(f[0], value);
        }
        region(form, "home", "所在地区有误");
        region(form, "work", "单位所在地区有误");
        if (full) {
            try {
                need(!LocalDate.parse(form.get("entryTime")).isAfter(LocalDate.now()), "4014", "入职时间有误");
            } catch (DateTimeParseException e) {
                throw invalid("入职时间有误");
            }
            form.put("qq", r.param("qq").trim());
            form.put("wechatOpenId", r.param("wechatOpenId").trim());
        }
        user.contact.putAll(form);
        user.contactCertify = "11";
        return progress(user);
    }

    static List<String> codes(List<Map<String, String>> list) {
        List<String> codes = new ArrayList<>();
        for (Map<String, String> item : list) {
            codes.add(item.get("code"));
        }
        return codes;
    }

    /** A picked region's codes nest: the city in the province, the area in the city. */
    static void region(Map<String, String> form, String prefix, String msg) {
        String pro = form.get(prefix + "Procode"), city = form.get(prefix + "Citycode"), area = form.get(prefix + "Area");
        need(city.startsWith(pro.substring(0, 2)) && area.startsWith(city.substring(0, 4)), "4014", msg);
    }

    /**
     * No OCR can be had: a card image is taken when it decodes, is landscape and at least
     * minWidth x minHeight; the fields it answers are only those the server knows (the user's confirmed
     * name and ID), the rest is for the user to type. A refused user gets 4103, a bad image 4102
     * (counted), the try after ocrTries failures that day 9009, a user found under 18 9008.
     */
    static Object ocrCard(Request r) {
        User user = LoginApi.login(r);
        Credit c = r.state.part(Credit.class);
        String side = r.param("side");
        if (!side.equals("id_card") && !side.equals("id_card_backside")) {
            throw invalid("证件面有误");
        }
        need(user.refusedUntil <= System.currentTimeMillis(), "4103", "您的授信申请未通过，请保持良好的信用记录，稍后再试");
        String day = user.phone + "/" + LocalDate.now();
        need(!c.minors.contains(user.phone), "9008", "您还未满18岁，平台仅向18岁以上用户提供服务");
        need(c.ocrFailures.getOrDefault(day, 0) < c.ocrTries, "9009", "今日验证失败超过" + c.ocrTries + "次，请明日重新尝试");
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(r.param("image"))));
        } catch (IllegalArgumentException | IOException e) {
            // not an image: recognition fails below
        }
        if (image == null || image.getWidth() < c.minWidth || image.getHeight() < c.minHeight || image.getHeight() > image.getWidth()) {
            int failed = c.ocrFailures.merge(day, 1, Integer::sum);
            throw new ApiError("4102", "识别失败，请确保拍摄身份证边框完整、字体清晰，今日还有" + (c.ocrTries - failed) + "次机会");
        }
        c.ocrSides.add(user.phone + "/" + side);
        Map<String, Object> data = new LinkedHashMap<>();
        if (side.equals("id_card")) {
            data.put("custName", user.custName);
            data.put("idCard", user.idCard);
            data.put("address", "");
        } else {
            data.put("issued", "");
            data.put("validDate", "");
        }
        return data;
    }

    /** Checks the identity (both card sides recognised, name, ID form and age, validity) and keeps it. */
    static Object realName(Request r) {
        User user = LoginApi.login(r);
        Credit c = r.state.part(Credit.class);
        need(user.contactCertify.equals("11"), "4013", "请先完善个人信息");
        need(c.ocrSides.contains(user.phone + "/id_card") && c.ocrSides.contains(user.phone + "/id_card_backside"), "4013", "请先拍摄身份证正反面");
        String name = r.param("custName").trim(), idCard = r.param("idCard").trim().toUpperCase();
        need(name.matches("[\\u4e00-\\u9fa5·]{2,20}"), "4014", "请输入正确的姓名");
        need(!r.param("address").trim().isEmpty(), "4014", "请输入住址");
        need(!r.param("issued").trim().isEmpty(), "4014", "请输入签发机关");
        LocalDate birth = birth(idCard);
        need(birth != null, "4014", "身份证号码有误，请重新输入");
        if (Period.between(birth, LocalDate.now()).getYears() < 18) {
            c.minors.add(user.phone);
            throw new ApiError("9008", "您还未满18岁，平台仅向18岁以上用户提供服务");
        }
        String end = r.param("validDateEnd");
        try {
            need(end.isEmpty() || end.equals("长期") || !LocalDate.parse(end).isBefore(LocalDate.now()), "4014", "身份证已过期");
        } catch (DateTimeParseException e) {
            throw invalid("身份证有效期有误");
        }
        user.custName = name;
        user.idCard = idCard;
        user.realCertify = "11";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("idCard", idCard);
        data.put("custName", name);
        data.put("waitTime", c.waitTime);
        data.putAll(progress(user));
        return data;
    }

    /** The birth date of an 18-character ID number whose check character fits (ISO 7064 MOD 11-2), else null. */
    static LocalDate birth(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return null;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
            return birth.isAfter(LocalDate.now()) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The liveness stand-in's data: the colours it lit, RRGGBB comma-separated, at least three. */
    static Object face(Request r) {
        User user = LoginApi.login(r);
        need(user.realCertify.equals("11"), "4013", "请先完成实名认证");
        need(r.param("meglive_data").matches("[0-9A-F]{6}(,[0-9A-F]{6}){2,}"), "4102", "人脸识别失败，请重新识别");
        user.faceCertify = "11";
        return progress(user);
    }

    /**
     * Runs the match: the first call starts the countdown (waitTime), answered 9999 (ask again, held up
     * to a second) until it ends; then the first channel for the user's age: in-app, its next step;
     * one with its own app, 4010 with the download; none, "none" and the user refused for
     * refuseMillis (9008 meanwhile, and the short contact form after it). No channel at all: 4008.
     */
    static Object mateMoneyChannel(Request r) {
        User user = LoginApi.login(r);
        Credit c = r.state.part(Credit.class);
        long now = System.currentTimeMillis();
        need(user.refusedUntil <= now, "9008", "您暂不符合申请条件，请稍后再试");
        if (!user.channelNo.isEmpty()) {
            return progress(user);
        }
        need(user.faceCertify.equals("11") && user.contactCertify.equals("11"), "4102", "请先完成认证");
        need(!c.channels.isEmpty(), "4008", "暂未为您匹配到合适的资金渠道");
        if (user.matchUntil == 0) {
            user.matchUntil = now + Long.parseLong(c.waitTime) * 1000;
        }
        if (user.matchUntil > now) {
            try {
                r.state.wait(Math.min(user.matchUntil - now, 1000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            need(user.matchUntil <= System.currentTimeMillis(), "9999", "正在为您匹配资金渠道，请稍候");
        }
        user.matchUntil = 0;
        int age = Period.between(birth(user.idCard), LocalDate.now()).getYears();
        for (Channel channel : c.channels) {
            if (age >= channel.minAge && age <= channel.maxAge) {
                user.channelNo = channel.channelNo;
                user.download = channel.download;
                Map<String, Object> data = progress(user);
                if (!channel.download.isEmpty()) {
                    throw new ApiError("4010", "请下载" + channel.channelNo + "完成借款", data);
                }
                return data;
            }
        }
        user.refusedUntil = now + c.refuseMillis;
        user.contactCertify = "00";
        Map<String, Object> data = progress(user);
        data.put("next", "none");
        return data;
    }

    /** The contracts of a protocolCode, filled in with the user's name and ID and today's date. */
    static Object protocol(Request r) {
        Credit c = r.state.part(Credit.class);
        String[][] contracts = c.protocols.get(r.param("protocolCode"));
        if (contracts == null) {
            throw invalid("协议类型有误");
        }
        User user = r.user();
        String query = "?customer_name=" + encode(user == null ? "" : user.custName) + "&customer_idcard_type=" + encode("身份证")
                + "&customer_idcard_no=" + (user == null ? "" : user.idCard) + "&sign_date=" + LocalDate.now();
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] contract : contracts) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("title", contract[0]);
            m.put("url", c.contractBase + contract[1] + query);
            list.add(m);
        }
        return Collections.singletonMap("contractList", list);
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A supported bank's card (16-19 digits, Luhn) not yet bound, and a mobile number: a "bind" code goes to that phone. */
    static Object bindApply(Request r) {
        User user = LoginApi.login(r);
        Credit c = r.state.part(Credit.class);
        need(user.realCertify.equals("11"), "4013", "请先完成实名认证");
        String cardNo = card(r, c);
        for (Map<String, String> bound : user.bankCards) {
            need(!bound.get("bankcardNo").equals(cardNo), "4015", "该银行卡已绑定");
        }
        String phone = LoginApi.phone(r);
        c.pendingBind.put(user.phone, cardNo + "," + phone);
        r.state.issueCode(phone, "bind");
        return null;
    }

    static String card(Request r, Credit c) {
        String cardNo = r.param("bankCard").replace(" ", "");
        need(cardNo.matches("\\d{16,19}") && luhn(cardNo), "4015", "银行卡号有误，请重新输入");
        need(c.bank(cardNo) != null, "4015", "暂不支持该银行卡，请查看支持的银行");
        return cardNo;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }

    /** The code of the card and phone of the last bindApply: binds the card and answers the next step. */
    static Object bindConfirm(Request r) {
        User user = LoginApi.login(r);
        Credit c = r.state.part(Credit.class);
        String cardNo = card(r, c), phone = r.param("phone").trim();
        need((cardNo + "," + phone).equals(c.pendingBind.get(user.phone)), "9999", "请先获取验证码");
        r.state.checkCode(phone, "bind", r.param("messageCode").trim());
        c.pendingBind.remove(user.phone);
        Bank bank = c.bank(cardNo);
        Map<String, String> card = new LinkedHashMap<>();
        card.put("bankcardNo", cardNo);
        card.put("bankName", bank.bankName);
        card.put("url", bank.url);
        card.put("color", bank.color);
        card.put("phone", phone);
        user.bankCards.add(card);
        user.bankcardCertify = "11";
        return progress(user);
    }

    static Object supportBankCardList(Request r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Bank bank : r.state.part(Credit.class).banks) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("bankName", bank.bankName);
            m.put("singleLimit", bank.singleLimit);
            m.put("daysLimit", bank.daysLimit);
            m.put("url", bank.url);
            list.add(m);
        }
        return Collections.singletonMap("bankCardList", list);
    }

    /** Signs the authorization contract: with every step done, grants the credit (once). */
    static Object contract(Request r) {
        User user = LoginApi.login(r);
        need(!user.creditStatus.isEmpty() || next(user).equals("contract"), "4013", "请先完成授信认证");
        if (user.creditStatus.isEmpty()) {
            BigDecimal amount = r.state.part(Credit.class).creditAmount;
            user.creditStatus = "common";
            user.creditAmount = amount;
            user.usableAmount = amount;
            user.message("授信成功", "恭喜您获得" + AtwlshServer.money(amount) + "元授信额度，可随时申请借款。");
        }
        return progress(user);
    }

    /** A bank's placeholder logo: a disc in its colour, as a PNG data URL. */
    static String logo(String color) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(color.substring(0, 6), 16)));
        g.fillOval(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
