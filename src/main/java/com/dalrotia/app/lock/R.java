package com.dalrotia.app.lock;

public final class R {
    public static final class anim {
        public static final int activity_fade_in=0x7f040000;
        public static final int activity_fade_out=0x7f040001;
        public static final int anim_dialog_enter=0x7f040002;
        public static final int anim_dialog_exit=0x7f040003;
        public static final int anim_rotate=0x7f040004;
        public static final int clockwise_rotation=0x7f040005;
        public static final int common_fade_in=0x7f040006;
        public static final int common_fade_out=0x7f040007;
        public static final int common_large_circle_anim=0x7f040008;
        public static final int common_no_trans=0x7f040009;
        public static final int common_push_down_in=0x7f04000a;
        public static final int common_push_down_out=0x7f04000b;
        public static final int common_push_left_in=0x7f04000c;
        public static final int common_push_left_out=0x7f04000d;
        public static final int common_push_right_in=0x7f04000e;
        public static final int common_push_right_out=0x7f04000f;
        public static final int common_push_up_in=0x7f040010;
        public static final int common_push_up_out=0x7f040011;
        public static final int common_scale_alpha_in_style=0x7f040012;
        public static final int common_scale_alpha_out_style=0x7f040013;
        public static final int common_small_circle_anim=0x7f040014;
        public static final int common_translate_down=0x7f040015;
        public static final int common_translate_up=0x7f040016;
        public static final int fade_in=0x7f040017;
        public static final int fade_out=0x7f040018;
        public static final int frg_fade_in=0x7f040019;
        public static final int frg_fade_out=0x7f04001a;
        public static final int vvp_slide_in_from_bottom=0x7f04001b;
        public static final int vvp_slide_in_from_top=0x7f04001c;
        public static final int vvp_slide_out_to_bottom=0x7f04001d;
        public static final int vvp_slide_out_to_top=0x7f04001e;
    }
    public static final class animator {
        public static final int scale_with_alpha=0x7f050000;
        public static final int translation_and_rotate=0x7f050001;
    }
    public static final class array {
        public static final int competion_apps=0x7f0a0000;
        public static final int filter_app_pkg=0x7f0a0001;
        public static final int week_array=0x7f0a0002;
        public static final int gplus_colors=0x7f0a0003;
        public static final int expandlistviewtitle=0x7f0a0004;
        public static final int expandlistviewtitle_for_xiaomi=0x7f0a0005;
        public static final int expandlistviewtitle_for_other=0x7f0a0006;
    }
    public static final class attr {
        public static final int layout_behavior=0x7f010002;
        public static final int layout_anchor=0x7f010003;
        public static final int layout_keyline=0x7f010004;
        public static final int layout_anchorGravity=0x7f010005;
        public static final int toolbarId=0x7f01000f;
        public static final int expandedTitleMargin=0x7f010006;
        public static final int expandedTitleMarginStart=0x7f010007;
        public static final int expandedTitleMarginTop=0x7f010008;
        public static final int expandedTitleMarginEnd=0x7f010009;
        public static final int expandedTitleMarginBottom=0x7f01000a;
        public static final int expandedTitleTextAppearance=0x7f01000b;
        public static final int collapsedTitleTextAppearance=0x7f01000c;
        public static final int contentScrim=0x7f01000d;
        public static final int statusBarScrim=0x7f01000e;
        public static final int layout_collapseMode=0x7f010000;
        public static final int layout_collapseParallaxMultiplier=0x7f010001;
        public static final int layout_scrollFlags=0x7f010010;
        public static final int layout_scrollInterpolator=0x7f010011;
        public static final int cpbStyle=0x7f010012;
        public static final int cpb_color=0x7f010013;
        public static final int cpb_colors=0x7f010014;
        public static final int cpb_stroke_width=0x7f010015;
        public static final int cpb_min_sweep_angle=0x7f010016;
        public static final int cpb_max_sweep_angle=0x7f010017;
        public static final int cpb_sweep_speed=0x7f010018;
        public static final int cpb_rotation_speed=0x7f010019;
        public static final int alpha_Factor=0x7f010067;
        public static final int duration=0x7f010069;
        public static final int ripple_Color=0x7f010066;
        public static final int hover=0x7f010068;
        public static final int lockingType=0x7f01006b;
        public static final int isWeather=0x7f01006a;
        public static final int spbStyle=0x7f01006c;
        public static final int spb_color=0x7f01006d;
        public static final int spb_stroke_width=0x7f01006e;
        public static final int spb_stroke_separator_length=0x7f01006f;
        public static final int spb_sections_count=0x7f010070;
        public static final int spb_speed=0x7f010071;
        public static final int spb_progressiveStart_speed=0x7f010072;
        public static final int spb_progressiveStop_speed=0x7f010073;
        public static final int spb_interpolator=0x7f010074;
        public static final int spb_reversed=0x7f010075;
        public static final int spb_mirror_mode=0x7f010076;
        public static final int spb_colors=0x7f010077;
        public static final int spb_progressiveStart_activated=0x7f010078;
        public static final int spb_background=0x7f010079;
        public static final int spb_generate_background_with_colors=0x7f01007a;
        public static final int spb_gradients=0x7f01007b;
        public static final int layout_newLine=0x7f01008e;
        public static final int layout_weight=0x7f01008f;
        public static final int weightDefault=0x7f01008d;
        public static final int flowDirection=0x7f01008b;
        public static final int debugDraw=0x7f01008c;
        public static final int shadowDrawable=0x7f010090;
        public static final int shadowWidth=0x7f010091;
        public static final int closeOnTapEnabled=0x7f010092;
        public static final int openOnTapEnabled=0x7f010093;
        public static final int offsetWidth=0x7f010094;
        public static final int stickTo=0x7f010095;
        public static final int indicator_type_auto=0x7f01008a;
        public static final int ci_width_auto=0x7f010085;
        public static final int ci_height_auto=0x7f010086;
        public static final int ci_margin_auto=0x7f010087;
        public static final int ci_animator_auto=0x7f010088;
        public static final int ci_drawable_auto=0x7f010089;
        public static final int visibility=0x7f010037;
        public static final int shape=0x7f010038;
        public static final int selected_color=0x7f010039;
        public static final int unselected_color=0x7f01003a;
        public static final int selected_drawable=0x7f01003b;
        public static final int unselected_drawable=0x7f01003c;
        public static final int selected_width=0x7f01003d;
        public static final int selected_height=0x7f01003e;
        public static final int unselected_width=0x7f01003f;
        public static final int unselected_height=0x7f010040;
        public static final int padding_left=0x7f010041;
        public static final int padding_right=0x7f010042;
        public static final int padding_top=0x7f010043;
        public static final int padding_bottom=0x7f010044;
        public static final int selected_padding_left=0x7f010045;
        public static final int selected_padding_right=0x7f010046;
        public static final int selected_padding_top=0x7f010047;
        public static final int selected_padding_bottom=0x7f010048;
        public static final int unselected_padding_left=0x7f010049;
        public static final int unselected_padding_right=0x7f01004a;
        public static final int unselected_padding_top=0x7f01004b;
        public static final int unselected_padding_bottom=0x7f01004c;
        public static final int SliderStyle=0x7f01004d;
        public static final int PagerIndicatorStyle=0x7f01004e;
        public static final int ptrRefreshableViewBackground=0x7f01004f;
        public static final int ptrHeaderBackground=0x7f010050;
        public static final int ptrHeaderTextColor=0x7f010051;
        public static final int ptrHeaderSubTextColor=0x7f010052;
        public static final int ptrMode=0x7f010053;
        public static final int ptrShowIndicator=0x7f010054;
        public static final int ptrDrawable=0x7f010055;
        public static final int ptrDrawableStart=0x7f010056;
        public static final int ptrDrawableEnd=0x7f010057;
        public static final int ptrOverScroll=0x7f010058;
        public static final int ptrHeaderTextAppearance=0x7f010059;
        public static final int ptrSubHeaderTextAppearance=0x7f01005a;
        public static final int ptrAnimationStyle=0x7f01005b;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01005c;
        public static final int ptrListViewExtrasEnabled=0x7f01005d;
        public static final int ptrRotateDrawableWhilePulling=0x7f01005e;
        public static final int ptrAdapterViewBackground=0x7f01005f;
        public static final int ptrDrawableTop=0x7f010060;
        public static final int ptrDrawableBottom=0x7f010061;
        public static final int padding=0x7f0100a0;
        public static final int paddingBottom=0x7f0100a4;
        public static final int paddingLeft=0x7f0100a1;
        public static final int paddingRight=0x7f0100a3;
        public static final int paddingTop=0x7f0100a2;
        public static final int id=0x7f01009c;
        public static final int tag=0x7f01009d;
        public static final int scrollX=0x7f01009e;
        public static final int scrollY=0x7f01009f;
        public static final int contentDescription=0x7f0100c8;
        public static final int nextFocusLeft=0x7f0100b8;
        public static final int nextFocusRight=0x7f0100b9;
        public static final int nextFocusUp=0x7f0100ba;
        public static final int nextFocusDown=0x7f0100bb;
        public static final int nextFocusForward=0x7f0100bc;
        public static final int clickable=0x7f0100bd;
        public static final int longClickable=0x7f0100be;
        public static final int saveEnabled=0x7f0100bf;
        public static final int drawingCacheQuality=0x7f0100c1;
        public static final int duplicateParentState=0x7f0100c3;
        public static final int keepScreenOn=0x7f0100c2;
        public static final int minWidth=0x7f0100c5;
        public static final int minHeight=0x7f0100c4;
        public static final int soundEffectsEnabled=0x7f0100c6;
        public static final int hapticFeedbackEnabled=0x7f0100c7;
        public static final int onClick=0x7f0100c9;
        public static final int overScrollMode=0x7f0100ca;
        public static final int alpha=0x7f0100cb;
        public static final int translationX=0x7f0100cc;
        public static final int translationY=0x7f0100cd;
        public static final int transformPivotX=0x7f0100ce;
        public static final int transformPivotY=0x7f0100cf;
        public static final int rotation=0x7f0100d0;
        public static final int rotationX=0x7f0100d1;
        public static final int rotationY=0x7f0100d2;
        public static final int scaleX=0x7f0100d3;
        public static final int scaleY=0x7f0100d4;
        public static final int verticalScrollbarPosition=0x7f0100d5;
        public static final int layerType=0x7f0100d6;
        public static final int layoutDirection=0x7f0100d7;
        public static final int textDirection=0x7f0100d8;
        public static final int textAlignment=0x7f0100d9;
        public static final int importantForAccessibility=0x7f0100da;
        public static final int accessibilityFocusable=0x7f0100db;
        public static final int animateLayoutChanges=0x7f0100dc;
        public static final int clipChildren=0x7f0100dd;
        public static final int clipToPadding=0x7f0100de;
        public static final int layoutAnimation=0x7f0100df;
        public static final int animationCache=0x7f0100e0;
        public static final int persistentDrawingCache=0x7f0100e1;
        public static final int alwaysDrawnWithCache=0x7f0100e2;
        public static final int addStatesFromChildren=0x7f0100e3;
        public static final int descendantFocusability=0x7f0100e4;
        public static final int splitMotionEvents=0x7f0100e5;
        public static final int requiresFadingEdge=0x7f0100b6;
        public static final int fadingEdge=0x7f0100b5;
        public static final int fadingEdgeLength=0x7f0100b7;
        public static final int filterTouchesWhenObscured=0x7f0100c0;
        public static final int fitsSystemWindows=0x7f0100a7;
        public static final int focusable=0x7f0100a5;
        public static final int focusableInTouchMode=0x7f0100a6;
        public static final int isScrollContainer=0x7f0100aa;
        public static final int fadeScrollbars=0x7f0100ab;
        public static final int scrollbarFadeDuration=0x7f0100ac;
        public static final int scrollbarDefaultDelayBeforeFade=0x7f0100ad;
        public static final int scrollbarSize=0x7f0100ae;
        public static final int scrollbarThumbHorizontal=0x7f0100af;
        public static final int scrollbarThumbVertical=0x7f0100b0;
        public static final int scrollbarTrackHorizontal=0x7f0100b1;
        public static final int scrollbarTrackVertical=0x7f0100b2;
        public static final int scrollbarAlwaysDrawHorizontalTrack=0x7f0100b3;
        public static final int scrollbarAlwaysDrawVerticalTrack=0x7f0100b4;
        public static final int scrollbars=0x7f0100a8;
        public static final int scrollbarStyle=0x7f0100a9;
        public static final int listSelector=0x7f0100e6;
        public static final int drawSelectorOnTop=0x7f0100e7;
        public static final int stackFromBottom=0x7f0100e8;
        public static final int scrollingCache=0x7f0100e9;
        public static final int textFilterEnabled=0x7f0100ea;
        public static final int transcriptMode=0x7f0100eb;
        public static final int cacheColorHint=0x7f0100ec;
        public static final int fastScrollEnabled=0x7f0100ed;
        public static final int smoothScrollbar=0x7f0100ee;
        public static final int choiceMode=0x7f0100ef;
        public static final int fastScrollAlwaysVisible=0x7f0100f0;
        public static final int dividerHeight=0x7f0100f1;
        public static final int footerDividersEnabled=0x7f0100f3;
        public static final int headerDividersEnabled=0x7f0100f2;
        public static final int overScrollHeader=0x7f0100f4;
        public static final int overScrollFooter=0x7f0100f5;
        public static final int listViewStyle=0x7f010097;
        public static final int absListViewStyle=0x7f010096;
        public static final int plaColumnNumber=0x7f010098;
        public static final int plaLandscapeColumnNumber=0x7f010099;
        public static final int plaColumnPaddingLeft=0x7f01009a;
        public static final int plaColumnPaddingRight=0x7f01009b;
        public static final int vpiCirclePageIndicatorStyle_auto=0x7f01007c;
        public static final int selectedColor_auto=0x7f01007e;
        public static final int unselectedColor_auto=0x7f010080;
        public static final int strokeWidth_auto=0x7f01007f;
        public static final int fillColor_auto=0x7f010081;
        public static final int pageColor_auto=0x7f010082;
        public static final int radius_auto=0x7f010083;
        public static final int strokeColor_auto=0x7f010084;
        public static final int centered_auto=0x7f01007d;
        public static final int auto_cycle=0x7f010034;
        public static final int pager_animation=0x7f010035;
        public static final int pager_animation_span=0x7f010036;
        public static final int detailguidetip=0x7f010029;
        public static final int custom_visibility=0x7f010033;
        public static final int pstsIndicatorColor=0x7f01001a;
        public static final int pstsUnderlineColor=0x7f01001b;
        public static final int pstsDividerColor=0x7f01001c;
        public static final int pstsIndicatorHeight=0x7f01001d;
        public static final int pstsUnderlineHeight=0x7f01001e;
        public static final int pstsDividerPadding=0x7f01001f;
        public static final int pstsTabPaddingLeftRight=0x7f010020;
        public static final int pstsTabBackground=0x7f010022;
        public static final int pstsScrollOffset=0x7f010021;
        public static final int pstsShouldExpand=0x7f010023;
        public static final int pstsTextAllCaps=0x7f010024;
        public static final int pststabTextSize=0x7f010025;
        public static final int pststabTextSelectedSize=0x7f010026;
        public static final int pststabTextColor=0x7f010027;
        public static final int pstsSelectedTextColor=0x7f010028;
        public static final int textAppearance=0x7f01002a;
        public static final int textColor=0x7f01002b;
        public static final int textSize=0x7f01002c;
        public static final int textStyle=0x7f01002d;
        public static final int typeface=0x7f01002e;
        public static final int fontFamily=0x7f01002f;
        public static final int textColorHighlight=0x7f010030;
        public static final int textColorHint=0x7f010031;
        public static final int textColorLink=0x7f010032;
        public static final int max_visible=0x7f010065;
        public static final int min_adapter_stack=0x7f010064;
        public static final int rotation_degrees=0x7f010063;
        public static final int SwipeFlingStyle=0x7f010062;
    }
    public static final class bool {
        public static final int spb_default_reversed=0x7f0e0000;
        public static final int spb_default_mirror_mode=0x7f0e0001;
        public static final int spb_default_progressiveStart_activated=0x7f0e0002;
        public static final int default_circle_indicator_centered_auto=0x7f0e0003;
        public static final int default_circle_indicator_snap_auto=0x7f0e0004;
    }
    public static final class color {
        public static final int abb_actionbar_tab_line=0x7f070000;
        public static final int abb_actionbar_tab_txt_normal=0x7f070001;
        public static final int abb_actionbar_tab_txt_pressed=0x7f070002;
        public static final int cpb_default_color=0x7f070003;
        public static final int white=0x7f070036;
        public static final int pagerSlideingTabStripColor=0x7f07000e;
        public static final int pagerSlideingTabSelectedStripColor=0x7f07000f;
        public static final int province_line_border=0x7f07000d;
        public static final int common_background=0x7f07000c;
        public static final int common_dark_gray=0x7f070008;
        public static final int common_normal_gray=0x7f070009;
        public static final int common_light_gray=0x7f07000a;
        public static final int common_divider_line_gray=0x7f07000b;
        public static final int common_black=0x7f070007;
        public static final int common_white=0x7f070006;
        public static final int common_half_transparent=0x7f070005;
        public static final int common_transparent=0x7f070004;
        public static final int activity_bg_transparent=0x7f070017;
        public static final int BLACK=0x7f070010;
        public static final int BROWN=0x7f070011;
        public static final int DARK_GRAY=0x7f070012;
        public static final int GRAY_3=0x7f070013;
        public static final int SHADOW_BLACK=0x7f070014;
        public static final int SHADOW_WHITE=0x7f070015;
        public static final int TRANSPARENT=0x7f070016;
        public static final int WHITE=0x7f070018;
        public static final int YELLOW=0x7f070019;
        public static final int YELLOW_1=0x7f07001a;
        public static final int default_circle_indicator_fill_color=0x7f07001b;
        public static final int default_circle_indicator_page_color=0x7f07001c;
        public static final int default_circle_indicator_stroke_color=0x7f07001d;
        public static final int goods_beauty_bg=0x7f07001e;
        public static final int gray_666666=0x7f07001f;
        public static final int gray_bcbcbc=0x7f070020;
        public static final int gray_cccccc=0x7f070021;
        public static final int gray_half_666666=0x7f070022;
        public static final int gray_eeeeee=0x7f070023;
        public static final int gray_topbar_bg=0x7f070024;
        public static final int gray_topbar_bg_h=0x7f070025;
        public static final int green_d=0x7f070026;
        public static final int green_h=0x7f070027;
        public static final int green_n=0x7f070028;
        public static final int guide_color_gray=0x7f070029;
        public static final int guide_color_green=0x7f07002a;
        public static final int more_item_press=0x7f07002b;
        public static final int notify_nomal_color=0x7f07002c;
        public static final int notify_pressed_color=0x7f07002d;
        public static final int shop_list_item_color=0x7f07002e;
        public static final int text_color_222222=0x7f07002f;
        public static final int text_color_828282=0x7f070030;
        public static final int text_color_a0a0a0=0x7f070031;
        public static final int text_color_dcdcdc=0x7f070032;
        public static final int text_color_f0f0f0=0x7f070033;
        public static final int text_color_light_black=0x7f070034;
        public static final int transparent_background=0x7f070035;
        public static final int activity_bg=0x7f070037;
        public static final int white_bg=0x7f070038;
        public static final int yellow_fcbe22=0x7f070039;
        public static final int color_454545=0x7f07003a;
        public static final int color_f8f8f8=0x7f07003b;
        public static final int gray=0x7f07003e;
        public static final int black=0x7f07003d;
        public static final int font_title=0x7f07003c;
        public static final int gplus_color_1=0x7f07003f;
        public static final int gplus_color_2=0x7f070040;
        public static final int gplus_color_3=0x7f070041;
        public static final int gplus_color_4=0x7f070042;
        public static final int spb_default_color=0x7f070043;
        public static final int default_circle_indicator_fill_color_auto=0x7f070044;
        public static final int default_circle_indicator_page_color_auto=0x7f070045;
        public static final int default_circle_indicator_stroke_color_auto=0x7f070046;
    }
    public static final class dimen {
        public static final int cpb_default_stroke_width=0x7f080007;
        public static final int font_lsize=0x7f080008;
        public static final int font_xlsize=0x7f080009;
        public static final int font_xxlsize=0x7f08000a;
        public static final int font_msize=0x7f08000b;
        public static final int font_xmsize=0x7f08000c;
        public static final int font_xxmsize=0x7f08000d;
        public static final int font_hsize=0x7f08000e;
        public static final int font_xhsize=0x7f08000f;
        public static final int font_xxhsize=0x7f080010;
        public static final int font_42=0x7f080011;
        public static final int font_15=0x7f080012;
        public static final int font_32=0x7f080013;
        public static final int abb_actionbar_height=0x7f080000;
        public static final int abb_actionbar_tab_height=0x7f080001;
        public static final int abb_actionbar_tab_padding=0x7f080002;
        public static final int abb_actionbar_menu_width=0x7f080003;
        public static final int abb_actionbar_menu_height=0x7f080004;
        public static final int abb_actionbar_menu_padding=0x7f080005;
        public static final int abb_actionbar_divider_height=0x7f080006;
        public static final int lock_screen_bottom_height=0x7f080031;
        public static final int banner_item_height=0x7f08002a;
        public static final int height_divider_line_msize=0x7f080029;
        public static final int height_lsize=0x7f080025;
        public static final int height_divider_line_lsize=0x7f080028;
        public static final int height_admini_area_hsize=0x7f080027;
        public static final int height_top_bar_hsize=0x7f080026;
        public static final int width_lsize=0x7f080022;
        public static final int width_divider_line_lsize=0x7f080023;
        public static final int width_divider_line_msize=0x7f080024;
        public static final int padding_hsize=0x7f080021;
        public static final int padding_msize=0x7f08001e;
        public static final int padding_xlsize=0x7f08001c;
        public static final int padding_xmsize=0x7f08001f;
        public static final int padding_lsize=0x7f08001b;
        public static final int padding_xxlsize=0x7f08001d;
        public static final int padding_xxmsize=0x7f080020;
        public static final int margin_msize=0x7f080017;
        public static final int margin_xlsize=0x7f080015;
        public static final int margin_hsize=0x7f08001a;
        public static final int padding_25=0x7f080036;
        public static final int shop_product_height=0x7f08003e;
        public static final int shop_product_width=0x7f08003f;
        public static final int news_header_height=0x7f08002b;
        public static final int shortcut_size=0x7f080040;
        public static final int margin_xmsize=0x7f080018;
        public static final int margin_xxlsize=0x7f080016;
        public static final int margin_lsize=0x7f080014;
        public static final int margin_xxmsize=0x7f080019;
        public static final int page_margin=0x7f080046;
        public static final int anim_circle_indicator_height=0x7f080047;
        public static final int indicator_right_padding=0x7f080048;
        public static final int indicator_corner_radius=0x7f080049;
        public static final int indicator_internal_padding=0x7f08004a;
        public static final int header_footer_left_right_padding=0x7f08004b;
        public static final int header_footer_top_bottom_padding=0x7f08004c;
        public static final int ldrawer_drawableSize=0x7f08004e;
        public static final int ldrawer_barSize=0x7f08004f;
        public static final int ldrawer_topBottomBarArrowSize=0x7f080050;
        public static final int ldrawer_thickness=0x7f080051;
        public static final int ldrawer_gapBetweenBars=0x7f080052;
        public static final int ldrawer_middleBarArrowSize=0x7f080053;
        public static final int navdrawer_width=0x7f08004d;
        public static final int slide_snap_margin=0x7f080041;
        public static final int target_placement_radius=0x7f080042;
        public static final int task_max_width=0x7f080043;
        public static final int padding_15=0x7f080035;
        public static final int min_gradient_height=0x7f080033;
        public static final int max_gradient_height=0x7f080032;
        public static final int feedback_icon_width=0x7f080030;
        public static final int coverflow_frame_width=0x7f08002d;
        public static final int coverflow_frame_height=0x7f08002c;
        public static final int default_circle_indicator_radius=0x7f08002e;
        public static final int default_circle_indicator_stroke_width=0x7f08002f;
        public static final int padding_10=0x7f080034;
        public static final int padding_5=0x7f080037;
        public static final int screen_bg_margin_bottom=0x7f080038;
        public static final int screen_bg_margin_right=0x7f080039;
        public static final int screen_cost_width=0x7f08003a;
        public static final int screen_icon_margin_bottom=0x7f08003b;
        public static final int screen_img_margin=0x7f08003c;
        public static final int screen_line_margin_top=0x7f08003d;
        public static final int layout_view_distanse_16dp=0x7f080054;
        public static final int layout_view_distanse_15dp=0x7f080055;
        public static final int layout_view_distanse_50dp=0x7f080056;
        public static final int layout_view_distanse_74dp=0x7f080057;
        public static final int layout_view_distanse_48dp=0x7f080059;
        public static final int layout_view_distanse_14dp=0x7f08005a;
        public static final int layout_view_distanse_13dp=0x7f08005b;
        public static final int layout_view_distanse_10dp=0x7f08005c;
        public static final int layout_view_distanse_12dp=0x7f080058;
        public static final int layout_view_distanse_33dp=0x7f08005d;
        public static final int layout_view_distanse_17dp=0x7f08005e;
        public static final int layout_view_distanse_39dp=0x7f08005f;
        public static final int activity_horizontal_margin=0x7f080044;
        public static final int activity_vertical_margin=0x7f080045;
        public static final int spb_default_stroke_separator_length=0x7f080060;
        public static final int spb_default_stroke_width=0x7f080061;
        public static final int default_circle_indicator_radius_auto=0x7f080062;
        public static final int default_circle_indicator_stroke_width_auto=0x7f080063;
    }
    public static final class drawable {
        public static final int abb_actionbar_bg=0x7f0200e2;
        public static final int abb_actionbar_menu_bg=0x7f020000;
        public static final int abb_actionbar_menu_bg_normal=0x7f0200e4;
        public static final int abb_actionbar_menu_bg_pressed=0x7f0200e5;
        public static final int abb_actionbar_menu_tab_txt_bg=0x7f020001;
        public static final int abb_actionbar_menu_tab_txt_selector=0x7f020002;
        public static final int abb_actionbar_tab_bg=0x7f0200e3;
        public static final int abb_tab_selected_holo=0x7f020003;
        public static final int activity_locking1_unlock_slide_bg=0x7f020004;
        public static final int activity_locking_single_round_bg=0x7f020005;
        public static final int activity_main_home_1=0x7f020006;
        public static final int activity_main_home_2=0x7f020007;
        public static final int activity_main_home_3=0x7f020008;
        public static final int activity_settingperssion_for_other_done=0x7f020009;
        public static final int arrow=0x7f02000a;
        public static final int arrow_gray=0x7f02000b;
        public static final int arrow_white=0x7f02000c;
        public static final int balck_radius_square=0x7f02000d;
        public static final int bar_download_white=0x7f02000e;
        public static final int bg_bottom_gradient=0x7f02000f;
        public static final int boy_01=0x7f020010;
        public static final int boy_02=0x7f020011;
        public static final int boy_03=0x7f020012;
        public static final int btn_common_click_state=0x7f020013;
        public static final int btn_gray_click_state=0x7f020014;
        public static final int btn_green_d=0x7f020015;
        public static final int btn_green_h=0x7f020016;
        public static final int btn_green_n=0x7f020017;
        public static final int btn_green_selector=0x7f020018;
        public static final int btn_more_click_state=0x7f020019;
        public static final int btn_share_click_state=0x7f02001a;
        public static final int btn_share_once_click_state=0x7f02001b;
        public static final int car=0x7f02001c;
        public static final int car_w=0x7f02001d;
        public static final int card=0x7f02001e;
        public static final int card_mask=0x7f02001f;
        public static final int checkbutton_off=0x7f020020;
        public static final int checkbutton_on=0x7f020021;
        public static final int common_blue_rect_btn_pressed=0x7f0200eb;
        public static final int common_border_drawable=0x7f0200e6;
        public static final int common_gary_rect_btn_pressed=0x7f0200e9;
        public static final int common_horizontal_progress_bg=0x7f020022;
        public static final int common_indicator_dot_focus=0x7f020023;
        public static final int common_indicator_dot_normal=0x7f020024;
        public static final int common_indicator_point_dark=0x7f020025;
        public static final int common_indicator_point_level=0x7f020026;
        public static final int common_indicator_point_light=0x7f020027;
        public static final int common_large_circle_ic=0x7f020028;
        public static final int common_list_scrollbar_handle_ic=0x7f020029;
        public static final int common_locking_shadow_card=0x7f02002a;
        public static final int common_msg_dot_ic=0x7f02002b;
        public static final int common_pull_arrow=0x7f02002c;
        public static final int common_red_rect_btn=0x7f02002d;
        public static final int common_red_rect_btn_normal=0x7f0200ed;
        public static final int common_red_rect_btn_pressed=0x7f0200ee;
        public static final int common_retry_ic=0x7f02002e;
        public static final int common_shadow_card=0x7f02002f;
        public static final int common_small_circle_ic=0x7f020030;
        public static final int common_tab_selected_holo=0x7f020031;
        public static final int common_toast_bg=0x7f020032;
        public static final int common_transparent_drawable=0x7f0200e7;
        public static final int common_white_pull_arrow=0x7f020033;
        public static final int common_white_rect_btn=0x7f020034;
        public static final int common_white_rect_btn_normal=0x7f0200e8;
        public static final int common_white_rect_btn_pressed=0x7f0200ec;
        public static final int common_yellow_rect_btn_pressed=0x7f0200ea;
        public static final int congratulation=0x7f020035;
        public static final int corner_btn_blue=0x7f020036;
        public static final int corner_btn_green=0x7f020037;
        public static final int corner_btn_green_sel=0x7f020038;
        public static final int corner_btn_real_blue=0x7f020039;
        public static final int corner_round_28dfff_bianx=0x7f02003a;
        public static final int corner_round_6a6a6a=0x7f02003b;
        public static final int corner_round_71dfed=0x7f02003c;
        public static final int corner_round_71dfed_bianx=0x7f02003d;
        public static final int corner_round_767d8b=0x7f02003e;
        public static final int corner_round_8bbf52_bianx=0x7f02003f;
        public static final int corner_round_a4a4a4=0x7f020040;
        public static final int corner_round_a8d491=0x7f020041;
        public static final int corner_round_aaeaf1=0x7f020042;
        public static final int corner_round_b6e179=0x7f020043;
        public static final int corner_round_black=0x7f020044;
        public static final int corner_round_e5e8e8=0x7f020045;
        public static final int corner_round_e6e6e6_bianx=0x7f020046;
        public static final int corner_round_ea3935_bianx=0x7f020047;
        public static final int corner_round_f0f0f0_bianx=0x7f020048;
        public static final int corner_round_faa18b=0x7f020049;
        public static final int corner_round_fae1e4_bianx=0x7f02004a;
        public static final int corner_round_fcd631_bianx=0x7f02004b;
        public static final int corner_round_ff673d=0x7f02004c;
        public static final int corner_round_ffffff=0x7f02004d;
        public static final int corner_round_ffffff_bianx=0x7f02004e;
        public static final int corner_round_ffffff_bianx_green=0x7f02004f;
        public static final int covertouchdetail=0x7f020050;
        public static final int d_loading=0x7f020051;
        public static final int d_loading_fg=0x7f020052;
        public static final int defult_img=0x7f020053;
        public static final int dev_arrow=0x7f020054;
        public static final int download_progress_horizontal=0x7f020055;
        public static final int download_progress_style=0x7f020056;
        public static final int edu=0x7f020057;
        public static final int edu_w=0x7f020058;
        public static final int ent=0x7f020059;
        public static final int ent_w=0x7f02005a;
        public static final int fash=0x7f02005b;
        public static final int fash_w=0x7f02005c;
        public static final int feature_start_bg=0x7f02005d;
        public static final int feature_start_normal=0x7f02005e;
        public static final int feature_start_pressed=0x7f02005f;
        public static final int feedback_dev=0x7f020060;
        public static final int feedback_user=0x7f020061;
        public static final int floating_button=0x7f020062;
        public static final int floating_win=0x7f020063;
        public static final int funs_w=0x7f020064;
        public static final int girl_01=0x7f020065;
        public static final int girl_03=0x7f020066;
        public static final int guide_hand=0x7f020067;
        public static final int guide_main_four=0x7f020068;
        public static final int guide_main_iknow=0x7f020069;
        public static final int guide_main_one=0x7f02006a;
        public static final int guide_main_three=0x7f02006b;
        public static final int guide_main_two=0x7f02006c;
        public static final int hint_close=0x7f02006d;
        public static final int his=0x7f02006e;
        public static final int his_w=0x7f02006f;
        public static final int ic_item_share=0x7f020070;
        public static final int icon=0x7f020071;
        public static final int icon_01=0x7f020072;
        public static final int icon_02=0x7f020073;
        public static final int icon_03=0x7f020074;
        public static final int icon_04=0x7f020075;
        public static final int icon_05=0x7f020076;
        public static final int icon_action_unlock_n=0x7f020077;
        public static final int icon_arrow_left=0x7f020078;
        public static final int icon_bear=0x7f020079;
        public static final int icon_coohua_txt_white=0x7f02007a;
        public static final int icon_have_no_download_task_pig=0x7f02007b;
        public static final int icon_home_more_n=0x7f02007c;
        public static final int icon_home_more_s=0x7f02007d;
        public static final int icon_home_my_credit_n=0x7f02007e;
        public static final int icon_home_my_credit_s=0x7f02007f;
        public static final int icon_home_task_n=0x7f020080;
        public static final int icon_home_task_s=0x7f020081;
        public static final int icon_home_tips_close=0x7f020082;
        public static final int icon_home_user_n=0x7f020083;
        public static final int icon_home_user_s=0x7f020084;
        public static final int icon_lock_screen_share_f=0x7f020085;
        public static final int icon_lock_screen_share_n=0x7f020086;
        public static final int icon_lock_screen_share_s=0x7f020087;
        public static final int icon_notify_exclamation=0x7f020088;
        public static final int icon_notify_right_arrow=0x7f020089;
        public static final int icon_pig_red=0x7f02008a;
        public static final int icon_qr_code_label=0x7f02008b;
        public static final int icon_rect=0x7f02008c;
        public static final int icon_share=0x7f02008d;
        public static final int icon_share_qq=0x7f02008e;
        public static final int icon_share_qr=0x7f02008f;
        public static final int icon_share_qzone=0x7f020090;
        public static final int icon_share_sinaweibo=0x7f020091;
        public static final int icon_share_sms=0x7f020092;
        public static final int icon_share_wechat=0x7f020093;
        public static final int icon_share_wechatmoments=0x7f020094;
        public static final int icon_slide_circle_n=0x7f020095;
        public static final int icon_spinner_green=0x7f020096;
        public static final int icon_title_lock=0x7f020097;
        public static final int icon_webview_close=0x7f020098;
        public static final int icon_webview_goback=0x7f020099;
        public static final int icon_webview_goback_nocan=0x7f02009a;
        public static final int icon_webview_other=0x7f02009b;
        public static final int icon_webview_refresh=0x7f02009c;
        public static final int icon_yellow_bear=0x7f02009d;
        public static final int indicator_arrow=0x7f02009e;
        public static final int indicator_corner_bg=0x7f02009f;
        public static final int joke=0x7f0200a0;
        public static final int leftarrow=0x7f0200a1;
        public static final int leftslidemore=0x7f0200a2;
        public static final int list_date=0x7f0200a3;
        public static final int list_girl=0x7f0200a4;
        public static final int logo=0x7f0200a5;
        public static final int main_guide_iknow=0x7f0200a6;
        public static final int main_tab_txt_normal=0x7f0200ef;
        public static final int main_tab_txt_pressed=0x7f0200f0;
        public static final int main_tab_txt_selector=0x7f0200a7;
        public static final int mil=0x7f0200a8;
        public static final int mil_w=0x7f0200a9;
        public static final int news=0x7f0200aa;
        public static final int news_w=0x7f0200ab;
        public static final int nextstep=0x7f0200ac;
        public static final int nick_name_dialog_cancel_button=0x7f0200ad;
        public static final int nick_name_dialog_sure_button=0x7f0200ae;
        public static final int pic=0x7f0200af;
        public static final int pic_w=0x7f0200b0;
        public static final int picture_take_photo=0x7f0200b1;
        public static final int read_notify=0x7f0200b2;
        public static final int reloading=0x7f0200b3;
        public static final int rightarrow=0x7f0200b4;
        public static final int select=0x7f0200b5;
        public static final int setting_for_permission=0x7f0200b6;
        public static final int shadow_bg=0x7f0200b7;
        public static final int shape_floating_action_bar=0x7f0200b8;
        public static final int singlegrid=0x7f0200b9;
        public static final int soc=0x7f0200ba;
        public static final int social_w=0x7f0200bb;
        public static final int spo=0x7f0200bc;
        public static final int sports_w=0x7f0200bd;
        public static final int start_icon=0x7f0200be;
        public static final int switch_weather_cloud=0x7f0200bf;
        public static final int switch_weather_fog=0x7f0200c0;
        public static final int switch_weather_rain=0x7f0200c1;
        public static final int switch_weather_snow=0x7f0200c2;
        public static final int switch_weather_sun=0x7f0200c3;
        public static final int tech=0x7f0200c4;
        public static final int tech_w=0x7f0200c5;
        public static final int threegrid=0x7f0200c6;
        public static final int top_comm_qst=0x7f0200c7;
        public static final int top_list=0x7f0200c8;
        public static final int top_more=0x7f0200c9;
        public static final int top_new=0x7f0200ca;
        public static final int top_set=0x7f0200cb;
        public static final int top_title=0x7f0200cc;
        public static final int trusted_app=0x7f0200cd;
        public static final int trustedapp2=0x7f0200ce;
        public static final int turn_off=0x7f0200cf;
        public static final int turn_on=0x7f0200d0;
        public static final int turnoff_sys_lock=0x7f0200d1;
        public static final int unlock_right_slide=0x7f0200d2;
        public static final int unlockhand=0x7f0200d3;
        public static final int unlockhandtip=0x7f0200d4;
        public static final int user_arrow=0x7f0200d5;
        public static final int usertag_done=0x7f0200d6;
        public static final int usertag_double_round=0x7f0200d7;
        public static final int webview_btn_selector=0x7f0200d8;
        public static final int webview_goback_selecor=0x7f0200d9;
        public static final int wheel_bg=0x7f0200da;
        public static final int wheel_val=0x7f0200db;
        public static final int white_radius=0x7f0200dc;
        public static final int xlistview_loading_fish=0x7f0200dd;
        public static final int xlistview_loading_fish2=0x7f0200de;
        public static final int xlistview_loading_line=0x7f0200df;
        public static final int xlistview_loading_linex=0x7f0200e0;
        public static final int xlistview_loading_shark=0x7f0200e1;
    }
    public static final class id {
        public static final int Accordion=0x7f0b0019;
        public static final int Background2Foreground=0x7f0b001a;
        public static final int CovertouchContainer=0x7f0b0120;
        public static final int CubeIn=0x7f0b001b;
        public static final int Default=0x7f0b0018;
        public static final int DepthPage=0x7f0b001c;
        public static final int Fade=0x7f0b001d;
        public static final int FlipHorizontal=0x7f0b001e;
        public static final int FlipPage=0x7f0b001f;
        public static final int Foreground2Background=0x7f0b0020;
        public static final int Now=0x7f0b0152;
        public static final int RotateDown=0x7f0b0021;
        public static final int RotateUp=0x7f0b0022;
        public static final int SingleGridRoot=0x7f0b008d;
        public static final int Stack=0x7f0b0023;
        public static final int Tablet=0x7f0b0024;
        public static final int UnlockContainer=0x7f0b0090;
        public static final int ZoomIn=0x7f0b0025;
        public static final int ZoomOut=0x7f0b0027;
        public static final int ZoomOutSlide=0x7f0b0026;
        public static final int abb_actionbar_id_back=0x7f0b0067;
        public static final int abb_actionbar_id_custom=0x7f0b006c;
        public static final int abb_actionbar_id_ext_back=0x7f0b0068;
        public static final int abb_actionbar_id_logo=0x7f0b006a;
        public static final int abb_actionbar_id_right=0x7f0b006b;
        public static final int abb_actionbar_id_root=0x7f0b0066;
        public static final int abb_actionbar_id_title=0x7f0b0069;
        public static final int abb_actionbar_menu_id_img=0x7f0b006e;
        public static final int abb_actionbar_menu_id_txt=0x7f0b0070;
        public static final int abb_actionbar_menu_tab_id_txt=0x7f0b006f;
        public static final int abb_actionbar_tab_id_root=0x7f0b006d;
        public static final int about_id_version=0x7f0b0071;
        public static final int afterDescendants=0x7f0b005f;
        public static final int againView=0x7f0b00e6;
        public static final int all=0x7f0b005d;
        public static final int always=0x7f0b004a;
        public static final int alwaysScroll=0x7f0b0062;
        public static final int animation=0x7f0b005b;
        public static final int anyRtl=0x7f0b0053;
        public static final int auto=0x7f0b0040;
        public static final int autoStart=0x7f0b00d7;
        public static final int back_container=0x7f0b00cb;
        public static final int bannerTit=0x7f0b00f0;
        public static final int base_id_content=0x7f0b0074;
        public static final int base_id_net=0x7f0b0075;
        public static final int base_id_pager=0x7f0b0078;
        public static final int base_id_tabview=0x7f0b0077;
        public static final int base_id_top=0x7f0b0073;
        public static final int base_net_id_progress=0x7f0b0166;
        public static final int base_net_id_retry=0x7f0b0167;
        public static final int base_tab_id_text=0x7f0b0168;
        public static final int base_top_id_actionbar=0x7f0b0169;
        public static final int bathDate=0x7f0b00af;
        public static final int beforeDescendants=0x7f0b005e;
        public static final int bindPhone=0x7f0b00b0;
        public static final int blocksDescendants=0x7f0b0060;
        public static final int both=0x7f0b002d;
        public static final int bottom=0x7f0b0004;
        public static final int cancelBtn=0x7f0b00f4;
        public static final int cancle_nick_name=0x7f0b0106;
        public static final int center=0x7f0b000b;
        public static final int center_horizontal=0x7f0b0009;
        public static final int center_vertical=0x7f0b0007;
        public static final int changeImgCode=0x7f0b00b9;
        public static final int changePhoneClick=0x7f0b00b1;
        public static final int circularContent=0x7f0b011e;
        public static final int circularProgressBar=0x7f0b00ea;
        public static final int clearCodeImg=0x7f0b00e4;
        public static final int clearItem1Img=0x7f0b00bd;
        public static final int clearItem2Img=0x7f0b00bf;
        public static final int clearPassImg=0x7f0b00a2;
        public static final int clearPhoneImg=0x7f0b00a0;
        public static final int clip_horizontal=0x7f0b000e;
        public static final int clip_vertical=0x7f0b000d;
        public static final int closeClick=0x7f0b010d;
        public static final int codeEdt=0x7f0b00e3;
        public static final int codeTimer=0x7f0b00e5;
        public static final int components_picture_image=0x7f0b00ef;
        public static final int content=0x7f0b0072;
        public static final int contentEdt=0x7f0b007d;
        public static final int coverBg=0x7f0b008e;
        public static final int coverNextStep=0x7f0b0124;
        public static final int currPassEdt=0x7f0b00db;
        public static final int daimajia_slider_image=0x7f0b0177;
        public static final int daimajia_slider_viewpager=0x7f0b017b;
        public static final int defaultPosition=0x7f0b004d;
        public static final int default_bottom_left_indicator=0x7f0b0162;
        public static final int default_bottom_right_indicator=0x7f0b0161;
        public static final int default_center_bottom_indicator=0x7f0b0160;
        public static final int default_center_indicator=0x7f0b015f;
        public static final int default_center_top_indicator=0x7f0b0163;
        public static final int default_center_top_left_indicator=0x7f0b0165;
        public static final int default_center_top_right_indicator=0x7f0b0164;
        public static final int description=0x7f0b017a;
        public static final int description_layout=0x7f0b0179;
        public static final int devDesc=0x7f0b0156;
        public static final int devImg=0x7f0b0155;
        public static final int devView=0x7f0b0154;
        public static final int dialog_top_id_title=0x7f0b016a;
        public static final int digest=0x7f0b0093;
        public static final int disabled=0x7f0b002a;
        public static final int done=0x7f0b00c5;
        public static final int dot=0x7f0b00d5;
        public static final int down_pb=0x7f0b011c;
        public static final int down_tx=0x7f0b011d;
        public static final int drawer_layout=0x7f0b00a6;
        public static final int end=0x7f0b0010;
        public static final int enterAlways=0x7f0b0013;
        public static final int enterAlwaysCollapsed=0x7f0b0014;
        public static final int erwmImg=0x7f0b010c;
        public static final int exitLogin=0x7f0b00c3;
        public static final int exitUntilCollapsed=0x7f0b0012;
        public static final int feature_id_background=0x7f0b016b;
        public static final int feature_id_start=0x7f0b016c;
        public static final int feedCnt=0x7f0b0079;
        public static final int feedbLv=0x7f0b007c;
        public static final int feedbackKb=0x7f0b007a;
        public static final int fill=0x7f0b000c;
        public static final int fill_horizontal=0x7f0b000a;
        public static final int fill_vertical=0x7f0b0008;
        public static final int finishBtn=0x7f0b00df;
        public static final int firstStrong=0x7f0b0052;
        public static final int fl_inner=0x7f0b0172;
        public static final int flip=0x7f0b0032;
        public static final int floating_windows_setting=0x7f0b00d6;
        public static final int forgetBtn=0x7f0b00de;
        public static final int forgetPassClick=0x7f0b00a4;
        public static final int frame=0x7f0b00a8;
        public static final int frame_shared_content=0x7f0b00d4;
        public static final int freeMsgClick=0x7f0b00e7;
        public static final int freeVoiceClick=0x7f0b00e8;
        public static final int gdt_container=0x7f0b00d3;
        public static final int goBtn=0x7f0b00fa;
        public static final int gone=0x7f0b0017;
        public static final int gravity=0x7f0b0054;
        public static final int grid_bottom_loading=0x7f0b00ec;
        public static final int grid_bottom_loading_iv=0x7f0b00ed;
        public static final int grid_bottom_loading_tv=0x7f0b00ee;
        public static final int gridview=0x7f0b003c;
        public static final int guideImg=0x7f0b0151;
        public static final int hardware=0x7f0b004f;
        public static final int head_img_container=0x7f0b00a9;
        public static final int high=0x7f0b0049;
        public static final int horizontal=0x7f0b0042;
        public static final int id_about=0x7f0b0147;
        public static final int id_acts=0x7f0b0142;
        public static final int id_back=0x7f0b014c;
        public static final int id_comm_qst=0x7f0b0180;
        public static final int id_date=0x7f0b009b;
        public static final int id_day=0x7f0b009c;
        public static final int id_feedback=0x7f0b0144;
        public static final int id_finish=0x7f0b014f;
        public static final int id_fuck=0x7f0b00f6;
        public static final int id_guide=0x7f0b00f5;
        public static final int id_head_img=0x7f0b013c;
        public static final int id_left=0x7f0b014a;
        public static final int id_left_menu=0x7f0b013a;
        public static final int id_login_name=0x7f0b013f;
        public static final int id_login_sex=0x7f0b0140;
        public static final int id_login_view=0x7f0b013d;
        public static final int id_login_year=0x7f0b0141;
        public static final int id_logined_view=0x7f0b013e;
        public static final int id_lookTask=0x7f0b015d;
        public static final int id_main_layout=0x7f0b00a7;
        public static final int id_mh_detail=0x7f0b00b4;
        public static final int id_new_jc=0x7f0b017f;
        public static final int id_person=0x7f0b013b;
        public static final int id_right=0x7f0b014b;
        public static final int id_set=0x7f0b017e;
        public static final int id_share=0x7f0b0148;
        public static final int id_swipe_ly=0x7f0b007b;
        public static final int id_taskMoney=0x7f0b015c;
        public static final int id_taskName=0x7f0b015b;
        public static final int id_time=0x7f0b009a;
        public static final int id_tip=0x7f0b014e;
        public static final int id_title=0x7f0b014d;
        public static final int id_title_layout=0x7f0b0149;
        public static final int id_type=0x7f0b015a;
        public static final int id_update=0x7f0b0145;
        public static final int id_update_pwd=0x7f0b0143;
        public static final int id_year=0x7f0b010e;
        public static final int ifContentScrolls=0x7f0b004b;
        public static final int im_progress_circle=0x7f0b00ca;
        public static final int im_progress_circle_container=0x7f0b00c8;
        public static final int image=0x7f0b0153;
        public static final int imgCodeLoading=0x7f0b00b7;
        public static final int img_btn_back=0x7f0b00cc;
        public static final int img_refresh=0x7f0b00c9;
        public static final int img_setting=0x7f0b00c7;
        public static final int indicator_anim_circle=0x7f0b0038;
        public static final int indicator_anim_line=0x7f0b0039;
        public static final int indicator_default=0x7f0b0037;
        public static final int inherit=0x7f0b0050;
        public static final int insideInset=0x7f0b0045;
        public static final int insideOverlay=0x7f0b0044;
        public static final int invisible=0x7f0b0016;
        public static final int ipconfig_arest=0x7f0b0088;
        public static final int ipconfig_arest_port=0x7f0b0089;
        public static final int ipconfig_h5=0x7f0b008a;
        public static final int ipconfig_h5_port=0x7f0b008b;
        public static final int ipconfig_offline=0x7f0b0087;
        public static final int ipconfig_online=0x7f0b0086;
        public static final int ipconfig_save=0x7f0b008c;
        public static final int item1Edt=0x7f0b00bc;
        public static final int item2Edt=0x7f0b00be;
        public static final int laodingRetry=0x7f0b0134;
        public static final int layout=0x7f0b011a;
        public static final int layout_web_top_bar=0x7f0b00c6;
        public static final int left=0x7f0b0005;
        public static final int leftArrow=0x7f0b0121;
        public static final int leftSlideHand=0x7f0b0122;
        public static final int leftSlideTip=0x7f0b0123;
        public static final int leftTopWhite=0x7f0b00f7;
        public static final int ll_web_btns=0x7f0b00ce;
        public static final int loading=0x7f0b00b6;
        public static final int loadingFailed=0x7f0b0133;
        public static final int loadingRetryRoot=0x7f0b0131;
        public static final int loading_bar=0x7f0b0178;
        public static final int locale=0x7f0b0051;
        public static final int locking_news_bottom_date=0x7f0b012f;
        public static final int locking_news_bottom_title=0x7f0b0130;
        public static final int locking_news_left_unit_date=0x7f0b0096;
        public static final int locking_news_left_unit_title=0x7f0b0095;
        public static final int locking_news_row_1=0x7f0b0094;
        public static final int locking_news_top_img=0x7f0b012e;
        public static final int loginClick=0x7f0b00a3;
        public static final int low=0x7f0b0048;
        public static final int ltr=0x7f0b003a;
        public static final int mainIKnow=0x7f0b011f;
        public static final int man=0x7f0b0114;
        public static final int manBtn=0x7f0b0082;
        public static final int manClick=0x7f0b0113;
        public static final int manualOnly=0x7f0b002e;
        public static final int middle=0x7f0b0041;
        public static final int mineHeadImg=0x7f0b00aa;
        public static final int msgPhone=0x7f0b010a;
        public static final int msgPhoneTitle=0x7f0b0109;
        public static final int msgPhoneView=0x7f0b0108;
        public static final int msgYzBtn=0x7f0b00ba;
        public static final int multipleChoice=0x7f0b0064;
        public static final int multipleChoiceModal=0x7f0b0065;
        public static final int never=0x7f0b004c;
        public static final int newPassEdt=0x7f0b00dc;
        public static final int new_webview=0x7f0b017c;
        public static final int newsRoot=0x7f0b012b;
        public static final int newsTop=0x7f0b012c;
        public static final int news_digest_pagertab=0x7f0b0097;
        public static final int news_digest_viewpager=0x7f0b0098;
        public static final int nextBtn=0x7f0b00e9;
        public static final int nextClick=0x7f0b0085;
        public static final int nickName=0x7f0b00ab;
        public static final int nickNameShow=0x7f0b00ac;
        public static final int nick_name_enter_ed=0x7f0b0105;
        public static final int nick_name_line=0x7f0b0104;
        public static final int nick_name_title=0x7f0b0103;
        public static final int no=0x7f0b005a;
        public static final int none=0x7f0b0000;
        public static final int normal=0x7f0b0061;
        public static final int openLockSwitch=0x7f0b00c1;
        public static final int openNoticSwitch=0x7f0b00c0;
        public static final int outsideInset=0x7f0b0047;
        public static final int outsideOverlay=0x7f0b0046;
        public static final int oval=0x7f0b0028;
        public static final int parallax=0x7f0b0002;
        public static final int passEdt=0x7f0b00a1;
        public static final int peopleTag=0x7f0b0129;
        public static final int phoneEdt=0x7f0b009f;
        public static final int phoneTxt=0x7f0b00e2;
        public static final int picture_grid=0x7f0b00eb;
        public static final int pin=0x7f0b0001;
        public static final int public_xlistview=0x7f0b00b3;
        public static final int pullDownFromTop=0x7f0b002f;
        public static final int pullFromEnd=0x7f0b002c;
        public static final int pullFromStart=0x7f0b002b;
        public static final int pullUpFromBottom=0x7f0b0030;
        public static final int pull_refresh_viewpager=0x7f0b0138;
        public static final int pull_to_refresh_image=0x7f0b0173;
        public static final int pull_to_refresh_progress=0x7f0b0174;
        public static final int pull_to_refresh_sub_text=0x7f0b0176;
        public static final int pull_to_refresh_text=0x7f0b0175;
        public static final int qq=0x7f0b00fe;
        public static final int qr=0x7f0b0102;
        public static final int qzone=0x7f0b00ff;
        public static final int rect=0x7f0b0029;
        public static final int regClick=0x7f0b00a5;
        public static final int reloadingImg=0x7f0b0132;
        public static final int right=0x7f0b0006;
        public static final int rightArrow=0x7f0b00f9;
        public static final int rightTopWhite=0x7f0b00f8;
        public static final int rotate=0x7f0b0031;
        public static final int rtl=0x7f0b003b;
        public static final int saveBtn=0x7f0b00b2;
        public static final int scroll=0x7f0b0011;
        public static final int scrolling=0x7f0b005c;
        public static final int scrollview=0x7f0b003e;
        public static final int security_privacy_setting=0x7f0b00da;
        public static final int select=0x7f0b0136;
        public static final int selectedTip=0x7f0b012a;
        public static final int sendBtn=0x7f0b007e;
        public static final int settingBack=0x7f0b010f;
        public static final int settingCancle=0x7f0b0112;
        public static final int settingDone=0x7f0b0110;
        public static final int settingGoToSetting=0x7f0b0111;
        public static final int settingOk=0x7f0b017d;
        public static final int settingPermissionTitle=0x7f0b00c4;
        public static final int sexClick=0x7f0b00ad;
        public static final int sexTxt=0x7f0b00ae;
        public static final int shareLayout=0x7f0b00fb;
        public static final int shutdown_system_setting=0x7f0b00d9;
        public static final int sinaweibo=0x7f0b0100;
        public static final int singleChoice=0x7f0b0063;
        public static final int singleGrid=0x7f0b0091;
        public static final int skip=0x7f0b0128;
        public static final int sms=0x7f0b0101;
        public static final int smsvodeimg=0x7f0b00b8;
        public static final int software=0x7f0b004e;
        public static final int spb_interpolator_accelerate=0x7f0b0033;
        public static final int spb_interpolator_acceleratedecelerate=0x7f0b0035;
        public static final int spb_interpolator_decelerate=0x7f0b0036;
        public static final int spb_interpolator_linear=0x7f0b0034;
        public static final int specialSettingforMiui=0x7f0b00c2;
        public static final int specialSettingforOther=0x7f0b0076;
        public static final int start=0x7f0b000f;
        public static final int sureBtn=0x7f0b00f1;
        public static final int surePassEdt=0x7f0b00dd;
        public static final int sure_nick_name=0x7f0b0107;
        public static final int tag=0x7f0b0135;
        public static final int textEnd=0x7f0b0056;
        public static final int textStart=0x7f0b0055;
        public static final int tip=0x7f0b0137;
        public static final int tip_dialog_desc=0x7f0b0118;
        public static final int tip_loading_img=0x7f0b0117;
        public static final int title=0x7f0b0092;
        public static final int title1=0x7f0b00f2;
        public static final int title2=0x7f0b00f3;
        public static final int titleBar=0x7f0b008f;
        public static final int toastTxt=0x7f0b0081;
        public static final int toast_txt=0x7f0b0150;
        public static final int top=0x7f0b0003;
        public static final int troubleShooting=0x7f0b0080;
        public static final int trustedapplication_setting=0x7f0b00d8;
        public static final int txt_title_label=0x7f0b00cd;
        public static final int unlock=0x7f0b0099;
        public static final int unlockHand=0x7f0b0127;
        public static final int unlockHandTip=0x7f0b0126;
        public static final int unlockIKnow=0x7f0b0125;
        public static final int updatePhone=0x7f0b010b;
        public static final int updateToast=0x7f0b0146;
        public static final int upgradeDesc=0x7f0b0119;
        public static final int userDesc=0x7f0b0158;
        public static final int userImg=0x7f0b0159;
        public static final int userView=0x7f0b0157;
        public static final int vercode=0x7f0b00b5;
        public static final int vertical=0x7f0b0043;
        public static final int verticalViewPager=0x7f0b0139;
        public static final int viewEnd=0x7f0b0058;
        public static final int viewPager=0x7f0b007f;
        public static final int viewStart=0x7f0b0057;
        public static final int view_pager=0x7f0b015e;
        public static final int viewpager=0x7f0b003f;
        public static final int visible=0x7f0b0015;
        public static final int waiting_id_tips=0x7f0b011b;
        public static final int weather_flag=0x7f0b009d;
        public static final int weather_img=0x7f0b009e;
        public static final int web_id_root=0x7f0b00e0;
        public static final int web_id_webview=0x7f0b00e1;
        public static final int webview=0x7f0b003d;
        public static final int webview_close=0x7f0b00d0;
        public static final int webview_goback=0x7f0b00cf;
        public static final int webview_other=0x7f0b00d2;
        public static final int webview_refresh=0x7f0b00d1;
        public static final int wechat=0x7f0b00fd;
        public static final int wechatmoments=0x7f0b00fc;
        public static final int women=0x7f0b0116;
        public static final int womenBtn=0x7f0b0083;
        public static final int womenClick=0x7f0b0115;
        public static final int work_detail_id_avatar=0x7f0b016d;
        public static final int work_detail_id_desc=0x7f0b0170;
        public static final int work_detail_id_follow=0x7f0b0171;
        public static final int work_detail_id_name=0x7f0b016e;
        public static final int work_detail_id_time=0x7f0b016f;
        public static final int xlistviewContainer=0x7f0b012d;
        public static final int xlistview_black_header_arrow=0x7f0b018c;
        public static final int xlistview_header_arrow=0x7f0b018a;
        public static final int xlistview_header_content=0x7f0b0186;
        public static final int xlistview_header_hint_textview=0x7f0b0189;
        public static final int xlistview_header_progressbar=0x7f0b018b;
        public static final int xlistview_header_root=0x7f0b0187;
        public static final int xlistview_header_text=0x7f0b0188;
        public static final int xlistview_id_fish=0x7f0b0184;
        public static final int xlistview_id_fish2=0x7f0b0185;
        public static final int xlistview_id_footer=0x7f0b0181;
        public static final int xlistview_id_loading_line=0x7f0b0182;
        public static final int xlistview_id_shark=0x7f0b0183;
        public static final int yearClick=0x7f0b0084;
        public static final int yes=0x7f0b0059;
        public static final int yuyYzBtn=0x7f0b00bb;
    }
    public static final class integer {
        public static final int spb_default_sections_count=0x7f0c0002;
        public static final int spb_default_interpolator=0x7f0c0003;
        public static final int cpb_default_min_sweep_angle=0x7f0c0000;
        public static final int cpb_default_max_sweep_angle=0x7f0c0001;
        public static final int default_circle_indicator_orientation_auto=0x7f0c0004;
    }
    public static final class layout {
        public static final int abb_layout_actionbar=0x7f030000;
        public static final int abb_layout_menu_img=0x7f030001;
        public static final int abb_layout_menu_tab=0x7f030002;
        public static final int abb_layout_menu_txt=0x7f030003;
        public static final int activity_about=0x7f030004;
        public static final int activity_base=0x7f030005;
        public static final int activity_base_setting_permission=0x7f030006;
        public static final int activity_base_tab=0x7f030007;
        public static final int activity_commquest=0x7f030008;
        public static final int activity_feedback=0x7f030009;
        public static final int activity_guide=0x7f03000a;
        public static final int activity_help=0x7f03000b;
        public static final int activity_invate_code=0x7f03000c;
        public static final int activity_ipconfig=0x7f03000d;
        public static final int activity_locking_cover=0x7f03000e;
        public static final int activity_locking_cover_content=0x7f03000f;
        public static final int activity_locking_news_adapter_item=0x7f030010;
        public static final int activity_locking_viewpager=0x7f030011;
        public static final int activity_locking_viewpager_with_title=0x7f030012;
        public static final int activity_locking_weather=0x7f030013;
        public static final int activity_login=0x7f030014;
        public static final int activity_main=0x7f030015;
        public static final int activity_mine=0x7f030016;
        public static final int activity_public_xlistview=0x7f030017;
        public static final int activity_refresh_webview=0x7f030018;
        public static final int activity_reg=0x7f030019;
        public static final int activity_set_pwd=0x7f03001a;
        public static final int activity_setting=0x7f03001b;
        public static final int activity_setting_permission_for_other=0x7f03001c;
        public static final int activity_shared_web_view=0x7f03001d;
        public static final int activity_specialsettingformiui=0x7f03001e;
        public static final int activity_splash=0x7f03001f;
        public static final int activity_update_pass=0x7f030020;
        public static final int activity_web_acts=0x7f030021;
        public static final int activity_write_code=0x7f030022;
        public static final int circularprogressbar=0x7f030023;
        public static final int components_activity_picture=0x7f030024;
        public static final int components_picture_item=0x7f030025;
        public static final int dialog_error=0x7f030026;
        public static final int dialog_exit_login=0x7f030027;
        public static final int dialog_guide=0x7f030028;
        public static final int dialog_invate=0x7f030029;
        public static final int dialog_invate_friend=0x7f03002a;
        public static final int dialog_new_version=0x7f03002b;
        public static final int dialog_nick_name=0x7f03002c;
        public static final int dialog_phone=0x7f03002d;
        public static final int dialog_qr_code=0x7f03002e;
        public static final int dialog_sel_time=0x7f03002f;
        public static final int dialog_setting_permission=0x7f030030;
        public static final int dialog_setting_permission_main=0x7f030031;
        public static final int dialog_sex=0x7f030032;
        public static final int dialog_tip=0x7f030033;
        public static final int dialog_upgrade_app=0x7f030034;
        public static final int dialog_waiting=0x7f030035;
        public static final int download_act=0x7f030036;
        public static final int fragment_base=0x7f030037;
        public static final int fragment_base_tab=0x7f030038;
        public static final int fragment_circularprogressbar=0x7f030039;
        public static final int fragment_congratulation=0x7f03003a;
        public static final int fragment_cover_detail_guide=0x7f03003b;
        public static final int fragment_cover_guide=0x7f03003c;
        public static final int fragment_cover_unlock_guide=0x7f03003d;
        public static final int fragment_guide_people_tag=0x7f03003e;
        public static final int fragment_locking_news=0x7f03003f;
        public static final int fragment_locking_news_header=0x7f030040;
        public static final int fragment_locking_news_reloading=0x7f030041;
        public static final int fragment_locking_unlock=0x7f030042;
        public static final int fragment_news_webview=0x7f030043;
        public static final int fragment_people_tag=0x7f030044;
        public static final int fragment_pullrefresh_verticalviewpager=0x7f030045;
        public static final int fragment_slide_unlock_guide=0x7f030046;
        public static final int fragment_verticalviewpager=0x7f030047;
        public static final int include_btn_sure_cancel=0x7f030048;
        public static final int include_line_crude=0x7f030049;
        public static final int include_line_fine=0x7f03004a;
        public static final int include_main_leftmenu=0x7f03004b;
        public static final int include_main_share=0x7f03004c;
        public static final int include_main_title=0x7f03004d;
        public static final int include_title_layout=0x7f03004e;
        public static final int include_toast_view=0x7f03004f;
        public static final int item=0x7f030050;
        public static final int item_page=0x7f030051;
        public static final int itemview_feedback=0x7f030052;
        public static final int itemview_task=0x7f030053;
        public static final int layout_anim_circle_indicator=0x7f030054;
        public static final int layout_anim_line_indicator=0x7f030055;
        public static final int layout_base_net=0x7f030056;
        public static final int layout_base_tab_indicator=0x7f030057;
        public static final int layout_base_top=0x7f030058;
        public static final int layout_default_indicator=0x7f030059;
        public static final int layout_dialog_top=0x7f03005a;
        public static final int layout_feature=0x7f03005b;
        public static final int layout_work_detail_header=0x7f03005c;
        public static final int pull_to_refresh_header_horizontal=0x7f03005d;
        public static final int pull_to_refresh_header_vertical=0x7f03005e;
        public static final int refreshs_with_circular=0x7f03005f;
        public static final int render_type_default=0x7f030060;
        public static final int render_type_text=0x7f030061;
        public static final int slider_layout=0x7f030062;
        public static final int updownwebview=0x7f030063;
        public static final int window_permissions_settings=0x7f030064;
        public static final int window_pop_more=0x7f030065;
        public static final int xlistview_footer=0x7f030066;
        public static final int xlistview_header=0x7f030067;
    }
    public static final class raw {
        public static final int citychina=0x7f060000;
    }
    public static final class string {
        public static final int about_debug_disabled=0x7f0d00e9;
        public static final int about_debug_enabled=0x7f0d00e8;
        public static final int about_debug_title=0x7f0d00e7;
        public static final int about_title=0x7f0d00e5;
        public static final int about_version=0x7f0d00e6;
        public static final int account=0x7f0d00ed;
        public static final int account_anquan=0x7f0d00fa;
        public static final int account_app_name=0x7f0d00ee;
        public static final int account_bath=0x7f0d00f9;
        public static final int account_bath_date=0x7f0d00f8;
        public static final int account_bind_phone=0x7f0d00ef;
        public static final int account_chane_phone_bunddled=0x7f0d0102;
        public static final int account_chane_phone_sms_invalid=0x7f0d0103;
        public static final int account_change_pass=0x7f0d00fb;
        public static final int account_change_phone=0x7f0d00fc;
        public static final int account_info=0x7f0d00f1;
        public static final int account_left_menu_sex_women=0x7f0d00f6;
        public static final int account_my_revicer=0x7f0d00f0;
        public static final int account_save_userinfo=0x7f0d00f2;
        public static final int account_sex=0x7f0d00f3;
        public static final int account_sex_fill=0x7f0d00f7;
        public static final int account_sex_man=0x7f0d00f4;
        public static final int account_sex_women=0x7f0d00f5;
        public static final int account_title=0x7f0d00ec;
        public static final int account_update_phone=0x7f0d00fd;
        public static final int account_update_phone_err_toast=0x7f0d00ff;
        public static final int account_update_phone_hint=0x7f0d00fe;
        public static final int account_update_phone_succ_toast=0x7f0d0101;
        public static final int account_update_phone_toast=0x7f0d0100;
        public static final int account_write_info=0x7f0d00eb;
        public static final int activity_main_infor_default_nickname=0x7f0d011f;
        public static final int activity_mine_infor=0x7f0d0126;
        public static final int activity_mine_infor_bind_phone=0x7f0d0125;
        public static final int activity_mine_infor_birthday=0x7f0d0121;
        public static final int activity_mine_infor_default_birthday=0x7f0d0122;
        public static final int activity_mine_infor_default_nickname=0x7f0d011e;
        public static final int activity_mine_infor_default_phone=0x7f0d0124;
        public static final int activity_mine_infor_get_failed=0x7f0d0129;
        public static final int activity_mine_infor_head_img=0x7f0d011c;
        public static final int activity_mine_infor_nickname=0x7f0d011d;
        public static final int activity_mine_infor_phone_num=0x7f0d0123;
        public static final int activity_mine_infor_sex_name=0x7f0d0120;
        public static final int activity_mine_modify_failed=0x7f0d0128;
        public static final int activity_mine_modify_successed=0x7f0d0127;
        public static final int appbar_scrolling_view_behavior=0x7f0d0003;
        public static final int auto_download_by_wifi=0x7f0d0105;
        public static final int common_album_all_tip=0x7f0d0130;
        public static final int common_app_name=0x7f0d0004;
        public static final int common_app_shouh=0x7f0d0025;
        public static final int common_auth_fail_toast=0x7f0d0026;
        public static final int common_cancel=0x7f0d000b;
        public static final int common_choose_images=0x7f0d0131;
        public static final int common_confirm=0x7f0d000a;
        public static final int common_denied=0x7f0d001f;
        public static final int common_dialog_loading=0x7f0d012e;
        public static final int common_dialog_process=0x7f0d012d;
        public static final int common_dialog_uploading=0x7f0d012c;
        public static final int common_downing=0x7f0d0011;
        public static final int common_download_done=0x7f0d0012;
        public static final int common_download_fail=0x7f0d0013;
        public static final int common_download_failure=0x7f0d001d;
        public static final int common_download_progress=0x7f0d001c;
        public static final int common_download_ticker=0x7f0d001a;
        public static final int common_download_title=0x7f0d001b;
        public static final int common_downurl_null=0x7f0d0017;
        public static final int common_finish=0x7f0d0009;
        public static final int common_go=0x7f0d0010;
        public static final int common_handle_fail=0x7f0d0024;
        public static final int common_handle_ing=0x7f0d0023;
        public static final int common_lock_refesh_toast=0x7f0d0027;
        public static final int common_network_unavaiable=0x7f0d0006;
        public static final int common_next=0x7f0d000e;
        public static final int common_nextstep=0x7f0d012f;
        public static final int common_ok=0x7f0d0008;
        public static final int common_or=0x7f0d000f;
        public static final int common_retry=0x7f0d0005;
        public static final int common_save=0x7f0d0007;
        public static final int common_select_pic=0x7f0d012a;
        public static final int common_set_up=0x7f0d0015;
        public static final int common_share_cancel=0x7f0d0022;
        public static final int common_share_fail=0x7f0d0021;
        public static final int common_share_ok=0x7f0d0020;
        public static final int common_submit=0x7f0d000d;
        public static final int common_tip_exit_app=0x7f0d001e;
        public static final int common_try_again=0x7f0d0014;
        public static final int common_update=0x7f0d000c;
        public static final int common_update_newest=0x7f0d0019;
        public static final int common_update_title=0x7f0d0016;
        public static final int common_upgrade_downing=0x7f0d0018;
        public static final int common_upload_img_failed=0x7f0d0132;
        public static final int common_upload_img_successed=0x7f0d0133;
        public static final int cpb_default_rotation_speed=0x7f0d0001;
        public static final int cpb_default_sweep_speed=0x7f0d0000;
        public static final int dialog_txt=0x7f0d012b;
        public static final int download=0x7f0d0107;
        public static final int download_manage=0x7f0d0106;
        public static final int feedback_failure=0x7f0d00dc;
        public static final int feedback_loading=0x7f0d00da;
        public static final int feedback_send=0x7f0d00d9;
        public static final int feedback_success=0x7f0d00db;
        public static final int feedback_title=0x7f0d00d8;
        public static final int feedback_toast=0x7f0d00dd;
        public static final int friday=0x7f0d0110;
        public static final int install=0x7f0d0108;
        public static final int loading_failed=0x7f0d002b;
        public static final int loading_retry=0x7f0d002c;
        public static final int lock_progress=0x7f0d010a;
        public static final int lock_slide_right_unlock=0x7f0d0114;
        public static final int lock_title=0x7f0d0104;
        public static final int lock_wait_to_start=0x7f0d0115;
        public static final int lock_work_price=0x7f0d010b;
        public static final int locking_cover_response_empty=0x7f0d00e4;
        public static final int locking_cover_response_fail=0x7f0d00e3;
        public static final int login=0x7f0d0031;
        public static final int login_account=0x7f0d002f;
        public static final int login_account_hint=0x7f0d0035;
        public static final int login_account_null_toast=0x7f0d0038;
        public static final int login_err=0x7f0d003d;
        public static final int login_failed=0x7f0d0033;
        public static final int login_forget_pass=0x7f0d0037;
        public static final int login_get_code=0x7f0d003e;
        public static final int login_get_code_hint=0x7f0d003f;
        public static final int login_pass=0x7f0d0030;
        public static final int login_pass_geshi_err=0x7f0d003a;
        public static final int login_pass_hint=0x7f0d0036;
        public static final int login_pass_not_yizhi=0x7f0d003c;
        public static final int login_pass_null_toast=0x7f0d0039;
        public static final int login_reg=0x7f0d0034;
        public static final int login_send_code_suc=0x7f0d0040;
        public static final int login_succeed=0x7f0d0032;
        public static final int login_sure_pass_null_toast=0x7f0d003b;
        public static final int login_title=0x7f0d002e;
        public static final int main_common_quest=0x7f0d0082;
        public static final int main_congratulation_iknow=0x7f0d008d;
        public static final int main_congratulation_row1=0x7f0d008b;
        public static final int main_congratulation_row2=0x7f0d008c;
        public static final int main_dw_yuan=0x7f0d0087;
        public static final int main_exit=0x7f0d0076;
        public static final int main_feed=0x7f0d0078;
        public static final int main_good_tiyan=0x7f0d007f;
        public static final int main_high_version=0x7f0d007e;
        public static final int main_invate_friend=0x7f0d007a;
        public static final int main_invate_friend_play=0x7f0d0084;
        public static final int main_login_rightnow=0x7f0d0089;
        public static final int main_look_task=0x7f0d0079;
        public static final int main_modian=0x7f0d0088;
        public static final int main_not_invate=0x7f0d0083;
        public static final int main_popwindow_greenbird=0x7f0d008a;
        public static final int main_reg_money=0x7f0d007c;
        public static final int main_reg_succ_tip=0x7f0d007b;
        public static final int main_setting=0x7f0d0075;
        public static final int main_sfd_add_gold=0x7f0d0085;
        public static final int main_sfd_reduce_gold=0x7f0d0086;
        public static final int main_sure_exit_login=0x7f0d0080;
        public static final int main_sure_exit_login_desc=0x7f0d0081;
        public static final int main_tab_discovery=0x7f0d0072;
        public static final int main_tab_home=0x7f0d0071;
        public static final int main_tab_message=0x7f0d0073;
        public static final int main_tab_user=0x7f0d0074;
        public static final int main_task_tips=0x7f0d007d;
        public static final int main_work=0x7f0d0077;
        public static final int monday=0x7f0d010c;
        public static final int network_loading=0x7f0d0113;
        public static final int nick_name_tint=0x7f0d0134;
        public static final int open=0x7f0d0109;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f0d0119;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0d011b;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f0d011a;
        public static final int pull_to_refresh_pull_label=0x7f0d0116;
        public static final int pull_to_refresh_refreshing_label=0x7f0d0118;
        public static final int pull_to_refresh_release_label=0x7f0d0117;
        public static final int reg_agreen_deal=0x7f0d0048;
        public static final int reg_change_img_code=0x7f0d0051;
        public static final int reg_china_dalu=0x7f0d0044;
        public static final int reg_desc=0x7f0d0042;
        public static final int reg_free_msg=0x7f0d0049;
        public static final int reg_free_yuyin=0x7f0d004a;
        public static final int reg_img_code_empty=0x7f0d0050;
        public static final int reg_img_code_error=0x7f0d0053;
        public static final int reg_img_code_ver_fail=0x7f0d0054;
        public static final int reg_img_get_fail=0x7f0d0055;
        public static final int reg_login=0x7f0d0047;
        public static final int reg_msg_code_desc=0x7f0d004c;
        public static final int reg_phone=0x7f0d0045;
        public static final int reg_phone_error=0x7f0d004e;
        public static final int reg_phone_registed=0x7f0d0052;
        public static final int reg_sms_img_code=0x7f0d0046;
        public static final int reg_suozd=0x7f0d0043;
        public static final int reg_sure_phone=0x7f0d004b;
        public static final int reg_use_phone=0x7f0d0041;
        public static final int reg_ver_code_complete_empty=0x7f0d004f;
        public static final int reg_yuyin_desc=0x7f0d004d;
        public static final int saturday=0x7f0d0111;
        public static final int set_pass_birth_year=0x7f0d0063;
        public static final int set_pass_deal=0x7f0d0060;
        public static final int set_pass_invert_code=0x7f0d0065;
        public static final int set_pass_invert_code_phone=0x7f0d0066;
        public static final int set_pass_invert_money=0x7f0d0068;
        public static final int set_pass_sex=0x7f0d0062;
        public static final int set_pass_sure_hint=0x7f0d005f;
        public static final int set_pass_tips=0x7f0d0061;
        public static final int set_pass_title=0x7f0d005d;
        public static final int set_pass_use_app=0x7f0d0067;
        public static final int set_pass_write_hint=0x7f0d005e;
        public static final int set_pass_write_year=0x7f0d0064;
        public static final int setting_double_lock_unusable=0x7f0d00cd;
        public static final int setting_exit_tips=0x7f0d00b4;
        public static final int setting_exit_title=0x7f0d00bb;
        public static final int setting_for_miui=0x7f0d00b7;
        public static final int setting_for_miui_done=0x7f0d00ba;
        public static final int setting_for_other_content=0x7f0d00b9;
        public static final int setting_for_other_title=0x7f0d00b8;
        public static final int setting_for_wait_permission=0x7f0d00bc;
        public static final int setting_huawei_unusable=0x7f0d00cb;
        public static final int setting_manufacturer_huawei=0x7f0d00c8;
        public static final int setting_manufacturer_meizu=0x7f0d00c7;
        public static final int setting_meizu_unusable=0x7f0d00ca;
        public static final int setting_miui_allowed_floating_window=0x7f0d00be;
        public static final int setting_miui_allowed_floating_window_desc=0x7f0d00bf;
        public static final int setting_miui_go_to_setting=0x7f0d00bd;
        public static final int setting_miui_manufacturer_xiaomi=0x7f0d00c6;
        public static final int setting_miui_security_privacy=0x7f0d00c4;
        public static final int setting_miui_security_privacy_desc=0x7f0d00c5;
        public static final int setting_miui_shutdown_system_lock=0x7f0d00c2;
        public static final int setting_miui_shutdown_system_lock_desc=0x7f0d00c3;
        public static final int setting_miui_trustedapplication_launch=0x7f0d00c0;
        public static final int setting_miui_trustedapplication_launch_desc=0x7f0d00c1;
        public static final int setting_open_lock=0x7f0d00b6;
        public static final int setting_open_notif=0x7f0d00b5;
        public static final int setting_other_about=0x7f0d00af;
        public static final int setting_other_exit=0x7f0d00b1;
        public static final int setting_other_feedback=0x7f0d00ae;
        public static final int setting_other_modifypwd=0x7f0d00b0;
        public static final int setting_other_title=0x7f0d00ab;
        public static final int setting_other_update=0x7f0d00ac;
        public static final int setting_other_update_failure=0x7f0d00b3;
        public static final int setting_other_update_tips=0x7f0d00b2;
        public static final int setting_other_version=0x7f0d00ad;
        public static final int setting_permission_guide=0x7f0d00d0;
        public static final int setting_permission_jump=0x7f0d00d1;
        public static final int setting_permission_main_dialog_content=0x7f0d00d7;
        public static final int setting_permission_main_dialog_title=0x7f0d00d6;
        public static final int setting_permission_ok=0x7f0d00ce;
        public static final int setting_permission_setting_back=0x7f0d00d3;
        public static final int setting_permission_setting_cancle=0x7f0d00d4;
        public static final int setting_permission_setting_done=0x7f0d00d2;
        public static final int setting_permission_setting_go_to_setting=0x7f0d00d5;
        public static final int setting_permission_title=0x7f0d00cf;
        public static final int setting_phone_unusable=0x7f0d00cc;
        public static final int setting_system_clear=0x7f0d00a6;
        public static final int setting_system_clear_suceess=0x7f0d00a8;
        public static final int setting_system_clear_tips=0x7f0d00a7;
        public static final int setting_system_title=0x7f0d00a5;
        public static final int setting_test_test=0x7f0d00aa;
        public static final int setting_test_title=0x7f0d00a9;
        public static final int setting_title=0x7f0d00a4;
        public static final int setting_xiaomi_unusable=0x7f0d00c9;
        public static final int share_app_name=0x7f0d002d;
        public static final int spb_default_speed=0x7f0d0002;
        public static final int str_comm_now=0x7f0d008e;
        public static final int str_comm_qst=0x7f0d002a;
        public static final int str_new_jiaoc=0x7f0d0029;
        public static final int str_setting=0x7f0d0028;
        public static final int sunday=0x7f0d0112;
        public static final int taskm_title=0x7f0d00ea;
        public static final int test_date_title=0x7f0d0092;
        public static final int test_fiddler_ip_title=0x7f0d0094;
        public static final int test_fiddler_port_title=0x7f0d0095;
        public static final int test_ip_title=0x7f0d0090;
        public static final int test_save_error_fiddler_ip=0x7f0d009e;
        public static final int test_save_error_fiddler_port=0x7f0d009f;
        public static final int test_save_error_server_h5_self=0x7f0d00a1;
        public static final int test_save_error_server_self=0x7f0d00a0;
        public static final int test_save_tips=0x7f0d00a3;
        public static final int test_save_title=0x7f0d00a2;
        public static final int test_server_h5_online_title=0x7f0d009c;
        public static final int test_server_h5_self_title=0x7f0d009d;
        public static final int test_server_h5_test_title=0x7f0d009b;
        public static final int test_server_online_title=0x7f0d0099;
        public static final int test_server_push_online_title=0x7f0d0097;
        public static final int test_server_push_test_title=0x7f0d0096;
        public static final int test_server_self_title=0x7f0d009a;
        public static final int test_server_test_title=0x7f0d0098;
        public static final int test_title=0x7f0d008f;
        public static final int test_version=0x7f0d0093;
        public static final int test_version_title=0x7f0d0091;
        public static final int thursday=0x7f0d010f;
        public static final int tuesday=0x7f0d010d;
        public static final int update_pass_currpass_hint=0x7f0d0058;
        public static final int update_pass_forget=0x7f0d005c;
        public static final int update_pass_newpass_hint=0x7f0d0059;
        public static final int update_pass_setpass_hint=0x7f0d0057;
        public static final int update_pass_sure_newpass_hint=0x7f0d005a;
        public static final int update_pass_title=0x7f0d0056;
        public static final int update_pass_warn=0x7f0d005b;
        public static final int user_tag_setting_done=0x7f0d00e0;
        public static final int user_tag_setting_selecte_tip=0x7f0d00df;
        public static final int user_tag_setting_skip=0x7f0d00de;
        public static final int user_tag_upload_failed=0x7f0d00e1;
        public static final int user_tag_upload_waiting=0x7f0d00e2;
        public static final int wednesday=0x7f0d010e;
        public static final int write_code_cxxz_type=0x7f0d006d;
        public static final int write_code_free_msg=0x7f0d006e;
        public static final int write_code_free_voice=0x7f0d0070;
        public static final int write_code_not_empty=0x7f0d006c;
        public static final int write_code_reiver=0x7f0d006f;
        public static final int write_code_scends=0x7f0d006b;
        public static final int write_code_sended=0x7f0d006a;
        public static final int write_code_title=0x7f0d0069;
        public static final int xlistview_footer_hint_normal=0x7f0d0139;
        public static final int xlistview_footer_hint_ready=0x7f0d013a;
        public static final int xlistview_header_hint_loading=0x7f0d0137;
        public static final int xlistview_header_hint_normal=0x7f0d0135;
        public static final int xlistview_header_hint_ready=0x7f0d0136;
        public static final int xlistview_header_last_time=0x7f0d0138;
    }
    public static final class style {
        public static final int AnimLineIndicator=0x7f090026;
        public static final int BottomLeft=0x7f090022;
        public static final int BottomRight=0x7f090021;
        public static final int Center=0x7f09001f;
        public static final int CenterBottom=0x7f090020;
        public static final int CenterTop=0x7f090023;
        public static final int CenterTopLeft=0x7f090025;
        public static final int CenterTopRight=0x7f090024;
        public static final int GNowProgressBar=0x7f09002d;
        public static final int SPB=0x7f09002b;
        public static final int SmoothProgressBar=0x7f09002c;
        public static final int Theme_SmoothProgressBarDefaults=0x7f09002a;
        public static final int abb_actionbar_logo_style=0x7f090005;
        public static final int abb_actionbar_menu_bg_style=0x7f090004;
        public static final int abb_actionbar_menu_img_style=0x7f090007;
        public static final int abb_actionbar_menu_txt_style=0x7f090002;
        public static final int abb_actionbar_style=0x7f090000;
        public static final int abb_actionbar_tab_style=0x7f090006;
        public static final int abb_actionbar_tab_txt_style=0x7f090003;
        public static final int abb_actionbar_title_style=0x7f090001;
        public static final int activity_topic_share_theme=0x7f09001e;
        public static final int album_text_ptr_pull_style=0x7f09000a;
        public static final int commom_fade_alpha_anim_style=0x7f09000d;
        public static final int commom_popup_fade_anim_style=0x7f09000c;
        public static final int commom_popup_up_anim_style=0x7f09000b;
        public static final int common_activity_base_theme=0x7f09001a;
        public static final int common_activity_horizontal_anim_style=0x7f09000f;
        public static final int common_activity_null_anim_style=0x7f090010;
        public static final int common_activity_up_theme=0x7f09001d;
        public static final int common_activity_vertical_anim_style=0x7f09000e;
        public static final int common_lock_theme=0x7f09001b;
        public static final int common_text_style=0x7f090008;
        public static final int common_white_lock_theme=0x7f09001c;
        public static final int dialog=0x7f090027;
        public static final int dialog_tip_style=0x7f090029;
        public static final int home_text_chat_style=0x7f090009;
        public static final int horizontal_divider_line_middle_style=0x7f090012;
        public static final int horizontal_divider_line_small_style=0x7f090011;
        public static final int mystyle_bottom=0x7f090028;
        public static final int vertical_divider_line_middle_style=0x7f090014;
        public static final int vertical_divider_line_small_style=0x7f090013;
        public static final int widget_listview=0x7f090015;
        public static final int widget_match_and_match=0x7f090016;
        public static final int widget_match_and_wrap=0x7f090018;
        public static final int widget_wrap_and_match=0x7f090019;
        public static final int widget_wrap_and_wrap=0x7f090017;
    }

