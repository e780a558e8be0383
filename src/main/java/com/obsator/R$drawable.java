/*
 * Integer IDs for drawable resources, one static int each, covering backgrounds (bg_), icons (ic_,
 * icon_), login images (login_), mini game ranks, the pz_ set, selectors and VIP art. The fields
 * are not final, so they are not compile-time constants: readers load the current value from this
 * class, and none of the fields can serve as a switch case label. Several names also appear in
 * R$color or R$mipmap with different values, so the class a field is read from decides which
 * resource is meant.
 */
package com.obsator;

public final class R$drawable {
	/**
	 * bg_ads_loading_spinner and bg_ads_loading_spinner_arc are two separate IDs, so the spinner
	 * and its arc are referenced independently.
	 */
	public static int bg_ads_loading_spinner = 2131230962;

	public static int bg_ads_loading_spinner_arc = 2131230963;

	public static int bg_banner_view = 2131230964;

	/**
	 * The two corner_24 backgrounds differ only by the colour part of the name and have
	 * consecutive values, 2131230965 and 2131230966.
	 */
	public static int bg_blue_4285f4_corner_24 = 2131230965;

	public static int bg_blue_52a8e6_corner_24 = 2131230966;

	public static int bg_boost_refresh_daily_tag = 2131230967;

	public static int bg_boost_vip_badge = 2131230968;

	public static int bg_booster_banner_container = 2131230969;

	/**
	 * Select and unselect backgrounds for the bs change tag button are separate IDs. Switching
	 * between the two states means swapping which field is used.
	 */
	public static int bg_bs_change_tag_btn_select = 2131230971;

	public static int bg_bs_change_tag_btn_unselect = 2131230972;

	public static int bg_bs_change_tag_input = 2131230973;

	public static int bg_click = 2131230980;

	public static int bg_details_btn = 2131230981;

	public static int bg_gray_f5f5f5_corner_24 = 2131230982;

	public static int bg_gray_f6f6f6_corner_8 = 2131230983;

	public static int bg_hours_view = 2131230984;

	public static int bg_light_blue = 2131230985;

	public static int bg_me_boost_action = 2131230988;

	public static int bg_me_boost_banner = 2131230989;

	public static int bg_network_error_banner = 2131230990;

	public static int bg_pop_task = 2131230991;

	public static int bg_section_view = 2131230993;

	/**
	 * The two trial gift button backgrounds, primary and secondary, come right after this one and
	 * have consecutive values 2131230996 and 2131230997.
	 */
	public static int bg_time_chip = 2131230994;

	public static int bg_trial_gift_btn_primary = 2131230996;

	public static int bg_trial_gift_btn_secondary = 2131230997;

	public static int bg_vip_banner_tag = 2131230999;

	public static int bg_vip_entry_action = 2131231000;

	public static int bg_vip_entry_banner = 2131231001;

	public static int bg_vip_entry_card = 2131231002;

	public static int bg_vip_recommendation = 2131231003;

	public static int bg_vip_recommendation_header = 2131231004;

	public static int bg_vip_small_entry = 2131231005;

	public static int bg_vpn_tips = 2131231006;

	public static int bg_watch_ads_btn = 2131231007;

	public static int bg_white_12_corner = 2131231008;

	public static int bg_white_16_corner = 2131231009;

	public static int bg_white_70_corner_24 = 2131231010;

	public static int bg_white_bottom_mask = 2131231011;

	/**
	 * blue_pop_bubble and light_pop_bubble are two different bubble drawables with unrelated
	 * values (2131231156 and 2131231433).
	 */
	public static int blue_pop_bubble = 2131231156;

	/**
	 * The three bubble_tips_ drawables have consecutive values 2131231173 to 2131231175. The last
	 * one, bubble_tips_icon, shares its name with R$mipmap.bubble_tips_icon (2131755008), which is
	 * a different resource.
	 */
	public static int bubble_tips_arrow = 2131231173;

	public static int bubble_tips_body = 2131231174;

	public static int bubble_tips_icon = 2131231175;

	/**
	 * check_pop_icon and lock_pop_icon are separate IDs, 2131231178 and 2131231434.
	 */
	public static int check_pop_icon = 2131231178;

	public static int free_boost_dialog_header = 2131231303;

	/**
	 * ic_alarm_clock and ic_boost_alarm_clock are two different resources despite the similar
	 * names.
	 */
	public static int ic_alarm_clock = 2131231334;

	public static int ic_boost_alarm_clock = 2131231337;

	public static int ic_booster_logo_top = 2131231338;

	public static int ic_cancel_btn = 2131231345;

	public static int ic_common_trash_can = 2131231349;

