/*
 * Holds a table of integer identifiers, one public static int per named dimension entry, for code
 * that looks up sizes, paddings, elevations, opacities and motion values by identifier instead of
 * by name. The type has no behaviour: when the class is first used, its static initializer stores
 * each literal into its field, and readers then just load the field. Every value shares the high
 * bytes 0x7f07, so only the low 16 bits tell entries apart, and the values rise as the list goes
 * down. The fields are not final, so any later write would change what every reader sees from then
 * on.
 */
package com.google.android.material;

/**
 * Declared final with a private constructor, so the type can be neither subclassed nor
 * instantiated and is reached only through its static fields. Reading any field triggers class
 * initialization first, which assigns the literals below in declaration order before the read
 * completes, so callers need no setup call.
 */
public final class R$dimen {
  /**
   * Because the field is not final, it is not a compile-time constant: other classes read it at
   * run time rather than having 0x7f070053 copied into their own bytecode by the Java compiler, so
   * they pick up a changed value here without being recompiled. In decimal the value is 0x7f070000
   * (2131165184) plus 0x53 (83), which gives 2131165267, the form it takes when printed as a plain
   * int.
   */
  public static int appcompat_dialog_background_inset = 0x7f070053;

  /**
   * The numbering jumps from 0x53 in the field above to 0x57 here, so no field in this class holds
   * 0x54, 0x55 or 0x56. Code must never step from one identifier to the next by adding one across
   * such a jump.
   */
  public static int clock_face_margin_start = 0x7f070057;

  /**
   * A second jump, from 0x57 to 0x60, leaves eight values (0x58 through 0x5f) without a field
   * here. From this entry on, the numbering runs unbroken through 0x61 and into the design_ block.
   */
  public static int default_navigation_active_text_size = 0x7f070060;

  /**
   * At 0x7f070061 this entry is one above the previous field, and the next field takes 0x62, so
   * this pair and the design_ block below form a single run with no gaps.
   */
  public static int default_navigation_text_size = 0x7f070061;

  /**
   * Opens the block of 48 design_ fields, 0x7f070062 through 0x7f070091, where each declaration is
   * one above the last; as a check, 0x62 plus 47 gives 0x91, the value of the block's final entry.
   */
  public static int design_appbar_elevation = 0x7f070062;

  /**
   * Twelve design_bottom_navigation_ entries follow, holding 0x63 to 0x6e in the low byte. They
   * are ordered by name, so the active_item_max_width and active_item_min_width pair comes before
   * active_text_size, and the plain item_max_width pair comes later. A field's position in this
   * list says nothing about its role.
   */
  public static int design_bottom_navigation_active_item_max_width = 0x7f070063;

  public static int design_bottom_navigation_active_item_min_width = 0x7f070064;

  /**
   * design_bottom_navigation_active_text_size (0x65) and design_bottom_navigation_text_size (0x6e)
   * are separate identifiers nine apart. A lookup through one never reaches the entry behind the
   * other.
   */
  public static int design_bottom_navigation_active_text_size = 0x7f070065;

  public static int design_bottom_navigation_elevation = 0x7f070066;

  public static int design_bottom_navigation_height = 0x7f070067;

  public static int design_bottom_navigation_icon_size = 0x7f070068;

  public static int design_bottom_navigation_item_max_width = 0x7f070069;

  public static int design_bottom_navigation_item_min_width = 0x7f07006a;

  public static int design_bottom_navigation_label_padding = 0x7f07006b;

  public static int design_bottom_navigation_margin = 0x7f07006c;

  public static int design_bottom_navigation_shadow_height = 0x7f07006d;

  public static int design_bottom_navigation_text_size = 0x7f07006e;

  /**
   * Three design_bottom_sheet_ entries take 0x6f, 0x70 and 0x71. The modal_elevation name sorts
   * after plain elevation, so the two elevation identifiers are adjacent here.
   */
  public static int design_bottom_sheet_elevation = 0x7f07006f;

  public static int design_bottom_sheet_modal_elevation = 0x7f070070;

  public static int design_bottom_sheet_peek_height_min = 0x7f070071;

  /**
   * Seven design_fab_ entries occupy 0x72 to 0x78 without a break. size_mini (0x75) and
   * size_normal (0x76) are adjacent ints, but this class links them no further, so neither can be
   * derived from the other.
   */
  public static int design_fab_border_width = 0x7f070072;

  public static int design_fab_elevation = 0x7f070073;

  public static int design_fab_image_size = 0x7f070074;

  public static int design_fab_size_mini = 0x7f070075;

  public static int design_fab_size_normal = 0x7f070076;

  public static int design_fab_translation_z_hovered_focused = 0x7f070077;

  public static int design_fab_translation_z_pressed = 0x7f070078;

  /**
   * Nine design_navigation_ entries run from 0x79 to 0x81. The item_ names (0x7c to 0x7e) sort
   * between icon_size and max_width, so related paddings are not grouped together by position.
   */
  public static int design_navigation_elevation = 0x7f070079;

  public static int design_navigation_icon_padding = 0x7f07007a;

  public static int design_navigation_icon_size = 0x7f07007b;

  public static int design_navigation_item_horizontal_padding = 0x7f07007c;

  public static int design_navigation_item_icon_padding = 0x7f07007d;

  public static int design_navigation_item_vertical_padding = 0x7f07007e;

  public static int design_navigation_max_width = 0x7f07007f;

  public static int design_navigation_padding_bottom = 0x7f070080;

  public static int design_navigation_separator_vertical_padding = 0x7f070081;

  /**
   * Eleven design_snackbar_ entries fill 0x82 to 0x8c. The names mix widths, paddings, corner
   * radius and elevation in name order, so a value's meaning can only be taken from its name,
   * never from its offset in the block.
   */
  public static int design_snackbar_action_inline_max_width = 0x7f070082;

  /**
   * Although named as an alpha, this entry lies in the same 0x7f07 block as the sizes around it.
   * To this class it is just another int identifier in the sequence, at 0x83.
   */
  public static int design_snackbar_action_text_color_alpha = 0x7f070083;

  public static int design_snackbar_background_corner_radius = 0x7f070084;

  public static int design_snackbar_elevation = 0x7f070085;

  public static int design_snackbar_extra_spacing_horizontal = 0x7f070086;

  public static int design_snackbar_max_width = 0x7f070087;

  public static int design_snackbar_min_width = 0x7f070088;

  public static int design_snackbar_padding_horizontal = 0x7f070089;

  public static int design_snackbar_padding_vertical = 0x7f07008a;

  /**
   * padding_vertical_2lines takes 0x8b, one above padding_vertical at 0x8a, because a name sorts
   * directly after its own shorter prefix when nothing else falls between them.
   */
  public static int design_snackbar_padding_vertical_2lines = 0x7f07008b;

  public static int design_snackbar_text_size = 0x7f07008c;

  /**
   * Four design_tab_ entries hold 0x8d to 0x90. text_size_2line again follows text_size by exactly
   * one for the same name-ordering reason.
   */
  public static int design_tab_max_width = 0x7f07008d;

  public static int design_tab_scrollable_min_width = 0x7f07008e;

  public static int design_tab_text_size = 0x7f07008f;

  public static int design_tab_text_size_2line = 0x7f070090;

  /**
   * Closes the design_ block at 0x91. The next declared value is 0xa2, so the sixteen values 0x92
   * through 0xa1 belong to no field in this class.
   */
  public static int design_textinput_caption_translate_y = 0x7f070091;

  /**
   * Opens the m3_ block: 692 fields from 0x7f0700a2 to 0x7f070355 with no gaps. The range checks
   * out as 0x355 minus 0xa2 plus one, that is 853 minus 162 plus 1. In decimal the first value is
   * 2131165346.
   */
  public static int m3_alert_dialog_action_bottom_padding = 0x7f0700a2;

  public static int m3_alert_dialog_action_top_padding = 0x7f0700a3;

  public static int m3_alert_dialog_corner_size = 0x7f0700a4;

  public static int m3_alert_dialog_elevation = 0x7f0700a5;

  public static int m3_alert_dialog_icon_margin = 0x7f0700a6;

  public static int m3_alert_dialog_icon_size = 0x7f0700a7;

  public static int m3_alert_dialog_title_bottom_margin = 0x7f0700a8;

  /**
   * Ten m3_appbar_ entries, 0xa9 to 0xb2, follow the seven alert dialog ones. Each with_subtitle
   * size sorts directly after its base size, so size_large (0xaf) and size_large_with_subtitle
   * (0xb0) are neighbours.
   */
  public static int m3_appbar_expanded_title_margin_bottom = 0x7f0700a9;

  public static int m3_appbar_expanded_title_margin_horizontal = 0x7f0700aa;

  public static int m3_appbar_scrim_height_trigger = 0x7f0700ab;

  public static int m3_appbar_scrim_height_trigger_large = 0x7f0700ac;

  public static int m3_appbar_scrim_height_trigger_medium = 0x7f0700ad;

  public static int m3_appbar_size_compact = 0x7f0700ae;

  public static int m3_appbar_size_large = 0x7f0700af;

  public static int m3_appbar_size_large_with_subtitle = 0x7f0700b0;

  public static int m3_appbar_size_medium = 0x7f0700b1;

  public static int m3_appbar_size_medium_with_subtitle = 0x7f0700b2;

  /**
   * Seven m3_back_progress_ entries take 0xb3 to 0xb9. The grow and shrink variants differ only in
   * their final word and end up adjacent at 0xb7 and 0xb8.
   */
  public static int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f0700b3;

  public static int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f0700b4;

  public static int m3_back_progress_main_container_max_translation_y = 0x7f0700b5;

  public static int m3_back_progress_main_container_min_edge_gap = 0x7f0700b6;

  public static int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f0700b7;

  public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f0700b8;

  public static int m3_back_progress_side_container_max_scale_y_distance = 0x7f0700b9;

  /**
   * Nine m3_badge_ entries, 0xba to 0xc2. The with_text_ names sort after all the plain ones, so
   * m3_badge_size (0xbc) and m3_badge_with_text_size (0xc0) are four apart and not adjacent.
   */
  public static int m3_badge_horizontal_offset = 0x7f0700ba;

  public static int m3_badge_offset = 0x7f0700bb;

  public static int m3_badge_size = 0x7f0700bc;

  public static int m3_badge_vertical_offset = 0x7f0700bd;

  public static int m3_badge_with_text_horizontal_offset = 0x7f0700be;

  public static int m3_badge_with_text_offset = 0x7f0700bf;

  public static int m3_badge_with_text_size = 0x7f0700c0;

  public static int m3_badge_with_text_vertical_offset = 0x7f0700c1;

  public static int m3_badge_with_text_vertical_padding = 0x7f0700c2;

  /**
   * Seven m3_bottom_nav_ entries run 0xc3 to 0xc9, then three m3_bottom_sheet_ entries continue at
   * 0xca. The two prefixes stay separate because "bottom_nav" sorts before "bottom_sheet".
   */
  public static int m3_bottom_nav_item_active_indicator_height = 0x7f0700c3;

