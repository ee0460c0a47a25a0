package com.jalrimex.slot.sdks.time;

public final class R
{
    public static final class anim
    {
        public static final int loginsuc_popupwindow_into = 2130968576;
        public static final int loginsuc_popupwindow_out = 2130968577;
        public static final int slot_loading_animation = 2130968578;
        public static final int tp_dialog_enter_anim = 2130968579;
        public static final int tp_dialog_exit_anim = 2130968580;
        public static final int tp_loading_animation = 2130968581;
        public static final int tp_popupwindow_enter = 2130968582;
        public static final int tp_popupwindow_exit = 2130968583;
        public static final int tp_usercenter_into = 2130968584;
        public static final int tp_usercenter_out = 2130968585;

        public anim()
        {
        }
    }

    public static final class attr
    {
        public static final int kswAnimationDuration = 2130771983;
        public static final int kswAutoAdjustTextPosition = 2130771988;
        public static final int kswBackColor = 2130771980;
        public static final int kswBackDrawable = 2130771979;
        public static final int kswBackMeasureRatio = 2130771982;
        public static final int kswBackRadius = 2130771978;
        public static final int kswFadeBack = 2130771981;
        public static final int kswTextMarginH = 2130771987;
        public static final int kswTextOff = 2130771986;
        public static final int kswTextOn = 2130771985;
        public static final int kswThumbColor = 2130771969;
        public static final int kswThumbDrawable = 2130771968;
        public static final int kswThumbHeight = 2130771976;
        public static final int kswThumbMargin = 2130771970;
        public static final int kswThumbMarginBottom = 2130771972;
        public static final int kswThumbMarginLeft = 2130771973;
        public static final int kswThumbMarginRight = 2130771974;
        public static final int kswThumbMarginTop = 2130771971;
        public static final int kswThumbRadius = 2130771977;
        public static final int kswThumbWidth = 2130771975;
        public static final int kswTintColor = 2130771984;

        public attr()
        {
        }
    }

    public static final class color
    {
        public static final int payeco_bgColor = 2131165214;
        public static final int payeco_hintTextColor = 2131165213;
        public static final int payeco_textColorBlack = 2131165208;
        public static final int payeco_textColorBlue = 2131165210;
        public static final int payeco_textColorGrayTwo = 2131165206;
        public static final int payeco_textColorWhite = 2131165207;
        public static final int payeco_textColorYellow = 2131165209;
        public static final int payeco_tipsTextColor = 2131165212;
        public static final int payeco_titleTextColor = 2131165211;
        public static final int solt_ColorDarkGray = 2131165184;
        public static final int touming_bgColor = 2131165203;
        public static final int tp_accent = 2131165188;
        public static final int tp_black = 2131165196;
        public static final int tp_blue = 2131165199;
        public static final int tp_divider = 2131165192;
        public static final int tp_gray = 2131165194;
        public static final int tp_gray1 = 2131165195;
        public static final int tp_gray2 = 2131165202;
        public static final int tp_green = 2131165198;
        public static final int tp_green1 = 2131165204;
        public static final int tp_line = 2131165201;
        public static final int tp_new_title = 2131165205;
        public static final int tp_orange = 2131165193;
        public static final int tp_primary = 2131165185;
        public static final int tp_primary_dark = 2131165186;
        public static final int tp_primary_light = 2131165187;
        public static final int tp_primary_text = 2131165189;
        public static final int tp_purple = 2131165200;
        public static final int tp_red = 2131165197;
        public static final int tp_secondary_text = 2131165190;
        public static final int tp_white = 2131165191;
        public static final int usercenter = 2131165215;

        public color()
        {
        }
    }

    public static final class dimen
    {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int dp_1 = 2131034114;
        public static final int dp_10 = 2131034115;
        public static final int dp_13 = 2131034116;
        public static final int dp_15 = 2131034117;
        public static final int dp_20 = 2131034124;
        public static final int dp_3 = 2131034126;
        public static final int dp_30 = 2131034118;
        public static final int dp_5 = 2131034125;
        public static final int dp_8 = 2131034127;
        public static final int dp_negative_10 = 2131034121;
        public static final int dp_negative_15 = 2131034120;
        public static final int dp_negative_20 = 2131034122;
        public static final int dp_negative_25 = 2131034123;
        public static final int dp_negative_5 = 2131034119;
        public static final int header_height = 2131034139;
        public static final int payeco_button_textsize = 2131034150;
        public static final int payeco_large_textsize = 2131034148;
        public static final int payeco_larger_textsize = 2131034149;
        public static final int payeco_middle_textsize = 2131034147;
        public static final int payeco_normal_textsize = 2131034146;
        public static final int payeco_pw_textsize = 2131034151;
        public static final int payeco_pwkeyboard_button_textsize = 2131034152;
        public static final int payeco_small_textsize = 2131034145;
        public static final int payeco_smaller_textsize = 2131034144;
        public static final int tp_footer_height = 2131034140;
        public static final int tp_footer_padding = 2131034141;
        public static final int tp_header_lenth = 2131034142;
        public static final int tp_header_textsize = 2131034143;
        public static final int tp_pay_string_11sp = 2131034137;
        public static final int tp_pay_string_12sp = 2131034138;
        public static final int tp_pay_string_13sp = 2131034130;
        public static final int tp_pay_string_14sp = 2131034128;
        public static final int tp_pay_string_15sp = 2131034131;
        public static final int tp_pay_string_16sp = 2131034132;
        public static final int tp_pay_string_18sp = 2131034133;
        public static final int tp_pay_string_20sp = 2131034129;
        public static final int tp_pay_string_7sp = 2131034136;
        public static final int tp_pay_string_8sp = 2131034134;
        public static final int tp_pay_string_9sp = 2131034135;

        public dimen()
        {
        }
    }

