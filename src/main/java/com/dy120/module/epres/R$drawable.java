package com.dy120.module.epres;

/**
 * Drawable resource IDs for the epres module. The fields are not final, so each use reads the
 * value at run time instead of compiling the number in.
 */
public final class R$drawable {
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
  private R$drawable() {
  }
}
