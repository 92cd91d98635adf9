package com.custom.emoji.maker;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099761;
        public static int purple_200 = 2131100521;
        public static int purple_500 = 2131100522;
        public static int purple_700 = 2131100523;
        public static int teal_200 = 2131100536;
        public static int teal_700 = 2131100537;
        public static int white = 2131100596;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_logo = 2131230851;
        public static int bg_green_btn = 2131231207;
        public static int bg_native_ad = 2131231208;
        public static int bg_native_ad_btn = 2131231209;
        public static int ic_add = 2131231395;
        public static int ic_back = 2131231397;
        public static int ic_back_black = 2131231398;
        public static int ic_checked = 2131231405;
        public static int ic_close_circle = 2131231408;
        public static int ic_download = 2131231409;
        public static int ic_editor_close = 2131231410;
        public static int ic_editor_done = 2131231411;
        public static int ic_editor_flip = 2131231412;
        public static int ic_editor_rotate_scale = 2131231413;
        public static int ic_folder_more = 2131231414;
        public static int ic_guide_1 = 2131231416;
        public static int ic_guide_2 = 2131231417;
        public static int ic_guide_3 = 2131231418;
        public static int ic_guide_4 = 2131231419;
        public static int ic_guide_5 = 2131231422;
        public static int ic_guide_star = 2131231415;
        public static int ic_maker_back = 2131231420;
        public static int ic_maker_next = 2131231421;
        public static int ic_next = 2131231426;
        public static int ic_play = 2131231427;
        public static int ic_part_unusable = 2131231428;
        public static int ic_share = 2131231432;
        public static int ic_sticker = 2131231433;
        public static int ic_tab_brow_1 = 2131231434;
        public static int ic_tab_brow_2 = 2131231435;
        public static int ic_tab_eye_1 = 2131231436;
        public static int ic_tab_eye_2 = 2131231437;
        public static int ic_tab_face_1 = 2131231438;
        public static int ic_tab_face_2 = 2131231439;
        public static int ic_tab_finger_1 = 2131231440;
        public static int ic_tab_finger_2 = 2131231441;
        public static int ic_tab_hair_1 = 2131231442;
        public static int ic_tab_hair_2 = 2131231443;
        public static int ic_tab_hat_1 = 2131231444;
        public static int ic_tab_hat_2 = 2131231445;
        public static int ic_tab_moustache_1 = 2131231446;
        public static int ic_tab_moustache_2 = 2131231447;
        public static int ic_tab_mouth_1 = 2131231448;
        public static int ic_tab_mouth_2 = 2131231449;
        public static int ic_tab_nose_1 = 2131231450;
        public static int ic_tab_nose_2 = 2131231451;
        public static int ic_uncheck = 2131231452;
        public static int ic_whatsapp_small = 2131231453;
        public static int shape_transfarent_background = 2131231549;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner_container = 2131362320;
        public static int btn_back = 2131362353;
        public static int btn_complete = 2131362357;
        public static int btn_redo = 2131362362;
        public static int btn_undo = 2131362366;
        public static int compose_content = 2131362418;
        public static int emoji_maker = 2131362490;
        public static int full_compose = 2131362543;
        public static int main = 2131362723;
        public static int native_ad_close = 2131362792;
        public static int native_ad_content_image_area = 2131362793;
        public static int native_ad_desc = 2131362794;
        public static int native_ad_domain = 2131362795;
        public static int native_ad_from = 2131362796;
        public static int native_ad_image = 2131362797;
        public static int native_ad_install_btn = 2131362798;
        public static int native_ad_logo = 2131362799;
        public static int native_ad_logo_container = 2131362800;
        public static int native_ad_title = 2131362801;
        public static int native_ad_view = 2131362802;
        public static int native_ad_warning = 2131362804;
        public static int native_advertiser_icon = 2131362805;
        public static int native_self_adlogo = 2131362810;
        public static int part_bar_compose = 2131362864;
        public static int title_bar = 2131363024;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_emoji_maker = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_test = 2131558430;
        public static int banner_container = 2131558580;
        public static int layout_native_self = 2131558738;
        public static int native_container = 2131558815;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_banner_ad_container = 2131755008;
        public static int bg_emoji_complete = 2131755009;
        public static int bg_emoji_folder_empty = 2131755010;
        public static int bg_native_ad_container = 2131755011;
        public static int bg_unlock_lib_btn = 2131755012;
        public static int content_guide_1 = 2131755013;
        public static int content_guide_2 = 2131755014;
        public static int demo_pic_1 = 2131755015;
        public static int home_block_create_new_floder = 2131755016;
        public static int home_block_my_emoji = 2131755017;
        public static int home_block_start_maker = 2131755018;
        public static int ic_launcher = 2131755019;
        public static int my_emoji_block_create_new = 2131755020;
        public static int welcome_bg_bottom = 2131755021;
        public static int welcome_bg_top = 2131755022;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add = 2131951645;
        public static int add_to_whatsapp = 2131951646;
        public static int app_name = 2131951853;
        public static int cancel = 2131951921;
        public static int choose_language = 2131951925;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951929;
        public static int complete = 2131951971;
        public static int create = 2131951973;
        public static int create_another = 2131951974;
        public static int create_emoji_complete = 2131951975;
        public static int create_folder = 2131951976;
        public static int custom_emoji_detail = 2131951977;
        public static int default_folder_name = 2131951979;
        public static int delete = 2131951982;
        public static int delete_folder = 2131951983;
        public static int download = 2131951984;
        public static int downloading = 2131951985;
        public static int downloading_messages = 2131951986;
        public static int emoji_lib_detail = 2131952003;
        public static int emoji_saved_desc = 2131952004;
        public static int error = 2131952005;
        public static int facebook_app_id = 2131952011;
        public static int free = 2131952022;
        public static int gcm_defaultSenderId = 2131952023;
        public static int go = 2131952024;
        public static int google_api_key = 2131952025;
        public static int google_app_id = 2131952026;
        public static int google_crash_reporting_api_key = 2131952027;
        public static int google_storage_bucket = 2131952028;
        public static int guide_pager_desc_1 = 2131952029;
        public static int guide_pager_desc_2 = 2131952030;
        public static int guide_pager_title_1 = 2131952031;
        public static int guide_pager_title_2 = 2131952032;
        public static int home_title = 2131952034;
        public static int input_folder_hint = 2131952038;
        public static int loading = 2131952040;
        public static int more_menu = 2131952142;
        public static int my_coustom_emoji = 2131952205;
        public static int perm_tips_confirm = 2131952229;
        public static int perm_tips_desc = 2131952230;
        public static int perm_tips_title = 2131952231;
        public static int privacy_text = 2131952232;
        public static int project_id = 2131952233;
        public static int preview_emoji_popup_save_button_text = 2131952234;
        public static int rename = 2131952236;
        public static int rename_folder = 2131952237;
        public static int retry = 2131952238;
        public static int save = 2131952246;
        public static int save_to_folder = 2131952247;
        public static int send_sticker = 2131952248;
        public static int sending_sticker = 2131952249;
        public static int setting = 2131952253;
        public static int share = 2131952254;
        public static int share_emoji_hint = 2131952255;
        public static int start_maker = 2131952258;
        public static int start_maker_desc = 2131952259;
        public static int str_bg_subtitle = 2131952400;
        public static int str_bg_title = 2131952401;
        public static int str_color_subtitle = 2131952402;
        public static int str_color_title = 2131952403;
        public static int str_emoji_subtitle = 2131952404;
        public static int str_emoji_title = 2131952405;
        public static int str_frame_subtitle = 2131952406;
        public static int str_frame_title = 2131952407;
        public static int str_letter_subtitle = 2131952408;
        public static int str_letter_title = 2131952409;
        public static int str_continue = 2131952261;
        public static int tips = 2131952265;
        public static int tips_net_unlock_error = 2131952266;
        public static int tips_skip_ad_unlock_error = 2131952267;
        public static int toast_input_empty = 2131952268;
        public static int toast_perm_error = 2131952269;
        public static int toast_save_fail_folder_empty = 2131952270;
        public static int toast_save_suc = 2131952271;
        public static int toast_share_fail_folder_empty = 2131952272;
        public static int toast_whatsapp_ad_least_3 = 2131952273;
        public static int toast_whatsapp_fail_folder_empty = 2131952274;
        public static int toast_whatsapp_not_install = 2131952275;
        public static int toast_whatsapp_too_fast = 2131952276;
        public static int unlock_emoji_lib_by_video = 2131952431;
        public static int unlock_emoji_part_desc = 2131952432;
        public static int unlock_emoji_part_title = 2131952433;
        public static int unlock_now = 2131952434;
        public static int unlock_success = 2131952435;
        public static int unlock_user_count = 2131952436;
        public static int version = 2131952437;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_CustomEmojiMaker = 2132017759;
        public static int Theme_CustomEmojiMaker_View = 2132017760;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int provider_paths = 2132148229;
        public static int remote_config_defaults = 2132148230;

        private xml() {
        }
    }
}
