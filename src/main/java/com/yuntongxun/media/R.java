package com.yuntongxun.media;

public final class R {
    private R() {}

    /*
     * Maps drawable resource names to integer identifiers, one public static int per entry, so code
     * elsewhere can pass a name such as R$drawable.notification_bg where an Android API expects a
     * drawable ID. There are no methods and no shared state beyond the fields themselves, each field
     * is read on its own, and the class cannot be instantiated. Every value begins with 0x7f08, and
     * the entries are sorted by name, which here also means the values rise from top to bottom.
     * Changing a value without changing the packaged resources it must match would make a lookup
     * return the wrong drawable or none at all.
     */
    public static final class drawable {
      /**
       * The fields are not final, so javac does not inline them as compile-time constants. Each use
       * reads the field at run time, and callers see whatever value the field holds at that moment.
       */
      public static int abc_ab_share_pack_mtrl_alpha = 0x7f080029;

      public static int abc_action_bar_item_background_material = 0x7f08002a;

      public static int abc_btn_borderless_material = 0x7f08002b;

      public static int abc_btn_check_material = 0x7f08002c;

      public static int abc_btn_check_material_anim = 0x7f08002d;

      public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;

      public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;

      public static int abc_btn_colored_material = 0x7f080030;

      public static int abc_btn_default_mtrl_shape = 0x7f080031;

      public static int abc_btn_radio_material = 0x7f080032;

      public static int abc_btn_radio_material_anim = 0x7f080033;

      public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;

      public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;

      public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;

      public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;

      public static int abc_cab_background_internal_bg = 0x7f080038;

      public static int abc_cab_background_top_material = 0x7f080039;

      public static int abc_cab_background_top_mtrl_alpha = 0x7f08003a;

      public static int abc_control_background_material = 0x7f08003b;

      public static int abc_dialog_material_background = 0x7f08003c;

      public static int abc_edit_text_material = 0x7f08003d;

      public static int abc_ic_ab_back_material = 0x7f08003e;

      public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;

      public static int abc_ic_clear_material = 0x7f080040;

      public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;

      public static int abc_ic_go_search_api_material = 0x7f080042;

      public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;

      public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;

      public static int abc_ic_menu_overflow_material = 0x7f080045;

      public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;

      public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;

      public static int abc_ic_menu_share_mtrl_alpha = 0x7f080048;

      public static int abc_ic_search_api_material = 0x7f080049;

      public static int abc_ic_voice_search_api_material = 0x7f08004a;

      public static int abc_item_background_holo_dark = 0x7f08004b;

      public static int abc_item_background_holo_light = 0x7f08004c;

      public static int abc_list_divider_material = 0x7f08004d;

      public static int abc_list_divider_mtrl_alpha = 0x7f08004e;

      public static int abc_list_focused_holo = 0x7f08004f;

      public static int abc_list_longpressed_holo = 0x7f080050;

      public static int abc_list_pressed_holo_dark = 0x7f080051;

      public static int abc_list_pressed_holo_light = 0x7f080052;

      public static int abc_list_selector_background_transition_holo_dark = 0x7f080053;

      public static int abc_list_selector_background_transition_holo_light = 0x7f080054;

      public static int abc_list_selector_disabled_holo_dark = 0x7f080055;

      public static int abc_list_selector_disabled_holo_light = 0x7f080056;

      public static int abc_list_selector_holo_dark = 0x7f080057;

      public static int abc_list_selector_holo_light = 0x7f080058;

      public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;

      public static int abc_popup_background_mtrl_mult = 0x7f08005a;

      public static int abc_ratingbar_indicator_material = 0x7f08005b;

      public static int abc_ratingbar_material = 0x7f08005c;

      public static int abc_ratingbar_small_material = 0x7f08005d;

      public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;

      public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;

      public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;

      public static int abc_scrubber_primary_mtrl_alpha = 0x7f080061;

      public static int abc_scrubber_track_mtrl_alpha = 0x7f080062;

      public static int abc_seekbar_thumb_material = 0x7f080063;

      public static int abc_seekbar_tick_mark_material = 0x7f080064;

      public static int abc_seekbar_track_material = 0x7f080065;

      public static int abc_spinner_mtrl_am_alpha = 0x7f080066;

      public static int abc_spinner_textfield_background_material = 0x7f080067;

      public static int abc_star_black_48dp = 0x7f080068;

      public static int abc_star_half_black_48dp = 0x7f080069;

      public static int abc_switch_thumb_material = 0x7f08006a;

      public static int abc_switch_track_mtrl_alpha = 0x7f08006b;

      public static int abc_tab_indicator_material = 0x7f08006c;

      public static int abc_tab_indicator_mtrl_alpha = 0x7f08006d;

      public static int abc_text_cursor_material = 0x7f08006e;

      public static int abc_text_select_handle_left_mtrl = 0x7f08006f;

      public static int abc_text_select_handle_middle_mtrl = 0x7f080070;

      public static int abc_text_select_handle_right_mtrl = 0x7f080071;

      public static int abc_textfield_activated_mtrl_alpha = 0x7f080072;

