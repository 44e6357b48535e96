package com.dy120.module.home;

/**
 * These are view IDs held as non-final static ints. They are not constant expressions, so branch
 * on them with if/else, not switch. Values rise in the order of the names' text, not their
 * meaning.
 */
public final class R$id {
  private R$id() { }

  public static int bottomView = 2131296373;

  public static int btnApply = 2131296381;

  public static int btnConfirm = 2131296384;

  public static int btnSend = 2131296388;

  public static int chart = 2131296415;

  public static int clCard = 2131296423;

  public static int clPatientInfo = 2131296424;

  public static int close = 2131296431;

  public static int confirm = 2131296439;

  public static int etAppealContent = 2131296506;

  public static int etInput = 2131296515;

  public static int etSearch = 2131296525;

  /**
   * hourEnd (2131296591) is lower than hourStart (2131296592), and minuteEnd is lower than
   * minuteStart, because ordering follows the name text. Never infer start or end from which ID is
   * smaller.
   */
  public static int hourEnd = 2131296591;

  public static int hourStart = 2131296592;

  public static int ipvAppeal = 2131296610;

  public static int ivBack = 2131296616;

  public static int ivCheck = 2131296619;

  public static int ivChecked = 2131296620;

  public static int ivClearSearch = 2131296625;

  public static int ivClose = 2131296626;

  public static int ivGender = 2131296639;

  public static int ivIcon = 2131296642;

  public static int ivPatientPortrait = 2131296650;

  public static int ivPortrait = 2131296653;

  /**
   * ivQRCode and ivQrCode differ only in letter case and hold different values. Swapping one for
   * the other looks up another view ID.
   */
  public static int ivQRCode = 2131296654;

  public static int ivQrCode = 2131296655;

  public static int ivScan = 2131296662;

  public static int ivSearch = 2131296663;

  public static int ivSelect = 2131296664;

  public static int ivSetting = 2131296669;

  /**
   * ivStar1 to ivStar5 run 2131296672 to 2131296676 in a row. The fields can be reassigned,
   * though, so name each one instead of adding an offset to ivStar1.
   */
  public static int ivStar1 = 2131296672;

  public static int ivStar2 = 2131296673;

  public static int ivStar3 = 2131296674;

  public static int ivStar4 = 2131296675;

  public static int ivStar5 = 2131296676;

  public static int llAboutUs = 2131296708;

  public static int llAccountSecurity = 2131296709;

  public static int llAddGroup = 2131296712;

  public static int llAddPatient = 2131296713;

  public static int llAppeal = 2131296714;

  public static int llBindWechatAccount = 2131296717;

  public static int llClearCache = 2131296726;

  public static int llCloseAccount = 2131296728;

  public static int llContent = 2131296730;

  public static int llCountDown = 2131296731;

  public static int llDeleteGroup = 2131296737;

  public static int llDoNotDisturb = 2131296739;

  public static int llHelper = 2131296749;

  public static int llInfo = 2131296753;

  public static int llMenu = 2131296762;

  public static int llModifyGroupName = 2131296763;

  public static int llModifyMobileNum = 2131296764;

  public static int llModifyPassword = 2131296765;

  public static int llModifyProfile = 2131296766;

  public static int llMore = 2131296767;

  public static int llOrder = 2131296770;

  public static int llOtherReason = 2131296773;

  public static int llPrivacyPolicy = 2131296777;

  public static int llPullUp = 2131296778;

  public static int llPushTime = 2131296780;

  public static int llReason = 2131296781;

  public static int llSMSTime = 2131296791;

  public static int llSave2Phone = 2131296792;

  public static int llSearch = 2131296794;

  public static int llToolbar = 2131296805;

  public static int llUpdate = 2131296806;

  public static int llWechat = 2131296809;

  public static int minuteEnd = 2131296862;

  public static int minuteStart = 2131296863;

  public static int msgCl = 2131296887;

  public static int msgDesc = 2131296888;

  public static int msgTime = 2131296889;

  public static int msgTitle = 2131296890;

  public static int navMsg = 2131296916;

  public static int navMy = 2131296917;

  public static int navPatient = 2131296918;

  public static int navWork = 2131296919;

  /**
   * pb1 to pb5 run 2131296976 to 2131296980. As with the ivStar fields, refer to each by name
   * rather than by offset.
   */
  public static int pb1 = 2131296976;

  public static int pb2 = 2131296977;

  public static int pb3 = 2131296978;

