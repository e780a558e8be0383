/*
 * Integer IDs for color resources, one public static int per color, grouped by name prefix such as
 * boost_vip_, free_, mini_game_, vip_entry_ and white_. The fields are not final, so none of them
 * is a compile-time constant. A class that reads one loads the value from here at run time instead
 * of copying it in, and none of them can serve as a case label in a switch.
 */
package com.obsator;

public final class R$color {
	public static int background_gray = 2131099701;

	public static int banner_txt_color = 2131099705;

	public static int bg_stop_boost_btn = 2131099706;

	/**
	 * black and each black_ field below it are separate resources with their own IDs. The suffix
	 * is only part of the name, and nothing in this class ties one ID to another.
	 */
	public static int black = 2131099710;

	public static int black_0 = 2131099711;

	public static int black_10 = 2131099712;

	public static int black_100 = 2131099713;

	public static int black_15 = 2131099714;

	public static int black_18 = 2131099715;

	public static int black_20 = 2131099716;

	public static int black_3 = 2131099717;

	public static int black_30 = 2131099718;

	public static int black_40 = 2131099719;

	public static int black_5 = 2131099720;

	public static int black_50 = 2131099721;

	public static int black_60 = 2131099722;

	public static int black_65_percent_alpha = 2131099723;

	public static int black_70 = 2131099724;

	public static int black_80 = 2131099725;

	public static int black_87 = 2131099726;

	public static int black_90 = 2131099727;

	public static int black_error_title = 2131099728;

	public static int blue_90 = 2131099729;

	public static int blue_ff = 2131099730;

	public static int blue_light = 2131099731;

	/**
	 * The boost_ colors from here through boost_vip_text_shadow share a prefix only, and each one
	 * has its own ID.
	 */
	public static int boost_progress_track = 2131099742;

	public static int boost_vip_background = 2131099743;

	public static int boost_vip_border = 2131099744;

	public static int boost_vip_text_dark = 2131099745;

	public static int boost_vip_text_gold = 2131099746;

	public static int boost_vip_text_light = 2131099747;

	public static int boost_vip_text_shadow = 2131099748;

	/**
	 * colorPrimary and its suffixed variants are separate fields. Choosing a variant means naming
	 * that field, because no value here is derived from another.
	 */
	public static int colorPrimary = 2131099768;

	public static int colorPrimary10 = 2131099769;

	public static int colorPrimary30 = 2131099770;

	public static int colorPrimary40 = 2131099771;

	public static int colorPrimary70 = 2131099772;

	public static int colorPrimaryBg = 2131099773;

	public static int colorPrimaryDark = 2131099774;

	public static int colorPrimaryDeep = 2131099775;

	/**
	 * The free_ colors have consecutive values from 2131099854 through 2131099858, but callers
	 * pick them by name, so the ordering carries no meaning for them.
	 */
	public static int free_boost_dialog_desc_color = 2131099854;

	public static int free_border_color = 2131099855;

	public static int free_dur_bg = 2131099856;

	public static int free_dur_txt = 2131099857;

	public static int free_time_bg = 2131099858;

	public static int gray = 2131099859;

	public static int gray_18 = 2131099860;

	public static int gray_8 = 2131099861;

	public static int gray_dark = 2131099862;

	public static int gray_disabled = 2131099863;

	public static int gray_f5 = 2131099864;

	public static int gray_light = 2131099865;

	public static int grey_82 = 2131099866;

	public static int grey_light_blue = 2131099867;

	public static int grey_light_dd = 2131099868;

	/**
	 * Shares its name with R$drawable.ic_launcher_background, whose value is different (2131231359
	 * there, 2131099896 here). The enclosing class decides which resource type is meant, so a
	 * color lookup must use this field.
	 */
	public static int ic_launcher_background = 2131099896;

	/**
	 * main_color and its suffixed forms, such as main_color_08_10 and main_color_a8_20, are
	 * distinct IDs whose names are used exactly as spelled.
	 */
	public static int main_bg_gray = 2131100521;

	public static int main_color = 2131100522;

	public static int main_color_08_10 = 2131100523;

	public static int main_color_10 = 2131100524;

	public static int main_color_20 = 2131100525;

	public static int main_color_70 = 2131100526;

	public static int main_color_E6 = 2131100527;

	public static int main_color_EE = 2131100528;

	public static int main_color_F2 = 2131100529;

	public static int main_color_a8_20 = 2131100530;

	public static int main_title_color = 2131100531;

	public static int me_boost_banner_blue = 2131100756;

	/**
	 * The nine mini_game_ colors run consecutively from 2131100757 through 2131100764, from
	 * background to text_secondary.
	 */
	public static int mini_game_background = 2131100757;

	public static int mini_game_button = 2131100758;

	public static int mini_game_card = 2131100759;

	public static int mini_game_chip_selected = 2131100760;

	public static int mini_game_chip_selected_border = 2131100761;

	public static int mini_game_divider = 2131100762;

	public static int mini_game_play_button = 2131100763;

	public static int mini_game_text_secondary = 2131100764;

	public static int purple_200 = 2131100879;

	public static int purple_500 = 2131100880;

	public static int purple_700 = 2131100881;

	public static int pz_tab_selector = 2131100882;

	public static int rad_90 = 2131100883;

	public static int red = 2131100884;

	public static int report_inspector_highlight_color = 2131100885;

	public static int setting_item_title = 2131100909;

	public static int teal_200 = 2131100916;

	public static int teal_700 = 2131100917;

	public static int title_color = 2131100918;

	public static int transparent = 2131100921;

	/**
	 * The vip_ colors from here to vip_small_entry_text have consecutive values. Each one is
	 * addressed by its own field, so renaming one affects only the code that names it.
	 */
	public static int vip_entry_action_border = 2131100924;

	public static int vip_entry_action_center = 2131100925;

	public static int vip_entry_action_end = 2131100926;

	public static int vip_entry_action_start = 2131100927;

	public static int vip_entry_action_text = 2131100928;

	public static int vip_entry_background = 2131100929;

	public static int vip_entry_benefit = 2131100930;

	public static int vip_entry_border = 2131100931;

	public static int vip_entry_compact_background = 2131100932;

	public static int vip_entry_compact_border = 2131100933;

	public static int vip_recommendation_header_gold = 2131100934;

	public static int vip_recommendation_header_gold_transparent = 2131100935;

	public static int vip_recommendation_ripple = 2131100936;

	public static int vip_recommendation_surface = 2131100937;

	public static int vip_small_entry_text = 2131100938;

	public static int vpn_guide_color = 2131100939;

	public static int vpn_txt_tips_color = 2131100940;

	public static int warning_color = 2131100941;

	/**
	 * white and its white_ variants parallel the black_ series in naming only. Their values form a
	 * separate consecutive run starting at 2131100942.
	 */
	public static int white = 2131100942;

	public static int white_10 = 2131100943;

	public static int white_20 = 2131100944;

	public static int white_30 = 2131100945;

	public static int white_40 = 2131100946;

	public static int white_5 = 2131100947;

	public static int white_50 = 2131100948;

	public static int white_60 = 2131100949;

	public static int white_70 = 2131100950;

	public static int white_80 = 2131100951;

	public static int white_90 = 2131100952;

	public static int window_light_background = 2131100953;

	public static int window_status_bar_background = 2131100954;

	public static int window_status_bar_background_light = 2131100955;

	/**
	 * Private and never called inside the class, so no instance is ever created, and the class
	 * exists only to hold the static fields.
	 */
	private R$color() {
	}
}
