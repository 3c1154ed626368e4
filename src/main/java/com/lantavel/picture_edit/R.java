package com.lantavel.picture_edit;

public final class R {
    public static final class anim {
        public static final int image_dialog_enter = 2130771995;
        public static final int image_dialog_exit = 2130771996;
        public static final int image_fade_in = 2130771997;
        public static final int image_fade_out = 2130771998;
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968719;
        public static final int fastScrollEnabled = 2130968812;
        public static final int fastScrollHorizontalThumbDrawable = 2130968813;
        public static final int fastScrollHorizontalTrackDrawable = 2130968814;
        public static final int fastScrollVerticalThumbDrawable = 2130968815;
        public static final int fastScrollVerticalTrackDrawable = 2130968816;
        public static final int font = 2130968818;
        public static final int fontProviderAuthority = 2130968820;
        public static final int fontProviderCerts = 2130968821;
        public static final int fontProviderFetchStrategy = 2130968822;
        public static final int fontProviderFetchTimeout = 2130968823;
        public static final int fontProviderPackage = 2130968824;
        public static final int fontProviderQuery = 2130968825;
        public static final int fontStyle = 2130968826;
        public static final int fontWeight = 2130968827;
        public static final int image_color = 2130968856;
        public static final int image_gallery_select_shade = 2130968857;
        public static final int image_gallery_span_count = 2130968858;
        public static final int image_stroke_color = 2130968859;
        public static final int keylines = 2130968875;
        public static final int layoutManager = 2130968877;
        public static final int layout_anchor = 2130968878;
        public static final int layout_anchorGravity = 2130968879;
        public static final int layout_behavior = 2130968880;
        public static final int layout_dodgeInsetEdges = 2130968883;
        public static final int layout_insetEdge = 2130968885;
        public static final int layout_keyline = 2130968886;
        public static final int reverseLayout = 2130969076;
        public static final int spanCount = 2130969135;
        public static final int stackFromEnd = 2130969190;
        public static final int statusBarBackground = 2130969195;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int picture_edit_adjust_text = 2131100150;
        public static final int picture_edit_adjust_text_gray = 2131100151;
        public static final int notification_action_color_filter = 2131100102;
        public static final int notification_icon_bg_color = 2131100103;
        public static final int picture_edit_add_text_1 = 2131100141;
        public static final int picture_edit_add_text_2 = 2131100142;
        public static final int picture_edit_add_text_3 = 2131100143;
        public static final int picture_edit_add_text_4 = 2131100144;
        public static final int picture_edit_add_text_5 = 2131100145;
        public static final int picture_edit_add_text_6 = 2131100146;
        public static final int picture_edit_add_text_7 = 2131100147;
        public static final int picture_edit_add_text_8 = 2131100148;
        public static final int picture_edit_add_text_9 = 2131100149;
        public static final int picture_edit_default_background = 2131100152;
        public static final int picture_edit_red_color = 2131100153;
        public static final int ripple_material_light = 2131100220;
        public static final int secondary_text_default_material_light = 2131100231;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165280;
        public static final int compat_button_inset_vertical_material = 2131165281;
        public static final int compat_button_padding_horizontal_material = 2131165282;
        public static final int compat_button_padding_vertical_material = 2131165283;
        public static final int compat_control_corner_material = 2131165284;
        public static final int fastscroll_default_thickness = 2131165354;
        public static final int fastscroll_margin = 2131165355;
        public static final int fastscroll_minimum_range = 2131165356;
        public static final int image_color = 2131165384;
        public static final int image_color_margin = 2131165385;
        public static final int image_color_margin_right = 2131165386;
        public static final int image_mode_space = 2131165388;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165389;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165390;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165391;
        public static final int notification_action_icon_size = 2131165436;
        public static final int notification_action_text_size = 2131165437;
        public static final int notification_big_circle_margin = 2131165438;
        public static final int notification_content_margin_start = 2131165439;
        public static final int notification_large_icon_height = 2131165440;
        public static final int notification_large_icon_width = 2131165441;
        public static final int notification_main_column_padding_top = 2131165442;
        public static final int notification_media_narrow_margin = 2131165443;
        public static final int notification_right_icon_size = 2131165444;
        public static final int notification_right_side_padding_top = 2131165445;
        public static final int notification_small_icon_background_padding = 2131165446;
        public static final int notification_small_icon_size_as_large = 2131165447;
        public static final int notification_subtext_size = 2131165448;
        public static final int notification_top_pad = 2131165449;
        public static final int notification_top_pad_large_text = 2131165450;
    }

