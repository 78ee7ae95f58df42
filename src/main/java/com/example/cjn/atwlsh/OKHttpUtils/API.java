/*
 * Gathers every server endpoint the app calls as string constants, each built by appending a path
 * to one of three base addresses. Shop, category, menu, search, message, feedback, version and
 * shop-side order-query paths use BaseUriShop. Cash-loan, certification, login, password,
 * card-binding, contact and repayment paths use BaseUri, while order creation and the payment page
 * use BaseUriOrder. Every operand is a constant, so each endpoint is a compile-time constant that
 * Java inlines into the classes that use it. Callers see only the finished strings, never the
 * private bases.
 */
package com.example.cjn.atwlsh.OKHttpUtils;

/**
 * Has no instance state; it only holds static constants.
 */
public class API {

    /**
     * The one public root; it ends with a slash, unlike the three private bases. Those bases
     * repeat the same host as literals instead of building on this constant, so a change of host
     * has to be made in all four strings.
     */
    public static final String Uri = "https://www.lender.example/";

    /**
     * Has no trailing slash, so every path added to it must start with "/". For example, apply is
     * this base followed by "/cashloan/apply"; without the leading slash, the segment would run
     * into cashLoanApi. Loan application, trial calculation, identity and face checks, the
     * third-party OCR and real-name variants, token refresh, login and password paths, bank cards,
     * contracts, contacts and every repayment path are built on it.
     */
    private static final String BaseUri = "https://www.lender.example/cashLoanApi";

    /**
     * Serves both the catalog paths under /index and several shop-side order paths. getOrderInfo,
     * getOrderDetails and orderConfirm use this base, while create and gotoPay use BaseUriOrder.
     * So when adding an order endpoint, choose the base by the server area it belongs to, not by
     * the "/order" prefix. Like BaseUri, it has no trailing slash.
     */
    private static final String BaseUriShop = "https://www.lender.example/shopApi";

    /**
     * Used only by create and gotoPay. Both paths begin with "/order/" and are appended directly,
     * following the same leading-slash rule as the other two bases.
     */
    private static final String BaseUriOrder = "https://www.lender.example/orderApi";


    /**
     * 获取分类
     */
    public static final String getCategory = BaseUriShop + "/index/getCategory";

    /**
     * 首页菜单
     */
    public static final String homeMenu = BaseUriShop + "/index/homeMenu";

    /**
     * 本地购  本区商家分页展示
     */
    public static final String localShopInfo = BaseUriShop + "/index/localShopInfo";


    /**
     * 本地购  异区商家分页展示
     */
    public static final String otherShopInfo = BaseUriShop + "/index/otherShopInfo";

    /**
     * 判断用户名是否存在
     */
    public static final String usernameIsExist = BaseUriShop + "/passport/usernameIsExist";


    /**
     * 获取相应消息
     */
    public static final String msgCenter = BaseUriShop + "/appconfig/msgCenter";

    /**
     * 意见反馈
     */
    public static final String opinion = BaseUriShop + "/appconfig/opinion";

    /**
     * 版本获取
     */
    public static final String version = BaseUriShop + "/appconfig/version";


    /**
     * 模糊搜索热词
     */
    public static final String search = BaseUriShop + "/index/search";


    /**
     * 开通贷款
     */
    public static final String apply = BaseUri + "/cashloan/apply";

    /**
     * 借款
     */
    public static final String check = BaseUri + "/cashloan/check";

    /**
     * 确认申请人信息
     */
    public static final String confirm = BaseUri + "/cashloan/confirm";

    /**
     * 提交订单
     */
    public static final String create = BaseUriOrder + "/order/create";

    /**
     * 支付显示页面
     */
    public static final String gotoPay = BaseUriOrder + "/order/gotoPay";

    /**
     * 产品试算
     */
    public static final String trial = BaseUri + "/cashloan/trial";

    /**
     * 获取验证码 接口
     */
    public static final String authCode = BaseUri + "/public/authCode";

    /**
     * 校验信息（验证用户是否可以获取验证码）
     */
    public static final String checkAuth = BaseUri + "/public/checkAuth";

    /**
     * 检测身份证正反面
     */
    public static final String ocrCard = BaseUri + "/certify/ocrCard";

