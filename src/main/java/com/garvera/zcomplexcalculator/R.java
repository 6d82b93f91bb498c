package com.garvera.zcomplexcalculator;

public final class R {

    public static final class animator {
        public static final int fragment_slide_left_enter = 2130968576;
        public static final int fragment_slide_left_exit = 2130968577;
        public static final int fragment_slide_right_enter = 2130968578;
        public static final int fragment_slide_right_exit = 2130968579;
    }

    public static final class array {
        public static final int aboutfaq_array = 2131230720;
        public static final int advancedbtns = 2131230721;
        public static final int basicbtns = 2131230722;
        public static final int complexnumber_forms_array = 2131230723;
        public static final int degrees = 2131230726;
        public static final int output_forms_array = 2131230724;
        public static final int shift_keys = 2131230725;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771976;
        public static final int circleCrop = 2130771975;
        public static final int colorScheme = 2130771977;
        public static final int imageAspectRatio = 2130771974;
        public static final int imageAspectRatioAdjust = 2130771973;
        public static final int metaButtonBarButtonStyle = 2130771972;
        public static final int metaButtonBarStyle = 2130771971;
        public static final int scopeUris = 2130771978;
    }

    public static final class color {
        public static final int black_overlay = 2131361792;
        public static final int common_google_signin_btn_text_dark = 2131361809;
        public static final int common_google_signin_btn_text_dark_default = 2131361793;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361794;
        public static final int common_google_signin_btn_text_dark_focused = 2131361795;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361796;
        public static final int common_google_signin_btn_text_light = 2131361810;
        public static final int common_google_signin_btn_text_light_default = 2131361797;
        public static final int common_google_signin_btn_text_light_disabled = 2131361798;
        public static final int common_google_signin_btn_text_light_focused = 2131361799;
        public static final int common_google_signin_btn_text_light_pressed = 2131361800;
        public static final int common_plus_signin_btn_text_dark = 2131361811;
        public static final int common_plus_signin_btn_text_dark_default = 2131361801;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131361802;
        public static final int common_plus_signin_btn_text_dark_focused = 2131361803;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131361804;
        public static final int common_plus_signin_btn_text_light = 2131361812;
        public static final int common_plus_signin_btn_text_light_default = 2131361805;
        public static final int common_plus_signin_btn_text_light_disabled = 2131361806;
        public static final int common_plus_signin_btn_text_light_focused = 2131361807;
        public static final int common_plus_signin_btn_text_light_pressed = 2131361808;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int advancedKeypadFontSize = 2131099650;
        public static final int advancedKeypadHeight = 2131099651;
        public static final int controlTextViewsFontSize = 2131099652;
        public static final int gridspacing = 2131099653;
        public static final int inputTextFontSize = 2131099654;
        public static final int keypadFontSize = 2131099655;
        public static final int keypadMinHeight = 2131099656;
        public static final int keypadMinWidth = 2131099657;
        public static final int resultTextFontSize = 2131099658;
        public static final int shiftTextviewFontSize = 2131099659;
    }

