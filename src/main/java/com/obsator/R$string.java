/*
 * Integer IDs for string resources, one static field per string, grouped by prefix such as boost_,
 * dual_assurance_boost_, feedback_, log_in_, mini_game_, network_error_, tools_ and vip_. The
 * fields are not final, so they are not compile-time constants. Readers load each value from this
 * class at run time, and none can serve as a switch case label. A few names (game_name,
 * debug_get_sud_game_list) also appear in R$id, where they have different values.
 */
package com.obsator;

public final class R$string {
	public static int about = 2131951644;

	public static int about_obsator_booster = 2131951645;

	/**
	 * accelerate_failed, accelerate_result_info, accelerate_result_title and accelerate_success
	 * are four consecutive IDs, 2131951646 to 2131951649.
	 */
	public static int accelerate_failed = 2131951646;

	public static int accelerate_result_info = 2131951647;

	public static int accelerate_result_title = 2131951648;

	public static int accelerate_success = 2131951649;

	public static int accelerating = 2131951650;

	/**
	 * ads_loading and ads_loading_countdown are separate strings. The countdown text has its own
	 * ID, 2131951653.
	 */
	public static int ads_loading = 2131951652;

	public static int ads_loading_countdown = 2131951653;

	public static int app_name = 2131951661;

	public static int auth_fail_please_try_again_later = 2131951676;

	public static int auto_select = 2131951679;

	/**
	 * The boost_ strings from boost through boost_time_valid_until_format are consecutive IDs from
	 * 2131951731 to 2131951753. Names ending in _format or _placeholder are distinct fields like
	 * any other, and each is reached through its own field.
	 */
	public static int boost = 2131951731;

	public static int boost_admission_retry = 2131951732;

	public static int boost_duration_not_found = 2131951733;

	public static int boost_loss_unit_percent = 2131951734;

	public static int boost_milestone_ads_format = 2131951735;

	public static int boost_ping_unit_ms = 2131951736;

	public static int boost_task_all_done = 2131951737;

	public static int boost_task_complete_title = 2131951738;

	public static int boost_task_completed_no_reward = 2131951739;

	public static int boost_task_continue = 2131951740;

	/**
	 * boost_task_dialog_bg_ratio is held in R$string like the rest of this group, and it is
	 * referenced by its ID like any other string here.
	 */
	public static int boost_task_dialog_bg_ratio = 2131951741;

	/**
	 * The boost_task_ format strings (earned, next_reward, next_watch_count) and the plain
	 * next_reward_prefix are four separate IDs, 2131951742 to 2131951745.
	 */
	public static int boost_task_earned_format = 2131951742;

	public static int boost_task_next_reward_format = 2131951743;

	public static int boost_task_next_reward_prefix = 2131951744;

	public static int boost_task_next_watch_count_format = 2131951745;

	public static int boost_task_ok = 2131951746;

	public static int boost_time_details = 2131951747;

	public static int boost_time_exhausted_cannot_accelerate = 2131951748;

	public static int boost_time_hint_desc = 2131951749;

	public static int boost_time_remain_hm_placeholder = 2131951750;

	public static int boost_time_remaining_placeholder = 2131951751;

	public static int boost_time_tips = 2131951752;

	public static int boost_time_valid_until_format = 2131951753;

	public static int booster = 2131951754;

	/**
	 * The four brvah_ strings (load_complete, load_end, load_failed, loading) are consecutive,
	 * 2131951766 to 2131951769.
	 */
	public static int brvah_load_complete = 2131951766;

	public static int brvah_load_end = 2131951767;

	public static int brvah_load_failed = 2131951768;

	public static int brvah_loading = 2131951769;

	public static int cancel = 2131951780;

	public static int cannot_open_image_picker = 2131951781;

	public static int cant_find_game = 2131951782;

	public static int choose_server = 2131951791;

	/**
	 * The two com_google_firebase_crashlytics_ fields are string resource IDs, and the text itself
	 * is not part of this class.
	 */
	public static int com_google_firebase_crashlytics_mapping_file_id = 2131951795;

	public static int com_google_firebase_crashlytics_version_control_info = 2131951796;

	/**
	 * Named continue_s as spelled, and references must use that exact spelling.
	 */
	public static int continue_s = 2131951818;

	public static int copy_done = 2131951819;

	/**
	 * The debug_ strings get_sud_game_list, show_uid_alsara, start_mini_game and upload_log match
	 * R$id names (debug_get_sud_game_list and the button_ IDs) only by naming. Their values are
	 * unrelated.
	 */
	public static int debug = 2131951822;

	public static int debug_get_sud_game_list = 2131951823;

	public static int debug_max_mediation_debugger = 2131951824;

	public static int debug_max_sdk_not_ready = 2131951825;

	public static int debug_show_uid_alsara = 2131951863;

