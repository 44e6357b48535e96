package com.dy120.module.orders;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for the orders module. The fields are not final, so they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static final class drawable {
        public static int order_ic_clock = 2131165724;
        public static int order_ic_filter = 2131165725;
        public static int order_ic_his = 2131165726;
        public static int order_ic_order_doing = 2131165727;
        public static int order_ic_order_done = 2131165728;
        public static int order_ic_refund_doing = 2131165729;
        public static int order_ic_refund_done = 2131165730;
        public static int order_shape_bottom12_white = 2131165731;
        public static int order_shape_desc_bg = 2131165732;
        public static int order_shape_gdpb_type = 2131165733;
        public static int order_shape_r12_background = 2131165734;
        public static int order_shape_r4_background = 2131165735;
        public static int order_shape_refund_hint = 2131165736;
        public static int order_shape_tag_checked = 2131165737;
        public static int order_shape_tag_normal = 2131165738;
        public static int order_shape_top12_white = 2131165739;
        public static int order_shape_wz_type = 2131165740;

        /**
         * Private so the holder is never instantiated.
         */
        private drawable() {
        }
    }

    /**
     * View IDs that the binding classes pass to ViewBindings.findChildViewById. A name shared by
     * several screens, such as tvAge or btnSubmit, is one ID reused in each layout, so a lookup only
     * tells views apart by searching below the given root view.
     */
    public static final class id {
        /**
         * These fields are static but not final. They are not compile-time constants, so they cannot
         * be switch case labels, and reassigning one at run time would change every later lookup.
         * Renaming or removing a field breaks each bind method that reads it at compile time, not at
         * run time.
         */
        public static int btnSubmit = 2131296391;
        public static int clPatientInfo = 2131296424;
        public static int clReason = 2131296425;
        public static int etReason = 2131296523;
        public static int etSearch = 2131296525;
        public static int ivBack = 2131296616;
        public static int ivChecked = 2131296620;
        public static int ivClearHistory = 2131296622;
        public static int ivClearSearch = 2131296625;
        public static int ivClose = 2131296626;
        public static int ivFilter = 2131296637;
        public static int ivGender = 2131296639;
        public static int ivPortrait = 2131296653;
        public static int ivStatus = 2131296678;
        public static int labelHistory = 2131296688;
        public static int llBottom = 2131296718;
        public static int llChatHistory = 2131296722;
        public static int llCountDown = 2131296731;
        public static int llRecordHistory = 2131296783;
        public static int llSearch = 2131296794;
        public static int llSelectReason = 2131296796;
        public static int llServName = 2131296799;
        public static int recyclerView = 2131297052;
        public static int refresh = 2131297054;
        public static int rvExamine = 2131297084;
        public static int tagInquiryRequirement = 2131297190;
        public static int tagMedicine = 2131297191;
        public static int tagOrganCode = 2131297192;
        public static int tagServType = 2131297193;
        public static int tagStateOfIllness = 2131297194;
        public static int tvAge = 2131297261;
        public static int tvAppeal = 2131297267;
        public static int tvApplyRefund = 2131297268;
        public static int tvApplyTime = 2131297269;
        public static int tvCancel = 2131297287;
        public static int tvConfirm = 2131297300;
        public static int tvCountdown = 2131297309;
        public static int tvCreateOrderDate = 2131297310;
        public static int tvCreateTime = 2131297311;
        public static int tvCurrentMedicine = 2131297314;
        public static int tvDate = 2131297316;
        public static int tvDepartment = 2131297321;
        public static int tvDesc = 2131297323;
        public static int tvDescription = 2131297324;
        public static int tvDiagnosis = 2131297326;
        public static int tvIllnessDesc = 2131297364;
        public static int tvIllnessTime = 2131297365;
        public static int tvLastDiagnosis = 2131297380;
        public static int tvLastVisitHis = 2131297381;
        public static int tvLastVisitTime = 2131297382;
        public static int tvLimit = 2131297384;
        public static int tvMedicineAllergyHistory = 2131297395;
        public static int tvNum = 2131297416;
        public static int tvOrderDesc = 2131297419;
        public static int tvOrderNum = 2131297421;
        public static int tvOrderState = 2131297422;
        public static int tvOrganName = 2131297427;
        public static int tvPastHistory = 2131297433;
        public static int tvPatientName = 2131297438;
        public static int tvPayAmount = 2131297439;
        public static int tvPayDate = 2131297440;
        public static int tvPayWay = 2131297443;
        public static int tvPersonalHistory = 2131297444;
        public static int tvPmi = 2131297449;
        public static int tvPrice = 2131297452;
        public static int tvReason = 2131297455;
        public static int tvReceive = 2131297457;
        public static int tvRefundReason = 2131297465;
        public static int tvRefuse = 2131297466;
        public static int tvRemind = 2131297470;
        public static int tvRequirementDesc = 2131297474;
        public static int tvReset = 2131297475;
        public static int tvSearch = 2131297484;
        public static int tvServName = 2131297488;
        public static int tvStatusName = 2131297504;
        public static int tvTime = 2131297514;
        public static int tvType = 2131297522;
        public static int vp2 = 2131297608;

        /**
         * Private so the class only holds static fields and is never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs. Each binding's inflate passes one of these to LayoutInflater; for example,
     * OrderActivityMyListBinding uses order_activity_my_list.
     */
    public static final class layout {
        public static int order_activity_appeal = 2131493143;
        public static int order_activity_apply_refund = 2131493144;
        public static int order_activity_detail = 2131493145;
        public static int order_activity_my_list = 2131493146;
        public static int order_activity_order_search = 2131493147;
        public static int order_activity_receive_detail = 2131493148;
        public static int order_activity_receive_list = 2131493149;
        public static int order_fragment_search_history = 2131493150;
        public static int order_fragment_search_result = 2131493151;
        public static int order_item_my_list = 2131493152;
        public static int order_item_popup_refusal_diagnosis = 2131493153;
        public static int order_item_receive_list = 2131493154;
        public static int order_popup_order_filter = 2131493155;
        public static int order_popup_refusal_diagnosis = 2131493156;

        /**
         * Private so the holder is never instantiated.
         */
        private layout() {
        }
    }
}