    public static final class drawable {
        public static final int action_settings = 2130837504;
        public static final int advanced_numeric_buttons = 2130837505;
        public static final int basic_numeric_keypad_button = 2130837506;
        public static final int blue_button_style = 2130837507;
        public static final int clear_keypad_buttons = 2130837508;
        public static final int common_full_open_on_phone = 2130837509;
        public static final int common_google_signin_btn_icon_dark = 2130837510;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837512;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837513;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837514;
        public static final int common_google_signin_btn_icon_light = 2130837515;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837516;
        public static final int common_google_signin_btn_icon_light_focused = 2130837517;
        public static final int common_google_signin_btn_icon_light_normal = 2130837518;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837519;
        public static final int common_google_signin_btn_text_dark = 2130837520;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837521;
        public static final int common_google_signin_btn_text_dark_focused = 2130837522;
        public static final int common_google_signin_btn_text_dark_normal = 2130837523;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837524;
        public static final int common_google_signin_btn_text_light = 2130837525;
        public static final int common_google_signin_btn_text_light_disabled = 2130837526;
        public static final int common_google_signin_btn_text_light_focused = 2130837527;
        public static final int common_google_signin_btn_text_light_normal = 2130837528;
        public static final int common_google_signin_btn_text_light_pressed = 2130837529;
        public static final int common_ic_googleplayservices = 2130837530;
        public static final int common_plus_signin_btn_icon_dark = 2130837531;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837532;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837533;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837534;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837535;
        public static final int common_plus_signin_btn_icon_light = 2130837536;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837537;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837538;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837539;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837540;
        public static final int common_plus_signin_btn_text_dark = 2130837541;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837542;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837543;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837544;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837545;
        public static final int common_plus_signin_btn_text_light = 2130837546;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837547;
        public static final int common_plus_signin_btn_text_light_focused = 2130837548;
        public static final int common_plus_signin_btn_text_light_normal = 2130837549;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837550;
        public static final int content_backspace = 2130837551;
        public static final int custom_menu_textview_style = 2130837552;
        public static final int display_border = 2130837553;
        public static final int ic_launcher = 2130837554;
        public static final int navigation_next_item = 2130837555;
        public static final int navigation_previous_item = 2130837556;
        public static final int robot = 2130837557;
        public static final int shift_button_style = 2130837558;
    }

    public static final class id {
        public static final int about = 2131492906;
        public static final int about_app_textview = 2131492895;
        public static final int about_listview = 2131492873;
        public static final int about_logo_imageview = 2131492897;
        public static final int about_version_info_textview = 2131492896;
        public static final int action_settings = 2131492910;
        public static final int adView = 2131492876;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int advancedKeyPadGridView = 2131492892;
        public static final int advancedOperatorGridView = 2131492903;
        public static final int auto = 2131492870;
        public static final int basicKeyPadGridView = 2131492893;
        public static final int basicOperatorGridView = 2131492904;
        public static final int button1 = 2131492894;
        public static final int buttonMine = 2131492891;
        public static final int calcualtionResultTextView = 2131492902;
        public static final int calculatorHelpWebView = 2131492879;
        public static final int complexFormsTextView = 2131492884;
        public static final int copyright_authors_textview = 2131492898;
        public static final int dark = 2131492871;
        public static final int degreeTextView = 2131492883;
        public static final int displayContainerLinearLayout = 2131492880;
        public static final int displayInputEditText = 2131492886;
        public static final int displayLinearLayout = 2131492885;
        public static final int displayOutputTextView = 2131492888;
        public static final int equationTextView = 2131492875;
        public static final int figureTextvView = 2131492899;
        public static final int fragment = 2131492874;
        public static final int fullscreen_content = 2131492877;
        public static final int fullscreen_content_controls = 2131492878;
        public static final int help = 2131492907;
        public static final int helpWebView = 2131492905;
        public static final int hypTextView = 2131492882;
        public static final int icon_only = 2131492867;
        public static final int keypadPanelViewPager = 2131492889;
        public static final int light = 2131492872;
        public static final int memoryTextview = 2131492901;
        public static final int menu_panel = 2131492908;
        public static final int menu_settings = 2131492909;
        public static final int modeLinearLayout = 2131492881;
        public static final int none = 2131492866;
        public static final int placeHolderTvId = 2131492890;
        public static final int resultLinearLayout = 2131492887;
        public static final int shiftTextView = 2131492900;
        public static final int standard = 2131492868;
        public static final int wide = 2131492869;
    }

    public static final class integer {
        public static final int enableActionItems = 2131165184;
        public static final int google_play_services_version = 2131165188;
        public static final int gridrows = 2131165185;
        public static final int panes = 2131165186;
        public static final int resultTextViewLines = 2131165187;
    }