	public static int debug_start_mini_game = 2131951864;

	public static int debug_upload_log = 2131951865;

	public static int delay_time = 2131951870;

	public static int download = 2131951873;

	/**
	 * dual_ass_boost and the dual_assurance_boost_ strings are separate IDs. The steps step1 to
	 * step3 run from 2131951890 to 2131951892.
	 */
	public static int dual_ass_boost = 2131951886;

	public static int dual_assurance_boost_headline = 2131951887;

	public static int dual_assurance_boost_how_title = 2131951888;

	public static int dual_assurance_boost_intro = 2131951889;

	public static int dual_assurance_boost_step1 = 2131951890;

	public static int dual_assurance_boost_step2 = 2131951891;

	public static int dual_assurance_boost_step3 = 2131951892;

	public static int dynamic_multi_path_handover = 2131951910;

	public static int email = 2131951911;

	public static int empty_game_match = 2131951912;

	public static int error_code = 2131951914;

	public static int esports_dedicated_line = 2131951916;

	/**
	 * The feedback_ strings from feedback through feedback_title run consecutively from 2131951976
	 * to 2131951984. Hint and title strings for contact and details each have their own ID.
	 */
	public static int feedback = 2131951976;

	public static int feedback_contact_hint = 2131951977;

	public static int feedback_contact_title = 2131951978;

	public static int feedback_details_hint = 2131951979;

	public static int feedback_details_title = 2131951980;

	public static int feedback_problem_category = 2131951981;

	public static int feedback_send_failed = 2131951982;

	public static int feedback_sent_successfully = 2131951983;

	public static int feedback_title = 2131951984;

	public static int file_processing_error = 2131951985;

	public static int file_provider_authority = 2131951986;

	public static int free_boost_time = 2131951995;

	public static int free_boost_time_dialog_desc = 2131951996;

	public static int game_boosting_issue = 2131951998;

	public static int game_name = 2131951999;

	public static int games = 2131952000;

	/**
	 * gcm_defaultSenderId, google_api_key, google_app_id, google_crash_reporting_api_key,
	 * google_storage_bucket and project_id hold only resource IDs here.
	 */
	public static int gcm_defaultSenderId = 2131952001;

	public static int get_boost_time_tips = 2131952005;

	public static int get_free = 2131952006;

	public static int go = 2131952007;

	public static int google_api_key = 2131952009;

	public static int google_app_id = 2131952010;

	public static int google_auth_fail_please_try_again_later = 2131952011;

	public static int google_crash_reporting_api_key = 2131952012;

	public static int google_storage_bucket = 2131952013;

	public static int hyper_link = 2131952017;

	/**
	 * The five image_ strings (added_full, limit_exceeded, limit_reached, max_limit,
	 * section_optional) plus image_section_with_count run from 2131952030 to 2131952035.
	 */
	public static int image_added_full = 2131952030;

	public static int image_limit_exceeded = 2131952031;

	public static int image_limit_reached = 2131952032;

	public static int image_max_limit = 2131952033;

	public static int image_section_optional = 2131952034;

	public static int image_section_with_count = 2131952035;

	public static int language = 2131952040;

	public static int language_changed_success = 2131952041;

	public static int license_and_service_agreement = 2131952042;

	public static int loading = 2131952044;

	/**
	 * The log_in_ strings (divide_text, explaination, google, tg, title) follow log_in in order.
	 * log_out, loginSuccess and login_fail are separate IDs with different spellings, all used
	 * exactly as named.
	 */
	public static int log_in = 2131952045;

	public static int log_in_divide_text = 2131952046;

	public static int log_in_explaination = 2131952047;

	public static int log_in_google = 2131952048;

	public static int log_in_tg = 2131952049;

	public static int log_in_title = 2131952050;

	public static int log_out = 2131952052;

	public static int loginSuccess = 2131952053;

	public static int login_fail = 2131952055;

	public static int me_free_boost_time = 2131952225;

	public static int me_info_hint = 2131952226;

	public static int me_title = 2131952227;

	/**
	 * The mini_game_ strings span 2131952231 to 2131952248 without gaps, from action_game to
	 * you_may_also_like. mini_tab and mini_title follow with the next two values.
	 */
	public static int mini_game_action_game = 2131952231;

	public static int mini_game_action_retry = 2131952232;

	public static int mini_game_category_action = 2131952233;

	public static int mini_game_category_casual = 2131952234;

	public static int mini_game_category_puzzle = 2131952235;

	public static int mini_game_category_rpg = 2131952236;

	public static int mini_game_category_strategy = 2131952237;

	public static int mini_game_empty = 2131952238;

	public static int mini_game_hot = 2131952239;

	public static int mini_game_launch_no_signature = 2131952240;

	public static int mini_game_most_popular = 2131952241;

	public static int mini_game_play = 2131952242;

