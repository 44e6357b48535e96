package com.dy120.module.home;

public final class R$color {
  private R$color() { }

  /**
   * Shares its name with R$drawable.home_my_rb_selector but holds a different value.
   */
  public static int home_bottom_menu_selector = 2131034245;

  public static int home_my_rb_selector = 2131034246;
}
