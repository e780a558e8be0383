package com.dallevex.livestatistics;

public final class R {
    private R() {}

    public static final class layout {
        public static int abc_action_bar_title_item = 2131558400;
        public static int abc_action_bar_up_container = 2131558401;
        public static int abc_action_menu_item_layout = 2131558402;
        public static int abc_action_menu_layout = 2131558403;
        public static int abc_action_mode_bar = 2131558404;
        public static int abc_action_mode_close_item_material = 2131558405;
        public static int abc_activity_chooser_view = 2131558406;
        public static int abc_activity_chooser_view_list_item = 2131558407;
        public static int abc_alert_dialog_button_bar_material = 2131558408;
        public static int abc_alert_dialog_material = 2131558409;
        public static int abc_alert_dialog_title_material = 2131558410;
        public static int abc_cascading_menu_item_layout = 2131558411;
        public static int abc_dialog_title_material = 2131558412;
        public static int abc_expanded_menu_layout = 2131558413;
        public static int abc_list_menu_item_checkbox = 2131558414;
        public static int abc_list_menu_item_icon = 2131558415;
        public static int abc_list_menu_item_layout = 2131558416;
        public static int abc_list_menu_item_radio = 2131558417;
        public static int abc_popup_menu_header_item_layout = 2131558418;
        public static int abc_popup_menu_item_layout = 2131558419;
        public static int abc_screen_content_include = 2131558420;
        public static int abc_screen_simple = 2131558421;
        public static int abc_screen_simple_overlay_action_mode = 2131558422;
        public static int abc_screen_toolbar = 2131558423;
        public static int abc_search_dropdown_item_icons_2line = 2131558424;
        public static int abc_search_view = 2131558425;
        public static int abc_select_dialog_material = 2131558426;
        public static int abc_tooltip = 2131558427;
        public static int custom_dialog = 2131558636;
        public static int notification_action = 2131558859;
        public static int notification_action_tombstone = 2131558860;
        public static int notification_media_action = 2131558861;
        public static int notification_media_cancel_action = 2131558862;
        public static int notification_template_big_media = 2131558863;
        public static int notification_template_big_media_custom = 2131558864;
        public static int notification_template_big_media_narrow = 2131558865;
        public static int notification_template_big_media_narrow_custom = 2131558866;
        public static int notification_template_custom_big = 2131558867;
        public static int notification_template_icon_group = 2131558868;
        public static int notification_template_lines_media = 2131558869;
        public static int notification_template_media = 2131558870;
        public static int notification_template_media_custom = 2131558871;
        public static int notification_template_part_chronometer = 2131558872;
        public static int notification_template_part_time = 2131558873;
        public static int select_dialog_item_material = 2131558979;
        public static int select_dialog_multichoice_material = 2131558980;
        public static int select_dialog_singlechoice_material = 2131558981;
        public static int support_simple_spinner_dropdown_item = 2131558982;

        private layout() {
        }
    }

    public static final class string {
        public static int abc_action_bar_home_description = 2131951617;
        public static int abc_action_bar_up_description = 2131951618;
        public static int abc_action_menu_overflow_description = 2131951619;
        public static int abc_action_mode_done = 2131951620;
        public static int abc_activity_chooser_view_see_all = 2131951621;
        public static int abc_activitychooserview_choose_application = 2131951622;
        public static int abc_capital_off = 2131951623;
        public static int abc_capital_on = 2131951624;
        public static int abc_menu_alt_shortcut_label = 2131951625;
        public static int abc_menu_ctrl_shortcut_label = 2131951626;
        public static int abc_menu_delete_shortcut_label = 2131951627;
        public static int abc_menu_enter_shortcut_label = 2131951628;
        public static int abc_menu_function_shortcut_label = 2131951629;
        public static int abc_menu_meta_shortcut_label = 2131951630;
        public static int abc_menu_shift_shortcut_label = 2131951631;
        public static int abc_menu_space_shortcut_label = 2131951632;
        public static int abc_menu_sym_shortcut_label = 2131951633;
        public static int abc_prepend_shortcut_label = 2131951634;
        public static int abc_search_hint = 2131951635;
        public static int abc_searchview_description_clear = 2131951636;
        public static int abc_searchview_description_query = 2131951637;
        public static int abc_searchview_description_search = 2131951638;
        public static int abc_searchview_description_submit = 2131951639;
        public static int abc_searchview_description_voice = 2131951640;
        public static int abc_shareactionprovider_share_with = 2131951641;
        public static int abc_shareactionprovider_share_with_application = 2131951642;
        public static int abc_toolbar_collapse_description = 2131951643;
        public static int app_name = 2131951661;
        public static int search_menu_title = 2131952451;
        public static int status_bar_notification_info_overflow = 2131952509;

        private string() {
        }
    }
}
