/*
 * Integer IDs for views, one static field per ID used to find or compare views in layouts. Because
 * the fields are public static int but not final, they are not compile-time constants. Code that
 * branches on a view's ID must use if/else comparisons, since a switch case label needs a
 * constant. It also means a class reading a field takes the value stored here at run time. Some
 * names also occur in R$string or R$layout with other values, so the ID class must be the one used
 * when looking up a view.
 */
package com.obsator;

public final class R$id {
	public static int add_button = 2131361877;

	public static int app_image = 2131361899;

	public static int app_image_border = 2131361900;

	public static int avatar_wrapper = 2131361931;

	public static int background_image = 2131361933;

	public static int background_overlay = 2131361934;

	public static int bannerView = 2131361935;

	public static int banner_container = 2131361937;

	public static int banner_content = 2131361938;

	public static int barrier_task_content_bottom = 2131361943;

	public static int blank_view = 2131362018;

	public static int boost_area = 2131362027;

	public static int boost_arrow = 2131362028;

	public static int boost_bg = 2131362029;

	public static int boost_brand_container = 2131362030;

	public static int boost_button = 2131362031;

	public static int boost_gray_area = 2131362032;

	/**
	 * The boost_node_ IDs run 0 through 8, nine views with consecutive values 2131362033 to
	 * 2131362041. The segment IDs below run 0 through 7, one fewer than the nodes.
	 */
	public static int boost_node_0 = 2131362033;

	public static int boost_node_1 = 2131362034;

	public static int boost_node_2 = 2131362035;

	public static int boost_node_3 = 2131362036;

	public static int boost_node_4 = 2131362037;

	public static int boost_node_5 = 2131362038;

	public static int boost_node_6 = 2131362039;

	public static int boost_node_7 = 2131362040;

	public static int boost_node_8 = 2131362041;

	public static int boost_option = 2131362042;

	/**
	 * boost_req_0 to boost_req_3 and boost_reward_chip_0 to boost_reward_chip_3 are two groups of
	 * four. Within each group the values rise by one with the index, for example req_0 2131362043
	 * and req_3 2131362046.
	 */
	public static int boost_req_0 = 2131362043;

	public static int boost_req_1 = 2131362044;

	public static int boost_req_2 = 2131362045;

	public static int boost_req_3 = 2131362046;

	public static int boost_reward_chip_0 = 2131362047;

	public static int boost_reward_chip_1 = 2131362048;

	public static int boost_reward_chip_2 = 2131362049;

	public static int boost_reward_chip_3 = 2131362050;

	public static int boost_reward_clock = 2131362051;

	public static int boost_rewards_bottom = 2131362052;

	/**
	 * Eight segment IDs, 2131362053 through 2131362060. Code that loops over them by number has to
	 * list the fields, because nothing here maps an index to an ID.
	 */
	public static int boost_segment_0 = 2131362053;

	public static int boost_segment_1 = 2131362054;

	public static int boost_segment_2 = 2131362055;

	public static int boost_segment_3 = 2131362056;

	public static int boost_segment_4 = 2131362057;

	public static int boost_segment_5 = 2131362058;

	public static int boost_segment_6 = 2131362059;

	public static int boost_segment_7 = 2131362060;

	public static int boost_status = 2131362061;

	/**
	 * Same name as R$layout.boost_time_section (2131558628). This one identifies a view inside a
	 * layout, and the other identifies the layout itself.
	 */
	public static int boost_time_section = 2131362062;

	public static int boost_time_section_card = 2131362063;

	public static int boost_top_reward_label = 2131362064;

	public static int boost_vip_badge = 2131362065;

	public static int bottom_container = 2131362068;

	public static int btnAction = 2131362079;

	public static int btnCancel = 2131362080;

	public static int btnRetry = 2131362081;

	public static int btn_back = 2131362082;

	public static int btn_boost_free = 2131362083;