	/**
	 * The field is named ic_defulat, and code must use that exact spelling because the field name
	 * is the only way to refer to it.
	 */
	public static int ic_defulat = 2131231350;

	public static int ic_dual_ass_boost = 2131231351;

	public static int ic_free_banner = 2131231355;

	/**
	 * Same name as R$color.ic_launcher_background, but a different value (2131099896 there). Code
	 * that wants the drawable must read it from this class.
	 */
	public static int ic_launcher_background = 2131231359;

	public static int ic_launcher_foreground = 2131231360;

	public static int ic_lock = 2131231364;

	public static int ic_logo_text = 2131231366;

	public static int ic_me_copy = 2131231370;

	/**
	 * The six ic_menu_ icons run consecutively from 2131231371 to 2131231376.
	 */
	public static int ic_menu_camera = 2131231371;

	public static int ic_menu_gallery = 2131231372;

	public static int ic_menu_manage = 2131231373;

	public static int ic_menu_send = 2131231374;

	public static int ic_menu_share = 2131231375;

	public static int ic_menu_slideshow = 2131231376;

	public static int ic_no_data = 2131231382;

	public static int ic_question_mark = 2131231388;

	public static int ic_right = 2131231389;

	/**
	 * Each of the three ic_tab_ icons (booster, games, me) has a _selected counterpart with the
	 * next value. For booster that is 2131231391 plain and 2131231392 selected.
	 */
	public static int ic_tab_booster = 2131231391;

	public static int ic_tab_booster_selected = 2131231392;

	public static int ic_tab_games = 2131231393;

	public static int ic_tab_games_selected = 2131231394;

	public static int ic_tab_me = 2131231395;

	public static int ic_tab_me_selected = 2131231396;

	public static int ic_vip_entry_crown = 2131231398;

	public static int ic_vip_entry_lightning = 2131231399;

	public static int ic_vip_entry_no_ads = 2131231400;

	public static int ic_vip_obsator = 2131231401;

	public static int ic_vip_recommendation_close = 2131231402;

	public static int ic_vip_select = 2131231403;

	public static int ic_vip_tag = 2131231404;

	/**
	 * The icon_ tab pairs use _nor and _sel suffixes (booster, game_24, me_24, minigame, tools)
	 * and have consecutive values within each pair. They are a separate set from the ic_tab_ icons
	 * above.
	 */
	public static int icon_booster_nor = 2131231405;

	public static int icon_booster_sel = 2131231406;

	public static int icon_bs_close = 2131231407;

	/**
	 * Same name as R$mipmap.icon_close, which has a different value (2131755012). The two fields
	 * point to two resources.
	 */
	public static int icon_close = 2131231408;

	public static int icon_error_network = 2131231410;

	public static int icon_error_right_arrow = 2131231411;

	public static int icon_error_tips = 2131231412;

	public static int icon_game_nor_24 = 2131231413;

	public static int icon_game_sel_24 = 2131231414;

	public static int icon_line_dark = 2131231415;

	public static int icon_me_nor_24 = 2131231416;

	public static int icon_me_sel_24 = 2131231417;

	public static int icon_minigame_nor = 2131231418;

	public static int icon_minigame_sel = 2131231419;

	public static int icon_packet_loss_dark = 2131231420;

	public static int icon_path_dark = 2131231421;

	public static int icon_right = 2131231422;

	public static int icon_setting_tools = 2131231423;

	public static int icon_tools_nor = 2131231424;

	public static int icon_tools_sel = 2131231425;

	public static int icon_transmission_dark = 2131231426;

	public static int icon_view_banner_arrow = 2131231427;

	public static int icon_weak_dark = 2131231428;

	public static int img = 2131231429;

	public static int light_pop_bubble = 2131231433;

	public static int lock_pop_icon = 2131231434;

	public static int login_back_auto_mirrored = 2131231435;

	public static int login_back_iv = 2131231436;

	/**
	 * The login_ic_ icons cover discord, google, telegram, vk and x, with consecutive values from
	 * 2131231438 to 2131231442.
	 */
	public static int login_ic_discord = 2131231438;

	public static int login_ic_google = 2131231439;

	public static int login_ic_telegram = 2131231440;

	public static int login_ic_vk = 2131231441;

	public static int login_ic_x = 2131231442;

	public static int login_logo = 2131231443;

	public static int login_top_bg = 2131231444;

	public static int me_boost_banner_texture = 2131231681;

	public static int me_info_hint_arrow = 2131231682;

	public static int me_user_default_head = 2131231683;

	public static int mini_game_category_placeholder = 2131231684;

	/**
	 * The rank badges 1 to 3 and rank frames 1 to 3 each run in order, from 2131231685 to
	 * 2131231690. The number in each name goes with its value in that order.
	 */
	public static int mini_game_rank_badge_1 = 2131231685;

