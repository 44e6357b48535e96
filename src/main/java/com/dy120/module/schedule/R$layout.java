package com.dy120.module.schedule;

/**
 * 管理layout资源
 */
public final class R$layout {
    /**
     * Private constructor; the class only holds static layout ids.
     */
    private R$layout() {}

    /**
     * Each binding's inflate() reads exactly one of these.
     */
    public static int schedule_activity = 2131493218;
    public static int schedule_activity_my_schedule = 2131493219;
    public static int schedule_fragment_tab = 2131493220;
    public static int schedule_fragment_tab_schedule = 2131493221;
    public static int schedule_item_appointment = 2131493222;
    public static int schedule_item_my_schedule = 2131493223;
    public static int schedule_item_popup_refusal_diagnosis = 2131493224;
    public static int schedule_item_today = 2131493225;
    public static int schedule_popup_offline_detail = 2131493226;
    public static int schedule_popup_online_detail = 2131493227;
    public static int schedule_popup_refusal_diagnosis = 2131493228;
}
