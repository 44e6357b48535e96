package com.dy120.module.epres;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for the epres module. The fields are not final, so each use reads the
     * value at run time instead of compiling the number in.
     */
    public static final class drawable {
      public static int epres_ic_default_his = 2131165396;

      public static int epres_ic_order_doing = 2131165397;

      public static int epres_ic_order_done = 2131165398;

      public static int epres_ic_order_refunded = 2131165399;

      public static int epres_ic_order_stop = 2131165400;

      public static int epres_ic_refunds_in_progress = 2131165401;

      public static int epres_ic_returned = 2131165402;

      public static int epres_ic_sended = 2131165403;

      public static int epres_ic_sending = 2131165404;

      public static int epres_ic_to_be_paid = 2131165405;

      public static int epres_ic_wait_audit = 2131165406;

      public static int epres_ic_waitsend = 2131165407;

      public static int epres_shape_bg_xiyao = 2131165408;

      public static int epres_shape_bg_zhongyao = 2131165409;

      public static int epres_shape_medicine_normal = 2131165410;

      public static int epres_shape_medicine_stop = 2131165411;

      public static int epres_shape_secondary_sign = 2131165412;

      public static int epres_shape_sign = 2131165413;

      public static int epres_shape_stop_flag = 2131165414;

      /**
       * Holds constants only and is never instantiated.
       */
      private drawable() {
      }
    }

    /**
     * View IDs for the epres module, used with findViewById or ViewBindings.findChildViewById. The
     * fields are not final, so they are not constant expressions. They cannot serve as switch case
     * labels, and each reference reads the current value at run time. The values rise in name order.
     */
    public static final class id {
      /**
       * Each field name is the resource name exactly as written in android:id, lowercase names such as
       * age and gender included. Renaming one in layout XML renames the field.
       */
      public static int age = 2131296342;

      public static int btnStop = 2131296390;

      public static int btnUpdate = 2131296392;

      public static int etSearch = 2131296525;

      public static int flBack = 2131296551;

      public static int gender = 2131296570;

      public static int ivBack = 2131296616;

      public static int ivChecked = 2131296620;

      public static int ivCheckedAll = 2131296621;

      public static int ivClearHistory = 2131296622;

      public static int ivClearSearch = 2131296625;

      public static int ivOrderStatus = 2131296646;

      public static int ivPatientGender = 2131296649;

      public static int ivPortrait = 2131296653;

      public static int labelHistory = 2131296688;

      public static int llBottom = 2131296718;

      public static int llCMMedicineUsage = 2131296720;

      public static int llCMMedicineWay = 2131296721;

      public static int llCheckedAll = 2131296723;

      public static int llHint = 2131296750;

      public static int llLookPreSign = 2131296757;

      public static int llMedicine = 2131296760;

      public static int llOrderInfo = 2131296771;

      public static int llPatientInfo = 2131296774;

      public static int llPayNum = 2131296775;

      public static int llRemark = 2131296785;

      public static int llSearch = 2131296794;

      public static int recyclerView = 2131297052;

      public static int refresh = 2131297054;

      public static int rvMedicine = 2131297089;

      public static int rvReason = 2131297094;

      public static int tabLayout = 2131297186;

      public static int tvAmount = 2131297264;

      public static int tvAuditDate = 2131297273;

      public static int tvAuditStatue = 2131297276;

      public static int tvCMMedicine = 2131297281;

      public static int tvCMMedicineUsage = 2131297282;

      public static int tvCMMedicineWay = 2131297283;

      public static int tvCancel = 2131297287;

      public static int tvCmLine = 2131297298;

      public static int tvDate = 2131297316;

      public static int tvDepName = 2131297320;

      public static int tvDesc = 2131297323;

      public static int tvDiagnoseDesc = 2131297325;

      public static int tvDoctorName = 2131297331;

      public static int tvHint = 2131297348;

      public static int tvHintTitle = 2131297350;

      public static int tvMedicineName = 2131297396;

      public static int tvMedicinePrice = 2131297397;

      public static int tvMedicineSpec = 2131297398;

      public static int tvOrderDate = 2131297418;

      public static int tvOrderNum = 2131297421;

      public static int tvOrderStatus = 2131297423;

      public static int tvOrganAndDep = 2131297426;

      public static int tvPDCost = 2131297430;

      public static int tvPDPremiumCost = 2131297431;

      public static int tvPatientAge = 2131297434;

      public static int tvPatientName = 2131297438;

      public static int tvPayNum = 2131297441;

      public static int tvPayTime = 2131297442;

      public static int tvPayWay = 2131297443;

      public static int tvPresCreateTime = 2131297451;

      public static int tvReasonDesc = 2131297456;

      public static int tvRemark = 2131297469;

      public static int tvSearch = 2131297484;

      public static int tvServicePrice = 2131297491;

      public static int tvSign = 2131297495;

      public static int tvStatusDesc = 2131297503;

      public static int tvStop = 2131297505;

      public static int tvStopFlag = 2131297506;

      public static int tvStopPres = 2131297507;

      public static int tvType = 2131297522;

      public static int tvUsage = 2131297528;

      public static int viewLine = 2131297594;

      public static int viewPager = 2131297595;

      public static int vp2 = 2131297608;

      /**
       * Holds constants only. The private constructor blocks instantiation.
       */
      private id() {
      }
    }

    /**
     * Layout resource IDs passed to LayoutInflater.inflate for the epres screens, fragments, list
     * items and popup. The fields are not final, so each use reads the value at run time.
     */
    public static final class layout {
      public static int epres_activity_detail = 2131492966;

      public static int epres_activity_emergency_stop = 2131492967;

      public static int epres_activity_list = 2131492968;

      public static int epres_activity_search = 2131492969;

      public static int epres_fragment_search_history = 2131492970;

      public static int epres_fragment_search_result = 2131492971;

      public static int epres_fragment_tab = 2131492972;

      public static int epres_item_detail_medicine = 2131492973;

      public static int epres_item_list_tab = 2131492974;

      public static int epres_item_stop_medicine = 2131492975;

      public static int epres_item_stop_reason = 2131492976;

      public static int epres_popup_stop_pres = 2131492977;

      private layout() {
      }
    }
}