	public static int mini_game_rank_badge_2 = 2131231686;

	public static int mini_game_rank_badge_3 = 2131231687;

	public static int mini_game_rank_frame_1 = 2131231688;

	public static int mini_game_rank_frame_2 = 2131231689;

	public static int mini_game_rank_frame_3 = 2131231690;

	public static int network_card_border = 2131231824;

	public static int obsator_placeholder = 2131231842;

	public static int pz_a_bg_blue_cursor = 2131231844;

	public static int pz_a_bg_main_top_long = 2131231845;

	public static int pz_a_bg_main_top_short = 2131231846;

	public static int pz_a_bg_search_page_no_result = 2131231847;

	/**
	 * The pz_a_border_top, pz_a_desk_top and pz_a_ic_down_arrow_podium_ groups each have three
	 * members numbered or named first to third. The values within each group are consecutive.
	 */
	public static int pz_a_border_top1 = 2131231848;

	public static int pz_a_border_top2 = 2131231849;

	public static int pz_a_border_top3 = 2131231850;

	public static int pz_a_desk_top1 = 2131231851;

	public static int pz_a_desk_top2 = 2131231852;

	public static int pz_a_desk_top3 = 2131231853;

	public static int pz_a_empty_match = 2131231854;

	public static int pz_a_ic_down_arrow_podium_first = 2131231855;

	public static int pz_a_ic_down_arrow_podium_second = 2131231856;

	public static int pz_a_ic_down_arrow_podium_third = 2131231857;

	public static int pz_a_ic_main_tab_search_setting = 2131231858;

	public static int pz_a_ic_network_error = 2131231859;

	public static int pz_a_icon_main_feedback = 2131231860;

	public static int pz_a_icon_main_search = 2131231861;

	public static int pz_a_icon_main_settings = 2131231862;

	public static int pz_a_icon_search_clear = 2131231863;

	public static int pz_a_icon_search_feedback = 2131231864;

	public static int pz_a_round = 2131231865;

	public static int pz_a_splash_bg = 2131231866;

	public static int pz_a_splash_image = 2131231867;

	public static int pz_a_tab_label_img = 2131231868;

	public static int pz_about = 2131231869;

	public static int pz_about_booster = 2131231870;

	public static int pz_about_logo = 2131231871;

	public static int pz_about_ping_zero = 2131231872;

	public static int pz_arrow_icon = 2131231873;

	public static int pz_bg_blue_button = 2131231874;

	public static int pz_bg_boost_bottom = 2131231875;

	public static int pz_bg_boost_button = 2131231876;

	public static int pz_bg_boost_button_connecting = 2131231877;

	public static int pz_bg_boost_speed = 2131231878;

	public static int pz_bg_booster_acc = 2131231879;

	public static int pz_bg_booster_speed = 2131231880;

	public static int pz_bg_button_primary = 2131231881;

	public static int pz_bg_minigame_auth_loading = 2131231882;

	/**
	 * The three podium option backgrounds (first, second, third) are separate IDs, 2131231883 to
	 * 2131231885.
	 */
	public static int pz_bg_podium_first_option_bg = 2131231883;

	public static int pz_bg_podium_second_option_bg = 2131231884;

	public static int pz_bg_podium_third_option_bg = 2131231885;

	public static int pz_bg_round_8_gray = 2131231886;

	public static int pz_bg_theme_blue_gradient = 2131231887;

	public static int pz_bg_tools_entry = 2131231888;

	public static int pz_bg_tools_entry_result = 2131231889;

	public static int pz_bottom_arrows = 2131231890;

	public static int pz_bottom_arrows_detail = 2131231891;

	/**
	 * The rounded blue and rounded gray buttons are two IDs, 2131231892 and 2131231893.
	 */
	public static int pz_button_rounded_blue = 2131231892;

	public static int pz_button_rounded_gray = 2131231893;

	public static int pz_circle_red_bg = 2131231894;

	public static int pz_close_button_background = 2131231895;

	public static int pz_dialog_background = 2131231896;

	/**
	 * pz_dialog_background and pz_dialog_background_with_arrow are separate resources, so the
	 * arrowed form is chosen by naming its own field.
	 */
	public static int pz_dialog_background_with_arrow = 2131231897;

	public static int pz_dialog_bg = 2131231898;

	public static int pz_dialog_content_background = 2131231899;

	public static int pz_edit_text_bg = 2131231900;

	public static int pz_feedback = 2131231901;

	public static int pz_feedback_card_background = 2131231902;

	public static int pz_feedback_edit_text_bg = 2131231903;