    public static final class drawable
    {
        public static final int float_bg_a = 2130837504;
        public static final int float_bg_b = 2130837505;
        public static final int line2 = 2130837506;
        public static final int new_arrow_left = 2130837507;
        public static final int slot_bar = 2130837508;
        public static final int slot_bar_bg = 2130837509;
        public static final int slot_layoutshap = 2130837510;
        public static final int slot_layoutshap2 = 2130837511;
        public static final int slot_loading_bg = 2130837512;
        public static final int slot_title_bg = 2130837513;
        public static final int slot_unknown = 2130837514;
        public static final int tp_account = 2130837515;
        public static final int tp_alipaybutton = 2130837516;
        public static final int tp_arror_down = 2130837517;
        public static final int tp_arror_up = 2130837518;
        public static final int tp_arrow_down = 2130837519;
        public static final int tp_arrow_left = 2130837520;
        public static final int tp_arrow_reddown = 2130837521;
        public static final int tp_arrow_right = 2130837522;
        public static final int tp_autologin_btn = 2130837523;
        public static final int tp_autologin_circle = 2130837524;
        public static final int tp_back = 2130837525;
        public static final int tp_bankpaybutton = 2130837526;
        public static final int tp_bindphoned = 2130837527;
        public static final int tp_blue_bar = 2130837528;
        public static final int tp_btn_bg = 2130837529;
        public static final int tp_btn_blue = 2130837530;
        public static final int tp_btn_blue_pressed = 2130837531;
        public static final int tp_btn_gray = 2130837532;
        public static final int tp_btn_gray2 = 2130837533;
        public static final int tp_btn_gray_select = 2130837534;
        public static final int tp_btn_select = 2130837535;
        public static final int tp_check_bg2 = 2130837536;
        public static final int tp_checked = 2130837537;
        public static final int tp_close = 2130837538;
        public static final int tp_close2 = 2130837539;
        public static final int tp_edit_shap = 2130837540;
        public static final int tp_et_bg = 2130837541;
        public static final int tp_et_bg2 = 2130837542;
        public static final int tp_et_bg3 = 2130837543;
        public static final int tp_floatcircle = 2130837544;
        public static final int tp_floatcircle1 = 2130837545;
        public static final int tp_floatcircle2 = 2130837546;
        public static final int tp_floatcircle3 = 2130837547;
        public static final int tp_gift = 2130837548;
        public static final int tp_gift2 = 2130837549;
        public static final int tp_gift_close = 2130837550;
        public static final int tp_gift_select = 2130837551;
        public static final int tp_graybutton = 2130837552;
        public static final int tp_green_bar = 2130837553;
        public static final int tp_greenbutton = 2130837554;
        public static final int tp_greentitle = 2130837555;
        public static final int tp_ic_launcher = 2130837556;
        public static final int tp_invisible = 2130837557;
        public static final int tp_item_check_bg = 2130837558;
        public static final int tp_loading = 2130837559;
        public static final int tp_loading_bg = 2130837560;
        public static final int tp_lock = 2130837561;
        public static final int tp_login_bg = 2130837562;
        public static final int tp_logo = 2130837563;
        public static final int tp_longbluebutton = 2130837564;
        public static final int tp_longgraybutton = 2130837565;
        public static final int tp_lv_arrow_down = 2130837566;
        public static final int tp_lv_arrow_up = 2130837567;
        public static final int tp_parents = 2130837568;
        public static final int tp_parents2 = 2130837569;
        public static final int tp_parents_close = 2130837570;
        public static final int tp_parents_select = 2130837571;
        public static final int tp_pay__pressed_item_bg = 2130837572;
        public static final int tp_pay_alipay = 2130837573;
        public static final int tp_pay_arrow_right = 2130837574;
        public static final int tp_pay_bank = 2130837575;
        public static final int tp_pay_item_bg = 2130837576;
        public static final int tp_pay_select = 2130837577;
        public static final int tp_pay_vircard = 2130837578;
        public static final int tp_pay_wechat = 2130837579;
        public static final int tp_payeco_btnenable = 2130837580;
        public static final int tp_payeco_keyboard_btn_selector = 2130837581;
        public static final int tp_payeco_keyboard_red_bg = 2130837582;
        public static final int tp_payeco_keyboard_toast_bg = 2130837583;
        public static final int tp_payeco_plugin_back = 2130837584;
        public static final int tp_payeco_plugin_bomarr = 2130837585;
        public static final int tp_payeco_plugin_btnleft_selector = 2130837586;
        public static final int tp_payeco_plugin_btnright_selector = 2130837587;
        public static final int tp_payeco_plugin_editbg = 2130837588;
        public static final int tp_payeco_plugin_progressbar = 2130837589;
        public static final int tp_payeco_plugin_rightarr = 2130837590;
        public static final int tp_payeco_plugin_spinner_bg = 2130837591;
        public static final int tp_payeco_plugin_spinner_bg_on = 2130837592;
        public static final int tp_payeco_plugin_spinner_selector = 2130837593;
        public static final int tp_payeco_plugin_topicon = 2130837594;
        public static final int tp_payeco_radiu_dialog = 2130837595;
        public static final int tp_payeco_stand_btnselector = 2130837596;
        public static final int tp_payeco_stand_digtselector = 2130837597;
        public static final int tp_payeco_unionpay_logo = 2130837598;
        public static final int tp_phone = 2130837599;
        public static final int tp_phoneicon = 2130837600;
        public static final int tp_pop_bg = 2130837601;
        public static final int tp_pop_bg1 = 2130837602;
        public static final int tp_purpletitle = 2130837603;
        public static final int tp_qq_login = 2130837604;
        public static final int tp_qq_pressed_login = 2130837605;
        public static final int tp_qq_select = 2130837606;
        public static final int tp_radiobutton = 2130837607;
        public static final int tp_radiobutton_gray = 2130837608;
        public static final int tp_radiobutton_green = 2130837609;
        public static final int tp_real_name = 2130837610;
        public static final int tp_real_name2 = 2130837611;
        public static final int tp_real_name_close = 2130837612;
        public static final int tp_real_name_select = 2130837613;
        public static final int tp_redtitle = 2130837614;
        public static final int tp_service_phone = 2130837615;
        public static final int tp_service_qq = 2130837616;
        public static final int tp_smaillface = 2130837617;
        public static final int tp_sousuo = 2130837618;
        public static final int tp_switchbutton_ball = 2130837619;
        public static final int tp_switchbutton_ball_right = 2130837620;
        public static final int tp_switchbutton_bg = 2130837621;
        public static final int tp_switchbutton_bg_gray = 2130837622;
        public static final int tp_tool = 2130837623;
        public static final int tp_tool2 = 2130837624;
        public static final int tp_tool_close = 2130837625;
        public static final int tp_tool_select = 2130837626;
        public static final int tp_usercenter_bg2 = 2130837627;
        public static final int tp_usercenter_forum = 2130837628;
        public static final int tp_usercenter_help = 2130837629;
        public static final int tp_usercenter_item_bg = 2130837630;
        public static final int tp_usercenter_logo = 2130837631;
        public static final int tp_usercenter_logo_gray = 2130837632;
        public static final int tp_usercenter_logo_gray1 = 2130837633;
        public static final int tp_usercenter_logo_red = 2130837634;
        public static final int tp_usercenter_logo_red1 = 2130837635;
        public static final int tp_usercenter_news = 2130837636;
        public static final int tp_usercenter_select = 2130837637;
        public static final int tp_usercenter_skill = 2130837638;
        public static final int tp_vercode = 2130837639;
        public static final int tp_visible = 2130837640;
        public static final int tp_visitor_login = 2130837641;
        public static final int tp_visitor_pressed_login = 2130837642;
        public static final int tp_visitor_select = 2130837643;
        public static final int tp_wechat_login = 2130837644;
        public static final int tp_wechat_pressed_login = 2130837645;
        public static final int tp_wechat_select = 2130837646;
        public static final int tp_weipaybutton = 2130837647;

