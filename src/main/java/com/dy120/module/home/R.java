package com.dy120.module.home;

public final class R {
    private R() {
    }

    public static final class color {
      private color() { }

      /**
       * Shares its name with R.drawable.home_my_rb_selector but holds a different value.
       */
      public static int home_bottom_menu_selector = 2131034245;

      public static int home_my_rb_selector = 2131034246;
    }

    /**
     * Holds one int per drawable, and the private constructor blocks instances, so the fields are only
     * read statically.
     */
    public static final class drawable {
      private drawable() { }

      /**
       * None of these fields is final, so none is a constant expression. They cannot be switch case
       * labels, and an assignment anywhere changes what every later read gets.
       */
      public static int home_bg_message = 2131165437;

      public static int home_bg_my = 2131165438;

      public static int home_bg_my_jz = 2131165439;

      public static int home_bg_patient_group = 2131165440;

      public static int home_bg_patient_info = 2131165441;

      public static int home_bg_r12 = 2131165442;

      public static int home_bg_statistics = 2131165443;

      public static int home_bg_update_version = 2131165444;

      public static int home_bg_work = 2131165445;

      public static int home_btn_update = 2131165446;

      public static int home_chart_fill = 2131165447;

      public static int home_ic_add = 2131165448;

      public static int home_ic_add_group = 2131165449;

      public static int home_ic_arrow_right_primary = 2131165450;

      public static int home_ic_clock = 2131165451;

      public static int home_ic_close = 2131165452;

      public static int home_ic_download = 2131165453;

      public static int home_ic_group_manager_add = 2131165454;

      public static int home_ic_group_manager_delete = 2131165455;

      public static int home_ic_group_manager_patient = 2131165456;

      public static int home_ic_medical_prescription = 2131165457;

      public static int home_ic_medical_record = 2131165458;

      public static int home_ic_msg_checked = 2131165459;

      public static int home_ic_msg_normal = 2131165460;

      public static int home_ic_my_appearl = 2131165461;

      public static int home_ic_my_checked = 2131165462;

      public static int home_ic_my_helper = 2131165463;

      public static int home_ic_my_info = 2131165464;

      public static int home_ic_my_normal = 2131165465;

      public static int home_ic_my_order = 2131165466;

      public static int home_ic_my_order_num = 2131165467;

      public static int home_ic_patient_checked = 2131165468;

      public static int home_ic_patient_normal = 2131165469;

      public static int home_ic_popup_add_patient = 2131165470;

      public static int home_ic_popup_helper = 2131165471;

      public static int home_ic_popup_scan = 2131165472;

      public static int home_ic_qr_code_logo = 2131165473;

      public static int home_ic_qrcode = 2131165474;

      public static int home_ic_scan_code = 2131165475;

      public static int home_ic_schedule = 2131165476;

      public static int home_ic_schedule_receive = 2131165477;

      public static int home_ic_search = 2131165478;

      public static int home_ic_setting = 2131165479;

      public static int home_ic_star = 2131165480;

      public static int home_ic_star_empty = 2131165481;

      public static int home_ic_waite_receive = 2131165482;

      public static int home_ic_work_checked = 2131165483;

      public static int home_ic_work_normal = 2131165484;

      public static int home_ic_work_profession = 2131165485;

      public static int home_ic_work_zygl = 2131165486;

      public static int home_main_menu_msg = 2131165487;

      public static int home_main_menu_my = 2131165488;

      public static int home_main_menu_patient = 2131165489;

      public static int home_main_menu_work = 2131165490;

      public static int home_my_rb_checked = 2131165491;

      public static int home_my_rb_normal = 2131165492;

      /**
       * Same name as R.color.home_my_rb_selector but a different value, so the class qualifier decides
       * which ID is passed.
       */
      public static int home_my_rb_selector = 2131165493;

      public static int home_progressbar_bg = 2131165494;

      public static int home_unread_bg = 2131165495;
    }

    /**
     * These are view IDs held as non-final static ints. They are not constant expressions, so branch
     * on them with if/else, not switch. Values rise in the order of the names' text, not their
     * meaning.
     */
    public static final class id {
      private id() { }

