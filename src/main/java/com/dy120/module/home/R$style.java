package com.dy120.module.home;

/**
 * Style IDs only. bottom_normal_text and bottom_selected_text hold separate values.
 */
public final class R$style {
  private R$style() { }

  public static int App_Custom_Indicator = 2131951628;

  public static int bottom_normal_text = 2131952761;

  public static int bottom_selected_text = 2131952762;
}
