package com.fensaria.herolink.qukong;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int umeng_socialize_color_group=0x7f040001;
        public static final int umeng_socialize_comments_bg=0x7f040000;
        public static final int umeng_socialize_divider=0x7f040004;
        public static final int umeng_socialize_edit_bg=0x7f04000b;
        public static final int umeng_socialize_grid_divider_line=0x7f04000c;
        public static final int umeng_socialize_list_item_bgcolor=0x7f040003;
        public static final int umeng_socialize_list_item_textcolor=0x7f040002;
        public static final int umeng_socialize_text_friends_list=0x7f040007;
        public static final int umeng_socialize_text_share_content=0x7f040008;
        public static final int umeng_socialize_text_time=0x7f040005;
        public static final int umeng_socialize_text_title=0x7f040006;
        public static final int umeng_socialize_text_ucenter=0x7f04000a;
        public static final int umeng_socialize_ucenter_bg=0x7f040009;
    }
    public static final class dimen {
        public static final int alphabet_size=0x7f050000;
        public static final int umeng_socialize_pad_window_height=0x7f050001;
        public static final int umeng_socialize_pad_window_width=0x7f050002;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int umeng_socialize_wechat=0x7f020001;
        public static final int umeng_socialize_wechat_gray=0x7f020002;
        public static final int umeng_socialize_wxcircle=0x7f020003;
        public static final int umeng_socialize_wxcircle_gray=0x7f020004;
    }
    public static final class string {
        public static final int POLLING_12=0x7f030002;
        public static final int POLLING_RECOVER=0x7f030004;
        public static final int POLLING_SIGN=0x7f030003;
        public static final int app_name=0x7f030000;
        public static final int pull_to_refresh_pull_label=0x7f030005;
        public static final int pull_to_refresh_refreshing_label=0x7f030007;
        public static final int pull_to_refresh_release_label=0x7f030006;
        public static final int pull_to_refresh_tap_label=0x7f030008;
        public static final int sf_class_name=0x7f030001;
        public static final int umeng_example_home_btn_plus=0x7f030039;
        public static final int umeng_socialize_back=0x7f03000c;
        public static final int umeng_socialize_cancel_btn_str=0x7f03003c;
        public static final int umeng_socialize_comment=0x7f03000a;
        public static final int umeng_socialize_comment_detail=0x7f03000b;
        public static final int umeng_socialize_content_hint=0x7f03003b;
        public static final int umeng_socialize_friends=0x7f03000e;
        public static final int umeng_socialize_img_des=0x7f03003e;
        public static final int umeng_socialize_login=0x7f030019;
        public static final int umeng_socialize_login_qq=0x7f030018;
        public static final int umeng_socialize_msg_hor=0x7f030014;
        public static final int umeng_socialize_msg_min=0x7f030013;
        public static final int umeng_socialize_msg_sec=0x7f030012;
        public static final int umeng_socialize_near_At=0x7f03000d;
        public static final int umeng_socialize_network_break_alert=0x7f030009;
        public static final int umeng_socialize_send=0x7f03000f;
        public static final int umeng_socialize_send_btn_str=0x7f03003d;
        public static final int umeng_socialize_share=0x7f03003f;
        public static final int umeng_socialize_share_content=0x7f030017;
        public static final int umeng_socialize_text_add_custom_platform=0x7f030038;
        public static final int umeng_socialize_text_authorize=0x7f03001b;
        public static final int umeng_socialize_text_choose_account=0x7f03001a;
        public static final int umeng_socialize_text_comment_hint=0x7f03001f;
        public static final int umeng_socialize_text_douban_key=0x7f030035;
        public static final int umeng_socialize_text_friend_list=0x7f030020;
        public static final int umeng_socialize_text_loading_message=0x7f03002f;
        public static final int umeng_socialize_text_login_fail=0x7f03001e;
        public static final int umeng_socialize_text_qq_key=0x7f030032;
        public static final int umeng_socialize_text_qq_zone_key=0x7f030033;
        public static final int umeng_socialize_text_renren_key=0x7f030034;
        public static final int umeng_socialize_text_sina_key=0x7f030031;
        public static final int umeng_socialize_text_tencent_key=0x7f030030;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f030022;
        public static final int umeng_socialize_text_tencent_no_install=0x7f030025;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f030023;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f030024;
        public static final int umeng_socialize_text_ucenter=0x7f03001d;
        public static final int umeng_socialize_text_unauthorize=0x7f03001c;
        public static final int umeng_socialize_text_visitor=0x7f030021;
        public static final int umeng_socialize_text_waitting=0x7f030026;
        public static final int umeng_socialize_text_waitting_message=0x7f03002e;
        public static final int umeng_socialize_text_waitting_qq=0x7f03002b;
        public static final int umeng_socialize_text_waitting_qzone=0x7f03002c;
        public static final int umeng_socialize_text_waitting_redirect=0x7f03002d;
        public static final int umeng_socialize_text_waitting_share=0x7f03003a;
        public static final int umeng_socialize_text_waitting_weixin=0x7f030027;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f030028;
        public static final int umeng_socialize_text_waitting_yixin=0x7f030029;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f03002a;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f030037;
        public static final int umeng_socialize_text_weixin_key=0x7f030036;
        public static final int umeng_socialize_tip_blacklist=0x7f030010;
        public static final int umeng_socialize_tip_loginfailed=0x7f030011;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f030015;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f030016;
    }
    public static final class style {
        public static final int Theme_UMDialog=0x7f060000;
    }
}
