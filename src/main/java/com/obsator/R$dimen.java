/*
 * Integer IDs for dimension resources, one static field per size, margin, padding, radius or text
 * size. The names group them by screen element, such as boost progress, boost task dialog, free
 * boost dialog, trial gift and VIP recommendation. The fields are not final, so each read fetches
 * the value from this class at run time, and none can serve as a switch case label.
 */
package com.obsator;

public final class R$dimen {
	/**
	 * activity_horizontal_margin and activity_vertical_margin are two separate IDs, one per axis.
	 */
	public static int activity_horizontal_margin = 2131165265;

	public static int activity_vertical_margin = 2131165266;

	public static int ad_banner_height = 2131165267;

	public static int boost_bottom_req_margin_bottom = 2131165281;

	/**
	 * The boost_progress_ dimensions, from line height through node size, form one consecutive run
	 * from 2131165282 to 2131165285.
	 */
	public static int boost_progress_line_height = 2131165282;

	public static int boost_progress_margin_top = 2131165283;

	public static int boost_progress_node_edge_margin = 2131165284;

	public static int boost_progress_node_size = 2131165285;

	/**
	 * The boost_reward_ fields from here to boost_reward_section_padding_top cover the reward
	 * bubble, chip, clock and section. Each is its own ID, so a layout that sizes the bubble and
	 * the chip reads two different fields.
	 */
	public static int boost_reward_bubble_below_clock_top = 2131165286;

	public static int boost_reward_bubble_min_height = 2131165287;

	public static int boost_reward_bubble_overlap_start = 2131165288;

	public static int boost_reward_bubble_padding_end = 2131165289;

	public static int boost_reward_bubble_padding_start = 2131165290;

	/**
	 * Chip height and chip width are separate IDs, so changing one dimension does not change the
	 * other.
	 */
	public static int boost_reward_chip_height = 2131165291;

	public static int boost_reward_chip_width = 2131165292;

	public static int boost_reward_clock_drawable_top_inset = 2131165293;

	public static int boost_reward_clock_size = 2131165294;

	public static int boost_reward_clock_view_height = 2131165295;

	public static int boost_reward_section_padding_top = 2131165296;

	public static int boost_task_bubble_spike_margin_start = 2131165297;

	/**
	 * The boost_task_dialog_ fields set gaps, bubble sizing, button margins, card and content
	 * margins, and title spacing for one dialog. They run consecutively from 2131165298 through
	 * 2131165308.
	 */
	public static int boost_task_dialog_bubble_gap = 2131165298;

	public static int boost_task_dialog_bubble_icon_size = 2131165299;

	public static int boost_task_dialog_bubble_min_height = 2131165300;

	public static int boost_task_dialog_bubble_padding_end = 2131165301;

	public static int boost_task_dialog_bubble_padding_start = 2131165302;

	public static int boost_task_dialog_button_margin_bottom = 2131165303;

	public static int boost_task_dialog_button_margin_top = 2131165304;

	public static int boost_task_dialog_card_margin_horizontal = 2131165305;

	public static int boost_task_dialog_content_margin_horizontal = 2131165306;

	public static int boost_task_dialog_title_margin_top = 2131165307;

	public static int boost_task_dialog_title_to_content = 2131165308;

	public static int boost_task_timeline_icon_size = 2131165309;

	public static int boost_top_reward_line_height = 2131165310;

	public static int booster_banner_height = 2131165311;

	public static int fab_margin = 2131165434;

	/**
	 * The free_boost_dialog_ group, from btn_height through width, has nineteen consecutive IDs
	 * from 2131165439 to 2131165458. Its names parallel the trial_gift_ group further down, but
	 * each group keeps its own IDs.
	 */
	public static int free_boost_dialog_btn_height = 2131165439;

	public static int free_boost_dialog_btn_line_height = 2131165440;

	public static int free_boost_dialog_btn_margin_bottom = 2131165441;

	public static int free_boost_dialog_btn_margin_top = 2131165442;

	public static int free_boost_dialog_btn_text_size = 2131165443;

	public static int free_boost_dialog_card_elevation = 2131165444;

	public static int free_boost_dialog_close_margin = 2131165445;

	public static int free_boost_dialog_content_margin_horizontal = 2131165446;

	public static int free_boost_dialog_corner_radius = 2131165447;

	public static int free_boost_dialog_desc_line_height = 2131165448;

	public static int free_boost_dialog_desc_margin_top = 2131165449;

	public static int free_boost_dialog_desc_size = 2131165450;

	public static int free_boost_dialog_header_height = 2131165451;

	public static int free_boost_dialog_timer_line_height = 2131165452;

