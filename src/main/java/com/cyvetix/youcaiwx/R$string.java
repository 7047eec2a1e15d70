/*
 * Maps string resource names to the int IDs that Android's resource APIs take, held as
 * compile-time constants in one final class that cannot be instantiated. Each value packs three
 * fields: the top byte 0x7f, the middle byte 0x0e shared by the constants here, and a 16-bit entry
 * index in the low half. Callers pass a constant to methods such as Resources.getString or
 * TextView.setText(int), and the framework resolves it to text for the current configuration. No
 * mutable state is held and no call order applies; the constants are only read.
 */
package com.cyvetix.youcaiwx;

/**
 * The class is final and has only static fields, so it serves as a namespace: there is nothing to
 * subclass and nothing to keep per instance. Each field is a static final int set from a literal,
 * so Java treats it as a constant variable and copies its value into any class that reads it at
 * compile time. Code compiled against one set of values keeps those numbers even if this class
 * changes, so dependent classes must be rebuilt together with it.
 */
public final class R$string {
  /**
   * Worked decoding of the first value: 0x7f0e0000 splits into (id >>> 24) = 0x7f = 127, (id >>
   * 16) & 0xff = 0x0e = 14, and id & 0xffff = 0, which makes this entry 0 of its type. As a
   * decimal int it is 127 × 16777216 + 14 × 65536 = 2130706432 + 917504 = 2131623936. Each later
   * value here is that base plus its own entry index.
   */
  public static final int CPEApplyFor = 0x7f0e0000;

  public static final int CancelTheOrder = 0x7f0e0001;

  public static final int CircleOfFriends = 0x7f0e0002;

  public static final int ContactService = 0x7f0e0003;

  public static final int DownloadProgress = 0x7f0e0004;

  public static final int ForthePayment = 0x7f0e0005;

  public static final int GenerateReport = 0x7f0e0006;

  public static final int HasBeenCancelled = 0x7f0e0007;

  public static final int ISee = 0x7f0e0008;

  /**
   * Entry 9, decimal 2131623945. Resolving the ID returns the text chosen for the device's current
   * configuration, such as its locale. The int itself does not change with locale, so it can be
   * kept in a field or handed to another thread and resolved later. The text must be fetched again
   * after a configuration change to pick up a different translation.
   */
  public static final int NetworkConnected = 0x7f0e0009;

  public static final int NetworkDisconnected = 0x7f0e000a;

  public static final int NotToUpgrade = 0x7f0e000b;

  public static final int RMB = 0x7f0e000c;

  public static final int TheSendRequestWasDenied = 0x7f0e000d;

  public static final int ThisIsTheLatestVersion = 0x7f0e000e;

  public static final int ToApplyForTheInvoice = 0x7f0e000f;

  public static final int ToPayFor = 0x7f0e0010;

  public static final int ToPayFor_jifen = 0x7f0e0011;

  /**
   * Entry 0x12 = 18, decimal 2131623954. Android reserves 0 to mean "no resource". The top byte
   * here is 0x7f, so no constant in this class can equal 0, and callers can use 0 as an "absent
   * text" sentinel without colliding with a real ID.
   */
  public static final int WarmPrompt = 0x7f0e0012;

  public static final int WeChatfriend = 0x7f0e0013;

  public static final int WhetherToUpgrade = 0x7f0e0014;

  /**
   * Entry 0x15 = 21, directly after WhetherToUpgrade at entry 20. Names with different prefixes
   * are not placed in separate ID ranges, so a name prefix gives code no range of values to test
   * against.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0015;

  public static final int abc_action_bar_up_description = 0x7f0e0016;

  public static final int abc_action_menu_overflow_description = 0x7f0e0017;

  public static final int abc_action_mode_done = 0x7f0e0018;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0019;

  public static final int abc_activitychooserview_choose_application = 0x7f0e001a;

  public static final int abc_capital_off = 0x7f0e001b;

  public static final int abc_capital_on = 0x7f0e001c;

  public static final int abc_font_family_body_1_material = 0x7f0e001d;

  public static final int abc_font_family_body_2_material = 0x7f0e001e;

  public static final int abc_font_family_button_material = 0x7f0e001f;

  public static final int abc_font_family_caption_material = 0x7f0e0020;

  public static final int abc_font_family_display_1_material = 0x7f0e0021;

  public static final int abc_font_family_display_2_material = 0x7f0e0022;

  public static final int abc_font_family_display_3_material = 0x7f0e0023;

  public static final int abc_font_family_display_4_material = 0x7f0e0024;

  public static final int abc_font_family_headline_material = 0x7f0e0025;

  public static final int abc_font_family_menu_material = 0x7f0e0026;

  public static final int abc_font_family_subhead_material = 0x7f0e0027;

  public static final int abc_font_family_title_material = 0x7f0e0028;

  public static final int abc_search_hint = 0x7f0e0029;

  public static final int abc_searchview_description_clear = 0x7f0e002a;

  public static final int abc_searchview_description_query = 0x7f0e002b;

  public static final int abc_searchview_description_search = 0x7f0e002c;

  public static final int abc_searchview_description_submit = 0x7f0e002d;

  public static final int abc_searchview_description_voice = 0x7f0e002e;

  public static final int abc_shareactionprovider_share_with = 0x7f0e002f;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0030;

  public static final int abc_toolbar_collapse_description = 0x7f0e0031;

  public static final int action_sign_in = 0x7f0e0032;

  public static final int action_sign_in_short = 0x7f0e0033;

  /**
   * Entry 0x34 = 52, decimal 2131623988. Passing this to TextView.setText(int) or
   * Toast.makeText(Context, int, int) makes the framework look up the text. Turning it into a
   * CharSequence first, for example with String.valueOf, would show the number 2131623988 instead.
   */
  public static final int addProveInfo = 0x7f0e0034;

  public static final int agreementTitle = 0x7f0e0035;

  public static final int agreementTitle2 = 0x7f0e0036;

  public static final int agreementTitle3 = 0x7f0e0037;

  public static final int agreementTitle4 = 0x7f0e0038;

  public static final int agreementTitle5 = 0x7f0e0039;

  public static final int agreement_cancel = 0x7f0e003a;

  public static final int agreement_confirm = 0x7f0e003b;

  public static final int agreement_confirm1 = 0x7f0e003c;

  public static final int album_name_all = 0x7f0e003d;

  /**
   * Entry 0x3e = 62, decimal 2131623998. Resources.getString throws Resources.NotFoundException
   * when an ID has no entry in the loaded resource table. A value read from this class always
   * matches the table built with it, so that failure arises only for ints that came from
   * elsewhere.
   */
  public static final int aliv_err_download_invalid_save_path = 0x7f0e003e;

  public static final int alivc_cannot_change_quality = 0x7f0e003f;

  public static final int alivc_download_mode_changed = 0x7f0e0040;

  public static final int alivc_err_auth_expried = 0x7f0e0041;

  public static final int alivc_err_data_error = 0x7f0e0042;

  public static final int alivc_err_decode_failed = 0x7f0e0043;

  public static final int alivc_err_download_already_added = 0x7f0e0044;

  public static final int alivc_err_download_get_key = 0x7f0e0045;

  public static final int alivc_err_download_invalid_inputfile = 0x7f0e0046;

  public static final int alivc_err_download_invalid_url = 0x7f0e0047;

  public static final int alivc_err_download_network_timeout = 0x7f0e0048;

  /**
   * Entry 0x49 = 73, decimal 2131624009. The constant has no relation to any numeric error code
   * reported by a library; 73 is only a position in the resource table. Code that turns codes into
   * messages therefore needs an explicit mapping from each code to a field like this one.
   */
  public static final int alivc_err_download_no_encrypt_file = 0x7f0e0049;

  public static final int alivc_err_download_no_match = 0x7f0e004a;

  public static final int alivc_err_download_no_network = 0x7f0e004b;

  public static final int alivc_err_download_no_permission = 0x7f0e004c;

  public static final int alivc_err_download_no_space = 0x7f0e004d;

  public static final int alivc_err_download_request_mts_serveer_error = 0x7f0e004e;

  public static final int alivc_err_download_request_saas_server_error = 0x7f0e004f;

