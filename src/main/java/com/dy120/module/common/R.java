package com.dy120.module.common;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int button = 2130903203;
        public static int disableBackground = 2130903448;
        public static int disableTextColor = 2130903449;
        public static int enableClick = 2130903494;
        public static int enableDisableClick = 2130903495;
        public static int indicatorColor = 2130903650;
        public static int indicatorFocusColor = 2130903653;
        public static int indicatorFocusWidth = 2130903654;
        public static int indicatorRadius = 2130903656;
        public static int indicatorSpace = 2130903658;
        public static int isTextBold = 2130903665;
        public static int labelSelectType = 2130903702;
        public static int label_background = 2130903705;
        public static int label_margin_bottom = 2130903706;
        public static int label_margin_end = 2130903707;
        public static int label_margin_start = 2130903708;
        public static int label_margin_top = 2130903709;
        public static int label_padding_bottom = 2130903710;
        public static int label_padding_end = 2130903711;
        public static int label_padding_start = 2130903712;
        public static int label_padding_top = 2130903713;
        public static int label_selected_background = 2130903714;
        public static int label_selected_text_color = 2130903715;
        public static int label_text_color = 2130903716;
        public static int label_text_size = 2130903717;
        public static int layout_cAnchor = 2130903729;
        public static int maxWidth = 2130903912;
        public static int normalBackground = 2130903985;
        public static int normalTextColor = 2130903986;
        public static int progressColor = 2130904042;
        public static int progressHeight = 2130904043;
        public static int tag_background = 2130904289;
        public static int tag_checked_background = 2130904290;
        public static int tag_checked_text_color = 2130904291;
        public static int tag_enable_check = 2130904292;
        public static int tag_margin_bottom = 2130904293;
        public static int tag_margin_end = 2130904294;
        public static int tag_margin_start = 2130904295;
        public static int tag_margin_top = 2130904296;
        public static int tag_padding_bottom = 2130904297;
        public static int tag_padding_end = 2130904298;
        public static int tag_padding_start = 2130904299;
        public static int tag_padding_top = 2130904300;
        public static int tag_text_bold = 2130904301;
        public static int tag_text_color = 2130904302;
        public static int tag_text_size = 2130904303;
        public static int text = 2130904308;
        public static int textColor = 2130904353;
        public static int textSize = 2130904375;
    }

    public static final class color {
        private color() {}
        public static int colorBackground = 2131034170;
        public static int colorBlack = 2131034171;
        public static int colorDisable = 2131034172;
        public static int colorError = 2131034173;
        public static int colorGreen = 2131034175;
        public static int colorGreenLight = 2131034176;
        public static int colorPrimary = 2131034177;
        public static int colorPrimaryLight = 2131034178;
        public static int colorPurple = 2131034179;
        public static int colorSplitLine = 2131034181;
        public static int colorSplitLineOther = 2131034182;
        public static int colorTransparent = 2131034183;
        public static int colorWarning = 2131034184;
        public static int colorWhite = 2131034185;
        public static int colorYellow = 2131034186;
        public static int colorYellowLight = 2131034187;
        public static int purple_200 = 2131034934;
        public static int purple_500 = 2131034935;
        public static int purple_700 = 2131034936;
        public static int teal_200 = 2131034950;
        public static int teal_700 = 2131034951;
        public static int text51586D = 2131034952;
        public static int text989EB4 = 2131034953;
        public static int textBlack = 2131034954;
        public static int textBlackPercent70 = 2131034955;
        public static int textBlackPercent80 = 2131034956;
        public static int textGray = 2131034957;
        public static int textHint = 2131034958;
        public static int transparent = 2131034961;
    }

    public static final class dimen {
        private dimen() {}
        public static int status_bar_height = 2131100472;
    }

    public static final class drawable {
        private drawable() {}
        public static int common_box_r12_gray_white = 2131165324;
        public static int common_box_r14_black_white = 2131165325;
        public static int common_box_r16_blank_white = 2131165326;
        public static int common_box_r20_black_white = 2131165327;
        public static int common_box_r20_gray_white = 2131165328;
        public static int common_box_r20_primary_white = 2131165329;
        public static int common_box_r22_primary_white = 2131165330;
        public static int common_box_r26_primary_white = 2131165331;
        public static int common_btn_r24_enable = 2131165332;
        public static int common_btn_r24_error = 2131165333;
        public static int common_disc_green = 2131165334;
        public static int common_disc_white = 2131165335;
        public static int common_selector_cb = 2131165336;
        public static int common_selector_rb = 2131165337;
        public static int common_shape_0_0_r8_r8_white = 2131165338;
        public static int common_shape_badge = 2131165339;
        public static int common_shape_bottom_popup = 2131165340;
        public static int common_shape_loading = 2131165341;
        public static int common_shape_popup_bottom = 2131165342;
        public static int common_shape_r10_66000000 = 2131165343;
        public static int common_shape_r10_primary = 2131165344;
        public static int common_shape_r12_eaf0ff = 2131165345;
        public static int common_shape_r12_f7f9fa = 2131165346;
        public static int common_shape_r12_fff2e3 = 2131165347;
        public static int common_shape_r12_white = 2131165348;
        public static int common_shape_r14_background = 2131165349;
        public static int common_shape_r14_primary = 2131165350;
        public static int common_shape_r14_transparent = 2131165351;
        public static int common_shape_r14_white = 2131165352;
        public static int common_shape_r18_background = 2131165353;
        public static int common_shape_r18_primary = 2131165354;
        public static int common_shape_r18_white = 2131165355;
        public static int common_shape_r20_f0f4ff = 2131165356;
        public static int common_shape_r20_primary = 2131165357;
        public static int common_shape_r22_white = 2131165358;
        public static int common_shape_r26_disable = 2131165359;
        public static int common_shape_r26_primary = 2131165360;
        public static int common_shape_r26_white = 2131165361;
        public static int common_shape_r6_background = 2131165362;
        public static int common_shape_r6_white = 2131165363;
        public static int common_shape_r8_background = 2131165364;
        public static int common_shape_r8_e3e6ff = 2131165365;
        public static int common_shape_r8_e3f6ff = 2131165366;
        public static int common_shape_r8_f5f6fa = 2131165367;
        public static int common_shape_r8_primary = 2131165368;
        public static int common_shape_r8_white = 2131165369;
        public static int common_shape_toast = 2131165370;
        public static int common_switch_thumb_off = 2131165371;
        public static int common_switch_thumb_on = 2131165372;
        public static int common_switch_thumb_selector = 2131165373;
        public static int common_switch_track_off = 2131165374;
        public static int common_switch_track_on = 2131165375;
        public static int common_switch_track_selector = 2131165376;
        public static int common_tab_indicator = 2131165377;
        public static int ic_add_blue = 2131165496;
        public static int ic_add_image = 2131165497;
        public static int ic_arrow_down = 2131165499;
        public static int ic_arrow_down_black = 2131165500;
        public static int ic_arrow_down_blue = 2131165501;
        public static int ic_arrow_down_grey = 2131165502;
        public static int ic_arrow_right_black = 2131165503;
        public static int ic_arrow_right_blue = 2131165504;
        public static int ic_arrow_right_grey = 2131165505;
        public static int ic_arrow_right_white = 2131165506;
        public static int ic_arrow_up = 2131165507;
        public static int ic_back_blank = 2131165508;
        public static int ic_back_white = 2131165509;
        public static int ic_cb_checked = 2131165516;
        public static int ic_cb_filled_normal = 2131165517;
        public static int ic_cb_normal = 2131165518;
        public static int ic_clear_gray = 2131165520;
        public static int ic_default_doctor = 2131165522;
        public static int ic_default_doctor_man = 2131165523;
        public static int ic_default_doctor_woman = 2131165524;
        public static int ic_default_hospital = 2131165525;
        public static int ic_default_patient_man = 2131165526;
        public static int ic_default_patient_woman = 2131165527;
        public static int ic_default_portrait = 2131165528;
        public static int ic_delete_all = 2131165529;
        public static int ic_delete_deep_gray = 2131165530;
        public static int ic_delete_gray = 2131165531;
        public static int ic_dialog_close = 2131165532;
        public static int ic_edit_grey_deep = 2131165533;
        public static int ic_empty_common = 2131165534;
        public static int ic_gender_female = 2131165535;
        public static int ic_gender_male = 2131165536;
        public static int ic_hint_orange = 2131165537;
        public static int ic_hospital_dy_first = 2131165538;
        public static int ic_icon = 2131165539;
        public static int ic_image_delete = 2131165540;
        public static int ic_list_checked = 2131165544;
        public static int ic_list_normal = 2131165545;
        public static int ic_location = 2131165546;
        public static int ic_logo = 2131165547;
        public static int ic_logo_mini = 2131165548;
        public static int ic_mdt_doctor = 2131165552;
        public static int ic_mdt_patient = 2131165553;
        public static int ic_more_menu = 2131165554;
        public static int ic_order_type_image = 2131165559;
        public static int ic_order_type_phone = 2131165560;
        public static int ic_popup_close = 2131165561;
        public static int ic_popup_warn = 2131165562;
        public static int ic_rb_checked = 2131165563;
        public static int ic_rb_normal = 2131165564;
        public static int ic_save_template_blue = 2131165565;
        public static int ic_search = 2131165566;
        public static int ic_search_gray = 2131165568;
        public static int ic_search_grey = 2131165569;
        public static int ic_slider_btn = 2131165570;
        public static int ic_slider_close = 2131165571;
        public static int ic_slider_refresh = 2131165572;
        public static int ic_splash_logo = 2131165575;
        public static int ic_triangle_arrow_down = 2131165576;
        public static int ps_ic_placeholder = 2131165798;
        public static int ps_image_placeholder = 2131165808;
    }

    public static final class id {
        private id() {}
        public static int MULTI = 2131296269;
        public static int NONE = 2131296271;
        public static int SINGLE = 2131296277;
        public static int SINGLE_IRREVOCABLY = 2131296278;
        public static int divider = 2131296480;
        public static int etDialogContent = 2131296511;
        public static int footer = 2131296560;
        public static int footerRoot = 2131296561;
        public static int ivClose = 2131296626;
        public static int ivContent = 2131296629;
        public static int ivDelete = 2131296631;
        public static int ivIcon = 2131296642;
        public static int ivItem = 2131296644;
        public static int ivRefresh = 2131296661;
        public static int ivTitleIcon = 2131296680;
        public static int lineMid = 2131296701;
        public static int llRoot = 2131296788;
        public static int loading = 2131296818;
        public static int loading_lottie = 2131296819;
        public static int lottieAnimationView = 2131296823;
        public static int photoView = 2131296984;
        public static int recyclerView = 2131297052;
        public static int rvImage = 2131297087;
        public static int textView = 2131297216;
        public static int tvBadge = 2131297278;
        public static int tvContent = 2131297305;
        public static int tvDialogConfirm = 2131297328;
        public static int tvDialogTitle = 2131297329;
        public static int tvHint = 2131297348;
        public static int tvImagePosition = 2131297367;
        public static int tvLoadingHit = 2131297386;
        public static int tvMoreNum = 2131297410;
        public static int tvTab = 2131297510;
        public static int tv_cancel = 2131297542;
        public static int tv_confirm = 2131297543;
        public static int tv_content = 2131297544;
        public static int tv_refresh = 2131297552;
        public static int tv_text = 2131297555;
        public static int tv_title = 2131297556;
        public static int validate = 2131297584;
        public static int vpImagePreview = 2131297609;
    }

    public static final class layout {
        private layout() {}
        public static int common_activity_preview_image = 2131492916;
        public static int common_activity_web = 2131492917;
        public static int common_empty = 2131492918;
        public static int common_image_picker = 2131492919;
        public static int common_image_picker_footer = 2131492920;
        public static int common_item_image_grid = 2131492921;
        public static int common_item_image_picker = 2131492922;
        public static int common_item_image_preview = 2131492923;
        public static int common_loading_dialog = 2131492924;
        public static int common_tablayout_customer = 2131492925;
        public static int loading_lottie = 2131493069;
        public static int popup_attach = 2131493159;
        public static int popup_attach_item = 2131493160;
        public static int popup_bottom_confirm = 2131493161;
        public static int popup_bottom_input = 2131493162;
        public static int popup_bottom_select = 2131493163;
        public static int popup_bottom_select_item = 2131493164;
        public static int popup_center_confirm = 2131493165;
        public static int popup_center_input = 2131493166;
        public static int popup_slider_captcha = 2131493168;
    }

    public static final class string {
        private string() {}
        public static int str_cancel = 2131886438;
        public static int str_confirm = 2131886439;
        public static int str_get_captcha = 2131886440;
        public static int str_reload_captcha = 2131886441;
    }

    public static final class style {
        private style() {}
        public static int BottomDialog = 2131951909;
        public static int BottomDialogStyle = 2131951910;
        public static int ButtonStyle = 2131951911;
        public static int CommonEditTextStyle = 2131951916;
        public static int ImageViewGender = 2131951918;
        public static int LoadingDialog = 2131951919;
        public static int ReLoginTheme = 2131951962;
        public static int TabLayoutTextStyle = 2131952043;
        public static int Theme_PlatformDoctor = 2131952267;
        public static int circleImageStyle = 2131952763;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] AnchorLinearLayout_Layout = {2130903729};
        public static int AnchorLinearLayout_Layout_layout_cAnchor = 0;
        public static int[] ButtonView = {2130903448, 2130903449, 2130903494, 2130903495, 2130903985, 2130903986};
        public static int ButtonView_disableBackground = 0;
        public static int ButtonView_disableTextColor = 1;
        public static int ButtonView_enableClick = 2;
        public static int ButtonView_enableDisableClick = 3;
        public static int ButtonView_normalBackground = 4;
        public static int ButtonView_normalTextColor = 5;
        public static int[] LabelLayout = {2130904289, 2130904290, 2130904291, 2130904292, 2130904293, 2130904294,
            2130904295, 2130904296, 2130904297, 2130904298, 2130904299, 2130904300,
            2130904301, 2130904302, 2130904303};
        public static int LabelLayout_tag_background = 0;
        public static int LabelLayout_tag_checked_background = 1;
        public static int LabelLayout_tag_checked_text_color = 2;
        public static int LabelLayout_tag_enable_check = 3;
        public static int LabelLayout_tag_margin_bottom = 4;
        public static int LabelLayout_tag_margin_end = 5;
        public static int LabelLayout_tag_margin_start = 6;
        public static int LabelLayout_tag_margin_top = 7;
        public static int LabelLayout_tag_padding_bottom = 8;
        public static int LabelLayout_tag_padding_end = 9;
        public static int LabelLayout_tag_padding_start = 10;
        public static int LabelLayout_tag_padding_top = 11;
        public static int LabelLayout_tag_text_bold = 12;
        public static int LabelLayout_tag_text_color = 13;
        public static int LabelLayout_tag_text_size = 14;
        public static int[] LabelsView = {2130903665, 2130903702, 2130903705, 2130903706, 2130903707, 2130903708,
            2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714,
            2130903715, 2130903716, 2130903717};
        public static int LabelsView_isTextBold = 0;
        public static int LabelsView_labelSelectType = 1;
        public static int LabelsView_label_background = 2;
        public static int LabelsView_label_margin_bottom = 3;
        public static int LabelsView_label_margin_end = 4;
        public static int LabelsView_label_margin_start = 5;
        public static int LabelsView_label_margin_top = 6;
        public static int LabelsView_label_padding_bottom = 7;
        public static int LabelsView_label_padding_end = 8;
        public static int LabelsView_label_padding_start = 9;
        public static int LabelsView_label_padding_top = 10;
        public static int LabelsView_label_selected_background = 11;
        public static int LabelsView_label_selected_text_color = 12;
        public static int LabelsView_label_text_color = 13;
        public static int LabelsView_label_text_size = 14;
        public static int[] MaxWidthFrameLayout = {2130903912};
        public static int MaxWidthFrameLayout_maxWidth = 0;
        public static int[] PagerIndicator = {2130903650, 2130903653, 2130903654, 2130903656, 2130903658};
        public static int PagerIndicator_indicatorColor = 0;
        public static int PagerIndicator_indicatorFocusColor = 1;
        public static int PagerIndicator_indicatorFocusWidth = 2;
        public static int PagerIndicator_indicatorRadius = 3;
        public static int PagerIndicator_indicatorSpace = 4;
        public static int[] SlideValidateView = {2130903203, 2130904042, 2130904043, 2130904308, 2130904353, 2130904375};
        public static int SlideValidateView_button = 0;
        public static int SlideValidateView_progressColor = 1;
        public static int SlideValidateView_progressHeight = 2;
        public static int SlideValidateView_text = 3;
        public static int SlideValidateView_textColor = 4;
        public static int SlideValidateView_textSize = 5;
    }
}