      public static int bottomView = 2131296373;

      public static int btnApply = 2131296381;

      public static int btnConfirm = 2131296384;

      public static int btnSend = 2131296388;

      public static int chart = 2131296415;

      public static int clCard = 2131296423;

      public static int clPatientInfo = 2131296424;

      public static int close = 2131296431;

      public static int confirm = 2131296439;

      public static int etAppealContent = 2131296506;

      public static int etInput = 2131296515;

      public static int etSearch = 2131296525;

      /**
       * hourEnd (2131296591) is lower than hourStart (2131296592), and minuteEnd is lower than
       * minuteStart, because ordering follows the name text. Never infer start or end from which ID is
       * smaller.
       */
      public static int hourEnd = 2131296591;

      public static int hourStart = 2131296592;

      public static int ipvAppeal = 2131296610;

      public static int ivBack = 2131296616;

      public static int ivCheck = 2131296619;

      public static int ivChecked = 2131296620;

      public static int ivClearSearch = 2131296625;

      public static int ivClose = 2131296626;

      public static int ivGender = 2131296639;

      public static int ivIcon = 2131296642;

      public static int ivPatientPortrait = 2131296650;

      public static int ivPortrait = 2131296653;

      /**
       * ivQRCode and ivQrCode differ only in letter case and hold different values. Swapping one for
       * the other looks up another view ID.
       */
      public static int ivQRCode = 2131296654;

      public static int ivQrCode = 2131296655;

      public static int ivScan = 2131296662;

      public static int ivSearch = 2131296663;

      public static int ivSelect = 2131296664;

      public static int ivSetting = 2131296669;

      /**
       * ivStar1 to ivStar5 run 2131296672 to 2131296676 in a row. The fields can be reassigned,
       * though, so name each one instead of adding an offset to ivStar1.
       */
      public static int ivStar1 = 2131296672;

      public static int ivStar2 = 2131296673;

      public static int ivStar3 = 2131296674;

      public static int ivStar4 = 2131296675;

      public static int ivStar5 = 2131296676;

      public static int llAboutUs = 2131296708;

      public static int llAccountSecurity = 2131296709;

      public static int llAddGroup = 2131296712;

      public static int llAddPatient = 2131296713;

      public static int llAppeal = 2131296714;

      public static int llBindWechatAccount = 2131296717;

      public static int llClearCache = 2131296726;

      public static int llCloseAccount = 2131296728;

      public static int llContent = 2131296730;

      public static int llCountDown = 2131296731;

      public static int llDeleteGroup = 2131296737;

      public static int llDoNotDisturb = 2131296739;

      public static int llHelper = 2131296749;

      public static int llInfo = 2131296753;

      public static int llMenu = 2131296762;

      public static int llModifyGroupName = 2131296763;

      public static int llModifyMobileNum = 2131296764;

      public static int llModifyPassword = 2131296765;

      public static int llModifyProfile = 2131296766;

      public static int llMore = 2131296767;

      public static int llOrder = 2131296770;

      public static int llOtherReason = 2131296773;

      public static int llPrivacyPolicy = 2131296777;

      public static int llPullUp = 2131296778;

      public static int llPushTime = 2131296780;

      public static int llReason = 2131296781;

      public static int llSMSTime = 2131296791;

      public static int llSave2Phone = 2131296792;

      public static int llSearch = 2131296794;

      public static int llToolbar = 2131296805;

      public static int llUpdate = 2131296806;

      public static int llWechat = 2131296809;

      public static int minuteEnd = 2131296862;

      public static int minuteStart = 2131296863;

      public static int msgCl = 2131296887;

      public static int msgDesc = 2131296888;

      public static int msgTime = 2131296889;

      public static int msgTitle = 2131296890;

      public static int navMsg = 2131296916;

      public static int navMy = 2131296917;

      public static int navPatient = 2131296918;

      public static int navWork = 2131296919;

      /**
       * pb1 to pb5 run 2131296976 to 2131296980. As with the ivStar fields, refer to each by name
       * rather than by offset.
       */
      public static int pb1 = 2131296976;