  public static final int alivc_err_download_server_invalid_param = 0x7f0e0050;

  public static final int alivc_err_function_denied = 0x7f0e0051;

  public static final int alivc_err_illegalstatus = 0x7f0e0052;

  public static final int alivc_err_invalid_inutfile = 0x7f0e0053;

  public static final int alivc_err_invalid_param = 0x7f0e0054;

  public static final int alivc_err_loading_failed = 0x7f0e0055;

  public static final int alivc_err_loading_timeout = 0x7f0e0056;

  public static final int alivc_err_media_abort = 0x7f0e0057;

  public static final int alivc_err_media_unsopproted = 0x7f0e0058;

  public static final int alivc_err_no_inputfile = 0x7f0e0059;

  public static final int alivc_err_no_memory = 0x7f0e005a;

  public static final int alivc_err_no_network = 0x7f0e005b;

  public static final int alivc_err_no_storage_permission = 0x7f0e005c;

  public static final int alivc_err_no_support_codec = 0x7f0e005d;

  public static final int alivc_err_no_view = 0x7f0e005e;

  public static final int alivc_err_play_failed = 0x7f0e005f;

  public static final int alivc_err_playauth_parse_failed = 0x7f0e0060;

  public static final int alivc_err_read_data_failed = 0x7f0e0061;

  public static final int alivc_err_read_metadata_failed = 0x7f0e0062;

  public static final int alivc_err_request_data_error = 0x7f0e0063;

  public static final int alivc_err_request_error = 0x7f0e0064;

  public static final int alivc_err_request_mts_server_error = 0x7f0e0065;

  public static final int alivc_err_request_saas_server_error = 0x7f0e0066;

  public static final int alivc_err_server_invalid_param = 0x7f0e0067;

  public static final int alivc_err_unkown = 0x7f0e0068;

  public static final int alivc_err_vencrypted_video_unsuported = 0x7f0e0069;

  public static final int alivc_err_video_format_unsupported = 0x7f0e006a;

  /**
   * Entry 0x6b = 107, decimal 2131624043. The entry index has 16 bits, so one type can hold at
   * most 65536 entries, from 0x0000 to 0xffff. The values in this class reach only 0x0379.
   */
  public static final int alivc_fd_definition = 0x7f0e006b;

  public static final int alivc_hd_definition = 0x7f0e006c;

  public static final int alivc_k2_definition = 0x7f0e006d;

  public static final int alivc_k4_definition = 0x7f0e006e;

  public static final int alivc_ld_definition = 0x7f0e006f;

  public static final int alivc_mts_fhd_definition = 0x7f0e0070;

  public static final int alivc_mts_hd_definition = 0x7f0e0071;

  public static final int alivc_mts_ld_definition = 0x7f0e0072;

  public static final int alivc_mts_sd_definition = 0x7f0e0073;

  public static final int alivc_mts_xld_definition = 0x7f0e0074;

  public static final int alivc_no_mediaplayer = 0x7f0e0075;

  public static final int alivc_od_definition = 0x7f0e0076;

  public static final int alivc_quality_same = 0x7f0e0077;

  public static final int alivc_sd_definition = 0x7f0e0078;

  public static final int alivc_success = 0x7f0e0079;

  public static final int alivc_video_download_downwithwifi = 0x7f0e007a;

  public static final int alivc_video_download_finish_haved = 0x7f0e007b;

  public static final int alivc_video_download_finish_tips = 0x7f0e007c;

  public static final int alivc_video_download_notfile = 0x7f0e007d;

  public static final int alivc_video_download_startdownwithhand = 0x7f0e007e;

  public static final int alivc_video_downloading_tips = 0x7f0e007f;

  public static final int answer_addtag = 0x7f0e0080;

  public static final int answer_ask = 0x7f0e0081;

  public static final int answer_checkdetail = 0x7f0e0082;

  public static final int answer_detail = 0x7f0e0083;

  public static final int answer_editHinttext = 0x7f0e0084;

  public static final int answer_hint_notExists = 0x7f0e0085;

  public static final int answer_hinttext = 0x7f0e0086;

  public static final int answer_hinttext2 = 0x7f0e0087;

  public static final int answer_hinttext3 = 0x7f0e0088;

  public static final int answer_loading = 0x7f0e0089;

  public static final int answer_request_error = 0x7f0e008a;

  public static final int answer_teacher_notReply = 0x7f0e008b;

  public static final int answer_teacher_reply = 0x7f0e008c;

  public static final int answer_title_allAnswer = 0x7f0e008d;

  public static final int answer_title_askQuestions = 0x7f0e008e;

  public static final int answer_title_askQuestions2 = 0x7f0e008f;

  public static final int answer_title_maxChoice1 = 0x7f0e0090;

  public static final int answer_title_maxChoice3 = 0x7f0e0091;

  public static final int answer_title_maxEdittor200 = 0x7f0e0092;

  public static final int answer_title_mineAsk = 0x7f0e0093;

  public static final int answer_title_questionsDetail = 0x7f0e0094;

  public static final int answer_videotime = 0x7f0e0095;

  public static final int answer_wangzhan = 0x7f0e0096;

  /**
   * Entry 0x97 = 151, decimal 2131624087. The same int can be looked up at run time with
   * Resources.getIdentifier, passing the name, the type "string" and the package name. That call
   * does a search by text each time, while reading this constant costs nothing.
   */
  public static final int app_name = 0x7f0e0097;

  public static final int app_nameWX = 0x7f0e0098;

  public static final int appbar_scrolling_view_behavior = 0x7f0e0099;

  public static final int askQuestions = 0x7f0e009a;

  public static final int authsdk_app_name = 0x7f0e009b;

  public static final int book_ask = 0x7f0e009c;

  public static final int bottom_sheet_behavior = 0x7f0e009d;

  public static final int boundTixing = 0x7f0e009e;

  public static final int button_apply = 0x7f0e009f;

  public static final int button_apply_default = 0x7f0e00a0;

  public static final int button_back = 0x7f0e00a1;

  public static final int button_ok = 0x7f0e00a2;

  public static final int button_original = 0x7f0e00a3;

  public static final int button_preview = 0x7f0e00a4;

  public static final int button_sure = 0x7f0e00a5;

  public static final int button_sure_default = 0x7f0e00a6;

  /**
   * Entry 0xa7 = 167, decimal 2131624103. Resources.getText returns a CharSequence that may keep
   * styling spans from the resource, while getString returns a plain String. Both take this same
   * ID, so the method chosen, not the constant, decides whether markup survives.
   */
  public static final int cancel = 0x7f0e00a7;

  public static final int cancelCheckAll = 0x7f0e00a8;

  public static final int cha_kan = 0x7f0e00a9;

  public static final int character_counter_pattern = 0x7f0e00aa;

  public static final int checkAll = 0x7f0e00ab;

  public static final int classify = 0x7f0e00ac;

  public static final int clean_empty = 0x7f0e00ad;

  public static final int closed = 0x7f0e00ae;

  public static final int commit = 0x7f0e00af;

  public static final int commit_succeed = 0x7f0e00b0;

  public static final int complain = 0x7f0e00b1;

  public static final int complain_confirm = 0x7f0e00b2;

  public static final int complain_title = 0x7f0e00b3;

  public static final int completed = 0x7f0e00b4;

  public static final int completed_error = 0x7f0e00b5;

  public static final int completed_resting = 0x7f0e00b6;

  public static final int complted_time = 0x7f0e00b7;

  /**
   * Entry 0xb8 = 184, decimal 2131624120. These fields are constant expressions, so they may serve
   * as case labels in a switch over an int ID; case confirm matches 2131624120. If the value here
   * changes, a switch in another class fires on the new value only after that class is recompiled.
   */
  public static final int confirm = 0x7f0e00b8;

  public static final int continue_download = 0x7f0e00b9;

  public static final int continue_play = 0x7f0e00ba;

  public static final int correction_tios_jiucuo = 0x7f0e00bb;

  public static final int correction_tips_content = 0x7f0e00bc;

  public static final int correction_tips_removequestion = 0x7f0e00bd;

