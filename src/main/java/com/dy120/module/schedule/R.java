package com.dy120.module.schedule;

public final class R {
    private R() {
    }

    /**
     * 管理Drawable资源
     */
    public static final class drawable {
        /**
         * Never instantiated; the fields are not final, so they cannot serve as switch case labels.
         */
        private drawable() {}

        public static int schedule_bg_item = 2131165827;
        public static int schedule_ic_clock = 2131165828;
        public static int schedule_ic_image = 2131165829;
    }

    /**
     * 管理Id资源
     */
    public static final class id {
        /**
         * Private constructor; the class is only a holder of static view ids.
         */
        private id() {}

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

    /**
     * 管理layout资源
     */
    public static final class layout {
        /**
         * Private constructor; the class only holds static layout ids.
         */
        private layout() {}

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
}