      public static int pb2 = 2131296977;

      public static int pb3 = 2131296978;

      public static int pb4 = 2131296979;

      public static int pb5 = 2131296980;

      public static int pushDesc = 2131297017;

      public static int pushSwitch = 2131297018;

      public static int pushTime = 2131297019;

      public static int pushTitle = 2131297020;

      /**
       * rb30 (2131297040) comes before rb7 (2131297041) because the text "rb30" sorts first. ID order
       * says nothing about the numbers in these names.
       */
      public static int rb30 = 2131297040;

      public static int rb7 = 2131297041;

      public static int rb90 = 2131297042;

      /**
       * recyclerView and rvPatient, like refresh and refreshLayout, are separate IDs with separate
       * values. A lookup with one never returns the view registered under the other.
       */
      public static int recyclerView = 2131297052;

      public static int refresh = 2131297054;

      public static int refreshLayout = 2131297055;

      public static int rgCount = 2131297063;

      public static int rvCommonUtils = 2131297082;

      public static int rvGroup = 2131297085;

      public static int rvLatelyPatient = 2131297088;

      public static int rvMenu = 2131297090;

      public static int rvMessage = 2131297091;

      public static int rvPatient = 2131297092;

      public static int rvReceiveCount = 2131297095;

      public static int sbIv = 2131297105;

      public static int switchButton = 2131297183;

      public static int tabLayout = 2131297186;

      public static int tv = 2131297252;

      public static int tvAbridgeGroupName = 2131297253;

      public static int tvAddress = 2131297258;

      public static int tvAddressDetail = 2131297259;

      public static int tvAge = 2131297261;

      public static int tvAppeal = 2131297267;

      public static int tvAverage = 2131297277;

      public static int tvCacheSize = 2131297285;

      public static int tvCareReminders = 2131297289;

      public static int tvCommentContent = 2131297299;

      public static int tvContactPhone = 2131297304;

      public static int tvContent = 2131297305;

      public static int tvCount = 2131297307;

      public static int tvCountdown = 2131297309;

      public static int tvDate = 2131297316;

      public static int tvDateTime = 2131297317;

      public static int tvDepartment = 2131297321;

      public static int tvDoctorName = 2131297331;

      public static int tvDoctorState = 2131297332;

      public static int tvFans = 2131297336;

      public static int tvGender = 2131297340;

      public static int tvGroupChildCount = 2131297344;

      public static int tvGroupName = 2131297345;

      public static int tvHasSelectNum = 2131297346;

      public static int tvHint = 2131297348;

      public static int tvICPNum = 2131297358;

      public static int tvIDCard = 2131297359;

      public static int tvIntroduction = 2131297372;

      public static int tvItemCount = 2131297375;

      public static int tvItemName = 2131297376;

      public static int tvJobTitle = 2131297378;

      public static int tvLabel = 2131297379;

      public static int tvLimitDate = 2131297385;

      public static int tvLogout = 2131297388;

      public static int tvMarriageName = 2131297390;

      public static int tvMedicalInformation = 2131297394;

      public static int tvMessageBalance = 2131297407;

      public static int tvMobileNum = 2131297408;

      public static int tvName = 2131297412;

      public static int tvNation = 2131297413;

      public static int tvNum = 2131297416;

      public static int tvOccupationName = 2131297417;

      public static int tvOrderDetail = 2131297420;

      public static int tvOrganName = 2131297427;

      public static int tvOrganNameAndDep = 2131297428;

      public static int tvPMINum = 2131297432;

      public static int tvPatientName = 2131297438;

      public static int tvPhone = 2131297446;

      public static int tvReason = 2131297455;

      public static int tvReceiveCount = 2131297458;

      public static int tvSearch = 2131297484;

      public static int tvServeType = 2131297489;

      public static int tvSubmit = 2131297509;

      public static int tvTitle = 2131297515;

      public static int tvToday = 2131297516;

      public static int tvTotal = 2131297517;

      public static int tvUnread = 2131297525;

      public static int tvUpdate = 2131297526;

      public static int tvVersion = 2131297530;

      public static int tvVersionContent = 2131297531;