  public static final int coupon_NoMoreCouponsAvailable = 0x7f0e00be;

  public static final int coupon_ValidityEndTime = 0x7f0e00bf;

  public static final int coupon_ViewExpiredCoupons = 0x7f0e00c0;

  public static final int coupon_all = 0x7f0e00c1;

  public static final int coupon_course = 0x7f0e00c2;

  public static final int coupon_discount = 0x7f0e00c3;

  public static final int coupon_live = 0x7f0e00c4;

  public static final int coupon_tips_usable = 0x7f0e00c5;

  public static final int coupon_tips_usable1 = 0x7f0e00c6;

  public static final int course_NumOfLearning = 0x7f0e00c7;

  public static final int course_PDF_changeToPDF = 0x7f0e00c8;

  public static final int course_PDF_changeToVideo = 0x7f0e00c9;

  public static final int course_PDFloading = 0x7f0e00ca;

  public static final int course_PDFnotExits = 0x7f0e00cb;

  public static final int course_ask = 0x7f0e00cc;

  public static final int course_baoming = 0x7f0e00cd;

  public static final int course_buyBank = 0x7f0e00ce;

  public static final int course_buyCourse = 0x7f0e00cf;

  public static final int course_call = 0x7f0e00d0;

  public static final int course_changing = 0x7f0e00d1;

  public static final int course_classintroduction = 0x7f0e00d2;

  public static final int course_collectionCancel = 0x7f0e00d3;

  public static final int course_collectionSuccess = 0x7f0e00d4;

  public static final int course_completed = 0x7f0e00d5;

  public static final int course_completed_replay = 0x7f0e00d6;

  public static final int course_consumeFlow = 0x7f0e00d7;

  public static final int course_courseDuration = 0x7f0e00d8;

  public static final int course_directory = 0x7f0e00d9;

  public static final int course_download = 0x7f0e00da;

  public static final int course_free = 0x7f0e00db;

  public static final int course_freeWatchCompleted = 0x7f0e00dc;

  public static final int course_getInfoError = 0x7f0e00dd;

  public static final int course_introduce = 0x7f0e00de;

  public static final int course_joincount = 0x7f0e00df;

  public static final int course_lockedScreen = 0x7f0e00e0;

  public static final int course_notAsk = 0x7f0e00e1;

  public static final int course_pay = 0x7f0e00e2;

  public static final int course_qualityLoading = 0x7f0e00e3;

  public static final int course_qualityLoadingCompleted = 0x7f0e00e4;

  public static final int course_speed = 0x7f0e00e5;

  public static final int course_teacherintroduction = 0x7f0e00e6;

  public static final int course_videoLoading = 0x7f0e00e7;

  public static final int cpe_IDNumber = 0x7f0e00e8;

  public static final int cpe_edit_idnumber = 0x7f0e00e9;

  public static final int cpe_edit_name = 0x7f0e00ea;

  public static final int cpe_edit_vip = 0x7f0e00eb;

  public static final int cpe_name = 0x7f0e00ec;

  public static final int cpe_tips_havesaved = 0x7f0e00ed;

  public static final int cpe_tips_havesaved_error = 0x7f0e00ee;

  public static final int cpe_tips_idnum = 0x7f0e00ef;

  public static final int cpe_tips_idnum_error = 0x7f0e00f0;

  public static final int cpe_tips_name = 0x7f0e00f1;

  public static final int cpe_tips_name_error = 0x7f0e00f2;

  public static final int cpe_tips_notfoundurl = 0x7f0e00f3;

  public static final int cpe_tips_prove_course = 0x7f0e00f4;

  public static final int cpe_tips_proveinfo = 0x7f0e00f5;

  public static final int cpe_tips_saving = 0x7f0e00f6;

  public static final int cpe_tips_vip = 0x7f0e00f7;

  public static final int cpe_vipNumber = 0x7f0e00f8;

  public static final int customlan = 0x7f0e00f9;

  public static final int cut_succeed = 0x7f0e00fa;

  public static final int data_error = 0x7f0e00fb;

  public static final int day = 0x7f0e00fc;

  public static final int default_subtitle = 0x7f0e00fd;

  public static final int default_text = 0x7f0e00fe;

  public static final int default_title = 0x7f0e00ff;

  /**
   * Entry 0x100 = 256, decimal 2131624192. Here the index crosses a byte boundary: 0x7f0e00ff + 1
   * = 0x7f0e0100. The carry stays inside the 16-bit entry field and leaves the 0x0e type byte
   * unchanged.
   */
  public static final int delete = 0x7f0e0100;

  public static final int demo_downloaded = 0x7f0e0101;

  public static final int difficulty = 0x7f0e0102;

  public static final int donner = 0x7f0e0103;

  public static final int download = 0x7f0e0104;

  public static final int downloadCompleted = 0x7f0e0105;

  public static final int download_deleteComfirm = 0x7f0e0106;

  public static final int download_downloadCompleted = 0x7f0e0107;

  public static final int download_downloadError = 0x7f0e0108;

  public static final int download_downloadNum = 0x7f0e0109;

  public static final int download_downloadPrepared = 0x7f0e010a;

  public static final int download_downloadStop = 0x7f0e010b;

  public static final int download_downloadWait = 0x7f0e010c;

  public static final int download_downloading = 0x7f0e010d;

  public static final int download_error_curl_download = 0x7f0e010e;

  public static final int download_error_curl_init = 0x7f0e010f;

  public static final int download_error_curl_opt = 0x7f0e0110;

  public static final int download_error_dest_open_fail = 0x7f0e0111;

  public static final int download_error_disk_full = 0x7f0e0112;

  public static final int download_error_invalid_secret_image = 0x7f0e0113;

  public static final int download_error_source_open_fail = 0x7f0e0114;

  public static final int download_error_stopped = 0x7f0e0115;

  public static final int download_error_unkown = 0x7f0e0116;

  public static final int download_error_url_size = 0x7f0e0117;

  public static final int download_haveDownload = 0x7f0e0118;

  public static final int download_holderTips1 = 0x7f0e0119;

  public static final int download_holderTips2 = 0x7f0e011a;

  public static final int download_maxDownload = 0x7f0e011b;

  public static final int download_pause = 0x7f0e011c;

  public static final int download_pleaseCheck = 0x7f0e011d;

  public static final int downloading = 0x7f0e011e;

  public static final int duihuan_jieguo = 0x7f0e011f;

  public static final int duihuan_youxiao = 0x7f0e0120;

  public static final int easy = 0x7f0e0121;

  public static final int edit = 0x7f0e0122;

  public static final int empty_text = 0x7f0e0123;

  /**
   * Entry 0x124 = 292, decimal 2131624228. The expression (id >> 16) & 0xff gives 14 for this
   * value and for each of its neighbours, so an int for which it gives anything else did not come
   * from this class.
   */
  public static final int error_field_required = 0x7f0e0124;

  public static final int error_file_type = 0x7f0e0125;

  public static final int error_incorrect_password = 0x7f0e0126;

  public static final int error_invalid_email = 0x7f0e0127;

  public static final int error_invalid_password = 0x7f0e0128;

  public static final int error_no_video_activity = 0x7f0e0129;

  public static final int error_over_count = 0x7f0e012a;

  public static final int error_over_count_default = 0x7f0e012b;

  public static final int error_over_original_count = 0x7f0e012c;

  public static final int error_over_original_size = 0x7f0e012d;

  public static final int error_over_quality = 0x7f0e012e;

  public static final int error_size_to_small = 0x7f0e012f;

  public static final int error_type_conflict = 0x7f0e0130;

  public static final int error_under_quality = 0x7f0e0131;

  public static final int event_btn_apply = 0x7f0e0132;

  public static final int event_btn_join = 0x7f0e0133;

  public static final int event_btn_pastdue = 0x7f0e0134;

  public static final int event_countNum = 0x7f0e0135;

  public static final int event_havedJoin = 0x7f0e0136;

  public static final int event_point = 0x7f0e0137;

  public static final int event_timeLimit = 0x7f0e0138;

  public static final int exercises = 0x7f0e0139;

  public static final int exit = 0x7f0e013a;

  public static final int exit_confirm = 0x7f0e013b;