  public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f0700c4;

  public static int m3_bottom_nav_item_active_indicator_width = 0x7f0700c5;

  public static int m3_bottom_nav_item_expanded_active_indicator_height = 0x7f0700c6;

  public static int m3_bottom_nav_item_padding_bottom = 0x7f0700c7;

  public static int m3_bottom_nav_item_padding_top = 0x7f0700c8;

  public static int m3_bottom_nav_min_height = 0x7f0700c9;

  public static int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f0700ca;

  public static int m3_bottom_sheet_elevation = 0x7f0700cb;

  public static int m3_bottom_sheet_modal_elevation = 0x7f0700cc;

  /**
   * Six m3_bottomappbar_ entries take 0xcd to 0xd2. The similarly named mtrl_bottomappbar_ fields
   * further down hold 0x668 to 0x66d, and they are distinct identifiers even where the rest of the
   * name matches.
   */
  public static int m3_bottomappbar_fab_cradle_margin = 0x7f0700cd;

  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700ce;

  public static int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f0700cf;

  public static int m3_bottomappbar_fab_end_margin = 0x7f0700d0;

  public static int m3_bottomappbar_height = 0x7f0700d1;

  public static int m3_bottomappbar_horizontal_padding = 0x7f0700d2;

  /**
   * Twenty-six m3_btn_ entries fill 0xd3 to 0xec. They are kept apart from the later
   * m3_comp_button_ entries, which start at 0x116, because "btn" sorts before "card" and "comp".
   */
  public static int m3_btn_dialog_btn_min_width = 0x7f0700d3;

  public static int m3_btn_dialog_btn_spacing = 0x7f0700d4;

  public static int m3_btn_disabled_elevation = 0x7f0700d5;

  public static int m3_btn_disabled_translation_z = 0x7f0700d6;

  public static int m3_btn_elevated_translation_z_hovered = 0x7f0700d7;

  public static int m3_btn_elevation = 0x7f0700d8;

  public static int m3_btn_group_overflow_item_icon_horizontal_padding = 0x7f0700d9;

  public static int m3_btn_icon_btn_padding_left = 0x7f0700da;

  public static int m3_btn_icon_btn_padding_right = 0x7f0700db;

  public static int m3_btn_icon_only_default_padding = 0x7f0700dc;

  public static int m3_btn_icon_only_default_size = 0x7f0700dd;

  public static int m3_btn_icon_only_icon_padding = 0x7f0700de;

  public static int m3_btn_icon_only_min_width = 0x7f0700df;

  public static int m3_btn_inset = 0x7f0700e0;

  public static int m3_btn_max_width = 0x7f0700e1;

  public static int m3_btn_padding_bottom = 0x7f0700e2;

  public static int m3_btn_padding_left = 0x7f0700e3;

  public static int m3_btn_padding_right = 0x7f0700e4;

  public static int m3_btn_padding_top = 0x7f0700e5;

  public static int m3_btn_stroke_size = 0x7f0700e6;

  public static int m3_btn_text_btn_icon_padding_left = 0x7f0700e7;

  public static int m3_btn_text_btn_icon_padding_right = 0x7f0700e8;

  public static int m3_btn_text_btn_padding_left = 0x7f0700e9;

  public static int m3_btn_text_btn_padding_right = 0x7f0700ea;

  public static int m3_btn_translation_z_base = 0x7f0700eb;

  public static int m3_btn_translation_z_hovered = 0x7f0700ec;

  /**
   * Nine m3_card_ entries, 0xed to 0xf5. The elevated_ variants sort inside the block between
   * dragged_z and elevation, so m3_card_elevation (0xf3) does not sit beside
   * m3_card_elevated_elevation (0xf1).
   */
  public static int m3_card_disabled_z = 0x7f0700ed;

  public static int m3_card_dragged_z = 0x7f0700ee;

  public static int m3_card_elevated_disabled_z = 0x7f0700ef;

  public static int m3_card_elevated_dragged_z = 0x7f0700f0;

  public static int m3_card_elevated_elevation = 0x7f0700f1;

  public static int m3_card_elevated_hovered_z = 0x7f0700f2;

  public static int m3_card_elevation = 0x7f0700f3;

  public static int m3_card_hovered_z = 0x7f0700f4;

  public static int m3_card_stroke_width = 0x7f0700f5;

  /**
   * Six m3_carousel_ entries take 0xf6 to 0xfb. small_item_size_max (0xfa) sorts ahead of
   * small_item_size_min (0xfb), since "max" precedes "min".
   */
  public static int m3_carousel_debug_keyline_width = 0x7f0700f6;

  public static int m3_carousel_extra_small_item_size = 0x7f0700f7;

  public static int m3_carousel_gone_size = 0x7f0700f8;

  public static int m3_carousel_small_item_default_corner_size = 0x7f0700f9;

  public static int m3_carousel_small_item_size_max = 0x7f0700fa;

  public static int m3_carousel_small_item_size_min = 0x7f0700fb;

  /**
   * Seven m3_chip_ entries run 0xfc to 0x102, which is where the low byte crosses from 0xff into
   * 0x100. The identifiers still increase by one per field across that boundary.
   */
  public static int m3_chip_checked_hovered_translation_z = 0x7f0700fc;

  public static int m3_chip_corner_size = 0x7f0700fd;

  public static int m3_chip_disabled_translation_z = 0x7f0700fe;

  public static int m3_chip_dragged_translation_z = 0x7f0700ff;

  public static int m3_chip_elevated_elevation = 0x7f070100;

  public static int m3_chip_hovered_translation_z = 0x7f070101;

  public static int m3_chip_icon_size = 0x7f070102;

  /**
   * Opens the m3_comp_ sub-block: 403 fields from 0x103 to 0x295. The count follows from 0x295
   * minus 0x103 plus one, which is 661 minus 259 plus 1. It is the largest contiguous group in the
   * class.
   */
  public static int m3_comp_app_bar_container_elevation = 0x7f070103;

  public static int m3_comp_app_bar_large_container_height = 0x7f070104;

  public static int m3_comp_app_bar_large_flexible_container_height = 0x7f070105;

  public static int m3_comp_app_bar_medium_container_height = 0x7f070106;

  public static int m3_comp_app_bar_medium_flexible_container_height = 0x7f070107;

  public static int m3_comp_app_bar_on_scroll_container_elevation = 0x7f070108;

  public static int m3_comp_app_bar_search_leading_space = 0x7f070109;

  public static int m3_comp_app_bar_search_trailing_space = 0x7f07010a;

  public static int m3_comp_app_bar_small_container_height = 0x7f07010b;

  public static int m3_comp_app_bar_small_search_container_height = 0x7f07010c;

  /**
   * Five m3_comp_assist_chip_ entries take 0x10d to 0x111. Two m3_comp_badge_ entries and two
   * m3_comp_bottom_app_bar_ entries follow before the button entries begin.
   */
  public static int m3_comp_assist_chip_container_height = 0x7f07010d;

  public static int m3_comp_assist_chip_elevated_container_elevation = 0x7f07010e;

  public static int m3_comp_assist_chip_flat_container_elevation = 0x7f07010f;

  public static int m3_comp_assist_chip_flat_outline_width = 0x7f070110;

  public static int m3_comp_assist_chip_with_icon_icon_size = 0x7f070111;

  public static int m3_comp_badge_large_size = 0x7f070112;

  public static int m3_comp_badge_size = 0x7f070113;

  public static int m3_comp_bottom_app_bar_container_elevation = 0x7f070114;

  public static int m3_comp_bottom_app_bar_container_height = 0x7f070115;

  /**
   * Thirty-eight m3_comp_button_ entries run 0x116 to 0x13b. The four elevation entries and two
   * button_group spacings come first, then the per-size groups, with state-opacity entries between
   * them.
   */
  public static int m3_comp_button_elevated_container_elevation = 0x7f070116;

  public static int m3_comp_button_elevated_disabled_container_elevation = 0x7f070117;

  public static int m3_comp_button_filled_container_elevation = 0x7f070118;

  public static int m3_comp_button_filled_disabled_container_elevation = 0x7f070119;

  public static int m3_comp_button_group_connected_small_between_space = 0x7f07011a;

  public static int m3_comp_button_group_standard_small_between_space = 0x7f07011b;

  /**
   * Per-size button groups appear in the name order large, medium, small, xlarge, xsmall. Each
   * holds icon_label_space, icon_size, leading_space, outlined_outline_width and trailing_space.
   * Because the order is by name, xlarge follows small, so a size cannot be picked by its
   * position.
   */
  public static int m3_comp_button_large_icon_label_space = 0x7f07011c;

  public static int m3_comp_button_large_icon_size = 0x7f07011d;

  public static int m3_comp_button_large_leading_space = 0x7f07011e;

  public static int m3_comp_button_large_outlined_outline_width = 0x7f07011f;

  public static int m3_comp_button_large_trailing_space = 0x7f070120;

  public static int m3_comp_button_medium_icon_label_space = 0x7f070121;

  public static int m3_comp_button_medium_icon_size = 0x7f070122;

  public static int m3_comp_button_medium_leading_space = 0x7f070123;

  public static int m3_comp_button_medium_outlined_outline_width = 0x7f070124;

  public static int m3_comp_button_medium_trailing_space = 0x7f070125;

  /**
   * These three outlined_ opacity entries (0x126 to 0x128) fall between the medium and small size
   * groups. Small therefore starts at 0x129 rather than 0x126, and a fixed stride of five from
   * large (0x11c) would give a wrong identifier.
   */
  public static int m3_comp_button_outlined_focused_state_layer_opacity = 0x7f070126;

  public static int m3_comp_button_outlined_hovered_state_layer_opacity = 0x7f070127;

  public static int m3_comp_button_outlined_pressed_state_layer_opacity = 0x7f070128;

  public static int m3_comp_button_small_icon_label_space = 0x7f070129;

  public static int m3_comp_button_small_icon_size = 0x7f07012a;

  public static int m3_comp_button_small_leading_space = 0x7f07012b;

  public static int m3_comp_button_small_outlined_outline_width = 0x7f07012c;

  public static int m3_comp_button_small_trailing_space = 0x7f07012d;

  /**
   * The text_ opacity triple plus tonal_container_elevation (0x12e to 0x131) sits between the
   * small and xlarge groups. That moves xlarge to 0x132, another reason to use each field by name.
   */
  public static int m3_comp_button_text_focused_state_layer_opacity = 0x7f07012e;

  public static int m3_comp_button_text_hovered_state_layer_opacity = 0x7f07012f;

  public static int m3_comp_button_text_pressed_state_layer_opacity = 0x7f070130;

  public static int m3_comp_button_tonal_container_elevation = 0x7f070131;