	/**
	 * The close buttons use several IDs (btn_close, iv_close, ll_bs_change_tag_close), so each
	 * layout's close control is found through its own field.
	 */
	public static int btn_close = 2131362090;

	/**
	 * The three btn_dialog_ IDs (cancel, retry, stop) are consecutive, 2131362091 to 2131362093.
	 */
	public static int btn_dialog_cancel = 2131362091;

	public static int btn_dialog_retry = 2131362092;

	public static int btn_dialog_stop = 2131362093;

	public static int btn_feedback = 2131362094;

	public static int btn_fl = 2131362095;

	public static int btn_get_free = 2131362098;

	public static int btn_get_vip = 2131362099;

	public static int btn_google = 2131362100;

	public static int btn_play = 2131362102;

	public static int btn_region = 2131362103;

	public static int btn_stop = 2131362106;

	public static int btn_task_action = 2131362107;

	public static int btn_telegram = 2131362108;

	public static int btn_understand = 2131362110;

	public static int btn_watch_ads = 2131362111;

	public static int bubble_tips_container = 2131362112;

	public static int button = 2131362113;

	public static int button_show_uid_alsara = 2131362115;

	public static int button_start_mini_game = 2131362116;

	public static int button_upload_log = 2131362117;

	public static int card_trial_gift = 2131362122;

	public static int circularProgressBar = 2131362143;

	public static int circular_progress = 2131362144;

	public static int circular_progress_container = 2131362145;

	public static int connection_info = 2131362166;

	public static int contact_char_count = 2131362169;

	public static int contact_edit_text = 2131362170;

	public static int context_tv = 2131362178;

	/**
	 * Same name as R$string.debug_get_sud_game_list (2131951823), which is a text ID and not a
	 * view ID.
	 */
	public static int debug_get_sud_game_list = 2131362191;

	public static int details_char_count = 2131362205;

	public static int details_edit_text = 2131362206;

	public static int dialog_button_container = 2131362208;

	public static int dialog_custom_container = 2131362210;

	public static int dialog_message = 2131362211;

	public static int dialog_overlay = 2131362212;

	public static int dialog_root_layout = 2131362213;

	public static int dialog_title = 2131362214;

	public static int divider = 2131362223;

	public static int empty_match = 2131362247;

	public static int end_footer_feedback_button = 2131362251;

	public static int error_feedback_button = 2131362256;

	public static int error_view = 2131362257;

	public static int feature_list_container = 2131362319;

	public static int fl_ad_banner = 2131362338;

	public static int fl_ad_banner_content = 2131362339;

	public static int fl_bs_change_tag_root = 2131362340;

	/**
	 * fl_task_reward_bar and fl_watch_ads_loading sit next to each other in value but are separate
	 * views.
	 */
	public static int fl_task_reward_bar = 2131362343;

	public static int fl_watch_ads_loading = 2131362344;

	public static int footer = 2131362347;

	public static int free_boost_card = 2131362350;

	public static int game_bg = 2131362353;

	/**
	 * The game_booster_ IDs, from acc to top_part_ll, are sixteen consecutive values from
	 * 2131362354 to 2131362369.
	 */
	public static int game_booster_acc = 2131362354;

	public static int game_booster_bottom_acc = 2131362355;

	public static int game_booster_bottom_notice = 2131362356;

	public static int game_booster_bottom_part_ll = 2131362357;

	public static int game_booster_btn = 2131362358;

	public static int game_booster_btn_text = 2131362359;

	public static int game_booster_desc = 2131362360;

	public static int game_booster_icon = 2131362361;

	public static int game_booster_next_page = 2131362362;

	public static int game_booster_select_iv = 2131362363;

	public static int game_booster_select_node = 2131362364;

	public static int game_booster_select_tv = 2131362365;

	public static int game_booster_speed_add = 2131362366;

	public static int game_booster_time_tv = 2131362367;

	public static int game_booster_title = 2131362368;

	public static int game_booster_top_part_ll = 2131362369;

	public static int game_icon = 2131362370;