    public static final class drawable {
        public static final int bg_adjust_seek_bar = 2131230816;
        public static final int bottom_dialog_fc = 2131230819;
        public static final int bottom_dialog_ff = 2131230820;
        public static final int drawable_adjust_seek_bar_ball = 2131230875;
        public static final int ic_add_image_test = 2131230914;
        public static final int icon_picture_edit_add_image_add = 2131230932;
        public static final int icon_picture_edit_addone = 2131230933;
        public static final int icon_picture_edit_adjust = 2131230934;
        public static final int icon_picture_edit_adjust_brightness = 2131230935;
        public static final int icon_picture_edit_adjust_contrast = 2131230936;
        public static final int icon_picture_edit_adjust_gray_brightness = 2131230937;
        public static final int icon_picture_edit_adjust_gray_contrast = 2131230938;
        public static final int icon_picture_edit_adjust_gray_saturation = 2131230939;
        public static final int icon_picture_edit_adjust_saturation = 2131230940;
        public static final int icon_picture_edit_backstep = 2131230941;
        public static final int icon_picture_edit_backstep_gray = 2131230942;
        public static final int icon_picture_edit_cancel = 2131230943;
        public static final int icon_picture_edit_change = 2131230944;
        public static final int icon_picture_edit_crop = 2131230945;
        public static final int icon_picture_edit_delete = 2131230946;
        public static final int icon_picture_edit_filter = 2131230947;
        public static final int icon_picture_edit_filter_original = 2131230948;
        public static final int icon_picture_edit_forward = 2131230949;
        public static final int icon_picture_edit_forward_gray = 2131230950;
        public static final int icon_picture_edit_mosaic = 2131230951;
        public static final int icon_picture_edit_save = 2131230952;
        public static final int icon_picture_edit_text = 2131230953;
        public static final int icon_picture_edit_text_background_color = 2131230954;
        public static final int icon_picture_edit_text_color = 2131230955;
        public static final int icon_picture_edit_watermark = 2131230956;
        public static final int icon_picture_edit_watermark_1 = 2131230957;
        public static final int icon_picture_edit_watermark_2 = 2131230958;
        public static final int icon_picture_edit_watermark_3 = 2131230959;
        public static final int icon_picture_edit_watermark_4 = 2131230960;
        public static final int icon_picture_edit_watermark_5 = 2131230961;
        public static final int icon_picture_edit_watermark_6 = 2131230962;
        public static final int icon_picture_edit_watermark_7 = 2131230963;
        public static final int icon_picture_edit_watermark_8 = 2131230964;
        public static final int lookup_amatorka = 2131230985;
        public static final int notification_action_background = 2131231034;
        public static final int notification_bg = 2131231035;
        public static final int notification_bg_low = 2131231036;
        public static final int notification_bg_low_normal = 2131231037;
        public static final int notification_bg_low_pressed = 2131231038;
        public static final int notification_bg_normal = 2131231039;
        public static final int notification_bg_normal_pressed = 2131231040;
        public static final int notification_icon_background = 2131231041;
        public static final int notification_template_icon_bg = 2131231042;
        public static final int notification_template_icon_low_bg = 2131231043;
        public static final int notification_tile_bg = 2131231044;
        public static final int notify_panel_notification_icon_bg = 2131231045;
        public static final int ratio = 2131231064;
        public static final int revert_enable = 2131231068;
        public static final int revert_unable = 2131231069;
        public static final int rotate = 2131231071;
        public static final int selector_picture_edit_adjsut_brightness = 2131231076;
        public static final int selector_picture_edit_adjsut_contrast = 2131231077;
        public static final int selector_picture_edit_adjsut_saturation = 2131231078;
        public static final int selector_picture_edit_backstep = 2131231079;
        public static final int selector_picture_edit_forward = 2131231080;
        public static final int selector_text_color_red = 2131231081;
    }