    /**
     * 字典信息
     */
    public static final String dictionary = BaseUri + "/public/dictionary";

    /**
     * 字典信息列表
     */
    public static final String dictionaryList = BaseUri + "/public/dictionaryList";

    /**
     * 人脸识别
     */
    public static final String face = BaseUri + "/certify/face";

    /**
     * 实名认证（现金贷）
     */
    public static final String realName = BaseUri + "/certify/realName";


    /**
     * 获取token
     **/
    public static final String refresh = BaseUri + "/customer/refresh";

    /**
     * 登录信息(客户登录)
     */
    public static final String login = BaseUri + "/customer/loginByAuthCode";

    /**
     * 注册
     */
    public static final String register = BaseUri + "/customer/register";

    /**
     * 协议信息
     */
    public static final String protocol = BaseUri + "/public/protocol";


    /**
     * 重置密码
     */
    public static final String forgetPassword = BaseUri + "/customer/forgetPassword";


    /**
     * 账号名密码登录(customer/passLogin)
     */
    public static final String passLogin = BaseUri + "/customer/passLogin";

    /**
     * 设置密码，修改密码
     */
    public static final String updatePassword = BaseUri + "/customer/updatePassword";


    /**
     * 银行卡信息
     */
    public static final String bankCard = BaseUri + "/customer/bankCard";


    /**
     * C端账户绑卡申请
     */
    public static final String bindApply = BaseUri + "/certify/bindApply";

    /**
     * 确认绑卡
     */
    public static final String bindConfirm = BaseUri + "/certify/bindConfirm";


    /**
     * 登出
     */
    public static final String logout = BaseUri + "/customer/logout";


    /**
     * ocr身份证识别  (第三方)
     */
    public static final String ocrCardThrid = BaseUri + "/certifyThrid/ocrCardThrid";

    /**
     * 实名认证（现金贷）  (第三方)
     */
    public static final String realNameThrid = BaseUri + "/certifyThrid/realNameThrid";

    /**
     * 看能否进行下一步操作
     */
    public static final String mateMoneyChannel = BaseUri + "/certifysecond/mateMoneyChannel";


    /**
     * 回款计划
     */
    public static final String repayPlan = BaseUri + "/repay/repayPlan";

    /**
     * 回款金额预算
     */

    public static final String cashAmount = BaseUri + "/repay/cashAmount";

    /**
     * 回款明细查询
     */

    public static final String details = BaseUri + "/repay/details";

    /**
     * 回款申请
     */

    public static final String payApply = BaseUri + "/repay/payApply";


    /**
     * 试算提前还款试算
     */

    public static final String payTrial = BaseUri + "/repay/payTrial";

    /**
     * 回款记录查询
     */

    public static final String recordList = BaseUri + "/repay/recordList";

    /**
     * 贷款申请记录列表
     */
    public static final String loanMarket = BaseUri + "/cashloan/loanMarket";

    /**
     * 贷超列表
     */
    public static final String allLoanMarket = BaseUri + "/cashloan/allLoanMarket";

    /**
     * 点击申请记录的申请
     */
    public static final String clickLoanMarket = BaseUri + "/cashloan/clickLoanMarket";


    /**
     * 借款合同详情
     */
    public static final String contract = BaseUri + "/customer/contract";

    /**
     * 直接联系人
     */
    public static final String contact = BaseUri + "/customer/contact";


    /**
     * 获取订单信息
     */
    public static final String getOrderInfo = BaseUriShop + "/order/getOrderInfo";

    /**
     * 获取支持的银行卡列表
     */

    public static final String supportBankCardList = BaseUri + "/customer/supportBankCardList";

    /**
     * 获取商家简要信息
     */
    public static final String getShopInfo = BaseUriShop + "/shop/getShopInfo";

    /**
     * 获取商家商品
     */
    public static final String getIteamsInfo = BaseUriShop + "/items/getIteamsInfo";

    /**
     * 获取订单详情信息
     */
    public static final String getOrderDetails = BaseUriShop + "/order/getOrderDetails";

    /**
     * 商品加入购物车后 确认订单信息
     */
    public static final String orderConfirm = BaseUriShop + "/order/orderConfirm";

}