    public static final class styleable {
        public static final int[] AppBarLayout_LayoutParams = new int[] {
            R.attr.layout_scrollFlags, 
            R.attr.layout_scrollInterpolator
        };
        public static final int AppBarLayout_LayoutParams_layout_scrollFlags = 0x00000000;
        public static final int AppBarLayout_LayoutParams_layout_scrollInterpolator = 0x00000001;
        public static final int[] CollapsingAppBarLayout_LayoutParams = new int[] {
            R.attr.layout_collapseMode, 
            R.attr.layout_collapseParallaxMultiplier
        };
        public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseMode = 0x00000000;
        public static final int CollapsingAppBarLayout_LayoutParams_layout_collapseParallaxMultiplier = 0x00000001;
        public static final int[] CollapsingToolbarLayout = new int[] {
            R.attr.expandedTitleMargin, 
            R.attr.expandedTitleMarginStart, 
            R.attr.expandedTitleMarginTop, 
            R.attr.expandedTitleMarginEnd, 
            R.attr.expandedTitleMarginBottom, 
            R.attr.expandedTitleTextAppearance, 
            R.attr.collapsedTitleTextAppearance, 
            R.attr.contentScrim, 
            R.attr.statusBarScrim, 
            R.attr.toolbarId
        };
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00000000;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00000001;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00000002;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00000003;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00000004;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00000005;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00000006;
        public static final int CollapsingToolbarLayout_contentScrim = 0x00000007;
        public static final int CollapsingToolbarLayout_statusBarScrim = 0x00000008;
        public static final int CollapsingToolbarLayout_toolbarId = 0x00000009;
        public static final int[] CoordinatorLayout_LayoutParams = new int[] {
            16842931, 
            R.attr.layout_behavior, 
            R.attr.layout_anchor, 
            R.attr.layout_keyline, 
            R.attr.layout_anchorGravity
        };
        public static final int CoordinatorLayout_LayoutParams_android_layout_gravity = 0x00000000;
        public static final int CoordinatorLayout_LayoutParams_layout_behavior = 0x00000001;
        public static final int CoordinatorLayout_LayoutParams_layout_anchor = 0x00000002;
        public static final int CoordinatorLayout_LayoutParams_layout_keyline = 0x00000003;
        public static final int CoordinatorLayout_LayoutParams_layout_anchorGravity = 0x00000004;
        public static final int[] CircularProgressBar = new int[] {
            R.attr.cpbStyle, 
            R.attr.cpb_color, 
            R.attr.cpb_colors, 
            R.attr.cpb_stroke_width, 
            R.attr.cpb_min_sweep_angle, 
            R.attr.cpb_max_sweep_angle, 
            R.attr.cpb_sweep_speed, 
            R.attr.cpb_rotation_speed
        };
        public static final int CircularProgressBar_cpbStyle = 0x00000000;
        public static final int CircularProgressBar_cpb_color = 0x00000001;
        public static final int CircularProgressBar_cpb_colors = 0x00000002;
        public static final int CircularProgressBar_cpb_stroke_width = 0x00000003;
        public static final int CircularProgressBar_cpb_min_sweep_angle = 0x00000004;
        public static final int CircularProgressBar_cpb_max_sweep_angle = 0x00000005;
        public static final int CircularProgressBar_cpb_sweep_speed = 0x00000006;
        public static final int CircularProgressBar_cpb_rotation_speed = 0x00000007;
        public static final int[] DetailGuideTip = new int[] {
            R.attr.detailguidetip
        };
        public static final int DetailGuideTip_detailguidetip = 0x00000000;
        public static final int[] FlowLayout = new int[] {
            16842927, 
            16842948, 
            R.attr.flowDirection, 
            R.attr.debugDraw, 
            R.attr.weightDefault
        };
        public static final int FlowLayout_android_gravity = 0x00000000;
        public static final int FlowLayout_android_orientation = 0x00000001;
        public static final int FlowLayout_flowDirection = 0x00000002;
        public static final int FlowLayout_debugDraw = 0x00000003;
        public static final int FlowLayout_weightDefault = 0x00000004;
        public static final int[] FlowLayout_LayoutParams = new int[] {
            16842931, 
            R.attr.layout_newLine, 
            R.attr.layout_weight
        };
        public static final int FlowLayout_LayoutParams_android_layout_gravity = 0x00000000;
        public static final int FlowLayout_LayoutParams_layout_newLine = 0x00000001;
        public static final int FlowLayout_LayoutParams_layout_weight = 0x00000002;
        public static final int[] InfiniteIndicatorLayout = new int[] {
            R.attr.indicator_type_auto
        };
        public static final int InfiniteIndicatorLayout_indicator_type_auto = 0x00000000;
        public static final int[] AnimIndicator = new int[] {
            R.attr.ci_width_auto, 
            R.attr.ci_height_auto, 
            R.attr.ci_margin_auto, 
            R.attr.ci_animator_auto, 
            R.attr.ci_drawable_auto
        };
        public static final int AnimIndicator_ci_width_auto = 0x00000000;
        public static final int AnimIndicator_ci_height_auto = 0x00000001;
        public static final int AnimIndicator_ci_margin_auto = 0x00000002;
        public static final int AnimIndicator_ci_animator_auto = 0x00000003;
        public static final int AnimIndicator_ci_drawable_auto = 0x00000004;
        public static final int[] LockingContainLayout = new int[] {
            R.attr.isWeather
        };
        public static final int LockingContainLayout_isWeather = 0x00000000;
        public static final int[] LockingType = new int[] {
            R.attr.lockingType
        };
        public static final int LockingType_lockingType = 0x00000000;
        public static final int[] SmoothProgressBar = new int[] {
            R.attr.spbStyle, 
            R.attr.spb_color, 
            R.attr.spb_stroke_width, 
            R.attr.spb_stroke_separator_length, 
            R.attr.spb_sections_count, 
            R.attr.spb_speed, 
            R.attr.spb_progressiveStart_speed, 
            R.attr.spb_progressiveStop_speed, 
            R.attr.spb_interpolator, 
            R.attr.spb_reversed, 
            R.attr.spb_mirror_mode, 
            R.attr.spb_colors, 
            R.attr.spb_progressiveStart_activated, 
            R.attr.spb_background, 
            R.attr.spb_generate_background_with_colors, 
            R.attr.spb_gradients
        };
        public static final int SmoothProgressBar_spbStyle = 0x00000000;
        public static final int SmoothProgressBar_spb_color = 0x00000001;
        public static final int SmoothProgressBar_spb_stroke_width = 0x00000002;
        public static final int SmoothProgressBar_spb_stroke_separator_length = 0x00000003;
        public static final int SmoothProgressBar_spb_sections_count = 0x00000004;
        public static final int SmoothProgressBar_spb_speed = 0x00000005;
        public static final int SmoothProgressBar_spb_progressiveStart_speed = 0x00000006;
        public static final int SmoothProgressBar_spb_progressiveStop_speed = 0x00000007;
        public static final int SmoothProgressBar_spb_interpolator = 0x00000008;
        public static final int SmoothProgressBar_spb_reversed = 0x00000009;
        public static final int SmoothProgressBar_spb_mirror_mode = 0x0000000a;
        public static final int SmoothProgressBar_spb_colors = 0x0000000b;
        public static final int SmoothProgressBar_spb_progressiveStart_activated = 0x0000000c;
        public static final int SmoothProgressBar_spb_background = 0x0000000d;
        public static final int SmoothProgressBar_spb_generate_background_with_colors = 0x0000000e;
        public static final int SmoothProgressBar_spb_gradients = 0x0000000f;
        public static final int[] SlidingLayer = new int[] {
            R.attr.shadowDrawable, 
            R.attr.shadowWidth, 
            R.attr.closeOnTapEnabled, 
            R.attr.openOnTapEnabled, 
            R.attr.offsetWidth, 
            R.attr.stickTo
        };
        public static final int SlidingLayer_shadowDrawable = 0x00000000;
        public static final int SlidingLayer_shadowWidth = 0x00000001;
        public static final int SlidingLayer_closeOnTapEnabled = 0x00000002;
        public static final int SlidingLayer_openOnTapEnabled = 0x00000003;
        public static final int SlidingLayer_offsetWidth = 0x00000004;
        public static final int SlidingLayer_stickTo = 0x00000005;
        public static final int[] CirclePageIndicator = new int[] {
            16842948, 
            16842964, 
            R.attr.centered_auto, 
            R.attr.strokeWidth_auto, 
            R.attr.fillColor_auto, 
            R.attr.pageColor_auto, 
            R.attr.radius_auto, 
            R.attr.strokeColor_auto
        };
        public static final int CirclePageIndicator_android_orientation = 0x00000000;
        public static final int CirclePageIndicator_android_background = 0x00000001;
        public static final int CirclePageIndicator_centered_auto = 0x00000002;
        public static final int CirclePageIndicator_strokeWidth_auto = 0x00000003;
        public static final int CirclePageIndicator_fillColor_auto = 0x00000004;
        public static final int CirclePageIndicator_pageColor_auto = 0x00000005;
        public static final int CirclePageIndicator_radius_auto = 0x00000006;
        public static final int CirclePageIndicator_strokeColor_auto = 0x00000007;
        public static final int[] ViewPagerIndicator = new int[] {
            R.attr.vpiCirclePageIndicatorStyle_auto
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle_auto = 0x00000000;
        public static final int[] PagerIndicator = new int[] {
            R.attr.visibility, 
            R.attr.shape, 
            R.attr.selected_color, 
            R.attr.unselected_color, 
            R.attr.selected_drawable, 
            R.attr.unselected_drawable, 
            R.attr.selected_width, 
            R.attr.selected_height, 
            R.attr.unselected_width, 
            R.attr.unselected_height, 
            R.attr.padding_left, 
            R.attr.padding_right, 
            R.attr.padding_top, 
            R.attr.padding_bottom, 
            R.attr.selected_padding_left, 
            R.attr.selected_padding_right, 
            R.attr.selected_padding_top, 
            R.attr.selected_padding_bottom, 
            R.attr.unselected_padding_left, 
            R.attr.unselected_padding_right, 
            R.attr.unselected_padding_top, 
            R.attr.unselected_padding_bottom
        };
        public static final int PagerIndicator_visibility = 0x00000000;
        public static final int PagerIndicator_shape = 0x00000001;
        public static final int PagerIndicator_selected_color = 0x00000002;
        public static final int PagerIndicator_unselected_color = 0x00000003;
        public static final int PagerIndicator_selected_drawable = 0x00000004;
        public static final int PagerIndicator_unselected_drawable = 0x00000005;
        public static final int PagerIndicator_selected_width = 0x00000006;
        public static final int PagerIndicator_selected_height = 0x00000007;
        public static final int PagerIndicator_unselected_width = 0x00000008;
        public static final int PagerIndicator_unselected_height = 0x00000009;
        public static final int PagerIndicator_padding_left = 0x0000000a;
        public static final int PagerIndicator_padding_right = 0x0000000b;
        public static final int PagerIndicator_padding_top = 0x0000000c;
        public static final int PagerIndicator_padding_bottom = 0x0000000d;
        public static final int PagerIndicator_selected_padding_left = 0x0000000e;
        public static final int PagerIndicator_selected_padding_right = 0x0000000f;
        public static final int PagerIndicator_selected_padding_top = 0x00000010;
        public static final int PagerIndicator_selected_padding_bottom = 0x00000011;
        public static final int PagerIndicator_unselected_padding_left = 0x00000012;
        public static final int PagerIndicator_unselected_padding_right = 0x00000013;
        public static final int PagerIndicator_unselected_padding_top = 0x00000014;
        public static final int PagerIndicator_unselected_padding_bottom = 0x00000015;
        public static final int[] Themes = new int[] {
            R.attr.SliderStyle, 
            R.attr.PagerIndicatorStyle
        };
        public static final int Themes_SliderStyle = 0x00000000;
        public static final int Themes_PagerIndicatorStyle = 0x00000001;
        public static final int[] RippleView = new int[] {
            R.attr.ripple_Color, 
            R.attr.alpha_Factor, 
            R.attr.hover, 
            R.attr.duration
        };
        public static final int RippleView_ripple_Color = 0x00000000;
        public static final int RippleView_alpha_Factor = 0x00000001;
        public static final int RippleView_hover = 0x00000002;
        public static final int RippleView_duration = 0x00000003;
        public static final int[] SliderLayout = new int[] {
            R.attr.auto_cycle, 
            R.attr.pager_animation, 
            R.attr.pager_animation_span
        };
        public static final int SliderLayout_auto_cycle = 0x00000000;
        public static final int SliderLayout_pager_animation = 0x00000001;
        public static final int SliderLayout_pager_animation_span = 0x00000002;
        public static final int[] mineCustomVisibility = new int[] {
            R.attr.custom_visibility
        };
        public static final int mineCustomVisibility_custom_visibility = 0x00000000;
        public static final int[] PagerSlidingTabStrip = new int[] {
            R.attr.pstsIndicatorColor, 
            R.attr.pstsUnderlineColor, 
            R.attr.pstsDividerColor, 
            R.attr.pstsIndicatorHeight, 
            R.attr.pstsUnderlineHeight, 
            R.attr.pstsDividerPadding, 
            R.attr.pstsTabPaddingLeftRight, 
            R.attr.pstsScrollOffset, 
            R.attr.pstsTabBackground, 
            R.attr.pstsShouldExpand, 
            R.attr.pstsTextAllCaps, 
            R.attr.pststabTextSize, 
            R.attr.pststabTextSelectedSize, 
            R.attr.pststabTextColor, 
            R.attr.pstsSelectedTextColor
        };
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x00000000;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00000001;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00000002;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00000003;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00000004;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00000005;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00000006;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00000008;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00000007;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x00000009;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x0000000a;
        public static final int PagerSlidingTabStrip_pststabTextSize = 0x0000000b;
        public static final int PagerSlidingTabStrip_pststabTextSelectedSize = 0x0000000c;
        public static final int PagerSlidingTabStrip_pststabTextColor = 0x0000000d;
        public static final int PagerSlidingTabStrip_pstsSelectedTextColor = 0x0000000e;
        public static final int[] PullToRefresh = new int[] {
            R.attr.ptrRefreshableViewBackground, 
            R.attr.ptrHeaderBackground, 
            R.attr.ptrHeaderTextColor, 
            R.attr.ptrHeaderSubTextColor, 
            R.attr.ptrMode, 
            R.attr.ptrShowIndicator, 
            R.attr.ptrDrawable, 
            R.attr.ptrDrawableStart, 
            R.attr.ptrDrawableEnd, 
            R.attr.ptrOverScroll, 
            R.attr.ptrHeaderTextAppearance, 
            R.attr.ptrSubHeaderTextAppearance, 
            R.attr.ptrAnimationStyle, 
            R.attr.ptrScrollingWhileRefreshingEnabled, 
            R.attr.ptrListViewExtrasEnabled, 
            R.attr.ptrRotateDrawableWhilePulling, 
            R.attr.ptrAdapterViewBackground, 
            R.attr.ptrDrawableTop, 
            R.attr.ptrDrawableBottom
        };
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;
        public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;
        public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;
        public static final int PullToRefresh_ptrMode = 0x00000004;
        public static final int PullToRefresh_ptrShowIndicator = 0x00000005;
        public static final int PullToRefresh_ptrDrawable = 0x00000006;
        public static final int PullToRefresh_ptrDrawableStart = 0x00000007;
        public static final int PullToRefresh_ptrDrawableEnd = 0x00000008;
        public static final int PullToRefresh_ptrOverScroll = 0x00000009;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;
        public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x0000000d;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x0000000e;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x0000000f;
        public static final int PullToRefresh_ptrAdapterViewBackground = 0x00000010;
        public static final int PullToRefresh_ptrDrawableTop = 0x00000011;
        public static final int PullToRefresh_ptrDrawableBottom = 0x00000012;
        public static final int[] SwipeFlingAdapterView = new int[] {
            R.attr.SwipeFlingStyle, 
            R.attr.rotation_degrees, 
            R.attr.min_adapter_stack, 
            R.attr.max_visible
        };
        public static final int SwipeFlingAdapterView_SwipeFlingStyle = 0x00000000;
        public static final int SwipeFlingAdapterView_rotation_degrees = 0x00000001;
        public static final int SwipeFlingAdapterView_min_adapter_stack = 0x00000002;
        public static final int SwipeFlingAdapterView_max_visible = 0x00000003;
        public static final int[] TextAppearanceSwitch = new int[] {
            R.attr.textColor, 
            R.attr.textSize, 
            R.attr.textStyle, 
            R.attr.typeface, 
            R.attr.fontFamily, 
            R.attr.textColorHighlight, 
            R.attr.textColorHint, 
            R.attr.textColorLink
        };
        public static final int TextAppearanceSwitch_textColor = 0x00000000;
        public static final int TextAppearanceSwitch_textSize = 0x00000001;
        public static final int TextAppearanceSwitch_textStyle = 0x00000002;
        public static final int TextAppearanceSwitch_typeface = 0x00000003;
        public static final int TextAppearanceSwitch_fontFamily = 0x00000004;
        public static final int TextAppearanceSwitch_textColorHighlight = 0x00000005;
        public static final int TextAppearanceSwitch_textColorHint = 0x00000006;
        public static final int TextAppearanceSwitch_textColorLink = 0x00000007;
        public static final int[] View = new int[] {
            R.attr.id, 
            R.attr.tag, 
            R.attr.scrollX, 
            R.attr.scrollY, 
            R.attr.padding, 
            R.attr.paddingLeft, 
            R.attr.paddingTop, 
            R.attr.paddingRight, 
            R.attr.paddingBottom, 
            R.attr.focusable, 
            R.attr.focusableInTouchMode, 
            R.attr.fitsSystemWindows, 
            R.attr.scrollbars, 
            R.attr.scrollbarStyle, 
            R.attr.isScrollContainer, 
            R.attr.fadeScrollbars, 
            R.attr.scrollbarFadeDuration, 
            R.attr.scrollbarDefaultDelayBeforeFade, 
            R.attr.scrollbarSize, 
            R.attr.scrollbarThumbHorizontal, 
            R.attr.scrollbarThumbVertical, 
            R.attr.scrollbarTrackHorizontal, 
            R.attr.scrollbarTrackVertical, 
            R.attr.scrollbarAlwaysDrawHorizontalTrack, 
            R.attr.scrollbarAlwaysDrawVerticalTrack, 
            R.attr.fadingEdge, 
            R.attr.requiresFadingEdge, 
            R.attr.fadingEdgeLength, 
            R.attr.nextFocusLeft, 
            R.attr.nextFocusRight, 
            R.attr.nextFocusUp, 
            R.attr.nextFocusDown, 
            R.attr.nextFocusForward, 
            R.attr.clickable, 
            R.attr.longClickable, 
            R.attr.saveEnabled, 
            R.attr.filterTouchesWhenObscured, 
            R.attr.drawingCacheQuality, 
            R.attr.keepScreenOn, 
            R.attr.duplicateParentState, 
            R.attr.minHeight, 
            R.attr.minWidth, 
            R.attr.soundEffectsEnabled, 
            R.attr.hapticFeedbackEnabled, 
            R.attr.contentDescription, 
            R.attr.onClick, 
            R.attr.overScrollMode, 
            R.attr.alpha, 
            R.attr.translationX, 
            R.attr.translationY, 
            R.attr.transformPivotX, 
            R.attr.transformPivotY, 
            R.attr.rotation, 
            R.attr.rotationX, 
            R.attr.rotationY, 
            R.attr.scaleX, 
            R.attr.scaleY, 
            R.attr.verticalScrollbarPosition, 
            R.attr.layerType, 
            R.attr.layoutDirection, 
            R.attr.textDirection, 
            R.attr.textAlignment, 
            R.attr.importantForAccessibility, 
            R.attr.accessibilityFocusable
        };
        public static final int View_id = 0x00000000;
        public static final int View_tag = 0x00000001;
        public static final int View_scrollX = 0x00000002;
        public static final int View_scrollY = 0x00000003;
        public static final int View_padding = 0x00000004;
        public static final int View_paddingLeft = 0x00000005;
        public static final int View_paddingTop = 0x00000006;
        public static final int View_paddingRight = 0x00000007;
        public static final int View_paddingBottom = 0x00000008;
        public static final int View_focusable = 0x00000009;
        public static final int View_focusableInTouchMode = 0x0000000a;
        public static final int View_fitsSystemWindows = 0x0000000b;
        public static final int View_scrollbars = 0x0000000c;
        public static final int View_scrollbarStyle = 0x0000000d;
        public static final int View_isScrollContainer = 0x0000000e;
        public static final int View_fadeScrollbars = 0x0000000f;
        public static final int View_scrollbarFadeDuration = 0x00000010;
        public static final int View_scrollbarDefaultDelayBeforeFade = 0x00000011;
        public static final int View_scrollbarSize = 0x00000012;
        public static final int View_scrollbarThumbHorizontal = 0x00000013;
        public static final int View_scrollbarThumbVertical = 0x00000014;
        public static final int View_scrollbarTrackHorizontal = 0x00000015;
        public static final int View_scrollbarTrackVertical = 0x00000016;
        public static final int View_scrollbarAlwaysDrawHorizontalTrack = 0x00000017;
        public static final int View_scrollbarAlwaysDrawVerticalTrack = 0x00000018;
        public static final int View_fadingEdge = 0x00000019;
        public static final int View_requiresFadingEdge = 0x0000001a;
        public static final int View_fadingEdgeLength = 0x0000001b;
        public static final int View_nextFocusLeft = 0x0000001c;
        public static final int View_nextFocusRight = 0x0000001d;
        public static final int View_nextFocusUp = 0x0000001e;
        public static final int View_nextFocusDown = 0x0000001f;
        public static final int View_nextFocusForward = 0x00000020;
        public static final int View_clickable = 0x00000021;
        public static final int View_longClickable = 0x00000022;
        public static final int View_saveEnabled = 0x00000023;
        public static final int View_filterTouchesWhenObscured = 0x00000024;
        public static final int View_drawingCacheQuality = 0x00000025;
        public static final int View_keepScreenOn = 0x00000026;
        public static final int View_duplicateParentState = 0x00000027;
        public static final int View_minHeight = 0x00000028;
        public static final int View_minWidth = 0x00000029;
        public static final int View_soundEffectsEnabled = 0x0000002a;
        public static final int View_hapticFeedbackEnabled = 0x0000002b;
        public static final int View_contentDescription = 0x0000002c;
        public static final int View_onClick = 0x0000002d;
        public static final int View_overScrollMode = 0x0000002e;
        public static final int View_alpha = 0x0000002f;
        public static final int View_translationX = 0x00000030;
        public static final int View_translationY = 0x00000031;
        public static final int View_transformPivotX = 0x00000032;
        public static final int View_transformPivotY = 0x00000033;
        public static final int View_rotation = 0x00000034;
        public static final int View_rotationX = 0x00000035;
        public static final int View_rotationY = 0x00000036;
        public static final int View_scaleX = 0x00000037;
        public static final int View_scaleY = 0x00000038;
        public static final int View_verticalScrollbarPosition = 0x00000039;
        public static final int View_layerType = 0x0000003a;
        public static final int View_layoutDirection = 0x0000003b;
        public static final int View_textDirection = 0x0000003c;
        public static final int View_textAlignment = 0x0000003d;
        public static final int View_importantForAccessibility = 0x0000003e;
        public static final int View_accessibilityFocusable = 0x0000003f;
        public static final int[] ViewGroup = new int[] {
            R.attr.animateLayoutChanges, 
            R.attr.clipChildren, 
            R.attr.clipToPadding, 
            R.attr.layoutAnimation, 
            R.attr.animationCache, 
            R.attr.persistentDrawingCache, 
            R.attr.alwaysDrawnWithCache, 
            R.attr.addStatesFromChildren, 
            R.attr.descendantFocusability, 
            R.attr.splitMotionEvents
        };
        public static final int ViewGroup_animateLayoutChanges = 0x00000000;
        public static final int ViewGroup_clipChildren = 0x00000001;
        public static final int ViewGroup_clipToPadding = 0x00000002;
        public static final int ViewGroup_layoutAnimation = 0x00000003;
        public static final int ViewGroup_animationCache = 0x00000004;
        public static final int ViewGroup_persistentDrawingCache = 0x00000005;
        public static final int ViewGroup_alwaysDrawnWithCache = 0x00000006;
        public static final int ViewGroup_addStatesFromChildren = 0x00000007;
        public static final int ViewGroup_descendantFocusability = 0x00000008;
        public static final int ViewGroup_splitMotionEvents = 0x00000009;
        public static final int[] AbsListView = new int[] {
            R.attr.listSelector, 
            R.attr.drawSelectorOnTop, 
            R.attr.stackFromBottom, 
            R.attr.scrollingCache, 
            R.attr.textFilterEnabled, 
            R.attr.transcriptMode, 
            R.attr.cacheColorHint, 
            R.attr.fastScrollEnabled, 
            R.attr.smoothScrollbar, 
            R.attr.choiceMode, 
            R.attr.fastScrollAlwaysVisible
        };
        public static final int AbsListView_listSelector = 0x00000000;
        public static final int AbsListView_drawSelectorOnTop = 0x00000001;
        public static final int AbsListView_stackFromBottom = 0x00000002;
        public static final int AbsListView_scrollingCache = 0x00000003;
        public static final int AbsListView_textFilterEnabled = 0x00000004;
        public static final int AbsListView_transcriptMode = 0x00000005;
        public static final int AbsListView_cacheColorHint = 0x00000006;
        public static final int AbsListView_fastScrollEnabled = 0x00000007;
        public static final int AbsListView_smoothScrollbar = 0x00000008;
        public static final int AbsListView_choiceMode = 0x00000009;
        public static final int AbsListView_fastScrollAlwaysVisible = 0x0000000a;
        public static final int[] ListView = new int[] {
            R.attr.dividerHeight, 
            R.attr.headerDividersEnabled, 
            R.attr.footerDividersEnabled, 
            R.attr.overScrollHeader, 
            R.attr.overScrollFooter
        };
        public static final int ListView_dividerHeight = 0x00000000;
        public static final int ListView_headerDividersEnabled = 0x00000001;
        public static final int ListView_footerDividersEnabled = 0x00000002;
        public static final int ListView_overScrollHeader = 0x00000003;
        public static final int ListView_overScrollFooter = 0x00000004;
        public static final int[] PinterestLikeAdapterView = new int[] {
            R.attr.plaColumnNumber, 
            R.attr.plaLandscapeColumnNumber, 
            R.attr.plaColumnPaddingLeft, 
            R.attr.plaColumnPaddingRight
        };
        public static final int PinterestLikeAdapterView_plaColumnNumber = 0x00000000;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 0x00000001;
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 0x00000002;
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 0x00000003;
    }
}
