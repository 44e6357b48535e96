package com.dy120.module.work;

/**
 * Drawable resource ids for this module. The fields are not final, so they are not compile-time
 * constants and are read at run time. The private constructor blocks instantiation.
 */
public final class R$drawable {
  public static int work_bg_ca_checked = 2131165866;
  
  public static int work_bg_ca_normal = 2131165867;
  
  public static int work_bg_organ_biz_checked = 2131165868;
  
  public static int work_bg_organ_biz_normal = 2131165869;
  
  public static int work_box_tag_bg = 2131165870;
  
  public static int work_ic_in_review = 2131165871;
  
  public static int work_ic_logo_dy = 2131165872;
  
  public static int work_ic_notice_hint = 2131165873;
  
  public static int work_ic_refresh_ca = 2131165874;
  
  public static int work_ic_tag_add = 2131165875;
  
  public static int work_ic_tag_close = 2131165876;
  
  public static int work_shape_r10_f7f9fa = 2131165877;
  
  public static int work_shape_r4_primary = 2131165878;
  
  public static int work_tag_bg = 2131165879;
  
  public static int work_tag_bg_checked = 2131165880;
  
  private R$drawable() {}
}
