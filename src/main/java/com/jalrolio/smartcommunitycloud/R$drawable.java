/*
 * Declares one public static final int per drawable name, and each value is an Android resource ID
 * of the form 0xPPTTEEEE, with package byte 0x7f, type byte 0x07 and a 16-bit entry index in the
 * low half. Code names a drawable through one of these fields and passes the number to Android
 * calls that take a drawable ID. There are no methods, no mutable state and no call order here,
 * only constants. The 426 values run without a gap from entry 0x0007 to entry 0x01b0. They rise in
 * the same order as the field names sort by character code, so two names that are neighbours
 * alphabetically are also neighbours in number.
 */
package com.jalrolio.smartcommunitycloud;

/**
 * Final and made only of static constants, so it cannot be subclassed and an instance would hold
 * nothing. Each field is a compile-time constant, so any class that reads one gets the literal
 * copied into its own bytecode when it is compiled. Changing a number here therefore leaves
 * callers that were already compiled pointing at the old value until they are rebuilt. Being
 * constants, the fields can also serve as case labels in a switch on an ID.
 */
public final class R$drawable {
  /**
   * Decoding 0x7f070007: id >>> 24 gives 0x7f (127), (id >>> 16) & 0xff gives 0x07, and id &
   * 0xffff gives entry 7. In decimal the whole ID is 2130706432 + 458752 + 7 = 2131165191. A
   * decimal ID seen in a log maps back to its entry by subtracting 2131165184.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070007;

  /**
   * Each constant here is exactly one above the field before it: this one is 0x7f070008, entry 8.
   * That step of one holds all the way to the last field, which is how 426 fields cover entries 7
   * through 432 with none skipped.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070008;

  public static final int abc_btn_borderless_material = 0x7f070009;

  /**
   * The package byte 0x7f sets bit 31 to zero, so every ID in this class is a positive int. None
   * is 0, which Android treats as "no resource", so a zero ID can never be mistaken for one of
   * these drawables.
   */
  public static final int abc_btn_check_material = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070011;

  /**
   * The numeric suffixes 00001 and 00012 have no link to the values: this field is entry 0x12 (18)
   * and the next is 0x13 (19). They are consecutive only because the names sort next to each
   * other.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070013;

  public static final int abc_cab_background_internal_bg = 0x7f070014;

  public static final int abc_cab_background_top_material = 0x7f070015;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070016;

  public static final int abc_control_background_material = 0x7f070017;

  public static final int abc_dialog_material_background = 0x7f070018;

  public static final int abc_edit_text_material = 0x7f070019;

  /**
   * Entry 0x1a is 26. Any of these constants can be decoded the same way, with a mask of 0xffff.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001b;

  public static final int abc_ic_clear_material = 0x7f07001c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001d;

  public static final int abc_ic_go_search_api_material = 0x7f07001e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_menu_overflow_material = 0x7f070021;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_search_api_material = 0x7f070025;

  /**
   * The three star sizes sit at entries 0x26, 0x27 and 0x28 (38 to 40), and the half-star sizes
   * follow at 41 to 43. The 16, 36 and 48 in the names do not appear in the values.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070026;

  public static final int abc_ic_star_black_36dp = 0x7f070027;

  public static final int abc_ic_star_black_48dp = 0x7f070028;

  public static final int abc_ic_star_half_black_16dp = 0x7f070029;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002b;

  public static final int abc_ic_voice_search_api_material = 0x7f07002c;

  public static final int abc_item_background_holo_dark = 0x7f07002d;

  public static final int abc_item_background_holo_light = 0x7f07002e;

  public static final int abc_list_divider_material = 0x7f07002f;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070030;

  public static final int abc_list_focused_holo = 0x7f070031;

  public static final int abc_list_longpressed_holo = 0x7f070032;

  public static final int abc_list_pressed_holo_dark = 0x7f070033;

  public static final int abc_list_pressed_holo_light = 0x7f070034;

  /**
   * Field names must be valid Java identifiers, so only lowercase letters, digits and underscores
   * occur, however long the name. The sort that places these fields compares those characters by
   * code.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070036;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070038;

  public static final int abc_list_selector_holo_dark = 0x7f070039;

  public static final int abc_list_selector_holo_light = 0x7f07003a;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003b;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003c;

  public static final int abc_ratingbar_indicator_material = 0x7f07003d;

  public static final int abc_ratingbar_material = 0x7f07003e;

  public static final int abc_ratingbar_small_material = 0x7f07003f;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070042;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070043;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070044;

  public static final int abc_seekbar_thumb_material = 0x7f070045;

  public static final int abc_seekbar_tick_mark_material = 0x7f070046;

  public static final int abc_seekbar_track_material = 0x7f070047;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070048;

  public static final int abc_spinner_textfield_background_material = 0x7f070049;

  public static final int abc_switch_thumb_material = 0x7f07004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004b;

  public static final int abc_tab_indicator_material = 0x7f07004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004d;

  /**
   * abc_text_cursor is entry 78. The abc_textfield_ fields come after every abc_text_select_ field
   * because the underscore (0x5F) sorts below the letter f (0x66), so "abc_text_" ranks ahead of
   * "abc_textf".
   */
  public static final int abc_text_cursor_material = 0x7f07004e;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070050;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070052;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070054;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070055;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_material = 0x7f070059;