	/**
	 * Same name as R$string.game_name (2131951999). Looking up a view needs this field, and
	 * looking up the text needs the R$string one.
	 */
	public static int game_name = 2131362371;

	public static int game_num = 2131362372;

	public static int game_tag = 2131362373;

	public static int game_type = 2131362374;

	public static int games_rv = 2131362375;

	/**
	 * The three guideline_ IDs (content_top, task_content_end, task_content_start) are consecutive
	 * values.
	 */
	public static int guideline_content_top = 2131362390;

	public static int guideline_task_content_end = 2131362391;

	public static int guideline_task_content_start = 2131362392;

	public static int header = 2131362394;

	public static int id_about_logo = 2131362458;

	public static int id_about_ping_zero = 2131362459;

	public static int id_pz_about_booster = 2131362460;

	public static int image_view = 2131362467;

	public static int imgGame = 2131362468;

	/**
	 * ivErrorIcon and tvErrorText use camel case while most IDs use underscores, so references
	 * must match each spelling exactly.
	 */
	public static int ivErrorIcon = 2131362707;

	public static int iv_avatar = 2131362708;

	public static int iv_back = 2131362709;

	public static int iv_bubble_tips_arrow = 2131362712;

	public static int iv_check = 2131362713;

	public static int iv_close = 2131362714;

	public static int iv_copy = 2131362715;

	public static int iv_discord = 2131362716;

	public static int iv_feedback_icon = 2131362717;

	public static int iv_game_icon = 2131362718;

	public static int iv_google = 2131362719;

	public static int iv_hint_arrow = 2131362721;

	public static int iv_icon = 2131362722;

	public static int iv_logo = 2131362724;

	public static int iv_network_error = 2131362727;

	public static int iv_network_error_arrow = 2131362728;

	public static int iv_next_lock = 2131362729;

	public static int iv_pop_free_bg = 2131362730;

	public static int iv_pop_task_bg = 2131362731;

	public static int iv_progress_avatar = 2131362732;

	public static int iv_region_dropdown = 2131362733;

	public static int iv_selection_indicator = 2131362734;

	public static int iv_task_done = 2131362735;

	public static int iv_telegram = 2131362736;

	public static int iv_top_banner = 2131362737;

	public static int iv_trial_gift_header = 2131362738;

	public static int iv_vip_recommendation_pattern = 2131362739;

	public static int iv_vk = 2131362740;

	public static int iv_watch_ads_loading_track = 2131362741;

	public static int iv_x = 2131362742;

	/**
	 * The layout_ IDs name views such as layout_about and layout_settings. They are view IDs, not
	 * layout resources, which live in R$layout.
	 */
	public static int layout_about = 2131362749;

	public static int layout_email = 2131362753;

	public static int layout_empty = 2131362754;

	public static int layout_feedback = 2131362755;

	public static int layout_language = 2131362756;

	public static int layout_license = 2131362757;

	public static int layout_privacy_policy = 2131362759;

	public static int layout_settings = 2131362760;

	public static int layout_version = 2131362761;

	public static int ll_banner = 2131362775;

	/**
	 * The ll_bs_change_tag_ IDs cover the button container, icon and text, close, container, input
	 * and title, with consecutive values from 2131362776 to 2131362782.
	 */
	public static int ll_bs_change_tag_btn_container = 2131362776;

	public static int ll_bs_change_tag_btn_icon = 2131362777;

	public static int ll_bs_change_tag_btn_text = 2131362778;

	public static int ll_bs_change_tag_close = 2131362779;

	public static int ll_bs_change_tag_container = 2131362780;

	public static int ll_bs_change_tag_input = 2131362781;

	public static int ll_bs_change_tag_title = 2131362782;

	public static int ll_bubble_tips = 2131362783;

	public static int ll_performance_indicators = 2131362785;

	public static int ll_task_next = 2131362786;

	/**
	 * The four lottie_ IDs (avatar, packet_loss_trend, ping_trend, progress) are distinct views
	 * whose values skip 2131362801.
	 */
	public static int lottie_avatar = 2131362800;

