package com.dy120.module.epres;

/**
 * Layout resource IDs passed to LayoutInflater.inflate for the epres screens, fragments, list
 * items and popup. The fields are not final, so each use reads the value at run time.
 */
public final class R$layout {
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

  private R$layout() {
  }
}
