package com.dy120.module.schedule;

/**
 * 管理Id资源
 */
public final class R$id {
    /**
     * Private constructor; the class is only a holder of static view ids.
     */
    private R$id() {}

    /**
     * Every bind() looks views up by these values, so they must match the ids in the inflated
     * layouts. Not final, so not usable as switch case labels.
     */
    public static int clReason = 2131296425;
    public static int etReason = 2131296523;
    public static int ivChecked = 2131296620;
    public static int ivClose = 2131296626;
    public static int ivGender = 2131296639;
    public static int lineRow1 = 2131296702;
    public static int lineRow2 = 2131296703;
    public static int llRow1 = 2131296789;
    public static int llRow2 = 2131296790;
    public static int recyclerView = 2131297052;
    public static int refresh = 2131297054;
    /**
     * tabLayout and viewPager are each read by both activity bindings.
     */
    public static int tabLayout = 2131297186;
    public static int tvAge = 2131297261;
    public static int tvAppointmentTimeRange = 2131297271;
    public static int tvCancel = 2131297287;
    public static int tvClinicAddress = 2131297294;
    public static int tvClinicDate = 2131297295;
    public static int tvClinicDepart = 2131297296;
    public static int tvClinicType = 2131297297;
    public static int tvConfirm = 2131297300;
    public static int tvCountdown = 2131297309;
    public static int tvDate = 2131297316;
    public static int tvDesc = 2131297323;
    public static int tvHint = 2131297348;
    public static int tvLimit = 2131297384;
    public static int tvPatientName = 2131297438;
    public static int tvReason = 2131297455;
    public static int tvReceive = 2131297457;
    public static int tvReceiveTimeRange = 2131297460;
    public static int tvRefuse = 2131297466;
    public static int tvRemainderNum = 2131297468;
    public static int tvReportState = 2131297471;
    public static int tvRow1Name = 2131297478;
    public static int tvRow1Num = 2131297479;
    public static int tvRow2Name = 2131297480;
    public static int tvRow2Num = 2131297481;
    public static int tvTime = 2131297514;
    public static int tvUsedNum = 2131297529;
    public static int tvWeek = 2131297535;
    public static int viewPager = 2131297595;
}