  /**
   * Entry 0x5a (90) is the last abc_ field. The abc_ fields therefore take entries 7 through 90,
   * which is 84 constants in one unbroken run.
   */
  public static final int abc_vector_test = 0x7f07005a;

  /**
   * Entry 91 follows straight after the abc_ run, as "al" sorts after "ab".
   */
  public static final int alipay_logo = 0x7f07005b;

  /**
   * avd_hide_password is 92 and avd_show_password is 93, while hide_password is 0x90 (144) and
   * show_password is 0x19f (415). Names that go together can sit far apart in value, so code that
   * toggles between two drawables has to name both constants rather than compute one from the
   * other.
   */
  public static final int avd_hide_password = 0x7f07005c;

  public static final int avd_show_password = 0x7f07005d;

  public static final int biankuang = 0x7f07005e;

  public static final int black_background = 0x7f07005f;

  /**
   * The name is kept exactly as it appears, and it is entry 0x60 (96). ble_connect_success comes
   * next at 97.
   */
  public static final int ble_connect_faile = 0x7f070060;

  public static final int ble_connect_success = 0x7f070061;

  public static final int btn_blue_bg = 0x7f070062;

  /**
   * A name that is a prefix of another sorts first, so btn_blue_bg is 98 and btn_blue_bg2 is 99.
   */
  public static final int btn_blue_bg2 = 0x7f070063;

  public static final int btn_photo_bg = 0x7f070064;

  public static final int btn_red_bg = 0x7f070065;

  public static final int clear_btn = 0x7f070066;

  public static final int common_full_open_on_phone = 0x7f070067;

  public static final int common_ic_googleplayservices = 0x7f070068;

  /**
   * The common_signin_btn_ fields run from entry 0x69 (105) to 0x80 (128), which is 24 constants.
   * The dark and light variants of each state alternate because only the last word of their names
   * differs.
   */
  public static final int common_signin_btn_icon_dark = 0x7f070069;

  public static final int common_signin_btn_icon_disabled_dark = 0x7f07006a;

  public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f07006b;

  public static final int common_signin_btn_icon_disabled_focus_light = 0x7f07006c;

  public static final int common_signin_btn_icon_disabled_light = 0x7f07006d;

  public static final int common_signin_btn_icon_focus_dark = 0x7f07006e;

  public static final int common_signin_btn_icon_focus_light = 0x7f07006f;

  public static final int common_signin_btn_icon_light = 0x7f070070;

  public static final int common_signin_btn_icon_normal_dark = 0x7f070071;

  public static final int common_signin_btn_icon_normal_light = 0x7f070072;

  public static final int common_signin_btn_icon_pressed_dark = 0x7f070073;

  public static final int common_signin_btn_icon_pressed_light = 0x7f070074;

  public static final int common_signin_btn_text_dark = 0x7f070075;

  public static final int common_signin_btn_text_disabled_dark = 0x7f070076;

  public static final int common_signin_btn_text_disabled_focus_dark = 0x7f070077;

  public static final int common_signin_btn_text_disabled_focus_light = 0x7f070078;

  public static final int common_signin_btn_text_disabled_light = 0x7f070079;

  public static final int common_signin_btn_text_focus_dark = 0x7f07007a;

  public static final int common_signin_btn_text_focus_light = 0x7f07007b;

  public static final int common_signin_btn_text_light = 0x7f07007c;

  public static final int common_signin_btn_text_normal_dark = 0x7f07007d;

  public static final int common_signin_btn_text_normal_light = 0x7f07007e;