	public static int mini_game_played_count_format = 2131952243;

	public static int mini_game_puzzle_game = 2131952244;

	public static int mini_game_recently_played = 2131952245;

	public static int mini_game_unsupported = 2131952246;

	public static int mini_game_what_we_are_playing = 2131952247;

	public static int mini_game_you_may_also_like = 2131952248;

	public static int mini_tab = 2131952249;

	public static int mini_title = 2131952250;

	/**
	 * The three minigame_shortcut_ strings (invalid, loading_resources, runtime_unsupported) are
	 * consecutive, 2131952253 to 2131952255.
	 */
	public static int minigame_shortcut_invalid = 2131952253;

	public static int minigame_shortcut_loading_resources = 2131952254;

	public static int minigame_shortcut_runtime_unsupported = 2131952255;

	public static int multi_stream_transmission = 2131952366;

	public static int my_boost_time = 2131952367;

	public static int my_free_boost_time = 2131952368;

	/**
	 * network_error and the network_error_ strings form a run from 2131952382 to 2131952391. The
	 * q1 to q4 entries come as four content and title pairs, each pair with content one below its
	 * title.
	 */
	public static int network_error = 2131952382;

	public static int network_error_banner_text = 2131952383;

	public static int network_error_q1_content = 2131952384;

	public static int network_error_q1_title = 2131952385;

	public static int network_error_q2_content = 2131952386;

	public static int network_error_q2_title = 2131952387;

	public static int network_error_q3_content = 2131952388;

	public static int network_error_q3_title = 2131952389;

	public static int network_error_q4_content = 2131952390;

	public static int network_error_q4_title = 2131952391;

	public static int network_issue_retry = 2131952392;

	public static int network_not_connected = 2131952393;

	public static int network_response_strategy = 2131952394;

	/**
	 * The three network_type_ strings (mobile, wifi, wifi_mobile) are consecutive IDs, 2131952395
	 * to 2131952397.
	 */
	public static int network_type_mobile = 2131952395;

	public static int network_type_wifi = 2131952396;

	public static int network_type_wifi_mobile = 2131952397;

	public static int no_details_found = 2131952399;

	public static int node_name = 2131952400;

	public static int not_logged_in = 2131952401;

	public static int others = 2131952417;

	public static int package_loss = 2131952418;

	public static int packet_loss_compensation = 2131952419;

	public static int permission_needed = 2131952425;

	public static int ping = 2131952426;

	public static int play = 2131952427;

	public static int please_fill_required_fields = 2131952428;

	public static int privacy_policy = 2131952429;

	public static int project_id = 2131952430;

	public static int refresh = 2131952434;

	public static int retry = 2131952435;

	public static int reward_ad_no_fill_cooldown_toast = 2131952436;

	public static int search_cant_find_game = 2131952449;

	public static int search_games = 2131952450;

	public static int select_images = 2131952489;

	public static int send = 2131952491;

	public static int sending = 2131952492;

	public static int server_region = 2131952493;

	public static int setting_title = 2131952494;

	public static int smart_route = 2131952497;

	public static int speed_after_auto_start_games = 2131952500;

	public static int speed_increment = 2131952501;

	public static int stop = 2131952510;

	public static int stopping_boost_may_increase_game_latency_continue = 2131952511;

	public static int suggestions = 2131952512;

	public static int system_language = 2131952514;

	public static int system_ok = 2131952515;

	/**
	 * title_plugin_sudgame_app and title_plugin_weapp_app are two separate IDs, 2131952518 and
	 * 2131952519.
	 */
	public static int title_plugin_sudgame_app = 2131952518;

	public static int title_plugin_weapp_app = 2131952519;

	public static int tools = 2131952520;

	public static int tools_empty_no_tools = 2131952521;

	public static int tools_empty_refresh = 2131952522;

	/**
	 * The tools_game_profile_ strings (bind_now, bind_success, enter_player_tag) are consecutive,
	 * 2131952523 to 2131952525.
	 */
	public static int tools_game_profile_bind_now = 2131952523;

	public static int tools_game_profile_bind_success = 2131952524;

	public static int tools_game_profile_enter_player_tag = 2131952525;

	public static int tools_game_tools = 2131952526;

	/**
	 * trial_gift_close, trial_gift_get_free and trial_gift_title run from 2131952529 to
	 * 2131952531.
	 */
	public static int trial_gift_close = 2131952529;

	public static int trial_gift_get_free = 2131952530;

	public static int trial_gift_title = 2131952531;

	public static int ultra_protection = 2131952532;

	public static int unknown_error = 2131952533;

	public static int version = 2131952534;

	public static int vip_benefits = 2131952536;

	public static int vip_daily_popup_desc = 2131952537;

	public static int vip_entry_boost_fast = 2131952538;

	public static int vip_entry_no_ads = 2131952539;

