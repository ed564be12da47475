/*
 * Maps 1165 drawable resource names to int resource IDs of the kind Android APIs such as
 * ContextCompat.getDrawable and ImageView.setImageResource take, so code can name an image or
 * shape without a string lookup. The class has no methods and no mutable state, and its only
 * content is these constants, all between 0x7f08002a and 0x7f0804b6. Names run in sorted order and
 * each value is exactly one more than the value on the line above. A value therefore depends on
 * where its name falls in the list, not on anything the name says. Every field is a compile-time
 * constant, so any code that reads one holds the number itself.
 */
package com.branolia.app;

/**
 * Declared final, so no subclass can add or shadow constants, and it declares no constructor or
 * method. Every member is a static field, so nothing needs an instance and nothing has to run
 * before a value can be read. Each field is a constant variable in the Java sense, so a class that
 * reads one has the literal number fixed into it when that class is compiled. A value changed here
 * does not reach classes that are not rebuilt. The same rule lets every field serve as a case
 * label in a switch over an int.
 */
public final class R$drawable {
    /**
     * The value splits by the standard Android resource ID layout into three parts: 0x7f in the
     * top byte for the app's own package, 0x08 in the next byte, and 0x002a in the low 16 bits as
     * the entry index. Every constant in this class shares the 0x08 byte. As a signed Java int
     * this value reads 2131230762. The top bit is clear, so this and every later value here is
     * positive. Masking with 0xffff recovers 42, the lowest entry index in the list.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;
    public static final int abc_action_bar_item_background_material = 0x7f08002b;
    public static final int abc_btn_borderless_material = 0x7f08002c;
    public static final int abc_btn_check_material = 0x7f08002d;
    /**
     * Appending _anim gives a separate ID. It is one higher here, 0x7f08002e against 0x7f08002d
     * for abc_btn_check_material, only because the longer name sorts right after the shorter one.
     * Code that wants the animated form must name this constant directly, since nothing in the
     * class maps one to the other. Adding 1 to a base ID works only while no other name sorts
     * between the two.
     */
    public static final int abc_btn_check_material_anim = 0x7f08002e;
    /**
     * The numeric tail of a name carries no weight in its value. This _000 constant is 0x7f08002f
     * and the _015 one below is 0x7f080030, one apart although the suffixes differ by fifteen.
     * Only sorted position counts, so a suffix can never be turned into an ID by arithmetic, and
     * each frame or variant has to be referenced by its own field.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08002f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080030;
    public static final int abc_btn_colored_material = 0x7f080031;
    public static final int abc_btn_default_mtrl_shape = 0x7f080032;
    public static final int abc_btn_radio_material = 0x7f080033;
    public static final int abc_btn_radio_material_anim = 0x7f080034;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080035;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080036;
    /**
     * The suffixes 00001 and 00012 likewise map to the consecutive values 0x7f080037 and
     * 0x7f080038. The zero padding keeps these names the same length, so string order and number
     * order agree for this pair. With unpadded suffixes such as 2 and 12, string order would put
     * 12 first.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080037;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080038;
    public static final int abc_cab_background_internal_bg = 0x7f080039;
    public static final int abc_cab_background_top_material = 0x7f08003a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003b;
    public static final int abc_control_background_material = 0x7f08003c;
    public static final int abc_dialog_material_background = 0x7f08003d;
    public static final int abc_edit_text_material = 0x7f08003e;
    public static final int abc_ic_ab_back_material = 0x7f08003f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080040;
    public static final int abc_ic_clear_material = 0x7f080041;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080042;
    public static final int abc_ic_go_search_api_material = 0x7f080043;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080044;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080045;
    public static final int abc_ic_menu_overflow_material = 0x7f080046;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080047;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080048;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080049;
    public static final int abc_ic_search_api_material = 0x7f08004a;
    public static final int abc_ic_voice_search_api_material = 0x7f08004b;
    public static final int abc_item_background_holo_dark = 0x7f08004c;
    public static final int abc_item_background_holo_light = 0x7f08004d;
    public static final int abc_list_divider_material = 0x7f08004e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08004f;
    public static final int abc_list_focused_holo = 0x7f080050;
    public static final int abc_list_longpressed_holo = 0x7f080051;
    public static final int abc_list_pressed_holo_dark = 0x7f080052;
    public static final int abc_list_pressed_holo_light = 0x7f080053;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080054;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080055;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080056;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080057;
    public static final int abc_list_selector_holo_dark = 0x7f080058;
    public static final int abc_list_selector_holo_light = 0x7f080059;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005b;
    public static final int abc_ratingbar_indicator_material = 0x7f08005c;
    public static final int abc_ratingbar_material = 0x7f08005d;
    public static final int abc_ratingbar_small_material = 0x7f08005e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080060;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080061;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080062;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080063;
    public static final int abc_seekbar_thumb_material = 0x7f080064;
    public static final int abc_seekbar_tick_mark_material = 0x7f080065;
    public static final int abc_seekbar_track_material = 0x7f080066;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080067;
    public static final int abc_spinner_textfield_background_material = 0x7f080068;
    public static final int abc_star_black_48dp = 0x7f080069;
    public static final int abc_star_half_black_48dp = 0x7f08006a;
    public static final int abc_switch_thumb_material = 0x7f08006b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006c;
    public static final int abc_tab_indicator_material = 0x7f08006d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006e;
    public static final int abc_text_cursor_material = 0x7f08006f;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080070;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080071;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080072;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080073;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_search_material = 0x7f080077;
    /**
     * Last of the abc_ run. The constants from abc_ab_share_pack_mtrl_alpha to here cover entry
     * indexes 0x02a to 0x078 with no gap: 0x078 − 0x02a + 1 = 0x4f = 79 values. The next name,
     * add_security_questions, takes 0x079 because 'add' sorts after every name starting 'abc'.
     */
    public static final int abc_vector_test = 0x7f080078;
    public static final int add_security_questions = 0x7f080079;
    public static final int alansari = 0x7f08007a;
    public static final int alert_moneytransfer = 0x7f08007b;
    public static final int alfardan = 0x7f08007c;
    public static final int alrostamani = 0x7f08007d;
    public static final int appunblock_maxattempts = 0x7f08007e;
    public static final int arrow_down = 0x7f08007f;
    public static final int arrow_right = 0x7f080080;
    public static final int arrow_right_big = 0x7f080081;
    public static final int arrow_right_gray = 0x7f080082;
    public static final int arrow_right_grey = 0x7f080083;
    public static final int arrow_right_white = 0x7f080084;
    public static final int arrow_up = 0x7f080085;
    public static final int atm = 0x7f080086;
    public static final int atm_pin = 0x7f080087;
    public static final int atmpin_dontshow = 0x7f080088;
    /**
     * The hide and show password forms are separate IDs, 0x7f080089 and 0x7f08008a.
     * design_password_eye (0x7f08013e), design_ic_visibility and design_ic_visibility_off
     * (0x7f08013c, 0x7f08013d) form another, unrelated set. Flipping a visibility toggle means
     * holding both constants of one set and choosing between them. This class has no state, so it
     * cannot record which of the two is current.
     */
    public static final int avd_hide_password = 0x7f080089;
    public static final int avd_show_password = 0x7f08008a;
    public static final int awok = 0x7f08008b;
    /**
     * back takes 0x7f08008c and background_already_subscribed takes the next value, 0x7f08008d,
     * because a name that is a prefix of a longer one sorts first. The 19 background_ names then
     * fill 0x08d through 0x09f without a gap (0x09f − 0x08d + 1 = 0x13 = 19). balance_lock follows
     * at 0x0a0 because 'bal' sorts after 'bac'.
     */
    public static final int back = 0x7f08008c;
    public static final int background_already_subscribed = 0x7f08008d;
    public static final int background_bottomsheet = 0x7f08008e;
    public static final int background_cell_numberedinstructions_number = 0x7f08008f;
    public static final int background_cell_transferstatus = 0x7f080090;
    public static final int background_idrequirement_icon = 0x7f080091;
    public static final int background_loyaltyprogram_step_active = 0x7f080092;
    public static final int background_loyaltyprogram_step_inactive = 0x7f080093;
    public static final int background_moneytransfer_selectedlanguage = 0x7f080094;
    public static final int background_moneytransfer_unselectedlanguage = 0x7f080095;
    public static final int background_referralprogram_dashboardcard = 0x7f080096;
    /**
     * The plain and _error input backgrounds are adjacent, 0x7f080097 and 0x7f080098, but only
     * through sort order; nothing links them. Code that marks the amount field invalid and later
     * clears it must switch explicitly between these two constants. The same pattern recurs with
     * underline and underline_error (0x7f08049f, 0x7f0804a0) and with background_sendnow and
     * background_sendnow_disabled (0x7f08009b, 0x7f08009c).
     */
    public static final int background_salaryadvance_input_amount = 0x7f080097;
    public static final int background_salaryadvance_input_amount_error = 0x7f080098;
    public static final int background_salaryadvance_summary_info = 0x7f080099;
    public static final int background_search_box = 0x7f08009a;
    public static final int background_sendnow = 0x7f08009b;
    public static final int background_sendnow_disabled = 0x7f08009c;
    public static final int background_video_controller = 0x7f08009d;
    public static final int background_video_controller_cta_primary = 0x7f08009e;
    public static final int background_video_controller_cta_secondary = 0x7f08009f;
    public static final int balance_lock = 0x7f0800a0;
    public static final int bank = 0x7f0800a1;
    public static final int bankalfalah = 0x7f0800a2;
    public static final int bankcargills = 0x7f0800a3;
    public static final int bankcebuanalhuillier = 0x7f0800a4;
    public static final int bankprabhu = 0x7f0800a5;
    public static final int banner_referralprogram = 0x7f0800a6;
    public static final int beneficiaries_empty = 0x7f0800a7;
    public static final int beneficiary_add = 0x7f0800a8;
    public static final int beneficiary_family = 0x7f0800a9;
    public static final int beneficiary_myself = 0x7f0800aa;
    public static final int billinprocess = 0x7f0800ab;
    public static final int billpaid = 0x7f0800ac;
    public static final int billpayments_card_flags = 0x7f0800ad;
    public static final int billpayments_card_man = 0x7f0800ae;
    public static final int billpayments_checkamount = 0x7f0800af;
    public static final int billstatus_nobill = 0x7f0800b0;
    public static final int biometric_login_device_confirmation = 0x7f0800b1;
    public static final int biometric_login_face_id = 0x7f0800b2;
    public static final int biometric_login_fingerprint = 0x7f0800b3;
    /**
     * The black_, blue_ and other_ names each carry their own card, cardnumber and securitycode
     * IDs, for example black_cardnumber 0x7f0800b6, blue_cardnumber 0x7f0800bd and
     * other_cardnumber 0x7f0803e6. The offset from black to blue is 7 for card and cardnumber. It
     * does not hold for securitycode, because black has two versions, v1 and v2, against one for
     * blue. Choosing a set by card kind therefore needs an explicit branch or table over these
     * fields.
     */
    public static final int black_card = 0x7f0800b4;
    public static final int black_card_highlighted_number = 0x7f0800b5;
    public static final int black_cardnumber = 0x7f0800b6;
    public static final int black_securitycode_v1 = 0x7f0800b7;
    public static final int black_securitycode_v2 = 0x7f0800b8;
    public static final int block_card_tip_number_background = 0x7f0800b9;
    public static final int block_unblock = 0x7f0800ba;
    public static final int blue_card = 0x7f0800bb;
    public static final int blue_card_highlighted_number = 0x7f0800bc;
    public static final int blue_cardnumber = 0x7f0800bd;
    public static final int blue_securitycode = 0x7f0800be;
    public static final int bnpl_greentick = 0x7f0800bf;
    public static final int bnpl_info = 0x7f0800c0;
    public static final int bottomborder = 0x7f0800c1;
    /**
     * Eight constants from 0x7f0800c2 to 0x7f0800c9 give each checkbox and radio state, and each
     * direction of animation, its own ID. For example, checked_to_unchecked (0x0c3) and
     * unchecked_to_checked (0x0c5) are different values, so the direction of a transition is fixed
     * by which constant is chosen.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c2;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c3;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c4;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c5;
    public static final int btn_radio_off_mtrl = 0x7f0800c6;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c7;
    public static final int btn_radio_on_mtrl = 0x7f0800c8;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c9;
    public static final int button_shadow_rounded = 0x7f0800ca;
    public static final int button_transparent_with_greyborder = 0x7f0800cb;
    public static final int c3_colored_button = 0x7f0800cc;
    public static final int c3_colored_button_disabled = 0x7f0800cd;
    public static final int c3_colored_button_text = 0x7f0800ce;
    public static final int c3_transfer = 0x7f0800cf;
    public static final int c3_white_button = 0x7f0800d0;
    public static final int c3pay_edenred = 0x7f0800d1;
    public static final int c3paytransferlogo = 0x7f0800d2;
    /**
     * Two separate seekbar sets exist. One is abc_seekbar_thumb_material,
     * abc_seekbar_tick_mark_material and abc_seekbar_track_material (0x064 to 0x066). The other is
     * c3seekbar with its _background, _progress and _thumb forms (0x0d3 to 0x0d6). No field ties
     * the two sets together, so switching a control from one set to the other means replacing
     * every constant it uses.
     */
    public static final int c3seekbar = 0x7f0800d3;
    public static final int c3seekbar_background = 0x7f0800d4;
    public static final int c3seekbar_progress = 0x7f0800d5;
    public static final int c3seekbar_thumb = 0x7f0800d6;
    public static final int c3toc3_cards = 0x7f0800d7;
    public static final int c3toc3_dashboard_image = 0x7f0800d8;
    public static final int c3toc3_no_beneficiaries = 0x7f0800d9;
    public static final int c3toc3_succsesful_transfer = 0x7f0800da;
    public static final int c3toc3_transferontheway = 0x7f0800db;
    public static final int c3toc3_type = 0x7f0800dc;
    public static final int camera_actionbar_background = 0x7f0800dd;
    public static final int camera_button = 0x7f0800de;
    public static final int camera_frame_border = 0x7f0800df;
    public static final int camera_frame_selfie_border = 0x7f0800e0;
    public static final int cancelbutton = 0x7f0800e1;
    public static final int card_servicefee_header_background = 0x7f0800e2;
    public static final int card_view_cell = 0x7f0800e3;
    public static final int cards_blocked = 0x7f0800e4;
    public static final int cards_reporting = 0x7f0800e5;
    public static final int cards_requesting = 0x7f0800e6;
    public static final int cardservicesfees_divideritemdecoration = 0x7f0800e7;
    public static final int cash = 0x7f0800e8;
    public static final int cashback = 0x7f0800e9;
    public static final int change_language = 0x7f0800ea;
    public static final int check = 0x7f0800eb;
    public static final int check_eid = 0x7f0800ec;
    public static final int checking = 0x7f0800ed;
    public static final int checking_beneficiary_info = 0x7f0800ee;
    /**
     * Names for similar shapes are scattered through the list by their first word: circle_shape
     * 0x7f0800ef, circle_white_noborder 0x7f0800f0, empty_white_circle 0x7f080150, white_circle
     * 0x7f0804b2 and yellow_circle 0x7f0804b4. Searching by prefix alone finds only part of such a
     * family.
     */
    public static final int circle_shape = 0x7f0800ef;
    public static final int circle_white_noborder = 0x7f0800f0;
    public static final int circlepage_indicator = 0x7f0800f1;
    public static final int circlepage_indicator_selected = 0x7f0800f2;
    public static final int circular_progress_bar = 0x7f0800f3;
    public static final int clear_circle = 0x7f0800f4;
    public static final int coloreddatecalender = 0x7f0800f5;
    /**
     * The 19 common_ constants run from 0x0f6 to 0x108 (0x108 − 0x0f6 + 1 = 0x13). Dark and light,
     * focused, normal, disabled and normal_background each get separate IDs. A state such as
     * focused must be picked by naming its constant, because nothing here combines a base name
     * with a state.
     */
    public static final int common_full_open_on_phone = 0x7f0800f6;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800f7;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800f8;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800f9;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800fa;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800fb;
    public static final int common_google_signin_btn_icon_light = 0x7f0800fc;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800fd;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800fe;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ff;
    public static final int common_google_signin_btn_text_dark = 0x7f080100;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080101;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080102;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080103;
    public static final int common_google_signin_btn_text_disabled = 0x7f080104;
    public static final int common_google_signin_btn_text_light = 0x7f080105;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080106;
    public static final int common_google_signin_btn_text_light_normal = 0x7f080107;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080108;
    public static final int communication = 0x7f080109;
    public static final int confetti_background = 0x7f08010a;
    public static final int congratulations_changepassword = 0x7f08010b;
    public static final int congratulations_createaccount = 0x7f08010c;
    public static final int congratulations_createaccount_not_verified = 0x7f08010d;
    public static final int congratulations_update_mobilenumber = 0x7f08010e;
    public static final int contactus_spinner_selector_arrow = 0x7f08010f;
    public static final int countryselection_close = 0x7f080110;
    public static final int countryselection_search = 0x7f080111;
    public static final int create_account_selfie = 0x7f080112;
    public static final int createaccount_prepare = 0x7f080113;
    public static final int cross = 0x7f080114;
    /**
     * Several on/off pairs with similar meaning sit in unrelated places: ct_volume_off and
     * ct_volume_on (0x11e, 0x11f), ic_vol_mute and ic_vol_unmute (0x2d4, 0x2db), and
     * tooltip_audio_mute and tooltip_audio_unmute (0x490, 0x492). Within the ct_ run,
     * ct_selected_dot (0x11b) and ct_unselected_dot (0x11c) form one more pair. Code toggling a
     * state must stay within one pair, since the values share no offset.
     */
    public static final int ct_audio = 0x7f080115;
    public static final int ct_close = 0x7f080116;
    public static final int ct_ic_arrow_back_white_24dp = 0x7f080117;
    public static final int ct_ic_fullscreen_expand = 0x7f080118;
    public static final int ct_image = 0x7f080119;
    public static final int ct_read_circle = 0x7f08011a;
    public static final int ct_selected_dot = 0x7f08011b;
    public static final int ct_unselected_dot = 0x7f08011c;
    public static final int ct_video_1 = 0x7f08011d;
    public static final int ct_volume_off = 0x7f08011e;
    public static final int ct_volume_on = 0x7f08011f;
    public static final int dashboard_balance_drag_anchor = 0x7f080120;
    public static final int dashboard_card_atmpin_background = 0x7f080121;
    public static final int dashboard_card_billpayments_background = 0x7f080122;
    public static final int dashboard_card_c3toc3_background = 0x7f080123;
    public static final int dashboard_card_iphone = 0x7f080124;
    public static final int dashboard_card_progressbarbackground = 0x7f080125;
    public static final int dashboard_card_progressbarbrownbackground = 0x7f080126;
    public static final int dashboard_card_progressbargradient = 0x7f080127;
    public static final int dashboard_card_progressbarlightbackground = 0x7f080128;
    public static final int dashboard_card_progressbaryellowbackground = 0x7f080129;
    public static final int dashboard_cards_background = 0x7f08012a;
    public static final int dashboard_cards_balance_bottom_border = 0x7f08012b;
    public static final int dashboard_cards_billpayments_button = 0x7f08012c;
    public static final int dashboard_cards_button_background = 0x7f08012d;
    public static final int dashboard_cards_contact_background = 0x7f08012e;
    public static final int dashboard_cards_loan_approved = 0x7f08012f;
    public static final int dashboard_cards_quickactions_none = 0x7f080130;
    public static final int dashboard_cards_salaryadvance = 0x7f080131;
    /**
     * The five tip backgrounds rise by one per tip, so tipN_background equals 0x7f080131 + N; for
     * example, tip3 is 0x7f080134. tip_image_1 to tip_image_5 follow the same step from
     * 0x7f08048a, a gap of 0x358 (856) from the backgrounds. A loop that adds N to a base holds
     * only while no other name sorts inside either run, whereas referencing each field by name
     * does not depend on that.
     */
    public static final int dashboard_cards_tip1_background = 0x7f080132;
    public static final int dashboard_cards_tip2_background = 0x7f080133;
    public static final int dashboard_cards_tip3_background = 0x7f080134;
    public static final int dashboard_cards_tip4_background = 0x7f080135;
    public static final int dashboard_cards_tip5_background = 0x7f080136;
    public static final int dashboard_profile = 0x7f080137;
    public static final int dashboard_tip = 0x7f080138;
    public static final int dashboard_view_transactions = 0x7f080139;
    public static final int datecalender = 0x7f08013a;
    public static final int design_fab_background = 0x7f08013b;
    public static final int design_ic_visibility = 0x7f08013c;
    public static final int design_ic_visibility_off = 0x7f08013d;
    public static final int design_password_eye = 0x7f08013e;
    public static final int design_snackbar_background = 0x7f08013f;
    public static final int diamondprogressbar = 0x7f080140;
    public static final int divider = 0x7f080141;
    public static final int divider_dark = 0x7f080142;
    public static final int dotted_buttonborder = 0x7f080143;
    public static final int dotted_line = 0x7f080144;
    public static final int dotted_line_grey = 0x7f080145;
    public static final int dotted_rounded_rectangleborder = 0x7f080146;
    public static final int downarrow_white = 0x7f080147;
    public static final int downtime = 0x7f080148;
    public static final int edittext_background = 0x7f080149;
    public static final int edittext_cursor = 0x7f08014a;
    public static final int eid_facts_icon_circle = 0x7f08014b;
    /**
     * Both bad forms come before the good one, 0x14c and 0x14d against 0x14e, because 'bad' sorts
     * before 'good'. The selfie_ex_ set below shows the same order. Any code that treats the
     * highest value of a set as the good example relies on spelling, not on meaning.
     */
    public static final int eid_front_confirmation_bad1 = 0x7f08014c;
    public static final int eid_front_confirmation_bad2 = 0x7f08014d;
    public static final int eid_front_confirmation_good = 0x7f08014e;
    public static final int empty_linear_divider = 0x7f08014f;
    public static final int empty_white_circle = 0x7f080150;
    public static final int enter_pin_image = 0x7f080151;
    public static final int envelope = 0x7f080152;
    public static final int error = 0x7f080153;
    public static final int eta = 0x7f080154;
    public static final int ewa_abhi_logo = 0x7f080155;
    public static final int exchange = 0x7f080156;
    /**
     * The exo_ run holds 79 constants from 0x157 to 0x1a5 (0x1a5 − 0x157 + 1 = 0x4f).
     * Near-identical names stay distinct. For fullscreen_enter there are four values:
     * exo_controls_ 0x158, exo_ic_ 0x16c, exo_icon_ 0x179 and exo_styled_controls_ 0x193. A layout
     * or call that expects one of these does not get the others by substitution.
     */
    public static final int exo_controls_fastforward = 0x7f080157;
    public static final int exo_controls_fullscreen_enter = 0x7f080158;
    public static final int exo_controls_fullscreen_exit = 0x7f080159;
    public static final int exo_controls_next = 0x7f08015a;
    public static final int exo_controls_pause = 0x7f08015b;
    public static final int exo_controls_play = 0x7f08015c;
    public static final int exo_controls_previous = 0x7f08015d;
    public static final int exo_controls_repeat_all = 0x7f08015e;
    public static final int exo_controls_repeat_off = 0x7f08015f;
    public static final int exo_controls_repeat_one = 0x7f080160;
    public static final int exo_controls_rewind = 0x7f080161;
    public static final int exo_controls_shuffle_off = 0x7f080162;
    public static final int exo_controls_shuffle_on = 0x7f080163;
    public static final int exo_controls_vr = 0x7f080164;
    public static final int exo_edit_mode_logo = 0x7f080165;
    public static final int exo_ic_audiotrack = 0x7f080166;
    public static final int exo_ic_check = 0x7f080167;
    public static final int exo_ic_chevron_left = 0x7f080168;
    public static final int exo_ic_chevron_right = 0x7f080169;
    public static final int exo_ic_default_album_image = 0x7f08016a;
    public static final int exo_ic_forward = 0x7f08016b;
    public static final int exo_ic_fullscreen_enter = 0x7f08016c;
    public static final int exo_ic_fullscreen_exit = 0x7f08016d;
    public static final int exo_ic_pause_circle_filled = 0x7f08016e;
    public static final int exo_ic_play_circle_filled = 0x7f08016f;
    public static final int exo_ic_rewind = 0x7f080170;
    public static final int exo_ic_settings = 0x7f080171;
    public static final int exo_ic_skip_next = 0x7f080172;
    public static final int exo_ic_skip_previous = 0x7f080173;
    public static final int exo_ic_speed = 0x7f080174;
    public static final int exo_ic_subtitle_off = 0x7f080175;
    public static final int exo_ic_subtitle_on = 0x7f080176;
    public static final int exo_icon_circular_play = 0x7f080177;
    public static final int exo_icon_fastforward = 0x7f080178;
    public static final int exo_icon_fullscreen_enter = 0x7f080179;
    public static final int exo_icon_fullscreen_exit = 0x7f08017a;
    public static final int exo_icon_next = 0x7f08017b;
    public static final int exo_icon_pause = 0x7f08017c;
    public static final int exo_icon_play = 0x7f08017d;
    public static final int exo_icon_previous = 0x7f08017e;
    public static final int exo_icon_repeat_all = 0x7f08017f;
    public static final int exo_icon_repeat_off = 0x7f080180;
    public static final int exo_icon_repeat_one = 0x7f080181;
    public static final int exo_icon_rewind = 0x7f080182;
    public static final int exo_icon_shuffle_off = 0x7f080183;
    public static final int exo_icon_shuffle_on = 0x7f080184;
    public static final int exo_icon_stop = 0x7f080185;
    public static final int exo_icon_vr = 0x7f080186;
    public static final int exo_notification_fastforward = 0x7f080187;
    public static final int exo_notification_next = 0x7f080188;
    public static final int exo_notification_pause = 0x7f080189;
    public static final int exo_notification_play = 0x7f08018a;
    public static final int exo_notification_previous = 0x7f08018b;
    public static final int exo_notification_rewind = 0x7f08018c;
    public static final int exo_notification_small_icon = 0x7f08018d;
    public static final int exo_notification_stop = 0x7f08018e;
    public static final int exo_rounded_rectangle = 0x7f08018f;
    /**
     * A play image exists under several names: exo_controls_play 0x15c, exo_icon_play 0x17d,
     * exo_notification_play 0x18a, exo_styled_controls_play 0x199, icon_player_play 0x2e0, and
     * ic_media_play_dark and ic_media_play_light. Each is its own int, so replacing one with
     * another changes which resource is drawn even where the names look alike.
     */
    public static final int exo_styled_controls_audiotrack = 0x7f080190;
    public static final int exo_styled_controls_check = 0x7f080191;
    public static final int exo_styled_controls_fastforward = 0x7f080192;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f080193;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f080194;
    public static final int exo_styled_controls_next = 0x7f080195;
    public static final int exo_styled_controls_overflow_hide = 0x7f080196;
    public static final int exo_styled_controls_overflow_show = 0x7f080197;
    public static final int exo_styled_controls_pause = 0x7f080198;
    public static final int exo_styled_controls_play = 0x7f080199;
    public static final int exo_styled_controls_previous = 0x7f08019a;
    public static final int exo_styled_controls_repeat_all = 0x7f08019b;
    public static final int exo_styled_controls_repeat_off = 0x7f08019c;
    public static final int exo_styled_controls_repeat_one = 0x7f08019d;
    public static final int exo_styled_controls_rewind = 0x7f08019e;
    public static final int exo_styled_controls_settings = 0x7f08019f;
    public static final int exo_styled_controls_shuffle_off = 0x7f0801a0;
    public static final int exo_styled_controls_shuffle_on = 0x7f0801a1;
    public static final int exo_styled_controls_speed = 0x7f0801a2;
    public static final int exo_styled_controls_subtitle_off = 0x7f0801a3;
    public static final int exo_styled_controls_subtitle_on = 0x7f0801a4;
    public static final int exo_styled_controls_vr = 0x7f0801a5;
    public static final int fileuploaded = 0x7f0801a6;
    public static final int fill_emirates_id_shape = 0x7f0801a7;
    public static final int fingerprint_dialog_error = 0x7f0801a8;
    public static final int fingerprint_dialog_fp_icon = 0x7f0801a9;
    /**
     * The flag_ run holds 74 constants, each with a two-letter suffix, from 0x1aa to 0x1f3 (0x1f3
     * − 0x1aa + 1 = 0x4a). These are plain fields, so a string suffix reaches them only through a
     * hand-written table or Resources.getIdentifier on the full name. getIdentifier returns 0 for
     * a name with no resource, so a caller must handle 0. A suffix with capital letters would also
     * fail, because resource names are case sensitive and every name here is lowercase.
     */
    public static final int flag_ae = 0x7f0801aa;
    public static final int flag_af = 0x7f0801ab;
    public static final int flag_ar = 0x7f0801ac;
    public static final int flag_au = 0x7f0801ad;
    public static final int flag_bd = 0x7f0801ae;
    public static final int flag_be = 0x7f0801af;
    public static final int flag_bh = 0x7f0801b0;
    public static final int flag_bn = 0x7f0801b1;
    public static final int flag_br = 0x7f0801b2;
    public static final int flag_bt = 0x7f0801b3;
    public static final int flag_bw = 0x7f0801b4;
    public static final int flag_cd = 0x7f0801b5;
    public static final int flag_cm = 0x7f0801b6;
    public static final int flag_co = 0x7f0801b7;
    public static final int flag_cr = 0x7f0801b8;
    public static final int flag_dk = 0x7f0801b9;
    public static final int flag_do = 0x7f0801ba;
    public static final int flag_ec = 0x7f0801bb;
    public static final int flag_eg = 0x7f0801bc;
    public static final int flag_es = 0x7f0801bd;
    public static final int flag_et = 0x7f0801be;
    public static final int flag_eu = 0x7f0801bf;
    public static final int flag_fj = 0x7f0801c0;
    public static final int flag_fr = 0x7f0801c1;
    public static final int flag_gb = 0x7f0801c2;
    public static final int flag_ge = 0x7f0801c3;
    public static final int flag_gh = 0x7f0801c4;
    public static final int flag_gr = 0x7f0801c5;
    public static final int flag_gt = 0x7f0801c6;
    public static final int flag_hk = 0x7f0801c7;
    public static final int flag_hn = 0x7f0801c8;
    public static final int flag_id = 0x7f0801c9;
    public static final int flag_ie = 0x7f0801ca;
    public static final int flag_in = 0x7f0801cb;
    public static final int flag_jm = 0x7f0801cc;
    public static final int flag_jo = 0x7f0801cd;
    public static final int flag_ke = 0x7f0801ce;
    public static final int flag_kh = 0x7f0801cf;
    public static final int flag_kw = 0x7f0801d0;
    public static final int flag_lb = 0x7f0801d1;
    public static final int flag_lk = 0x7f0801d2;
    public static final int flag_ma = 0x7f0801d3;
    public static final int flag_md = 0x7f0801d4;
    public static final int flag_mp = 0x7f0801d5;
    public static final int flag_mr = 0x7f0801d6;
    public static final int flag_mv = 0x7f0801d7;
    public static final int flag_mw = 0x7f0801d8;
    public static final int flag_mx = 0x7f0801d9;
    public static final int flag_my = 0x7f0801da;
    public static final int flag_ng = 0x7f0801db;
    public static final int flag_ni = 0x7f0801dc;
    public static final int flag_np = 0x7f0801dd;
    public static final int flag_nz = 0x7f0801de;
    public static final int flag_om = 0x7f0801df;
    public static final int flag_pe = 0x7f0801e0;
    public static final int flag_ph = 0x7f0801e1;
    public static final int flag_pk = 0x7f0801e2;
    public static final int flag_ps = 0x7f0801e3;
    public static final int flag_pt = 0x7f0801e4;
    public static final int flag_pw = 0x7f0801e5;
    public static final int flag_rw = 0x7f0801e6;
    public static final int flag_sc = 0x7f0801e7;
    public static final int flag_sg = 0x7f0801e8;
    public static final int flag_sl = 0x7f0801e9;
    public static final int flag_sn = 0x7f0801ea;
    public static final int flag_sv = 0x7f0801eb;
    public static final int flag_th = 0x7f0801ec;
    public static final int flag_tn = 0x7f0801ed;
    public static final int flag_tz = 0x7f0801ee;
    public static final int flag_ug = 0x7f0801ef;
    public static final int flag_us = 0x7f0801f0;
    public static final int flag_vn = 0x7f0801f1;
    public static final int flag_za = 0x7f0801f2;
    public static final int flag_zm = 0x7f0801f3;
    /**
     * flags takes 0x1f4, straight after flag_zm at 0x1f3, because '_' sorts before 's'. A prefix
     * scan for "flag_" leaves flags out, while a scan for "flag" takes it in along with all 74
     * entries above.
     */
    public static final int flags = 0x7f0801f4;
    public static final int freedelivery = 0x7f0801f5;
    public static final int freetransfer_background = 0x7f0801f6;
    public static final int globe = 0x7f0801f7;
    public static final int googleg_disabled_color_18 = 0x7f0801f8;
    public static final int googleg_standard_color_18 = 0x7f0801f9;
    public static final int gradient_rectangle_c3blue_16 = 0x7f0801fa;
    public static final int green_button = 0x7f0801fb;
    public static final int green_check_mark = 0x7f0801fc;
    public static final int grey_margin_background = 0x7f0801fd;
    public static final int guaranteed = 0x7f0801fe;
    public static final int help = 0x7f0801ff;
    public static final int help_hand = 0x7f080200;
    public static final int help_operator = 0x7f080201;
    public static final int ic_activate_card = 0x7f080202;
    public static final int ic_atm_pin = 0x7f080203;
    public static final int ic_audiotrack_dark = 0x7f080204;
    public static final int ic_audiotrack_light = 0x7f080205;
    public static final int ic_banktransfer = 0x7f080206;
    public static final int ic_c3toc3 = 0x7f080207;
    public static final int ic_calendar = 0x7f080208;
    public static final int ic_card = 0x7f080209;
    public static final int ic_card_blocked = 0x7f08020a;
    public static final int ic_cashpickup = 0x7f08020b;
    public static final int ic_cashpickuplogo = 0x7f08020c;
    public static final int ic_checked_checkbox = 0x7f08020d;
    public static final int ic_clock_black_24dp = 0x7f08020e;
    public static final int ic_close = 0x7f08020f;
    public static final int ic_dialog_close_dark = 0x7f080210;
    public static final int ic_dialog_close_light = 0x7f080211;
    public static final int ic_download = 0x7f080212;
    public static final int ic_fees_and_charges = 0x7f080213;
    public static final int ic_gift = 0x7f080214;
    public static final int ic_gift_envelope = 0x7f080215;
    /**
     * The sixteen collapse frames run 0x216 to 0x225, so frame k is 0x7f080216 + k; for example,
     * collapse_10 is 0x7f080220. The two-digit padding keeps string order and frame order the
     * same. Without it, collapse_10 would sort before collapse_2, and the values would no longer
     * rise with k.
     */
    public static final int ic_group_collapse_00 = 0x7f080216;
    public static final int ic_group_collapse_01 = 0x7f080217;
    public static final int ic_group_collapse_02 = 0x7f080218;
    public static final int ic_group_collapse_03 = 0x7f080219;
    public static final int ic_group_collapse_04 = 0x7f08021a;
    public static final int ic_group_collapse_05 = 0x7f08021b;
    public static final int ic_group_collapse_06 = 0x7f08021c;
    public static final int ic_group_collapse_07 = 0x7f08021d;
    public static final int ic_group_collapse_08 = 0x7f08021e;
    public static final int ic_group_collapse_09 = 0x7f08021f;
    public static final int ic_group_collapse_10 = 0x7f080220;
    public static final int ic_group_collapse_11 = 0x7f080221;
    public static final int ic_group_collapse_12 = 0x7f080222;
    public static final int ic_group_collapse_13 = 0x7f080223;
    public static final int ic_group_collapse_14 = 0x7f080224;
    public static final int ic_group_collapse_15 = 0x7f080225;
    /**
     * The sixteen expand frames follow directly at 0x226 to 0x235, so expand_k equals collapse_k +
     * 16; for example, expand_00 is 0x226. mr_group_collapse (0x371) and mr_group_expand (0x372)
     * further down are single IDs, separate from either frame run.
     */
    public static final int ic_group_expand_00 = 0x7f080226;
    public static final int ic_group_expand_01 = 0x7f080227;
    public static final int ic_group_expand_02 = 0x7f080228;
    public static final int ic_group_expand_03 = 0x7f080229;
    public static final int ic_group_expand_04 = 0x7f08022a;
    public static final int ic_group_expand_05 = 0x7f08022b;
    public static final int ic_group_expand_06 = 0x7f08022c;
    public static final int ic_group_expand_07 = 0x7f08022d;
    public static final int ic_group_expand_08 = 0x7f08022e;
    public static final int ic_group_expand_09 = 0x7f08022f;
    public static final int ic_group_expand_10 = 0x7f080230;
    public static final int ic_group_expand_11 = 0x7f080231;
    public static final int ic_group_expand_12 = 0x7f080232;
    public static final int ic_group_expand_13 = 0x7f080233;
    public static final int ic_group_expand_14 = 0x7f080234;
    public static final int ic_group_expand_15 = 0x7f080235;
    public static final int ic_hardcopy = 0x7f080236;
    public static final int ic_info = 0x7f080237;
    public static final int ic_keep_account_safe = 0x7f080238;
    public static final int ic_keyboard_black_24dp = 0x7f080239;
    public static final int ic_launcher_foreground = 0x7f08023a;
    public static final int ic_m3_chip_check = 0x7f08023b;
    public static final int ic_m3_chip_checked_circle = 0x7f08023c;
    public static final int ic_m3_chip_close = 0x7f08023d;
    public static final int ic_media_pause_dark = 0x7f08023e;
    public static final int ic_media_pause_light = 0x7f08023f;
    public static final int ic_media_play_dark = 0x7f080240;
    public static final int ic_media_play_light = 0x7f080241;
    public static final int ic_media_stop_dark = 0x7f080242;
    public static final int ic_media_stop_light = 0x7f080243;
    /**
     * Frames 00 to 30 each come in a dark and a light form, interleaved. connected_k_dark is
     * 0x7f080244 + 2k and its light form is one higher; for example, k = 30 gives 0x280 and 0x281.
     * The run spans 62 values (0x281 − 0x244 + 1 = 0x3e).
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f080244;
    public static final int ic_mr_button_connected_00_light = 0x7f080245;
    public static final int ic_mr_button_connected_01_dark = 0x7f080246;
    public static final int ic_mr_button_connected_01_light = 0x7f080247;
    public static final int ic_mr_button_connected_02_dark = 0x7f080248;
    public static final int ic_mr_button_connected_02_light = 0x7f080249;
    public static final int ic_mr_button_connected_03_dark = 0x7f08024a;
    public static final int ic_mr_button_connected_03_light = 0x7f08024b;
    public static final int ic_mr_button_connected_04_dark = 0x7f08024c;
    public static final int ic_mr_button_connected_04_light = 0x7f08024d;
    public static final int ic_mr_button_connected_05_dark = 0x7f08024e;
    public static final int ic_mr_button_connected_05_light = 0x7f08024f;
    public static final int ic_mr_button_connected_06_dark = 0x7f080250;
    public static final int ic_mr_button_connected_06_light = 0x7f080251;
    public static final int ic_mr_button_connected_07_dark = 0x7f080252;
    public static final int ic_mr_button_connected_07_light = 0x7f080253;
    public static final int ic_mr_button_connected_08_dark = 0x7f080254;
    public static final int ic_mr_button_connected_08_light = 0x7f080255;
    public static final int ic_mr_button_connected_09_dark = 0x7f080256;
    public static final int ic_mr_button_connected_09_light = 0x7f080257;
    public static final int ic_mr_button_connected_10_dark = 0x7f080258;
    public static final int ic_mr_button_connected_10_light = 0x7f080259;
    public static final int ic_mr_button_connected_11_dark = 0x7f08025a;
    public static final int ic_mr_button_connected_11_light = 0x7f08025b;
    public static final int ic_mr_button_connected_12_dark = 0x7f08025c;
    public static final int ic_mr_button_connected_12_light = 0x7f08025d;
    public static final int ic_mr_button_connected_13_dark = 0x7f08025e;
    public static final int ic_mr_button_connected_13_light = 0x7f08025f;
    public static final int ic_mr_button_connected_14_dark = 0x7f080260;
    public static final int ic_mr_button_connected_14_light = 0x7f080261;
    public static final int ic_mr_button_connected_15_dark = 0x7f080262;
    public static final int ic_mr_button_connected_15_light = 0x7f080263;
    public static final int ic_mr_button_connected_16_dark = 0x7f080264;
    public static final int ic_mr_button_connected_16_light = 0x7f080265;
    public static final int ic_mr_button_connected_17_dark = 0x7f080266;
    public static final int ic_mr_button_connected_17_light = 0x7f080267;
    public static final int ic_mr_button_connected_18_dark = 0x7f080268;
    public static final int ic_mr_button_connected_18_light = 0x7f080269;
    public static final int ic_mr_button_connected_19_dark = 0x7f08026a;
    public static final int ic_mr_button_connected_19_light = 0x7f08026b;
    public static final int ic_mr_button_connected_20_dark = 0x7f08026c;
    public static final int ic_mr_button_connected_20_light = 0x7f08026d;
    public static final int ic_mr_button_connected_21_dark = 0x7f08026e;
    public static final int ic_mr_button_connected_21_light = 0x7f08026f;
    public static final int ic_mr_button_connected_22_dark = 0x7f080270;
    public static final int ic_mr_button_connected_22_light = 0x7f080271;
    public static final int ic_mr_button_connected_23_dark = 0x7f080272;
    public static final int ic_mr_button_connected_23_light = 0x7f080273;
    public static final int ic_mr_button_connected_24_dark = 0x7f080274;
    public static final int ic_mr_button_connected_24_light = 0x7f080275;
    public static final int ic_mr_button_connected_25_dark = 0x7f080276;
    public static final int ic_mr_button_connected_25_light = 0x7f080277;
    public static final int ic_mr_button_connected_26_dark = 0x7f080278;
    public static final int ic_mr_button_connected_26_light = 0x7f080279;
    public static final int ic_mr_button_connected_27_dark = 0x7f08027a;
    public static final int ic_mr_button_connected_27_light = 0x7f08027b;
    public static final int ic_mr_button_connected_28_dark = 0x7f08027c;
    public static final int ic_mr_button_connected_28_light = 0x7f08027d;
    public static final int ic_mr_button_connected_29_dark = 0x7f08027e;
    public static final int ic_mr_button_connected_29_light = 0x7f08027f;
    public static final int ic_mr_button_connected_30_dark = 0x7f080280;
    public static final int ic_mr_button_connected_30_light = 0x7f080281;
    /**
     * The connecting frames start at 0x282, one after connected_30_light, and follow the same
     * pattern. connecting_k_dark is 0x7f080282 + 2k; for example, k = 30 gives 0x2be, with light
     * at 0x2bf. mr_button_connecting_dark and mr_button_connecting_light (0x360, 0x361) are
     * different IDs from any frame here.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f080282;
    public static final int ic_mr_button_connecting_00_light = 0x7f080283;
    public static final int ic_mr_button_connecting_01_dark = 0x7f080284;
    public static final int ic_mr_button_connecting_01_light = 0x7f080285;
    public static final int ic_mr_button_connecting_02_dark = 0x7f080286;
    public static final int ic_mr_button_connecting_02_light = 0x7f080287;
    public static final int ic_mr_button_connecting_03_dark = 0x7f080288;
    public static final int ic_mr_button_connecting_03_light = 0x7f080289;
    public static final int ic_mr_button_connecting_04_dark = 0x7f08028a;
    public static final int ic_mr_button_connecting_04_light = 0x7f08028b;
    public static final int ic_mr_button_connecting_05_dark = 0x7f08028c;
    public static final int ic_mr_button_connecting_05_light = 0x7f08028d;
    public static final int ic_mr_button_connecting_06_dark = 0x7f08028e;
    public static final int ic_mr_button_connecting_06_light = 0x7f08028f;
    public static final int ic_mr_button_connecting_07_dark = 0x7f080290;
    public static final int ic_mr_button_connecting_07_light = 0x7f080291;
    public static final int ic_mr_button_connecting_08_dark = 0x7f080292;
    public static final int ic_mr_button_connecting_08_light = 0x7f080293;
    public static final int ic_mr_button_connecting_09_dark = 0x7f080294;
    public static final int ic_mr_button_connecting_09_light = 0x7f080295;
    public static final int ic_mr_button_connecting_10_dark = 0x7f080296;
    public static final int ic_mr_button_connecting_10_light = 0x7f080297;
    public static final int ic_mr_button_connecting_11_dark = 0x7f080298;
    public static final int ic_mr_button_connecting_11_light = 0x7f080299;
    public static final int ic_mr_button_connecting_12_dark = 0x7f08029a;
    public static final int ic_mr_button_connecting_12_light = 0x7f08029b;
    public static final int ic_mr_button_connecting_13_dark = 0x7f08029c;
    public static final int ic_mr_button_connecting_13_light = 0x7f08029d;
    public static final int ic_mr_button_connecting_14_dark = 0x7f08029e;
    public static final int ic_mr_button_connecting_14_light = 0x7f08029f;
    public static final int ic_mr_button_connecting_15_dark = 0x7f0802a0;
    public static final int ic_mr_button_connecting_15_light = 0x7f0802a1;
    public static final int ic_mr_button_connecting_16_dark = 0x7f0802a2;
    public static final int ic_mr_button_connecting_16_light = 0x7f0802a3;
    public static final int ic_mr_button_connecting_17_dark = 0x7f0802a4;
    public static final int ic_mr_button_connecting_17_light = 0x7f0802a5;
    public static final int ic_mr_button_connecting_18_dark = 0x7f0802a6;
    public static final int ic_mr_button_connecting_18_light = 0x7f0802a7;
    public static final int ic_mr_button_connecting_19_dark = 0x7f0802a8;
    public static final int ic_mr_button_connecting_19_light = 0x7f0802a9;
    public static final int ic_mr_button_connecting_20_dark = 0x7f0802aa;
    public static final int ic_mr_button_connecting_20_light = 0x7f0802ab;
    public static final int ic_mr_button_connecting_21_dark = 0x7f0802ac;
    public static final int ic_mr_button_connecting_21_light = 0x7f0802ad;
    public static final int ic_mr_button_connecting_22_dark = 0x7f0802ae;
    public static final int ic_mr_button_connecting_22_light = 0x7f0802af;
    public static final int ic_mr_button_connecting_23_dark = 0x7f0802b0;
    public static final int ic_mr_button_connecting_23_light = 0x7f0802b1;
    public static final int ic_mr_button_connecting_24_dark = 0x7f0802b2;
    public static final int ic_mr_button_connecting_24_light = 0x7f0802b3;
    public static final int ic_mr_button_connecting_25_dark = 0x7f0802b4;
    public static final int ic_mr_button_connecting_25_light = 0x7f0802b5;
    public static final int ic_mr_button_connecting_26_dark = 0x7f0802b6;
    public static final int ic_mr_button_connecting_26_light = 0x7f0802b7;
    public static final int ic_mr_button_connecting_27_dark = 0x7f0802b8;
    public static final int ic_mr_button_connecting_27_light = 0x7f0802b9;
    public static final int ic_mr_button_connecting_28_dark = 0x7f0802ba;
    public static final int ic_mr_button_connecting_28_light = 0x7f0802bb;
    public static final int ic_mr_button_connecting_29_dark = 0x7f0802bc;
    public static final int ic_mr_button_connecting_29_light = 0x7f0802bd;
    public static final int ic_mr_button_connecting_30_dark = 0x7f0802be;
    public static final int ic_mr_button_connecting_30_light = 0x7f0802bf;
    /**
     * disabled, disconnected and grey close the ic_mr_button_ run at 0x2c0 to 0x2c4. grey has a
     * single ID and no dark or light form. Code that picks a theme suffix for the other
     * ic_mr_button_ names has no counterpart to choose for it.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f0802c0;
    public static final int ic_mr_button_disabled_light = 0x7f0802c1;
    public static final int ic_mr_button_disconnected_dark = 0x7f0802c2;
    public static final int ic_mr_button_disconnected_light = 0x7f0802c3;
    public static final int ic_mr_button_grey = 0x7f0802c4;
    public static final int ic_mtrl_checked_circle = 0x7f0802c5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0802c6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0802c7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0802c8;
    public static final int ic_payslips = 0x7f0802c9;
    public static final int ic_pencil = 0x7f0802ca;
    public static final int ic_phonebook = 0x7f0802cb;
    public static final int ic_salary_advance_loan = 0x7f0802cc;
    public static final int ic_selfie = 0x7f0802cd;
    public static final int ic_share = 0x7f0802ce;
    public static final int ic_softcopy = 0x7f0802cf;
    public static final int ic_statements = 0x7f0802d0;
    public static final int ic_transfer_money_home = 0x7f0802d1;
    public static final int ic_tryagain = 0x7f0802d2;
    public static final int ic_unchecked_checkbox = 0x7f0802d3;
    public static final int ic_vol_mute = 0x7f0802d4;
    public static final int ic_vol_type_speaker_dark = 0x7f0802d5;
    public static final int ic_vol_type_speaker_group_dark = 0x7f0802d6;
    public static final int ic_vol_type_speaker_group_light = 0x7f0802d7;
    public static final int ic_vol_type_speaker_light = 0x7f0802d8;
    public static final int ic_vol_type_tv_dark = 0x7f0802d9;
    public static final int ic_vol_type_tv_light = 0x7f0802da;
    public static final int ic_vol_unmute = 0x7f0802db;
    public static final int icon_directtransfer_cancel = 0x7f0802dc;
    public static final int icon_directtransfer_reversed = 0x7f0802dd;
    public static final int icon_player_maximize = 0x7f0802de;
    public static final int icon_player_pause = 0x7f0802df;
    public static final int icon_player_play = 0x7f0802e0;
    public static final int icon_video_error = 0x7f0802e1;
    /**
     * The three camera frames (0x2e2 to 0x2e4) and the three id_photo_ images (0x2e5 to 0x2e7) are
     * distinct from camera_frame_border (0x0df) and camera_frame_selfie_border (0x0e0). Each
     * capture screen needs its frame chosen by explicit constant, since nothing keys these by
     * document side.
     */
    public static final int id_back_camera_frame = 0x7f0802e2;
    public static final int id_front_camera_frame = 0x7f0802e3;
    public static final int id_passport_camera_frame = 0x7f0802e4;
    public static final int id_photo_back_emiratesid = 0x7f0802e5;
    public static final int id_photo_front_emiratesid = 0x7f0802e6;
    public static final int id_photo_front_passport = 0x7f0802e7;
    public static final int id_requirement_atmpin = 0x7f0802e8;
    public static final int id_requirement_card = 0x7f0802e9;
    public static final int id_requirement_lock = 0x7f0802ea;
    public static final int id_requirement_sendmoney = 0x7f0802eb;
    public static final int iloe_card_banner = 0x7f0802ec;
    public static final int iloe_card_dubai_insurance = 0x7f0802ed;
    public static final int iloe_card_dubai_insurance_v2 = 0x7f0802ee;
    public static final int iloe_congratulations = 0x7f0802ef;
    public static final int iloe_getinsurance_arrow = 0x7f0802f0;
    public static final int iloe_policydetails_done = 0x7f0802f1;
    public static final int iloe_select_premium = 0x7f0802f2;
    public static final int iloe_status_failed = 0x7f0802f3;
    public static final int iloe_status_overdue = 0x7f0802f4;
    public static final int iloe_status_pending = 0x7f0802f5;
    public static final int iloe_status_upcoming = 0x7f0802f6;
    public static final int iloe_summary_info = 0x7f0802f7;
    public static final int image_check = 0x7f0802f8;
    public static final int image_selectedlanguage = 0x7f0802f9;
    public static final int image_unselectedlanguage = 0x7f0802fa;
    public static final int imagewithinitialsandcountry_background = 0x7f0802fb;
    public static final int in_app_camagin_iphone = 0x7f0802fc;
    public static final int inapprating_cancel = 0x7f0802fd;
    public static final int inapprating_greenrating = 0x7f0802fe;
    public static final int inapprating_orangerating = 0x7f0802ff;
    public static final int inapprating_redrating = 0x7f080300;
    public static final int inapprating_unselectedrating = 0x7f080301;
    /**
     * info at 0x302 is a different ID from ic_info (0x237) and from the many names that end in
     * info. error (0x153) and warning (0x4aa) likewise stand apart from mtrl_ic_error (0x3ac).
     * Reaching for a generic-looking name gives exactly that entry and no other.
     */
    public static final int info = 0x7f080302;
    public static final int international_transfer_type = 0x7f080303;
    public static final int invalid = 0x7f080304;
    public static final int kyc_camera_toolbar_passport = 0x7f080305;
    public static final int kyc_help_passport_2 = 0x7f080306;
    public static final int kyc_validating_passport = 0x7f080307;
    public static final int leavemanagmentsuccess = 0x7f080308;
    public static final int leaverequest_norequests = 0x7f080309;
    public static final int leaverequests_annualleave = 0x7f08030a;
    public static final int leaverequests_balancebackground = 0x7f08030b;
    public static final int leaverequests_sickleave = 0x7f08030c;
    public static final int light_bulb = 0x7f08030d;
    public static final int lockicon = 0x7f08030e;
    public static final int logo_c3 = 0x7f08030f;
    public static final int logo_edenred = 0x7f080310;
    public static final int loyalty_1 = 0x7f080311;
    public static final int loyalty_2 = 0x7f080312;
    public static final int loyalty_active = 0x7f080313;
    public static final int loyalty_envelope_icon = 0x7f080314;
    public static final int loyalty_free = 0x7f080315;
    public static final int loyalty_free_first_transfer_image = 0x7f080316;
    public static final int loyalty_free_progress_transfer_image = 0x7f080317;
    public static final int loyalty_inactive = 0x7f080318;
    public static final int luluexchange = 0x7f080319;
    public static final int m3_appbar_background = 0x7f08031a;
    public static final int m3_popupmenu_background_overlay = 0x7f08031b;
    public static final int m3_radiobutton_ripple = 0x7f08031c;
    public static final int m3_selection_control_ripple = 0x7f08031d;
    public static final int m3_tabs_background = 0x7f08031e;
    public static final int m3_tabs_line_indicator = 0x7f08031f;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080320;
    public static final int m3_tabs_transparent_background = 0x7f080321;
    /**
     * mainmenu_background comes first at 0x322. The eight tabs follow as plain/selected pairs,
     * each selected form exactly one above its plain form, from mainmenu_bills 0x323 with selected
     * 0x324 to mainmenu_smsalerts 0x331 with selected 0x332. The +1 holds for all eight pairs here
     * only because "_selected" sorts right after the shorter name. Naming both constants works
     * regardless.
     */
    public static final int mainmenu_background = 0x7f080322;
    public static final int mainmenu_bills = 0x7f080323;
    public static final int mainmenu_bills_selected = 0x7f080324;
    public static final int mainmenu_home = 0x7f080325;
    public static final int mainmenu_home_selected = 0x7f080326;
    public static final int mainmenu_profile = 0x7f080327;
    public static final int mainmenu_profile_selected = 0x7f080328;
    public static final int mainmenu_rates = 0x7f080329;
    public static final int mainmenu_rates_selected = 0x7f08032a;
    public static final int mainmenu_recharge = 0x7f08032b;
    public static final int mainmenu_recharge_selected = 0x7f08032c;
    public static final int mainmenu_sadv = 0x7f08032d;
    public static final int mainmenu_sadv_selected = 0x7f08032e;
    public static final int mainmenu_sendmoney = 0x7f08032f;
    public static final int mainmenu_sendmoney_selected = 0x7f080330;
    public static final int mainmenu_smsalerts = 0x7f080331;
    public static final int mainmenu_smsalerts_selected = 0x7f080332;
    public static final int mainpage_tab_layout_background = 0x7f080333;
    /**
     * The four keyboard arrows left, next, previous and right take 0x338 to 0x33b in spelling
     * order, so the left/right and previous/next pairs interleave. Choosing an arrow by layout
     * direction needs an explicit pick among the four constants.
     */
    public static final int material_cursor_drawable = 0x7f080334;
    public static final int material_ic_calendar_black_24dp = 0x7f080335;
    public static final int material_ic_clear_black_24dp = 0x7f080336;
    public static final int material_ic_edit_black_24dp = 0x7f080337;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080338;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080339;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08033a;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08033b;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08033c;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08033d;
    public static final int middlenav_showless = 0x7f08033e;
    public static final int middlenav_showmore = 0x7f08033f;
    public static final int middlenav_tag_rounded_background = 0x7f080340;
    public static final int mobilenumber_updates = 0x7f080341;
    public static final int mobileoperator_du = 0x7f080342;
    public static final int mobileoperator_etisalat = 0x7f080343;
    public static final int money_transfer = 0x7f080344;
    public static final int money_transfer_finished_bank = 0x7f080345;
    public static final int money_transfer_finished_cash = 0x7f080346;
    public static final int money_transfer_india = 0x7f080347;
    public static final int money_transfer_location_symbol = 0x7f080348;
    public static final int money_transfer_toolbar_button = 0x7f080349;
    public static final int moneytranser_sliddownainmation = 0x7f08034a;
    public static final int moneytransfer_bank_symbol = 0x7f08034b;
    public static final int moneytransfer_card = 0x7f08034c;
    public static final int moneytransfer_cash_symbol = 0x7f08034d;
    public static final int moneytransfer_chargefree = 0x7f08034e;
    public static final int moneytransfer_disabled_download_symbol = 0x7f08034f;
    public static final int moneytransfer_download_symbol = 0x7f080350;
    public static final int moneytransfer_edit = 0x7f080351;
    public static final int moneytransfer_enterifsccode = 0x7f080352;
    public static final int moneytransfer_fee = 0x7f080353;
    public static final int moneytransfer_instant_bank = 0x7f080354;
    public static final int moneytransfer_instant_cash = 0x7f080355;
    public static final int moneytransfer_rate = 0x7f080356;
    public static final int moneytransfer_rates = 0x7f080357;
    public static final int moneytransfer_selectbank = 0x7f080358;
    public static final int moneytransfer_slideupanimation = 0x7f080359;
    public static final int moneytransfer_status_yellow_background = 0x7f08035a;
    public static final int moneytransfer_status_yellow_label = 0x7f08035b;
    public static final int moneytransfer_stepnumber_background = 0x7f08035c;
    public static final int moneytransferreferral = 0x7f08035d;
    /**
     * The mr_ run holds 30 constants, 0x35e to 0x37b (0x37b − 0x35e + 1 = 0x1e). Most come as
     * dark/light pairs, but mr_button_dark and mr_button_light each also have a _static form
     * (0x363, 0x365). Code that switches theme must map static forms to static forms, or the
     * animated and static IDs get mixed.
     */
    public static final int mr_button_connected_dark = 0x7f08035e;
    public static final int mr_button_connected_light = 0x7f08035f;
    public static final int mr_button_connecting_dark = 0x7f080360;
    public static final int mr_button_connecting_light = 0x7f080361;
    public static final int mr_button_dark = 0x7f080362;
    public static final int mr_button_dark_static = 0x7f080363;
    public static final int mr_button_light = 0x7f080364;
    public static final int mr_button_light_static = 0x7f080365;
    public static final int mr_cast_checkbox = 0x7f080366;
    public static final int mr_cast_group_seekbar_track = 0x7f080367;
    public static final int mr_cast_mute_button = 0x7f080368;
    public static final int mr_cast_route_seekbar_track = 0x7f080369;
    public static final int mr_cast_stop = 0x7f08036a;
    public static final int mr_cast_thumb = 0x7f08036b;
    public static final int mr_dialog_close_dark = 0x7f08036c;
    public static final int mr_dialog_close_light = 0x7f08036d;
    public static final int mr_dialog_material_background_dark = 0x7f08036e;
    public static final int mr_dialog_material_background_light = 0x7f08036f;
    public static final int mr_green_tick = 0x7f080370;
    public static final int mr_group_collapse = 0x7f080371;
    public static final int mr_group_expand = 0x7f080372;
    public static final int mr_media_pause_dark = 0x7f080373;
    public static final int mr_media_pause_light = 0x7f080374;
    public static final int mr_media_play_dark = 0x7f080375;
    public static final int mr_media_play_light = 0x7f080376;
    public static final int mr_media_stop_dark = 0x7f080377;
    public static final int mr_media_stop_light = 0x7f080378;
    public static final int mr_promo = 0x7f080379;
    public static final int mr_vol_type_audiotrack_dark = 0x7f08037a;
    public static final int mr_vol_type_audiotrack_light = 0x7f08037b;
    /**
     * The progress images take values by spelling, not by step. mt_completeprogress is 0x37d,
     * mt_firststepprogress 0x37e, mt_noprogress 0x38a, mt_partialprogress 0x38b and
     * mt_secondstepprogress 0x38d. Sorting these IDs does not give the order of the steps, so any
     * mapping from a step count to an image has to list the constants explicitly.
     */
    public static final int mt_closebuttonimage = 0x7f08037c;
    public static final int mt_completeprogress = 0x7f08037d;
    public static final int mt_firststepprogress = 0x7f08037e;
    public static final int mt_freetransfergift = 0x7f08037f;
    public static final int mt_gw_banner_avatar = 0x7f080380;
    public static final int mt_gw_banner_background = 0x7f080381;
    public static final int mt_gw_banner_mask = 0x7f080382;
    public static final int mt_gw_banner_yellowbg = 0x7f080383;
    /**
     * Five history label colours take 0x384 to 0x388 in colour-name order: blue, green, grey, red,
     * yellow. The recharge_history_ set has four labels, green, grey, pending and red (0x409 to
     * 0x40c), and four status backgrounds (0x40d to 0x410). Colour words do not align across the
     * two sets, so a status cannot be mapped from one set to the other by offset.
     */
    public static final int mt_history_blue_label = 0x7f080384;
    public static final int mt_history_green_label = 0x7f080385;
    public static final int mt_history_grey_label = 0x7f080386;
    public static final int mt_history_red_label = 0x7f080387;
    public static final int mt_history_yellow_label = 0x7f080388;
    public static final int mt_method_background = 0x7f080389;
    public static final int mt_noprogress = 0x7f08038a;
    public static final int mt_partialprogress = 0x7f08038b;
    public static final int mt_personal_details = 0x7f08038c;
    public static final int mt_secondstepprogress = 0x7f08038d;
    public static final int mt_socialproofing_1 = 0x7f08038e;
    public static final int mt_socialproofing_2 = 0x7f08038f;
    public static final int mt_socialproofing_3 = 0x7f080390;
    public static final int mt_socialproofing_4 = 0x7f080391;
    public static final int mt_stepsecond = 0x7f080392;
    /**
     * The five transfer-status images run failed, pending, reversed, started, successful at 0x393
     * to 0x397. The values follow spelling, so started (0x396) is above failed (0x393). Comparing
     * these IDs with < or > says nothing about the state of a transfer.
     */
    public static final int mt_transferstatus_failed = 0x7f080393;
    public static final int mt_transferstatus_pending = 0x7f080394;
    public static final int mt_transferstatus_reversed = 0x7f080395;
    public static final int mt_transferstatus_started = 0x7f080396;
    public static final int mt_transferstatus_successful = 0x7f080397;
    public static final int mt_videothumbnail_india = 0x7f080398;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080399;
    /**
     * Ten mtrl_checkbox_ constants, 0x39a to 0x3a3. The six _icon_ transitions cover every ordered
     * pair of checked, indeterminate and unchecked, so checked_unchecked (0x39e) and
     * unchecked_checked (0x3a1) are separate values, and the order of the two words in the name
     * fixes the direction.
     */
    public static final int mtrl_checkbox_button = 0x7f08039a;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08039b;
    public static final int mtrl_checkbox_button_icon = 0x7f08039c;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08039d;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08039e;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08039f;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803a0;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803a1;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803a2;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0803a3;
    public static final int mtrl_dialog_background = 0x7f0803a4;
    public static final int mtrl_dropdown_arrow = 0x7f0803a5;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0803a6;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0803a7;
    public static final int mtrl_ic_cancel = 0x7f0803a8;
    public static final int mtrl_ic_check_mark = 0x7f0803a9;
    public static final int mtrl_ic_checkbox_checked = 0x7f0803aa;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0803ab;
    public static final int mtrl_ic_error = 0x7f0803ac;
    public static final int mtrl_ic_indeterminate = 0x7f0803ad;
    public static final int mtrl_navigation_bar_item_background = 0x7f0803ae;
    public static final int mtrl_popupmenu_background = 0x7f0803af;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0803b0;
    /**
     * Ten mtrl_switch_thumb_ constants, 0x3b1 to 0x3ba: the base, three single states (checked,
     * pressed, unchecked) and six ordered transitions among those states. mtrl_switch_track
     * (0x3bb) and mtrl_switch_track_decoration (0x3bc) follow because 'track' sorts after 'thumb'.
     */
    public static final int mtrl_switch_thumb = 0x7f0803b1;
    public static final int mtrl_switch_thumb_checked = 0x7f0803b2;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803b3;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803b4;
    public static final int mtrl_switch_thumb_pressed = 0x7f0803b5;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803b6;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803b7;
    public static final int mtrl_switch_thumb_unchecked = 0x7f0803b8;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803b9;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803ba;
    public static final int mtrl_switch_track = 0x7f0803bb;
    public static final int mtrl_switch_track_decoration = 0x7f0803bc;
    public static final int mtrl_tabs_default_indicator = 0x7f0803bd;
    public static final int navigation_empty_icon = 0x7f0803be;
    public static final int nol_cards = 0x7f0803bf;
    public static final int nopayslipsimage = 0x7f0803c0;
    public static final int notification = 0x7f0803c1;
    /**
     * Each notification background combination has its own ID: notification_bg 0x3c3, _low 0x3c4,
     * _low_normal 0x3c5, _low_pressed 0x3c6, _normal 0x3c7 and _normal_pressed 0x3c8. No pressed
     * form exists for the bare notification_bg name, so a pressed variant must come from one of
     * the _low or _normal forms.
     */
    public static final int notification_action_background = 0x7f0803c2;
    public static final int notification_bg = 0x7f0803c3;
    public static final int notification_bg_low = 0x7f0803c4;
    public static final int notification_bg_low_normal = 0x7f0803c5;
    public static final int notification_bg_low_pressed = 0x7f0803c6;
    public static final int notification_bg_normal = 0x7f0803c7;
    public static final int notification_bg_normal_pressed = 0x7f0803c8;
    public static final int notification_icon_background = 0x7f0803c9;
    public static final int notification_template_icon_bg = 0x7f0803ca;
    public static final int notification_template_icon_low_bg = 0x7f0803cb;
    public static final int notification_tile_bg = 0x7f0803cc;
    public static final int notify_panel_notification_icon_bg = 0x7f0803cd;
    /**
     * Nine offer_30k_ constants, 0x3ce to 0x3d6. The five top_ forms end in bn, en, hi, hien and
     * ml, and hien sorts between hi and ml. Any selection by suffix must map each suffix to its
     * field explicitly, and a suffix without a field has no entry here.
     */
    public static final int offer_30k_bottom = 0x7f0803ce;
    public static final int offer_30k_dashboard_card = 0x7f0803cf;
    public static final int offer_30k_dashboard_card_left = 0x7f0803d0;
    public static final int offer_30k_dashboard_card_right = 0x7f0803d1;
    public static final int offer_30k_top_bn = 0x7f0803d2;
    public static final int offer_30k_top_en = 0x7f0803d3;
    public static final int offer_30k_top_hi = 0x7f0803d4;
    public static final int offer_30k_top_hien = 0x7f0803d5;
    public static final int offer_30k_top_ml = 0x7f0803d6;
    public static final int offers_promotions = 0x7f0803d7;
    /**
     * onboarding_2_noloyalty sits between onboarding_2 (0x3d9) and onboarding_3, so onboarding_3
     * is 0x3db rather than 0x3da. A formula such as onboarding_1 + (n − 1) is right for n = 1 and
     * 2 but off by one from n = 3 on, whereas naming each field stays correct.
     */
    public static final int onboarding_1 = 0x7f0803d8;
    public static final int onboarding_2 = 0x7f0803d9;
    public static final int onboarding_2_noloyalty = 0x7f0803da;
    public static final int onboarding_3 = 0x7f0803db;
    public static final int onboarding_4 = 0x7f0803dc;
    public static final int onboarding_5 = 0x7f0803dd;
    public static final int onlinepurchaselimitcheck = 0x7f0803de;
    public static final int onlinepurchaselimits = 0x7f0803df;
    public static final int onlinepurchaselimituncheck = 0x7f0803e0;
    public static final int operator_five = 0x7f0803e1;
    public static final int operator_five_etisalat = 0x7f0803e2;
    public static final int operator_hello = 0x7f0803e3;
    public static final int operator_hello_du = 0x7f0803e4;
    public static final int other_card = 0x7f0803e5;
    public static final int other_cardnumber = 0x7f0803e6;
    public static final int other_securitycode = 0x7f0803e7;
    public static final int password_updates = 0x7f0803e8;
    public static final int pause = 0x7f0803e9;
    public static final int payslips_empty = 0x7f0803ea;
    public static final int person = 0x7f0803eb;
    public static final int phone_ordersuccess = 0x7f0803ec;
    public static final int phones = 0x7f0803ed;
    /**
     * Five pinreveal_ constants, 0x3ee to 0x3f2. The black card has v1 and v2 forms here, matching
     * black_securitycode_v1 and v2 (0x0b7, 0x0b8), while blue and other cards have one each. Code
     * that picks by card kind and version needs a version only for black.
     */
    public static final int pinreveal_blackcard_v1 = 0x7f0803ee;
    public static final int pinreveal_blackcard_v2 = 0x7f0803ef;
    public static final int pinreveal_bluecard = 0x7f0803f0;
    public static final int pinreveal_othercard = 0x7f0803f1;
    public static final int pinreveal_tryagain = 0x7f0803f2;
    public static final int press_red_button = 0x7f0803f3;
    public static final int profile_add_email = 0x7f0803f4;
    public static final int profile_contact_us = 0x7f0803f5;
    public static final int profile_emiratesid_missing = 0x7f0803f6;
    public static final int profile_emiratesid_validating = 0x7f0803f7;
    public static final int profile_help = 0x7f0803f8;
    public static final int profile_manage_subscriptions = 0x7f0803f9;
    public static final int profile_payslips = 0x7f0803fa;
    public static final int profile_update_mobile_number = 0x7f0803fb;
    public static final int purchaselimitcard = 0x7f0803fc;
    public static final int purchaselimitotp = 0x7f0803fd;
    public static final int purchaselimmitpassword = 0x7f0803fe;
    public static final int quickaction_showmore_background = 0x7f0803ff;
    public static final int reason_notselected = 0x7f080400;
    public static final int reason_selected = 0x7f080401;
    /**
     * The plain and _selected cell backgrounds are adjacent, 0x402 and 0x403. Marking one amount
     * cell as chosen means setting the _selected constant on it and the plain constant on every
     * other cell, since an int here carries no selection state.
     */
    public static final int recharge_amount_cell_background = 0x7f080402;
    public static final int recharge_amount_cell_background_selected = 0x7f080403;
    public static final int recharge_cell_international = 0x7f080404;
    public static final int recharge_cell_international_calling_cards = 0x7f080405;
    public static final int recharge_cell_local = 0x7f080406;
    public static final int recharge_cell_virgin_calling_cards = 0x7f080407;
    public static final int recharge_failed = 0x7f080408;
    public static final int recharge_history_green_label = 0x7f080409;
    public static final int recharge_history_grey_label = 0x7f08040a;
    public static final int recharge_history_pending_label = 0x7f08040b;
    public static final int recharge_history_red_label = 0x7f08040c;
    public static final int recharge_history_status_green_background = 0x7f08040d;
    public static final int recharge_history_status_grey_background = 0x7f08040e;
    public static final int recharge_history_status_red_background = 0x7f08040f;
    public static final int recharge_history_status_yellow_background = 0x7f080410;
    public static final int recharge_international_background = 0x7f080411;
    public static final int recharge_international_person = 0x7f080412;
    public static final int recharge_local_background = 0x7f080413;
    public static final int recharge_local_person = 0x7f080414;
    public static final int recharge_no_history = 0x7f080415;
    public static final int recharge_number_circle_background = 0x7f080416;
    public static final int recharge_selectbundle = 0x7f080417;
    public static final int recharge_successful = 0x7f080418;
    public static final int rectangle_mr_summary = 0x7f080419;
    public static final int red_border_edittext = 0x7f08041a;
    public static final int red_button = 0x7f08041b;
    public static final int red_cross_mark = 0x7f08041c;
    public static final int redmi_note11pro = 0x7f08041d;
    public static final int referral_dashboardimage = 0x7f08041e;
    public static final int referral_giftdisabled = 0x7f08041f;
    public static final int referral_giftimage = 0x7f080420;
    public static final int referral_handimage = 0x7f080421;
    public static final int referral_persondisabled = 0x7f080422;
    public static final int referral_playbutton = 0x7f080423;
    public static final int referralprogram_card_invite = 0x7f080424;
    public static final int referralprogram_complete = 0x7f080425;
    public static final int referralprogram_incomplete = 0x7f080426;
    public static final int referralprogram_invite = 0x7f080427;
    public static final int referralprogram_money = 0x7f080428;
    public static final int referralprogram_rounded_circle = 0x7f080429;
    public static final int referred = 0x7f08042a;
    public static final int remember_secret_answer = 0x7f08042b;
    public static final int repeat = 0x7f08042c;
    public static final int replay = 0x7f08042d;
    public static final int request_leave = 0x7f08042e;
    public static final int ribbon_red = 0x7f08042f;
    public static final int rmt_pending = 0x7f080430;
    /**
     * The 44 rounded_rectangle_ constants run 0x431 to 0x45c. Numeric tails are compared as text:
     * white_12 is 0x458, white_16 is 0x459 and white_8 is 0x45a, because '1' sorts before '8'. The
     * highest number does not mean the largest tail.
     */
    public static final int rounded_rectangle_blue = 0x7f080431;
    public static final int rounded_rectangle_blue_16 = 0x7f080432;
    public static final int rounded_rectangle_blue_button = 0x7f080433;
    public static final int rounded_rectangle_blue_out = 0x7f080434;
    public static final int rounded_rectangle_bnpl_info = 0x7f080435;
    public static final int rounded_rectangle_c3blue_16 = 0x7f080436;
    public static final int rounded_rectangle_darkred = 0x7f080437;
    public static final int rounded_rectangle_exchangehouse_green = 0x7f080438;
    public static final int rounded_rectangle_exchangehouse_grey = 0x7f080439;
    public static final int rounded_rectangle_exchangehouse_greywhite = 0x7f08043a;
    public static final int rounded_rectangle_exchangehouse_red = 0x7f08043b;
    public static final int rounded_rectangle_exchangehouse_yellow = 0x7f08043c;
    public static final int rounded_rectangle_gray_24 = 0x7f08043d;
    public static final int rounded_rectangle_green = 0x7f08043e;
    public static final int rounded_rectangle_green_withborder = 0x7f08043f;
    public static final int rounded_rectangle_grey = 0x7f080440;
    public static final int rounded_rectangle_iloe_16 = 0x7f080441;
    public static final int rounded_rectangle_iloe_green = 0x7f080442;
    public static final int rounded_rectangle_iloe_green_16 = 0x7f080443;
    public static final int rounded_rectangle_iloe_overdue_16 = 0x7f080444;
    public static final int rounded_rectangle_iloe_red = 0x7f080445;
    public static final int rounded_rectangle_iloe_status_info = 0x7f080446;
    public static final int rounded_rectangle_iloe_summary_vat = 0x7f080447;
    public static final int rounded_rectangle_iloe_upcoming_16 = 0x7f080448;
    public static final int rounded_rectangle_iloe_yellow = 0x7f080449;
    public static final int rounded_rectangle_mtreceivetransferfee = 0x7f08044a;
    public static final int rounded_rectangle_mtsendtransferfee = 0x7f08044b;
    public static final int rounded_rectangle_mttransferfeegreen = 0x7f08044c;
    public static final int rounded_rectangle_phonelist_background = 0x7f08044d;
    public static final int rounded_rectangle_purple_16 = 0x7f08044e;
    public static final int rounded_rectangle_red = 0x7f08044f;
    public static final int rounded_rectangle_referralprogram_card = 0x7f080450;
    public static final int rounded_rectangle_sa_blue = 0x7f080451;
    public static final int rounded_rectangle_skyblue = 0x7f080452;
    public static final int rounded_rectangle_transferbanner = 0x7f080453;
    public static final int rounded_rectangle_transfercharge = 0x7f080454;
    public static final int rounded_rectangle_transferchargephillipines = 0x7f080455;
    public static final int rounded_rectangle_transparent = 0x7f080456;
    public static final int rounded_rectangle_transparent_16 = 0x7f080457;
    public static final int rounded_rectangle_white_12 = 0x7f080458;
    public static final int rounded_rectangle_white_16 = 0x7f080459;
    public static final int rounded_rectangle_white_8 = 0x7f08045a;
    public static final int rounded_rectangle_white_8_withborder = 0x7f08045b;
    public static final int rounded_rectangle_winiphone = 0x7f08045c;
    public static final int salaryadvance_check_approved = 0x7f08045d;
    public static final int salaryadvance_check_denied = 0x7f08045e;
    public static final int salaryadvance_cta_background = 0x7f08045f;
    public static final int salaryadvance_download_receipt = 0x7f080460;
    public static final int salaryadvance_eligibilitycheck = 0x7f080461;
    public static final int salaryadvance_ineligible_repeatedloans = 0x7f080462;
    public static final int salaryadvance_legal = 0x7f080463;
    public static final int salaryadvance_success = 0x7f080464;
    public static final int salaryadvance_summary_info = 0x7f080465;
    public static final int salaryadvance_tutorial_hand = 0x7f080466;
    public static final int scan_id = 0x7f080467;
    public static final int search = 0x7f080468;
    public static final int security_code = 0x7f080469;
    public static final int security_updates = 0x7f08046a;
    public static final int securitycode = 0x7f08046b;
    public static final int selectedlanguage = 0x7f08046c;
    /**
     * The three bad selfie examples take 0x46d to 0x46f and the good one takes 0x470, the last of
     * the set. As with the eid_ images, bad sorting before good is what places the good example
     * last.
     */
    public static final int selfie_ex_bad_1 = 0x7f08046d;
    public static final int selfie_ex_bad_2 = 0x7f08046e;
    public static final int selfie_ex_bad_3 = 0x7f08046f;
    public static final int selfie_ex_good = 0x7f080470;
    public static final int sendreceive_amount_background = 0x7f080471;
    public static final int sendreceive_amount_focused_background = 0x7f080472;
    public static final int sendreceive_cell_background = 0x7f080473;
    public static final int sendreceive_currency_background = 0x7f080474;
    public static final int separator = 0x7f080475;
    public static final int shield = 0x7f080476;
    public static final int show_atm_pin_now = 0x7f080477;
    /**
     * signup_1 to signup_5 are contiguous, so signup_n is 0x7f080477 + n; for example, n = 5 gives
     * 0x47c. smsservices_sms follows at 0x47d because 'sm' sorts after 'si'.
     */
    public static final int signup_1 = 0x7f080478;
    public static final int signup_2 = 0x7f080479;
    public static final int signup_3 = 0x7f08047a;
    public static final int signup_4 = 0x7f08047b;
    public static final int signup_5 = 0x7f08047c;
    public static final int smsservices_sms = 0x7f08047d;
    public static final int speaker = 0x7f08047e;
    public static final int spinner_background = 0x7f08047f;
    public static final int splash_logo = 0x7f080480;
    public static final int splash_screen = 0x7f080481;
    public static final int subscription_active_background = 0x7f080482;
    public static final int subscription_active_inherited_background = 0x7f080483;
    public static final int subscription_balance_enquiry = 0x7f080484;
    public static final int subscription_cell_background = 0x7f080485;
    public static final int subscription_salary_alert = 0x7f080486;
    public static final int subscription_security_alerts = 0x7f080487;
    public static final int tab_selector = 0x7f080488;
    public static final int test_level_drawable = 0x7f080489;
    /**
     * tips_background takes 0x48f straight after tip_image_5 (0x48e), because '_' sorts before
     * 's'. A range check from tip_image_1 to tip_image_5 excludes it, but a range one wider would
     * take it in.
     */
    public static final int tip_image_1 = 0x7f08048a;
    public static final int tip_image_2 = 0x7f08048b;
    public static final int tip_image_3 = 0x7f08048c;
    public static final int tip_image_4 = 0x7f08048d;
    public static final int tip_image_5 = 0x7f08048e;
    public static final int tips_background = 0x7f08048f;
    public static final int tooltip_audio_mute = 0x7f080490;
    public static final int tooltip_audio_play = 0x7f080491;
    public static final int tooltip_audio_unmute = 0x7f080492;
    public static final int tooltip_background = 0x7f080493;
    public static final int tooltip_cancel = 0x7f080494;
    public static final int tooltip_frame_dark = 0x7f080495;
    public static final int tooltip_frame_light = 0x7f080496;
    public static final int tooltip_indicator_arrow = 0x7f080497;
    public static final int transfer_yellow_background = 0x7f080498;
    public static final int transferchargeindia = 0x7f080499;
    public static final int transferchargenepal = 0x7f08049a;
    public static final int transferchargepak = 0x7f08049b;
    public static final int transparent = 0x7f08049c;
    public static final int transparent_cell_red_border = 0x7f08049d;
    public static final int trash = 0x7f08049e;
    public static final int underline = 0x7f08049f;
    public static final int underline_error = 0x7f0804a0;
    public static final int underline_white = 0x7f0804a1;
    public static final int unlockicon = 0x7f0804a2;
    public static final int unselectedlanguage = 0x7f0804a3;
    public static final int update_emirates = 0x7f0804a4;
    public static final int user_profile_alert = 0x7f0804a5;
    public static final int user_profile_id_photo_front = 0x7f0804a6;
    public static final int user_profile_lence = 0x7f0804a7;
    public static final int view = 0x7f0804a8;
    public static final int wallet = 0x7f0804a9;
    public static final int warning = 0x7f0804aa;
    public static final int whastsapp_contact_background = 0x7f0804ab;
    public static final int whatsapp_contact_us = 0x7f0804ac;
    public static final int whatsapp_conversation = 0x7f0804ad;
    public static final int whatsapp_icon = 0x7f0804ae;
    public static final int whatsapp_tick = 0x7f0804af;
    public static final int whatsapp_white = 0x7f0804b0;
    public static final int white_cell_red_border = 0x7f0804b1;
    public static final int white_circle = 0x7f0804b2;
    public static final int x_red = 0x7f0804b3;
    public static final int yellow_circle = 0x7f0804b4;
    public static final int yellow_margin_background = 0x7f0804b5;
    /**
     * Despite the name, the value is 0x7f0804b6 (2131231926), the highest in the class, not 0.
     * Android uses resource ID 0, Resources.ID_NULL, to mean no resource, and no constant here
     * equals it. Passing this field names entry 0x4b6 rather than clearing an image; a caller that
     * wants no drawable passes 0 itself.
     */
    public static final int zero_drawable = 0x7f0804b6;
}