  public static final int common_signin_btn_text_pressed_dark = 0x7f07007f;

  public static final int common_signin_btn_text_pressed_light = 0x7f070080;

  /**
   * Entry 0x81 (129) begins the run of fields after the common_ block.
   */
  public static final int corners = 0x7f070081;

  public static final int customactivityoncrash_error_image = 0x7f070082;

  public static final int design_bottom_navigation_item_background = 0x7f070083;

  public static final int design_fab_background = 0x7f070084;

  public static final int design_ic_visibility = 0x7f070085;

  public static final int design_ic_visibility_off = 0x7f070086;

  public static final int design_password_eye = 0x7f070087;

  public static final int design_snackbar_background = 0x7f070088;

  public static final int down_arrow = 0x7f070089;

  public static final int edit_bg = 0x7f07008a;

  public static final int failure_image = 0x7f07008b;

  public static final int gray_bg = 0x7f07008c;

  public static final int gray_circle = 0x7f07008d;

  public static final int gray_radius = 0x7f07008e;

  public static final int green_bg = 0x7f07008f;

  public static final int hide_password = 0x7f070090;

  public static final int hint_bg = 0x7f070091;

  /**
   * The two ic_launcher_ fields are entries 146 and 147.
   */
  public static final int ic_launcher_background = 0x7f070092;

  public static final int ic_launcher_foreground = 0x7f070093;

  public static final int ic_loading_rotate = 0x7f070094;

  public static final int ic_mtrl_chip_checked_black = 0x7f070095;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070096;

  public static final int ic_mtrl_chip_close_circle = 0x7f070097;

  public static final int ic_pulltorefresh_arrow = 0x7f070098;

  /**
   * The icon_ fields start here at entry 0x99 (153) and end at 0x117 (279), which is 127
   * constants. No field with a different prefix falls between them.
   */
  public static final int icon_add_blue = 0x7f070099;

  public static final int icon_add_white4 = 0x7f07009a;

  /**
   * icon_address_blue (155) comes after icon_add_white4 (154) because "icon_add_" has an
   * underscore where "icon_addr" has r, and the underscore sorts lower.
   */
  public static final int icon_address_blue = 0x7f07009b;

  public static final int icon_arrow_down3 = 0x7f07009c;

  public static final int icon_back_white = 0x7f07009d;

  public static final int icon_bind_avatar = 0x7f07009e;

  public static final int icon_bind_building = 0x7f07009f;

  public static final int icon_bind_card = 0x7f0700a0;

  public static final int icon_bind_community = 0x7f0700a1;

  public static final int icon_bind_company = 0x7f0700a2;

  public static final int icon_bind_date = 0x7f0700a3;

  public static final int icon_bind_house = 0x7f0700a4;

  public static final int icon_bind_nation = 0x7f0700a5;

  public static final int icon_bind_relation = 0x7f0700a6;

  public static final int icon_camera_switch = 0x7f0700a7;

  public static final int icon_car_color = 0x7f0700a8;

  public static final int icon_car_edit = 0x7f0700a9;

  public static final int icon_car_num = 0x7f0700aa;

  public static final int icon_car_state = 0x7f0700ab;

  public static final int icon_car_type = 0x7f0700ac;

  /**
   * icon_check is 0xad (173) and icon_check_blue is 174, again a shorter name sorting ahead of its
   * own extension.
   */
  public static final int icon_check = 0x7f0700ad;

  public static final int icon_check_blue = 0x7f0700ae;

  public static final int icon_choose_party = 0x7f0700af;

  /**
   * Extracting the entry: 0x7f0700b0 & 0xffff is 0xb0, which is 176. The full decimal ID is
   * 2131165184 + 176 = 2131165360.
   */
  public static final int icon_close = 0x7f0700b0;

  public static final int icon_cloud_logo = 0x7f0700b1;

  public static final int icon_community = 0x7f0700b2;

  public static final int icon_community_blue = 0x7f0700b3;

  public static final int icon_delete = 0x7f0700b4;

  public static final int icon_down_arrow_black = 0x7f0700b5;

  public static final int icon_down_arrow_gray = 0x7f0700b6;

  public static final int icon_feedback_company = 0x7f0700b7;

  public static final int icon_feedback_content = 0x7f0700b8;

  public static final int icon_feedback_result = 0x7f0700b9;

  public static final int icon_feedback_time = 0x7f0700ba;