      public static int abc_textfield_default_mtrl_alpha = 0x7f080073;

      public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;

      public static int abc_textfield_search_default_mtrl_alpha = 0x7f080075;

      public static int abc_textfield_search_material = 0x7f080076;

      /**
       * This is the last entry of the run from 0x7f080029 to 0x7f080077, where each value is one more
       * than the previous. The next field jumps to 0x7f0800e4, so the entries in this class are a
       * sparse subset of one numeric range rather than a dense block.
       */
      public static int abc_vector_test = 0x7f080077;

      /**
       * Values stay unique across the class. If two names shared an ID, both would resolve to the same
       * drawable.
       */
      public static int avd_hide_password = 0x7f0800e4;

      public static int avd_show_password = 0x7f0800e5;

      public static int btn_checkbox_checked_mtrl = 0x7f08016f;

      public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080170;

      public static int btn_checkbox_unchecked_mtrl = 0x7f080171;

      public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080172;

      public static int btn_radio_off_mtrl = 0x7f080192;

      public static int btn_radio_off_to_on_mtrl_animation = 0x7f080193;

      public static int btn_radio_on_mtrl = 0x7f080194;

      public static int btn_radio_on_to_off_mtrl_animation = 0x7f080195;

      /**
       * Another jump, from 0x7f080195 to 0x7f080364, so neighbours in name order are not guaranteed to
       * be neighbours in value.
       */
      public static int design_fab_background = 0x7f080364;

      public static int design_ic_visibility = 0x7f080365;

      public static int design_ic_visibility_off = 0x7f080366;

      public static int design_password_eye = 0x7f080367;

      public static int design_snackbar_background = 0x7f080368;

      public static int ic_clock_black_24dp = 0x7f0807f6;

      public static int ic_keyboard_black_24dp = 0x7f080847;

      public static int ic_mtrl_checked_circle = 0x7f080866;

      public static int ic_mtrl_chip_checked_black = 0x7f080867;

      public static int ic_mtrl_chip_checked_circle = 0x7f080868;

      public static int ic_mtrl_chip_close_circle = 0x7f080869;

      /**
       * The material_ entries run 0x7f080a6f through 0x7f080a78 without gaps, in the same order as
       * their names.
       */
      public static int material_cursor_drawable = 0x7f080a6f;

      public static int material_ic_calendar_black_24dp = 0x7f080a70;

      public static int material_ic_clear_black_24dp = 0x7f080a71;

      public static int material_ic_edit_black_24dp = 0x7f080a72;

      public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080a73;

      public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080a74;

      public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080a75;

      public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080a76;

      public static int material_ic_menu_arrow_down_black_24dp = 0x7f080a77;

      public static int material_ic_menu_arrow_up_black_24dp = 0x7f080a78;

      /**
       * The mtrl_ entries start at 0x7f080acb, after the last material_ value of 0x7f080a78, so
       * alphabetical order and numeric order still agree here.
       */
      public static int mtrl_dialog_background = 0x7f080acb;

      public static int mtrl_dropdown_arrow = 0x7f080acc;

      public static int mtrl_ic_arrow_drop_down = 0x7f080acd;

      public static int mtrl_ic_arrow_drop_up = 0x7f080ace;

      public static int mtrl_ic_cancel = 0x7f080acf;

      /**
       * The value skips from 0x7f080acf to 0x7f080ad3, so an ID cannot be derived from its neighbour
       * by adding one; each must be taken from its own field.
       */
      public static int mtrl_ic_error = 0x7f080ad3;

      public static int mtrl_navigation_bar_item_background = 0x7f080ad5;

      public static int mtrl_popupmenu_background = 0x7f080ad6;

      public static int mtrl_tabs_default_indicator = 0x7f080ae4;

      public static int navigation_empty_icon = 0x7f080b02;

      /**
       * From here to notify_panel_notification_icon_bg, the values run 0x7f080b10 through 0x7f080b1c
       * with only 0x7f080b18 absent, matching the alphabetical order of the names.
       */
      public static int notification_action_background = 0x7f080b10;

      public static int notification_bg = 0x7f080b11;

      public static int notification_bg_low = 0x7f080b12;

      public static int notification_bg_low_normal = 0x7f080b13;

      public static int notification_bg_low_pressed = 0x7f080b14;

      public static int notification_bg_normal = 0x7f080b15;

      public static int notification_bg_normal_pressed = 0x7f080b16;

      public static int notification_icon_background = 0x7f080b17;

      public static int notification_template_icon_bg = 0x7f080b19;

      public static int notification_template_icon_low_bg = 0x7f080b1a;

      public static int notification_tile_bg = 0x7f080b1b;

      public static int notify_panel_notification_icon_bg = 0x7f080b1c;

      /**
       * The two tooltip entries, 0x7f080d80 and 0x7f080d81, are the highest values in the class,
       * consistent with name order placing them last.
       */
      public static int tooltip_frame_dark = 0x7f080d80;

      public static int tooltip_frame_light = 0x7f080d81;

      /**
       * The constructor is private and empty, so code outside this class cannot create an instance
       * with new and uses only the static fields.
       */
      private drawable() {}
    }
}