  /**
   * The xlarge group takes 0x132 to 0x136 and xsmall takes 0x137 to 0x13b. These two groups are
   * adjacent with no entries between them, unlike the earlier size groups.
   */
  public static int m3_comp_button_xlarge_icon_label_space = 0x7f070132;

  public static int m3_comp_button_xlarge_icon_size = 0x7f070133;

  public static int m3_comp_button_xlarge_leading_space = 0x7f070134;

  public static int m3_comp_button_xlarge_outlined_outline_width = 0x7f070135;

  public static int m3_comp_button_xlarge_trailing_space = 0x7f070136;

  public static int m3_comp_button_xsmall_icon_label_space = 0x7f070137;

  public static int m3_comp_button_xsmall_icon_size = 0x7f070138;

  public static int m3_comp_button_xsmall_leading_space = 0x7f070139;

  public static int m3_comp_button_xsmall_outlined_outline_width = 0x7f07013a;

  public static int m3_comp_button_xsmall_trailing_space = 0x7f07013b;

  /**
   * Single entries for checkbox, date picker, divider and elevated card fill 0x13c to 0x142. Here
   * the component prefix changes on nearly every line while the identifiers keep rising by one.
   */
  public static int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f07013c;

  public static int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f07013d;

  public static int m3_comp_date_picker_modal_header_container_height = 0x7f07013e;

  public static int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f07013f;

  public static int m3_comp_divider_thickness = 0x7f070140;

  public static int m3_comp_elevated_card_container_elevation = 0x7f070141;

  public static int m3_comp_elevated_card_icon_size = 0x7f070142;

  /**
   * Twenty-two m3_comp_extended_fab_ entries span 0x143 to 0x158: five each for large, medium and
   * small, plus seven primary_container entries. By name, primary_container sorts between medium
   * and small.
   */
  public static int m3_comp_extended_fab_large_container_height = 0x7f070143;

  public static int m3_comp_extended_fab_large_icon_label_space = 0x7f070144;

  public static int m3_comp_extended_fab_large_icon_size = 0x7f070145;

  public static int m3_comp_extended_fab_large_leading_space = 0x7f070146;

  public static int m3_comp_extended_fab_large_trailing_space = 0x7f070147;

  public static int m3_comp_extended_fab_medium_container_height = 0x7f070148;

  public static int m3_comp_extended_fab_medium_icon_label_space = 0x7f070149;

  public static int m3_comp_extended_fab_medium_icon_size = 0x7f07014a;

  public static int m3_comp_extended_fab_medium_leading_space = 0x7f07014b;

  public static int m3_comp_extended_fab_medium_trailing_space = 0x7f07014c;

  /**
   * The seven primary_container entries alternate between elevation and state-layer opacity for
   * focused, hovered and pressed. Each state's two values are therefore adjacent, for example
   * hovered elevation at 0x150 and hovered opacity at 0x151.
   */
  public static int m3_comp_extended_fab_primary_container_container_elevation = 0x7f07014d;

  public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 0x7f07014e;

  public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 0x7f07014f;

  public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 0x7f070150;

  public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 0x7f070151;

  public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 0x7f070152;

  public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 0x7f070153;

  public static int m3_comp_extended_fab_small_container_height = 0x7f070154;

  public static int m3_comp_extended_fab_small_icon_label_space = 0x7f070155;

  public static int m3_comp_extended_fab_small_icon_size = 0x7f070156;

  public static int m3_comp_extended_fab_small_leading_space = 0x7f070157;

  public static int m3_comp_extended_fab_small_trailing_space = 0x7f070158;

  /**
   * Fifteen m3_comp_fab_ entries run 0x159 to 0x167. The unsized container_height and icon_size
   * come first, then large, medium, primary_container and small in name order.
   */
  public static int m3_comp_fab_container_height = 0x7f070159;

  public static int m3_comp_fab_icon_size = 0x7f07015a;

  public static int m3_comp_fab_large_container_height = 0x7f07015b;

  public static int m3_comp_fab_large_icon_size = 0x7f07015c;

  public static int m3_comp_fab_medium_container_height = 0x7f07015d;

  public static int m3_comp_fab_medium_icon_size = 0x7f07015e;

  public static int m3_comp_fab_primary_container_container_elevation = 0x7f07015f;

  public static int m3_comp_fab_primary_container_focused_container_elevation = 0x7f070160;

  public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 0x7f070161;

  public static int m3_comp_fab_primary_container_hovered_container_elevation = 0x7f070162;

  public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 0x7f070163;

  public static int m3_comp_fab_primary_container_pressed_container_elevation = 0x7f070164;

  public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 0x7f070165;

  public static int m3_comp_fab_small_container_height = 0x7f070166;

  public static int m3_comp_fab_small_icon_size = 0x7f070167;

  public static int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f070168;

  public static int m3_comp_filled_card_container_elevation = 0x7f070169;

  public static int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f07016a;

  public static int m3_comp_filled_card_focus_state_layer_opacity = 0x7f07016b;

  public static int m3_comp_filled_card_hover_state_layer_opacity = 0x7f07016c;

  public static int m3_comp_filled_card_icon_size = 0x7f07016d;

  public static int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f07016e;

  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f07016f;

  public static int m3_comp_filter_chip_container_height = 0x7f070170;

  public static int m3_comp_filter_chip_elevated_container_elevation = 0x7f070171;

  public static int m3_comp_filter_chip_flat_container_elevation = 0x7f070172;

  public static int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f070173;

  public static int m3_comp_filter_chip_with_icon_icon_size = 0x7f070174;

  /**
   * Forty m3_comp_icon_button_ entries, 0x175 to 0x19c, form five size groups of eight with
   * nothing between them. Each group starts at 0x175 plus eight times its rank in name order, so
   * xsmall, the fifth, starts at 0x175 plus 0x20, which is 0x195.
   */
  public static int m3_comp_icon_button_large_default_leading_space = 0x7f070175;

  public static int m3_comp_icon_button_large_default_trailing_space = 0x7f070176;

  public static int m3_comp_icon_button_large_icon_size = 0x7f070177;

  public static int m3_comp_icon_button_large_narrow_leading_space = 0x7f070178;

  public static int m3_comp_icon_button_large_narrow_trailing_space = 0x7f070179;

  public static int m3_comp_icon_button_large_outlined_outline_width = 0x7f07017a;

  public static int m3_comp_icon_button_large_wide_leading_space = 0x7f07017b;

  public static int m3_comp_icon_button_large_wide_trailing_space = 0x7f07017c;

  public static int m3_comp_icon_button_medium_default_leading_space = 0x7f07017d;

  public static int m3_comp_icon_button_medium_default_trailing_space = 0x7f07017e;

  public static int m3_comp_icon_button_medium_icon_size = 0x7f07017f;

  public static int m3_comp_icon_button_medium_narrow_leading_space = 0x7f070180;

  public static int m3_comp_icon_button_medium_narrow_trailing_space = 0x7f070181;

  public static int m3_comp_icon_button_medium_outlined_outline_width = 0x7f070182;

  public static int m3_comp_icon_button_medium_wide_leading_space = 0x7f070183;

  public static int m3_comp_icon_button_medium_wide_trailing_space = 0x7f070184;

  public static int m3_comp_icon_button_small_default_leading_space = 0x7f070185;

  public static int m3_comp_icon_button_small_default_trailing_space = 0x7f070186;

  public static int m3_comp_icon_button_small_icon_size = 0x7f070187;

  public static int m3_comp_icon_button_small_narrow_leading_space = 0x7f070188;

  public static int m3_comp_icon_button_small_narrow_trailing_space = 0x7f070189;

  public static int m3_comp_icon_button_small_outlined_outline_width = 0x7f07018a;

  public static int m3_comp_icon_button_small_wide_leading_space = 0x7f07018b;

  public static int m3_comp_icon_button_small_wide_trailing_space = 0x7f07018c;

  public static int m3_comp_icon_button_xlarge_default_leading_space = 0x7f07018d;

  public static int m3_comp_icon_button_xlarge_default_trailing_space = 0x7f07018e;

  public static int m3_comp_icon_button_xlarge_icon_size = 0x7f07018f;

  public static int m3_comp_icon_button_xlarge_narrow_leading_space = 0x7f070190;

  public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 0x7f070191;

  public static int m3_comp_icon_button_xlarge_outlined_outline_width = 0x7f070192;

  public static int m3_comp_icon_button_xlarge_wide_leading_space = 0x7f070193;

  public static int m3_comp_icon_button_xlarge_wide_trailing_space = 0x7f070194;

  public static int m3_comp_icon_button_xsmall_default_leading_space = 0x7f070195;

  public static int m3_comp_icon_button_xsmall_default_trailing_space = 0x7f070196;

  public static int m3_comp_icon_button_xsmall_icon_size = 0x7f070197;

  public static int m3_comp_icon_button_xsmall_narrow_leading_space = 0x7f070198;

  public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 0x7f070199;

  public static int m3_comp_icon_button_xsmall_outlined_outline_width = 0x7f07019a;

  public static int m3_comp_icon_button_xsmall_wide_leading_space = 0x7f07019b;

  public static int m3_comp_icon_button_xsmall_wide_trailing_space = 0x7f07019c;

  /**
   * Five m3_comp_input_chip_ entries take 0x19d to 0x1a1. The with_avatar and with_leading_icon
   * names sort after the plain ones.
   */
  public static int m3_comp_input_chip_container_elevation = 0x7f07019d;

  public static int m3_comp_input_chip_container_height = 0x7f07019e;

  public static int m3_comp_input_chip_unselected_outline_width = 0x7f07019f;

  public static int m3_comp_input_chip_with_avatar_avatar_size = 0x7f0701a0;

  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f0701a1;

  /**
   * Twenty-five m3_comp_list_list_item_ entries run 0x1a2 to 0x1ba. Spacing, elevation and opacity
   * entries mix in name order, so bottom_space (0x1a2) and top_space (0x1b9) are far apart.
   */
  public static int m3_comp_list_list_item_bottom_space = 0x7f0701a2;

  public static int m3_comp_list_list_item_container_elevation = 0x7f0701a3;

  public static int m3_comp_list_list_item_disabled_label_text_opacity = 0x7f0701a4;

  public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 0x7f0701a5;

  public static int m3_comp_list_list_item_disabled_overline_opacity = 0x7f0701a6;

  public static int m3_comp_list_list_item_disabled_state_layer_opacity = 0x7f0701a7;

  public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 0x7f0701a8;

  public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 0x7f0701a9;

  public static int m3_comp_list_list_item_focus_state_layer_opacity = 0x7f0701aa;

  public static int m3_comp_list_list_item_hover_state_layer_opacity = 0x7f0701ab;

  public static int m3_comp_list_list_item_leading_space = 0x7f0701ac;

  public static int m3_comp_list_list_item_pressed_state_layer_opacity = 0x7f0701ad;

