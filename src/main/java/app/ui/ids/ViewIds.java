/*
 * Holds 610 int constants, one per name, with no methods and no mutable state, so code that reads
 * them depends only on the numbers. The values run without gaps from 2131230720 to 2131231329, one
 * apart, and follow ascending ASCII order of the names: capitals come before the underscore, which
 * comes before lower-case letters. Names of screens, of action_source_to_target links, of widgets
 * and of layout keywords all share this one sequence, so each value maps back to exactly one name.
 * Every field is a compile-time constant, so its number is copied into any class that reads it.
 */
package app.ui.ids;

/**
 * Marked final so no subclass can add to these names or shadow them. Every member is a static
 * final int set from a literal, so a read is resolved when the reading class is compiled and does
 * not start static initialisation of this class. The other side of this is that a changed value
 * reaches a reader only after that reader is recompiled, so this class and its readers must be
 * rebuilt together.
 */
public final class ViewIds {
    /**
     * 2131230720 is the base of the sequence: subtracting it from any value gives that name's
     * zero-based position in sorted order, so ALT is 0, aboutAppFragment is 10 and zoom is 609.
     * All values are positive and far from both 0 and -1, so neither of those can be mistaken for
     * one of these names when used as an unset marker.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * Upper-case names fill positions 0 to 9 by spelling alone. CTRL, FUNCTION, META, SHIFT and
     * SYM therefore sit between BOTTOM_START (2) and TOP_END (8) rather than beside ALT, so
     * adjacent numbers imply no grouping by meaning.
     */
    public static final int CTRL = 2131230723;
    public static final int FUNCTION = 2131230724;
    public static final int META = 2131230725;
    public static final int SHIFT = 2131230726;
    public static final int SYM = 2131230727;
    /**
     * TOP_END (2131230728) comes before TOP_START (2131230729) because 'E' precedes 'S'. The same
     * rule puts BOTTOM_END at 1 and BOTTOM_START at 2, so both END/START pairs here are one apart
     * with END first.
     */
    public static final int TOP_END = 2131230728;
    public static final int TOP_START = 2131230729;
    /**
     * This is the first lower-case name, at position 10 (2131230730 − 2131230720). It is also the
     * target spelled in action_moreFragment_to_aboutAppFragment (2131230796), yet the two numbers
     * are unrelated: a link's value comes from where its own full name sorts, not from its ends.
     */
    public static final int aboutAppFragment = 2131230730;
    public static final int accessibility_action_clickable_span = 2131230731;
    /**
     * The 32 numbered names _0 to _31 are ordered as strings, not as numbers. _1 (2131230733) is
     * followed by _10 to _19 (2131230734–2131230743), _2 comes only at 2131230744, then _20 to
     * _29, _3, _30, _31, and finally _4 to _9. So the value for index n is not _0 plus n: for n =
     * 2, 2131230732 + 2 gives 2131230734, which is _10. Each index must be mapped to its constant
     * by name.
     */
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    /**
     * action0 (2131230764) precedes every action_ name because the digit '0' (48) sorts before '_'
     * (95). It follows the accessibility names because at the third character 'c' sorts before
     * 't'.
     */
    public static final int action0 = 2131230764;
    /**
     * From here to action_vodSingleFragment_self (2131230824), most names read
     * action_source_to_target, with widget names such as action_bar and action_divider placed
     * wherever their spelling falls. Sources and targets are usually constants of their own:
     * action_activateEmailPinFragment_to_moreFragment (2131230765) joins activateEmailPinFragment
     * (2131230826) and moreFragment (2131231060). Links that share a source are adjacent only
     * because they share a prefix, as the seven action_moreFragment_ names at
     * 2131230796–2131230802 show.
     */
    public static final int action_activateEmailPinFragment_to_moreFragment = 2131230765;
    /**
     * The action_bar family (2131230766–2131230772) sits between two link names because 'b'
     * follows 'a' after action_. action_bar itself precedes action_bar_activity_content because a
     * name that is a prefix of another sorts first.
     */
    public static final int action_bar = 2131230766;
    public static final int action_bar_activity_content = 2131230767;
    public static final int action_bar_container = 2131230768;
    public static final int action_bar_root = 2131230769;
    public static final int action_bar_spinner = 2131230770;
    public static final int action_bar_subtitle = 2131230771;
    public static final int action_bar_title = 2131230772;
    public static final int action_categoriesFragment_to_tvActivityFromReg = 2131230773;
    public static final int action_changeDeviceFragment_to_loginActivityFromDevices = 2131230774;
    public static final int action_changeEmailFragment_to_changeEmailPinFragment = 2131230775;
    public static final int action_changeEmailPinFragment_to_settingsFragment = 2131230776;
    public static final int action_changePasswordFragment_to_newPasswordFragment = 2131230777;
    public static final int action_channelsFragment_to_vodFragment = 2131230778;
    public static final int action_container = 2131230779;
    public static final int action_context_bar = 2131230780;
    public static final int action_deleteAccountFragment_to_splashActivity = 2131230781;
    public static final int action_divider = 2131230782;
    public static final int action_filterFragment_to_vodSingleFragment = 2131230783;
    public static final int action_image = 2131230784;
    public static final int action_loginFragment_to_loginPhoneVerifyFragment = 2131230785;
    public static final int action_loginFragment_to_loginRecoverFragment = 2131230786;
    public static final int action_loginFragment_to_tvActivityFromLogin = 2131230787;
    public static final int action_loginNewPassFragment_to_loginFragment = 2131230788;
    public static final int action_loginPinFragment_to_loginNewPassFragment = 2131230789;
    public static final int action_loginRecoverFragment_to_loginPinFragment = 2131230790;
    public static final int action_menu_divider = 2131230791;
    public static final int action_menu_presenter = 2131230792;
    public static final int action_mode_bar = 2131230793;
    public static final int action_mode_bar_stub = 2131230794;
    public static final int action_mode_close_button = 2131230795;
    public static final int action_moreFragment_to_aboutAppFragment = 2131230796;
    public static final int action_moreFragment_to_contactUsFragment = 2131230797;
    public static final int action_moreFragment_to_devicesFragment = 2131230798;
    public static final int action_moreFragment_to_settingsFragment = 2131230799;
    public static final int action_moreFragment_to_splashActivity = 2131230800;
    public static final int action_moreFragment_to_termsFragmentTv = 2131230801;
    public static final int action_moreFragment_to_tvActivateEmailFragment = 2131230802;
    public static final int action_newPasswordFragment_to_settingsFragment = 2131230803;
    public static final int action_personalDataFragment_to_settingsFragment = 2131230804;
    public static final int action_phoneInputFragment_to_pinFragment = 2131230805;
    public static final int action_registrationCongratsFragment_to_categoriesFragment = 2131230806;
    public static final int action_registrationNameFragment_to_registrationPasswordFragment = 2131230807;
    public static final int action_registrationPasswordFragment_to_phoneInputFragment = 2131230808;
    public static final int action_registrationPasswordFragment_to_termsFragment = 2131230809;
    public static final int action_settingsFragment_to_changeEmailFragment = 2131230810;
    public static final int action_settingsFragment_to_changePasswordFragment = 2131230811;
    public static final int action_settingsFragment_to_deleteAccountFragment = 2131230812;
    public static final int action_settingsFragment_to_languageFragment2 = 2131230813;
    public static final int action_settingsFragment_to_personalDataFragment = 2131230814;
    public static final int action_splashFragment_to_languageFragment = 2131230815;
    public static final int action_splashFragment_to_loginActivity = 2131230816;
    public static final int action_splashFragment_to_registrationActivity = 2131230817;
    /**
     * The four action_splashFragment_ links (2131230815–2131230818) name as targets
     * languageFragment, loginActivity, registrationActivity and tvActivity. Those targets' own
     * values lie far apart (2131231029, 2131231039, 2131231125, 2131231258) because each sorts
     * separately under its own leading letters.
     */
    public static final int action_splashFragment_to_tvActivity = 2131230818;
    public static final int action_text = 2131230819;
    public static final int action_tvActivateEmailFragment_to_activateEmailPinFragment = 2131230820;
    public static final int action_vodFragment_to_filterFragment = 2131230821;
    public static final int action_vodFragment_to_moreFragment = 2131230822;
    public static final int action_vodFragment_to_vodSingleFragment = 2131230823;
    /**
     * This is the only link whose name ends in _self rather than _to_target; its source and
     * implied target are both vodSingleFragment (2131231322). It precedes actions (2131230825)
     * because '_' (95) sorts before 's' (115).
     */
    public static final int action_vodSingleFragment_self = 2131230824;
    public static final int actions = 2131230825;
    public static final int activateEmailPinFragment = 2131230826;
    public static final int activity_chooser_view_content = 2131230827;
    public static final int add = 2131230828;
    public static final int alertTitle = 2131230829;
    public static final int all = 2131230830;
    public static final int always = 2131230831;
    public static final int arm_btn = 2131230832;
    public static final int async = 2131230833;
    public static final int auto = 2131230834;
    public static final int barrier = 2131230835;
    public static final int beginning = 2131230836;
    public static final int blocking = 2131230837;
    public static final int bnv = 2131230838;
    public static final int bottom = 2131230839;
    /**
     * btnAgree through btnUsedDev (2131230840–2131230860) come before btn_lng, btn_sign_in and
     * btn_sign_up (2131230861–2131230863) because capitals sort before '_'. Both naming styles
     * exist side by side, so looking a constant up by its text needs the exact spelling: btnSignIn
     * (2131230856) and btn_sign_in (2131230862) are different names with different values.
     */
    public static final int btnAgree = 2131230840;
    public static final int btnArmenia = 2131230841;
    public static final int btnBirthDay = 2131230842;
    public static final int btnCancel = 2131230843;
    public static final int btnChangeDevice = 2131230844;
    public static final int btnClose = 2131230845;
    public static final int btnConfirm = 2131230846;
    public static final int btnEmail = 2131230847;
    public static final int btnForgotPass = 2131230848;
    public static final int btnFullScreenEnter = 2131230849;
    public static final int btnFullScreenExit = 2131230850;
    public static final int btnNext = 2131230851;
    public static final int btnOther = 2131230852;
    public static final int btnPhone = 2131230853;
    public static final int btnSendAgain = 2131230854;
    public static final int btnSendCode = 2131230855;
    public static final int btnSignIn = 2131230856;
    public static final int btnSignUp = 2131230857;
    public static final int btnSkip = 2131230858;
    public static final int btnStartWatching = 2131230859;
    public static final int btnUsedDev = 2131230860;
    public static final int btn_lng = 2131230861;
    public static final int btn_sign_in = 2131230862;
    public static final int btn_sign_up = 2131230863;
    public static final int button = 2131230864;
    public static final int buttonGroup = 2131230865;
    public static final int buttonPanel = 2131230866;
    public static final int cancel_action = 2131230867;
    public static final int cancel_button = 2131230868;
    public static final int card = 2131230869;
    public static final int categoriesFragment = 2131230870;
    public static final int center = 2131230871;
    public static final int center_horizontal = 2131230872;
    public static final int center_vertical = 2131230873;
    public static final int chains = 2131230874;
    public static final int changeDeviceFragment = 2131230875;
    public static final int changeEmailFragment = 2131230876;
    public static final int changeEmailPinFragment = 2131230877;
    public static final int changePasswordFragment = 2131230878;
    public static final int channelLoading = 2131230879;
    public static final int channelsFragment = 2131230880;
    /**
     * checkBox1 to checkBox4 and checkBoxHeader (2131230881–2131230885) precede checkbox
     * (2131230886) because 'B' (66) sorts before 'b' (98). The names differ only in letter case,
     * so any comparison of names that ignores case would merge two distinct values.
     */
    public static final int checkBox1 = 2131230881;
    public static final int checkBox2 = 2131230882;
    public static final int checkBox3 = 2131230883;
    public static final int checkBox4 = 2131230884;
    public static final int checkBoxHeader = 2131230885;
    public static final int checkbox = 2131230886;
    public static final int checked = 2131230887;
    public static final int chip = 2131230888;
    public static final int chip1 = 2131230889;
    public static final int chip2 = 2131230890;
    public static final int chip3 = 2131230891;
    public static final int chip_group = 2131230892;
    public static final int chronometer = 2131230893;
    public static final int clear_text = 2131230894;
    public static final int clip_horizontal = 2131230895;
    public static final int clip_vertical = 2131230896;
    /**
     * coil_bitmap and coil_request_manager fall between clip_vertical and collapseActionView.
     * Against clip_, 'o' sorts after 'l'; against collapse, 'i' sorts before 'l' at the third
     * character, so the pair lands at 2131230897–2131230898.
     */
    public static final int coil_bitmap = 2131230897;
    public static final int coil_request_manager = 2131230898;
    public static final int collapseActionView = 2131230899;
    public static final int confirm_button = 2131230900;
    public static final int contactUsFragment = 2131230901;
    public static final int container = 2131230902;
    public static final int content = 2131230903;
    public static final int contentPanel = 2131230904;
    public static final int coordinator = 2131230905;
    public static final int counterGroup = 2131230906;
    public static final int custom = 2131230907;
    public static final int customPanel = 2131230908;
    public static final int custom_duration = 2131230909;
    public static final int custom_next = 2131230910;
    public static final int custom_position = 2131230911;
    public static final int custom_prev = 2131230912;
    public static final int custom_progress = 2131230913;
    public static final int cut = 2131230914;
    public static final int cvContainer = 2131230915;
    public static final int cvContent = 2131230916;
    public static final int dataBinding = 2131230917;
    public static final int date_picker_actions = 2131230918;
    public static final int decor_content_parent = 2131230919;
    public static final int default_activity_button = 2131230920;
    public static final int deleteAccountFragment = 2131230921;
    public static final int design_bottom_sheet = 2131230922;
    public static final int design_menu_item_action_area = 2131230923;
    public static final int design_menu_item_action_area_stub = 2131230924;
    public static final int design_menu_item_text = 2131230925;
    public static final int design_navigation_view = 2131230926;
    public static final int devicesFragment = 2131230927;
    public static final int dialog_button = 2131230928;
    public static final int dimensions = 2131230929;
    public static final int direct = 2131230930;
    public static final int disableHome = 2131230931;
    public static final int dropdown_menu = 2131230932;
    public static final int edit_query = 2131230933;
    public static final int emptyPlayerVIew = 2131230934;
    public static final int end = 2131230935;
    public static final int end_padder = 2131230936;
    public static final int eng_btn = 2131230937;
    public static final int enterAlways = 2131230938;
    public static final int enterAlwaysCollapsed = 2131230939;
    public static final int etEmail = 2131230940;
    public static final int etName = 2131230941;
    public static final int etPass = 2131230942;
    public static final int etPin = 2131230943;
    public static final int etSurname = 2131230944;
    public static final int exitUntilCollapsed = 2131230945;
    /**
     * The exo_ names form one run at 2131230946–2131230969 only because no other name sorts among
     * them. A name with any other prefix that sorts earlier moves this whole run up by one.
     */
    public static final int exo_ad_overlay = 2131230946;
    public static final int exo_artwork = 2131230947;
    public static final int exo_buffering = 2131230948;
    public static final int exo_content_frame = 2131230949;
    public static final int exo_controller = 2131230950;
    public static final int exo_controller_placeholder = 2131230951;
    public static final int exo_duration = 2131230952;
    public static final int exo_error_message = 2131230953;
    public static final int exo_ffwd = 2131230954;
    public static final int exo_next = 2131230955;
    public static final int exo_overlay = 2131230956;
    public static final int exo_pause = 2131230957;
    public static final int exo_play = 2131230958;
    public static final int exo_position = 2131230959;
    public static final int exo_prev = 2131230960;
    public static final int exo_progress = 2131230961;
    public static final int exo_progress_placeholder = 2131230962;
    public static final int exo_repeat_toggle = 2131230963;
    public static final int exo_rew = 2131230964;
    public static final int exo_shuffle = 2131230965;
    public static final int exo_shutter = 2131230966;
    public static final int exo_subtitles = 2131230967;
    public static final int exo_track_selection_view = 2131230968;
    public static final int exo_vr = 2131230969;
    public static final int expand_activities_button = 2131230970;
    public static final int expanded_menu = 2131230971;
    public static final int fade = 2131230972;
    public static final int fill = 2131230973;
    public static final int fill_horizontal = 2131230974;
    public static final int fill_vertical = 2131230975;
    public static final int filled = 2131230976;
    public static final int filterFragment = 2131230977;
    public static final int fit = 2131230978;
    public static final int fitToContents = 2131230979;
    public static final int fixed = 2131230980;
    public static final int fixed_height = 2131230981;
    public static final int fixed_width = 2131230982;
    public static final int floating = 2131230983;
    public static final int forever = 2131230984;
    public static final int fragment_container_view_tag = 2131230985;
    public static final int frameLayout = 2131230986;
    public static final int ghost_view = 2131230987;
    public static final int ghost_view_holder = 2131230988;
    public static final int gone = 2131230989;
    public static final int group = 2131230990;
    public static final int groupCustomControls = 2131230991;
    public static final int groupDefaultControls = 2131230992;
    public static final int groupEmail = 2131230993;
    public static final int groupPhone = 2131230994;
    public static final int group_divider = 2131230995;
    public static final int groups = 2131230996;
    public static final int guideline = 2131230997;
    /**
     * guideline (2131230997) comes first because it is a prefix of the rest. Next come guideline2,
     * guideline3 and guideline5, then guidelineEnd and guidelineStart, since digits (48–57) sort
     * before capitals. The digit in such a name does not predict its value.
     */
    public static final int guideline2 = 2131230998;
    public static final int guideline3 = 2131230999;
    public static final int guideline5 = 2131231000;
    public static final int guidelineEnd = 2131231001;
    public static final int guidelineStart = 2131231002;
    public static final int header = 2131231003;
    public static final int hideable = 2131231004;
    public static final int home = 2131231005;
    public static final int homeAsUp = 2131231006;
    public static final int icon = 2131231007;
    public static final int icon_group = 2131231008;
    public static final int ifRoom = 2131231009;
    public static final int image = 2131231010;
    /**
     * imageView and imageView2 to imageView4 run 2131231011–2131231014, and image_bg follows at
     * 2131231015 even though it is shorter: at the sixth character 'V' (86) sorts before '_' (95).
     * image (2131231010) comes first of all because it is a prefix of each.
     */
    public static final int imageView = 2131231011;
    public static final int imageView2 = 2131231012;
    public static final int imageView3 = 2131231013;
    public static final int imageView4 = 2131231014;
    public static final int image_bg = 2131231015;
    public static final int imgCongrats = 2131231016;
    public static final int info = 2131231017;
    public static final int invisible = 2131231018;
    public static final int italic = 2131231019;
    public static final int item_touch_helper_previous_elevation = 2131231020;
    public static final int ivBanner = 2131231021;
    public static final int ivCatchUp = 2131231022;
    public static final int ivLogo = 2131231023;
    public static final int ivPlay = 2131231024;
    /**
     * ivLogo (2131231023) and iv_logo (2131231026) differ only in spelling style, yet they are
     * distinct constants. Every camelCase iv name precedes both snake_case ones because capitals
     * sort before '_'.
     */
    public static final int iv_flag = 2131231025;
    public static final int iv_logo = 2131231026;
    public static final int kids = 2131231027;
    public static final int labeled = 2131231028;
    public static final int languageFragment = 2131231029;
    public static final int languageFragmentSet = 2131231030;
    public static final int largeLabel = 2131231031;
    public static final int left = 2131231032;
    public static final int line1 = 2131231033;
    public static final int line3 = 2131231034;
    public static final int linearLayout = 2131231035;
    public static final int listMode = 2131231036;
    public static final int list_item = 2131231037;
    public static final int loading = 2131231038;
    public static final int loginActivity = 2131231039;
    public static final int loginActivityFromDevices = 2131231040;
    public static final int loginFragment = 2131231041;
    public static final int loginNewPassFragment = 2131231042;
    public static final int loginPhoneVerifyFragment = 2131231043;
    public static final int loginPinFragment = 2131231044;
    public static final int loginRecoverFragment = 2131231045;
    /**
     * Names ending in _graph, namely login_graph here, registration_graph (2131231129),
     * splash_nav_graph (2131231186) and tv_graph (2131231309), take numbers from the same sequence
     * as widget names. A value alone therefore never says which kind of name it is; telling kinds
     * apart requires comparing against specific constants, not ranges.
     */
    public static final int login_graph = 2131231046;
    public static final int login_nav_host_fragment = 2131231047;
    public static final int mainButtonsGroup = 2131231048;
    public static final int masked = 2131231049;
    public static final int media_actions = 2131231050;
    public static final int message = 2131231051;
    public static final int middle = 2131231052;
    public static final int mini = 2131231053;
    public static final int month_grid = 2131231054;
    public static final int month_navigation_bar = 2131231055;
    public static final int month_navigation_fragment_toggle = 2131231056;
    public static final int month_navigation_next = 2131231057;
    public static final int month_navigation_previous = 2131231058;
    public static final int month_title = 2131231059;
    public static final int moreFragment = 2131231060;
    /**
     * The mtrl_ names occupy 2131231061–2131231081 as one run only while nothing else sorts among
     * them. A numeric range test over this run would also take in any name later added with that
     * prefix, and any name added before the run shifts both bounds by one. Testing against the
     * named constants holds up where ranges do not.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131231061;
    public static final int mtrl_calendar_days_of_week = 2131231062;
    public static final int mtrl_calendar_frame = 2131231063;
    public static final int mtrl_calendar_main_pane = 2131231064;
    public static final int mtrl_calendar_months = 2131231065;
    public static final int mtrl_calendar_selection_frame = 2131231066;
    public static final int mtrl_calendar_text_input_frame = 2131231067;
    public static final int mtrl_calendar_year_selector_frame = 2131231068;
    public static final int mtrl_card_checked_layer_id = 2131231069;
    public static final int mtrl_child_content_container = 2131231070;
    public static final int mtrl_internal_children_alpha_tag = 2131231071;
    public static final int mtrl_motion_snapshot_view = 2131231072;
    public static final int mtrl_picker_fullscreen = 2131231073;
    public static final int mtrl_picker_header = 2131231074;
    public static final int mtrl_picker_header_selection_text = 2131231075;
    public static final int mtrl_picker_header_title_and_selection = 2131231076;
    public static final int mtrl_picker_header_toggle = 2131231077;
    public static final int mtrl_picker_text_input_date = 2131231078;
    public static final int mtrl_picker_text_input_range_end = 2131231079;
    public static final int mtrl_picker_text_input_range_start = 2131231080;
    public static final int mtrl_picker_title_text = 2131231081;
    public static final int multiply = 2131231082;
    public static final int nav_controller_view_tag = 2131231083;
    public static final int nav_host_fragment_container = 2131231084;
    public static final int navigation_header_container = 2131231085;
    public static final int never = 2131231086;
    public static final int newPasswordFragment = 2131231087;
    public static final int noScroll = 2131231088;
    public static final int none = 2131231089;
    public static final int normal = 2131231090;
    public static final int notification_background = 2131231091;
    public static final int notification_main_column = 2131231092;
    public static final int notification_main_column_container = 2131231093;
    public static final int off = 2131231094;
    public static final int on = 2131231095;
    /**
     * off (2131231094), on (2131231095) and onAttachStateChangeListener (2131231096) show two
     * rules at once. 'f' precedes 'n', and a name that is a prefix of a longer one sorts first, so
     * on lands before its camelCase extensions.
     */
    public static final int onAttachStateChangeListener = 2131231096;
    public static final int onDateChanged = 2131231097;
    public static final int one = 2131231098;
    public static final int outline = 2131231099;
    public static final int packed = 2131231100;
    public static final int parallax = 2131231101;
    public static final int parent = 2131231102;
    public static final int parentPanel = 2131231103;
    public static final int parent_matrix = 2131231104;
    public static final int password_toggle = 2131231105;
    public static final int pbProgress = 2131231106;
    public static final int peekHeight = 2131231107;
    public static final int percent = 2131231108;
    public static final int personalDataFragment = 2131231109;
    public static final int phoneInputFragment = 2131231110;
    public static final int pin = 2131231111;
    public static final int pinFragment = 2131231112;
    public static final int playerView = 2131231113;
    public static final int playerViewFull = 2131231114;
    public static final int player_tv_live = 2131231115;
    public static final int player_tv_subtitle = 2131231116;
    public static final int player_tv_title = 2131231117;
    public static final int progressBar = 2131231118;
    public static final int progress_circular = 2131231119;
    public static final int progress_horizontal = 2131231120;
    public static final int pvLoading = 2131231121;
    public static final int radio = 2131231122;
    public static final int radio_group = 2131231123;
    public static final int reg_nav_host_fragment = 2131231124;
    public static final int registrationActivity = 2131231125;
    public static final int registrationCongratsFragment = 2131231126;
    public static final int registrationNameFragment = 2131231127;
    public static final int registrationPasswordFragment = 2131231128;
    public static final int registration_graph = 2131231129;
    public static final int right = 2131231130;
    public static final int right_icon = 2131231131;
    public static final int right_side = 2131231132;
    public static final int rounded = 2131231133;
    public static final int row_index_key = 2131231134;
    public static final int ru_btn = 2131231135;
    /**
     * The ten rv names run 2131231136–2131231145 in spelling order. A new name such as rvNews
     * would sort between rvMovies and rvPrograms, move rvPrograms and every later value up by one,
     * and change the number of each of them.
     */
    public static final int rvCategories = 2131231136;
    public static final int rvChannels = 2131231137;
    public static final int rvDevices = 2131231138;
    public static final int rvKids = 2131231139;
    public static final int rvMovies = 2131231140;
    public static final int rvPrograms = 2131231141;
    public static final int rvSections = 2131231142;
    public static final int rvSeries = 2131231143;
    public static final int rvShows = 2131231144;
    public static final int rvSimilar = 2131231145;
    /**
     * sSendMyData (2131231146) sits after rvSimilar and before save_non_transition_alpha
     * (2131231147) because, after the shared 's', the capital 'S' (83) sorts before 'a' (97).
     */
    public static final int sSendMyData = 2131231146;
    public static final int save_non_transition_alpha = 2131231147;
    public static final int save_overlay_view = 2131231148;
    public static final int scale = 2131231149;
    public static final int screen = 2131231150;
    public static final int scroll = 2131231151;
    public static final int scrollIndicatorDown = 2131231152;
    public static final int scrollIndicatorUp = 2131231153;
    public static final int scrollView = 2131231154;
    public static final int scrollable = 2131231155;
    public static final int search_badge = 2131231156;
    public static final int search_bar = 2131231157;
    public static final int search_button = 2131231158;
    public static final int search_close_btn = 2131231159;
    public static final int search_edit_frame = 2131231160;
    public static final int search_go_btn = 2131231161;
    public static final int search_mag_icon = 2131231162;
    public static final int search_plate = 2131231163;
    public static final int search_src_text = 2131231164;
    public static final int search_voice_btn = 2131231165;
    public static final int select_dialog_listview = 2131231166;
    public static final int selected = 2131231167;
    public static final int settingsFragment = 2131231168;
    public static final int shortcut = 2131231169;
    public static final int showCustom = 2131231170;
    public static final int showHome = 2131231171;
    public static final int showTitle = 2131231172;
    public static final int skipCollapsed = 2131231173;
    public static final int slide = 2131231174;
    public static final int smallGroup = 2131231175;
    public static final int smallLabel = 2131231176;
    public static final int snackbar_action = 2131231177;
    public static final int snackbar_text = 2131231178;
    public static final int snap = 2131231179;
    public static final int snapMargins = 2131231180;
    public static final int space = 2131231181;
    public static final int spacer = 2131231182;
    public static final int spherical_gl_surface_view = 2131231183;
    /**
     * splashActivity, splashFragment, splash_nav_graph and splash_nav_host_fragment take
     * 2131231184–2131231187 in that order. 'A' comes before 'F', which comes before '_', and
     * splash_nav_graph precedes splash_nav_host_fragment because 'g' precedes 'h' at the first
     * difference.
     */
    public static final int splashActivity = 2131231184;
    public static final int splashFragment = 2131231185;
    public static final int splash_nav_graph = 2131231186;
    public static final int splash_nav_host_fragment = 2131231187;
    public static final int split_action_bar = 2131231188;
    public static final int spread = 2131231189;
    public static final int spread_inside = 2131231190;
    public static final int src_atop = 2131231191;
    public static final int src_in = 2131231192;
    public static final int src_over = 2131231193;
    public static final int standard = 2131231194;
    public static final int start = 2131231195;
    public static final int status_bar_latest_event_content = 2131231196;
    public static final int stretch = 2131231197;
    public static final int submenuarrow = 2131231198;
    public static final int submit_area = 2131231199;
    public static final int surface_view = 2131231200;
    public static final int tabMode = 2131231201;
    public static final int tabs = 2131231202;
    public static final int tag_accessibility_actions = 2131231203;
    public static final int tag_accessibility_clickable_spans = 2131231204;
    public static final int tag_accessibility_heading = 2131231205;
    public static final int tag_accessibility_pane_title = 2131231206;
    public static final int tag_screen_reader_focusable = 2131231207;
    public static final int tag_transition_group = 2131231208;
    public static final int tag_unhandled_key_event_manager = 2131231209;
    public static final int tag_unhandled_key_listeners = 2131231210;
    public static final int termsFragment = 2131231211;
    public static final int termsFragmentTv = 2131231212;
    public static final int test_checkbox_android_button_tint = 2131231213;
    public static final int test_checkbox_app_button_tint = 2131231214;
    public static final int test_radiobutton_android_button_tint = 2131231215;
    public static final int test_radiobutton_app_button_tint = 2131231216;
    /**
     * text (2131231217) precedes text2 (2131231218), which precedes textEnd (2131231219) because
     * digits sort before capitals. textWatcher (2131231228) is followed by text_input_end_icon
     * (2131231229) and only then by textinput_counter (2131231231), because '_' (95) sorts before
     * 'i' (105), even though both begin with text.
     */
    public static final int text = 2131231217;
    public static final int text2 = 2131231218;
    public static final int textEnd = 2131231219;
    public static final int textSpacerNoButtons = 2131231220;
    public static final int textSpacerNoTitle = 2131231221;
    public static final int textStart = 2131231222;
    public static final int textView = 2131231223;
    public static final int textView2 = 2131231224;
    public static final int textView3 = 2131231225;
    public static final int textView4 = 2131231226;
    public static final int textView5 = 2131231227;
    public static final int textWatcher = 2131231228;
    public static final int text_input_end_icon = 2131231229;
    public static final int text_input_start_icon = 2131231230;
    public static final int textinput_counter = 2131231231;
    public static final int textinput_error = 2131231232;
    public static final int textinput_helper_text = 2131231233;
    public static final int textinput_placeholder = 2131231234;
    public static final int textinput_prefix_text = 2131231235;
    public static final int textinput_suffix_text = 2131231236;
    public static final int texture_view = 2131231237;
    public static final int time = 2131231238;
    public static final int title = 2131231239;
    public static final int titleDividerNoCustom = 2131231240;
    public static final int title_template = 2131231241;
    /**
     * tlPass (2131231244) and tlPassword (2131231245) are separate constants with adjacent values,
     * the shorter first because it is a prefix of the longer. tlName (2131231243) comes before
     * both because 'N' precedes 'P'.
     */
    public static final int tlEmail = 2131231242;
    public static final int tlName = 2131231243;
    public static final int tlPass = 2131231244;
    public static final int tlPassword = 2131231245;
    public static final int tlPhone = 2131231246;
    public static final int tlRepeatPassword = 2131231247;
    public static final int tlSurname = 2131231248;
    public static final int top = 2131231249;
    public static final int topPanel = 2131231250;
    public static final int touch_outside = 2131231251;
    public static final int transition_current_scene = 2131231252;
    public static final int transition_layout_save = 2131231253;
    public static final int transition_position = 2131231254;
    public static final int transition_scene_layoutid_cache = 2131231255;
    public static final int transition_transform = 2131231256;
    /**
     * The camelCase tv names run from tvActivateEmailFragment (2131231257) to tvYear (2131231305),
     * and the snake_case tv_ names follow at 2131231306–2131231311 because 'Y' (89) sorts before
     * '_' (95). Pairs that differ only in style are distinct: tvTitle is 2131231302 and tv_title
     * is 2131231311, tvSubtitle is 2131231298 and tv_subtitle is 2131231310. Swapping one spelling
     * for the other changes the number.
     */
    public static final int tvActivateEmailFragment = 2131231257;
    public static final int tvActivity = 2131231258;
    public static final int tvActivityFromLogin = 2131231259;
    public static final int tvActivityFromReg = 2131231260;
    public static final int tvAvaliableDevices = 2131231261;
    public static final int tvChangeEmail = 2131231262;
    public static final int tvChangePassword = 2131231263;
    public static final int tvChannelName = 2131231264;
    public static final int tvCitizenship = 2131231265;
    public static final int tvCongrats = 2131231266;
    public static final int tvCongratsText = 2131231267;
    public static final int tvCurrentProgram = 2131231268;
    public static final int tvDelAcc = 2131231269;
    public static final int tvDelDescr = 2131231270;
    public static final int tvDesc = 2131231271;
    public static final int tvDescPhone = 2131231272;
    public static final int tvDescription = 2131231273;
    public static final int tvDidNotReceive = 2131231274;
    public static final int tvDuration = 2131231275;
    public static final int tvEmail = 2131231276;
    public static final int tvGuideLine = 2131231277;
    public static final int tvId = 2131231278;
    public static final int tvInvalidCode = 2131231279;
    public static final int tvKidsTitle = 2131231280;
    public static final int tvLive = 2131231281;
    public static final int tvLng = 2131231282;
    public static final int tvLngName = 2131231283;
    public static final int tvMovies = 2131231284;
    public static final int tvMoviesTitle = 2131231285;
    public static final int tvName = 2131231286;
    public static final int tvNavHost = 2131231287;
    public static final int tvNextProgram = 2131231288;
    public static final int tvPersonalData = 2131231289;
    public static final int tvPhoneTitle = 2131231290;
    public static final int tvSendCounter = 2131231291;
    public static final int tvSendCounterTitle = 2131231292;
    public static final int tvSeries = 2131231293;
    public static final int tvSeriesTitle = 2131231294;
    public static final int tvShows = 2131231295;
    public static final int tvShowsTitle = 2131231296;
    public static final int tvSimilar = 2131231297;
    public static final int tvSubtitle = 2131231298;
    public static final int tvTerms = 2131231299;
    public static final int tvTermsTitle = 2131231300;
    public static final int tvTime = 2131231301;
    public static final int tvTitle = 2131231302;
    public static final int tvTitleHdChannels = 2131231303;
    public static final int tvVersion = 2131231304;
    public static final int tvYear = 2131231305;
    public static final int tv_body = 2131231306;
    public static final int tv_btn_title = 2131231307;
    public static final int tv_choose_language_title = 2131231308;
    public static final int tv_graph = 2131231309;
    public static final int tv_subtitle = 2131231310;
    public static final int tv_title = 2131231311;
    public static final int unchecked = 2131231312;
    public static final int uniform = 2131231313;
    public static final int unlabeled = 2131231314;
    public static final int up = 2131231315;
    public static final int useLogo = 2131231316;
    public static final int video_decoder_gl_surface_view = 2131231317;
    public static final int view_offset_helper = 2131231318;
    public static final int visible = 2131231319;
    public static final int visible_removing_fragment_view_tag = 2131231320;
    /**
     * vodFragment (2131231321) and vodSingleFragment (2131231322) are the ends named by
     * action_vodFragment_to_vodSingleFragment (2131230823). The link's value is lower than both
     * because names beginning with 'a' sort before those beginning with 'v'.
     */
    public static final int vodFragment = 2131231321;
    public static final int vodSingleFragment = 2131231322;
    public static final int when_playing = 2131231323;
    public static final int withText = 2131231324;
    public static final int withinBounds = 2131231325;
    public static final int wrap = 2131231326;
    public static final int wrap_content = 2131231327;
    public static final int zero_corner_chip = 2131231328;
    /**
     * This is the last name, at position 609, so 2131231329 − 2131230720 + 1 gives the 610
     * constants. The values stay well inside int range: 2147483647 − 2131231329 leaves room for
     * 16,252,318 more before overflow. A name that sorts after zoom could take 2131231330 with no
     * other value moving. Any name that sorts earlier would, to keep the sequence consecutive and
     * ordered, push every later value up by one.
     */
    public static final int zoom = 2131231329;
}
