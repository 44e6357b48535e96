package com.dy120.module.work;

/**
 * Layout resource ids. Each work_activity_* id is inflated by the binding class with the matching
 * name; for instance, work_activity_ca_auth is inflated by WorkActivityCaAuthBinding.
 */
public final class R$layout {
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
  
  private R$layout() {}
}