  public static final int exit_tips = 0x7f0e013c;

  public static final int expand = 0x7f0e013d;

  public static final int expired = 0x7f0e013e;

  public static final int explication = 0x7f0e013f;

  public static final int fang_qi = 0x7f0e0140;

  public static final int fgh_mask_bottom = 0x7f0e0141;

  public static final int fgh_mask_top_pull = 0x7f0e0142;

  public static final int fgh_mask_top_release = 0x7f0e0143;

  public static final int fgh_text_game_over = 0x7f0e0144;

  public static final int fgh_text_loading = 0x7f0e0145;

  public static final int fgh_text_loading_failed = 0x7f0e0146;

  public static final int fgh_text_loading_finish = 0x7f0e0147;

  public static final int file_loadingtext = 0x7f0e0148;

  public static final int file_uploadding = 0x7f0e0149;

  public static final int file_uploaderror = 0x7f0e014a;

  public static final int first_login = 0x7f0e014b;

  /**
   * Entry 0x14c = 332, decimal 2131624268. getString(int, Object...) formats the resolved text
   * with java.util.Formatter rules, so the arguments must match the format specifiers in that
   * text. A mismatch shows up at run time as an IllegalFormatException, not at compile time,
   * because the int carries nothing about the text it names.
   */
  public static final int fue_CPE = 0x7f0e014c;

  public static final int github_qq_browser_kernel = 0x7f0e014d;

  public static final int github_qq_browser_urlIllegality = 0x7f0e014e;

  public static final int guide_jump = 0x7f0e014f;

  public static final int guide_tomain = 0x7f0e0150;

  public static final int holder_analysis = 0x7f0e0151;

  public static final int holder_courseTime = 0x7f0e0152;

  public static final int holder_dayi = 0x7f0e0153;

  public static final int holder_difficulty = 0x7f0e0154;

  public static final int holder_nodata = 0x7f0e0155;

  public static final int holder_nomessage = 0x7f0e0156;

  public static final int holder_notmake = 0x7f0e0157;

  public static final int holder_usedtime = 0x7f0e0158;

  public static final int home_active = 0x7f0e0159;

  public static final int home_active2 = 0x7f0e015a;

  public static final int home_course = 0x7f0e015b;

  public static final int home_course_recommend = 0x7f0e015c;

  public static final int home_face = 0x7f0e015d;

  public static final int home_live = 0x7f0e015e;

  public static final int home_live_recommend = 0x7f0e015f;

  public static final int home_live_xin = 0x7f0e0160;

  public static final int home_live_zhongxin = 0x7f0e0161;

  public static final int home_more = 0x7f0e0162;

  public static final int home_news = 0x7f0e0163;

  public static final int home_news_zixun = 0x7f0e0164;

  public static final int home_scan = 0x7f0e0165;

  public static final int home_title = 0x7f0e0166;

  public static final int home_xuankezhongxin = 0x7f0e0167;

  public static final int image_size_to_small = 0x7f0e0168;

  public static final int integral_ProductList = 0x7f0e0169;

  public static final int integral_button_gotoExchange = 0x7f0e016a;

  public static final int integral_button_integralLack = 0x7f0e016b;

  public static final int integral_checkall = 0x7f0e016c;

  public static final int integral_commit = 0x7f0e016d;

  public static final int integral_commit1 = 0x7f0e016e;

  public static final int integral_daily = 0x7f0e016f;

  public static final int integral_exchange = 0x7f0e0170;

  public static final int integral_exchange_introduce = 0x7f0e0171;

  public static final int integral_exchange_introduce1 = 0x7f0e0172;

  public static final int integral_exchangecoupon = 0x7f0e0173;

  public static final int integral_exchangegoods = 0x7f0e0174;

  public static final int integral_gainIntegral = 0x7f0e0175;

  public static final int integral_gotoUpdate = 0x7f0e0176;

  public static final int integral_gotocompleted = 0x7f0e0177;

  public static final int integral_gotostar = 0x7f0e0178;

  public static final int integral_gotoupload = 0x7f0e0179;

  public static final int integral_holder = 0x7f0e017a;

  public static final int integral_inviteFriends = 0x7f0e017b;

  public static final int integral_jieguo = 0x7f0e017c;

  public static final int integral_mark = 0x7f0e017d;

  public static final int integral_novice = 0x7f0e017e;

  public static final int integral_pay = 0x7f0e017f;

  public static final int integral_payFailed = 0x7f0e0180;

  public static final int integral_paysuccess = 0x7f0e0181;

  public static final int integral_paysuccess1 = 0x7f0e0182;

  public static final int integral_point2 = 0x7f0e0183;

  public static final int integral_pointAdd = 0x7f0e0184;

  public static final int integral_pointMinus = 0x7f0e0185;

  public static final int integral_remainingPoints = 0x7f0e0186;

  public static final int integral_subsidiary = 0x7f0e0187;

  public static final int integral_subsidiary1 = 0x7f0e0188;

  public static final int integral_surplus = 0x7f0e0189;

  /**
   * Entry 0x18a = 394, decimal 2131624330. IDs are plain ints, so comparing them with == is exact
   * and cheap. The entry indices in this class rise by one from each field to the next, so no two
   * names here share a value.
   */
  public static final int invoice = 0x7f0e018a;

  public static final int invoiceInfomation_Content = 0x7f0e018b;

  public static final int invoice_IdentificationNumber = 0x7f0e018c;

  public static final int invoice_Infomation = 0x7f0e018d;

  public static final int invoice_Trainingfees = 0x7f0e018e;

  public static final int invoice_bank = 0x7f0e018f;

  public static final int invoice_bankAccount = 0x7f0e0190;

  public static final int invoice_common = 0x7f0e0191;

  public static final int invoice_company = 0x7f0e0192;

  public static final int invoice_companyName = 0x7f0e0193;

  public static final int invoice_content = 0x7f0e0194;

  public static final int invoice_des = 0x7f0e0195;

  public static final int invoice_detail = 0x7f0e0196;

  public static final int invoice_editTips1 = 0x7f0e0197;

  public static final int invoice_editTips10 = 0x7f0e0198;

  public static final int invoice_editTips2 = 0x7f0e0199;

  public static final int invoice_editTips3 = 0x7f0e019a;

  public static final int invoice_editTips4 = 0x7f0e019b;

  public static final int invoice_editTips5 = 0x7f0e019c;

  public static final int invoice_editTips6 = 0x7f0e019d;

  public static final int invoice_editTips7 = 0x7f0e019e;

  public static final int invoice_editTips8 = 0x7f0e019f;

  public static final int invoice_editTips9 = 0x7f0e01a0;

  public static final int invoice_person = 0x7f0e01a1;

  public static final int invoice_receiveinfo = 0x7f0e01a2;

  public static final int invoice_registeraddress = 0x7f0e01a3;

  public static final int invoice_registerphone = 0x7f0e01a4;

  public static final int invoice_special = 0x7f0e01a5;

  public static final int invoice_title = 0x7f0e01a6;

  public static final int invoice_type = 0x7f0e01a7;

  public static final int ip_all_images = 0x7f0e01a8;

  public static final int ip_complete = 0x7f0e01a9;

  public static final int ip_folder_image_count = 0x7f0e01aa;

  public static final int ip_origin = 0x7f0e01ab;

  public static final int ip_origin_size = 0x7f0e01ac;

  public static final int ip_photo_crop = 0x7f0e01ad;

  public static final int ip_preview = 0x7f0e01ae;

  public static final int ip_preview_count = 0x7f0e01af;

  public static final int ip_preview_image_count = 0x7f0e01b0;

  public static final int ip_select_complete = 0x7f0e01b1;

  public static final int ip_select_limit = 0x7f0e01b2;

  public static final int ji_xu = 0x7f0e01b3;

  public static final int join = 0x7f0e01b4;

  /**
   * Entry 0x1b5 = 437, decimal 2131624373, one above join at 0x1b4. At this point entry order
   * departs from the alphabetical order of the names. Code must not binary-search these IDs by
   * name or assume that a name's position gives its value.
   */
  public static final int evralin_addLearningPlan = 0x7f0e01b5;