  /**
   * The eight selected_disabled_ entries sit together at 0x1ae to 0x1b5, after the unselected
   * disabled ones at 0x1a4 to 0x1a9. Matching pairs such as the two label_text opacities are
   * eleven apart (0x1a4 and 0x1af).
   */
  public static int m3_comp_list_list_item_selected_disabled_container_opacity = 0x7f0701ae;

  public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 0x7f0701af;

  public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 0x7f0701b0;

  public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 0x7f0701b1;

  public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 0x7f0701b2;

  public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 0x7f0701b3;

  public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 0x7f0701b4;

  public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 0x7f0701b5;

  public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 0x7f0701b6;

  public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 0x7f0701b7;

  public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 0x7f0701b8;

  public static int m3_comp_list_list_item_top_space = 0x7f0701b9;

  public static int m3_comp_list_list_item_trailing_space = 0x7f0701ba;

  /**
   * Two loading-indicator entries and one menu entry fill 0x1bb to 0x1bd, between the list entries
   * and the nav_bar entries, as name order requires.
   */
  public static int m3_comp_loading_indicator_container_height = 0x7f0701bb;

  public static int m3_comp_loading_indicator_container_width = 0x7f0701bc;

  public static int m3_comp_menu_container_elevation = 0x7f0701bd;

  /**
   * Eight m3_comp_nav_bar_ entries take 0x1be to 0x1c5. nav_bar sorts ahead of nav_rail because
   * 'b' precedes 'r'.
   */
  public static int m3_comp_nav_bar_container_elevation = 0x7f0701be;

  public static int m3_comp_nav_bar_container_height = 0x7f0701bf;

  public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 0x7f0701c0;

  public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 0x7f0701c1;

  public static int m3_comp_nav_bar_item_icon_size = 0x7f0701c2;

  public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 0x7f0701c3;

  public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 0x7f0701c4;

  public static int m3_comp_nav_bar_item_vertical_container_between_space = 0x7f0701c5;

  /**
   * Twenty-four m3_comp_nav_rail_ entries run 0x1c6 to 0x1dd: five collapsed_, two expanded_, then
   * seventeen item_. width_maximum (0x1cb) sorts before width_minimum (0x1cc).
   */
  public static int m3_comp_nav_rail_collapsed_container_elevation = 0x7f0701c6;

  public static int m3_comp_nav_rail_collapsed_container_width = 0x7f0701c7;

  public static int m3_comp_nav_rail_collapsed_item_vertical_space = 0x7f0701c8;

  public static int m3_comp_nav_rail_collapsed_narrow_container_width = 0x7f0701c9;

  public static int m3_comp_nav_rail_collapsed_top_space = 0x7f0701ca;

  public static int m3_comp_nav_rail_expanded_container_width_maximum = 0x7f0701cb;

  public static int m3_comp_nav_rail_expanded_container_width_minimum = 0x7f0701cc;

  public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 0x7f0701cd;

  public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 0x7f0701ce;

  public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 0x7f0701cf;

  public static int m3_comp_nav_rail_item_container_height = 0x7f0701d0;

  public static int m3_comp_nav_rail_item_container_vertical_space = 0x7f0701d1;

  public static int m3_comp_nav_rail_item_header_space_minimum = 0x7f0701d2;

  public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 0x7f0701d3;

  public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 0x7f0701d4;

  public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 0x7f0701d5;

  public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 0x7f0701d6;

  public static int m3_comp_nav_rail_item_icon_size = 0x7f0701d7;

  public static int m3_comp_nav_rail_item_short_container_height = 0x7f0701d8;

  public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 0x7f0701d9;

  public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 0x7f0701da;

  public static int m3_comp_nav_rail_item_vertical_icon_label_space = 0x7f0701db;

  public static int m3_comp_nav_rail_item_vertical_leading_space = 0x7f0701dc;

  public static int m3_comp_nav_rail_item_vertical_trailing_space = 0x7f0701dd;

  /**
   * Seven m3_comp_navigation_drawer_ entries take 0x1de to 0x1e4. They are separate from the
   * nav_rail and nav_bar groups, since "navigation" sorts after "nav_".
   */
  public static int m3_comp_navigation_drawer_container_width = 0x7f0701de;

  public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f0701df;

  public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f0701e0;

  public static int m3_comp_navigation_drawer_icon_size = 0x7f0701e1;

  public static int m3_comp_navigation_drawer_modal_container_elevation = 0x7f0701e2;

  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f0701e3;

  public static int m3_comp_navigation_drawer_standard_container_elevation = 0x7f0701e4;

  /**
   * The outlined autocomplete, card and text-field entries fill 0x1e5 to 0x1ee.
   * focus_outline_width (0x1ed) and outline_width (0x1ee) are adjacent because "focus" sorts
   * before "outline".
   */
  public static int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f0701e5;

  public static int m3_comp_outlined_card_container_elevation = 0x7f0701e6;

  public static int m3_comp_outlined_card_disabled_outline_opacity = 0x7f0701e7;

  public static int m3_comp_outlined_card_icon_size = 0x7f0701e8;

  public static int m3_comp_outlined_card_outline_width = 0x7f0701e9;

  public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f0701ea;

  public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f0701eb;

  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f0701ec;

  public static int m3_comp_outlined_text_field_focus_outline_width = 0x7f0701ed;

  public static int m3_comp_outlined_text_field_outline_width = 0x7f0701ee;

  /**
   * Eight m3_comp_primary_navigation_tab_ entries run 0x1ef to 0x1f6. The active and inactive
   * opacity triples are split by active_indicator_height at 0x1f1.
   */
  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f0701ef;

  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f0701f0;

  public static int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f0701f1;

  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f0701f2;

  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f0701f3;

  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f0701f4;

  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f0701f5;

  public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f0701f6;

  /**
   * Twelve progress-indicator entries take 0x1f7 to 0x202: six circular and then six linear, each
   * sorted by name within its half.
   */
  public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 0x7f0701f7;

  public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 0x7f0701f8;

  public static int m3_comp_progress_indicator_circular_size = 0x7f0701f9;

  public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 0x7f0701fa;

  public static int m3_comp_progress_indicator_circular_track_thickness = 0x7f0701fb;

  public static int m3_comp_progress_indicator_circular_with_wave_size = 0x7f0701fc;

  public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 0x7f0701fd;

  public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 0x7f0701fe;

  public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 0x7f0701ff;

  public static int m3_comp_progress_indicator_linear_stop_indicator_size = 0x7f070200;

  public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 0x7f070201;

  public static int m3_comp_progress_indicator_linear_track_thickness = 0x7f070202;

  /**
   * Eight radio-button opacity entries fill 0x203 to 0x20a. disabled comes first, then selected
   * and unselected, so the selected and unselected pressed opacities are three apart.
   */
  public static int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f070203;

  public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f070204;

  public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f070205;

  public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f070206;

  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f070207;

  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f070208;

  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f070209;

  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f07020a;

  public static int m3_comp_scrim_container_opacity = 0x7f07020b;

  /**
   * Twenty-one m3_comp_search_bar_ entries run 0x20c to 0x220. Eleven of them, 0x20d to 0x217,
   * share the contained_ prefix and lie between avatar_size and container_elevation.
   */
  public static int m3_comp_search_bar_avatar_size = 0x7f07020c;

  public static int m3_comp_search_bar_contained_avatar_target_size = 0x7f07020d;

  public static int m3_comp_search_bar_contained_icon_label_gap = 0x7f07020e;

  public static int m3_comp_search_bar_contained_leading_margin = 0x7f07020f;

  public static int m3_comp_search_bar_contained_leading_space = 0x7f070210;

  public static int m3_comp_search_bar_contained_no_actions_leading_space = 0x7f070211;

  public static int m3_comp_search_bar_contained_no_actions_trailing_space = 0x7f070212;

  public static int m3_comp_search_bar_contained_trailing_actions_gap = 0x7f070213;

  public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 0x7f070214;

  public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 0x7f070215;

  public static int m3_comp_search_bar_contained_trailing_margin = 0x7f070216;

  public static int m3_comp_search_bar_contained_trailing_space = 0x7f070217;

  public static int m3_comp_search_bar_container_elevation = 0x7f070218;

  public static int m3_comp_search_bar_container_height = 0x7f070219;

  public static int m3_comp_search_bar_hover_state_layer_opacity = 0x7f07021a;

  public static int m3_comp_search_bar_icon_size = 0x7f07021b;

  public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 0x7f07021c;

  public static int m3_comp_search_bar_leading_space = 0x7f07021d;

  public static int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f07021e;

  public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 0x7f07021f;

  public static int m3_comp_search_bar_trailing_space = 0x7f070220;

  /**
   * Twelve m3_comp_search_view_ entries take 0x221 to 0x22c, directly after the search_bar group,
   * because "search_bar" sorts before "search_view".
   */
  public static int m3_comp_search_view_contained_docked_bar_results_gap = 0x7f070221;

  public static int m3_comp_search_view_contained_full_screen_bar_container_height = 0x7f070222;

  public static int m3_comp_search_view_contained_icon_label_gap = 0x7f070223;

  public static int m3_comp_search_view_contained_leading_margin = 0x7f070224;

  public static int m3_comp_search_view_contained_trailing_margin = 0x7f070225;

  public static int m3_comp_search_view_container_elevation = 0x7f070226;

  public static int m3_comp_search_view_docked_header_container_height = 0x7f070227;

  public static int m3_comp_search_view_full_screen_header_container_height = 0x7f070228;

  public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 0x7f070229;

  public static int m3_comp_search_view_leading_space = 0x7f07022a;

  public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 0x7f07022b;

  public static int m3_comp_search_view_trailing_space = 0x7f07022c;

  /**
   * Four secondary navigation-tab entries, 0x22d to 0x230, and seven sheet entries, 0x231 to
   * 0x237, follow. The bottom sheet entries sort before the side sheet ones.
   */
  public static int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f07022d;

  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f07022e;

  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f07022f;

  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070230;

  public static int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f070231;

  public static int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f070232;

  public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f070233;

  public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f070234;

  public static int m3_comp_sheet_side_docked_container_width = 0x7f070235;

  public static int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f070236;

  public static int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f070237;

  /**
   * Twenty-nine m3_comp_slider_ entries span 0x238 to 0x254. The size groups large, medium, small,
   * xlarge and xsmall are broken up by unsized entries such as stop_indicator_size, so their
   * strides are not uniform.
   */
  public static int m3_comp_slider_active_handle_height = 0x7f070238;

  public static int m3_comp_slider_active_handle_leading_space = 0x7f070239;

  public static int m3_comp_slider_active_handle_width = 0x7f07023a;

  public static int m3_comp_slider_active_stop_indicator_container_opacity = 0x7f07023b;

  public static int m3_comp_slider_disabled_active_track_opacity = 0x7f07023c;

  public static int m3_comp_slider_disabled_handle_opacity = 0x7f07023d;

  public static int m3_comp_slider_disabled_inactive_track_opacity = 0x7f07023e;

  public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 0x7f07023f;

  public static int m3_comp_slider_inactive_track_height = 0x7f070240;

