package com.dy120.module.home;

/**
 * Holds one int per drawable, and the private constructor blocks instances, so the fields are only
 * read statically.
 */
public final class R$drawable {
  private R$drawable() { }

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
   * Same name as R$color.home_my_rb_selector but a different value, so the class qualifier decides
   * which ID is passed.
   */
  public static int home_my_rb_selector = 2131165493;

  public static int home_progressbar_bg = 2131165494;

  public static int home_unread_bg = 2131165495;
}