	public static int vip_get = 2131952540;

	/**
	 * The vip_payment_ strings, from credential_invalid to subscription_unavailable, are seven
	 * consecutive IDs from 2131952543 to 2131952548. They sit between vip_membership_expired and
	 * the vip_recharge_ group.
	 */
	public static int vip_login_validation_expired = 2131952541;

	public static int vip_membership_expired = 2131952542;

	public static int vip_payment_credential_invalid = 2131952543;

	public static int vip_payment_order_processing = 2131952544;

	public static int vip_payment_previous_unconfirmed = 2131952545;

	public static int vip_payment_record_conflict = 2131952546;

	public static int vip_payment_result_unavailable = 2131952547;

	public static int vip_payment_subscription_unavailable = 2131952548;

	/**
	 * The vip_recharge_ strings run from billing_unavailable to terms_of_use, 40 consecutive IDs
	 * from 2131952549 to 2131952588. The duration, honor, manage_subscription, order and
	 * subscription parts of the names group them, but each is a separate field.
	 */
	public static int vip_recharge_billing_unavailable = 2131952549;

	public static int vip_recharge_choose_payment_method = 2131952550;

	public static int vip_recharge_confirm_payment = 2131952551;

	public static int vip_recharge_duration_month = 2131952552;

	public static int vip_recharge_duration_quarter = 2131952553;

	public static int vip_recharge_duration_year = 2131952554;

	public static int vip_recharge_google_subscription_not_expired = 2131952555;

	public static int vip_recharge_honor_growing = 2131952556;

	public static int vip_recharge_honor_millions = 2131952557;

	public static int vip_recharge_honor_technologies = 2131952558;

	public static int vip_recharge_honor_years = 2131952559;

	public static int vip_recharge_manage_subscription = 2131952560;

	public static int vip_recharge_manage_subscription_after = 2131952561;

	public static int vip_recharge_manage_subscription_cancel_after = 2131952562;

	public static int vip_recharge_manage_subscription_cancel_go = 2131952563;

	public static int vip_recharge_manage_subscription_go = 2131952564;

	public static int vip_recharge_order_check_confirm = 2131952565;

	public static int vip_recharge_order_checking_message = 2131952566;

	public static int vip_recharge_order_checking_title = 2131952567;

	public static int vip_recharge_order_expired = 2131952568;

	public static int vip_recharge_order_pay_cancelled = 2131952569;

	public static int vip_recharge_order_pay_failed = 2131952570;

	public static int vip_recharge_order_pay_success = 2131952571;

	public static int vip_recharge_order_product_unavailable = 2131952572;

	public static int vip_recharge_pay_now = 2131952573;

	public static int vip_recharge_play_update_required = 2131952574;

	public static int vip_recharge_product_display_error = 2131952575;

	public static int vip_recharge_select_details = 2131952576;

	public static int vip_recharge_select_unit = 2131952577;

	public static int vip_recharge_slogan = 2131952578;

	public static int vip_recharge_subscribe_now = 2131952579;

	public static int vip_recharge_subscription_cancel_failed = 2131952580;

	public static int vip_recharge_subscription_cancel_operation_failed = 2131952581;

	public static int vip_recharge_subscription_cancel_operation_success = 2131952582;

	public static int vip_recharge_subscription_cancel_processing = 2131952583;

	public static int vip_recharge_subscription_cancel_success = 2131952584;

	public static int vip_recharge_subscription_exists_confirm = 2131952585;

	public static int vip_recharge_subscription_exists_message = 2131952586;

	public static int vip_recharge_subscription_plan = 2131952587;

	public static int vip_recharge_terms_of_use = 2131952588;

	public static int vip_recommendation_close = 2131952589;

	public static int vip_recommendation_title = 2131952590;

	/**
	 * The four vip_recover_ strings (action, login_required_tip, pending_dialog_message,
	 * restore_failed) are consecutive, 2131952591 to 2131952594.
	 */
	public static int vip_recover_action = 2131952591;

	public static int vip_recover_login_required_tip = 2131952592;

	public static int vip_recover_pending_dialog_message = 2131952593;

	public static int vip_recover_restore_failed = 2131952594;

	public static int vip_title = 2131952595;

	public static int vip_valid_until = 2131952596;

	public static int watch_ads = 2131952601;

	/**
	 * The three wechat_minigame_ strings come between watch_ads and welcome in value order,
	 * 2131952610 to 2131952612.
	 */
	public static int wechat_minigame_32bit_process_unsupported = 2131952610;

	public static int wechat_minigame_another_starting = 2131952611;

	public static int wechat_minigame_arm64_required = 2131952612;

	public static int welcome = 2131952613;

	public static int welcome_title = 2131952614;

	/**
	 * Private and unused inside the class, so nothing creates instances of it.
	 */
	private R$string() {
	}
}