  public static int m3_comp_slider_large_active_handle_height = 0x7f070241;

  public static int m3_comp_slider_large_active_track_height = 0x7f070242;

  public static int m3_comp_slider_large_active_track_shape_leading = 0x7f070243;

  public static int m3_comp_slider_large_icon_size = 0x7f070244;

  public static int m3_comp_slider_medium_active_handle_height = 0x7f070245;

  public static int m3_comp_slider_medium_active_track_height = 0x7f070246;

  public static int m3_comp_slider_medium_active_track_shape_leading = 0x7f070247;

  public static int m3_comp_slider_medium_icon_size = 0x7f070248;

  public static int m3_comp_slider_small_active_handle_height = 0x7f070249;

  public static int m3_comp_slider_small_active_track_height = 0x7f07024a;

  public static int m3_comp_slider_small_active_track_shape_leading = 0x7f07024b;

  public static int m3_comp_slider_stop_indicator_size = 0x7f07024c;

  public static int m3_comp_slider_value_indicator_active_bottom_space = 0x7f07024d;

  public static int m3_comp_slider_xlarge_active_handle_height = 0x7f07024e;

  public static int m3_comp_slider_xlarge_active_track_height = 0x7f07024f;

  public static int m3_comp_slider_xlarge_active_track_shape_leading = 0x7f070250;

  public static int m3_comp_slider_xlarge_icon_size = 0x7f070251;

  public static int m3_comp_slider_xsmall_active_handle_height = 0x7f070252;

  public static int m3_comp_slider_xsmall_active_track_height = 0x7f070253;

  public static int m3_comp_slider_xsmall_active_track_shape_leading = 0x7f070254;

  public static int m3_comp_snackbar_container_elevation = 0x7f070255;

  /**
   * Twenty-five m3_comp_split_button_ entries run 0x256 to 0x26e as five groups of five with no
   * entries between them. xsmall, the fifth group, starts at 0x256 plus 4 times 5 (0x14), which is
   * 0x26a.
   */
  public static int m3_comp_split_button_large_leading_button_leading_space = 0x7f070256;

  public static int m3_comp_split_button_large_leading_button_trailing_space = 0x7f070257;

  public static int m3_comp_split_button_large_trailing_button_icon_size = 0x7f070258;

  public static int m3_comp_split_button_large_trailing_button_leading_space = 0x7f070259;

  public static int m3_comp_split_button_large_trailing_button_trailing_space = 0x7f07025a;

  public static int m3_comp_split_button_medium_leading_button_leading_space = 0x7f07025b;

  public static int m3_comp_split_button_medium_leading_button_trailing_space = 0x7f07025c;

  public static int m3_comp_split_button_medium_trailing_button_icon_size = 0x7f07025d;

  public static int m3_comp_split_button_medium_trailing_button_leading_space = 0x7f07025e;

  public static int m3_comp_split_button_medium_trailing_button_trailing_space = 0x7f07025f;

  public static int m3_comp_split_button_small_leading_button_leading_space = 0x7f070260;

  public static int m3_comp_split_button_small_leading_button_trailing_space = 0x7f070261;

  public static int m3_comp_split_button_small_trailing_button_icon_size = 0x7f070262;

  public static int m3_comp_split_button_small_trailing_button_leading_space = 0x7f070263;

  public static int m3_comp_split_button_small_trailing_button_trailing_space = 0x7f070264;

  public static int m3_comp_split_button_xlarge_leading_button_leading_space = 0x7f070265;

  public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 0x7f070266;

  public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 0x7f070267;

  public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 0x7f070268;

  public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 0x7f070269;

  public static int m3_comp_split_button_xsmall_leading_button_leading_space = 0x7f07026a;

  public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 0x7f07026b;

  public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 0x7f07026c;

  public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 0x7f07026d;

  public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 0x7f07026e;

  /**
   * Five suggestion-chip entries take 0x26f to 0x273, followed by thirteen switch entries from
   * 0x274 to 0x280. The track height and width sit between the selected and unselected opacity
   * triples.
   */
  public static int m3_comp_suggestion_chip_container_height = 0x7f07026f;

  public static int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f070270;

  public static int m3_comp_suggestion_chip_flat_container_elevation = 0x7f070271;

  public static int m3_comp_suggestion_chip_flat_outline_width = 0x7f070272;

  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f070273;

  public static int m3_comp_switch_disabled_selected_handle_opacity = 0x7f070274;

  public static int m3_comp_switch_disabled_selected_icon_opacity = 0x7f070275;

  public static int m3_comp_switch_disabled_track_opacity = 0x7f070276;

  public static int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f070277;

  public static int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f070278;

  public static int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f070279;

  public static int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f07027a;

  public static int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f07027b;

  public static int m3_comp_switch_track_height = 0x7f07027c;

  public static int m3_comp_switch_track_width = 0x7f07027d;

  public static int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f07027e;

  public static int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f07027f;

  public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f070280;

  /**
   * One time-input entry and eight time-picker entries fill 0x281 to 0x289. period_selector
   * entries come before time_selector ones.
   */
  public static int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f070281;

  public static int m3_comp_time_picker_container_elevation = 0x7f070282;

  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f070283;

  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f070284;

  public static int m3_comp_time_picker_period_selector_outline_width = 0x7f070285;

  public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f070286;

  public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f070287;

  public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f070288;

  public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f070289;

  /**
   * Twelve m3_comp_toolbar_ entries, 0x28a to 0x295, close the m3_comp_ sub-block. docked,
   * floating, standard and vibrant follow in name order.
   */
  public static int m3_comp_toolbar_docked_container_height = 0x7f07028a;

  public static int m3_comp_toolbar_docked_container_leading_space = 0x7f07028b;

  public static int m3_comp_toolbar_docked_container_trailing_space = 0x7f07028c;

  public static int m3_comp_toolbar_floating_container_elevation = 0x7f07028d;

  public static int m3_comp_toolbar_floating_container_leading_space = 0x7f07028e;

  public static int m3_comp_toolbar_floating_container_trailing_space = 0x7f07028f;

  public static int m3_comp_toolbar_floating_horizontal_container_height = 0x7f070290;

  public static int m3_comp_toolbar_floating_vertical_container_width = 0x7f070291;

  public static int m3_comp_toolbar_standard_disabled_icon_opacity = 0x7f070292;

  public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 0x7f070293;

  public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 0x7f070294;

  public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 0x7f070295;

  /**
   * Four m3_control_ripple_ alpha entries take 0x296 to 0x299. The state order is default,
   * focused, hovered, pressed, which matches the later m3_ripple_ group.
   */
  public static int m3_control_ripple_color_selector_default_alpha = 0x7f070296;

  public static int m3_control_ripple_color_selector_focused_alpha = 0x7f070297;

  public static int m3_control_ripple_color_selector_hovered_alpha = 0x7f070298;

  public static int m3_control_ripple_color_selector_pressed_alpha = 0x7f070299;

  public static int m3_datepicker_elevation = 0x7f07029a;

  public static int m3_divider_heavy_thickness = 0x7f07029b;

  /**
   * Twelve m3_extended_fab_ entries run 0x29c to 0x2a7. They are distinct from the
   * m3_comp_extended_fab_ identifiers at 0x143 to 0x158, even where the final words match.
   */
  public static int m3_extended_fab_bottom_padding = 0x7f07029c;

  public static int m3_extended_fab_disabled_elevation = 0x7f07029d;

  public static int m3_extended_fab_disabled_translation_z = 0x7f07029e;

  public static int m3_extended_fab_end_padding = 0x7f07029f;

  public static int m3_extended_fab_icon_padding = 0x7f0702a0;

  public static int m3_extended_fab_min_height = 0x7f0702a1;

  public static int m3_extended_fab_start_padding = 0x7f0702a2;

  public static int m3_extended_fab_top_padding = 0x7f0702a3;

  public static int m3_extended_fab_translation_z_base = 0x7f0702a4;

  public static int m3_extended_fab_translation_z_focused = 0x7f0702a5;

  public static int m3_extended_fab_translation_z_hovered = 0x7f0702a6;

  public static int m3_extended_fab_translation_z_pressed = 0x7f0702a7;

  /**
   * Eight m3_fab_ entries fill 0x2a8 to 0x2af. The four translation_z states, base, focused,
   * hovered and pressed, take 0x2ac to 0x2af in that order.
   */
  public static int m3_fab_border_width = 0x7f0702a8;

  public static int m3_fab_corner_size = 0x7f0702a9;

  public static int m3_fab_disabled_elevation = 0x7f0702aa;

  public static int m3_fab_disabled_translation_z = 0x7f0702ab;

  public static int m3_fab_translation_z_base = 0x7f0702ac;

  public static int m3_fab_translation_z_focused = 0x7f0702ad;

  public static int m3_fab_translation_z_hovered = 0x7f0702ae;

  public static int m3_fab_translation_z_pressed = 0x7f0702af;

  /**
   * Single and paired entries for floating toolbar, large fab, list, loading indicator, menu and
   * multiline hint take 0x2b0 to 0x2ba, each one above the last.
   */
  public static int m3_floatingtoolbar_min_height = 0x7f0702b0;

  public static int m3_floatingtoolbar_min_width = 0x7f0702b1;

  public static int m3_large_fab_max_image_size = 0x7f0702b2;

  public static int m3_large_fab_size = 0x7f0702b3;

  public static int m3_large_text_vertical_offset_adjustment = 0x7f0702b4;

  public static int m3_list_max_swipe_overshoot = 0x7f0702b5;

  public static int m3_list_reveal_min_child_width = 0x7f0702b6;

  public static int m3_loading_indicator_container_size = 0x7f0702b7;

  public static int m3_loading_indicator_shape_size = 0x7f0702b8;

  public static int m3_menu_elevation = 0x7f0702b9;

  public static int m3_multiline_hint_filled_text_extra_space = 0x7f0702ba;

  public static int m3_nav_badge_with_text_vertical_offset = 0x7f0702bb;

  /**
   * Thirty-eight m3_navigation_ entries run 0x2bc to 0x2e1, with the rail entries from 0x2cc
   * onward. The with_large_font paddings sort directly after their plain forms.
   */
  public static int m3_navigation_content_horizontal_margin = 0x7f0702bc;

  public static int m3_navigation_divider_bottom_margin = 0x7f0702bd;

  public static int m3_navigation_divider_top_margin = 0x7f0702be;

  public static int m3_navigation_drawer_layout_corner_size = 0x7f0702bf;

  public static int m3_navigation_item_active_indicator_label_padding = 0x7f0702c0;

  public static int m3_navigation_item_expanded_active_indicator_height_default = 0x7f0702c1;

  public static int m3_navigation_item_horizontal_padding = 0x7f0702c2;

  public static int m3_navigation_item_icon_padding = 0x7f0702c3;

  public static int m3_navigation_item_leading_trailing_space = 0x7f0702c4;

  public static int m3_navigation_item_shape_inset_bottom = 0x7f0702c5;

