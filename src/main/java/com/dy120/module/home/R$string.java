package com.dy120.module.home;

/**
 * These ints are string resource IDs. The text itself is fetched through them, never stored here.
 */
public final class R$string {
  private R$string() { }

  public static int medical_prescription = 2131886205;

  public static int medical_record = 2131886206;

  public static int msg = 2131886256;

  public static int my = 2131886319;

  public static int patient = 2131886325;

  public static int schedule = 2131886412;

  public static int work = 2131886453;

  public static int work_profession = 2131886454;
}
