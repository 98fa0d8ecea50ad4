/*
 * Declares integer resource ids for layouts, one public static final field per layout, so other
 * code can refer to a layout by name instead of by its raw number. Most fields get their value in
 * their own declaration, which makes them compile-time constants that javac copies into any class
 * reading them. Fourteen of the popup fields are blank finals filled in by the static block at the
 * end. Those are read from this class at run time, after the class has been initialized. Every
 * value shown lies between 2131558400 and 2131558558, and no two fields share a value.
 */
package app.layoutids;

/**
 * Holds only static fields, so nothing needs to create an instance; the class being final only
 * stops subclassing.
 */
public final class LayoutIds {

    /**
     * Blank final that the static block assigns, so it is not a constant expression and readers
     * see it only once the class is initialized.
     */
    public static final int _xpopup_partshadow_popup_view;
    /**
     * Differs from _xpopup_partshadow_popup_view only by an underscore, yet holds 2131558414
     * against that field's 2131558415; the two are separate entries and must not be merged.
     */
    public static final int _xpopup_part_shadow_popup_view = 2131558414;
    public static final int _xpopup_image_viewer_popup_view;
    public static final int _xpopup_fullscreen_popup_view;
    public static final int _xpopup_drawer_popup_view;
    /**
     * Assigned where declared, unlike its popup neighbours, so it is a compile-time constant that
     * callers carry as a literal; changing it needs those callers recompiled.
     */
    public static final int _xpopup_divider = 2131558410;
    public static final int _xpopup_center_popup_view;
    public static final int _xpopup_center_impl_loading;
    public static final int _xpopup_center_impl_list;
    public static final int _xpopup_center_impl_confirm;
    public static final int _xpopup_bottom_popup_view;
    public static final int _xpopup_bottom_impl_list;
    public static final int _xpopup_attach_popup_view;
    public static final int _xpopup_attach_impl_list;
    public static final int _xpopup_adapter_text_match;
    public static final int _xpopup_adapter_text;
    /**
     * The abc fields take the consecutive values 2131558416 through 2131558443, directly after the
     * highest popup value, 2131558415.
     */
    public static final int abc_action_bar_title_item = 2131558416;
    public static final int abc_action_bar_up_container = 2131558417;
    public static final int abc_action_menu_item_layout = 2131558418;
    public static final int abc_action_menu_layout = 2131558419;
    public static final int abc_action_mode_bar = 2131558420;
    public static final int abc_action_mode_close_item_material = 2131558421;
    public static final int abc_activity_chooser_view = 2131558422;
    public static final int abc_activity_chooser_view_list_item = 2131558423;
    public static final int abc_alert_dialog_button_bar_material = 2131558424;
    public static final int abc_alert_dialog_material = 2131558425;
    public static final int abc_alert_dialog_title_material = 2131558426;
    public static final int abc_cascading_menu_item_layout = 2131558427;
    public static final int abc_dialog_title_material = 2131558428;
    public static final int abc_expanded_menu_layout = 2131558429;
    public static final int abc_list_menu_item_checkbox = 2131558430;
    public static final int abc_list_menu_item_icon = 2131558431;
    public static final int abc_list_menu_item_layout = 2131558432;
    public static final int abc_list_menu_item_radio = 2131558433;
    public static final int abc_popup_menu_header_item_layout = 2131558434;
    public static final int abc_popup_menu_item_layout = 2131558435;
    public static final int abc_screen_content_include = 2131558436;
    public static final int abc_screen_simple = 2131558437;
    public static final int abc_screen_simple_overlay_action_mode = 2131558438;
    public static final int abc_screen_toolbar = 2131558439;
    public static final int abc_search_dropdown_item_icons_2line = 2131558440;
    public static final int abc_search_view = 2131558441;
    public static final int abc_select_dialog_material = 2131558442;
    public static final int abc_tooltip = 2131558443;
    /**
     * Jumps from 2131558443 to 2131558448, so the values between the two blocks belong to no field
     * declared here.
     */
    public static final int custom_dialog = 2131558448;
    /**
     * The design fields run without gaps from 2131558449 to 2131558463.
     */
    public static final int design_bottom_navigation_item = 2131558449;
    public static final int design_bottom_sheet_dialog = 2131558450;
    public static final int design_layout_snackbar = 2131558451;
    public static final int design_layout_snackbar_include = 2131558452;
    public static final int design_layout_tab_icon = 2131558453;
    public static final int design_layout_tab_text = 2131558454;
    public static final int design_menu_item_action_area = 2131558455;
    public static final int design_navigation_item = 2131558456;
    public static final int design_navigation_item_header = 2131558457;
    public static final int design_navigation_item_separator = 2131558458;
    public static final int design_navigation_item_subheader = 2131558459;
    public static final int design_navigation_menu = 2131558460;
    public static final int design_navigation_menu_item = 2131558461;
    public static final int design_text_input_end_icon = 2131558462;
    public static final int design_text_input_start_icon = 2131558463;
    /**
     * The mtrl fields restart at 2131558498 and run without gaps to 2131558525, leaving 2131558464
     * through 2131558497 unused in this class.
     */
    public static final int mtrl_alert_dialog = 2131558498;
    public static final int mtrl_alert_dialog_actions = 2131558499;
    public static final int mtrl_alert_dialog_title = 2131558500;
    public static final int mtrl_alert_select_dialog_item = 2131558501;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558502;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558503;
    public static final int mtrl_calendar_day = 2131558504;
    public static final int mtrl_calendar_day_of_week = 2131558505;
    public static final int mtrl_calendar_days_of_week = 2131558506;
    public static final int mtrl_calendar_horizontal = 2131558507;
    public static final int mtrl_calendar_month = 2131558508;
    public static final int mtrl_calendar_month_labeled = 2131558509;
    public static final int mtrl_calendar_month_navigation = 2131558510;
    public static final int mtrl_calendar_months = 2131558511;
    public static final int mtrl_calendar_vertical = 2131558512;
    public static final int mtrl_calendar_year = 2131558513;
    public static final int mtrl_layout_snackbar = 2131558514;
    public static final int mtrl_layout_snackbar_include = 2131558515;
    public static final int mtrl_picker_actions = 2131558516;
    public static final int mtrl_picker_dialog = 2131558517;
    public static final int mtrl_picker_fullscreen = 2131558518;
    public static final int mtrl_picker_header_dialog = 2131558519;
    public static final int mtrl_picker_header_fullscreen = 2131558520;
    public static final int mtrl_picker_header_selection_text = 2131558521;
    public static final int mtrl_picker_header_title_text = 2131558522;
    public static final int mtrl_picker_header_toggle = 2131558523;
    public static final int mtrl_picker_text_input_date = 2131558524;
    public static final int mtrl_picker_text_input_date_range = 2131558525;
    /**
     * The notification fields are not contiguous: 2131558526 and 2131558527 here, then 2131558534
     * and 2131558535, then 2131558539 and 2131558540, with the values in between declared nowhere
     * in this class.
     */
    public static final int notification_action = 2131558526;
    public static final int notification_action_tombstone = 2131558527;
    public static final int notification_template_custom_big = 2131558534;
    public static final int notification_template_icon_group = 2131558535;
    public static final int notification_template_part_chronometer = 2131558539;
    public static final int notification_template_part_time = 2131558540;
    /**
     * The select_dialog fields and support_simple_spinner_dropdown_item take 2131558541 to
     * 2131558544, continuing straight on from the last notification value.
     */
    public static final int select_dialog_item_material = 2131558541;
    public static final int select_dialog_multichoice_material = 2131558542;
    public static final int select_dialog_singlechoice_material = 2131558543;
    public static final int support_simple_spinner_dropdown_item = 2131558544;
    /**
     * The test fields take 2131558545 to 2131558553 in declaration order, so a field added here
     * would collide unless it is given an unused value.
     */
    public static final int test_action_chip = 2131558545;
    public static final int test_chip_zero_corner_radius = 2131558546;
    public static final int test_design_checkbox = 2131558547;
    public static final int test_design_radiobutton = 2131558548;
    public static final int test_reflow_chipgroup = 2131558549;
    public static final int test_toolbar = 2131558550;
    public static final int test_toolbar_custom_background = 2131558551;
    public static final int test_toolbar_elevation = 2131558552;
    public static final int test_toolbar_surface = 2131558553;
    /**
     * The text_view fields end the sequence, and 2131558558 on the last of them is the largest
     * value in the class.
     */
    public static final int text_view_with_line_height_from_appearance = 2131558554;
    public static final int text_view_with_line_height_from_layout = 2131558555;
    public static final int text_view_with_line_height_from_style = 2131558556;
    public static final int text_view_with_theme_line_height = 2131558557;
    public static final int text_view_without_line_height = 2131558558;

    static {
        // Runs once, when the class is initialized. Java requires each blank final above to be
        // assigned exactly once before the block ends, so deleting a line here without also giving
        // that field an initializer fails to compile.
        _xpopup_partshadow_popup_view = 2131558415;
        _xpopup_image_viewer_popup_view = 2131558413;
        _xpopup_fullscreen_popup_view = 2131558412;
        _xpopup_drawer_popup_view = 2131558411;
        _xpopup_center_popup_view = 2131558409;
        _xpopup_center_impl_loading = 2131558408;
        _xpopup_center_impl_list = 2131558407;
        _xpopup_center_impl_confirm = 2131558406;
        _xpopup_bottom_popup_view = 2131558405;
        _xpopup_bottom_impl_list = 2131558404;
        _xpopup_attach_popup_view = 2131558403;
        _xpopup_attach_impl_list = 2131558402;
        _xpopup_adapter_text_match = 2131558401;
        // 2131558400 is the smallest value in the class; the assignments above count down by one
        // to it, in the reverse of declaration order.
        _xpopup_adapter_text = 2131558400;
    }
}