  public static int m3_navigation_item_shape_inset_end = 0x7f0702c6;

  public static int m3_navigation_item_shape_inset_start = 0x7f0702c7;

  public static int m3_navigation_item_shape_inset_top = 0x7f0702c8;

  public static int m3_navigation_item_vertical_padding = 0x7f0702c9;

  public static int m3_navigation_menu_divider_horizontal_padding = 0x7f0702ca;

  public static int m3_navigation_menu_headline_horizontal_padding = 0x7f0702cb;

  public static int m3_navigation_rail_default_width = 0x7f0702cc;

  public static int m3_navigation_rail_elevation = 0x7f0702cd;

  public static int m3_navigation_rail_expanded_active_indicator_height = 0x7f0702ce;

  public static int m3_navigation_rail_expanded_item_spacing = 0x7f0702cf;

  public static int m3_navigation_rail_expanded_leading_trailing_space = 0x7f0702d0;

  public static int m3_navigation_rail_icon_label_horizontal_padding = 0x7f0702d1;

  public static int m3_navigation_rail_icon_label_padding = 0x7f0702d2;

  public static int m3_navigation_rail_icon_size = 0x7f0702d3;

  public static int m3_navigation_rail_item_active_indicator_height = 0x7f0702d4;

  public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f0702d5;

  public static int m3_navigation_rail_item_active_indicator_width = 0x7f0702d6;

  public static int m3_navigation_rail_item_min_height = 0x7f0702d7;

  public static int m3_navigation_rail_item_padding_bottom = 0x7f0702d8;

  public static int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f0702d9;

  public static int m3_navigation_rail_item_padding_top = 0x7f0702da;

  public static int m3_navigation_rail_item_padding_top_with_large_font = 0x7f0702db;

  public static int m3_navigation_rail_label_padding_horizontal = 0x7f0702dc;

  public static int m3_navigation_rail_max_expanded_width = 0x7f0702dd;

  public static int m3_navigation_rail_min_expanded_width = 0x7f0702de;

  public static int m3_navigation_subheader_horizontal_padding = 0x7f0702df;

  public static int m3_navigation_subheader_top_margin = 0x7f0702e0;

  public static int m3_navigation_subheader_vertical_padding = 0x7f0702e1;

  public static int m3_overflow_item_icon_horizontal_padding = 0x7f0702e2;

  /**
   * Five m3_ripple_ entries take 0x2e3 to 0x2e7. selectable_pressed_alpha sorts after
   * pressed_alpha and so lands at the end.
   */
  public static int m3_ripple_default_alpha = 0x7f0702e3;

  public static int m3_ripple_focused_alpha = 0x7f0702e4;

  public static int m3_ripple_hovered_alpha = 0x7f0702e5;

  public static int m3_ripple_pressed_alpha = 0x7f0702e6;

  public static int m3_ripple_selectable_pressed_alpha = 0x7f0702e7;

  /**
   * Nine m3_searchbar_ entries fill 0x2e8 to 0x2f0, then three m3_searchview_ entries fill 0x2f1
   * to 0x2f3. These mirror the comp-level search groups under different identifiers.
   */
  public static int m3_searchbar_elevation = 0x7f0702e8;

  public static int m3_searchbar_height = 0x7f0702e9;

  public static int m3_searchbar_margin_horizontal = 0x7f0702ea;

  public static int m3_searchbar_margin_vertical = 0x7f0702eb;

  public static int m3_searchbar_outlined_stroke_width = 0x7f0702ec;

  public static int m3_searchbar_padding_start = 0x7f0702ed;

  public static int m3_searchbar_parent_width_breakpoint = 0x7f0702ee;

  public static int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f0702ef;

  public static int m3_searchbar_text_size = 0x7f0702f0;

  public static int m3_searchview_divider_size = 0x7f0702f1;

  public static int m3_searchview_elevation = 0x7f0702f2;

  public static int m3_searchview_height = 0x7f0702f3;

  /**
   * Four side-sheet, two simple-item, four slider and two small-fab entries run 0x2f4 to 0x2ff
   * without any gap.
   */
  public static int m3_side_sheet_margin_detached = 0x7f0702f4;

  public static int m3_side_sheet_modal_elevation = 0x7f0702f5;

  public static int m3_side_sheet_standard_elevation = 0x7f0702f6;

  public static int m3_side_sheet_width = 0x7f0702f7;

  public static int m3_simple_item_color_hovered_alpha = 0x7f0702f8;

  public static int m3_simple_item_color_selected_alpha = 0x7f0702f9;

  public static int m3_slider_focus_ring_padding = 0x7f0702fa;

  public static int m3_slider_focus_ring_thumb_height_decrease = 0x7f0702fb;

  public static int m3_slider_thumb_elevation = 0x7f0702fc;

  public static int m3_slider_track_icon_padding = 0x7f0702fd;

  public static int m3_small_fab_max_image_size = 0x7f0702fe;

  public static int m3_small_fab_size = 0x7f0702ff;

  public static int m3_snackbar_action_text_color_alpha = 0x7f070300;

  public static int m3_snackbar_margin = 0x7f070301;

  /**
   * Opens the eighty m3_sys_ entries, 0x302 to 0x351. The six elevation levels hold 0x302 plus the
   * level number, so level3 is 0x305 and level5 is 0x307.
   */
  public static int m3_sys_elevation_level0 = 0x7f070302;

  public static int m3_sys_elevation_level1 = 0x7f070303;

  public static int m3_sys_elevation_level2 = 0x7f070304;

  public static int m3_sys_elevation_level3 = 0x7f070305;

  public static int m3_sys_elevation_level4 = 0x7f070306;

  public static int m3_sys_elevation_level5 = 0x7f070307;

  /**
   * Thirty-six easing entries, 0x308 to 0x32b, cover nine curves with four entries each. The name
   * order puts x2 before y1, so four consecutive fields read x1, x2, y1, y2, not the usual x1, y1,
   * x2, y2 pairing of a cubic Bézier.
   */
  public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f070308;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f070309;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f07030a;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f07030b;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f07030c;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f07030d;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f07030e;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f07030f;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f070310;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f070311;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f070312;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f070313;

  /**
   * The unsuffixed legacy curve sorts between legacy_accelerate and legacy_decelerate, because
   * "control" falls between "accelerate" and "decelerate". The same holds for standard below.
   */
  public static int m3_sys_motion_easing_legacy_control_x1 = 0x7f070314;

  public static int m3_sys_motion_easing_legacy_control_x2 = 0x7f070315;

  public static int m3_sys_motion_easing_legacy_control_y1 = 0x7f070316;

  public static int m3_sys_motion_easing_legacy_control_y2 = 0x7f070317;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f070318;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f070319;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f07031a;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f07031b;

  /**
   * The four linear control entries take 0x31c to 0x31f, between the legacy and standard curves,
   * keeping the block at nine groups of four.
   */
  public static int m3_sys_motion_easing_linear_control_x1 = 0x7f07031c;

  public static int m3_sys_motion_easing_linear_control_x2 = 0x7f07031d;

  public static int m3_sys_motion_easing_linear_control_y1 = 0x7f07031e;

  public static int m3_sys_motion_easing_linear_control_y2 = 0x7f07031f;

  public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f070320;

  public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f070321;

  public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f070322;

  public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f070323;

  public static int m3_sys_motion_easing_standard_control_x1 = 0x7f070324;

  public static int m3_sys_motion_easing_standard_control_x2 = 0x7f070325;

  public static int m3_sys_motion_easing_standard_control_y1 = 0x7f070326;

  public static int m3_sys_motion_easing_standard_control_y2 = 0x7f070327;

  public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f070328;

  public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f070329;

  public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f07032a;

  public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f07032b;

  /**
   * Twenty-four spring entries run 0x32c to 0x343: two families times three speeds times two kinds
   * times damping and stiffness. Twelve per family means standard starts at 0x32c plus 12, which
   * is 0x338.
   */
  public static int m3_sys_motion_expressive_spring_default_effects_damping = 0x7f07032c;

  public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 0x7f07032d;

  public static int m3_sys_motion_expressive_spring_default_spatial_damping = 0x7f07032e;

  public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 0x7f07032f;

  public static int m3_sys_motion_expressive_spring_fast_effects_damping = 0x7f070330;

  public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 0x7f070331;

  public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 0x7f070332;

  public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 0x7f070333;

  public static int m3_sys_motion_expressive_spring_slow_effects_damping = 0x7f070334;

  public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 0x7f070335;

  public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 0x7f070336;

  public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 0x7f070337;

  public static int m3_sys_motion_standard_spring_default_effects_damping = 0x7f070338;

  public static int m3_sys_motion_standard_spring_default_effects_stiffness = 0x7f070339;

  public static int m3_sys_motion_standard_spring_default_spatial_damping = 0x7f07033a;

  public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 0x7f07033b;

  public static int m3_sys_motion_standard_spring_fast_effects_damping = 0x7f07033c;

  public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 0x7f07033d;

  public static int m3_sys_motion_standard_spring_fast_spatial_damping = 0x7f07033e;

  public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 0x7f07033f;

  public static int m3_sys_motion_standard_spring_slow_effects_damping = 0x7f070340;

  public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 0x7f070341;

  public static int m3_sys_motion_standard_spring_slow_spatial_damping = 0x7f070342;

  public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 0x7f070343;

  /**
   * Nine corner entries take 0x344 to 0x34c in name order, not size order: extra_extra_large comes
   * first, and none (0x34b) sits just before small.
   */
  public static int m3_sys_shape_corner_value_extra_extra_large = 0x7f070344;

  public static int m3_sys_shape_corner_value_extra_large = 0x7f070345;

  public static int m3_sys_shape_corner_value_extra_large_increased = 0x7f070346;

  public static int m3_sys_shape_corner_value_extra_small = 0x7f070347;

  public static int m3_sys_shape_corner_value_large = 0x7f070348;

  public static int m3_sys_shape_corner_value_large_increased = 0x7f070349;

  public static int m3_sys_shape_corner_value_medium = 0x7f07034a;

  public static int m3_sys_shape_corner_value_none = 0x7f07034b;

  public static int m3_sys_shape_corner_value_small = 0x7f07034c;

  /**
   * Five state-layer opacity entries fill 0x34d to 0x351, in the order disabled, dragged, focus,
   * hover, pressed.
   */
  public static int m3_sys_state_disabled_state_layer_opacity = 0x7f07034d;

  public static int m3_sys_state_dragged_state_layer_opacity = 0x7f07034e;

  public static int m3_sys_state_focus_state_layer_opacity = 0x7f07034f;

  public static int m3_sys_state_hover_state_layer_opacity = 0x7f070350;

  public static int m3_sys_state_pressed_state_layer_opacity = 0x7f070351;

  /**
   * Two timepicker and two toolbar entries take 0x352 to 0x355. The toolbar text size at 0x355 is
   * the last m3_ field.
   */
  public static int m3_timepicker_display_stroke_width = 0x7f070352;