        public drawable()
        {
        }
    }

    public static final class id
    {
        public static final int bofang_bt = 2131296325;
        public static final int bt_login_loginnow = 2131296446;
        public static final int bt_login_turntoregist = 2131296445;
        public static final int bt_screenshot_no = 2131296526;
        public static final int bt_screenshot_yes = 2131296527;
        public static final int bt_visitorlogin_bindmobile = 2131296456;
        public static final int bt_visitorlogin_changepwd = 2131296455;
        public static final int btnCancel = 2131296320;
        public static final int btnFinish = 2131296319;
        public static final int btnPlay = 2131296318;
        public static final int btnStart = 2131296317;
        public static final int btn_param_log = 2131296337;
        public static final int btn_realname_commit = 2131296480;
        public static final int btn_realname_phone_commit = 2131296372;
        public static final int btn_realnameitem_commit = 2131296369;
        public static final int btn_realnamesuc_sure = 2131296374;
        public static final int btn_registcommon_turntologin = 2131296508;
        public static final int btn_runing_log = 2131296336;
        public static final int btn_usercenter_bindphone_bind = 2131296406;
        public static final int btn_usercenter_changepsw_commit = 2131296417;
        public static final int btn_usercenter_retrievepsw_retrieve = 2131296434;
        public static final int btn_vircard_commit = 2131296570;
        public static final int cancel = 2131296323;
        public static final int det_tool_help_question = 2131296384;
        public static final int dt_login_username = 2131296439;
        public static final int et_bindmoblie_username = 2131296350;
        public static final int et_bindmoblie_vercode = 2131296351;
        public static final int et_change_newpwd = 2131296356;
        public static final int et_change_newpwdconfirm = 2131296357;
        public static final int et_change_oldpwd = 2131296355;
        public static final int et_login_pwd = 2131296442;
        public static final int et_realname_idnumber = 2131296479;
        public static final int et_realname_name = 2131296478;
        public static final int et_realname_phone_phonenum = 2131296370;
        public static final int et_realnameitem_idcard = 2131296367;
        public static final int et_realnameitem_name = 2131296366;
        public static final int et_register_password = 2131296486;
        public static final int et_register_passwordTwo = 2131296489;
        public static final int et_register_username = 2131296483;
        public static final int et_register_vercode = 2131296490;
        public static final int et_registercommon_password = 2131296501;
        public static final int et_registercommon_passwordtwo = 2131296504;
        public static final int et_registercommon_username = 2131296498;
        public static final int et_retrieve_pwd = 2131296522;
        public static final int et_retrieve_username = 2131296517;
        public static final int et_retrieve_vercode = 2131296518;
        public static final int et_timegame_pwd = 2131296532;
        public static final int et_timegame_username = 2131296529;
        public static final int et_tool_help_describe = 2131296385;
        public static final int et_tool_help_search = 2131296380;
        public static final int et_usercenter_bindphone_phonenum = 2131296403;
        public static final int et_usercenter_bindphone_vercode = 2131296405;
        public static final int et_usercenter_changepsw_newpsw = 2131296414;
        public static final int et_usercenter_changepsw_newpswtwo = 2131296416;
        public static final int et_usercenter_changepsw_oldpsw = 2131296411;
        public static final int et_usercenter_retrievepsw_newpsw = 2131296433;
        public static final int et_usercenter_retrievepsw_phonenum = 2131296429;
        public static final int et_usercenter_retrievepsw_vercode = 2131296431;
        public static final int et_vircard_account = 2131296569;
        public static final int fl_item_tool_help = 2131296557;
        public static final int fl_realname_realnamesuc = 2131296566;
        public static final int fl_usercenter_bindphond_ed = 2131296565;
        public static final int fl_usercenter_bindphone = 2131296563;
        public static final int fl_usercenter_changepsw = 2131296561;
        public static final int fl_usercenter_gift = 2131296555;
        public static final int fl_usercenter_parens = 2131296559;
        public static final int fl_usercenter_payrecord = 2131296564;
        public static final int fl_usercenter_realname = 2131296558;
        public static final int fl_usercenter_realname_phone = 2131296560;
        public static final int fl_usercenter_retrievepsw = 2131296562;
        public static final int fl_usercenter_tool = 2131296556;
        public static final int fl_usercenter_usercenter = 2131296554;
        public static final int float_handle = 2131296332;
        public static final int float_layout = 2131296335;
        public static final int gv_game = 2131296364;
        public static final int icon = 2131296256;
        public static final int iv_arrow1 = 2131296464;
        public static final int iv_arrow2 = 2131296466;
        public static final int iv_arrow3 = 2131296468;
        public static final int iv_arrow4 = 2131296470;
        public static final int iv_bankpaytest = 2131296348;
        public static final int iv_change_back = 2131296359;
        public static final int iv_item_tool_forum = 2131296376;
        public static final int iv_item_tool_help = 2131296377;
        public static final int iv_item_tool_news = 2131296378;
        public static final int iv_item_tool_skill = 2131296375;
        public static final int iv_login_invisible = 2131296441;
        public static final int iv_login_visible = 2131296440;
        public static final int iv_pay_back = 2131296460;
        public static final int iv_protocol_back = 2131296472;
        public static final int iv_questionitem_arrow = 2131296476;
        public static final int iv_realnamesuc_back = 2131296373;
        public static final int iv_regist_agreeprotocol = 2131296493;
        public static final int iv_regist_back = 2131296482;
        public static final int iv_registcommon_agreeprotocol = 2131296506;
        public static final int iv_registcommon_back = 2131296497;
        public static final int iv_register_invisible1 = 2131296485;
        public static final int iv_register_invisible2 = 2131296488;
        public static final int iv_register_visible1 = 2131296484;
        public static final int iv_register_visible2 = 2131296487;
        public static final int iv_registercommon_invisible1 = 2131296500;
        public static final int iv_registercommon_invisible2 = 2131296503;
        public static final int iv_registercommon_visible1 = 2131296499;
        public static final int iv_registercommon_visible2 = 2131296502;
        public static final int iv_retrieve_back = 2131296516;
        public static final int iv_retrieve_invisible = 2131296521;
        public static final int iv_retrieve_visible = 2131296520;
        public static final int iv_timegame_close = 2131296535;
        public static final int iv_tool_help_back = 2131296379;
        public static final int iv_usercenter_bindphone_back = 2131296402;
        public static final int iv_usercenter_bindphoneed_back = 2131296407;
        public static final int iv_usercenter_changepsw_back = 2131296409;
        public static final int iv_usercenter_changepsw_visiable = 2131296413;
        public static final int iv_usercenter_changepsw_visiablefirst = 2131296410;
        public static final int iv_usercenter_changepsw_visiabletwo = 2131296415;
        public static final int iv_usercenter_gift = 2131296539;
        public static final int iv_usercenter_parens = 2131296551;
        public static final int iv_usercenter_paycord_back = 2131296418;
        public static final int iv_usercenter_realname = 2131296547;
        public static final int iv_usercenter_retrievepsw_back = 2131296428;
        public static final int iv_usercenter_retrievepsw_visiable = 2131296432;
        public static final int iv_usercenter_switchimitate_bg = 2131296397;
        public static final int iv_usercenter_switchimitate_bg_gray = 2131296398;
        public static final int iv_usercenter_switchimitate_left = 2131296400;
        public static final int iv_usercenter_switchimitate_right = 2131296399;
        public static final int iv_usercenter_tool = 2131296543;
        public static final int iv_usercenter_usercenter = 2131296536;
        public static final int iv_vircardpay_close = 2131296568;
        public static final int iv_visitorlogin_visible = 2131296453;
        public static final int keyboard_back = 2131296314;
        public static final int keyboard_invisable = 2131296293;
        public static final int line1_usercenter = 2131296537;
        public static final int line2_usercenter = 2131296541;
        public static final int line3_usercenter = 2131296545;
        public static final int line4_usercenter = 2131296549;
        public static final int ll_btn = 2131296443;
        public static final int ll_login_line = 2131296447;
        public static final int ll_login_qqlogin = 2131296448;
        public static final int ll_login_visitorlogin = 2131296450;
        public static final int ll_login_wechatlogin = 2131296449;
        public static final int ll_regist_kuang = 2131296492;
        public static final int ll_registcommon_kuang = 2131296505;
        public static final int ll_tool_help_showmore = 2131296383;
        public static final int ll_usercenter_gift = 2131296538;
        public static final int ll_usercenter_otherarea = 2131296567;
        public static final int ll_usercenter_parens = 2131296550;
        public static final int ll_usercenter_paycord_showdate = 2131296426;
        public static final int ll_usercenter_realname = 2131296546;
        public static final int ll_usercenter_tool = 2131296542;
        public static final int ll_usercenter_weightcontrol = 2131296553;
        public static final int luXiang_bt = 2131296326;
        public static final int lv_tool_help_question = 2131296382;
        public static final int paramLog_content = 2131296333;
        public static final int payeco_ckb_vail = 2131296264;
        public static final int payeco_ckb_vailbg = 2131296262;
        public static final int payeco_confirm_keyboard = 2131296270;
        public static final int payeco_cqpAuth_month_edit = 2131296266;
        public static final int payeco_cqpAuth_year_edit = 2131296267;
        public static final int payeco_cqp_authValidate_tv = 2131296290;
        public static final int payeco_digitBodyLayout = 2131296273;
        public static final int payeco_digitBodyLayout_hx = 2131296298;
        public static final int payeco_digit_0 = 2131296288;
        public static final int payeco_digit_0_hx = 2131296313;
        public static final int payeco_digit_1 = 2131296275;
        public static final int payeco_digit_1_hx = 2131296300;
        public static final int payeco_digit_2 = 2131296276;
        public static final int payeco_digit_2_hx = 2131296301;
        public static final int payeco_digit_3 = 2131296277;
        public static final int payeco_digit_3_hx = 2131296302;
        public static final int payeco_digit_4 = 2131296279;
        public static final int payeco_digit_4_hx = 2131296304;
        public static final int payeco_digit_5 = 2131296280;
        public static final int payeco_digit_5_hx = 2131296305;
        public static final int payeco_digit_6 = 2131296281;
        public static final int payeco_digit_6_hx = 2131296306;
        public static final int payeco_digit_7 = 2131296283;
        public static final int payeco_digit_7_hx = 2131296308;
        public static final int payeco_digit_8 = 2131296284;
        public static final int payeco_digit_8_hx = 2131296309;
        public static final int payeco_digit_9 = 2131296285;
        public static final int payeco_digit_9_hx = 2131296310;
        public static final int payeco_digit_clear = 2131296289;
        public static final int payeco_digit_display_1 = 2131296274;
        public static final int payeco_digit_display_1_hx = 2131296299;
        public static final int payeco_digit_display_2 = 2131296278;
        public static final int payeco_digit_display_2_hx = 2131296303;
        public static final int payeco_digit_display_3 = 2131296282;
        public static final int payeco_digit_display_3_hx = 2131296307;
        public static final int payeco_digit_display_4 = 2131296286;
        public static final int payeco_digit_display_4_hx = 2131296311;
        public static final int payeco_digit_ok_hx = 2131296296;
        public static final int payeco_digit_x_hx = 2131296312;
        public static final int payeco_keyboard = 2131296271;
        public static final int payeco_keyboardBodyLayout = 2131296272;
        public static final int payeco_keyboardBodyLayout_hx = 2131296297;
        public static final int payeco_keyboardKey = 2131296258;
        public static final int payeco_keyboardLayout = 2131296257;
        public static final int payeco_keyboardLayout_hx = 2131296291;
        public static final int payeco_keyboardTips = 2131296260;
        public static final int payeco_keyboard_editText = 2131296268;
        public static final int payeco_keyboard_editText_bg = 2131296315;
        public static final int payeco_keyboard_editText_hx = 2131296294;
        public static final int payeco_keyboard_hx = 2131296292;
        public static final int payeco_keyboard_key = 2131296259;
        public static final int payeco_keyboard_msg = 2131296261;
        public static final int payeco_keyboard_password = 2131296269;
        public static final int payeco_keyboard_password_hx = 2131296295;
        public static final int payeco_keyborad_cancel = 2131296287;
        public static final int payeco_loading_text = 2131296329;
        public static final int payeco_plugin_ckb_datetimelayout = 2131296263;
        public static final int payeco_plugin_ckb_spinnerlayout = 2131296265;
        public static final int payeco_progressBar = 2131296328;
        public static final int payeco_waitHttpResDialog = 2131296327;
        public static final int queren = 2131296324;
        public static final int rb_usercenter_paycord_day = 2131296423;
        public static final int rb_usercenter_paycord_mouth = 2131296425;
        public static final int rb_usercenter_paycord_week = 2131296424;
        public static final int rg_usercenter_paycord_time = 2131296422;
        public static final int rl_bind_content = 2131296349;
        public static final int rl_change_content = 2131296354;
        public static final int rl_login_content = 2131296437;
        public static final int rl_pay_alipay = 2131296467;
        public static final int rl_pay_bankpay = 2131296465;
        public static final int rl_pay_vircard = 2131296469;
        public static final int rl_pay_weipay = 2131296463;
        public static final int rl_regist_content = 2131296481;
        public static final int rl_retrieve_content = 2131296515;
        public static final int rl_timegame_content = 2131296528;
        public static final int rl_usercenter_exit = 2131296395;
        public static final int rl_usercenter_switchimitate = 2131296396;
        public static final int rl_usercenteritem_bindphone = 2131296393;
        public static final int rl_usercenteritem_changepsw = 2131296389;
        public static final int rl_usercenteritem_retrievepsw = 2131296391;
        public static final int runingLog_content = 2131296330;
        public static final int slot_all = 2131296343;
        public static final int slot_bar = 2131296340;
        public static final int slot_bar_bg = 2131296339;
        public static final int slot_loading_linear = 2131296338;
        public static final int slot_logorootLayout = 2131296342;
        public static final int slot_txt = 2131296341;
        public static final int spiner_text = 2131296321;
        public static final int surfaceview = 2131296322;
        public static final int time = 2131296316;
        public static final int tp_bar = 2131296436;
        public static final int tp_loading_linear = 2131296435;
        public static final int tp_wv_bankpay_content = 2131296347;
        public static final int tp_wv_qqlogin_content = 2131296474;
        public static final int tv_autologinbegin_exittologin = 2131296346;
        public static final int tv_autologinbegin_title = 2131296344;
        public static final int tv_autologinbegin_username = 2131296345;
        public static final int tv_bindmobile_bindnow = 2131296353;
        public static final int tv_bindmoblie_getvercode = 2131296352;
        public static final int tv_change_commit = 2131296358;
        public static final int tv_exit_cancel = 2131296361;
        public static final int tv_exit_confirm = 2131296362;
        public static final int tv_exit_title = 2131296360;
        public static final int tv_history_item = 2131296363;
        public static final int tv_item_usercenter_version = 2131296401;
        public static final int tv_login_retrievepwd = 2131296444;
        public static final int tv_loginpage_title = 2131296438;
        public static final int tv_loginsuc_title = 2131296459;
        public static final int tv_loginsuc_username = 2131296458;
        public static final int tv_paramlog = 2131296334;
        public static final int tv_pay_goods = 2131296461;
        public static final int tv_pay_mount = 2131296462;
        public static final int tv_protocol_content = 2131296473;
        public static final int tv_protocol_title = 2131296471;
        public static final int tv_questionclassifly_item = 2131296477;
        public static final int tv_questionitem_content = 2131296475;
        public static final int tv_realname_phone_gotoidcard = 2131296371;
        public static final int tv_realnameitem_gotophoneregister = 2131296368;
        public static final int tv_regist_getvercode = 2131296491;
        public static final int tv_regist_lookprotocol = 2131296494;
        public static final int tv_regist_registerNow = 2131296495;
        public static final int tv_registcommon_lookprotocol = 2131296507;
        public static final int tv_register_gotoregister = 2131296496;
        public static final int tv_registercommon_gotoregister = 2131296509;
        public static final int tv_registercommon_loginnow = 2131296514;
        public static final int tv_registercommonsuc_bindphone = 2131296513;
        public static final int tv_registersuc_content = 2131296512;
        public static final int tv_registersuc_loginnow = 2131296510;
        public static final int tv_registersuc_title = 2131296511;
        public static final int tv_retrieve_getvercode = 2131296519;
        public static final int tv_retrieve_turntologin = 2131296523;
        public static final int tv_runinglog = 2131296331;
        public static final int tv_screenshot_pwd = 2131296525;
        public static final int tv_screenshot_username = 2131296524;
        public static final int tv_timegame_changepwd = 2131296533;
        public static final int tv_timegame_exitgame = 2131296534;
        public static final int tv_timegame_phonenum = 2131296531;
        public static final int tv_timegame_phonenumvisitor = 2131296530;
        public static final int tv_tool_help_questioncommit = 2131296386;
        public static final int tv_tool_help_search = 2131296381;
        public static final int tv_usercenter_bindphone_getvercode = 2131296404;
        public static final int tv_usercenter_bindphoned = 2131296388;
        public static final int tv_usercenter_bindphoneed_phonenum = 2131296408;
        public static final int tv_usercenter_changepsw_gotoretrieve = 2131296412;
        public static final int tv_usercenter_gift = 2131296540;
        public static final int tv_usercenter_item_bindphone = 2131296394;
        public static final int tv_usercenter_item_changepwd = 2131296390;
        public static final int tv_usercenter_item_retrievepwd = 2131296392;
        public static final int tv_usercenter_parens = 2131296552;
        public static final int tv_usercenter_paycord_gamename = 2131296421;
        public static final int tv_usercenter_paycord_nulldate = 2131296427;
        public static final int tv_usercenter_paycord_phonenum = 2131296420;
        public static final int tv_usercenter_paycord_username = 2131296419;
        public static final int tv_usercenter_realname = 2131296548;
        public static final int tv_usercenter_retrievepsw_getvercode = 2131296430;
        public static final int tv_usercenter_tool = 2131296544;
        public static final int tv_usercenter_username = 2131296387;
        public static final int tv_visitorlogin_login = 2131296457;
        public static final int tv_visitorlogin_notice = 2131296454;
        public static final int tv_visitorlogin_pwd = 2131296452;
        public static final int tv_visitorlogin_username = 2131296451;
        public static final int wv_usercenter_parens_show = 2131296365;

