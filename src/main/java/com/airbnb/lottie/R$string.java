/*
 * Holds integer identifiers for named string entries, one public static int per name, all filled
 * in by a single static initializer when the class is first loaded. Other code reads these fields
 * to refer to a string by number. Nothing in this class looks strings up or changes the values
 * after loading.
 */
package com.airbnb.lottie;

public final class R$string {
   /**
    * These fields are not final, so each reads as zero until the static block below runs. Reading
    * one from another class first triggers class initialization, so outside callers see the
    * assigned values.
    */
   public static int abc_action_bar_home_description;
   public static int abc_action_bar_up_description;
   public static int abc_action_menu_overflow_description;
   public static int abc_action_mode_done;
   public static int abc_activity_chooser_view_see_all;
   public static int abc_activitychooserview_choose_application;
   public static int abc_capital_off;
   public static int abc_capital_on;
   public static int abc_menu_alt_shortcut_label;
   public static int abc_menu_ctrl_shortcut_label;
   public static int abc_menu_delete_shortcut_label;
   public static int abc_menu_enter_shortcut_label;
   public static int abc_menu_function_shortcut_label;
   public static int abc_menu_meta_shortcut_label;
   public static int abc_menu_shift_shortcut_label;
   public static int abc_menu_space_shortcut_label;
   public static int abc_menu_sym_shortcut_label;
   public static int abc_prepend_shortcut_label;
   public static int abc_search_hint;
   public static int abc_searchview_description_clear;
   public static int abc_searchview_description_query;
   public static int abc_searchview_description_search;
   public static int abc_searchview_description_submit;
   public static int abc_searchview_description_voice;
   public static int abc_shareactionprovider_share_with;
   public static int abc_shareactionprovider_share_with_application;
   public static int abc_toolbar_collapse_description;
   public static int search_menu_title;
   public static int status_bar_notification_info_overflow;

   static {
      abc_action_bar_home_description = 2131886080;
      abc_action_bar_up_description = 2131886081;
      abc_action_menu_overflow_description = 2131886082;
      abc_action_mode_done = 2131886083;
      abc_activity_chooser_view_see_all = 2131886084;
      abc_activitychooserview_choose_application = 2131886085;
      abc_capital_off = 2131886086;
      abc_capital_on = 2131886087;
      abc_menu_alt_shortcut_label = 2131886088;
      abc_menu_ctrl_shortcut_label = 2131886089;
      abc_menu_delete_shortcut_label = 2131886090;
      abc_menu_enter_shortcut_label = 2131886091;
      abc_menu_function_shortcut_label = 2131886092;
      abc_menu_meta_shortcut_label = 2131886093;
      abc_menu_shift_shortcut_label = 2131886094;
      abc_menu_space_shortcut_label = 2131886095;
      abc_menu_sym_shortcut_label = 2131886096;
      abc_prepend_shortcut_label = 2131886097;
      abc_search_hint = 2131886098;
      abc_searchview_description_clear = 2131886099;
      abc_searchview_description_query = 2131886100;
      abc_searchview_description_search = 2131886101;
      abc_searchview_description_submit = 2131886102;
      abc_searchview_description_voice = 2131886103;
      abc_shareactionprovider_share_with = 2131886104;
      abc_shareactionprovider_share_with_application = 2131886105;
      abc_toolbar_collapse_description = 2131886106;
      search_menu_title = 2131886413;
      status_bar_notification_info_overflow = 2131886437;
   }

   /**
    * The constructor is private and empty, since the class only carries static data and is never
    * meant to be instantiated.
    */
   private R$string() {
   }
}
