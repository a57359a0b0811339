/*
 * Holds int id constants, one per view name, for code that looks views up by id. Each is a static
 * final int set from a literal, so it is a compile-time constant that javac copies into every
 * class that uses it. Changing a value here has no effect on those classes until they are
 * recompiled.
 */
package com.google.android.gms.dynamic;

public final class ViewIds {

    /**
     * Entries are sorted by name in character-code order, and their values rise in the same order
     * with gaps. For example, action_bar through action_bar_title run from 2131296298 to
     * 2131296304 in steps of one.
     */
    public static final int action_bar = 2131296298;
    public static final int action_bar_activity_content = 2131296299;
    public static final int action_bar_container = 2131296300;
    public static final int action_bar_root = 2131296301;
    public static final int action_bar_spinner = 2131296302;
    public static final int action_bar_subtitle = 2131296303;
    public static final int action_bar_title = 2131296304;
    /**
     * action_container at 2131296307 skips two values after action_bar_title (2131296304); no
     * constant in this class holds the skipped numbers.
     */
    public static final int action_container = 2131296307;
    public static final int action_context_bar = 2131296308;
    public static final int action_divider = 2131296309;
    public static final int action_image = 2131296312;
    public static final int action_menu_divider = 2131296314;
    public static final int action_menu_presenter = 2131296315;
    public static final int action_mode_bar = 2131296316;
    public static final int action_mode_bar_stub = 2131296317;
    public static final int action_mode_close_button = 2131296318;
    public static final int action_text = 2131296323;
    public static final int actions = 2131296325;
    public static final int activity_chooser_view_content = 2131296326;
    public static final int add = 2131296334;
    public static final int alertTitle = 2131296337;
    public static final int async = 2131296343;
    public static final int blocking = 2131296350;
    public static final int bottom = 2131296352;
    public static final int buttonPanel = 2131296376;
    /**
     * checkbox (2131296426) sits 50 above buttonPanel (2131296376), the widest gap between
     * neighbouring constants in this class.
     */
    public static final int checkbox = 2131296426;
    public static final int chronometer = 2131296429;
    public static final int content = 2131296458;
    public static final int contentPanel = 2131296459;
    public static final int custom = 2131296471;
    public static final int customPanel = 2131296472;
    public static final int decor_content_parent = 2131296474;
    public static final int default_activity_button = 2131296475;
    public static final int edit_query = 2131296511;
    public static final int end = 2131296523;
    public static final int expand_activities_button = 2131296536;
    public static final int expanded_menu = 2131296537;
    public static final int forever = 2131296553;
    public static final int group_divider = 2131296566;
    public static final int home = 2131296576;
    public static final int icon = 2131296579;
    public static final int icon_frame = 2131296584;
    public static final int icon_group = 2131296585;
    public static final int image = 2131296620;
    public static final int info = 2131296625;
    public static final int italic = 2131296631;
    public static final int item_touch_helper_previous_elevation = 2131296640;
    public static final int left = 2131296649;
    /**
     * line1 and line3 hold consecutive values, 2131296653 and 2131296654; no line2 constant exists
     * here.
     */
    public static final int line1 = 2131296653;
    public static final int line3 = 2131296654;
    /**
     * listMode comes before list_item because 'M' has a lower character code than '_'.
     */
    public static final int listMode = 2131296660;
    public static final int list_item = 2131296665;
    public static final int message = 2131296689;
    public static final int multiply = 2131296694;
    public static final int none = 2131296717;
    public static final int normal = 2131296718;
    public static final int notification_background = 2131296719;
    public static final int notification_main_column = 2131296720;
    public static final int notification_main_column_container = 2131296721;
    public static final int parentPanel = 2131296731;
    public static final int progress_circular = 2131296744;
    public static final int progress_horizontal = 2131296745;
    public static final int radio = 2131296751;
    public static final int recycler_view = 2131296775;
    public static final int right = 2131296781;
    public static final int right_icon = 2131296782;
    public static final int right_side = 2131296783;
    public static final int screen = 2131296822;
    public static final int scrollIndicatorDown = 2131296824;
    public static final int scrollIndicatorUp = 2131296825;
    public static final int scrollView = 2131296826;
    /**
     * The search_ ids form an unbroken run of ten values from 2131296829 to 2131296838, one per
     * constant.
     */
    public static final int search_badge = 2131296829;
    public static final int search_bar = 2131296830;
    public static final int search_button = 2131296831;
    public static final int search_close_btn = 2131296832;
    public static final int search_edit_frame = 2131296833;
    public static final int search_go_btn = 2131296834;
    public static final int search_mag_icon = 2131296835;
    public static final int search_plate = 2131296836;
    public static final int search_src_text = 2131296837;
    public static final int search_voice_btn = 2131296838;
    public static final int seekbar = 2131296855;
    public static final int seekbar_value = 2131296856;
    public static final int select_dialog_listview = 2131296859;
    public static final int shortcut = 2131296871;
    public static final int spacer = 2131296883;
    public static final int spinner = 2131296884;
    public static final int split_action_bar = 2131296885;
    /**
     * src_atop, src_in and src_over take 2131296889 to 2131296891 in name order.
     */
    public static final int src_atop = 2131296889;
    public static final int src_in = 2131296890;
    public static final int src_over = 2131296891;
    public static final int start = 2131296893;
    public static final int submenuarrow = 2131296898;
    public static final int submit_area = 2131296899;
    public static final int switchWidget = 2131296920;
    public static final int tabMode = 2131296921;
    /**
     * The tag_ entries run from 2131296928 to 2131296930, directly before text at 2131296931.
     */
    public static final int tag_transition_group = 2131296928;
    public static final int tag_unhandled_key_event_manager = 2131296929;
    public static final int tag_unhandled_key_listeners = 2131296930;
    public static final int text = 2131296931;
    /**
     * text2 sorts before textSpacerNoButtons because '2' has a lower character code than 'S'.
     */
    public static final int text2 = 2131296932;
    public static final int textSpacerNoButtons = 2131296933;
    public static final int textSpacerNoTitle = 2131296934;
    public static final int time = 2131296943;
    public static final int title = 2131296945;
    public static final int titleDividerNoCustom = 2131296946;
    public static final int title_template = 2131296950;
    public static final int top = 2131296961;
    public static final int topPanel = 2131296962;
    /**
     * uniform (2131297009) lies 47 above topPanel (2131296962), the second-widest gap after
     * checkbox.
     */
    public static final int uniform = 2131297009;
    public static final int up = 2131297011;
    public static final int wrap_content = 2131297028;

}
