package com.dy120.module.schedule;

/**
 * 管理Drawable资源
 */
public final class R$drawable {
    /**
     * Never instantiated; the fields are not final, so they cannot serve as switch case labels.
     */
    private R$drawable() {}

    public static int schedule_bg_item = 2131165827;
    public static int schedule_ic_clock = 2131165828;
    public static int schedule_ic_image = 2131165829;
}
