/*
 * Plain public static fields that any class reads and assigns directly, with no accessors. The
 * values last only as long as the process and return to these starting values in a new process.
 */
package com.example.cjn.atwlsh;

/**
 * App-wide state shared between screens. Flags of -1 are unset; Strings are never null.
 */
public class Constant {
    //需要刷新主页 1
    public static int Mian = -1;
    //登录后展示 我的/借款/商城 1
    public static int login_my = -1;
    public static int login_loan = -1;
    public static int shop_tpye = -1;
    public static int shop_SuaXin = -1;
    //当前页签 0首页 1商城 2我的 3借款
    public static int at_top = -1;
    //用户登陆 0 未登录 1 登陆
    public static int isLogin = 0;
    //一键登录预取号结果
    public static int SYcode = 0;

    /**
     * The boolean flags all start false. Like the int flags they are plain fields, so a screen
     * sees another screen's change only when it next reads the field.
     */
    public static boolean HomeShow = false;
    public static boolean LoanShow = false;
    public static boolean Home_ShuaXin = false;
    public static boolean Home_loanMarket = false;
    public static boolean Home_IsShow = false;
    public static boolean Next_api = false;
    public static boolean APP_GPS = false;
    public static boolean APP_ShouXin = false;
    public static boolean at_First_run = false;
    public static boolean at_shop_list = false;

    //纬度 经度 "0" 未定位
    public static String APP_Latitude = "0";
    public static String APP_Longitude = "0";
    //电量
    public static String APP_DianLiang = "";
    //外网IP
    public static String IP = "";
    public static String ChannelNo = "";
    public static String next = "";
    public static String CreditStatus = "";
    public static String Money = "";
    public static String Allmoney = "";
    //实名认证 00 没认证 11 认证
    public static String realCertify = "";
    public static String registerSource = "";
    //升级 1 要升级 强制 1 强制
    public static String hasUpdate = "";
    public static String isForce = "";
    public static String updateUrl = "";
    public static String updateContent = "";
    public static String updateversion = "";
    public static String usableAmount = "";
    public static String creditStatus = "";
    public static String creditAmount = "";
    //匹配等待秒数
    public static String waitTime = "0";
    public static String at_idCard = "";
    public static String at_custName = "";
}