	public static int lottie_packet_loss_trend = 2131362802;

	public static int lottie_ping_trend = 2131362803;

	public static int lottie_progress = 2131362804;

	public static int main_content = 2131362809;

	public static int main_get_vip = 2131362810;

	public static int me_user_vip_badge = 2131363023;

	public static int multi_view = 2131363133;

	public static int network_error_banner = 2131363154;

	public static int normal_container = 2131363162;

	public static int normal_network_error = 2131363163;

	public static int pb_watch_ads_loading = 2131363209;

	public static int podium_container = 2131363215;

	public static int podium_desk = 2131363216;

	public static int problem_category_group = 2131363222;

	public static int progress_container = 2131363226;

	public static int progress_network_error = 2131363228;

	public static int question_mask = 2131363230;

	/**
	 * The four radio_ option IDs are consecutive, 2131363233 to 2131363236, and appear before the
	 * group ID problem_category_group in naming only.
	 */
	public static int radio_cant_find_game = 2131363233;

	public static int radio_game_boosting = 2131363234;

	public static int radio_others = 2131363235;

	public static int radio_suggestions = 2131363236;

	/**
	 * recyclerView and recycler_view are two different IDs, 2131363239 and 2131363240. Using the
	 * wrong spelling finds a different view or none.
	 */
	public static int recyclerView = 2131363239;

	public static int recycler_view = 2131363240;

	public static int remove_button = 2131363242;

	public static int root = 2131363257;

	public static int rv_details = 2131363263;

	public static int rv_server_list = 2131363264;

	/**
	 * Named scorll_child as spelled here, and references must use that exact spelling.
	 */
	public static int scorll_child = 2131363269;

	public static int searchView = 2131363277;

	public static int search_clear = 2131363281;

	public static int select_dialog_body = 2131363385;

	public static int send_button = 2131363389;

	public static int send_button_container = 2131363390;

	public static int send_progress_bar = 2131363391;

	public static int splash_ad_container = 2131363416;

	public static int splash_loading = 2131363418;

	public static int sv_boost_time_content = 2131363461;

	public static int swipeRefreshLayout = 2131363462;

	public static int switchDualBoost = 2131363463;

	public static int switchOpen = 2131363464;

	public static int tab_boost = 2131363467;

	public static int tab_fill = 2131363468;

	public static int tab_icon = 2131363469;

	public static int tab_label_img = 2131363470;

	public static int tab_label_text = 2131363471;

	public static int tab_line = 2131363472;

	public static int tab_lottie = 2131363473;

	public static int title_container = 2131363513;

	public static int toolbar = 2131363520;

	public static int tools_list_root = 2131363524;

	public static int tools_list_view = 2131363525;

	public static int topTabLayout = 2131363528;

	public static int top_bg = 2131363530;

	public static int top_search = 2131363532;

	/**
	 * tvErrorText is a camel-case name, unlike the snake-case tv_ IDs that follow.
	 */
	public static int tvErrorText = 2131363546;

	/**
	 * tv_answer_1 to tv_answer_4 and tv_question_1 to tv_question_4 are two sets of four numbered
	 * views with consecutive values inside each set.
	 */
	public static int tv_answer_1 = 2131363547;

	public static int tv_answer_2 = 2131363548;

	public static int tv_answer_3 = 2131363549;

	public static int tv_answer_4 = 2131363550;

	public static int tv_auto_dual_boost = 2131363551;

	public static int tv_auto_start_label = 2131363552;

	public static int tv_boost_refresh_daily = 2131363553;

	public static int tv_boost_time = 2131363554;

	public static int tv_boost_title = 2131363555;

	public static int tv_details = 2131363558;

	public static int tv_dialog_text = 2131363559;

	public static int tv_duration = 2131363560;

	public static int tv_email_value = 2131363561;

	public static int tv_feedback_text = 2131363563;

