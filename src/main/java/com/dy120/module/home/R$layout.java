package com.dy120.module.home;

/**
 * Layout IDs, not layouts. Like the other holders here, the fields are non-final, so they cannot
 * be switch case labels and are read at the moment of use.
 */
public final class R$layout {
  private R$layout() { }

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