        public id()
        {
        }
    }

    public static final class layout
    {
        public static final int floatcircle = 2130903040;
        public static final int payeco_plugin_credit_keyboard = 2130903041;
        public static final int payeco_plugin_credit_keyboard_land = 2130903042;
        public static final int payeco_plugin_hxkeyboard = 2130903043;
        public static final int payeco_plugin_hxkeyboard_land = 2130903044;
        public static final int payeco_plugin_keyboard = 2130903045;
        public static final int payeco_plugin_keyboard_land = 2130903046;
        public static final int payeco_plugin_record = 2130903047;
        public static final int payeco_plugin_spinner_itme = 2130903048;
        public static final int payeco_plugin_vedio = 2130903049;
        public static final int payeco_plugin_wait_dialog = 2130903050;
        public static final int slot_float_window = 2130903051;
        public static final int slot_loading_dialog = 2130903052;
        public static final int slot_logo = 2130903053;
        public static final int slot_pay_pop = 2130903054;
        public static final int tp_autologinbegin = 2130903055;
        public static final int tp_bankpage = 2130903056;
        public static final int tp_bind_phone = 2130903057;
        public static final int tp_change_password = 2130903058;
        public static final int tp_exit = 2130903059;
        public static final int tp_history_item = 2130903060;
        public static final int tp_item_gift = 2130903061;
        public static final int tp_item_parens = 2130903062;
        public static final int tp_item_realname = 2130903063;
        public static final int tp_item_realname_phone = 2130903064;
        public static final int tp_item_realname_suc = 2130903065;
        public static final int tp_item_tool = 2130903066;
        public static final int tp_item_tool_help = 2130903067;
        public static final int tp_item_usercenter = 2130903068;
        public static final int tp_item_usercenter_bindphone = 2130903069;
        public static final int tp_item_usercenter_bindphone_ed = 2130903070;
        public static final int tp_item_usercenter_changepassword = 2130903071;
        public static final int tp_item_usercenter_payrecord = 2130903072;
        public static final int tp_item_usercenter_retrievepassword = 2130903073;
        public static final int tp_loading_dialog = 2130903074;
        public static final int tp_login = 2130903075;
        public static final int tp_login_visitor = 2130903076;
        public static final int tp_loginsuc = 2130903077;
        public static final int tp_pay = 2130903078;
        public static final int tp_protocol = 2130903079;
        public static final int tp_qqloginpage = 2130903080;
        public static final int tp_question_item = 2130903081;
        public static final int tp_questionclassifly_item = 2130903082;
        public static final int tp_realname = 2130903083;
        public static final int tp_register = 2130903084;
        public static final int tp_register_common = 2130903085;
        public static final int tp_register_suc = 2130903086;
        public static final int tp_registercommon_suc = 2130903087;
        public static final int tp_retrieve_password = 2130903088;
        public static final int tp_screenshot = 2130903089;
        public static final int tp_timegame = 2130903090;
        public static final int tp_usercenter = 2130903091;
        public static final int tp_vircardpay = 2130903092;