    public static final class id {
        public static final int action_container = 2131296291;
        public static final int action_divider = 2131296293;
        public static final int action_image = 2131296294;
        public static final int action_text = 2131296300;
        public static final int actions = 2131296301;
        public static final int async = 2131296320;
        public static final int blocking = 2131296334;
        public static final int bottom = 2131296337;
        public static final int bottom_container = 2131296339;
        public static final int bottom_container_ll = 2131296340;
        public static final int bottom_container_save_cancel_ll = 2131296341;
        public static final int cg_colors = 2131296374;
        public static final int chronometer = 2131296377;
        public static final int cr_white = 2131296398;
        public static final int end = 2131296432;
        public static final int et_text = 2131296456;
        public static final int forever = 2131296505;
        public static final int frameLayout = 2131296512;
        public static final int glide_custom_view_target_tag = 2131296553;
        public static final int ib_picture_crop_bottom_ratio = 2131296578;
        public static final int ib_picture_crop_bottom_reduce = 2131296579;
        public static final int ib_picture_crop_bottom_rotate = 2131296580;
        public static final int ib_picture_edit_adjust = 2131296581;
        public static final int ib_picture_edit_back = 2131296582;
        public static final int ib_picture_edit_bottom_cancel = 2131296583;
        public static final int ib_picture_edit_bottom_save = 2131296584;
        public static final int ib_picture_edit_cancel = 2131296585;
        public static final int ib_picture_edit_crop = 2131296586;
        public static final int ib_picture_edit_filter = 2131296587;
        public static final int ib_picture_edit_forward = 2131296588;
        public static final int ib_picture_edit_mosaic = 2131296589;
        public static final int ib_picture_edit_save = 2131296590;
        public static final int ib_picture_edit_text = 2131296591;
        public static final int ib_picture_edit_watermark = 2131296592;
        public static final int icon = 2131296604;
        public static final int icon_group = 2131296605;
        public static final int image_canvas = 2131296612;
        public static final int info = 2131296624;
        public static final int italic = 2131296629;
        public static final int item_touch_helper_previous_elevation = 2131296630;
        public static final int iv_filter_big_picture = 2131296688;
        public static final int iv_item_addimage = 2131296695;
        public static final int iv_item_filter = 2131296696;
        public static final int iv_original = 2131296702;
        public static final int iv_pic = 2131296705;
        public static final int iv_picture_edit = 2131296707;
        public static final int iv_text_background_switch = 2131296731;
        public static final int left = 2131296754;
        public static final int line1 = 2131296758;
        public static final int line3 = 2131296759;
        public static final int ll_crop_bottom_container = 2131296803;
        public static final int ll_seekbar = 2131296816;
        public static final int mosaic_revert = 2131296878;
        public static final int none = 2131296896;
        public static final int normal = 2131296897;
        public static final int notification_background = 2131296898;
        public static final int notification_main_column = 2131296899;
        public static final int notification_main_column_container = 2131296900;
        public static final int ratio_16_9 = 2131296988;
        public static final int ratio_1_1 = 2131296989;
        public static final int ratio_4_3 = 2131296990;
        public static final int ratio_cancel = 2131296991;
        public static final int recycler_view = 2131297011;
        public static final int right = 2131297018;
        public static final int right_icon = 2131297019;
        public static final int right_side = 2131297021;
        public static final int seekbar = 2131297116;
        public static final int start = 2131297158;
        public static final int tag_transition_group = 2131297260;
        public static final int text = 2131297264;
        public static final int text2 = 2131297265;
        public static final int time = 2131297283;
        public static final int title = 2131297286;
        public static final int top = 2131297318;
        public static final int top_container = 2131297320;
        public static final int tv_brightness = 2131297420;
        public static final int tv_cancel = 2131297422;
        public static final int tv_contrast = 2131297430;
        public static final int tv_done = 2131297434;
        public static final int tv_item_filter = 2131297449;
        public static final int tv_saturation = 2131297478;
        public static final int tv_title = 2131297501;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        public static final int activity_picture_edit = 2131427385;
        public static final int bottom_dialog = 2131427411;
        public static final int fragment_add_image = 2131427446;
        public static final int fragment_add_text = 2131427447;
        public static final int fragment_adjust = 2131427448;
        public static final int fragment_crop = 2131427455;
        public static final int fragment_filter = 2131427457;
        public static final int fragment_mosaic = 2131427461;
        public static final int item_recycler_add_image = 2131427500;
        public static final int item_recycler_filter = 2131427501;
        public static final int layout_bottom_text_color_select = 2131427505;
        public static final int layout_picture_crop_bottom_container = 2131427523;
        public static final int layout_picture_edit_bottom_container = 2131427524;
        public static final int layout_picture_edit_bottom_title_container = 2131427525;
        public static final int layout_picture_edit_top_container = 2131427526;
        public static final int notification_action = 2131427605;
        public static final int notification_action_tombstone = 2131427606;
        public static final int notification_template_custom_big = 2131427613;
        public static final int notification_template_icon_group = 2131427614;
        public static final int notification_template_part_chronometer = 2131427618;
        public static final int notification_template_part_time = 2131427619;
        public static final int xy_text_dialog = 2131427765;
    }