  public static final int evralin_addPlan = 0x7f0e01b6;

  public static final int evralin_buyCourseTips = 0x7f0e01b7;

  public static final int evralin_checkCourse = 0x7f0e01b8;

  public static final int evralin_checkTime = 0x7f0e01b9;

  public static final int evralin_clockin = 0x7f0e01ba;

  public static final int evralin_clockinTips = 0x7f0e01bb;

  public static final int evralin_examTips1 = 0x7f0e01bc;

  public static final int evralin_examTips2 = 0x7f0e01bd;

  public static final int evralin_examdistance = 0x7f0e01be;

  public static final int evralin_exit2Message = 0x7f0e01bf;

  public static final int evralin_exit2Title = 0x7f0e01c0;

  public static final int evralin_exitMessage = 0x7f0e01c1;

  public static final int evralin_exitTitle = 0x7f0e01c2;

  public static final int evralin_gotostudy = 0x7f0e01c3;

  public static final int evralin_gotostudy2 = 0x7f0e01c4;

  public static final int evralin_gotostudy3 = 0x7f0e01c5;

  public static final int evralin_gotostudy4 = 0x7f0e01c6;

  public static final int evralin_gotostudy5 = 0x7f0e01c7;

  public static final int evralin_haveCheckCourse = 0x7f0e01c8;

  public static final int evralin_joincount = 0x7f0e01c9;

  public static final int evralin_learningNotice = 0x7f0e01ca;

  public static final int evralin_learningPlan = 0x7f0e01cb;

  public static final int evralin_login = 0x7f0e01cc;

  public static final int evralin_planend = 0x7f0e01cd;

  public static final int evralin_shareTo = 0x7f0e01ce;

  public static final int evralin_unfinishedPlan = 0x7f0e01cf;

  public static final int evralin_unfinishedTips = 0x7f0e01d0;

  public static final int evralin_unfinishedTips2 = 0x7f0e01d1;

  public static final int learningplan = 0x7f0e01d2;

  public static final int lerncenter_study_record = 0x7f0e01d3;

  public static final int loadStatus = 0x7f0e01d4;

  /**
   * Entry 0x1d5 = 469, decimal 2131624405. Reading the constant needs no Context, but resolving it
   * does. Code that keeps only the ID can outlive an Activity without holding a reference to it,
   * and resolve the text later with whatever Context is current.
   */
  public static final int loading = 0x7f0e01d5;

  public static final int log_out = 0x7f0e01d6;

  public static final int log_out_accten = 0x7f0e01d7;

  public static final int log_out_agrement = 0x7f0e01d8;

  public static final int login_account = 0x7f0e01d9;

  public static final int login_confirm = 0x7f0e01da;

  public static final int login_error = 0x7f0e01db;

  public static final int login_forgetpass = 0x7f0e01dc;

  public static final int login_login = 0x7f0e01dd;

  public static final int login_logining = 0x7f0e01de;

  public static final int login_minecenter = 0x7f0e01df;

  public static final int login_mobile_isempty = 0x7f0e01e0;

  public static final int login_mobile_iserror = 0x7f0e01e1;

  public static final int login_password_isempty = 0x7f0e01e2;

  public static final int login_register = 0x7f0e01e3;

  public static final int login_register_success = 0x7f0e01e4;

  public static final int login_sms = 0x7f0e01e5;

  public static final int login_success = 0x7f0e01e6;

  public static final int login_text = 0x7f0e01e7;

  public static final int login_tippass = 0x7f0e01e8;

  public static final int login_tipphone = 0x7f0e01e9;

  public static final int login_tolearn = 0x7f0e01ea;

  public static final int login_wechat = 0x7f0e01eb;

  public static final int look = 0x7f0e01ec;

  public static final int medium = 0x7f0e01ed;

  public static final int message_answerHolder = 0x7f0e01ee;

  public static final int message_center = 0x7f0e01ef;

  public static final int message_check = 0x7f0e01f0;

  public static final int message_checkCourse = 0x7f0e01f1;

  public static final int message_courseHolder = 0x7f0e01f2;

  public static final int message_dayi = 0x7f0e01f3;

  public static final int message_form = 0x7f0e01f4;

  public static final int message_huodong = 0x7f0e01f5;

  public static final int message_notice = 0x7f0e01f6;

  public static final int message_notification = 0x7f0e01f7;

  /**
   * Entry 0x1f8 = 504, decimal 2131624440. An ID put into an Intent, Bundle or saved preference is
   * valid only within the same build. A rebuild may assign new entry indices, so storing the name
   * or the resolved text lasts across app updates where the raw int does not.
   */
  public static final int mine_CPErecord = 0x7f0e01f8;

  public static final int mine_Collection = 0x7f0e01f9;

  public static final int mine_Coupon = 0x7f0e01fa;

  public static final int mine_Coupons = 0x7f0e01fb;

  public static final int mine_Course = 0x7f0e01fc;

  public static final int mine_Course_Look = 0x7f0e01fd;

  public static final int mine_Course_holder2 = 0x7f0e01fe;

  public static final int mine_Course_nodata = 0x7f0e01ff;

  public static final int mine_Man = 0x7f0e0200;

  public static final int mine_Nickname = 0x7f0e0201;

  public static final int mine_PrivacyAgreement = 0x7f0e0202;

  public static final int mine_PrivacyAgreement1 = 0x7f0e0203;

  public static final int mine_about = 0x7f0e0204;

  public static final int mine_addAddress = 0x7f0e0205;

  public static final int mine_addressHint_Address = 0x7f0e0206;

  public static final int mine_addressHint_Name = 0x7f0e0207;

  public static final int mine_addressHint_Phone = 0x7f0e0208;

  public static final int mine_addressHint_delete = 0x7f0e0209;

  public static final int mine_addressHint_setDefault = 0x7f0e020a;

  public static final int mine_addressTips_Address = 0x7f0e020b;

  public static final int mine_addressTips_Delete = 0x7f0e020c;

  public static final int mine_addressTips_Name = 0x7f0e020d;

  public static final int mine_addressTips_Phone = 0x7f0e020e;

  public static final int mine_agreement = 0x7f0e020f;

  public static final int mine_answer = 0x7f0e0210;

  public static final int mine_articulation = 0x7f0e0211;

  public static final int mine_balance = 0x7f0e0212;

  public static final int mine_cleanCache = 0x7f0e0213;

  public static final int mine_cleanCacheConfirm = 0x7f0e0214;

  public static final int mine_collection_course = 0x7f0e0215;

  public static final int mine_collection_coursenodata = 0x7f0e0216;

  public static final int mine_collection_question = 0x7f0e0217;

  public static final int mine_connectOurs = 0x7f0e0218;

  public static final int mine_cpe = 0x7f0e0219;

  public static final int mine_currentVersion = 0x7f0e021a;

  public static final int mine_didnotopen = 0x7f0e021b;

  public static final int mine_disabledCoupons = 0x7f0e021c;

  public static final int mine_downloadwithwifi = 0x7f0e021d;

  public static final int mine_editAddress = 0x7f0e021e;

  public static final int mine_event = 0x7f0e021f;

  public static final int mine_feedback = 0x7f0e0220;

  public static final int mine_feedbackTips = 0x7f0e0221;

  public static final int mine_feedbackTips2 = 0x7f0e0222;

  public static final int mine_feedbackToast1 = 0x7f0e0223;

  public static final int mine_feedbackToast2 = 0x7f0e0224;

  public static final int mine_fluency = 0x7f0e0225;

  public static final int mine_highdefinition = 0x7f0e0226;

  public static final int mine_inputNewPassword = 0x7f0e0227;

  public static final int mine_inputNewPasswordAgain = 0x7f0e0228;

  public static final int mine_inputNewPasswordConfirm = 0x7f0e0229;

  public static final int mine_inputOldPassword = 0x7f0e022a;

  public static final int mine_integral = 0x7f0e022b;

  public static final int mine_lookwithwifi = 0x7f0e022c;

  public static final int mine_maxEdittor10 = 0x7f0e022d;

  public static final int mine_modifrName = 0x7f0e022e;

  public static final int mine_modifyNameHint = 0x7f0e022f;