        public layout()
        {
        }
    }

    public static final class string
    {
        public static final int payeco_confirm = 2131230722;
        public static final int payeco_error_get_order_error = 2131230720;
        public static final int payeco_keyboard = 2131230728;
        public static final int payeco_keyboard_character = 2131230731;
        public static final int payeco_keyboard_confirm = 2131230733;
        public static final int payeco_keyboard_delete = 2131230734;
        public static final int payeco_keyboard_digital = 2131230730;
        public static final int payeco_keyboard_edit_hint = 2131230735;
        public static final int payeco_keyboard_next = 2131230736;
        public static final int payeco_keyboard_pre = 2131230737;
        public static final int payeco_keyboard_symbol = 2131230732;
        public static final int payeco_keyboard_tips = 2131230729;
        public static final int payeco_networkError = 2131230727;
        public static final int payeco_pay_cvn2 = 2131230738;
        public static final int payeco_pay_validate = 2131230739;
        public static final int payeco_plugin_initing = 2131230726;
        public static final int payeco_plugin_pay_fail = 2131230723;
        public static final int payeco_plugin_pay_init_fail = 2131230724;
        public static final int payeco_plugin_pay_verify_fail = 2131230725;
        public static final int payeco_prompt = 2131230721;
        public static final int tp_account_format_err = 2131230808;
        public static final int tp_account_not_exist = 2131230803;
        public static final int tp_alipay = 2131230819;
        public static final int tp_autologin_checkout = 2131230851;
        public static final int tp_bind_moblie = 2131230751;
        public static final int tp_bind_now = 2131230754;
        public static final int tp_bindnotice = 2131230753;
        public static final int tp_bindnow = 2131230752;
        public static final int tp_bindphone_ed = 2131230856;
        public static final int tp_change_pwd = 2131230750;
        public static final int tp_commit = 2131230749;
        public static final int tp_device_code_format_err = 2131230816;
        public static final int tp_device_code_in_used = 2131230815;
        public static final int tp_exit = 2131230740;
        public static final int tp_exit_title = 2131230770;
        public static final int tp_exitgame = 2131230773;
        public static final int tp_exitpay = 2131230741;
        public static final int tp_finish = 2131230782;
        public static final int tp_footer_hint_load_normal = 2131230864;
        public static final int tp_footer_hint_load_ready = 2131230865;
        public static final int tp_forget = 2131230827;
        public static final int tp_forgetpwd = 2131230791;
        public static final int tp_game = 2131230824;
        public static final int tp_getvercode = 2131230771;
        public static final int tp_gift = 2131230798;
        public static final int tp_gotoregister = 2131230783;
        public static final int tp_gotoregistercommon = 2131230785;
        public static final int tp_header_hint_refresh_loading = 2131230862;
        public static final int tp_header_hint_refresh_normal = 2131230860;
        public static final int tp_header_hint_refresh_ready = 2131230861;
        public static final int tp_header_hint_refresh_time = 2131230863;
        public static final int tp_loading = 2131230832;
        public static final int tp_login_now = 2131230755;
        public static final int tp_login_suc = 2131230756;
        public static final int tp_login_suc2 = 2131230757;
        public static final int tp_loginhead = 2131230794;
        public static final int tp_loginnow = 2131230792;
        public static final int tp_mobile_number_band_repeated = 2131230814;
        public static final int tp_mobile_number_in_used = 2131230813;
        public static final int tp_neterror = 2131230817;
        public static final int tp_new_pwd = 2131230762;
        public static final int tp_new_pwd_confirm = 2131230761;
        public static final int tp_nextday = 2131230820;
        public static final int tp_nextmonth = 2131230822;
        public static final int tp_nextweek = 2131230821;
        public static final int tp_notice1 = 2131230779;
        public static final int tp_notice2 = 2131230780;
        public static final int tp_old_pwd = 2131230759;
        public static final int tp_old_pwdTwo = 2131230760;
        public static final int tp_one_key = 2131230742;
        public static final int tp_order = 2131230825;
        public static final int tp_otherlogin = 2131230804;
        public static final int tp_parens = 2131230801;
        public static final int tp_password_format_err = 2131230809;
        public static final int tp_password_invalid = 2131230805;
        public static final int tp_password_new_format_err = 2131230810;
        public static final int tp_password_new_invalid = 2131230806;
        public static final int tp_password_old_format_err = 2131230811;
        public static final int tp_password_old_invalid = 2131230807;
        public static final int tp_pay_nulpayrecard = 2131230854;
        public static final int tp_pay_other = 2131230838;
        public static final int tp_pay_recard = 2131230744;
        public static final int tp_pay_string1 = 2131230829;
        public static final int tp_pay_string2 = 2131230830;
        public static final int tp_pay_string3 = 2131230831;
        public static final int tp_phonenum = 2131230774;
        public static final int tp_phoneregister = 2131230790;
        public static final int tp_protocol = 2131230866;
        public static final int tp_protocol1 = 2131230867;
        public static final int tp_pwd = 2131230772;
        public static final int tp_pwdhint = 2131230789;
        public static final int tp_real_name = 2131230800;
        public static final int tp_realname_suc = 2131230855;
        public static final int tp_regetindentify = 2131230788;
        public static final int tp_register = 2131230763;
        public static final int tp_register_common_password = 2131230777;
        public static final int tp_register_common_passwordtwo = 2131230778;
        public static final int tp_register_common_username = 2131230775;
        public static final int tp_register_n = 2131230765;
        public static final int tp_register_phone = 2131230784;
        public static final int tp_register_suc = 2131230767;
        public static final int tp_register_suc_login = 2131230769;
        public static final int tp_register_username = 2131230776;
        public static final int tp_register_y = 2131230764;
        public static final int tp_registhead = 2131230795;
        public static final int tp_registhead_common = 2131230796;
        public static final int tp_registnow = 2131230781;
        public static final int tp_retrieve_pwd = 2131230766;
        public static final int tp_retrieve_user = 2131230743;
        public static final int tp_retrievenow = 2131230786;
        public static final int tp_retrievepwd = 2131230745;
        public static final int tp_retrievepwd2 = 2131230746;
        public static final int tp_sdk_version = 2131230859;
        public static final int tp_service_phone = 2131230853;
        public static final int tp_service_qq = 2131230852;
        public static final int tp_time_game = 2131230747;
        public static final int tp_tokeninvalid = 2131230818;
        public static final int tp_tool = 2131230799;
        public static final int tp_tool_help = 2131230748;
        public static final int tp_user = 2131230823;
        public static final int tp_usercenter_autologin = 2131230841;
        public static final int tp_usercenter_gift = 2131230843;
        public static final int tp_usercenter_minevocher = 2131230839;
        public static final int tp_usercenter_payrecord = 2131230837;
        public static final int tp_usercenter_paytime = 2131230840;
        public static final int tp_usercenter_phonenum = 2131230836;
        public static final int tp_usercenter_realname_content = 2131230857;
        public static final int tp_usercenter_realname_hint = 2131230845;
        public static final int tp_usercenter_realname_hintphone = 2131230847;
        public static final int tp_usercenter_realname_idcardnum = 2131230850;
        public static final int tp_usercenter_realname_idcardregister = 2131230849;
        public static final int tp_usercenter_realname_phonehint = 2131230846;
        public static final int tp_usercenter_realname_phoneregister = 2131230848;
        public static final int tp_usercenter_realname_title = 2131230844;
        public static final int tp_usercenter_realname_warn = 2131230858;
        public static final int tp_usercenter_tool = 2131230842;
        public static final int tp_usercenter_usercenter = 2131230833;
        public static final int tp_usercenter_username = 2131230834;
        public static final int tp_usercenter_visitorusername = 2131230835;
        public static final int tp_username_in_used = 2131230797;
        public static final int tp_username_not_exist = 2131230802;
        public static final int tp_ver_code_err = 2131230812;
        public static final int tp_vercodehint = 2131230787;
        public static final int tp_visitorlogin = 2131230793;
        public static final int tp_visitorlogin_notice1 = 2131230758;
        public static final int tp_wantbindphone = 2131230768;
        public static final int tp_weixinpay = 2131230826;
        public static final int tp_yinlianpay = 2131230828;