    public static final class raw {
        public static final int tone_cuver_sample = 2131623939;
    }

    public static final class string {
        public static final int adjust_brightness = 2131689516;
        public static final int adjust_contrast = 2131689517;
        public static final int adjust_name = 2131689518;
        public static final int adjust_saturation = 2131689519;
        public static final int app_name = 2131689523;
        public static final int cancel = 2131689546;
        public static final int crop_name = 2131689617;
        public static final int done = 2131689625;
        public static final int filter_chongyin = 2131689668;
        public static final int filter_danse = 2131689669;
        public static final int filter_name = 2131689670;
        public static final int filter_quxian = 2131689671;
        public static final int filter_zongjing = 2131689672;
        public static final int mosaic_name = 2131689778;
        public static final int status_bar_notification_info_overflow = 2131689929;
        public static final int text_name = 2131689950;
        public static final int toast_cannot_retrieve_cropped_image = 2131689967;
        public static final int toast_unexpected_error = 2131689968;
        public static final int watermark_name = 2131690033;
    }

    public static final class style {
        public static final int BottomDialog = 2131755181;
        public static final int ImageDialogAnimation = 2131755200;
        public static final int ImageTextDialog = 2131755201;
        public static final int TextAppearance_Compat_Notification = 2131755285;
        public static final int TextAppearance_Compat_Notification_Info = 2131755286;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755288;
        public static final int TextAppearance_Compat_Notification_Time = 2131755291;
        public static final int TextAppearance_Compat_Notification_Title = 2131755293;
        public static final int Widget_Compat_NotificationActionContainer = 2131755419;
        public static final int Widget_Compat_NotificationActionText = 2131755420;
        public static final int Widget_Support_CoordinatorLayout = 2131755432;
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = new int[]{R.attr.keylines, R.attr.statusBarBackground};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = new int[]{16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, R.attr.font, R.attr.fontStyle, R.attr.fontWeight};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int IMGColorRadio_image_color = 0;
        public static final int IMGColorRadio_image_stroke_color = 1;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] IMGColorRadio = new int[]{R.attr.image_color, R.attr.image_stroke_color};
    }
}