    public static final class layout {
        public static final int activity_about = 2130903040;
        public static final int activity_about_content = 2130903041;
        public static final int activity_argand_diagram = 2130903042;
        public static final int activity_fullscreen_complex_numbers = 2130903043;
        public static final int activity_help = 2130903044;
        public static final int activity_main = 2130903045;
        public static final int advanced_keypad_button = 2130903046;
        public static final int advanced_keypad_panel = 2130903047;
        public static final int basic_keypad_panel = 2130903048;
        public static final int blue_button_layout = 2130903049;
        public static final int clear_button_layout = 2130903050;
        public static final int fragment_about_content = 2130903051;
        public static final int fragment_argand_diagram = 2130903052;
        public static final int fragment_calculator = 2130903053;
        public static final int fragment_help = 2130903054;
        public static final int keypad_button = 2130903055;
        public static final int list_aboutfaq = 2130903056;
        public static final int number_button_layout = 2130903057;
        public static final int shift_button_layout = 2130903058;
    }

    public static final class menu {
        public static final int activity_fullscreen_complexnumbers = 2131427328;
        public static final int activity_main = 2131427329;
        public static final int help = 2131427330;
        public static final int menu_about_content = 2131427331;
    }

    public static final class string {
        public static final int abs = 2131034149;
        public static final int ac = 2131034150;
        public static final int accept = 2131034112;
        public static final int action_settings = 2131034151;
        public static final int angle = 2131034152;
        public static final int ans = 2131034153;
        public static final int app_name = 2131034154;
        public static final int arccos = 2131034155;
        public static final int arcsine = 2131034156;
        public static final int arctangent = 2131034157;
        public static final int arg = 2131034158;
        public static final int banner_ad_unit_id = 2131034159;
        public static final int cancel = 2131034160;
        public static final int cis = 2131034161;
        public static final int cnvt = 2131034162;
        public static final int common_google_play_services_api_unavailable_text = 2131034113;
        public static final int common_google_play_services_enable_button = 2131034114;
        public static final int common_google_play_services_enable_text = 2131034115;
        public static final int common_google_play_services_enable_title = 2131034116;
        public static final int common_google_play_services_install_button = 2131034117;
        public static final int common_google_play_services_install_text_phone = 2131034118;
        public static final int common_google_play_services_install_text_tablet = 2131034119;
        public static final int common_google_play_services_install_title = 2131034120;
        public static final int common_google_play_services_invalid_account_text = 2131034121;
        public static final int common_google_play_services_invalid_account_title = 2131034122;
        public static final int common_google_play_services_network_error_text = 2131034123;
        public static final int common_google_play_services_network_error_title = 2131034124;
        public static final int common_google_play_services_notification_ticker = 2131034125;
        public static final int common_google_play_services_resolution_required_text = 2131034126;
        public static final int common_google_play_services_resolution_required_title = 2131034127;
        public static final int common_google_play_services_restricted_profile_text = 2131034128;
        public static final int common_google_play_services_restricted_profile_title = 2131034129;
        public static final int common_google_play_services_sign_in_failed_text = 2131034130;
        public static final int common_google_play_services_sign_in_failed_title = 2131034131;
        public static final int common_google_play_services_unknown_issue = 2131034132;
        public static final int common_google_play_services_unsupported_text = 2131034133;
        public static final int common_google_play_services_unsupported_title = 2131034134;
        public static final int common_google_play_services_update_button = 2131034135;
        public static final int common_google_play_services_update_text = 2131034136;
        public static final int common_google_play_services_update_title = 2131034137;
        public static final int common_google_play_services_updating_text = 2131034138;
        public static final int common_google_play_services_updating_title = 2131034139;
        public static final int common_google_play_services_wear_update_text = 2131034140;
        public static final int common_open_on_phone = 2131034141;
        public static final int common_signin_button_text = 2131034142;
        public static final int common_signin_button_text_long = 2131034143;
        public static final int conj = 2131034163;
        public static final int convert = 2131034164;
        public static final int cosine = 2131034165;
        public static final int create_calendar_message = 2131034144;
        public static final int create_calendar_title = 2131034145;
        public static final int decline = 2131034146;
        public static final int default_web_client_id = 2131034166;
        public static final int degrad = 2131034167;
        public static final int del = 2131034168;
        public static final int div = 2131034169;
        public static final int dot = 2131034170;
        public static final int drg = 2131034171;
        public static final int dummy_button = 2131034172;
        public static final int dummy_content = 2131034173;
        public static final int e = 2131034174;
        public static final int eight = 2131034175;
        public static final int empty = 2131034176;
        public static final int eq = 2131034177;
        public static final int firebase_database_url = 2131034178;
        public static final int five = 2131034179;
        public static final int form = 2131034180;
        public static final int four = 2131034181;
        public static final int gcm_defaultSenderId = 2131034182;
        public static final int google_api_key = 2131034183;
        public static final int google_app_id = 2131034184;
        public static final int google_crash_reporting_api_key = 2131034185;
        public static final int google_storage_bucket = 2131034186;
        public static final int h = 2131034187;
        public static final int hello_blank_fragment = 2131034188;
        public static final int hello_world = 2131034189;
        public static final int hyp = 2131034190;
        public static final int i = 2131034191;
        public static final int im = 2131034192;
        public static final int landscape_lg_ori = 2131034193;
        public static final int ld = 2131034194;
        public static final int lg = 2131034195;
        public static final int lgland = 2131034196;
        public static final int lglandmpdi = 2131034197;
        public static final int lgmdpi = 2131034198;
        public static final int lm = 2131034199;
        public static final int ln = 2131034200;
        public static final int log = 2131034201;
        public static final int lparen = 2131034202;
        public static final int mc = 2131034203;
        public static final int md = 2131034204;
        public static final int menu_about = 2131034205;
        public static final int menu_dots = 2131034206;
        public static final int menu_help = 2131034207;
        public static final int menu_next = 2131034208;
        public static final int menu_settings = 2131034209;
        public static final int mform = 2131034210;
        public static final int minus = 2131034211;
        public static final int mode = 2131034212;
        public static final int mr = 2131034213;
        public static final int ms = 2131034214;
        public static final int mult = 2131034215;
        public static final int nine = 2131034216;
        public static final int norm = 2131034217;
        public static final int nth = 2131034218;
        public static final int ok = 2131034219;
        public static final int one = 2131034220;
        public static final int pi = 2131034221;
        public static final int plus = 2131034222;
        public static final int potrait_lg_ori = 2131034223;
        public static final int pow = 2131034224;
        public static final int re = 2131034225;
        public static final int rparen = 2131034226;
        public static final int seven = 2131034227;
        public static final int shift = 2131034228;
        public static final int sine = 2131034229;
        public static final int six = 2131034230;
        public static final int sl = 2131034231;
        public static final int sqroot = 2131034232;
        public static final int squared = 2131034233;
        public static final int store_picture_message = 2131034147;
        public static final int store_picture_title = 2131034148;
        public static final int sweet = 2131034234;
        public static final int tangent = 2131034235;
        public static final int tblt = 2131034236;
        public static final int ten = 2131034237;
        public static final int three = 2131034238;
        public static final int title_activity_about_content = 2131034239;
        public static final int title_activity_fullscreen_complex_numbers = 2131034240;
        public static final int title_activity_help = 2131034241;
        public static final int two = 2131034242;
        public static final int zero = 2131034243;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int FullscreenActionBarStyle = 2131296258;
        public static final int FullscreenTheme = 2131296259;
        public static final int MyTheme = 2131296260;
        public static final int Theme_IAPTheme = 2131296261;
        public static final int WindowTitleBackground = 2131296262;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int[] ButtonBarContainerTheme = {2130771971, 2130771972};
        public static final int[] LoadingImageView = {2130771973, 2130771974, 2130771975};
        public static final int[] SignInButton = {2130771976, 2130771977, 2130771978};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