  public static final int mine_modifyNameTips1 = 0x7f0e0230;

  public static final int mine_modifyNameTips2 = 0x7f0e0231;

  public static final int mine_modifyNameTips3 = 0x7f0e0232;

  public static final int mine_newPassword = 0x7f0e0233;

  public static final int mine_nicknameHint = 0x7f0e0234;

  public static final int mine_offline = 0x7f0e0235;

  public static final int mine_oldPassword = 0x7f0e0236;

  public static final int mine_order = 0x7f0e0237;

  public static final int mine_orderDetail = 0x7f0e0238;

  public static final int mine_personnelsetting = 0x7f0e0239;

  public static final int mine_questionanswer = 0x7f0e023a;

  public static final int mine_recommendfriend = 0x7f0e023b;

  public static final int mine_record = 0x7f0e023c;

  public static final int mine_sendTenintegral = 0x7f0e023d;

  public static final int mine_standard = 0x7f0e023e;

  public static final int mine_takeCamera = 0x7f0e023f;

  public static final int mine_takePhoto = 0x7f0e0240;

  /**
   * Entry 0x241 = 577, decimal 2131624513; mine_tologin follows at 578. Adding 1 to an ID to reach
   * "the next string" depends on the order the build assigned, which may change. Look up each text
   * through its own field.
   */
  public static final int mine_title = 0x7f0e0241;

  public static final int mine_tologin = 0x7f0e0242;

  public static final int mine_updatePWD = 0x7f0e0243;

  public static final int mine_userAddress = 0x7f0e0244;

  public static final int mine_userAgreement = 0x7f0e0245;

  public static final int mine_userIcon = 0x7f0e0246;

  public static final int mine_userPhone = 0x7f0e0247;

  public static final int mine_userSex = 0x7f0e0248;

  public static final int mine_woman = 0x7f0e0249;

  public static final int mine_wxRemind = 0x7f0e024a;

  public static final int mine_yuan = 0x7f0e024b;

  public static final int mine_zhang = 0x7f0e024c;

  public static final int ming_ExitLogin = 0x7f0e024d;

  public static final int miss_params = 0x7f0e024e;

  public static final int miss_request = 0x7f0e024f;

  public static final int month = 0x7f0e0250;

  public static final int net_canceltext = 0x7f0e0251;

  public static final int net_loading_4G = 0x7f0e0252;

  public static final int net_loading_no = 0x7f0e0253;

  public static final int net_loading_wifi = 0x7f0e0254;

  public static final int net_loadingtext = 0x7f0e0255;

  public static final int new_password = 0x7f0e0256;

  public static final int noInvoice = 0x7f0e0257;

  /**
   * Entry 0x258 = 600, decimal 2131624536. The ID means something only with this app's own
   * Resources. Other application packages also use the 0x7f top byte, so the same int passed to
   * their Resources may name a different resource or none.
   */
  public static final int noMoreData = 0x7f0e0258;

  public static final int no_completed = 0x7f0e0259;

  public static final int no_delete = 0x7f0e025a;

  public static final int not_apply = 0x7f0e025b;

  public static final int notes = 0x7f0e025c;

  public static final int nottips = 0x7f0e025d;

  public static final int oNstuy_remind = 0x7f0e025e;

  public static final int offstuy_remind = 0x7f0e025f;

  public static final int operation_Error = 0x7f0e0260;

  public static final int operation_Success = 0x7f0e0261;

  public static final int orderForm_CourseName = 0x7f0e0262;

  public static final int orderForm_CoursePrice = 0x7f0e0263;

  public static final int orderForm_DiscountAmount = 0x7f0e0264;

  public static final int orderForm_Price = 0x7f0e0265;

  public static final int orderForm_RealPayment = 0x7f0e0266;

  public static final int orderForm_RealPayment1 = 0x7f0e0267;

  public static final int orderForm_endtime = 0x7f0e0268;

  public static final int orderForm_endtime2 = 0x7f0e0269;

  public static final int orderForm_endtime3 = 0x7f0e026a;

  public static final int orderForm_info = 0x7f0e026b;

  public static final int orderForm_money = 0x7f0e026c;

  public static final int orderForm_number = 0x7f0e026d;

  public static final int orderForm_time = 0x7f0e026e;

  /**
   * Entry 0x26f = 623, decimal 2131624559. Some APIs, such as View.setContentDescription, accept
   * only a CharSequence and have no int overload. For those, resolve the ID with getString or
   * getText first.
   */
  public static final int password_toggle_content_description = 0x7f0e026f;

  public static final int path_password_eye = 0x7f0e0270;

  public static final int path_password_eye_mask_strike_through = 0x7f0e0271;

  public static final int path_password_eye_mask_visible = 0x7f0e0272;

  public static final int path_password_strike_through = 0x7f0e0273;

  public static final int pay_Alipay = 0x7f0e0274;

  /**
   * Entry 0x275 = 629, decimal 2131624565. Resources.getResourceEntryName(2131624565) returns
   * "pay_CouponAvailable" and getResourceTypeName returns "string". This helps when logging an ID
   * whose field is not known, and both calls throw NotFoundException for a value that is not in
   * the table.
   */
  public static final int pay_CouponAvailable = 0x7f0e0275;

  public static final int pay_NoCouponsAvailable = 0x7f0e0276;

  public static final int pay_WeChatPay = 0x7f0e0277;

  public static final int pay_addAddress = 0x7f0e0278;

  public static final int pay_agreement = 0x7f0e0279;

  public static final int pay_checkPayMode = 0x7f0e027a;

  public static final int pay_commitOrder = 0x7f0e027b;

  public static final int pay_commitOrderSuccess = 0x7f0e027c;

  public static final int pay_commitOrderSuccess2 = 0x7f0e027d;

  public static final int pay_confirm_pay = 0x7f0e027e;

  public static final int pay_discounts = 0x7f0e027f;

  public static final int pay_finalPay = 0x7f0e0280;

  public static final int pay_havereaded = 0x7f0e0281;

  public static final int pay_jingdong = 0x7f0e0282;

  public static final int pay_miss_orderinfo = 0x7f0e0283;

  public static final int pay_noinstanl = 0x7f0e0284;

  public static final int pay_notice = 0x7f0e0285;

  public static final int pay_orderFormNumber = 0x7f0e0286;

  public static final int pay_orderFormPrice = 0x7f0e0287;

  public static final int pay_originalCost = 0x7f0e0288;

  public static final int pay_readPayNotice = 0x7f0e0289;

  public static final int pay_result_cancel = 0x7f0e028a;

  public static final int pay_result_failed = 0x7f0e028b;

  public static final int pay_result_success = 0x7f0e028c;

  public static final int pay_result_waitting = 0x7f0e028d;

  public static final int pay_title = 0x7f0e028e;

  public static final int people = 0x7f0e028f;

  /**
   * Entry 0x290 = 656, decimal 2131624592. A read of a constant variable is compiled to the
   * literal, so it does not even trigger loading of this class. There is no initialisation order
   * to respect and no synchronisation to add when threads read these values.
   */
  public static final int permission_calender = 0x7f0e0290;

  public static final int permission_call = 0x7f0e0291;

  public static final int permission_camera = 0x7f0e0292;

  public static final int permission_camera1 = 0x7f0e0293;

  public static final int permission_camera2 = 0x7f0e0294;

  public static final int permission_camera3 = 0x7f0e0295;

  public static final int permission_camera4 = 0x7f0e0296;

  public static final int permission_camera5 = 0x7f0e0297;

  public static final int permission_camera6 = 0x7f0e0298;

  public static final int permission_contact = 0x7f0e0299;

  public static final int permission_explication = 0x7f0e029a;

  public static final int permission_jump_failed = 0x7f0e029b;

  public static final int permission_location = 0x7f0e029c;

  public static final int permission_microphone = 0x7f0e029d;

  public static final int permission_phone_status = 0x7f0e029e;

  public static final int permission_rationale = 0x7f0e029f;

  public static final int permission_sdcard = 0x7f0e02a0;

  public static final int permission_sdcard2 = 0x7f0e02a1;