	public static int pz_feedback_image_bg = 2131231904;

	/**
	 * The feedback drawables include a primary button selector and, two values later, a send
	 * button selector. Each is a separate ID from the plain backgrounds near it.
	 */
	public static int pz_feedback_primary_button_selector = 2131231905;

	public static int pz_feedback_send_button_bg = 2131231906;

	public static int pz_feedback_send_button_selector = 2131231907;

	public static int pz_footer_gradient_bg = 2131231908;

	public static int pz_game_icon_background = 2131231909;

	public static int pz_game_tag_background = 2131231910;

	public static int pz_gradient_background = 2131231911;

	public static int pz_header_blue_background = 2131231912;

	public static int pz_header_gradient_bg = 2131231913;

	public static int pz_ic_add = 2131231914;

	public static int pz_ic_add_image = 2131231915;

	public static int pz_ic_arrow_back = 2131231916;

	public static int pz_ic_arrow_forward = 2131231917;

	public static int pz_ic_check = 2131231918;

	public static int pz_ic_close_white = 2131231919;

	public static int pz_ic_edit = 2131231920;

	public static int pz_ic_edit_white = 2131231921;

	public static int pz_ic_image_error = 2131231922;

	public static int pz_ic_image_placeholder = 2131231923;

	public static int pz_ic_info = 2131231924;

	public static int pz_ic_info_circle = 2131231925;

	public static int pz_ic_language = 2131231926;

	public static int pz_ic_launcher_background = 2131231927;

	public static int pz_ic_launcher_foreground = 2131231928;

	/**
	 * The pause and play circle icons are separate IDs, 2131231929 and 2131231930. Showing one
	 * state or the other means swapping the field used.
	 */
	public static int pz_ic_pause_circle = 2131231929;

	public static int pz_ic_play_circle = 2131231930;

	public static int pz_ic_remove_circle = 2131231931;

	public static int pz_ic_settings_white = 2131231932;

	public static int pz_icon_acc = 2131231933;

	public static int pz_icon_launcher = 2131231934;

	public static int pz_icon_speed = 2131231935;

	public static int pz_image_item_bg = 2131231936;

	public static int pz_language = 2131231937;

	public static int pz_language_item_bg = 2131231938;

	public static int pz_license = 2131231939;

	public static int pz_privacy = 2131231940;

	/**
	 * The feedback radio button has three fields: selected, selector and unselected. The selector
	 * sits between the two states in value order.
	 */
	public static int pz_radio_button_feedback_selected = 2131231941;

	public static int pz_radio_button_feedback_selector = 2131231942;

	public static int pz_radio_button_feedback_unselected = 2131231943;

	public static int pz_radio_button_selected = 2131231944;

	public static int pz_radio_button_unselected = 2131231945;

	public static int pz_red_dot_background = 2131231946;

	public static int pz_right_arrows = 2131231947;

	public static int pz_server_item_background = 2131231948;

	public static int pz_setting_icon = 2131231949;

	public static int pz_splash = 2131231950;

	public static int pz_title_underline_bg = 2131231951;

	public static int pz_version = 2131231952;

	public static int pz_white_content_background = 2131231953;

	public static int question_mask_icon = 2131231954;

	/**
	 * The three selector_boost_progress_ drawables (milestone, node, segment) have consecutive
	 * values from 2131231991 to 2131231993.
	 */
	public static int selector_boost_progress_milestone = 2131231991;

	public static int selector_boost_progress_node = 2131231992;

	public static int selector_boost_progress_segment = 2131231993;

	public static int splash_bottom_logo = 2131231994;

	/**
	 * switch_open_thumb and switch_open_track are the two parts of one switch look, with
	 * consecutive values 2131231998 and 2131231999.
	 */
	public static int switch_open_thumb = 2131231998;

	public static int switch_open_track = 2131231999;

	public static int tool_place_holder = 2131232001;

	public static int trial_gift_header = 2131232004;

	/**
	 * vip_banner_background and vip_entry_compact_background are two different drawables. R$color
	 * also has a field named vip_entry_compact_background, with value 2131100932, which is not
	 * this one.
	 */
	public static int vip_banner_background = 2131232007;

	public static int vip_entry_compact_background = 2131232008;

	public static int vip_olive_leaf = 2131232009;

	public static int vip_recharge_subject = 2131232010;

	public static int vip_recommendation_crown = 2131232011;

	public static int vip_recommendation_pattern = 2131232012;

	public static int vpn_config_guide_system_dialog_bg = 2131232013;

	public static int vpn_txt_tips_icon = 2131232014;

	/**
	 * Private and unused inside the class, so nothing creates instances and every member is read
	 * statically.
	 */
	private R$drawable() {
	}
}