  public static final int icon_head = 0x7f0700bb;

  /**
   * icon_hide_psw is 0xbc (188) and icon_show_psw is 0x104 (260). Like the avd_ pair, these two
   * are far apart in value even though their names pair up.
   */
  public static final int icon_hide_psw = 0x7f0700bc;

  public static final int icon_house_build = 0x7f0700bd;

  public static final int icon_house_num = 0x7f0700be;

  public static final int icon_jianjie_blue = 0x7f0700bf;

  public static final int icon_jieting = 0x7f0700c0;

  public static final int icon_jietu = 0x7f0700c1;

  public static final int icon_life_content = 0x7f0700c2;

  public static final int icon_life_pay = 0x7f0700c3;

  public static final int icon_life_title = 0x7f0700c4;

  public static final int icon_life_type = 0x7f0700c5;

  public static final int icon_location3 = 0x7f0700c6;

  public static final int icon_login_phone = 0x7f0700c7;

  public static final int icon_login_psw = 0x7f0700c8;

  public static final int icon_main_car = 0x7f0700c9;

  public static final int icon_main_face = 0x7f0700ca;

  public static final int icon_main_house = 0x7f0700cb;

  public static final int icon_main_notice = 0x7f0700cc;

  public static final int icon_main_psw = 0x7f0700cd;

  public static final int icon_main_realname = 0x7f0700ce;

  public static final int icon_main_visitor = 0x7f0700cf;

  public static final int icon_model = 0x7f0700d0;

  public static final int icon_msg = 0x7f0700d1;

  public static final int icon_msg_content = 0x7f0700d2;

  public static final int icon_msg_time = 0x7f0700d3;

  public static final int icon_msg_title = 0x7f0700d4;

  public static final int icon_name_blue = 0x7f0700d5;

  public static final int icon_niming = 0x7f0700d6;

  public static final int icon_no_check = 0x7f0700d7;

  public static final int icon_old_psw = 0x7f0700d8;

  /**
   * The name is used as it stands. It is entry 0xd9 (217), just below icon_online at 218, because
   * at the fifth letter 'e' sorts before 'n'.
   */
  public static final int icon_onlie_vote = 0x7f0700d9;

  public static final int icon_online = 0x7f0700da;

  public static final int icon_party = 0x7f0700db;

  /**
   * The unchecked partner icon_pay_no_check follows at 0xdd (221), one above this entry 0xdc
   * (220).
   */
  public static final int icon_pay_check = 0x7f0700dc;

  public static final int icon_pay_no_check = 0x7f0700dd;

  public static final int icon_phone3 = 0x7f0700de;

  public static final int icon_photo_blue = 0x7f0700df;

  /**
   * icon_psw3 (0xe0, 224) precedes icon_psw_code (225) because the digit '3' (0x33) sorts below
   * '_' (0x5F).
   */
  public static final int icon_psw3 = 0x7f0700e0;

  public static final int icon_psw_code = 0x7f0700e1;

  public static final int icon_psw_new = 0x7f0700e2;

  public static final int icon_psw_phone = 0x7f0700e3;

  public static final int icon_psw_repeat = 0x7f0700e4;

  public static final int icon_red_point3 = 0x7f0700e5;

  public static final int icon_reg_psw = 0x7f0700e6;

  public static final int icon_remote_build = 0x7f0700e7;

  public static final int icon_remote_choose = 0x7f0700e8;

  public static final int icon_remote_house = 0x7f0700e9;

  public static final int icon_res_name = 0x7f0700ea;

  public static final int icon_right_arrow_gray = 0x7f0700eb;

  public static final int icon_search = 0x7f0700ec;

  public static final int icon_self_edit = 0x7f0700ed;

  public static final int icon_self_face = 0x7f0700ee;

  public static final int icon_self_house = 0x7f0700ef;

  public static final int icon_self_msg = 0x7f0700f0;

  public static final int icon_self_psw = 0x7f0700f1;

  public static final int icon_self_service = 0x7f0700f2;

  public static final int icon_self_surggest = 0x7f0700f3;

  public static final int icon_service_baoguang = 0x7f0700f4;

  public static final int icon_service_baoxiu = 0x7f0700f5;

  public static final int icon_service_fazhi = 0x7f0700f6;

  public static final int icon_service_huodong = 0x7f0700f7;

  public static final int icon_service_jiaofei = 0x7f0700f8;

  public static final int icon_service_jiayou = 0x7f0700f9;

