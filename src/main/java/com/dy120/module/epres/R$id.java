package com.dy120.module.epres;

/**
 * View IDs for the epres module, used with findViewById or ViewBindings.findChildViewById. The
 * fields are not final, so they are not constant expressions. They cannot serve as switch case
 * labels, and each reference reads the current value at run time. The values rise in name order.
 */
public final class R$id {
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
  private R$id() {
  }
}
