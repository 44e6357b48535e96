package com.dy120.module.home;

/**
 * Holds a single menu ID, which cannot be a switch case label because it is not final.
 */
public final class R$menu {
  private R$menu() { }

  public static int home_bottom_menu = 2131623936;
}