  public static final int permission_sensor = 0x7f0e02a2;

  public static final int permission_sms = 0x7f0e02a3;

  public static final int permission_storage = 0x7f0e02a4;

  public static final int permission_undefined = 0x7f0e02a5;

  public static final int photo_grid_capture = 0x7f0e02a6;

  public static final int progressbarIndetior = 0x7f0e02a7;

  public static final int prompt_email = 0x7f0e02a8;

  public static final int prompt_password = 0x7f0e02a9;

  public static final int proveinformation = 0x7f0e02aa;

  public static final int put_away = 0x7f0e02ab;

  /**
   * Entry 0x2ac = 684, decimal 2131624620. When IDs are boxed into Integer, for example as keys in
   * a collection, == compares object identity. The Integer cache covers only -128 to 127, so two
   * boxes of 2131624620 may not be ==; compare with equals or unbox first.
   */
  public static final int question_cannotexam = 0x7f0e02ac;

  public static final int question_default = 0x7f0e02ad;

  public static final int question_examtips = 0x7f0e02ae;

  public static final int question_start_exercise = 0x7f0e02af;

  public static final int question_tab_answersheet = 0x7f0e02b0;

  public static final int question_tab_collection = 0x7f0e02b1;

  public static final int question_tab_commit = 0x7f0e02b2;

  public static final int question_tab_pause = 0x7f0e02b3;

  public static final int question_tab_query = 0x7f0e02b4;

  public static final int question_tips_Count = 0x7f0e02b5;

  public static final int question_tips_Itstimeto = 0x7f0e02b6;

  public static final int question_tips_Knowledge_exercise2 = 0x7f0e02b7;

  public static final int question_tips_accuracy_percent = 0x7f0e02b8;

  public static final int question_tips_average_percent = 0x7f0e02b9;

  public static final int question_tips_checkNum = 0x7f0e02ba;

  public static final int question_tips_checkanalysis = 0x7f0e02bb;

  public static final int question_tips_checkquestionnumber = 0x7f0e02bc;

  public static final int question_tips_checkquestionnumber2 = 0x7f0e02bd;

  public static final int question_tips_checkquestionnumber3 = 0x7f0e02be;

  public static final int question_tips_choice = 0x7f0e02bf;

  /**
   * Entry 0x2c0 = 704, decimal 2131624640, with the next field at 0x2c1. A ternary such as flag ?
   * question_tips_collection1 : question_tips_collection0 picks between 0x7f0e02c1 and 0x7f0e02c0.
   * The single lookup that follows then picks the text, so only one resolution call is needed.
   */
  public static final int question_tips_collection0 = 0x7f0e02c0;

  public static final int question_tips_collection1 = 0x7f0e02c1;

  public static final int question_tips_collectioning = 0x7f0e02c2;

  public static final int question_tips_count = 0x7f0e02c3;

  public static final int question_tips_discuss = 0x7f0e02c4;

  public static final int question_tips_discusshint = 0x7f0e02c5;

  public static final int question_tips_elaboration_test2 = 0x7f0e02c6;

  public static final int question_tips_errorCount = 0x7f0e02c7;

  public static final int question_tips_group_exam2 = 0x7f0e02c8;

  public static final int question_tips_hasSaved = 0x7f0e02c9;

  public static final int question_tips_havedAnentire = 0x7f0e02ca;

  public static final int question_tips_holder1 = 0x7f0e02cb;

  public static final int question_tips_holder2 = 0x7f0e02cc;

  public static final int question_tips_holder3 = 0x7f0e02cd;

  public static final int question_tips_holder4 = 0x7f0e02ce;

  public static final int question_tips_holder5 = 0x7f0e02cf;

  public static final int question_tips_holder6 = 0x7f0e02d0;

  public static final int question_tips_holder7 = 0x7f0e02d1;

  public static final int question_tips_holder8 = 0x7f0e02d2;

  public static final int question_tips_make15 = 0x7f0e02d3;

  public static final int question_tips_make30 = 0x7f0e02d4;

  public static final int question_tips_makequestion = 0x7f0e02d5;

  public static final int question_tips_max3know = 0x7f0e02d6;

  public static final int question_tips_question_hight_errors2 = 0x7f0e02d7;

  public static final int question_tips_question_hight_errors3 = 0x7f0e02d8;

  public static final int question_tips_ranking_percent = 0x7f0e02d9;

  public static final int question_tips_removequestion = 0x7f0e02da;

  public static final int question_tips_resultreport_notmakenum = 0x7f0e02db;

  public static final int question_tips_resultreport_rightnum = 0x7f0e02dc;

  public static final int question_tips_resultreport_wrongnum = 0x7f0e02dd;

  public static final int question_tips_rightAnswer = 0x7f0e02de;

  public static final int question_tips_saveing = 0x7f0e02df;

  public static final int question_tips_savepager = 0x7f0e02e0;

  public static final int question_tips_stage_test2 = 0x7f0e02e1;

  public static final int question_tips_submitting = 0x7f0e02e2;

  public static final int question_tips_uncheckanalysis = 0x7f0e02e3;

  public static final int question_tips_unfinished = 0x7f0e02e4;

  public static final int question_tips_unloginhome1 = 0x7f0e02e5;

  public static final int question_tips_unloginhome2 = 0x7f0e02e6;

  public static final int question_tips_unloginhome3 = 0x7f0e02e7;

  public static final int question_tips_unloginhome4 = 0x7f0e02e8;

  public static final int question_tips_unloginhomeatonceExp = 0x7f0e02e9;

  public static final int question_tips_userAnswer = 0x7f0e02ea;

  public static final int question_tips_whetherSavePager = 0x7f0e02eb;

  public static final int question_tips_whetherSavePager_noCompleted = 0x7f0e02ec;

  public static final int question_tips_writes_really2 = 0x7f0e02ed;

  /**
   * Entry 0x2ee = 750, decimal 2131624686. Integer.toHexString(2131624686) gives "7f0e02ee", which
   * matches the literal here. This is the quickest way to trace a logged decimal ID back to its
   * field.
   */
  public static final int question_title_Knowledge_exercise = 0x7f0e02ee;

  public static final int question_title_ResultsStatistical = 0x7f0e02ef;

  public static final int question_title_allAnalysis = 0x7f0e02f0;

  public static final int question_title_analysis = 0x7f0e02f1;

  public static final int question_title_assessment = 0x7f0e02f2;

  public static final int question_title_choiceKnowledge = 0x7f0e02f3;

  public static final int question_title_details = 0x7f0e02f4;

  public static final int question_title_elaboration_test = 0x7f0e02f5;

  public static final int question_title_errorAnalysis = 0x7f0e02f6;

  public static final int question_title_errorscenter = 0x7f0e02f7;

  public static final int question_title_group_exam = 0x7f0e02f8;

  public static final int question_title_question_hight_errors = 0x7f0e02f9;

  public static final int question_title_question_my_errors = 0x7f0e02fa;

  public static final int question_title_record = 0x7f0e02fb;

  public static final int question_title_stage_test = 0x7f0e02fc;

  public static final int question_title_training_camp = 0x7f0e02fd;

  public static final int question_title_training_camp_tips = 0x7f0e02fe;

  public static final int question_title_writes_really = 0x7f0e02ff;

  public static final int qysetion_whetherbullet = 0x7f0e0300;

  /**
   * Entry 0x301 = 769. Subtracting the base 0x7f0e0000 from any ID in this class gives its entry:
   * 2131624705 − 2131623936 = 769.
   */
  public static final int register_argument_tip = 0x7f0e0301;

  public static final int register_error = 0x7f0e0302;

  public static final int register_mobile_tip = 0x7f0e0303;

  public static final int register_password_error = 0x7f0e0304;

  public static final int register_password_tip = 0x7f0e0305;

  public static final int register_psdAndconfirmpsd_error = 0x7f0e0306;

  public static final int register_registing = 0x7f0e0307;

  public static final int register_sendcode = 0x7f0e0308;

  public static final int register_sendcode_error = 0x7f0e0309;

  public static final int register_smscode_error = 0x7f0e030a;

  public static final int register_tipcode = 0x7f0e030b;