      public static int tvVersionName = 2131297532;

      public static int tvWechatName = 2131297534;

      public static int tvWorkTitle = 2131297538;

      public static int vDoctorState = 2131297583;

      public static int viewBottom = 2131297590;

      public static int viewDivider = 2131297592;

      public static int viewFlag = 2131297593;

      public static int viewPager = 2131297595;

      public static int vp = 2131297607;

      public static int vpMessage = 2131297610;
    }

    /**
     * Layout IDs, not layouts. Like the other holders here, the fields are non-final, so they cannot
     * be switch case labels and are read at the moment of use.
     */
    public static final class layout {
      private layout() { }

      public static int home_activity_about_us = 2131492998;

      public static int home_activity_account_security = 2131492999;

      public static int home_activity_appraise_appeal = 2131493000;

      public static int home_activity_dnd = 2131493001;

      public static int home_activity_inviting_patients = 2131493002;

      public static int home_activity_main = 2131493003;

      public static int home_activity_my_appraise = 2131493004;

      public static int home_activity_my_profile = 2131493005;

      public static int home_activity_patient_base_info = 2131493006;

      public static int home_activity_patient_group_member = 2131493007;

      public static int home_activity_patient_info = 2131493008;

      public static int home_activity_search = 2131493009;

      public static int home_activity_select_group = 2131493010;

      public static int home_activity_select_patient = 2131493011;

      public static int home_activity_setting = 2131493012;

      public static int home_fragment_message = 2131493013;

      public static int home_fragment_message_finished = 2131493014;

      public static int home_fragment_message_pending = 2131493015;

      public static int home_fragment_my = 2131493016;

      public static int home_fragment_my_appraise_tab = 2131493017;

      public static int home_fragment_patient = 2131493018;

      public static int home_fragment_work = 2131493019;

      /**
       * home_item_appeal_reason_popup and home_popup_appeal_reason are two distinct layout IDs despite
       * the shared words. The same goes for the waite_receive and waite_schedule_receive pair.
       */
      public static int home_item_appeal_reason_popup = 2131493020;

      public static int home_item_datemsgpup_item = 2131493021;

      public static int home_item_dnd_date_picker = 2131493022;

      public static int home_item_message = 2131493023;

      public static int home_item_message_menu = 2131493024;

      public static int home_item_my_appraise_tab = 2131493025;

      public static int home_item_my_statistics = 2131493026;

      public static int home_item_patient = 2131493027;

      public static int home_item_patient_group = 2131493028;

      public static int home_item_popup = 2131493029;

      public static int home_item_search_patient = 2131493030;

      public static int home_item_select_group = 2131493031;

      public static int home_item_select_patient = 2131493032;

      public static int home_item_switch_organ = 2131493033;

      public static int home_item_waite_receive = 2131493034;

      public static int home_item_waite_schedule_receive = 2131493035;

      public static int home_item_work_menu = 2131493036;

      public static int home_popup_appeal_reason = 2131493037;

      public static int home_popup_edit_group = 2131493038;

      public static int home_popup_my_application = 2131493039;

      public static int home_popup_switch_organ = 2131493040;

      public static int home_popup_update_version = 2131493041;
    }

    /**
     * Holds a single menu ID, which cannot be a switch case label because it is not final.
     */
    public static final class menu {
      private menu() { }

      public static int home_bottom_menu = 2131623936;
    }

    /**
     * These ints are string resource IDs. The text itself is fetched through them, never stored here.
     */
    public static final class string {
      private string() { }

      public static int medical_prescription = 2131886205;

      public static int medical_record = 2131886206;

      public static int msg = 2131886256;

      public static int my = 2131886319;

      public static int patient = 2131886325;

      public static int schedule = 2131886412;

      public static int work = 2131886453;

      public static int work_profession = 2131886454;
    }

    /**
     * Style IDs only. bottom_normal_text and bottom_selected_text hold separate values.
     */
    public static final class style {
      private style() { }

      public static int App_Custom_Indicator = 2131951628;

      public static int bottom_normal_text = 2131952761;

      public static int bottom_selected_text = 2131952762;
    }
}