  public static int m3_timepicker_window_elevation = 0x7f070353;

  public static int m3_toolbar_button_circle_size = 0x7f070354;

  public static int m3_toolbar_text_size_title = 0x7f070355;

  /**
   * Holds 0x356. Every m3_ name sorts before this one, because '_' (0x5F) is below 'e' (0x65) in
   * character order.
   */
  public static int m3e_searchview_appbarwithsearch_toolbar_height = 0x7f070356;

  /**
   * Eleven m3expressive_ entries run 0x357 to 0x361. "m3e_" sorts before "m3ex" because '_' is
   * below 'x', which places the single m3e_ entry just above them.
   */
  public static int m3expressive_alert_dialog_bottom_padding = 0x7f070357;

  public static int m3expressive_alert_dialog_top_padding = 0x7f070358;

  public static int m3expressive_btn_min_height = 0x7f070359;

  public static int m3expressive_btn_min_width = 0x7f07035a;

  public static int m3expressive_nav_rail_content_margin_top = 0x7f07035b;

  public static int m3expressive_nav_rail_header_items_margin = 0x7f07035c;

  public static int m3expressive_nav_rail_item_leading_trailing_padding = 0x7f07035d;

  public static int m3expressive_nav_rail_item_min_height = 0x7f07035e;

  public static int m3expressive_nav_rail_item_spacing = 0x7f07035f;

  public static int m3expressive_nav_rail_item_vertical_padding = 0x7f070360;

  public static int m3expressive_nav_rail_min_width = 0x7f070361;

  /**
   * Opens thirty-eight material_ entries, 0x362 to 0x387, as checked by 0x387 minus 0x362 plus
   * one, which is 903 minus 866 plus 1.
   */
  public static int material_bottom_sheet_max_width = 0x7f070362;

  /**
   * Fourteen material_clock_ entries take 0x363 to 0x370. The display, face, hand and
   * period_toggle entries each form a small adjacent run inside the group.
   */
  public static int material_clock_display_height = 0x7f070363;

  public static int material_clock_display_padding = 0x7f070364;

  public static int material_clock_display_width = 0x7f070365;

  public static int material_clock_face_margin_bottom = 0x7f070366;

  public static int material_clock_face_margin_top = 0x7f070367;

  public static int material_clock_hand_center_dot_radius = 0x7f070368;

  public static int material_clock_hand_padding = 0x7f070369;

  public static int material_clock_hand_stroke_width = 0x7f07036a;

  public static int material_clock_number_text_size = 0x7f07036b;

  public static int material_clock_period_toggle_height = 0x7f07036c;

  public static int material_clock_period_toggle_horizontal_gap = 0x7f07036d;

  public static int material_clock_period_toggle_vertical_gap = 0x7f07036e;

  public static int material_clock_period_toggle_width = 0x7f07036f;

  public static int material_clock_size = 0x7f070370;

  public static int material_cursor_inset = 0x7f070371;

  public static int material_cursor_width = 0x7f070372;

  public static int material_divider_thickness = 0x7f070373;

  /**
   * Four emphasis entries, 0x374 to 0x377, follow. disabled_background sorts after disabled, and
   * high_type sorts before medium.
   */
  public static int material_emphasis_disabled = 0x7f070374;

  public static int material_emphasis_disabled_background = 0x7f070375;

  public static int material_emphasis_high_type = 0x7f070376;

  public static int material_emphasis_medium = 0x7f070377;

  /**
   * The font_1_3 and font_2_0 entries come in bottom-then-top pairs, because "bottom" sorts before
   * "top". The 1_3 pair (0x378 and 0x379) precedes the 2_0 pair.
   */
  public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f070378;

  public static int material_filled_edittext_font_1_3_padding_top = 0x7f070379;

  public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f07037a;

  public static int material_filled_edittext_font_2_0_padding_top = 0x7f07037b;

  public static int material_font_1_3_box_collapsed_padding_top = 0x7f07037c;

  public static int material_font_2_0_box_collapsed_padding_top = 0x7f07037d;

  public static int material_helper_text_default_padding_top = 0x7f07037e;

  public static int material_helper_text_font_1_3_padding_horizontal = 0x7f07037f;

  public static int material_helper_text_font_1_3_padding_top = 0x7f070380;

  public static int material_input_text_to_prefix_suffix_padding = 0x7f070381;

  /**
   * Four material_textinput_ width entries take 0x382 to 0x385. min_width_with_label sorts
   * directly after min_width.
   */
  public static int material_textinput_default_width = 0x7f070382;

  public static int material_textinput_max_width = 0x7f070383;

  public static int material_textinput_min_width = 0x7f070384;

  public static int material_textinput_min_width_with_label = 0x7f070385;

  /**
   * Two time-picker minimum entries end the material_ block at 0x386 and 0x387. The value in the
   * next field is far higher.
   */
  public static int material_time_picker_minimum_screen_height = 0x7f070386;

  public static int material_time_picker_minimum_screen_width = 0x7f070387;

  /**
   * Opens two hundred mtrl_ entries, 0x65b to 0x722. Between 0x387 and 0x65b, the 723 values 0x388
   * through 0x65a belong to no field in this class. In decimal this first value is 2131166811.
   */
  public static int mtrl_alert_dialog_background_inset_bottom = 0x7f07065b;

  public static int mtrl_alert_dialog_background_inset_end = 0x7f07065c;

  public static int mtrl_alert_dialog_background_inset_start = 0x7f07065d;

  public static int mtrl_alert_dialog_background_inset_top = 0x7f07065e;

  public static int mtrl_alert_dialog_picker_background_inset = 0x7f07065f;

  /**
   * Eight mtrl_badge_ entries take 0x660 to 0x667, after five alert-dialog inset entries from
   * 0x65b to 0x65f.
   */
  public static int mtrl_badge_horizontal_edge_offset = 0x7f070660;

  public static int mtrl_badge_long_text_horizontal_padding = 0x7f070661;

  public static int mtrl_badge_size = 0x7f070662;

  public static int mtrl_badge_text_horizontal_edge_offset = 0x7f070663;

  public static int mtrl_badge_text_size = 0x7f070664;

  public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f070665;

  public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070666;

  public static int mtrl_badge_with_text_size = 0x7f070667;

  /**
   * This mixed-case name sorts ahead of fab_bottom_margin because uppercase 'O' (0x4F) is below
   * '_' (0x5F). That puts it first among the six mtrl_bottomappbar_ entries, at 0x668.
   */
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070668;

  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f070669;

  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f07066a;

  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07066b;

  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07066c;

  public static int mtrl_bottomappbar_height = 0x7f07066d;

  /**
   * Twenty-four mtrl_btn_ entries run 0x66e to 0x685. The suffix-less mtrl_btn_z sorts last, since
   * 'z' follows every other letter that starts a suffix here.
   */
  public static int mtrl_btn_corner_radius = 0x7f07066e;

  public static int mtrl_btn_dialog_btn_min_width = 0x7f07066f;

  public static int mtrl_btn_disabled_elevation = 0x7f070670;

  public static int mtrl_btn_disabled_z = 0x7f070671;

  public static int mtrl_btn_elevation = 0x7f070672;

  public static int mtrl_btn_focused_z = 0x7f070673;

  public static int mtrl_btn_hovered_z = 0x7f070674;

  public static int mtrl_btn_icon_btn_padding_left = 0x7f070675;

  public static int mtrl_btn_icon_padding = 0x7f070676;

  public static int mtrl_btn_inset = 0x7f070677;

  public static int mtrl_btn_letter_spacing = 0x7f070678;

  public static int mtrl_btn_max_width = 0x7f070679;

  public static int mtrl_btn_padding_bottom = 0x7f07067a;

  public static int mtrl_btn_padding_left = 0x7f07067b;

  public static int mtrl_btn_padding_right = 0x7f07067c;

  public static int mtrl_btn_padding_top = 0x7f07067d;

  public static int mtrl_btn_pressed_z = 0x7f07067e;

  public static int mtrl_btn_snackbar_margin_horizontal = 0x7f07067f;

  public static int mtrl_btn_stroke_size = 0x7f070680;

  public static int mtrl_btn_text_btn_icon_padding = 0x7f070681;

  public static int mtrl_btn_text_btn_padding_left = 0x7f070682;

  public static int mtrl_btn_text_btn_padding_right = 0x7f070683;

  public static int mtrl_btn_text_size = 0x7f070684;

  public static int mtrl_btn_z = 0x7f070685;

  /**
   * Forty-one mtrl_calendar_ entries span 0x686 to 0x6ae, as checked by 0x6ae minus 0x686 plus
   * one, which is 1710 minus 1670 plus 1. The day_, header_, month_, navigation_, selection_ and
   * year_ runs follow in name order.
   */
  public static int mtrl_calendar_action_confirm_button_min_width = 0x7f070686;

  public static int mtrl_calendar_action_height = 0x7f070687;

  public static int mtrl_calendar_action_padding = 0x7f070688;

  public static int mtrl_calendar_bottom_padding = 0x7f070689;

  public static int mtrl_calendar_content_padding = 0x7f07068a;

  public static int mtrl_calendar_day_corner = 0x7f07068b;

  public static int mtrl_calendar_day_height = 0x7f07068c;

  public static int mtrl_calendar_day_horizontal_padding = 0x7f07068d;

  public static int mtrl_calendar_day_today_stroke = 0x7f07068e;

  public static int mtrl_calendar_day_vertical_padding = 0x7f07068f;

  public static int mtrl_calendar_day_width = 0x7f070690;

  public static int mtrl_calendar_days_of_week_height = 0x7f070691;

  public static int mtrl_calendar_dialog_background_inset = 0x7f070692;

  public static int mtrl_calendar_header_content_padding = 0x7f070693;

  public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f070694;

  public static int mtrl_calendar_header_divider_thickness = 0x7f070695;

  public static int mtrl_calendar_header_height = 0x7f070696;

  public static int mtrl_calendar_header_height_fullscreen = 0x7f070697;

  public static int mtrl_calendar_header_selection_line_height = 0x7f070698;

  public static int mtrl_calendar_header_text_padding = 0x7f070699;

  public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f07069a;

  public static int mtrl_calendar_header_toggle_margin_top = 0x7f07069b;

  public static int mtrl_calendar_landscape_header_width = 0x7f07069c;

  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07069d;

  public static int mtrl_calendar_month_horizontal_padding = 0x7f07069e;

  public static int mtrl_calendar_month_vertical_padding = 0x7f07069f;

  public static int mtrl_calendar_navigation_bottom_padding = 0x7f0706a0;

  public static int mtrl_calendar_navigation_height = 0x7f0706a1;

  public static int mtrl_calendar_navigation_top_padding = 0x7f0706a2;

  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0706a3;

  public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0706a4;

  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0706a5;

  public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f0706a6;

  public static int mtrl_calendar_text_input_padding_top = 0x7f0706a7;

