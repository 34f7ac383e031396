package com.almevex.plugin.apps.action.HomeLauncher;

public final class R {
    public static final class anim {
        public static final int fade_in_fast=0x7f040000;
        public static final int fade_out_fast=0x7f040001;
    }
    public static final class array {
        public static final int extra_wallpapers=0x7f090000;
    }
    public static final class attr {
        public static final int cellHeight=0x7f010003;
        public static final int cellWidth=0x7f010002;
        public static final int className=0x7f01000b;
        public static final int defaultScreen=0x7f010001;
        public static final int direction=0x7f010000;
        public static final int longAxisCells=0x7f010009;
        public static final int longAxisEndPadding=0x7f010005;
        public static final int longAxisStartPadding=0x7f010004;
        public static final int packageName=0x7f01000c;
        public static final int screen=0x7f01000d;
        public static final int shortAxisCells=0x7f010008;
        public static final int shortAxisEndPadding=0x7f010007;
        public static final int shortAxisStartPadding=0x7f010006;
        public static final int texture=0x7f01000a;
        public static final int x=0x7f01000e;
        public static final int y=0x7f01000f;
    }
    public static final class color {
        public static final int appwidget_error_color=0x7f070004;
        public static final int bright_text_dark_focused=0x7f070008;
        public static final int bubble_dark_background=0x7f070002;
        public static final int delete_color_filter=0x7f070003;
        public static final int gesture_color=0x7f070006;
        public static final int grid_dark_background=0x7f070001;
        public static final int snag_callout_color=0x7f070005;
        public static final int uncertain_gesture_color=0x7f070007;
        public static final int window_background=0x7f070000;
    }
    public static final class dimen {
        public static final int gesture_thumbnail_inset=0x7f080001;
        public static final int gesture_thumbnail_size=0x7f080002;
        public static final int search_widget_inset=0x7f080000;
    }
    public static final class drawable {
        public static final int bg_appwidget_error=0x7f020000;
        public static final int blocco_icon=0x7f020001;
        public static final int box_launcher_bottom=0x7f020002;
        public static final int box_launcher_top=0x7f020003;
        public static final int box_launcher_top_normal=0x7f020004;
        public static final int box_launcher_top_pressed=0x7f020005;
        public static final int box_launcher_top_selected=0x7f020006;
        public static final int delete_handle=0x7f020007;
        public static final int delete_handle_normal=0x7f020008;
        public static final int delete_zone_selector=0x7f020009;
        public static final int focused_application_background=0x7f02000a;
        public static final int grid_selector=0x7f02000b;
        public static final int handle=0x7f02000c;
        public static final int handle_icon=0x7f02000d;
        public static final int head01=0x7f02000e;
        public static final int help01=0x7f02000f;
        public static final int help02=0x7f020010;
        public static final int help03=0x7f020011;
        public static final int help04=0x7f020012;
        public static final int help05=0x7f020013;
        public static final int help06=0x7f020014;
        public static final int help07=0x7f020015;
        public static final int help08=0x7f020016;
        public static final int help09=0x7f020017;
        public static final int help_blocco00=0x7f020018;
        public static final int help_blocco01=0x7f020019;
        public static final int help_blocco02=0x7f02001a;
        public static final int help_blocco03=0x7f02001b;
        public static final int help_blocco04=0x7f02001c;
        public static final int help_blocco05=0x7f02001d;
        public static final int ic_delete=0x7f02001e;
        public static final int ic_launcher_application=0x7f02001f;
        public static final int ic_launcher_appwidget=0x7f020020;
        public static final int ic_launcher_folder=0x7f020021;
        public static final int ic_launcher_folder_live=0x7f020022;
        public static final int ic_launcher_folder_open=0x7f020023;
        public static final int ic_launcher_gallery=0x7f020024;
        public static final int ic_launcher_home=0x7f020025;
        public static final int ic_launcher_shortcut=0x7f020026;
        public static final int ic_menu_notifications=0x7f020027;
        public static final int ic_search_widget=0x7f020028;
        public static final int ic_tray_collapse=0x7f020029;
        public static final int ic_tray_expand=0x7f02002a;
        public static final int icon=0x7f02002b;
        public static final int list_selector_background_pressed=0x7f02002c;
        public static final int pattern_carbon_fiber_dark=0x7f02002d;
        public static final int placeholder_google=0x7f02002e;
        public static final int pressed_application_background=0x7f02002f;
        public static final int search_button_bg=0x7f020030;
        public static final int search_button_voice=0x7f020031;
        public static final int search_floater=0x7f020032;
        public static final int shortcut_selector=0x7f020033;
        public static final int textfield_searchwidget=0x7f020034;
        public static final int textfield_searchwidget_default=0x7f020035;
        public static final int textfield_searchwidget_pressed=0x7f020036;
        public static final int textfield_searchwidget_selected=0x7f020037;
        public static final int tray_handle_normal=0x7f020038;
        public static final int tray_handle_pressed=0x7f020039;
        public static final int tray_handle_selected=0x7f02003a;
        public static final int wallpaper_beach=0x7f02003b;
        public static final int wallpaper_beach_small=0x7f02003c;
        public static final int wallpaper_blue=0x7f02003d;
        public static final int wallpaper_blue_small=0x7f02003e;
        public static final int wallpaper_frog=0x7f02003f;
        public static final int wallpaper_frog_small=0x7f020040;
        public static final int wallpaper_green=0x7f020041;
        public static final int wallpaper_green_small=0x7f020042;
        public static final int wallpaper_grey=0x7f020043;
        public static final int wallpaper_grey_small=0x7f020044;
        public static final int wallpaper_jellyfish=0x7f020045;
        public static final int wallpaper_jellyfish_small=0x7f020046;
        public static final int wallpaper_lake=0x7f020047;
        public static final int wallpaper_lake_small=0x7f020048;
        public static final int wallpaper_mountain=0x7f020049;
        public static final int wallpaper_mountain_small=0x7f02004a;
        public static final int wallpaper_path=0x7f02004b;
        public static final int wallpaper_path_small=0x7f02004c;
        public static final int wallpaper_pink=0x7f02004d;
        public static final int wallpaper_pink_small=0x7f02004e;
        public static final int wallpaper_road=0x7f02004f;
        public static final int wallpaper_road_small=0x7f020050;
        public static final int wallpaper_snow_leopard=0x7f020051;
        public static final int wallpaper_snow_leopard_small=0x7f020052;
        public static final int wallpaper_sunrise=0x7f020053;
        public static final int wallpaper_sunrise_small=0x7f020054;
        public static final int wallpaper_sunset=0x7f020055;
        public static final int wallpaper_sunset_small=0x7f020056;
        public static final int wallpaper_turtle=0x7f020057;
        public static final int wallpaper_turtle_small=0x7f020058;
        public static final int wallpaper_zanzibar=0x7f020059;
        public static final int wallpaper_zanzibar_small=0x7f02005a;
    }
    public static final class id {
        public static final int AnalogClock=0x7f060043;
        public static final int DigitalClock=0x7f060044;
        public static final int all_apps=0x7f06001a;
        public static final int app_list_layout=0x7f060005;
        public static final int apps_clear=0x7f060008;
        public static final int apps_ok=0x7f060007;
        public static final int blocco_caution1=0x7f060034;
        public static final int blocco_caution_title=0x7f060033;
        public static final int blocco_info=0x7f060024;
        public static final int blocco_info_url=0x7f060025;
        public static final int blocco_info_url_caution=0x7f060026;
        public static final int blocco_intro_title=0x7f060023;
        public static final int blocco_usage1=0x7f060029;
        public static final int blocco_usage10=0x7f060032;
        public static final int blocco_usage2=0x7f06002a;
        public static final int blocco_usage3=0x7f06002b;
        public static final int blocco_usage4=0x7f06002c;
        public static final int blocco_usage5=0x7f06002d;
        public static final int blocco_usage6=0x7f06002e;
        public static final int blocco_usage7=0x7f06002f;
        public static final int blocco_usage8=0x7f060030;
        public static final int blocco_usage9=0x7f060031;
        public static final int blocco_usage_title=0x7f060028;
        public static final int btn_link_to_blocco=0x7f060047;
        public static final int button=0x7f06000f;
        public static final int cell1=0x7f060014;
        public static final int cell2=0x7f060015;
        public static final int cell3=0x7f060016;
        public static final int cell4=0x7f060017;
        public static final int cell5=0x7f060018;
        public static final int checkbox=0x7f06000a;
        public static final int close=0x7f060020;
        public static final int content=0x7f06001b;
        public static final int delete_zone=0x7f06001c;
        public static final int description=0x7f060004;
        public static final int drag_layer=0x7f060012;
        public static final int drawer=0x7f060019;
        public static final int folder_name=0x7f060022;
        public static final int gallery=0x7f060049;
        public static final int help_caution1=0x7f060041;
        public static final int help_caution2=0x7f060042;
        public static final int help_caution_title=0x7f060040;
        public static final int help_intro=0x7f060036;
        public static final int help_intro_title=0x7f060035;
        public static final int help_usage1=0x7f060038;
        public static final int help_usage2=0x7f060039;
        public static final int help_usage3=0x7f06003a;
        public static final int help_usage4=0x7f06003b;
        public static final int help_usage5=0x7f06003c;
        public static final int help_usage6=0x7f06003d;
        public static final int help_usage7=0x7f06003e;
        public static final int help_usage8=0x7f06003f;
        public static final int help_usage_title=0x7f060037;
        public static final int horizontal=0x7f060001;
        public static final int icon=0x7f060003;
        public static final int ig=0x7f060010;
        public static final int infoview=0x7f06001d;
        public static final int label=0x7f060021;
        public static final int link_to_blocco=0x7f060045;
        public static final int listview=0x7f060006;
        public static final int name=0x7f060002;
        public static final int private_mode=0x7f06000c;
        public static final int public_mode=0x7f06000d;
        public static final int radiogroup=0x7f06000b;
        public static final int search_plate=0x7f06004c;
        public static final int search_src_text=0x7f06004d;
        public static final int search_voice_btn=0x7f06004e;
        public static final int select_apps=0x7f06000e;
        public static final int set=0x7f06004a;
        public static final int summary=0x7f06001f;
        public static final int text=0x7f060009;
        public static final int text_link_to_blocco=0x7f060046;
        public static final int title=0x7f06001e;
        public static final int titleDivider=0x7f060027;
        public static final int vertical=0x7f060000;
        public static final int wallpaper=0x7f060048;
        public static final int web=0x7f060011;
        public static final int widget_search=0x7f06004b;
        public static final int workspace=0x7f060013;
    }
    public static final class layout {
        public static final int add_list_item=0x7f030000;
        public static final int application=0x7f030001;
        public static final int application_boxed=0x7f030002;
        public static final int application_list=0x7f030003;
        public static final int appwidget_error=0x7f030004;
        public static final int blocco_installed_app_list=0x7f030005;
        public static final int blocco_list_item=0x7f030006;
        public static final int blocco_main=0x7f030007;
        public static final int blocco_output_main=0x7f030008;
        public static final int blocco_top_pipe_list_back_selecter=0x7f030009;
        public static final int folder_icon=0x7f03000a;
        public static final int launcher=0x7f03000b;
        public static final int list_category=0x7f03000c;
        public static final int list_checkbox_2lines=0x7f03000d;
        public static final int live_folder_grid=0x7f03000e;
        public static final int live_folder_icon=0x7f03000f;
        public static final int live_folder_list=0x7f030010;
        public static final int rename_folder=0x7f030011;
        public static final int singleapp_blocco=0x7f030012;
        public static final int singleapp_help=0x7f030013;
        public static final int singleapp_main=0x7f030014;
        public static final int user_folder=0x7f030015;
        public static final int wallpaper_chooser=0x7f030016;
        public static final int wallpaper_item=0x7f030017;
        public static final int widget_search=0x7f030018;
        public static final int workspace_screen=0x7f030019;
    }
    public static final class string {
        public static final int BloccoLauncher_activity_warning1=0x7f0a0031;
        public static final int BloccoLauncher_activity_warning2=0x7f0a0032;
        public static final int BloccoLauncher_appname=0x7f0a002d;
        public static final int BloccoLauncher_installer_explanation=0x7f0a0033;
        public static final int BloccoLauncher_layout_applist_label=0x7f0a0038;
        public static final int BloccoLauncher_layout_main_button=0x7f0a0037;
        public static final int BloccoLauncher_layout_main_guide=0x7f0a0034;
        public static final int BloccoLauncher_layout_main_radio_private=0x7f0a0035;
        public static final int BloccoLauncher_layout_main_radio_public=0x7f0a0036;
        public static final int BloccoLauncher_notice_blocco=0x7f0a002e;
        public static final int BloccoLauncher_notice_notify_msg=0x7f0a0030;
        public static final int BloccoLauncher_notice_notify_title=0x7f0a002f;
        public static final int BloccoLauncher_others_loading=0x7f0a006a;
        public static final int BloccoLauncher_single_blocco_caution1=0x7f0a0069;
        public static final int BloccoLauncher_single_blocco_label=0x7f0a0059;
        public static final int BloccoLauncher_single_blocco_title=0x7f0a005a;
        public static final int BloccoLauncher_single_blocco_usage1=0x7f0a005f;
        public static final int BloccoLauncher_single_blocco_usage10=0x7f0a0068;
        public static final int BloccoLauncher_single_blocco_usage2=0x7f0a0060;
        public static final int BloccoLauncher_single_blocco_usage3=0x7f0a0061;
        public static final int BloccoLauncher_single_blocco_usage4=0x7f0a0062;
        public static final int BloccoLauncher_single_blocco_usage5=0x7f0a0063;
        public static final int BloccoLauncher_single_blocco_usage6=0x7f0a0064;
        public static final int BloccoLauncher_single_blocco_usage7=0x7f0a0065;
        public static final int BloccoLauncher_single_blocco_usage8=0x7f0a0066;
        public static final int BloccoLauncher_single_blocco_usage9=0x7f0a0067;
        public static final int BloccoLauncher_single_blocco_usage_title=0x7f0a005e;
        public static final int BloccoLauncher_single_first_start=0x7f0a0041;
        public static final int BloccoLauncher_single_first_start_title=0x7f0a0040;
        public static final int BloccoLauncher_single_help_caution1=0x7f0a0057;
        public static final int BloccoLauncher_single_help_caution2=0x7f0a0058;
        public static final int BloccoLauncher_single_help_caution_title=0x7f0a0056;
        public static final int BloccoLauncher_single_help_info=0x7f0a005b;
        public static final int BloccoLauncher_single_help_info_url=0x7f0a005c;
        public static final int BloccoLauncher_single_help_info_url_caution=0x7f0a005d;
        public static final int BloccoLauncher_single_help_intro=0x7f0a004c;
        public static final int BloccoLauncher_single_help_intro_title=0x7f0a004b;
        public static final int BloccoLauncher_single_help_label=0x7f0a004a;
        public static final int BloccoLauncher_single_help_usage1=0x7f0a004e;
        public static final int BloccoLauncher_single_help_usage2=0x7f0a004f;
        public static final int BloccoLauncher_single_help_usage3=0x7f0a0050;
        public static final int BloccoLauncher_single_help_usage4=0x7f0a0051;
        public static final int BloccoLauncher_single_help_usage5=0x7f0a0052;
        public static final int BloccoLauncher_single_help_usage6=0x7f0a0053;
        public static final int BloccoLauncher_single_help_usage7=0x7f0a0054;
        public static final int BloccoLauncher_single_help_usage8=0x7f0a0055;
        public static final int BloccoLauncher_single_help_usage_title=0x7f0a004d;
        public static final int BloccoLauncher_single_label=0x7f0a0039;
        public static final int BloccoLauncher_single_menu1=0x7f0a003b;
        public static final int BloccoLauncher_single_menu2=0x7f0a003c;
        public static final int BloccoLauncher_single_menu3=0x7f0a003d;
        public static final int BloccoLauncher_single_menu4=0x7f0a003e;
        public static final int BloccoLauncher_single_menu5=0x7f0a003f;
        public static final int BloccoLauncher_single_menu_title=0x7f0a003a;
        public static final int BloccoLauncher_single_notice_button=0x7f0a0049;
        public static final int BloccoLauncher_single_notice_text=0x7f0a0048;
        public static final int BloccoLauncher_single_private_complete=0x7f0a0043;
        public static final int BloccoLauncher_single_public_complete=0x7f0a0042;
        public static final int BloccoLauncher_single_register_complete=0x7f0a0044;
        public static final int BloccoLauncher_single_warning1=0x7f0a0045;
        public static final int BloccoLauncher_single_warning2=0x7f0a0046;
        public static final int BloccoLauncher_single_warning3=0x7f0a0047;
        public static final int activity_not_found=0x7f0a0006;
        public static final int add_clock=0x7f0a0014;
        public static final int add_folder=0x7f0a0013;
        public static final int add_photo_frame=0x7f0a0015;
        public static final int add_search=0x7f0a0016;
        public static final int application_name=0x7f0a0000;
        public static final int cancel_action=0x7f0a000a;
        public static final int chooser_wallpaper=0x7f0a0003;
        public static final int folder_name=0x7f0a0002;
        public static final int gadget_error_text=0x7f0a002c;
        public static final int group_applications=0x7f0a000c;
        public static final int group_folder=0x7f0a000f;
        public static final int group_live_folders=0x7f0a0010;
        public static final int group_search=0x7f0a000e;
        public static final int group_shortcuts=0x7f0a000d;
        public static final int group_wallpapers=0x7f0a0012;
        public static final int group_widgets=0x7f0a0011;
        public static final int menu_add=0x7f0a001d;
        public static final int menu_gestures=0x7f0a0021;
        public static final int menu_item_add_item=0x7f0a000b;
        public static final int menu_notifications=0x7f0a0020;
        public static final int menu_search=0x7f0a001f;
        public static final int menu_settings=0x7f0a0022;
        public static final int menu_wallpaper=0x7f0a001e;
        public static final int out_of_space=0x7f0a0017;
        public static final int permdesc_install_shortcut=0x7f0a0024;
        public static final int permdesc_read_settings=0x7f0a0028;
        public static final int permdesc_uninstall_shortcut=0x7f0a0026;
        public static final int permdesc_write_settings=0x7f0a002a;
        public static final int permlab_install_shortcut=0x7f0a0023;
        public static final int permlab_read_settings=0x7f0a0027;
        public static final int permlab_uninstall_shortcut=0x7f0a0025;
        public static final int permlab_write_settings=0x7f0a0029;
        public static final int pick_wallpaper=0x7f0a0005;
        public static final int rename_action=0x7f0a0009;
        public static final int rename_folder_label=0x7f0a0007;
        public static final int rename_folder_title=0x7f0a0008;
        public static final int search_hint=0x7f0a002b;
        public static final int shortcut_duplicate=0x7f0a001a;
        public static final int shortcut_installed=0x7f0a0018;
        public static final int shortcut_uninstalled=0x7f0a0019;
        public static final int title_select_live_folder=0x7f0a001c;
        public static final int title_select_shortcut=0x7f0a001b;
        public static final int uid_name=0x7f0a0001;
        public static final int wallpaper_instructions=0x7f0a0004;
    }
    public static final class style {
        public static final int AnimationPreview=0x7f0b0002;
        public static final int SearchButton=0x7f0b0006;
        public static final int Theme=0x7f0b0000;
        public static final int Theme_Wallpaper=0x7f0b0001;
        public static final int WorkspaceIcon=0x7f0b0003;
        public static final int WorkspaceIcon_Landscape=0x7f0b0005;
        public static final int WorkspaceIcon_Portrait=0x7f0b0004;
    }
    public static final class styleable {
        public static final int[] AllAppsGridView={
            0x7f01000a
        };
        public static final int AllAppsGridView_texture=0;
        public static final int[] CellLayout={
            0x7f010002,0x7f010003,0x7f010004,0x7f010005,0x7f010006,0x7f010007,
            0x7f010008,0x7f010009
        };
        public static final int CellLayout_cellHeight=1;
        public static final int CellLayout_cellWidth=0;
        public static final int CellLayout_longAxisCells=7;
        public static final int CellLayout_longAxisEndPadding=3;
        public static final int CellLayout_longAxisStartPadding=2;
        public static final int CellLayout_shortAxisCells=6;
        public static final int CellLayout_shortAxisEndPadding=5;
        public static final int CellLayout_shortAxisStartPadding=4;
        public static final int[] DeleteZone={
            0x7f010000
        };
        public static final int DeleteZone_direction=0;
        public static final int[] Favorite={
            0x7f01000b,0x7f01000c,0x7f01000d,0x7f01000e,0x7f01000f
        };
        public static final int Favorite_className=0;
        public static final int Favorite_packageName=1;
        public static final int Favorite_screen=2;
        public static final int Favorite_x=3;
        public static final int Favorite_y=4;
        public static final int[] HandleView={
            0x7f010000
        };
        public static final int HandleView_direction=0;
        public static final int[] Workspace={
            0x7f010001
        };
        public static final int Workspace_defaultScreen=0;
    }
    public static final class xml {
        public static final int default_workspace=0x7f050000;
    }
}
