/*
 * Integer IDs for layout resources, one static field per layout. The names group them as
 * activity_, dialog_, item_, layout_, pz_ and view_. These fields are not final, so each value is
 * read from this class at run time and cannot serve as a switch case label.
 */
package com.obsator;

public final class R$layout {
	/**
	 * activity_login and activity_settings differ from pz_activity_settings. The two settings
	 * layouts have separate IDs, 2131558434 and 2131558889.
	 */
	public static int activity_login = 2131558433;

	public static int activity_settings = 2131558434;

	/**
	 * Same name as R$id.boost_time_section (2131362062). This field identifies the layout
	 * resource, and boost_time_section_content on the next line is another layout.
	 */
	public static int boost_time_section = 2131558628;

	public static int boost_time_section_content = 2131558629;

	/**
	 * The dialog_ layouts from ad_load_fail to vpn_config_guide have values between 2131558662 and
	 * 2131558671, with 2131558664, 2131558666 and 2131558667 unused here.
	 */
	public static int dialog_ad_load_fail = 2131558662;

	public static int dialog_boost_task_complete = 2131558663;

	public static int dialog_free_boost_time = 2131558665;

	public static int dialog_stop_boost = 2131558668;

	public static int dialog_trial_gift = 2131558669;

	public static int dialog_vip_recommendation = 2131558670;

	public static int dialog_vpn_config_guide = 2131558671;

	public static int item_boost_reward_chip = 2131558701;

	/**
	 * The three layout_acc_result_ layouts (item_tips, pingandloss, tools) are consecutive,
	 * 2131558703 to 2131558705.
	 */
	public static int layout_acc_result_item_tips = 2131558703;

	public static int layout_acc_result_pingandloss = 2131558704;

	public static int layout_acc_result_tools = 2131558705;

	public static int layout_bubble_tips = 2131558706;

	public static int layout_game_banner = 2131558707;

	public static int layout_me_boost_info_view = 2131558708;

	public static int layout_me_user_info_view = 2131558709;

	public static int pz_activity_about = 2131558877;

	/**
	 * The pz_activity_ layouts run from about to splash with consecutive values from 2131558877 to
	 * 2131558890.
	 */
	public static int pz_activity_accelerate_result = 2131558878;

	public static int pz_activity_boost_time_details = 2131558879;

	public static int pz_activity_debug = 2131558880;

	public static int pz_activity_dual_assurance_boost = 2131558881;

	public static int pz_activity_feedback = 2131558882;

	public static int pz_activity_language_selection = 2131558883;

	public static int pz_activity_main_loading = 2131558884;

	public static int pz_activity_my_boost_time = 2131558885;

	public static int pz_activity_network_error_help = 2131558886;

	public static int pz_activity_search = 2131558887;

	public static int pz_activity_search_result_item = 2131558888;

	public static int pz_activity_settings = 2131558889;

	public static int pz_activity_splash = 2131558890;

	public static int pz_bottom_sheet_game_boost = 2131558892;

	public static int pz_custom_tab = 2131558893;

	public static int pz_dialog_about = 2131558894;

	public static int pz_dialog_global = 2131558895;

	public static int pz_dialog_minigame_auth_loading = 2131558896;

	public static int pz_dialog_welcome = 2131558897;

	public static int pz_fragment_booster = 2131558898;

	public static int pz_fragment_me = 2131558899;

	public static int pz_fragment_recommond = 2131558900;

	public static int pz_fragment_tools = 2131558901;

	public static int pz_free_boost_time = 2131558902;

	public static int pz_item_add_image = 2131558903;

	/**
	 * pz_item_boost_game and pz_item_boost_time_detail are separate item layouts.
	 * pz_item_feedback_image and pz_item_image are also two different IDs.
	 */
	public static int pz_item_boost_game = 2131558904;

	public static int pz_item_boost_time_detail = 2131558905;

	public static int pz_item_feedback_image = 2131558906;

	public static int pz_item_image = 2131558907;

	public static int pz_item_language = 2131558908;

	public static int pz_item_server_region = 2131558909;

	public static int pz_item_tools_entry = 2131558910;

	public static int pz_item_tools_entry_boost_result = 2131558911;

	public static int pz_layout_games_normal_item = 2131558912;

	/**
	 * The podium item layouts for first, second and third have consecutive values and sit next to
	 * pz_layout_whole_podium_view, which is a separate layout.
	 */
	public static int pz_layout_item_podium_first = 2131558913;

	public static int pz_layout_item_podium_second = 2131558914;

	public static int pz_layout_item_podium_third = 2131558915;

	public static int pz_layout_main_tab_label_view = 2131558916;

	public static int pz_layout_multi_feature_button = 2131558917;

	public static int pz_layout_network_error_banner = 2131558918;

	public static int pz_layout_rv_item_container = 2131558919;

	public static int pz_layout_search_end_footer = 2131558920;

	public static int pz_layout_whole_podium_view = 2131558921;

	public static int pz_search_item = 2131558922;

	public static int pz_view_empty_match = 2131558923;

	/**
	 * The game booster status views (connecting, idea, prepare) are three layouts with consecutive
	 * values, 2131558924 to 2131558926.
	 */
	public static int pz_view_game_booster_connecting_status = 2131558924;

	public static int pz_view_game_booster_idea_status = 2131558925;

	public static int pz_view_game_booster_prepare_status = 2131558926;

	public static int pz_view_network_error = 2131558927;

	public static int pz_view_normal_game_booster = 2131558928;

	public static int pz_zero_main = 2131558929;

	public static int view_adaptive_list = 2131558983;

	public static int view_boost_vip_badge = 2131558986;

	public static int view_bs_change_tag_dialog = 2131558987;

	public static int view_texture_video_player = 2131558989;

	/**
	 * view_vip_entry_banner and view_vip_entry_card are two layout IDs, 2131558990 and 2131558991.
	 */
	public static int view_vip_entry_banner = 2131558990;

	public static int view_vip_entry_card = 2131558991;

	/**
	 * Private and never called inside the class, so it is used only statically.
	 */
	private R$layout() {
	}
}
