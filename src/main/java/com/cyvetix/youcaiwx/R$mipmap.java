/*
 * Holds integer Android resource ids for the app's mipmap images, one public constant per image,
 * for use with Android resource lookups. Each value follows Android's 0xPPTTEEEE layout: the top
 * byte 0x7f is the application package, the next byte 0x0c is the type shared by every constant
 * here, and the low 16 bits are the entry index. The indices run from 0x0000 to 0x0121 in steps of
 * one, in the same order as the names sorted by character code, which gives 290 entries. The class
 * holds no state and no behaviour beyond these constants, and it cannot be instantiated.
 */
package com.cyvetix.youcaiwx;

/**
 * The class is final and has only static members, so it serves purely as a namespace. Each field
 * is a static final int set from a constant expression, so Java inlines the value into any code
 * that reads it at compile time. A changed value here therefore reaches only the callers that are
 * recompiled against this class.
 */
public final class R$mipmap {
    /**
     * This is the first entry: 0x7f0c0000 has entry index 0, and each following constant adds
     * exactly one. A constant's index therefore equals its zero-based position in this list.
     */
    public static final int anniu = 0x7f0c0000;
    /**
     * These are constant variables, so they compare with == and can serve as switch case labels.
     * No two constants in this class are equal, because each has its own entry index.
     */
    public static final int app_icon = 0x7f0c0001;
    public static final int back_sound = 0x7f0c0002;
    public static final int checkbox_checked = 0x7f0c0003;
    public static final int checkbox_normal = 0x7f0c0004;
    public static final int course_icon = 0x7f0c0005;
    public static final int delete_icon = 0x7f0c0006;
    public static final int detes_icon = 0x7f0c0007;
    public static final int dingdan = 0x7f0c0008;
    public static final int down = 0x7f0c0009;
    public static final int drop_down_selected_icon = 0x7f0c000a;
    public static final int drop_down_unselected_icon = 0x7f0c000b;
    public static final int drop_up_selected_icon = 0x7f0c000c;
    public static final int drop_up_unselected_icon = 0x7f0c000d;
    public static final int gifts = 0x7f0c000e;
    public static final int grid_camera = 0x7f0c000f;
    /**
     * The four guide_ ids are consecutive, 0x7f0c0010 to 0x7f0c0013 (indices 16 to 19), only
     * because their names sort next to each other. For example, guide_01 + 1 equals guide_02
     * (0x7f0c0010 + 1 = 0x7f0c0011), but nothing else here links them.
     */
    public static final int guide_01 = 0x7f0c0010;
    public static final int guide_02 = 0x7f0c0011;
    public static final int guide_03 = 0x7f0c0012;
    public static final int guide_04 = 0x7f0c0013;
    public static final int hengxian = 0x7f0c0014;
    public static final int home_jingang_ic_huodong = 0x7f0c0015;
    public static final int home_jingang_ic_jiaoyu = 0x7f0c0016;
    public static final int home_jingang_ic_kecheng = 0x7f0c0017;
    public static final int home_jingang_ic_zhibo = 0x7f0c0018;
    public static final int home_jingang_ic_zixun = 0x7f0c0019;
    public static final int houxujiaoyu = 0x7f0c001a;
    /**
     * Here hui_tuoyuan (0x1b) comes before huifang_icon (0x1c) because the names are ordered by
     * character code, and '_' (0x5f) is lower than 'f' (0x66).
     */
    public static final int hui_tuoyuan = 0x7f0c001b;
    public static final int huifang_icon = 0x7f0c001c;
    public static final int ic_icon_wechatfriend = 0x7f0c001d;
    public static final int ic_icon_wecheat = 0x7f0c001e;
    /**
     * Both ic_launcher and ic_launcher2 have their own indices, 0x1f and 0x20. A trailing digit in
     * a name has no meaning in the id value; it only affects the sort position.
     */
    public static final int ic_launcher = 0x7f0c001f;
    public static final int ic_launcher2 = 0x7f0c0020;
    public static final int icon_account_btn = 0x7f0c0021;
    public static final int icon_active = 0x7f0c0022;
    public static final int icon_active2 = 0x7f0c0023;
    public static final int icon_add = 0x7f0c0024;
    public static final int icon_addimage = 0x7f0c0025;
    public static final int icon_addres = 0x7f0c0026;
    public static final int icon_address = 0x7f0c0027;
    /**
     * Worked example of the layout: icon_back is 0x7f0c0028, which splits into package byte 0x7f,
     * type byte 0x0c and entry 0x0028 = 40. That matches its place as the 41st constant in this
     * list.
     */
    public static final int icon_back = 0x7f0c0028;
    public static final int icon_back_white = 0x7f0c0029;
    public static final int icon_bannerdefault = 0x7f0c002a;
    public static final int icon_blue_success = 0x7f0c002b;
    public static final int icon_bofang = 0x7f0c002c;
    public static final int icon_bottom_arrows = 0x7f0c002d;
    public static final int icon_btnbackgray = 0x7f0c002e;
    public static final int icon_btnbackprimary = 0x7f0c002f;
    public static final int icon_btnroundback = 0x7f0c0030;
    public static final int icon_btnroundgray = 0x7f0c0031;
    public static final int icon_chakan = 0x7f0c0032;
    public static final int icon_chenggong = 0x7f0c0033;
    public static final int icon_cicount = 0x7f0c0034;
    public static final int icon_citeacher = 0x7f0c0035;
    public static final int icon_citime = 0x7f0c0036;
    public static final int icon_citposition = 0x7f0c0037;
    public static final int icon_closebtn = 0x7f0c0038;
    public static final int icon_closebtn2 = 0x7f0c0039;
    public static final int icon_connect_tel = 0x7f0c003a;
    public static final int icon_course = 0x7f0c003b;
    public static final int icon_course_imgback = 0x7f0c003c;
    public static final int icon_course_sex = 0x7f0c003d;
    public static final int icon_course_tv = 0x7f0c003e;
    public static final int icon_cpe = 0x7f0c003f;
    public static final int icon_custom = 0x7f0c0040;
    public static final int icon_da = 0x7f0c0041;
    public static final int icon_daka = 0x7f0c0042;
    public static final int icon_dakazhou = 0x7f0c0043;
    public static final int icon_dayixiaoxi = 0x7f0c0044;
    public static final int icon_default = 0x7f0c0045;
    public static final int icon_dingdan = 0x7f0c0046;
    public static final int icon_down_pause = 0x7f0c0047;
    public static final int icon_down_start = 0x7f0c0048;
    public static final int icon_empty = 0x7f0c0049;
    public static final int icon_enmp = 0x7f0c004a;
    public static final int icon_error = 0x7f0c004b;
    public static final int icon_errorcenter = 0x7f0c004c;
    public static final int icon_face = 0x7f0c004d;
    public static final int icon_fengexian = 0x7f0c004e;
    public static final int icon_fenxiang = 0x7f0c004f;
    public static final int icon_follow_education = 0x7f0c0050;
    public static final int icon_follow_jilu = 0x7f0c0051;
    public static final int icon_gotolearnback = 0x7f0c0052;
    public static final int icon_group = 0x7f0c0053;
    public static final int icon_guan = 0x7f0c0054;
    public static final int icon_guankan = 0x7f0c0055;
    public static final int icon_headdefault = 0x7f0c0056;
    public static final int icon_home = 0x7f0c0057;
    public static final int icon_hotpoint = 0x7f0c0058;
    public static final int icon_huodong = 0x7f0c0059;
    public static final int icon_imgdelete = 0x7f0c005a;
    public static final int icon_integral_coupon = 0x7f0c005b;
    public static final int icon_jifen = 0x7f0c005c;
    public static final int icon_jingdong = 0x7f0c005d;
    public static final int icon_kai = 0x7f0c005e;
    /**
     * A shorter name sorts before a longer name that begins with it. That is why icon_lc_complete
     * (0x5f) comes just before icon_lc_completed (0x60), and the same rule places icon_back before
     * icon_back_white.
     */
    public static final int icon_lc_complete = 0x7f0c005f;
    public static final int icon_lc_completed = 0x7f0c0060;
    public static final int icon_lc_indicator_bottom = 0x7f0c0061;
    public static final int icon_lc_indicator_top = 0x7f0c0062;
    public static final int icon_lc_indicatorbot = 0x7f0c0063;
    public static final int icon_lc_indicatorend = 0x7f0c0064;
    public static final int icon_lc_indicatorstart = 0x7f0c0065;
    public static final int icon_lc_lock = 0x7f0c0066;
    public static final int icon_lc_qrcode = 0x7f0c0067;
    public static final int icon_learn_exit = 0x7f0c0068;
    public static final int icon_learnback = 0x7f0c0069;
    public static final int icon_live = 0x7f0c006a;
    public static final int icon_login_logo = 0x7f0c006b;
    public static final int icon_main_tianjia = 0x7f0c006c;
    public static final int icon_medjifen = 0x7f0c006d;
    public static final int icon_message = 0x7f0c006e;
    public static final int icon_message_notice = 0x7f0c006f;
    public static final int icon_message_notification = 0x7f0c0070;
    public static final int icon_mine_about = 0x7f0c0071;
    public static final int icon_mine_answer = 0x7f0c0072;
    public static final int icon_mine_answer1 = 0x7f0c0073;
    public static final int icon_mine_call = 0x7f0c0074;
    public static final int icon_mine_collection = 0x7f0c0075;
    public static final int icon_mine_collection1 = 0x7f0c0076;
    public static final int icon_mine_course = 0x7f0c0077;
    public static final int icon_mine_course1 = 0x7f0c0078;
    public static final int icon_mine_cpe = 0x7f0c0079;
    public static final int icon_mine_cpe1 = 0x7f0c007a;
    public static final int icon_mine_event = 0x7f0c007b;
    public static final int icon_mine_event1 = 0x7f0c007c;
    public static final int icon_mine_friend = 0x7f0c007d;
    public static final int icon_mine_msg = 0x7f0c007e;
    public static final int icon_mine_offline = 0x7f0c007f;
    public static final int icon_mine_offline1 = 0x7f0c0080;
    public static final int icon_mine_order = 0x7f0c0081;
    public static final int icon_mine_order1 = 0x7f0c0082;
    public static final int icon_mine_record = 0x7f0c0083;
    public static final int icon_mine_record1 = 0x7f0c0084;
    public static final int icon_mine_retroaction = 0x7f0c0085;
    /**
     * Ids here can never collide with those in R$xml, even when their entry indices are equal. The
     * type bytes differ (0x0c here, 0x11 there), so icon_more at 0x7f0c0086 and any xml id share
     * only the 0x7f package byte.
     */
    public static final int icon_more = 0x7f0c0086;
    public static final int icon_neterror = 0x7f0c0087;
    public static final int icon_new_live = 0x7f0c0088;
    public static final int icon_newmine_course = 0x7f0c0089;
    public static final int icon_news = 0x7f0c008a;
    public static final int icon_nodata = 0x7f0c008b;
    public static final int icon_note_back = 0x7f0c008c;
    public static final int icon_note_delete_main = 0x7f0c008d;
    public static final int icon_notes = 0x7f0c008e;
    public static final int icon_pass = 0x7f0c008f;
    public static final int icon_pauseexam = 0x7f0c0090;
    public static final int icon_payorder = 0x7f0c0091;
    public static final int icon_personal = 0x7f0c0092;
    public static final int icon_phone = 0x7f0c0093;
    public static final int icon_play_down = 0x7f0c0094;
    public static final int icon_play_downblack = 0x7f0c0095;
    public static final int icon_playsetting = 0x7f0c0096;
    public static final int icon_qb_add = 0x7f0c0097;
    public static final int icon_qb_answersheet = 0x7f0c0098;
    public static final int icon_qb_collection = 0x7f0c0099;
    public static final int icon_qb_edit = 0x7f0c009a;
    public static final int icon_qb_edit2 = 0x7f0c009b;
    /**
     * A suffixed variant such as icon_qb_errorscenter2 or icon_qb_errorscenter_ipad is a separate
     * entry with its own index (0x9c, 0x9d and 0x9e here). It is not an offset or flag on the base
     * id, so each must be referenced through its own constant.
     */
    public static final int icon_qb_errorscenter = 0x7f0c009c;
    public static final int icon_qb_errorscenter2 = 0x7f0c009d;
    public static final int icon_qb_errorscenter_ipad = 0x7f0c009e;
    public static final int icon_qb_evaluation = 0x7f0c009f;
    public static final int icon_qb_evaluation2 = 0x7f0c00a0;
    public static final int icon_qb_evaluation_ipad = 0x7f0c00a1;
    public static final int icon_qb_fun1 = 0x7f0c00a2;
    public static final int icon_qb_fun2 = 0x7f0c00a3;
    public static final int icon_qb_fun2_ipad = 0x7f0c00a4;
    public static final int icon_qb_fun3 = 0x7f0c00a5;
    public static final int icon_qb_fun3_ipad = 0x7f0c00a6;
    public static final int icon_qb_fun4 = 0x7f0c00a7;
    public static final int icon_qb_fun4_2 = 0x7f0c00a8;
    public static final int icon_qb_fun5 = 0x7f0c00a9;
    public static final int icon_qb_fun6 = 0x7f0c00aa;
    public static final int icon_qb_fun7 = 0x7f0c00ab;
    /**
     * Here icon_qb_fun7 (0xab) comes before icon_qb_fun_ipad (0xac) because '7' is 0x37 and '_' is
     * 0x5f in the character-code order that sets the indices.
     */
    public static final int icon_qb_fun_ipad = 0x7f0c00ac;
    public static final int icon_qb_indicatorbot = 0x7f0c00ad;
    public static final int icon_qb_indicatortop = 0x7f0c00ae;
    public static final int icon_qb_minus = 0x7f0c00af;
    public static final int icon_qb_pause = 0x7f0c00b0;
    public static final int icon_qb_query = 0x7f0c00b1;
    public static final int icon_qb_record = 0x7f0c00b2;
    public static final int icon_qb_record2 = 0x7f0c00b3;
    public static final int icon_qb_record_ipad = 0x7f0c00b4;
    public static final int icon_qb_save = 0x7f0c00b5;
    public static final int icon_qb_submit = 0x7f0c00b6;
    public static final int icon_qb_topback = 0x7f0c00b7;
    public static final int icon_qb_uncollection = 0x7f0c00b8;
    public static final int icon_qb_unlogin = 0x7f0c00b9;
    public static final int icon_qb_unlogin2 = 0x7f0c00ba;
    public static final int icon_referral = 0x7f0c00bb;
    public static final int icon_restingday = 0x7f0c00bc;
    public static final int icon_right = 0x7f0c00bd;
    public static final int icon_right_in = 0x7f0c00be;
    public static final int icon_scan = 0x7f0c00bf;
    public static final int icon_secotion = 0x7f0c00c0;
    public static final int icon_setting = 0x7f0c00c1;
    public static final int icon_sex_man = 0x7f0c00c2;
    public static final int icon_sex_woman = 0x7f0c00c3;
    public static final int icon_share = 0x7f0c00c4;
    public static final int icon_shiti = 0x7f0c00c5;
    public static final int icon_shoucang = 0x7f0c00c6;
    public static final int icon_sing = 0x7f0c00c7;
    public static final int icon_sms_btn = 0x7f0c00c8;
    public static final int icon_studay = 0x7f0c00c9;
    public static final int icon_subtr = 0x7f0c00ca;
    public static final int icon_subtract = 0x7f0c00cb;
    public static final int icon_taskcentral = 0x7f0c00cc;
    public static final int icon_teacher_back = 0x7f0c00cd;
    public static final int icon_teacher_jux = 0x7f0c00ce;
    public static final int icon_testmode_close = 0x7f0c00cf;
    public static final int icon_testmode_exam = 0x7f0c00d0;
    public static final int icon_testmode_exercise = 0x7f0c00d1;
    public static final int icon_top_arrows = 0x7f0c00d2;
    public static final int icon_tuoyuan = 0x7f0c00d3;
    public static final int icon_unused_coupon = 0x7f0c00d4;
    public static final int icon_usable_coupon = 0x7f0c00d5;
    public static final int icon_validatecode = 0x7f0c00d6;
    public static final int icon_watch_closed = 0x7f0c00d7;
    public static final int icon_watch_open = 0x7f0c00d8;
    public static final int icon_wath_quan = 0x7f0c00d9;
    public static final int icon_wechat_btn = 0x7f0c00da;
    public static final int icon_wechatpay = 0x7f0c00db;
    public static final int icon_wen = 0x7f0c00dc;
    public static final int icon_xiaoxi = 0x7f0c00dd;
    public static final int icon_xitongtongzhi = 0x7f0c00de;
    public static final int icon_zhankai = 0x7f0c00df;
    public static final int image_loaderror = 0x7f0c00e0;
    public static final int ipad_icon_errorcenter = 0x7f0c00e1;
    public static final int ipad_icon_mine_course = 0x7f0c00e2;
    public static final int ipad_icon_mine_offline = 0x7f0c00e3;
    public static final int jifen = 0x7f0c00e4;
    public static final int kaiqi_liebiao = 0x7f0c00e5;
    public static final int left_arrow = 0x7f0c00e6;
    public static final int libao = 0x7f0c00e7;
    public static final int load = 0x7f0c00e8;
    public static final int login_logo = 0x7f0c00e9;
    public static final int menu = 0x7f0c00ea;
    public static final int mian_note_bi = 0x7f0c00eb;
    public static final int mianfeishiting = 0x7f0c00ec;
    /**
     * Each new_-prefixed id sits far from its icon_mine_ counterpart because the order uses the
     * full name. For example, icon_mine_about is 0x7f0c0071 while new_icon_mine_about is
     * 0x7f0c00ed, a gap of 0x7c = 124 entries.
     */
    public static final int new_icon_mine_about = 0x7f0c00ed;
    public static final int new_icon_mine_answer = 0x7f0c00ee;
    public static final int new_icon_mine_call = 0x7f0c00ef;
    public static final int new_icon_mine_collection = 0x7f0c00f0;
    public static final int new_icon_mine_msg = 0x7f0c00f1;
    public static final int new_icon_mine_offline = 0x7f0c00f2;
    public static final int new_icon_mine_order = 0x7f0c00f3;
    public static final int new_icon_mine_record = 0x7f0c00f4;
    public static final int new_icon_mine_retroaction = 0x7f0c00f5;
    public static final int new_icon_setting = 0x7f0c00f6;
    public static final int qrcode_default_grid_scan_line = 0x7f0c00f7;
    public static final int qrcode_default_scan_line = 0x7f0c00f8;
    public static final int radiobutton_knowledge_check = 0x7f0c00f9;
    public static final int radiobutton_knowledge_uncheck = 0x7f0c00fa;
    public static final int sanjiao = 0x7f0c00fb;
    public static final int shape_selfhelp_textback = 0x7f0c00fc;
    public static final int shouqi_liebiao = 0x7f0c00fd;
    public static final int splash_img = 0x7f0c00fe;
    /**
     * Here star takes index 0x00ff = 255, the largest value that fits in one byte.
     */
    public static final int star = 0x7f0c00ff;
    /**
     * The index passes 255 at this point (0x00ff becomes 0x0100). The carry lands in the third
     * byte, which is still part of the 16-bit entry field, so the type byte stays 0x0c and the
     * layout holds up to index 0xffff.
     */
    public static final int tab_class_0 = 0x7f0c0100;
    public static final int tab_class_1 = 0x7f0c0101;
    /**
     * Each tab_ name comes as a _0/_1 pair on adjacent indices. For example, tab_home_0 is
     * 0x7f0c0102 and tab_home_1 is 0x7f0c0103, so they differ by one.
     */
    public static final int tab_home_0 = 0x7f0c0102;
    public static final int tab_home_1 = 0x7f0c0103;
    public static final int tab_learn_0 = 0x7f0c0104;
    public static final int tab_learn_1 = 0x7f0c0105;
    public static final int tab_mine_0 = 0x7f0c0106;
    public static final int tab_mine_1 = 0x7f0c0107;
    public static final int tab_question_0 = 0x7f0c0108;
    public static final int tab_question_1 = 0x7f0c0109;
    public static final int text_indicator = 0x7f0c010a;
    public static final int title_image = 0x7f0c010b;
    public static final int toutiao = 0x7f0c010c;
    /**
     * Here tu1 through tu4 take indices 0x10d to 0x110 (269 to 272). The step from 0x10f to 0x110
     * is an ordinary increment, not a gap.
     */
    public static final int tu1 = 0x7f0c010d;
    public static final int tu2 = 0x7f0c010e;
    public static final int tu3 = 0x7f0c010f;
    public static final int tu4 = 0x7f0c0110;
    public static final int tuijian_ke = 0x7f0c0111;
    public static final int tuijian_zhibo = 0x7f0c0112;
    public static final int union = 0x7f0c0113;
    public static final int unselect = 0x7f0c0114;
    public static final int update_background = 0x7f0c0115;
    public static final int video = 0x7f0c0116;
    public static final int warningofrisks = 0x7f0c0117;
    public static final int weixin = 0x7f0c0118;
    public static final int xiazai = 0x7f0c0119;
    public static final int xuankezhongxin = 0x7f0c011a;
    public static final int xuanze = 0x7f0c011b;
    public static final int xuanze_kong = 0x7f0c011c;
    public static final int youhuijuan = 0x7f0c011d;
    public static final int zhibozhongixin = 0x7f0c011e;
    public static final int zixunzhongxin = 0x7f0c011f;
    public static final int zuohengxian = 0x7f0c0120;
    /**
     * This is the last entry, at index 0x0121 = 289, so the list holds 290 ids numbered 0 through
     * 289.
     */
    public static final int zuoti = 0x7f0c0121;

    /**
     * The private constructor blocks instantiation, since the class holds only static ids.
     */
    private R$mipmap() {}
}