  public static final int icon_service_jiazheng = 0x7f0700fa;

  public static final int icon_service_kunnan = 0x7f0700fb;

  public static final int icon_service_linliquan = 0x7f0700fc;

  public static final int icon_service_peisong = 0x7f0700fd;

  public static final int icon_service_shujuku = 0x7f0700fe;

  public static final int icon_service_tiaojieshi = 0x7f0700ff;

  public static final int icon_service_toupiao = 0x7f070100;

  public static final int icon_service_weibangyang = 0x7f070101;

  public static final int icon_service_xianshangtoupiao = 0x7f070102;

  public static final int icon_setting_white = 0x7f070103;

  public static final int icon_show_psw = 0x7f070104;

  public static final int icon_smart_cloud_class = 0x7f070105;

  public static final int icon_smart_house = 0x7f070106;

  public static final int icon_smart_service = 0x7f070107;

  public static final int icon_smart_work = 0x7f070108;

  /**
   * Each tab icon sits one below its checked variant: house is 265/266, my is 267/268 and smart is
   * 269/270. Even so, each of the six is its own literal, and nothing in this class makes the "+1"
   * hold if the values change.
   */
  public static final int icon_tab_house = 0x7f070109;

  public static final int icon_tab_house_check = 0x7f07010a;

  public static final int icon_tab_my = 0x7f07010b;

  public static final int icon_tab_my_check = 0x7f07010c;

  public static final int icon_tab_smart = 0x7f07010d;

  public static final int icon_tab_smart_check = 0x7f07010e;

  public static final int icon_time = 0x7f07010f;

  public static final int icon_visit_avatar = 0x7f070110;

  public static final int icon_visit_end = 0x7f070111;

  public static final int icon_visit_photo = 0x7f070112;

  public static final int icon_visit_reason = 0x7f070113;

  public static final int icon_visit_sex = 0x7f070114;

  public static final int icon_visit_start = 0x7f070115;

  /**
   * icon_vote_check (278) and icon_vote_no_check (279) close the icon_ run.
   */
  public static final int icon_vote_check = 0x7f070116;

  public static final int icon_vote_no_check = 0x7f070117;

  /**
   * Entry 0x118 (280) falls between the icon_ and img_ runs because "ima" sorts after "ico" and
   * before "img".
   */
  public static final int image_default = 0x7f070118;

  /**
   * The img_ fields run from entry 0x119 (281) to 0x14f (335), which is 55 constants.
   */
  public static final int img_baoguochaxun = 0x7f070119;

  public static final int img_bind_house_bg = 0x7f07011a;

  public static final int img_card_back = 0x7f07011b;

  public static final int img_card_front = 0x7f07011c;

  public static final int img_dangyuanbaodao = 0x7f07011d;

  public static final int img_dangyuanshenghuo = 0x7f07011e;

  public static final int img_default_avatar = 0x7f07011f;

  public static final int img_empty_bg = 0x7f070120;

  public static final int img_face_bg = 0x7f070121;

  public static final int img_gongyifuwuzhan = 0x7f070122;

  public static final int img_house_bg = 0x7f070123;

  public static final int img_jianyixiang = 0x7f070124;

  public static final int img_jiaoyufuwu = 0x7f070125;

  public static final int img_jiazheng_banner_bg = 0x7f070126;

  /**
   * img_jiazheng_banner_bg comes before img_jiazheng_bg because 'a' sorts below 'g' at the first
   * letter where the names differ.
   */
  public static final int img_jiazheng_bg = 0x7f070127;

  public static final int img_jifenduihuan = 0x7f070128;

  public static final int img_kangyangzhongxin = 0x7f070129;

  public static final int img_life_bg = 0x7f07012a;

  public static final int img_login_bg3 = 0x7f07012b;

  public static final int img_login_register = 0x7f07012c;

  public static final int img_main_bg = 0x7f07012d;

  public static final int img_main_check = 0x7f07012e;

  public static final int img_main_line = 0x7f07012f;

  public static final int img_main_party = 0x7f070130;

  public static final int img_main_service = 0x7f070131;

  public static final int img_manage_banner_bg = 0x7f070132;

  public static final int img_member_bg = 0x7f070133;

  public static final int img_my_car_bg = 0x7f070134;

  public static final int img_no_data_bg = 0x7f070135;

  public static final int img_party_banner_bg = 0x7f070136;