  public static int pb4 = 2131296979;

  public static int pb5 = 2131296980;

  public static int pushDesc = 2131297017;

  public static int pushSwitch = 2131297018;

  public static int pushTime = 2131297019;

  public static int pushTitle = 2131297020;

  /**
   * rb30 (2131297040) comes before rb7 (2131297041) because the text "rb30" sorts first. ID order
   * says nothing about the numbers in these names.
   */
  public static int rb30 = 2131297040;

  public static int rb7 = 2131297041;

  public static int rb90 = 2131297042;

  /**
   * recyclerView and rvPatient, like refresh and refreshLayout, are separate IDs with separate
   * values. A lookup with one never returns the view registered under the other.
   */
  public static int recyclerView = 2131297052;

  public static int refresh = 2131297054;

  public static int refreshLayout = 2131297055;

  public static int rgCount = 2131297063;

  public static int rvCommonUtils = 2131297082;

  public static int rvGroup = 2131297085;

  public static int rvLatelyPatient = 2131297088;

  public static int rvMenu = 2131297090;

  public static int rvMessage = 2131297091;

  public static int rvPatient = 2131297092;

  public static int rvReceiveCount = 2131297095;

  public static int sbIv = 2131297105;

  public static int switchButton = 2131297183;

  public static int tabLayout = 2131297186;

  public static int tv = 2131297252;

  public static int tvAbridgeGroupName = 2131297253;

  public static int tvAddress = 2131297258;

  public static int tvAddressDetail = 2131297259;

  public static int tvAge = 2131297261;

  public static int tvAppeal = 2131297267;

  public static int tvAverage = 2131297277;

  public static int tvCacheSize = 2131297285;

  public static int tvCareReminders = 2131297289;

  public static int tvCommentContent = 2131297299;

  public static int tvContactPhone = 2131297304;

  public static int tvContent = 2131297305;

  public static int tvCount = 2131297307;

  public static int tvCountdown = 2131297309;

  public static int tvDate = 2131297316;

  public static int tvDateTime = 2131297317;

  public static int tvDepartment = 2131297321;

  public static int tvDoctorName = 2131297331;

  public static int tvDoctorState = 2131297332;

  public static int tvFans = 2131297336;

  public static int tvGender = 2131297340;

  public static int tvGroupChildCount = 2131297344;

  public static int tvGroupName = 2131297345;

  public static int tvHasSelectNum = 2131297346;

  public static int tvHint = 2131297348;

  public static int tvICPNum = 2131297358;

  public static int tvIDCard = 2131297359;

  public static int tvIntroduction = 2131297372;

  public static int tvItemCount = 2131297375;

  public static int tvItemName = 2131297376;

  public static int tvJobTitle = 2131297378;

  public static int tvLabel = 2131297379;

  public static int tvLimitDate = 2131297385;

  public static int tvLogout = 2131297388;

  public static int tvMarriageName = 2131297390;

  public static int tvMedicalInformation = 2131297394;

  public static int tvMessageBalance = 2131297407;

  public static int tvMobileNum = 2131297408;

  public static int tvName = 2131297412;

  public static int tvNation = 2131297413;

  public static int tvNum = 2131297416;

  public static int tvOccupationName = 2131297417;

  public static int tvOrderDetail = 2131297420;

  public static int tvOrganName = 2131297427;

  public static int tvOrganNameAndDep = 2131297428;

  public static int tvPMINum = 2131297432;

  public static int tvPatientName = 2131297438;

  public static int tvPhone = 2131297446;

  public static int tvReason = 2131297455;

  public static int tvReceiveCount = 2131297458;

  public static int tvSearch = 2131297484;

  public static int tvServeType = 2131297489;

  public static int tvSubmit = 2131297509;

  public static int tvTitle = 2131297515;

  public static int tvToday = 2131297516;

  public static int tvTotal = 2131297517;

  public static int tvUnread = 2131297525;

  public static int tvUpdate = 2131297526;

  public static int tvVersion = 2131297530;

  public static int tvVersionContent = 2131297531;

  public static int tvVersionName = 2131297532;

  public static int tvWechatName = 2131297534;

  public static int tvWorkTitle = 2131297538;

  public static int vDoctorState = 2131297583;

  public static int viewBottom = 2131297590;

  public static int viewDivider = 2131297592;

  public static int viewFlag = 2131297593;

  public static int viewPager = 2131297595;

  public static int vp = 2131297607;

  public static int vpMessage = 2131297610;
}