	public static int free_boost_dialog_timer_margin_top = 2131165453;

	public static int free_boost_dialog_timer_size = 2131165454;

	public static int free_boost_dialog_title_line_height = 2131165455;

	public static int free_boost_dialog_title_margin_top = 2131165456;

	public static int free_boost_dialog_title_size = 2131165457;

	public static int free_boost_dialog_width = 2131165458;

	/**
	 * Distinct from booster_banner_height, vip_banner_height and ad_banner_height, so each
	 * banner's height is set through its own field.
	 */
	public static int my_boost_fixed_banner_height = 2131167385;

	public static int nav_header_height = 2131167386;

	public static int nav_header_vertical_spacing = 2131167387;

	public static int pz_me_boost_info_height = 2131167404;

	/**
	 * The trial_gift_ dimensions, twenty fields from action_corner_radius to width, have
	 * consecutive values from 2131167455 to 2131167474.
	 */
	public static int trial_gift_action_corner_radius = 2131167455;

	public static int trial_gift_action_gap = 2131167456;

	public static int trial_gift_action_height = 2131167457;

	public static int trial_gift_action_text_size = 2131167458;

	public static int trial_gift_actions_margin_top = 2131167459;

	public static int trial_gift_bottom_margin = 2131167460;

	public static int trial_gift_close_margin_end = 2131167461;

	public static int trial_gift_close_margin_top = 2131167462;

	public static int trial_gift_close_padding = 2131167463;

	public static int trial_gift_close_touch_size = 2131167464;

	public static int trial_gift_content_margin_horizontal = 2131167465;

	public static int trial_gift_corner_radius = 2131167466;

	public static int trial_gift_header_height = 2131167467;

	public static int trial_gift_timer_line_height = 2131167468;

	public static int trial_gift_timer_margin_top = 2131167469;

	public static int trial_gift_timer_size = 2131167470;

	public static int trial_gift_title_line_height = 2131167471;

	public static int trial_gift_title_margin_top = 2131167472;

	public static int trial_gift_title_size = 2131167473;

	public static int trial_gift_width = 2131167474;

	/**
	 * Icon sizes for VIP benefits are split across vip_banner_benefit_icon_size,
	 * vip_entry_benefit_icon_size and vip_recommendation_benefit_icon_size, which are three
	 * different IDs.
	 */
	public static int vip_banner_benefit_icon_size = 2131167475;

	public static int vip_banner_height = 2131167476;

	public static int vip_benefit_icon_gap = 2131167477;

	public static int vip_benefit_separator_gap = 2131167478;

	public static int vip_benefit_separator_height = 2131167479;

	public static int vip_benefit_separator_width = 2131167480;

	public static int vip_entry_benefit_icon_size = 2131167481;

	public static int vip_entry_benefits_gap = 2131167482;

	/**
	 * The vip_entry_ fields separate the standard card (corner_radius) from the compact form
	 * (compact_corner_radius, compact_height), so each form's shape is read from its own field.
	 */
	public static int vip_entry_border_width = 2131167483;

	public static int vip_entry_compact_corner_radius = 2131167484;

	public static int vip_entry_compact_height = 2131167485;

	public static int vip_entry_corner_radius = 2131167486;

	/**
	 * The vip_recommendation_ fields, from action_height to width, form a consecutive run from
	 * 2131167487 to 2131167503. The close-button fields are close_end, close_padding, close_top
	 * and close_touch_size.
	 */
	public static int vip_recommendation_action_height = 2131167487;

	public static int vip_recommendation_action_padding_horizontal = 2131167488;

	public static int vip_recommendation_action_padding_vertical = 2131167489;

	public static int vip_recommendation_benefit_icon_size = 2131167490;

	public static int vip_recommendation_benefits_gap = 2131167491;

	public static int vip_recommendation_body_size = 2131167492;

	public static int vip_recommendation_close_end = 2131167493;

	public static int vip_recommendation_close_padding = 2131167494;

	public static int vip_recommendation_close_top = 2131167495;

	public static int vip_recommendation_close_touch_size = 2131167496;

	public static int vip_recommendation_content_padding = 2131167497;

	public static int vip_recommendation_content_top = 2131167498;

	public static int vip_recommendation_corner_radius = 2131167499;

	public static int vip_recommendation_header_height = 2131167500;

	public static int vip_recommendation_screen_margin = 2131167501;

	public static int vip_recommendation_title_size = 2131167502;

	public static int vip_recommendation_width = 2131167503;

	/**
	 * Private and never called, so the class works only as a holder of static fields.
	 */
	private R$dimen() {
	}
}