  public static final int img_psw_open_bg = 0x7f070137;

  public static final int img_real_guide = 0x7f070138;

  public static final int img_real_line = 0x7f070139;

  public static final int img_real_name_bg = 0x7f07013a;

  public static final int img_remote_open = 0x7f07013b;

  public static final int img_remote_open_bg = 0x7f07013c;

  public static final int img_self_center_bg = 0x7f07013d;

  public static final int img_service_banner_bg = 0x7f07013e;

  public static final int img_shequjiaoyu = 0x7f07013f;

  public static final int img_shequyiliao = 0x7f070140;

  public static final int img_shizhengfuwu = 0x7f070141;

  public static final int img_smart_bg = 0x7f070142;

  /**
   * Entry 0x143, or 323.
   */
  public static final int img_splash = 0x7f070143;

  public static final int img_sport_bg = 0x7f070144;

  public static final int img_sport_detail = 0x7f070145;

  public static final int img_sport_title = 0x7f070146;

  public static final int img_sport_title_bg = 0x7f070147;

  public static final int img_suqiuyijiantong = 0x7f070148;

  public static final int img_wenhuaziyuan = 0x7f070149;

  public static final int img_xianshangtiaojieshi = 0x7f07014a;

  public static final int img_xinyongguanli = 0x7f07014b;

  public static final int img_yiliaozixun = 0x7f07014c;

  public static final int img_zaixianjiazheng = 0x7f07014d;

  public static final int img_zhangshangyishi = 0x7f07014e;

  public static final int img_zhihuijiuye = 0x7f07014f;

  public static final int item_goods_bg = 0x7f070150;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f070151;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f070152;

  public static final int jpush_richpush_btn_selector = 0x7f070153;

  public static final int jpush_richpush_progressbar = 0x7f070154;

  /**
   * The twelve loading_ frames take entries 0x155 to 0x160 (341 to 352). The two-digit zero
   * padding makes their alphabetical order match their numeric order. In this class loading_05
   * equals loading_01 + 4, but each frame is an independent literal, so naming every frame is
   * steadier than computing one from another.
   */
  public static final int loading_01 = 0x7f070155;

  public static final int loading_02 = 0x7f070156;

  public static final int loading_03 = 0x7f070157;

  public static final int loading_04 = 0x7f070158;

  public static final int loading_05 = 0x7f070159;

  public static final int loading_06 = 0x7f07015a;

  public static final int loading_07 = 0x7f07015b;

  public static final int loading_08 = 0x7f07015c;

  public static final int loading_09 = 0x7f07015d;

  public static final int loading_10 = 0x7f07015e;

  public static final int loading_11 = 0x7f07015f;

  public static final int loading_12 = 0x7f070160;

  /**
   * Entry 0x161 (353) sits between the loading_ frames and the md_ run because "loa" < "log" <
   * "md".
   */
  public static final int login_save = 0x7f070161;

  /**
   * The md_ fields take entries 0x162 to 0x16e (354 to 366), which is 13 constants. Suffixes such
   * as _dark and _ripple sort straight after their base name.
   */
  public static final int md_btn_selected = 0x7f070162;

  public static final int md_btn_selected_dark = 0x7f070163;

  public static final int md_btn_selector = 0x7f070164;

  public static final int md_btn_selector_dark = 0x7f070165;

  public static final int md_btn_selector_ripple = 0x7f070166;

  public static final int md_btn_selector_ripple_dark = 0x7f070167;

  public static final int md_btn_shape = 0x7f070168;

  public static final int md_item_selected = 0x7f070169;

  public static final int md_item_selected_dark = 0x7f07016a;

  public static final int md_nav_back = 0x7f07016b;

  public static final int md_selector = 0x7f07016c;

  public static final int md_selector_dark = 0x7f07016d;

  public static final int md_transparent = 0x7f07016e;

  public static final int mtrl_snackbar_background = 0x7f07016f;

  public static final int mtrl_tabs_default_indicator = 0x7f070170;

  public static final int navigation_empty_icon = 0x7f070171;

  public static final int no_banner = 0x7f070172;

  /**
   * The notification_ fields take entries 0x173 to 0x17d (371 to 381), which is 11 constants.
   * notify_panel_notification_icon_bg follows at 382 because "notifi" sorts before "notify".
   */
  public static final int notification_action_background = 0x7f070173;

  public static final int notification_bg = 0x7f070174;

  public static final int notification_bg_low = 0x7f070175;