        public string()
        {
        }
    }

    public static final class style
    {
        public static final int dialog_login = 2131099658;
        public static final int listview = 2131099659;
        public static final int payeco_datepPickDialog = 2131099649;
        public static final int payeco_fullHeightDialog = 2131099652;
        public static final int payeco_keyboardButton = 2131099651;
        public static final int payeco_keyboardDigitButton_hx = 2131099650;
        public static final int payeco_pluginNormalText = 2131099654;
        public static final int payeco_pluginSpinnerButton = 2131099653;
        public static final int pop_change_anim = 2131099656;
        public static final int pop_loginsuc_anim = 2131099657;
        public static final int slot_loading_dialog = 2131099648;
        public static final int tp_dialogWindowAnim = 2131099660;
        public static final int tp_loading_dialog = 2131099655;
        public static final int usercenter = 2131099661;

        public style()
        {
        }
    }

    public static final class styleable
    {
        public static final int SwitchButton_kswAnimationDuration = 15;
        public static final int SwitchButton_kswAutoAdjustTextPosition = 20;
        public static final int SwitchButton_kswBackColor = 12;
        public static final int SwitchButton_kswBackDrawable = 11;
        public static final int SwitchButton_kswBackMeasureRatio = 14;
        public static final int SwitchButton_kswBackRadius = 10;
        public static final int SwitchButton_kswFadeBack = 13;
        public static final int SwitchButton_kswTextMarginH = 19;
        public static final int SwitchButton_kswTextOff = 18;
        public static final int SwitchButton_kswTextOn = 17;
        public static final int SwitchButton_kswThumbColor = 1;
        public static final int SwitchButton_kswThumbDrawable = 0;
        public static final int SwitchButton_kswThumbHeight = 8;
        public static final int SwitchButton_kswThumbMargin = 2;
        public static final int SwitchButton_kswThumbMarginBottom = 4;
        public static final int SwitchButton_kswThumbMarginLeft = 5;
        public static final int SwitchButton_kswThumbMarginRight = 6;
        public static final int SwitchButton_kswThumbMarginTop = 3;
        public static final int SwitchButton_kswThumbRadius = 9;
        public static final int SwitchButton_kswThumbWidth = 7;
        public static final int SwitchButton_kswTintColor = 16;
        public static final int SwitchButton[] = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 
            0x7f010014
        };

        public styleable()
        {
        }
    }

}
