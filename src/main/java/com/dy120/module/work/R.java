package com.dy120.module.work;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids for this module. The fields are not final, so they are not compile-time
     * constants and are read at run time. The private constructor blocks instantiation.
     */
    public static final class drawable {
      public static int work_bg_ca_checked = 2131165866;

      public static int work_bg_ca_normal = 2131165867;

      public static int work_bg_organ_biz_checked = 2131165868;

      public static int work_bg_organ_biz_normal = 2131165869;

      public static int work_box_tag_bg = 2131165870;

      public static int work_ic_in_review = 2131165871;

      public static int work_ic_logo_dy = 2131165872;

      public static int work_ic_notice_hint = 2131165873;

      public static int work_ic_refresh_ca = 2131165874;

      public static int work_ic_tag_add = 2131165875;

      public static int work_ic_tag_close = 2131165876;

      public static int work_shape_r10_f7f9fa = 2131165877;

      public static int work_shape_r4_primary = 2131165878;

      public static int work_tag_bg = 2131165879;

      public static int work_tag_bg_checked = 2131165880;

      private drawable() {}
    }

    /**
     * View ids looked up by the binding classes' bind methods. If a layout lacks an id that a binding
     * requires, bind throws and names that id.
     */
    public static final class id {
      public static int btnConfirm = 2131296384;

      public static int clAuditState = 2131296422;

      public static int divider = 2131296480;

      public static int etIntroduction = 2131296516;

      public static int etNotice = 2131296521;

      public static int etSkilled = 2131296526;

      public static int etTag = 2131296527;

      public static int ivAdd = 2131296614;

      public static int ivAuditState = 2131296615;

      /**
       * ivBack is used by both the notice and the introduction layouts, as is tvSubmit. Each bind
       * searches only under its own root view, so reusing an id across layouts does not clash.
       */
      public static int ivBack = 2131296616;

      public static int ivClose = 2131296626;

      public static int ivDelete = 2131296631;

      public static int ivHisLogo = 2131296640;

      public static int ivOrganLogo = 2131296648;

      public static int ivSign = 2131296670;

      public static int labelName = 2131296689;

      public static int llCA = 2131296719;

      public static int llExpirationDate = 2131296745;

      public static int llLabel = 2131296756;

      public static int llNotice = 2131296768;

      public static int llOperationCA = 2131296769;

      public static int llPracticeInfo = 2131296776;

      public static int llRefreshSign = 2131296784;

      public static int llRespondTimes = 2131296786;

      public static int llSet = 2131296800;

      public static int llSign = 2131296801;

      /**
       * This generic id is the list in the organ list layout. Any other layout using it is resolved
       * separately, under that layout's own root.
       */
      public static int recyclerView = 2131297052;

      public static int refresh = 2131297054;

      public static int rlSignImage = 2131297070;

      public static int rvIllness = 2131297086;

      public static int rvService = 2131297096;

      public static int rvTag = 2131297097;

      public static int switchTv = 2131297184;

      public static int switchView = 2131297185;

      public static int tagBiz = 2131297189;

      public static int tagView = 2131297195;

      public static int tvAdd = 2131297254;

      public static int tvAddress = 2131297258;

      public static int tvAddressDetail = 2131297259;

      public static int tvAuditDesc = 2131297274;

      public static int tvAuditState = 2131297275;

      public static int tvCAState = 2131297280;

      public static int tvCaName = 2131297284;

      public static int tvDepartmentName = 2131297322;

      public static int tvDesc = 2131297323;

      public static int tvEdit = 2131297333;

      public static int tvExpirationDate = 2131297335;

      public static int tvHisName = 2131297351;

      public static int tvImageDesc = 2131297366;

      public static int tvInquiryPrice = 2131297370;

      public static int tvInquiryTime = 2131297371;

      public static int tvIntroductionLimit = 2131297373;

      public static int tvLimit = 2131297384;

      public static int tvNotice = 2131297414;

      public static int tvNoticeLimit = 2131297415;

      public static int tvOrganName = 2131297427;

      public static int tvPersonalProfile = 2131297445;

      public static int tvRespondTimes = 2131297476;

      public static int tvServiceName = 2131297490;

      public static int tvServiceStatus = 2131297493;

      public static int tvSignName = 2131297496;

      public static int tvSkilledDesc = 2131297497;

      public static int tvSkilledLimit = 2131297498;

      public static int tvSubmit = 2131297509;

      public static int tvTitle = 2131297515;

      public static int tvUpdateCA = 2131297527;

      public static int tvWorkHisName = 2131297537;

      public static int tvWorkTitle = 2131297538;

      public static int workLinearlayout = 2131297618;

      /**
       * Private so the holder of constants is never instantiated.
       */
      private id() {}
    }

    /**
     * Layout resource ids. Each work_activity_* id is inflated by the binding class with the matching
     * name; for instance, work_activity_ca_auth is inflated by WorkActivityCaAuthBinding.
     */
    public static final class layout {
      public static int work_activity_ca_auth = 2131493260;

      public static int work_activity_home_notice = 2131493261;

      public static int work_activity_introduction_skilled = 2131493262;

      public static int work_activity_manager = 2131493263;

      public static int work_activity_online_clinic_manager = 2131493264;

      public static int work_activity_organ_list = 2131493265;

      public static int work_activity_practice_info = 2131493266;

      public static int work_activity_schedule_manager = 2131493267;

      public static int work_item_illness_label = 2131493268;

      public static int work_item_illness_label2 = 2131493269;

      public static int work_item_manager_service = 2131493270;

      public static int work_item_manager_service_switch = 2131493271;

      public static int work_item_organ_list = 2131493272;

      public static int work_popup_add_illness_tag = 2131493273;

      private layout() {}
    }
}