  public static int mtrl_calendar_title_baseline_to_top = 0x7f0706a8;

  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0706a9;

  public static int mtrl_calendar_year_corner = 0x7f0706aa;

  public static int mtrl_calendar_year_height = 0x7f0706ab;

  public static int mtrl_calendar_year_horizontal_padding = 0x7f0706ac;

  public static int mtrl_calendar_year_vertical_padding = 0x7f0706ad;

  public static int mtrl_calendar_year_width = 0x7f0706ae;

  /**
   * Six mtrl_card_ entries take 0x6af to 0x6b4. Two chip entries and three exposed-dropdown
   * entries then continue to 0x6b9.
   */
  public static int mtrl_card_checked_icon_margin = 0x7f0706af;

  public static int mtrl_card_checked_icon_size = 0x7f0706b0;

  public static int mtrl_card_corner_radius = 0x7f0706b1;

  public static int mtrl_card_dragged_z = 0x7f0706b2;

  public static int mtrl_card_elevation = 0x7f0706b3;

  public static int mtrl_card_spacing = 0x7f0706b4;

  public static int mtrl_chip_pressed_translation_z = 0x7f0706b5;

  public static int mtrl_chip_text_size = 0x7f0706b6;

  public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0706b7;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0706b8;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0706b9;

  /**
   * Sixteen mtrl_extended_fab_ entries run 0x6ba to 0x6c9. The _icon padding variants sort
   * directly after their plain forms, at 0x6bf and 0x6c5.
   */
  public static int mtrl_extended_fab_bottom_padding = 0x7f0706ba;

  public static int mtrl_extended_fab_disabled_elevation = 0x7f0706bb;

  public static int mtrl_extended_fab_disabled_translation_z = 0x7f0706bc;

  public static int mtrl_extended_fab_elevation = 0x7f0706bd;

  public static int mtrl_extended_fab_end_padding = 0x7f0706be;

  public static int mtrl_extended_fab_end_padding_icon = 0x7f0706bf;

  public static int mtrl_extended_fab_icon_size = 0x7f0706c0;

  public static int mtrl_extended_fab_icon_text_spacing = 0x7f0706c1;

  public static int mtrl_extended_fab_min_height = 0x7f0706c2;

  public static int mtrl_extended_fab_min_width = 0x7f0706c3;

  public static int mtrl_extended_fab_start_padding = 0x7f0706c4;

  public static int mtrl_extended_fab_start_padding_icon = 0x7f0706c5;

  public static int mtrl_extended_fab_top_padding = 0x7f0706c6;

  public static int mtrl_extended_fab_translation_z_base = 0x7f0706c7;

  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0706c8;

  public static int mtrl_extended_fab_translation_z_pressed = 0x7f0706c9;

  /**
   * Four mtrl_fab_ entries take 0x6ca to 0x6cd, then three focus-ring entries take 0x6ce to 0x6d0.
   */
  public static int mtrl_fab_elevation = 0x7f0706ca;

  public static int mtrl_fab_min_touch_target = 0x7f0706cb;

  public static int mtrl_fab_translation_z_hovered_focused = 0x7f0706cc;

  public static int mtrl_fab_translation_z_pressed = 0x7f0706cd;

  public static int mtrl_focus_ring_inner_stroke_inset = 0x7f0706ce;

  public static int mtrl_focus_ring_inner_stroke_width = 0x7f0706cf;

  public static int mtrl_focus_ring_outer_stroke_width = 0x7f0706d0;

  /**
   * Eight ripple entries fill 0x6d1 to 0x6d8, with the high set before the low set, each in
   * default, focused, hovered, pressed order. A matching low entry is four above its high one.
   */
  public static int mtrl_high_ripple_default_alpha = 0x7f0706d1;

  public static int mtrl_high_ripple_focused_alpha = 0x7f0706d2;

  public static int mtrl_high_ripple_hovered_alpha = 0x7f0706d3;

  public static int mtrl_high_ripple_pressed_alpha = 0x7f0706d4;

  public static int mtrl_low_ripple_default_alpha = 0x7f0706d5;

  public static int mtrl_low_ripple_focused_alpha = 0x7f0706d6;

  public static int mtrl_low_ripple_hovered_alpha = 0x7f0706d7;

  public static int mtrl_low_ripple_pressed_alpha = 0x7f0706d8;

  public static int mtrl_min_touch_target_size = 0x7f0706d9;

  /**
   * Seventeen mtrl_navigation_ entries run 0x6da to 0x6ea, after the min touch-target size at
   * 0x6d9. The rail entries start at 0x6e2.
   */
  public static int mtrl_navigation_bar_item_default_icon_size = 0x7f0706da;

  public static int mtrl_navigation_bar_item_default_margin = 0x7f0706db;

  public static int mtrl_navigation_elevation = 0x7f0706dc;

  public static int mtrl_navigation_item_horizontal_padding = 0x7f0706dd;

  public static int mtrl_navigation_item_icon_padding = 0x7f0706de;

  public static int mtrl_navigation_item_icon_size = 0x7f0706df;

  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0706e0;

  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0706e1;

  public static int mtrl_navigation_rail_active_text_size = 0x7f0706e2;

  public static int mtrl_navigation_rail_compact_width = 0x7f0706e3;

  public static int mtrl_navigation_rail_default_width = 0x7f0706e4;

  public static int mtrl_navigation_rail_elevation = 0x7f0706e5;

  public static int mtrl_navigation_rail_icon_margin = 0x7f0706e6;

  public static int mtrl_navigation_rail_icon_size = 0x7f0706e7;

  public static int mtrl_navigation_rail_margin = 0x7f0706e8;

  public static int mtrl_navigation_rail_text_bottom_margin = 0x7f0706e9;

  public static int mtrl_navigation_rail_text_size = 0x7f0706ea;

  /**
   * Twelve circular progress entries take 0x6eb to 0x6f6. The inset, radius, size and
   * track_thickness groups each sort extra_small, then medium, then small by name.
   */
  public static int mtrl_progress_circular_inset = 0x7f0706eb;

  public static int mtrl_progress_circular_inset_extra_small = 0x7f0706ec;

  public static int mtrl_progress_circular_inset_medium = 0x7f0706ed;

  public static int mtrl_progress_circular_inset_small = 0x7f0706ee;

  public static int mtrl_progress_circular_radius = 0x7f0706ef;

  public static int mtrl_progress_circular_size = 0x7f0706f0;

  public static int mtrl_progress_circular_size_extra_small = 0x7f0706f1;

  public static int mtrl_progress_circular_size_medium = 0x7f0706f2;

  public static int mtrl_progress_circular_size_small = 0x7f0706f3;

  public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f0706f4;

  public static int mtrl_progress_circular_track_thickness_medium = 0x7f0706f5;

  public static int mtrl_progress_circular_track_thickness_small = 0x7f0706f6;

  public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0706f7;

  public static int mtrl_progress_track_thickness = 0x7f0706f8;

  /**
   * Three corner entries take 0x6f9 to 0x6fb in the order large, medium, small, as name order
   * places them.
   */
  public static int mtrl_shape_corner_size_large_component = 0x7f0706f9;

  public static int mtrl_shape_corner_size_medium_component = 0x7f0706fa;

  public static int mtrl_shape_corner_size_small_component = 0x7f0706fb;

  /**
   * Eleven mtrl_slider_ entries fill 0x6fc to 0x706. thumb_elevation at 0x700 falls between
   * label_square_side and thumb_radius.
   */
  public static int mtrl_slider_halo_radius = 0x7f0706fc;

  public static int mtrl_slider_label_padding = 0x7f0706fd;

  public static int mtrl_slider_label_radius = 0x7f0706fe;

  public static int mtrl_slider_label_square_side = 0x7f0706ff;

  public static int mtrl_slider_thumb_elevation = 0x7f070700;

  public static int mtrl_slider_thumb_radius = 0x7f070701;

  public static int mtrl_slider_tick_min_spacing = 0x7f070702;

  public static int mtrl_slider_tick_radius = 0x7f070703;

  public static int mtrl_slider_track_height = 0x7f070704;

  public static int mtrl_slider_track_side_padding = 0x7f070705;

  public static int mtrl_slider_widget_height = 0x7f070706;

  /**
   * Six snackbar entries take 0x707 to 0x70c, followed by six switch entries at 0x70d to 0x712.
   */
  public static int mtrl_snackbar_action_text_color_alpha = 0x7f070707;

  public static int mtrl_snackbar_background_corner_radius = 0x7f070708;

  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f070709;

  public static int mtrl_snackbar_margin = 0x7f07070a;

  public static int mtrl_snackbar_message_margin_horizontal = 0x7f07070b;

  public static int mtrl_snackbar_padding_horizontal = 0x7f07070c;

  public static int mtrl_switch_text_padding = 0x7f07070d;

  public static int mtrl_switch_thumb_elevation = 0x7f07070e;

  public static int mtrl_switch_thumb_icon_size = 0x7f07070f;

  public static int mtrl_switch_thumb_size = 0x7f070710;

  public static int mtrl_switch_track_height = 0x7f070711;

  public static int mtrl_switch_track_width = 0x7f070712;

  /**
   * Nine mtrl_textinput_ entries run 0x713 to 0x71b. The two box stroke widths, default and
   * focused, are adjacent at 0x716 and 0x717.
   */
  public static int mtrl_textinput_box_corner_radius_medium = 0x7f070713;

  public static int mtrl_textinput_box_corner_radius_small = 0x7f070714;

  public static int mtrl_textinput_box_label_cutout_padding = 0x7f070715;

  public static int mtrl_textinput_box_stroke_width_default = 0x7f070716;

  public static int mtrl_textinput_box_stroke_width_focused = 0x7f070717;

  public static int mtrl_textinput_counter_margin_start = 0x7f070718;

  public static int mtrl_textinput_end_icon_margin_start = 0x7f070719;

  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f07071a;

  public static int mtrl_textinput_start_icon_margin_end = 0x7f07071b;

  /**
   * The toolbar height takes 0x71c. The five camelCase tooltip entries after it hold 0x71d to
   * 0x721, because the uppercase letters in their names sort by character value.
   */
  public static int mtrl_toolbar_default_height = 0x7f07071c;

  public static int mtrl_tooltip_arrowSize = 0x7f07071d;

  public static int mtrl_tooltip_cornerSize = 0x7f07071e;

  public static int mtrl_tooltip_minHeight = 0x7f07071f;

  public static int mtrl_tooltip_minWidth = 0x7f070720;

  public static int mtrl_tooltip_padding = 0x7f070721;

  /**
   * The last and highest identifier, 0x7f070722, which in decimal is 2131165184 plus 1826, giving
   * 2131167010.
   */
  public static int mtrl_transition_shared_axis_slide_distance = 0x7f070722;

  /**
   * Private and empty, so no instance is ever created. It exists only to block construction, since
   * every member is static.
   */
  private R$dimen() {
  }
}