  public static final int notification_bg_low_normal = 0x7f070176;

  public static final int notification_bg_low_pressed = 0x7f070177;

  public static final int notification_bg_normal = 0x7f070178;

  public static final int notification_bg_normal_pressed = 0x7f070179;

  public static final int notification_icon_background = 0x7f07017a;

  public static final int notification_template_icon_bg = 0x7f07017b;

  public static final int notification_template_icon_low_bg = 0x7f07017c;

  public static final int notification_tile_bg = 0x7f07017d;

  public static final int notify_panel_notification_icon_bg = 0x7f07017e;

  public static final int pay_check = 0x7f07017f;

  public static final int progressbar = 0x7f070180;

  public static final int progressloading = 0x7f070181;

  /**
   * The ps_ fields take entries 0x182 to 0x19a (386 to 410), which is 25 constants.
   */
  public static final int ps_back_white = 0x7f070182;

  public static final int ps_bg_circle = 0x7f070183;

  public static final int ps_checked = 0x7f070184;

  public static final int ps_checked_bg = 0x7f070185;

  public static final int ps_ensure_btn_bg = 0x7f070186;

  public static final int ps_ensure_btn_text_color = 0x7f070187;

  public static final int ps_ic_add_big = 0x7f070188;

  /**
   * ps_ic_check is 0x189 (393) and ps_checked is 0x184 (388). Near-identical names can map to
   * different entries, so each must be read from its own field.
   */
  public static final int ps_ic_check = 0x7f070189;

  public static final int ps_ic_pencil = 0x7f07018a;

  public static final int ps_ic_pencil_selected = 0x7f07018b;

  public static final int ps_ic_resize = 0x7f07018c;

  public static final int ps_ic_resize_selected = 0x7f07018d;

  public static final int ps_ic_text = 0x7f07018e;

  public static final int ps_ic_text_selected = 0x7f07018f;

  public static final int ps_ic_unchecked = 0x7f070190;

  public static final int ps_ic_undo = 0x7f070191;

  public static final int ps_icon = 0x7f070192;

  public static final int ps_icon_more = 0x7f070193;

  public static final int ps_icon_more_selected = 0x7f070194;

  public static final int ps_img_loading = 0x7f070195;

  public static final int ps_img_take_photo = 0x7f070196;

  public static final int ps_selector_icon_more = 0x7f070197;

  public static final int ps_selector_pencil = 0x7f070198;

  public static final int ps_selector_resize = 0x7f070199;

  public static final int ps_selector_text = 0x7f07019a;

  /**
   * The three selector_main_ fields are 411, 412 and 413. selector_pickerview_btn follows at 414.
   */
  public static final int selector_main_home = 0x7f07019b;

  public static final int selector_main_life = 0x7f07019c;

  public static final int selector_main_self = 0x7f07019d;

  public static final int selector_pickerview_btn = 0x7f07019e;

  public static final int show_password = 0x7f07019f;

  public static final int smart_logo = 0x7f0701a0;

  public static final int spinner_drop_down_shape = 0x7f0701a1;

  public static final int suggest = 0x7f0701a2;

  public static final int timepicker_divider_line = 0x7f0701a3;

  public static final int timepicker_sel_text_item = 0x7f0701a4;

  public static final int tooltip_frame_dark = 0x7f0701a5;

  public static final int tooltip_frame_light = 0x7f0701a6;

  public static final int up_arrow = 0x7f0701a7;

  public static final int wheel_bg = 0x7f0701a8;

  public static final int wheel_val = 0x7f0701a9;

  public static final int white_corner_bg = 0x7f0701aa;

  public static final int white_radius = 0x7f0701ab;

  /**
   * wx_logo is entry 0x1ac (428), far from alipay_logo at 91, since only the name decides the
   * position.
   */
  public static final int wx_logo = 0x7f0701ac;

  /**
   * The four xupdate_ fields are entries 429 to 432, the highest in this class.
   */
  public static final int xupdate_bg_app_info = 0x7f0701ad;

  public static final int xupdate_bg_app_top = 0x7f0701ae;

  public static final int xupdate_icon_app_close = 0x7f0701af;

  /**
   * The largest value here is 0x7f0701b0, which is 2131165184 + 432 = 2131165616 in decimal.
   * Shifting it right by 24 still gives 127, and the top bit stays zero.
   */
  public static final int xupdate_icon_app_update = 0x7f0701b0;
}
