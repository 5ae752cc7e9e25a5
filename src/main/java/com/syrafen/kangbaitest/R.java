package com.syrafen.kangbaitest;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int sb_background = 2130903969;
        public static int sb_border_width = 2130903970;
        public static int sb_button_color = 2130903971;
        public static int sb_checked = 2130903972;
        public static int sb_checked_color = 2130903973;
        public static int sb_checkedbutton_color = 2130903974;
        public static int sb_checkline_color = 2130903975;
        public static int sb_checkline_width = 2130903976;
        public static int sb_effect_duration = 2130903977;
        public static int sb_enable_effect = 2130903978;
        public static int sb_shadow_color = 2130903979;
        public static int sb_shadow_effect = 2130903980;
        public static int sb_shadow_offset = 2130903981;
        public static int sb_shadow_radius = 2130903982;
        public static int sb_show_indicator = 2130903983;
        public static int sb_uncheck_color = 2130903984;
        public static int sb_uncheckbutton_color = 2130903985;
        public static int sb_uncheckcircle_color = 2130903986;
        public static int sb_uncheckcircle_radius = 2130903987;
        public static int sb_uncheckcircle_width = 2130903988;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int green = 2131034206;
        public static int red = 2131034843;
        public static int white = 2131034858;
        public static int white_10 = 2131034859;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_bg = 2131165306;
        public static int blue_bg = 2131165307;
        public static int full_bg = 2131165321;
        public static int gradient_text_color = 2131165322;
        public static int graw_bg = 2131165323;
        public static int gray_circle = 2131165324;
        public static int gray_circle32 = 2131165325;
        public static int ic_launcher_background = 2131165336;
        public static int ic_launcher_foreground = 2131165337;
        public static int image_out_bg = 2131165346;
        public static int left_top_bottom_bg = 2131165347;
        public static int no_pass_item = 2131165408;
        public static int not_pass = 2131165409;
        public static int pass = 2131165423;
        public static int pass_item = 2131165424;
        public static int photo_layout = 2131165425;
        public static int photo_layout_no = 2131165426;
        public static int sel_item_blue = 2131165427;
        public static int sel_item_red = 2131165428;
        public static int start_take_photo = 2131165429;
        public static int white_bg = 2131165433;

        private drawable() {
        }
    }

    public static final class id {
        public static int auto_check_text = 2131230807;
        public static int back = 2131230808;
        public static int bg_reason = 2131230814;
        public static int bottom = 2131230816;
        public static int btn = 2131230821;
        public static int button_3 = 2131230823;
        public static int button_4 = 2131230824;
        public static int camera_producttype = 2131230827;
        public static int cancel = 2131230828;
        public static int clear = 2131230843;
        public static int config = 2131230851;
        public static int config_category_title = 2131230852;
        public static int config_door_title = 2131230853;
        public static int config_product_title = 2131230854;
        public static int config_title = 2131230855;
        public static int config_type_title = 2131230856;
        public static int confirm = 2131230857;
        public static int data_layout = 2131230873;
        public static int empty = 2131230912;
        public static int empty_img = 2131230913;
        public static int error1 = 2131230918;
        public static int error2 = 2131230919;
        public static int error3 = 2131230920;
        public static int error4 = 2131230921;
        public static int error_title = 2131230922;
        public static int failed = 2131230927;
        public static int full_screen = 2131230943;
        public static int hint = 2131230956;
        public static int image = 2131230966;
        public static int image1 = 2131230967;
        public static int image2 = 2131230968;
        public static int imageView = 2131230969;
        public static int image_full = 2131230970;
        public static int isConnect = 2131230977;
        public static int item_number = 2131230979;
        public static int link_state = 2131230991;
        public static int ll_category = 2131230994;
        public static int ll_door = 2131230995;
        public static int ll_error = 2131230996;
        public static int ll_product = 2131230997;
        public static int ll_type = 2131230998;
        public static int loding = 2131230999;
        public static int main = 2131231001;
        public static int middle_text = 2131231029;
        public static int number = 2131231080;
        public static int pass = 2131231107;
        public static int photo_layout = 2131231113;
        public static int photo_text = 2131231114;
        public static int photo_text2 = 2131231115;
        public static int progressBar = 2131231120;
        public static int reason = 2131231125;
        public static int recyclerView = 2131231127;
        public static int recyclerView4 = 2131231128;
        public static int result = 2131231130;
        public static int sb_autocheck = 2131231141;
        public static int select_more = 2131231160;
        public static int start = 2131231190;
        public static int submit = 2131231199;
        public static int success_title = 2131231201;
        public static int text3_left = 2131231219;
        public static int text3_right = 2131231220;
        public static int text4_left = 2131231221;
        public static int text4_right = 2131231222;
        public static int time = 2131231237;
        public static int time_hint = 2131231238;
        public static int time_value = 2131231239;
        public static int title = 2131231240;
        public static int title_layout = 2131231242;
        public static int top = 2131231245;
        public static int top_img = 2131231247;
        public static int tv1 = 2131231257;
        public static int tv_version = 2131231258;
        public static int view = 2131231265;
        public static int view1 = 2131231266;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_choose = 2131427356;
        public static int activity_itemfull = 2131427357;
        public static int activity_ksf_main = 2131427358;
        public static int activity_main = 2131427359;
        public static int dialog_reason = 2131427376;
        public static int full_activity = 2131427377;
        public static int item_view = 2131427380;
        public static int layout_config = 2131427381;
        public static int layout_error = 2131427382;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int common_icon_arrow = 2131558400;
        public static int common_icon_back = 2131558401;
        public static int common_icon_close = 2131558402;
        public static int common_icon_delete = 2131558403;
        public static int config = 2131558404;
        public static int detection_icon_photo_space = 2131558405;
        public static int detection_icon_result_selection = 2131558406;
        public static int detection_icon_take_photos = 2131558407;
        public static int detection_pic_no_record = 2131558408;
        public static int home_pic_bg = 2131558409;
        public static int home_pic_one = 2131558410;
        public static int home_pic_two = 2131558411;
        public static int ic_launcher = 2131558412;
        public static int ic_launcher_round = 2131558413;
        public static int reason = 2131558414;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int app_name2 = 2131689501;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_KangBaiTest = 2131755097;
        public static int Theme_KangBaiTest = 2131755560;

        private style() {
        }
    }

    public static final class styleable {
        public static int SwitchButton_sb_background = 0;
        public static int SwitchButton_sb_border_width = 1;
        public static int SwitchButton_sb_button_color = 2;
        public static int SwitchButton_sb_checked = 3;
        public static int SwitchButton_sb_checked_color = 4;
        public static int SwitchButton_sb_checkedbutton_color = 5;
        public static int SwitchButton_sb_checkline_color = 6;
        public static int SwitchButton_sb_checkline_width = 7;
        public static int SwitchButton_sb_effect_duration = 8;
        public static int SwitchButton_sb_enable_effect = 9;
        public static int SwitchButton_sb_shadow_color = 10;
        public static int SwitchButton_sb_shadow_effect = 11;
        public static int SwitchButton_sb_shadow_offset = 12;
        public static int SwitchButton_sb_shadow_radius = 13;
        public static int SwitchButton_sb_show_indicator = 14;
        public static int SwitchButton_sb_uncheck_color = 15;
        public static int SwitchButton_sb_uncheckbutton_color = 16;
        public static int SwitchButton_sb_uncheckcircle_color = 17;
        public static int SwitchButton_sb_uncheckcircle_radius = 18;
        public static int SwitchButton_sb_uncheckcircle_width = 19;
        public static int[] SwitchButton = {2130903969, 2130903970, 2130903971, 2130903972, 2130903973, 2130903974, 2130903975, 2130903976, 2130903977, 2130903978, 2130903979, 2130903980, 2130903981, 2130903982, 2130903983, 2130903984, 2130903985, 2130903986, 2130903987, 2130903988};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
