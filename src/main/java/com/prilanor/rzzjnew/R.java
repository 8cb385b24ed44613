package com.prilanor.rzzjnew;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gc_black=0x7f060004;
        public static final int gc_gray=0x7f060003;
        public static final int gc_green=0x7f060000;
        public static final int gc_light_green=0x7f060001;
        public static final int gc_white=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int egame_sdk_btn_close_selector=0x7f020000;
        public static final int egame_sdk_btn_green_selector=0x7f020001;
        public static final int egame_sdk_btn_grey_selector=0x7f020002;
        public static final int egame_sdk_egame_logo=0x7f020003;
        public static final int egame_sdk_icon_arrow_right=0x7f020004;
        public static final int egame_sdk_icon_pay_alipay=0x7f020005;
        public static final int egame_sdk_icon_pay_more=0x7f020006;
        public static final int egame_sdk_icon_pay_phone=0x7f020007;
        public static final int egame_sdk_list_item_selector=0x7f020008;
        public static final int egame_sdk_popup_btn_close_normal=0x7f020009;
        public static final int egame_sdk_popup_btn_close_pressed=0x7f02000a;
        public static final int egame_sdk_popup_btn_green_normal=0x7f02000b;
        public static final int egame_sdk_popup_btn_green_pressed=0x7f02000c;
        public static final int egame_sdk_popup_btn_grey_normal=0x7f02000d;
        public static final int egame_sdk_popup_btn_grey_pressed=0x7f02000e;
        public static final int egame_sdk_popup_dotted_line=0x7f02000f;
        public static final int egame_sdk_popup_import_box=0x7f020010;
        public static final int egame_sdk_popup_loading=0x7f020011;
        public static final int egame_sdk_popup_orange_bg=0x7f020012;
        public static final int egame_sdk_popup_parting=0x7f020013;
        public static final int egame_sdk_popup_title=0x7f020014;
        public static final int egame_sdk_popup_white_bg=0x7f020015;
        public static final int egame_sdk_pressed=0x7f020016;
        public static final int egame_sdk_progress_loading_style=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int icon=0x7f020019;
    }
    public static final class id {
        public static final int action_settings=0x7f0a002c;
        public static final int alipay=0x7f0a000e;
        public static final int alipay_layout=0x7f0a0022;
        public static final int close=0x7f0a0002;
        public static final int confirm=0x7f0a0009;
        public static final int custom_service=0x7f0a002b;
        public static final int fee_info_layout=0x7f0a0003;
        public static final int fee_tip=0x7f0a0008;
        public static final int fee_two_layout=0x7f0a0010;
        public static final int game_name_text=0x7f0a0004;
        public static final int icon_alipay=0x7f0a0023;
        public static final int icon_more=0x7f0a0027;
        public static final int icon_phone=0x7f0a001f;
        public static final int input=0x7f0a0013;
        public static final int line=0x7f0a002a;
        public static final int list_layout=0x7f0a001d;
        public static final int logo=0x7f0a0000;
        public static final int more_layout=0x7f0a0026;
        public static final int morepay=0x7f0a000f;
        public static final int number_cancel=0x7f0a0016;
        public static final int number_layout=0x7f0a0012;
        public static final int number_pay=0x7f0a0015;
        public static final int number_tip=0x7f0a0014;
        public static final int one_cancel=0x7f0a000c;
        public static final int one_confirm=0x7f0a000b;
        public static final int one_confirm_btn_layout=0x7f0a000a;
        public static final int other_pay_layout=0x7f0a000d;
        public static final int progress=0x7f0a0018;
        public static final int progress_layout=0x7f0a0017;
        public static final int progress_tip=0x7f0a0019;
        public static final int result_tip=0x7f0a001b;
        public static final int return_game=0x7f0a001c;
        public static final int sms_layout=0x7f0a001e;
        public static final int text1_alipay=0x7f0a0025;
        public static final int text1_more=0x7f0a0029;
        public static final int text1_phone=0x7f0a0021;
        public static final int text_alipay=0x7f0a0024;
        public static final int text_more=0x7f0a0028;
        public static final int text_phone=0x7f0a0020;
        public static final int tip_layout=0x7f0a001a;
        public static final int title=0x7f0a0001;
        public static final int tools_desc_text=0x7f0a0007;
        public static final int tools_name_text=0x7f0a0005;
        public static final int tools_price_text=0x7f0a0006;
        public static final int two_tip=0x7f0a0011;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int egame_sdk_fee_layout=0x7f030001;
        public static final int game_item=0x7f030002;
        public static final int game_main=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int opening_sound=0x7f040000;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070001;
        public static final int g_class_name=0x7f070000;
        public static final int hello_world=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080001;
        public static final int AppTheme=0x7f080002;
        public static final int Theme_dialog=0x7f080000;
    }
}