  public static final int register_tipconfirmpass = 0x7f0e030c;

  public static final int register_tipgetcode = 0x7f0e030d;

  public static final int register_tippass = 0x7f0e030e;

  public static final int register_tipphone = 0x7f0e030f;

  public static final int register_tiptext1 = 0x7f0e0310;

  public static final int register_tiptext2 = 0x7f0e0311;

  public static final int register_tiptext3 = 0x7f0e0312;

  public static final int remindBanJi = 0x7f0e0313;

  public static final int reset_error = 0x7f0e0314;

  public static final int reset_resting = 0x7f0e0315;

  public static final int reset_success = 0x7f0e0316;

  public static final int save = 0x7f0e0317;

  public static final int scan_tiptext = 0x7f0e0318;

  public static final int screen = 0x7f0e0319;

  public static final int search_menu_title = 0x7f0e031a;

  public static final int select_zhangjie = 0x7f0e031b;

  public static final int setting = 0x7f0e031c;

  public static final int sharedError = 0x7f0e031d;

  public static final int sharedSuccess = 0x7f0e031e;

  public static final int shi_jilu = 0x7f0e031f;

  public static final int signin = 0x7f0e0320;

  public static final int signin_tips = 0x7f0e0321;

  public static final int signin_tips_error = 0x7f0e0322;

  public static final int signin_tips_success = 0x7f0e0323;

  public static final int sort = 0x7f0e0324;

  public static final int source = 0x7f0e0325;

  /**
   * Entry 0x326 = 806, decimal 2131624742. String IDs and the IDs of other resource types, such as
   * drawables or layouts, are all plain ints, so the compiler will not catch a mix-up. Passing
   * this value where another type is expected fails or finds the wrong kind of resource at run
   * time.
   */
  public static final int srl_component_falsify = 0x7f0e0326;

  public static final int srl_content_empty = 0x7f0e0327;

  public static final int srl_footer_failed = 0x7f0e0328;

  public static final int srl_footer_finish = 0x7f0e0329;

  public static final int srl_footer_loading = 0x7f0e032a;

  public static final int srl_footer_nothing = 0x7f0e032b;

  public static final int srl_footer_pulling = 0x7f0e032c;

  public static final int srl_footer_refreshing = 0x7f0e032d;

  public static final int srl_footer_release = 0x7f0e032e;

  public static final int srl_header_failed = 0x7f0e032f;

  public static final int srl_header_finish = 0x7f0e0330;

  public static final int srl_header_loading = 0x7f0e0331;

  public static final int srl_header_pulling = 0x7f0e0332;

  public static final int srl_header_refreshing = 0x7f0e0333;

  public static final int srl_header_release = 0x7f0e0334;

  public static final int srl_header_secondary = 0x7f0e0335;

  public static final int srl_header_update = 0x7f0e0336;

  public static final int status_bar_notification_info_overflow = 0x7f0e0337;

  public static final int studiy_remind = 0x7f0e0338;

  public static final int study_know = 0x7f0e0339;

  public static final int study_know_detail = 0x7f0e033a;

  public static final int submit = 0x7f0e033b;

  public static final int successfulDeal = 0x7f0e033c;

  /**
   * Entry 0x33d = 829, decimal 2131624765. Arithmetic on these IDs cannot overflow an int. Even
   * the largest possible entry, 0x7f0effff = 2131689471, stays below Integer.MAX_VALUE =
   * 2147483647, and every value is positive because the sign bit of 0x7f is clear.
   */
  public static final int tab_class = 0x7f0e033d;

  public static final int tab_home = 0x7f0e033e;

  public static final int tab_evralin = 0x7f0e033f;

  public static final int tab_mine = 0x7f0e0340;

  public static final int tab_questionbank = 0x7f0e0341;

  public static final int teacher = 0x7f0e0342;

  public static final int text_yizuo = 0x7f0e0343;

  public static final int the_next = 0x7f0e0344;

  public static final int thinkAgain = 0x7f0e0345;

  public static final int tiao_zhan = 0x7f0e0346;

  public static final int tiaoguo = 0x7f0e0347;

  public static final int time_format = 0x7f0e0348;

  public static final int tipsound1 = 0x7f0e0349;

  public static final int tipsound2 = 0x7f0e034a;

  public static final int title_activity_test_login = 0x7f0e034b;

  public static final int total = 0x7f0e034c;

  public static final int trace = 0x7f0e034d;

  public static final int update = 0x7f0e034e;

  /**
   * Entry 0x34f = 847, decimal 2131624783. The text itself lives in the app's resource table, not
   * in this class. Changing or adding a translation leaves these constants as they are; only
   * adding, removing or renaming a string resource changes the set of fields.
   */
  public static final int video = 0x7f0e034f;

  public static final int video_continue_play = 0x7f0e0350;

  public static final int video_fullscreen = 0x7f0e0351;

  public static final int video_notes = 0x7f0e0352;

  public static final int video_percent = 0x7f0e0353;

  public static final int video_percent_100 = 0x7f0e0354;

  public static final int video_percent_50 = 0x7f0e0355;

  public static final int video_percent_75 = 0x7f0e0356;

  public static final int wei_shiyong = 0x7f0e0357;

  public static final int wx_noinstanl = 0x7f0e0358;

  public static final int wx_upperlimit = 0x7f0e0359;

  public static final int xupdate_connecting_service = 0x7f0e035a;

  public static final int xupdate_download_complete = 0x7f0e035b;

  public static final int xupdate_error_check_apk_cache_dir_empty = 0x7f0e035c;

  public static final int xupdate_error_check_ignored_version = 0x7f0e035d;

  public static final int xupdate_error_check_json_empty = 0x7f0e035e;

  public static final int xupdate_error_check_net_request = 0x7f0e035f;

  public static final int xupdate_error_check_no_network = 0x7f0e0360;

  public static final int xupdate_error_check_no_new_version = 0x7f0e0361;

  public static final int xupdate_error_check_no_wifi = 0x7f0e0362;

  public static final int xupdate_error_check_parse = 0x7f0e0363;

  public static final int xupdate_error_check_updating = 0x7f0e0364;

  public static final int xupdate_error_download_failed = 0x7f0e0365;

  public static final int xupdate_error_download_permission_denied = 0x7f0e0366;

  public static final int xupdate_error_install_failed = 0x7f0e0367;

  public static final int xupdate_error_prompt_activity_destroy = 0x7f0e0368;

  public static final int xupdate_error_prompt_unknown = 0x7f0e0369;

  public static final int xupdate_lab_background_update = 0x7f0e036a;

  public static final int xupdate_lab_downloading = 0x7f0e036b;

  public static final int xupdate_lab_ignore = 0x7f0e036c;

  public static final int xupdate_lab_install = 0x7f0e036d;

  public static final int xupdate_lab_new_version_size = 0x7f0e036e;

  public static final int xupdate_lab_ready_update = 0x7f0e036f;

  public static final int xupdate_lab_update = 0x7f0e0370;

  public static final int xupdate_start_download = 0x7f0e0371;

  public static final int xupdate_tip_download_url_error = 0x7f0e0372;

  public static final int xupdate_tip_permissions_reject = 0x7f0e0373;

  /**
   * Entry 0x374 = 884, decimal 2131624820. Sorting IDs from this class numerically gives entry
   * order, which is neither name order nor any order of display. Code that needs a fixed sequence
   * of texts should list the fields explicitly.
   */
  public static final int year = 0x7f0e0374;

  public static final int yi_guoqi = 0x7f0e0375;

  public static final int youcaiWXShareDescribe = 0x7f0e0376;

  public static final int youcaiWXdescribe = 0x7f0e0377;

  public static final int yuedu = 0x7f0e0378;

  /**
   * The highest entry, 0x379 = 889, decimal 2131624825. The entries start at 0 and rise by one per
   * field, so 0 through 889 gives 890 slots, one for each field declared above.
   */
  public static final int zonghsang = 0x7f0e0379;

  /**
   * The constructor is private and empty, so no instance can be created from outside. With the
   * class final and no instance members, an instance would carry no state anyway; even a
   * reflective call would only produce an object with nothing to read.
   */
  private R$string() {
  }
}