	/**
	 * The four tv_free_boost_ IDs (countdown, desc, remaining_time, title) are consecutive values
	 * from 2131363564 to 2131363567.
	 */
	public static int tv_free_boost_countdown = 2131363564;

	public static int tv_free_boost_desc = 2131363565;

	public static int tv_free_boost_remaining_time = 2131363566;

	public static int tv_free_boost_title = 2131363567;

	public static int tv_game_title = 2131363568;

	public static int tv_hint_desc = 2131363570;

	public static int tv_language = 2131363571;

	public static int tv_language_value = 2131363572;

	public static int tv_latency = 2131363573;

	public static int tv_logout = 2131363575;

	public static int tv_message = 2131363576;

	public static int tv_name = 2131363577;

	public static int tv_network_error = 2131363578;

	public static int tv_network_type = 2131363579;

	public static int tv_or = 2131363580;

	public static int tv_packet_loss = 2131363581;

	public static int tv_packet_loss_label = 2131363582;

	public static int tv_packet_loss_unit = 2131363583;

	public static int tv_percentage = 2131363584;

	public static int tv_performance = 2131363585;

	public static int tv_ping = 2131363586;

	public static int tv_ping_label = 2131363587;

	public static int tv_ping_unit = 2131363588;

	public static int tv_play = 2131363589;

	public static int tv_plus_time = 2131363590;

	public static int tv_policy = 2131363591;

	public static int tv_question_1 = 2131363593;

	public static int tv_question_2 = 2131363594;

	public static int tv_question_3 = 2131363595;

	public static int tv_question_4 = 2131363596;

	public static int tv_region = 2131363597;

	public static int tv_server_name = 2131363598;

	/**
	 * The tv_task_ IDs (all_done, earned, next_reward, next_watch, title) run from 2131363601 to
	 * 2131363605.
	 */
	public static int tv_task_all_done = 2131363601;

	public static int tv_task_earned = 2131363602;

	public static int tv_task_next_reward = 2131363603;

	public static int tv_task_next_watch = 2131363604;

	public static int tv_task_title = 2131363605;

	public static int tv_time = 2131363606;

	public static int tv_title = 2131363607;

	public static int tv_trial_gift_remaining_time = 2131363608;

	public static int tv_trial_gift_title = 2131363609;

	/**
	 * This view has its own ID, separate from button_show_uid_alsara, which triggers it.
	 */
	public static int tv_uid_alsara = 2131363610;

	public static int tv_user_hint = 2131363611;

	public static int tv_user_name = 2131363612;

	public static int tv_valid_until = 2131363613;

	public static int tv_version_value = 2131363614;

	public static int tv_vip_recommendation_benefits = 2131363615;

	public static int tv_vip_recommendation_title = 2131363616;

	public static int tv_watch_ads = 2131363617;

	public static int txtCategory = 2131363618;

	public static int txtTitle = 2131363619;

	public static int v_radio_indicator = 2131363626;

	public static int v_task_timeline = 2131363627;

	public static int viewPager = 2131363636;

	public static int view_detail_vip = 2131363638;

	public static int view_line_end = 2131363639;

	public static int view_line_start = 2131363640;

	public static int view_me_boost_info = 2131363641;

	public static int view_me_user_info = 2131363642;

	public static int view_me_vip = 2131363643;

	public static int view_pop_task_bottom_bg = 2131363645;

	public static int view_reward_vip = 2131363646;

	/**
	 * The six vip_card_ IDs, from action to validity, are consecutive values from 2131363653 to
	 * 2131363658.
	 */
	public static int vip_card_action = 2131363653;

	public static int vip_card_benefits = 2131363654;

	public static int vip_card_content = 2131363655;

	public static int vip_card_heading = 2131363656;

	public static int vip_card_surface = 2131363657;

	public static int vip_card_validity = 2131363658;

	public static int vip_recommendation_header = 2131363659;

	public static int vip_recommendation_popup = 2131363660;

	/**
	 * Private and never called, so the class only groups static ID fields.
	 */
	private R$id() {
	}
}
