/*
 * Gives each of 815 names a distinct int value, one public static final int per name, with no
 * methods, no instances in use and no changing state. Every value shares the high half 0x7f09, and
 * the low half counts up by one from 0x0000 to 0x032e in the order the fields are declared. That
 * order is the character-code order of the names, so capitals come before the underscore, the
 * underscore comes before lower-case letters, and digits come before all three. Each field is a
 * compile-time constant, so the Java compiler copies its value into any class that reads it
 * instead of fetching it from here at run time. Changing or reordering a value therefore only
 * reaches the classes that are compiled again against it.
 */
package com.pelvafen.benminote;

/**
 * Java identifiers may contain a dollar sign, so R$id is a legal top-level class name, and callers
 * refer to it with the dollar sign included. Declaring the class final stops subclassing, so code
 * reading R$id.name always gets the constant declared here and never one a subclass has hidden. No
 * two fields share a value because each low half is one more than the one before it. That lets any
 * of them serve as a case label in a switch, where the compiler rejects duplicate labels.
 */
public final class R$id {
    /**
     * In the Android resource ID layout the top byte is the package and the next byte the type,
     * and every field here repeats 0x7f and 0x09. Only the low 16 bits tell the fields apart. ALT
     * takes 0x0000, and the run has no gaps, so each field's low half equals its zero-based
     * position. For example, ALT + 3 = 0x7f090003 = BOTTOM_START.
     */
    public static final int ALT = 0x7f090000;
    public static final int BACKGROUND = 0x7f090001;
    public static final int BOTTOM_END = 0x7f090002;
    public static final int BOTTOM_START = 0x7f090003;
    public static final int CAPTURE = 0x7f090004;
    public static final int CTRL = 0x7f090005;
    /**
     * Names are compared one character at a time by raw code, not alphabetically with case
     * ignored. CropOverlayView follows CTRL because both start with 'C' and then 'R' (0x52)
     * precedes 'T' (0x54). CropProgressBar then follows CropOverlayView because 'O' (0x4F)
     * precedes 'P' (0x50).
     */
    public static final int CropOverlayView = 0x7f090006;
    public static final int CropProgressBar = 0x7f090007;
    public static final int FUNCTION = 0x7f090008;
    public static final int FrameLayout1 = 0x7f090009;
    /**
     * ImageView_image sits here among the capitalised names at 0x000a, far from the lower-case
     * image at 0x014f. The sort puts 'I' (0x49) below every lower-case letter, so a name's first
     * letter case alone moves it hundreds of places.
     */
    public static final int ImageView_image = 0x7f09000a;
    public static final int META = 0x7f09000b;
    public static final int MODEL = 0x7f09000c;
    public static final int SHIFT = 0x7f09000d;
    public static final int SYM = 0x7f09000e;
    /**
     * TEMPORARY, TOP_END and TOP_START close the capitalised block. TEMPORARY comes first because
     * 'E' (0x45) is below 'O' (0x4F). TOP_END precedes TOP_START because 'E' is below 'S'.
     */
    public static final int TEMPORARY = 0x7f09000f;
    public static final int TOP_END = 0x7f090010;
    public static final int TOP_START = 0x7f090011;
    /**
     * aaa at 0x0012 is the first lower-case name and follows TOP_START at 0x0011 directly. That
     * makes 18 capitalised names, 0x0000 through 0x0011, ahead of every lower-case one.
     */
    public static final int aaa = 0x7f090012;
    /**
     * accessibility_action_clickable_span comes before the custom-action run because after the
     * shared prefix "accessibility_" the letter 'a' is below 'c'.
     */
    public static final int accessibility_action_clickable_span = 0x7f090013;
    /**
     * The 32 numbered custom-action names fill 0x0014 through 0x0033, but not in numeric order.
     * Suffix digits compare as characters, so _0 and _1 are followed by _10 to _19, then _2, then
     * _20 to _29, and so on. Adding n to the value of _0 does not yield action n. For example,
     * 0x7f090014 + 2 = 0x7f090016, which is _10.
     */
    public static final int accessibility_custom_action_0 = 0x7f090014;
    public static final int accessibility_custom_action_1 = 0x7f090015;
    public static final int accessibility_custom_action_10 = 0x7f090016;
    public static final int accessibility_custom_action_11 = 0x7f090017;
    public static final int accessibility_custom_action_12 = 0x7f090018;
    public static final int accessibility_custom_action_13 = 0x7f090019;
    public static final int accessibility_custom_action_14 = 0x7f09001a;
    public static final int accessibility_custom_action_15 = 0x7f09001b;
    public static final int accessibility_custom_action_16 = 0x7f09001c;
    public static final int accessibility_custom_action_17 = 0x7f09001d;
    public static final int accessibility_custom_action_18 = 0x7f09001e;
    public static final int accessibility_custom_action_19 = 0x7f09001f;
    /**
     * _2 lands at 0x0020, eleven positions after _1 at 0x0015, because the ten names _10 through
     * _19 sort between them. Each single-digit suffix from 2 to 9 follows its own block of
     * two-digit names in the same way.
     */
    public static final int accessibility_custom_action_2 = 0x7f090020;
    public static final int accessibility_custom_action_20 = 0x7f090021;
    public static final int accessibility_custom_action_21 = 0x7f090022;
    public static final int accessibility_custom_action_22 = 0x7f090023;
    public static final int accessibility_custom_action_23 = 0x7f090024;
    public static final int accessibility_custom_action_24 = 0x7f090025;
    public static final int accessibility_custom_action_25 = 0x7f090026;
    public static final int accessibility_custom_action_26 = 0x7f090027;
    public static final int accessibility_custom_action_27 = 0x7f090028;
    public static final int accessibility_custom_action_28 = 0x7f090029;
    public static final int accessibility_custom_action_29 = 0x7f09002a;
    public static final int accessibility_custom_action_3 = 0x7f09002b;
    public static final int accessibility_custom_action_30 = 0x7f09002c;
    /**
     * _31 at 0x002d is the highest two-digit suffix. It is followed directly by _4, since no name
     * with prefix _4 and a second digit exists to sort in between.
     */
    public static final int accessibility_custom_action_31 = 0x7f09002d;
    public static final int accessibility_custom_action_4 = 0x7f09002e;
    public static final int accessibility_custom_action_5 = 0x7f09002f;
    public static final int accessibility_custom_action_6 = 0x7f090030;
    public static final int accessibility_custom_action_7 = 0x7f090031;
    public static final int accessibility_custom_action_8 = 0x7f090032;
    /**
     * _9 at 0x0033 closes the custom-action run. account_input at 0x0034 comes next because after
     * "acc" the letter 'o' of "account" is above the 'e' of "accessibility".
     */
    public static final int accessibility_custom_action_9 = 0x7f090033;
    public static final int account_input = 0x7f090034;
    public static final int action0 = 0x7f090035;
    /**
     * action_05x sorts before action_1x because '0' (0x30) is below '1' (0x31). Each action_Nx is
     * followed directly by its action_Nx_text partner: when one name is a prefix of another, the
     * shorter one sorts first.
     */
    public static final int action_05x = 0x7f090036;
    public static final int action_05x_text = 0x7f090037;
    public static final int action_1x = 0x7f090038;
    public static final int action_1x_text = 0x7f090039;
    public static final int action_2x = 0x7f09003a;
    public static final int action_2x_text = 0x7f09003b;
    public static final int action_4x = 0x7f09003c;
    public static final int action_4x_text = 0x7f09003d;
    public static final int action_8x = 0x7f09003e;
    public static final int action_8x_text = 0x7f09003f;
    /**
     * action_back at 0x0040 follows action_8x_text at 0x003f. Every digit (0x30 to 0x39) ranks
     * below every lower-case letter, so all the digit-led action names cluster before the word-led
     * ones.
     */
    public static final int action_back = 0x7f090040;
    public static final int action_bar = 0x7f090041;
    public static final int action_bar_activity_content = 0x7f090042;
    public static final int action_bar_container = 0x7f090043;
    public static final int action_bar_root = 0x7f090044;
    public static final int action_bar_spinner = 0x7f090045;
    public static final int action_bar_subtitle = 0x7f090046;
    public static final int action_bar_title = 0x7f090047;
    public static final int action_cancel = 0x7f090048;
    public static final int action_collect = 0x7f090049;
    public static final int action_confirm = 0x7f09004a;
    public static final int action_container = 0x7f09004b;
    public static final int action_context_bar = 0x7f09004c;
    public static final int action_delete = 0x7f09004d;
    public static final int action_deletepage = 0x7f09004e;
    public static final int action_device_connection = 0x7f09004f;
    public static final int action_divider = 0x7f090050;
    public static final int action_edit_down = 0x7f090051;
    public static final int action_edit_name = 0x7f090052;
    public static final int action_edit_up = 0x7f090053;
    public static final int action_encrypt = 0x7f090054;
    /**
     * action_enter_combine precedes action_exit because after "action_e" the letter 'n' (0x6E) is
     * below 'x' (0x78). Sorting stops at the first differing character, and the length of the rest
     * does not matter.
     */
    public static final int action_enter_combine = 0x7f090055;
    public static final int action_exit = 0x7f090056;
    public static final int action_from_gallery = 0x7f090057;
    public static final int action_group_view = 0x7f090058;
    public static final int action_handwirte_recognition = 0x7f090059;
    public static final int action_image = 0x7f09005a;
    public static final int action_left = 0x7f09005b;
    /**
     * The four list names interleave by their third word. action_list_down (0x005c) comes before
     * action_list_text_down (0x005d) because 'd' is below 't'. The two text names then come before
     * action_list_up (0x005f) because 't' is below 'u'.
     */
    public static final int action_list_down = 0x7f09005c;
    public static final int action_list_text_down = 0x7f09005d;
    public static final int action_list_text_up = 0x7f09005e;
    public static final int action_list_up = 0x7f09005f;
    public static final int action_menu_divider = 0x7f090060;
    public static final int action_menu_presenter = 0x7f090061;
    public static final int action_merge_note = 0x7f090062;
    public static final int action_mode_bar = 0x7f090063;
    public static final int action_mode_bar_stub = 0x7f090064;
    public static final int action_mode_close_button = 0x7f090065;
    public static final int action_move = 0x7f090066;
    public static final int action_note_view = 0x7f090067;
    public static final int action_offline_download = 0x7f090068;
    public static final int action_order_by_name = 0x7f090069;
    public static final int action_order_by_time = 0x7f09006a;
    public static final int action_photo_to_sketch = 0x7f09006b;
    public static final int action_photo_to_text = 0x7f09006c;
    public static final int action_play = 0x7f09006d;
    public static final int action_rename = 0x7f09006e;
    public static final int action_replay = 0x7f09006f;
    public static final int action_right = 0x7f090070;
    public static final int action_search = 0x7f090071;
    public static final int action_settings = 0x7f090072;
    public static final int action_share = 0x7f090073;
    public static final int action_speed = 0x7f090074;
    public static final int action_split = 0x7f090075;
    public static final int action_sync_offline = 0x7f090076;
    public static final int action_tags = 0x7f090077;
    public static final int action_take_photo = 0x7f090078;
    public static final int action_text = 0x7f090079;
    public static final int action_translation = 0x7f09007a;
    /**
     * action_voice_down and action_voice_up are adjacent at 0x007b and 0x007c. actions follows at
     * 0x007d because the bare prefix "action" followed by 's' (0x73) ranks above "action_" with
     * the underscore at 0x5F.
     */
    public static final int action_voice_down = 0x7f09007b;
    public static final int action_voice_up = 0x7f09007c;
    public static final int actions = 0x7f09007d;
    public static final int activity_chooser_view_content = 0x7f09007e;
    public static final int add = 0x7f09007f;
    public static final int add_avatar = 0x7f090080;
    public static final int add_type = 0x7f090081;
    public static final int agree = 0x7f090082;
    public static final int alertTitle = 0x7f090083;
    public static final int all = 0x7f090084;
    public static final int always = 0x7f090085;
    public static final int app_name = 0x7f090086;
    public static final int arc_progress = 0x7f090087;
    public static final int arrow_left_to_right = 0x7f090088;
    public static final int async = 0x7f090089;
    public static final int auto = 0x7f09008a;
    public static final int auto_color_switch = 0x7f09008b;
    public static final int avatar = 0x7f09008c;
    public static final int avatar_background = 0x7f09008d;
    public static final int barrier = 0x7f09008e;
    public static final int baseline = 0x7f09008f;
    public static final int battery = 0x7f090090;
    /**
     * battery, battery_recharge and battery_text occupy 0x0090 to 0x0092. Under the prefix rule
     * the bare name comes first, and the two suffixed names then order by 'r' before 't'.
     */
    public static final int battery_recharge = 0x7f090091;
    public static final int battery_text = 0x7f090092;
    public static final int beginning = 0x7f090093;
    public static final int bg_search = 0x7f090094;
    public static final int bgaqrcode_camera_preview = 0x7f090095;
    public static final int binding_data = 0x7f090096;
    public static final int blocking = 0x7f090097;
    public static final int bluetooth_icon = 0x7f090098;
    public static final int bottom = 0x7f090099;
    public static final int bottom_background_tabs = 0x7f09009a;
    public static final int bottom_menu = 0x7f09009b;
    public static final int bottom_tabs = 0x7f09009c;
    /**
     * bottom_tabs, bottom_tabs2 and bottom_tabs3 are consecutive at 0x009c to 0x009e. The
     * unsuffixed name is a prefix of the other two, so it sorts first, and the digit suffixes then
     * order numerically because each is a single character.
     */
    public static final int bottom_tabs2 = 0x7f09009d;
    public static final int bottom_tabs3 = 0x7f09009e;
    /**
     * btnCancel and btnSubmit come before buttonPanel because "btn" and "but" differ at the third
     * character and 'n' is below 'u'. The capital letters inside the btn names only decide the
     * order of those two: 'C' comes before 'S'.
     */
    public static final int btnCancel = 0x7f09009f;
    public static final int btnSubmit = 0x7f0900a0;
    public static final int buttonPanel = 0x7f0900a1;
    public static final int button_back = 0x7f0900a2;
    public static final int button_disconnect = 0x7f0900a3;
    public static final int button_jpg = 0x7f0900a4;
    public static final int button_pdf = 0x7f0900a5;
    public static final int button_png = 0x7f0900a6;
    public static final int button_sync_offline = 0x7f0900a7;
    public static final int cancel = 0x7f0900a8;
    public static final int cancel_action = 0x7f0900a9;
    public static final int cancel_button = 0x7f0900aa;
    /**
     * cclear_password at 0x00ab sorts ahead of center because its second character 'c' is below
     * 'e'. That places it 16 entries before clear_password at 0x00bb. The two are unrelated
     * constants, and swapping one for the other still compiles.
     */
    public static final int cclear_password = 0x7f0900ab;
    public static final int center = 0x7f0900ac;
    /**
     * centerCrop and centerInside precede center_horizontal because the capitals 'C' (0x43) and
     * 'I' (0x49) rank below the underscore (0x5F). The bare center at 0x00ac comes before all
     * three, being their common prefix.
     */
    public static final int centerCrop = 0x7f0900ad;
    public static final int centerInside = 0x7f0900ae;
    public static final int center_horizontal = 0x7f0900af;
    public static final int center_vertical = 0x7f0900b0;
    public static final int chains = 0x7f0900b1;
    public static final int check = 0x7f0900b2;
    public static final int checkbox = 0x7f0900b3;
    public static final int checked = 0x7f0900b4;
    public static final int chip = 0x7f0900b5;
    public static final int chip_group = 0x7f0900b6;
    public static final int choice = 0x7f0900b7;
    public static final int chronometer = 0x7f0900b8;
    public static final int clear = 0x7f0900b9;
    public static final int clear_confirm_password = 0x7f0900ba;
    public static final int clear_password = 0x7f0900bb;
    public static final int clear_phone = 0x7f0900bc;
    public static final int clear_phone_one = 0x7f0900bd;
    public static final int clear_sms_code = 0x7f0900be;
    public static final int clear_text = 0x7f0900bf;
    public static final int clear_view = 0x7f0900c0;
    public static final int clip_horizontal = 0x7f0900c1;
    public static final int clip_vertical = 0x7f0900c2;
    public static final int close = 0x7f0900c3;
    public static final int close_text = 0x7f0900c4;
    public static final int collapseActionView = 0x7f0900c5;
    public static final int collect_function = 0x7f0900c6;
    public static final int collect_text = 0x7f0900c7;
    public static final int collected_text = 0x7f0900c8;
    public static final int collection_note = 0x7f0900c9;
    public static final int column = 0x7f0900ca;
    public static final int column_reverse = 0x7f0900cb;
    public static final int confirm = 0x7f0900cc;
    public static final int confirm_button = 0x7f0900cd;
    /**
     * confirm_password (0x00ce) and confirmpassword (0x00cf) are distinct adjacent constants. The
     * underscore (0x5F) is below 'p' (0x70), so the underscored form comes first. Referring to one
     * where the other is meant compiles without complaint but yields a different id.
     */
    public static final int confirm_password = 0x7f0900ce;
    public static final int confirmpassword = 0x7f0900cf;
    public static final int connecting = 0x7f0900d0;
    /**
     * connection_status_icon and connection_status_icon2 differ by one, 0x00d1 and 0x00d2. The
     * unsuffixed name is a prefix of the other and so always precedes it, whatever else is added
     * to the list.
     */
    public static final int connection_status_icon = 0x7f0900d1;
    public static final int connection_status_icon2 = 0x7f0900d2;
    public static final int container = 0x7f0900d3;
    public static final int content = 0x7f0900d4;
    public static final int contentPanel = 0x7f0900d5;
    public static final int content_container = 0x7f0900d6;
    public static final int content_view = 0x7f0900d7;
    public static final int control = 0x7f0900d8;
    public static final int convert_text = 0x7f0900d9;
    public static final int converted_text = 0x7f0900da;
    public static final int coordinator = 0x7f0900db;
    /**
     * cpassword_eye at 0x00dc sorts between coordinator and cropImageView by its leading "cp",
     * well away from password_eye at 0x022d. Because constants are ordered by spelling, related
     * names can sit hundreds of entries apart.
     */
    public static final int cpassword_eye = 0x7f0900dc;
    public static final int cropImageView = 0x7f0900dd;
    /**
     * crop_image_menu_flip is followed by crop_image_menu_flip_horizontally and
     * crop_image_menu_flip_vertically under the prefix rule. The two rotate names come after all
     * three, since 'f' is below 'r'.
     */
    public static final int crop_image_menu_crop = 0x7f0900de;
    public static final int crop_image_menu_flip = 0x7f0900df;
    public static final int crop_image_menu_flip_horizontally = 0x7f0900e0;
    public static final int crop_image_menu_flip_vertically = 0x7f0900e1;
    public static final int crop_image_menu_rotate_left = 0x7f0900e2;
    public static final int crop_image_menu_rotate_right = 0x7f0900e3;
    public static final int custom = 0x7f0900e4;
    public static final int customPanel = 0x7f0900e5;
    public static final int cut = 0x7f0900e6;
    public static final int dataBinding = 0x7f0900e7;
    public static final int date = 0x7f0900e8;
    public static final int date_picker_actions = 0x7f0900e9;
    public static final int day = 0x7f0900ea;
    public static final int decor_content_parent = 0x7f0900eb;
    public static final int default_activity_button = 0x7f0900ec;
    public static final int design_bottom_sheet = 0x7f0900ed;
    public static final int design_menu_item_action_area = 0x7f0900ee;
    public static final int design_menu_item_action_area_stub = 0x7f0900ef;
    public static final int design_menu_item_text = 0x7f0900f0;
    public static final int design_navigation_view = 0x7f0900f1;
    /**
     * device_isConnected follows design_navigation_view because "des" and "dev" differ at 's'
     * (0x73) and 'v' (0x76). It precedes device_list because after "device_" the letter 'i' is
     * below 'l'.
     */
    public static final int device_isConnected = 0x7f0900f2;
    public static final int device_list = 0x7f0900f3;
    public static final int device_name = 0x7f0900f4;
    public static final int device_name_view = 0x7f0900f5;
    public static final int dialog_button = 0x7f0900f6;
    public static final int dimensions = 0x7f0900f7;
    public static final int direct = 0x7f0900f8;
    public static final int disableHome = 0x7f0900f9;
    public static final int disagree = 0x7f0900fa;
    public static final int download_pic = 0x7f0900fb;
    public static final int dropdown_menu = 0x7f0900fc;
    public static final int edit_background_view = 0x7f0900fd;
    public static final int edit_feed_back = 0x7f0900fe;
    public static final int edit_page_view = 0x7f0900ff;
    /**
     * edit_page_view_pager at 0x0100 is where the low half passes 0x00ff with no gap. The entry
     * part is 16 bits wide, so up to 65,536 names could share the 0x7f09 prefix, and the 815 here
     * reach only 0x032e.
     */
    public static final int edit_page_view_pager = 0x7f090100;
    /**
     * edit_page_view_t follows edit_page_view_pager because after "edit_page_view_" the letter 'p'
     * is below 't'. The bare edit_page_view at 0x00ff precedes both as their shared prefix.
     */
    public static final int edit_page_view_t = 0x7f090101;
    public static final int edit_query = 0x7f090102;
    public static final int editor_view = 0x7f090103;
    public static final int edittime_text = 0x7f090104;
    public static final int email = 0x7f090105;
    public static final int empty = 0x7f090106;
    public static final int empty_image = 0x7f090107;
    public static final int empty_message = 0x7f090108;
    public static final int encrypt_text = 0x7f090109;
    public static final int end = 0x7f09010a;
    public static final int end_padder = 0x7f09010b;
    public static final int enterAlways = 0x7f09010c;
    public static final int enterAlwaysCollapsed = 0x7f09010d;
    public static final int eraser = 0x7f09010e;
    public static final int eraser_clearall_textview = 0x7f09010f;
    public static final int eraser_clearall_view = 0x7f090110;
    public static final int eraser_large_grey_point = 0x7f090111;
    /**
     * eraser_line_view, eraser_line_view2 and eraser_line_view3 run 0x0112 to 0x0114. The same
     * pattern appears for the marker, pen and pencil line views. Each unsuffixed name is a prefix
     * of its numbered siblings, so it leads its group.
     */
    public static final int eraser_line_view = 0x7f090112;
    public static final int eraser_line_view2 = 0x7f090113;
    public static final int eraser_line_view3 = 0x7f090114;
    public static final int eraser_rightup = 0x7f090115;
    /**
     * eraser_size_seekbar (0x0116) precedes eraser_size_seekbar_view (0x0117) as its prefix. Both
     * precede eraser_size_view (0x0118) because after "eraser_size_" the letter 's' is below 'v'.
     */
    public static final int eraser_size_seekbar = 0x7f090116;
    public static final int eraser_size_seekbar_view = 0x7f090117;
    public static final int eraser_size_view = 0x7f090118;
    public static final int eraser_small_grey_point = 0x7f090119;
    public static final int eraser_total_view = 0x7f09011a;
    public static final int exitUntilCollapsed = 0x7f09011b;
    public static final int expand_activities_button = 0x7f09011c;
    public static final int expanded_menu = 0x7f09011d;
    public static final int fade = 0x7f09011e;
    public static final int favorite_icon = 0x7f09011f;
    public static final int fill = 0x7f090120;
    public static final int fill_horizontal = 0x7f090121;
    public static final int fill_vertical = 0x7f090122;
    public static final int filled = 0x7f090123;
    public static final int filter_chip = 0x7f090124;
    public static final int firmware = 0x7f090125;
    public static final int fitCenter = 0x7f090126;
    public static final int fitToContents = 0x7f090127;
    public static final int fixed = 0x7f090128;
    public static final int flex_end = 0x7f090129;
    public static final int flex_start = 0x7f09012a;
    public static final int foget_pass = 0x7f09012b;
    public static final int forever = 0x7f09012c;
    public static final int forget_down_img = 0x7f09012d;
    public static final int forget_password = 0x7f09012e;
    public static final int forget_send = 0x7f09012f;
    public static final int fragment_container = 0x7f090130;
    public static final int frame = 0x7f090131;
    public static final int gallery_select = 0x7f090132;
    public static final int get_sms_code = 0x7f090133;
    public static final int ghost_view = 0x7f090134;
    public static final int ghost_view_holder = 0x7f090135;
    /**
     * The six gl_ names sort by the spelling of their words, not by the number each word names:
     * five (0x0136), four, one, six, three, two (0x013b). Walking the values upward from gl_five
     * therefore visits them in that spelled order, and gl_one is 0x0138, not the lowest.
     */
    public static final int gl_five = 0x7f090136;
    public static final int gl_four = 0x7f090137;
    public static final int gl_one = 0x7f090138;
    public static final int gl_six = 0x7f090139;
    public static final int gl_three = 0x7f09013a;
    public static final int gl_two = 0x7f09013b;
    public static final int glide_custom_view_target_tag = 0x7f09013c;
    public static final int gone = 0x7f09013d;
    public static final int google_login = 0x7f09013e;
    public static final int group_divider = 0x7f09013f;
    public static final int group_name = 0x7f090140;
    public static final int groups = 0x7f090141;
    public static final int guideline = 0x7f090142;
    public static final int guideline_one = 0x7f090143;
    public static final int header = 0x7f090144;
    public static final int hideable = 0x7f090145;
    public static final int hint = 0x7f090146;
    public static final int hint2 = 0x7f090147;
    public static final int home = 0x7f090148;
    public static final int homeAsUp = 0x7f090149;
    public static final int hour = 0x7f09014a;
    public static final int icon = 0x7f09014b;
    public static final int icon_frame = 0x7f09014c;
    public static final int icon_group = 0x7f09014d;
    public static final int ifRoom = 0x7f09014e;
    public static final int image = 0x7f09014f;
    /**
     * imageView (0x0150) and image_view (0x0151) are separate constants one apart. 'V' (0x56)
     * ranks below the underscore, so the camel-case name comes first. img at 0x0152 follows both
     * because "ima" is below "img".
     */
    public static final int imageView = 0x7f090150;
    public static final int image_view = 0x7f090151;
    public static final int img = 0x7f090152;
    /**
     * img_System_Setting precedes every img_background name because 'S' (0x53) is below 'b'
     * (0x62). A capital just after a shared prefix pulls a name ahead of all lower-case siblings.
     */
    public static final int img_System_Setting = 0x7f090153;
    public static final int img_background_delete = 0x7f090154;
    public static final int img_background_delete_txt = 0x7f090155;
    /**
     * img_background_download and img_background_download2 come before img_background_download_txt
     * and img_background_download_txt2. The digit '2' (0x32) ranks below the underscore (0x5F), so
     * the numbered form is placed before the _txt forms.
     */
    public static final int img_background_download = 0x7f090156;
    public static final int img_background_download2 = 0x7f090157;
    public static final int img_background_download_txt = 0x7f090158;
    public static final int img_background_download_txt2 = 0x7f090159;
    public static final int img_background_management = 0x7f09015a;
    public static final int img_background_management_txt = 0x7f09015b;
    public static final int img_cancel = 0x7f09015c;
    public static final int img_cancel_txt = 0x7f09015d;
    public static final int img_copy = 0x7f09015e;
    public static final int img_copy_txt = 0x7f09015f;
    public static final int img_cut = 0x7f090160;
    public static final int img_cut_txt = 0x7f090161;
    public static final int img_delete = 0x7f090162;
    public static final int img_delete_txt = 0x7f090163;
    /**
     * img_note1 through img_note6 are contiguous at 0x0164 to 0x0169. Their suffixes are single
     * digits, so character order matches numeric order, and img_note1 + k equals img_note(k+1) for
     * k from 0 to 5.
     */
    public static final int img_note1 = 0x7f090164;
    public static final int img_note2 = 0x7f090165;
    public static final int img_note3 = 0x7f090166;
    public static final int img_note4 = 0x7f090167;
    public static final int img_note5 = 0x7f090168;
    public static final int img_note6 = 0x7f090169;
    public static final int img_paste = 0x7f09016a;
    public static final int img_paste_txt = 0x7f09016b;
    public static final int img_share = 0x7f09016c;
    public static final int img_share_txt = 0x7f09016d;
    public static final int indicator = 0x7f09016e;
    public static final int info = 0x7f09016f;
    public static final int input = 0x7f090170;
    public static final int inside = 0x7f090171;
    public static final int invisible = 0x7f090172;
    public static final int invisible_input = 0x7f090173;
    public static final int italic = 0x7f090174;
    public static final int item_touch_helper_previous_elevation = 0x7f090175;
    public static final int iv_viewpager = 0x7f090176;
    public static final int labeled = 0x7f090177;
    public static final int lang_spinner = 0x7f090178;
    public static final int lang_spinner_left = 0x7f090179;
    public static final int lang_spinner_right = 0x7f09017a;
    public static final int language1 = 0x7f09017b;
    public static final int language2 = 0x7f09017c;
    public static final int language_item = 0x7f09017d;
    public static final int largeLabel = 0x7f09017e;
    public static final int layer_background = 0x7f09017f;
    public static final int layer_capture = 0x7f090180;
    public static final int layer_model = 0x7f090181;
    public static final int layer_temporary = 0x7f090182;
    public static final int layout_version = 0x7f090183;
    public static final int left = 0x7f090184;
    public static final int letter1 = 0x7f090185;
    public static final int letter2 = 0x7f090186;
    public static final int letter3 = 0x7f090187;
    public static final int letter4 = 0x7f090188;
    /**
     * line1 at 0x0189 is followed directly by line3 at 0x018a. Numbered names here are not
     * guaranteed to step by one per suffix, so derive each value by name rather than by
     * arithmetic.
     */
    public static final int line1 = 0x7f090189;
    public static final int line3 = 0x7f09018a;
    public static final int list = 0x7f09018b;
    /**
     * listMode (0x018c) precedes list_item (0x018d) because 'M' (0x4D) is below the underscore.
     * The bare list at 0x018b leads the group as the common prefix.
     */
    public static final int listMode = 0x7f09018c;
    public static final int list_item = 0x7f09018d;
    public static final int list_title = 0x7f09018e;
    public static final int list_view = 0x7f09018f;
    public static final int listview = 0x7f090190;
    public static final int ll_confirm_password = 0x7f090191;
    public static final int ll_mail = 0x7f090192;
    public static final int ll_mail_one = 0x7f090193;
    public static final int ll_password = 0x7f090194;
    public static final int ll_phone = 0x7f090195;
    public static final int ll_sms_code = 0x7f090196;
    public static final int loading = 0x7f090197;
    public static final int lock_pattern_view = 0x7f090198;
    public static final int login = 0x7f090199;
    public static final int logo = 0x7f09019a;
    public static final int mail_one = 0x7f09019b;
    public static final int main_function_bottom = 0x7f09019c;
    public static final int marker = 0x7f09019d;
    public static final int marker2 = 0x7f09019e;
    public static final int marker_large_grey_point = 0x7f09019f;
    public static final int marker_line_view = 0x7f0901a0;
    public static final int marker_line_view2 = 0x7f0901a1;
    public static final int marker_line_view3 = 0x7f0901a2;
    public static final int marker_rightup = 0x7f0901a3;
    public static final int marker_size_seekbar = 0x7f0901a4;
    /**
     * marker_size_seekbar_transparent and marker_size_seekbar_transparent_view come before
     * marker_size_seekbar_view. After the shared "marker_size_seekbar_" the letter 't' is below
     * 'v', and the longer transparent name follows its own prefix.
     */
    public static final int marker_size_seekbar_transparent = 0x7f0901a5;
    public static final int marker_size_seekbar_transparent_view = 0x7f0901a6;
    public static final int marker_size_seekbar_view = 0x7f0901a7;
    public static final int marker_size_view = 0x7f0901a8;
    public static final int marker_small_grey_point = 0x7f0901a9;
    public static final int marker_total_view = 0x7f0901aa;
    /**
     * marker_transparent_full (0x01ab) precedes marker_transparent_null (0x01ac) because 'f' is
     * below 'n'. mask at 0x01ad follows because "mas" is above "mar".
     */
    public static final int marker_transparent_full = 0x7f0901ab;
    public static final int marker_transparent_null = 0x7f0901ac;
    public static final int mask = 0x7f0901ad;
    public static final int masked = 0x7f0901ae;
    public static final int media_actions = 0x7f0901af;
    public static final int message = 0x7f0901b0;
    public static final int middle = 0x7f0901b1;
    public static final int min = 0x7f0901b2;
    public static final int mini = 0x7f0901b3;
    public static final int mobcommon_authorize_dialog_accept_tv = 0x7f0901b4;
    public static final int mobcommon_authorize_dialog_content_tv = 0x7f0901b5;
    public static final int mobcommon_authorize_dialog_reject_tv = 0x7f0901b6;
    public static final int mobcommon_authorize_dialog_title_tv = 0x7f0901b7;
    public static final int month = 0x7f0901b8;
    public static final int month_grid = 0x7f0901b9;
    public static final int month_navigation_bar = 0x7f0901ba;
    public static final int month_navigation_fragment_toggle = 0x7f0901bb;
    public static final int month_navigation_next = 0x7f0901bc;
    public static final int month_navigation_previous = 0x7f0901bd;
    public static final int month_title = 0x7f0901be;
    public static final int more_view = 0x7f0901bf;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0901c0;
    public static final int mtrl_calendar_days_of_week = 0x7f0901c1;
    public static final int mtrl_calendar_frame = 0x7f0901c2;
    public static final int mtrl_calendar_main_pane = 0x7f0901c3;
    public static final int mtrl_calendar_months = 0x7f0901c4;
    public static final int mtrl_calendar_selection_frame = 0x7f0901c5;
    public static final int mtrl_calendar_text_input_frame = 0x7f0901c6;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0901c7;
    public static final int mtrl_card_checked_layer_id = 0x7f0901c8;
    public static final int mtrl_child_content_container = 0x7f0901c9;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0901ca;
    public static final int mtrl_picker_fullscreen = 0x7f0901cb;
    public static final int mtrl_picker_header = 0x7f0901cc;
    public static final int mtrl_picker_header_selection_text = 0x7f0901cd;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0901ce;
    public static final int mtrl_picker_header_toggle = 0x7f0901cf;
    public static final int mtrl_picker_text_input_date = 0x7f0901d0;
    public static final int mtrl_picker_text_input_range_end = 0x7f0901d1;
    public static final int mtrl_picker_text_input_range_start = 0x7f0901d2;
    public static final int mtrl_picker_title_text = 0x7f0901d3;
    public static final int multiply = 0x7f0901d4;
    public static final int myImage = 0x7f0901d5;
    public static final int name_input = 0x7f0901d6;
    public static final int navigation_header_container = 0x7f0901d7;
    public static final int negative_btn = 0x7f0901d8;
    public static final int never = 0x7f0901d9;
    public static final int new_note = 0x7f0901da;
    public static final int next = 0x7f0901db;
    public static final int nickname = 0x7f0901dc;
    public static final int noScroll = 0x7f0901dd;
    public static final int none = 0x7f0901de;
    public static final int normal = 0x7f0901df;
    public static final int note_date = 0x7f0901e0;
    public static final int note_group = 0x7f0901e1;
    public static final int note_img = 0x7f0901e2;
    public static final int note_item = 0x7f0901e3;
    public static final int note_item_view = 0x7f0901e4;
    public static final int note_list = 0x7f0901e5;
    public static final int note_name = 0x7f0901e6;
    public static final int note_name2 = 0x7f0901e7;
    public static final int note_name_wrapper = 0x7f0901e8;
    public static final int note_text = 0x7f0901e9;
    public static final int note_thumb = 0x7f0901ea;
    public static final int note_thumb_image = 0x7f0901eb;
    public static final int note_thumb_image2 = 0x7f0901ec;
    public static final int note_thumb_left = 0x7f0901ed;
    public static final int note_thumb_right = 0x7f0901ee;
    public static final int note_time = 0x7f0901ef;
    public static final int note_title = 0x7f0901f0;
    public static final int note_total = 0x7f0901f1;
    public static final int note_view = 0x7f0901f2;
    /**
     * note_view_T at 0x01f3 sorts before note_view_idnum at 0x01f4 because 'T' (0x54) is below 'i'
     * (0x69). Both follow the bare note_view at 0x01f2, their shared prefix.
     */
    public static final int note_view_T = 0x7f0901f3;
    public static final int note_view_idnum = 0x7f0901f4;
    public static final int notice = 0x7f0901f5;
    public static final int notice_text = 0x7f0901f6;
    public static final int noticed = 0x7f0901f7;
    public static final int notification_background = 0x7f0901f8;
    public static final int notification_main_column = 0x7f0901f9;
    public static final int notification_main_column_container = 0x7f0901fa;
    public static final int nowrap = 0x7f0901fb;
    public static final int off = 0x7f0901fc;
    public static final int on = 0x7f0901fd;
    public static final int onAttachStateChangeListener = 0x7f0901fe;
    public static final int onDateChanged = 0x7f0901ff;
    public static final int onTouch = 0x7f090200;
    public static final int one_paper_smallpic = 0x7f090201;
    public static final int one_register = 0x7f090202;
    public static final int option = 0x7f090203;
    public static final int option_tittle = 0x7f090204;
    /**
     * options1 through options3 are contiguous at 0x0205 to 0x0207. optionspicker follows at
     * 0x0208 because after "options" the digits 0x31 to 0x33 all rank below 'p'.
     */
    public static final int options1 = 0x7f090205;
    public static final int options2 = 0x7f090206;
    public static final int options3 = 0x7f090207;
    public static final int optionspicker = 0x7f090208;
    public static final int others = 0x7f090209;
    public static final int outline = 0x7f09020a;
    public static final int outmost_container = 0x7f09020b;
    public static final int oval = 0x7f09020c;
    public static final int packed = 0x7f09020d;
    public static final int page_name = 0x7f09020e;
    public static final int page_wrapper = 0x7f09020f;
    public static final int pager = 0x7f090210;
    public static final int pager_indicator = 0x7f090211;
    public static final int palette = 0x7f090212;
    /**
     * palette_backcircle1 through palette_backcircle6 run 0x0213 to 0x0218 in numeric order, since
     * each suffix is a single digit. palette_circle comes next because 'b' of "backcircle" is
     * below 'c'.
     */
    public static final int palette_backcircle1 = 0x7f090213;
    public static final int palette_backcircle2 = 0x7f090214;
    public static final int palette_backcircle3 = 0x7f090215;
    public static final int palette_backcircle4 = 0x7f090216;
    public static final int palette_backcircle5 = 0x7f090217;
    public static final int palette_backcircle6 = 0x7f090218;
    public static final int palette_circle = 0x7f090219;
    public static final int palette_grid = 0x7f09021a;
    /**
     * The zero-padded suffixes keep paper01 through paper09 in numeric order at 0x021b to 0x0223.
     * Without the padding, a future paper10 would land between paper1 and paper2. With it, papern
     * is paper01 + (n - 1) for n from 1 to 9.
     */
    public static final int paper01 = 0x7f09021b;
    public static final int paper02 = 0x7f09021c;
    public static final int paper03 = 0x7f09021d;
    public static final int paper04 = 0x7f09021e;
    public static final int paper05 = 0x7f09021f;
    public static final int paper06 = 0x7f090220;
    public static final int paper07 = 0x7f090221;
    public static final int paper08 = 0x7f090222;
    public static final int paper09 = 0x7f090223;
    public static final int paper_selector = 0x7f090224;
    public static final int paper_view = 0x7f090225;
    public static final int paper_view_touch = 0x7f090226;
    public static final int parallax = 0x7f090227;
    public static final int parent = 0x7f090228;
    public static final int parentPanel = 0x7f090229;
    public static final int parent_matrix = 0x7f09022a;
    public static final int pass_input = 0x7f09022b;
    public static final int password = 0x7f09022c;
    public static final int password_eye = 0x7f09022d;
    public static final int password_toggle = 0x7f09022e;
    public static final int peekHeight = 0x7f09022f;
    /**
     * pen2 (0x0231) sorts right after pen (0x0230) but before pen_large_grey_point (0x0232),
     * because '2' (0x32) is below the underscore (0x5F). The pencil names come after
     * pen_total_view because the underscore is below 'c'.
     */
    public static final int pen = 0x7f090230;
    public static final int pen2 = 0x7f090231;
    public static final int pen_large_grey_point = 0x7f090232;
    public static final int pen_line_view = 0x7f090233;
    public static final int pen_line_view2 = 0x7f090234;
    public static final int pen_rightup = 0x7f090235;
    public static final int pen_selector = 0x7f090236;
    public static final int pen_size_seekbar = 0x7f090237;
    public static final int pen_size_seekbar_view = 0x7f090238;
    public static final int pen_size_view = 0x7f090239;
    public static final int pen_small_grey_point = 0x7f09023a;
    public static final int pen_total_view = 0x7f09023b;
    /**
     * pencil and pencil2 mirror pen and pen2 at 0x023c and 0x023d. The pencil group uses the same
     * suffix set as the pen group, so corresponding names sit twelve positions apart. For example,
     * pen_line_view is 0x0233 and pencil_line_view is 0x023f.
     */
    public static final int pencil = 0x7f09023c;
    public static final int pencil2 = 0x7f09023d;
    public static final int pencil_large_grey_point = 0x7f09023e;
    public static final int pencil_line_view = 0x7f09023f;
    public static final int pencil_line_view2 = 0x7f090240;
    public static final int pencil_rightup = 0x7f090241;
    public static final int pencil_size_seekbar = 0x7f090242;
    public static final int pencil_size_seekbar_view = 0x7f090243;
    public static final int pencil_size_view = 0x7f090244;
    public static final int pencil_small_grey_point = 0x7f090245;
    public static final int pencil_total_view = 0x7f090246;
    public static final int percent = 0x7f090247;
    public static final int phone = 0x7f090248;
    public static final int photoview = 0x7f090249;
    public static final int pin = 0x7f09024a;
    public static final int positive_btn = 0x7f09024b;
    public static final int private_link = 0x7f09024c;
    public static final int private_text = 0x7f09024d;
    public static final int progress = 0x7f09024e;
    public static final int progress_circular = 0x7f09024f;
    public static final int progress_horizontal = 0x7f090250;
    public static final int progress_textview = 0x7f090251;
    public static final int progress_textview2 = 0x7f090252;
    public static final int progress_textview3 = 0x7f090253;
    public static final int qq = 0x7f090254;
    public static final int qr_code = 0x7f090255;
    public static final int radio = 0x7f090256;
    public static final int rectangle = 0x7f090257;
    public static final int recycler_view = 0x7f090258;
    public static final int redo = 0x7f090259;
    public static final int refresh = 0x7f09025a;
    public static final int register = 0x7f09025b;
    /**
     * register_one and register_two follow the bare register at 0x025b, ordered 'o' before 't'.
     * The similarly worded one_register is far earlier at 0x0202 because it starts with 'o'.
     */
    public static final int register_one = 0x7f09025c;
    public static final int register_two = 0x7f09025d;
    public static final int replay = 0x7f09025e;
    public static final int replay_speed = 0x7f09025f;
    public static final int result_list = 0x7f090260;
    public static final int right = 0x7f090261;
    public static final int right_icon = 0x7f090262;
    public static final int right_side = 0x7f090263;
    public static final int rightviewl1 = 0x7f090264;
    public static final int rightviewl2 = 0x7f090265;
    public static final int robot_device_name_view = 0x7f090266;
    public static final int rounded = 0x7f090267;
    public static final int row = 0x7f090268;
    public static final int row_reverse = 0x7f090269;
    public static final int rv_topbar = 0x7f09026a;
    public static final int same_level = 0x7f09026b;
    public static final int save_non_transition_alpha = 0x7f09026c;
    public static final int save_overlay_view = 0x7f09026d;
    public static final int scale = 0x7f09026e;
    public static final int scan_view = 0x7f09026f;
    public static final int screen = 0x7f090270;
    public static final int scroll = 0x7f090271;
    public static final int scrollIndicatorDown = 0x7f090272;
    public static final int scrollIndicatorUp = 0x7f090273;
    /**
     * scrollView (0x0274) and scroll_view (0x0275) are two distinct constants, capital first by
     * the same rule as imageView. scrollable follows at 0x0276 because the underscore is below
     * 'a'.
     */
    public static final int scrollView = 0x7f090274;
    public static final int scroll_view = 0x7f090275;
    public static final int scrollable = 0x7f090276;
    public static final int search = 0x7f090277;
    public static final int search_badge = 0x7f090278;
    public static final int search_bar = 0x7f090279;
    public static final int search_bonding_notice = 0x7f09027a;
    public static final int search_button = 0x7f09027b;
    public static final int search_close_btn = 0x7f09027c;
    public static final int search_edit_frame = 0x7f09027d;
    public static final int search_editor = 0x7f09027e;
    public static final int search_final = 0x7f09027f;
    public static final int search_go_btn = 0x7f090280;
    public static final int search_history = 0x7f090281;
    public static final int search_input = 0x7f090282;
    public static final int search_mag_icon = 0x7f090283;
    public static final int search_plate = 0x7f090284;
    public static final int search_send = 0x7f090285;
    public static final int search_sendui = 0x7f090286;
    public static final int search_src_text = 0x7f090287;
    public static final int search_textview = 0x7f090288;
    public static final int search_voice_btn = 0x7f090289;
    public static final int second = 0x7f09028a;
    public static final int seekbar = 0x7f09028b;
    public static final int seekbar_value = 0x7f09028c;
    public static final int select_dialog_listview = 0x7f09028d;
    public static final int selected = 0x7f09028e;
    public static final int selected_frame = 0x7f09028f;
    public static final int send = 0x7f090290;
    public static final int send_enter = 0x7f090291;
    public static final int share_qrcode = 0x7f090292;
    public static final int sharesdk_agreement_dialog_accept_tv = 0x7f090293;
    public static final int sharesdk_agreement_dialog_reject_tv = 0x7f090294;
    public static final int shortcut = 0x7f090295;
    public static final int showCustom = 0x7f090296;
    public static final int showHome = 0x7f090297;
    public static final int showTitle = 0x7f090298;
    public static final int sketch = 0x7f090299;
    public static final int skipCollapsed = 0x7f09029a;
    public static final int slide = 0x7f09029b;
    public static final int smallLabel = 0x7f09029c;
    public static final int smart_guide_view = 0x7f09029d;
    public static final int sms_code = 0x7f09029e;
    public static final int snackbar_action = 0x7f09029f;
    public static final int snackbar_text = 0x7f0902a0;
    public static final int snap = 0x7f0902a1;
    public static final int snapMargins = 0x7f0902a2;
    public static final int sort_create_time = 0x7f0902a3;
    public static final int space_around = 0x7f0902a4;
    public static final int space_between = 0x7f0902a5;
    public static final int space_evenly = 0x7f0902a6;
    public static final int spacer = 0x7f0902a7;
    public static final int speed = 0x7f0902a8;
    public static final int spinner = 0x7f0902a9;
    public static final int split_action_bar = 0x7f0902aa;
    public static final int split_function = 0x7f0902ab;
    public static final int split_seek_bar = 0x7f0902ac;
    public static final int spread = 0x7f0902ad;
    public static final int spread_inside = 0x7f0902ae;
    public static final int src_atop = 0x7f0902af;
    public static final int src_in = 0x7f0902b0;
    public static final int src_over = 0x7f0902b1;
    public static final int ssdk_sina_web_title_id = 0x7f0902b2;
    public static final int ssdk_sms_id_clCountry = 0x7f0902b3;
    public static final int ssdk_sms_id_et_put_identify = 0x7f0902b4;
    public static final int ssdk_sms_id_ivSearch = 0x7f0902b5;
    public static final int ssdk_sms_id_iv_clear = 0x7f0902b6;
    public static final int ssdk_sms_id_llSearch = 0x7f0902b7;
    public static final int ssdk_sms_id_llTitle = 0x7f0902b8;
    public static final int ssdk_sms_id_ll_back = 0x7f0902b9;
    public static final int ssdk_sms_id_tv_title = 0x7f0902ba;
    public static final int stack_view = 0x7f0902bb;
    public static final int standard = 0x7f0902bc;
    public static final int start = 0x7f0902bd;
    public static final int status = 0x7f0902be;
    public static final int status_bar_latest_event_content = 0x7f0902bf;
    public static final int stretch = 0x7f0902c0;
    public static final int style_view = 0x7f0902c1;
    public static final int sub_title = 0x7f0902c2;
    public static final int submenuarrow = 0x7f0902c3;
    public static final int submit_area = 0x7f0902c4;
    public static final int switchWidget = 0x7f0902c5;
    /**
     * tabMine, tabMode and tabNotes sort by their capitals and then lower-case letters: "tabMi" is
     * below "tabMo", which is below "tabN". tabs at 0x02c9 follows all three because lower-case
     * 's' ranks above every capital.
     */
    public static final int tabMine = 0x7f0902c6;
    public static final int tabMode = 0x7f0902c7;
    public static final int tabNotes = 0x7f0902c8;
    public static final int tabs = 0x7f0902c9;
    public static final int tag_accessibility_actions = 0x7f0902ca;
    public static final int tag_accessibility_clickable_spans = 0x7f0902cb;
    public static final int tag_accessibility_heading = 0x7f0902cc;
    public static final int tag_accessibility_pane_title = 0x7f0902cd;
    public static final int tag_name = 0x7f0902ce;
    public static final int tag_screen_reader_focusable = 0x7f0902cf;
    public static final int tag_transition_group = 0x7f0902d0;
    public static final int tag_unhandled_key_event_manager = 0x7f0902d1;
    public static final int tag_unhandled_key_listeners = 0x7f0902d2;
    public static final int tags_view = 0x7f0902d3;
    public static final int tags_view_all = 0x7f0902d4;
    public static final int teacher_writer = 0x7f0902d5;
    public static final int test = 0x7f0902d6;
    public static final int test_checkbox_android_button_tint = 0x7f0902d7;
    public static final int test_checkbox_app_button_tint = 0x7f0902d8;
    public static final int text = 0x7f0902d9;
    public static final int text2 = 0x7f0902da;
    public static final int textEnd = 0x7f0902db;
    public static final int textSpacerNoButtons = 0x7f0902dc;
    public static final int textSpacerNoTitle = 0x7f0902dd;
    public static final int textStart = 0x7f0902de;
    public static final int textWatcher = 0x7f0902df;
    /**
     * text_explain (0x02e0) follows textWatcher (0x02df) because 'W' (0x57) is below the
     * underscore. The capitalised text names textEnd, textSpacerNoButtons, textSpacerNoTitle,
     * textStart and textWatcher all come before any underscored text name.
     */
    public static final int text_explain = 0x7f0902e0;
    public static final int text_explain2 = 0x7f0902e1;
    public static final int text_input_end_icon = 0x7f0902e2;
    public static final int text_input_start_icon = 0x7f0902e3;
    /**
     * textinput_counter at 0x02e4 comes after text_input_start_icon at 0x02e3 because at the fifth
     * character the underscore (0x5F) is below 'i' (0x69). The two spellings therefore form
     * separate runs.
     */
    public static final int textinput_counter = 0x7f0902e4;
    public static final int textinput_error = 0x7f0902e5;
    public static final int textinput_helper_text = 0x7f0902e6;
    public static final int textview = 0x7f0902e7;
    public static final int third_party = 0x7f0902e8;
    public static final int time = 0x7f0902e9;
    public static final int timepicker = 0x7f0902ea;
    public static final int title = 0x7f0902eb;
    public static final int titleDividerNoCustom = 0x7f0902ec;
    public static final int title_template = 0x7f0902ed;
    /**
     * tittle at 0x02ee follows title_template because both start "tit" and then 'l' is below 't'.
     * It is a constant distinct from title at 0x02eb.
     */
    public static final int tittle = 0x7f0902ee;
    public static final int toolbar_bottom = 0x7f0902ef;
    public static final int toolbar_function_bottom = 0x7f0902f0;
    public static final int toolbar_top = 0x7f0902f1;
    public static final int top = 0x7f0902f2;
    public static final int topPanel = 0x7f0902f3;
    public static final int total_layout = 0x7f0902f4;
    /**
     * total_layout (0x02f4) precedes totalview (0x02f5) because the underscore is below 'v'. The
     * same underscore-before-letter rule separates every underscored and joined pair in the list.
     */
    public static final int totalview = 0x7f0902f5;
    public static final int touch_mask = 0x7f0902f6;
    public static final int touch_outside = 0x7f0902f7;
    public static final int transition_current_scene = 0x7f0902f8;
    public static final int transition_layout_save = 0x7f0902f9;
    public static final int transition_position = 0x7f0902fa;
    public static final int transition_scene_layoutid_cache = 0x7f0902fb;
    public static final int transition_transform = 0x7f0902fc;
    public static final int translated_text = 0x7f0902fd;
    public static final int tvTitle = 0x7f0902fe;
    public static final int tv_error_message = 0x7f0902ff;
    public static final int tv_error_title = 0x7f090300;
    public static final int txt = 0x7f090301;
    public static final int txt_recognition = 0x7f090302;
    public static final int type_animation = 0x7f090303;
    public static final int type_animation_view = 0x7f090304;
    public static final int type_image = 0x7f090305;
    public static final int type_link = 0x7f090306;
    public static final int type_note = 0x7f090307;
    public static final int type_pdf = 0x7f090308;
    public static final int type_text = 0x7f090309;
    public static final int types = 0x7f09030a;
    public static final int unchecked = 0x7f09030b;
    public static final int undo = 0x7f09030c;
    public static final int uniform = 0x7f09030d;
    public static final int unlabeled = 0x7f09030e;
    public static final int up = 0x7f09030f;
    public static final int up_layout = 0x7f090310;
    public static final int useLogo = 0x7f090311;
    public static final int user_write_red_word = 0x7f090312;
    public static final int userguide_link = 0x7f090313;
    public static final int username = 0x7f090314;
    public static final int vcode_noticed = 0x7f090315;
    public static final int vcode_status = 0x7f090316;
    public static final int version = 0x7f090317;
    public static final int view = 0x7f090318;
    public static final int view1 = 0x7f090319;
    public static final int view2 = 0x7f09031a;
    public static final int view_offset_helper = 0x7f09031b;
    /**
     * view_pager at 0x031c and viewpager at 0x0321 are five apart, because viewgroup, viewl1 and
     * viewl2 sort between them ('g' and 'l' are below 'p'). iv_viewpager at 0x0176 and pager at
     * 0x0210 are further separate constants.
     */
    public static final int view_pager = 0x7f09031c;
    public static final int view_type = 0x7f09031d;
    public static final int viewgroup = 0x7f09031e;
    public static final int viewl1 = 0x7f09031f;
    public static final int viewl2 = 0x7f090320;
    public static final int viewpager = 0x7f090321;
    public static final int visible = 0x7f090322;
    public static final int voice_player = 0x7f090323;
    public static final int wechat = 0x7f090324;
    public static final int wechat_login = 0x7f090325;
    /**
     * withText at 0x0326 precedes word_view because "wi" is below "wo". wrap, wrap_content and
     * wrap_reverse then follow in prefix-then-suffix order.
     */
    public static final int withText = 0x7f090326;
    public static final int word_view = 0x7f090327;
    public static final int wrap = 0x7f090328;
    public static final int wrap_content = 0x7f090329;
    public static final int wrap_reverse = 0x7f09032a;
    public static final int write_replay_upload = 0x7f09032b;
    /**
     * wview1 and wview2 at 0x032c and 0x032d follow write_replay_upload because the second
     * characters compare 'r' below 'v'.
     */
    public static final int wview1 = 0x7f09032c;
    public static final int wview2 = 0x7f09032d;
    /**
     * year closes the list at 0x7f09032e. 0x032e is 814, matching 815 fields numbered from zero. A
     * new name that sorts after year would take 0x032f and leave every other value unchanged. A
     * name inserted earlier shifts every later value up by one, and because the values are
     * inlined, every reader must then be recompiled together.
     */
    public static final int year = 0x7f09032e;
}
