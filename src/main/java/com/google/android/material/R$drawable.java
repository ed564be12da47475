/*
 * Maps drawable names to fixed int identifiers, one public static final field per name, with no
 * methods and no state that changes at run time. Every value shares the upper half 0x7f08 and only
 * the lower 16 bits differ. Read top to bottom, the names run in alphabetical order and the values
 * strictly increase, so no two fields share an identifier. Each field is a compile-time constant,
 * so Java copies its value into any class that reads it when that class is built, and a read by
 * name never looks anything up through this class at run time.
 */
package com.google.android.material;

/**
 * Only static constants live here, so there is no instance state to set up. Being final, the class
 * cannot be extended, so these names are reached only through this class.
 */
public final class R$drawable {
    /**
     * The block starting here has no gaps. Each field is one more than the one above, from
     * 0x7f08002a, the smallest value in the class, up to 0x7f080078 at abc_vector_test. Since
     * every value must stay unique and in order, no free value lies between any two neighbours in
     * this run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002a;
    public static final int abc_action_bar_item_background_material = 0x7f08002b;
    public static final int abc_btn_borderless_material = 0x7f08002c;
    public static final int abc_btn_check_material = 0x7f08002d;
    public static final int abc_btn_check_material_anim = 0x7f08002e;
    /**
     * Numeric suffixes such as 000 and 015 are part of the names only and bear no relation to the
     * hex value. Here the value is simply the next in the run: 0x7f08002f, then 0x7f080030.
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
     * The two switch fields differ only in their trailing digits, and their values, 0x7f080037 and
     * 0x7f080038, are still just consecutive.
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
    public static final int abc_vector_test = 0x7f080078;
    /**
     * The run breaks here: abc_vector_test holds 0x7f080078 and this field holds 0x7f080089, a
     * jump of 0x11. Neighbouring values cannot be assumed to differ by one, so no identifier
     * should be computed from another by adding an offset.
     */
    public static final int avd_hide_password = 0x7f080089;
    public static final int avd_show_password = 0x7f08008a;
    /**
     * Another jump, from 0x7f08008a to 0x7f0800c2. Within the eight btn_ fields below, the values
     * again rise by exactly one, ending at 0x7f0800c9.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c2;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c3;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c4;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c5;
    public static final int btn_radio_off_mtrl = 0x7f0800c6;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c7;
    public static final int btn_radio_on_mtrl = 0x7f0800c8;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c9;
    /**
     * The five design_ fields form a dense run from 0x7f08013b to 0x7f08013f.
     */
    public static final int design_fab_background = 0x7f08013b;
    public static final int design_ic_visibility = 0x7f08013c;
    public static final int design_ic_visibility_off = 0x7f08013d;
    public static final int design_password_eye = 0x7f08013e;
    public static final int design_snackbar_background = 0x7f08013f;
    /**
     * The clock and keyboard fields sit far apart, at 0x7f08020e and 0x7f080239. The three ic_m3_
     * fields that follow start at 0x7f08023b, so 0x7f08023a is skipped.
     */
    public static final int ic_clock_black_24dp = 0x7f08020e;
    public static final int ic_keyboard_black_24dp = 0x7f080239;
    public static final int ic_m3_chip_check = 0x7f08023b;
    public static final int ic_m3_chip_checked_circle = 0x7f08023c;
    public static final int ic_m3_chip_close = 0x7f08023d;
    /**
     * The four ic_mtrl_ fields are consecutive, 0x7f0802c5 through 0x7f0802c8.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0802c5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0802c6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0802c7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0802c8;
    /**
     * The eight m3_ fields are consecutive, 0x7f08031a through 0x7f080321.
     */
    public static final int m3_appbar_background = 0x7f08031a;
    public static final int m3_popupmenu_background_overlay = 0x7f08031b;
    public static final int m3_radiobutton_ripple = 0x7f08031c;
    public static final int m3_selection_control_ripple = 0x7f08031d;
    public static final int m3_tabs_background = 0x7f08031e;
    public static final int m3_tabs_line_indicator = 0x7f08031f;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080320;
    public static final int m3_tabs_transparent_background = 0x7f080321;
    /**
     * The ten material_ fields run without a gap from 0x7f080334 to 0x7f08033d.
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
    /**
     * The longest dense run starts here. From mtrl_bottomsheet_drag_handle at 0x7f080399 to
     * navigation_empty_icon at 0x7f0803be, each field is one more than the one above, 38 values in
     * all.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f080399;
    public static final int mtrl_checkbox_button = 0x7f08039a;
    /**
     * Names made of the same words in a different order are separate fields with distinct values.
     * This one is 0x7f08039b, while mtrl_checkbox_button_unchecked_checked further down is
     * 0x7f0803a3.
     */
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
     * The thumb fields keep the same rule: checked_pressed at 0x7f0803b3 and pressed_checked at
     * 0x7f0803b6 are different identifiers, as are checked_unchecked and unchecked_checked at
     * 0x7f0803b4 and 0x7f0803b9.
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
    /**
     * The switch track pair, 0x7f0803bb and 0x7f0803bc, follows the last thumb field at 0x7f0803ba
     * without a gap.
     */
    public static final int mtrl_switch_track = 0x7f0803bb;
    public static final int mtrl_switch_track_decoration = 0x7f0803bc;
    public static final int mtrl_tabs_default_indicator = 0x7f0803bd;
    public static final int navigation_empty_icon = 0x7f0803be;
    /**
     * After navigation_empty_icon the values skip 0x7f0803bf through 0x7f0803c1. The notification
     * fields then run from 0x7f0803c2, and notify_panel_notification_icon_bg continues the run at
     * 0x7f0803cd.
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
     * The last three fields break away from the rest: 0x7f080489, then 0x7f080495 and 0x7f080496.
     * The final field holds the largest value in the class, so any field added after it in
     * alphabetical order would need a value above 0x7f080496 to keep the ascending order.
     */
    public static final int test_level_drawable = 0x7f080489;
    public static final int tooltip_frame_dark = 0x7f080495;
    public static final int tooltip_frame_light = 0x7f080496;
}
