package com.example.bdfzj;

/**
 * 包含应用程序所有资源资源的类，如图片，xml文件等
 */
public final class R {

	/**
	 * 包含动画资源变量的类
	 */
    public static final class anim {
        public static final int activity_back=0x7f040000;
        public static final int activity_finish=0x7f040001;
        public static final int activity_new=0x7f040002;
        public static final int activity_out=0x7f040003;
        public static final int progress_round=0x7f040004;
    }
    
	/**
	 * 包含数组资源变量的类
	 */
    public static final class array {
        public static final int bottom_bar_labels_collage_manager=0x7f050002;
        public static final int bottom_bar_labels_main=0x7f050000;
        //教师界面底部导航条文字
        public static final int bottom_bar_labels_tech=0x7f050001;
        public static final int co_is_special=0x7f050004;
        public static final int top_collage_bar_labels=0x7f050003;
    }
    
    /**
     * 包含属性资源变量的类
     */
    public static final class attr {
        //RoundImageViewByXfermode圆角图自定义控件属性
        public static final int borderRadius=0x7f010000;
        public static final int type=0x7f010001;

        //ProgressWheel圆形进度条属性
        public static final int matProg_progressIndeterminate=0x7f010002;
        public static final int matProg_barColor=0x7f010003;
        public static final int matProg_rimColor=0x7f010004;
        public static final int matProg_rimWidth=0x7f010005;
        public static final int matProg_spinSpeed=0x7f010006;
        public static final int matProg_barSpinCycleTime=0x7f010007;
        public static final int matProg_circleRadius=0x7f010008;
        public static final int matProg_fillRadius=0x7f010009;
        public static final int matProg_barWidth=0x7f01000a;
        public static final int matProg_linearProgress=0x7f01000b;

        //ViewFlow轮播图属性
        public static final int sidebuffer=0x7f01000d;
        public static final int proVisible=0x7f01000c;
        
        // CircleFlowIndicator轮播底部圆点属性
        public static final int activeColor=0x7f01000e;
        public static final int inactiveColor=0x7f01000f;
        public static final int radius=0x7f010010;
        public static final int fadeOut=0x7f010012;
        public static final int centered=0x7f010011;
        public static final int activeType=0x7f010014;
        public static final int inactiveType=0x7f010013;
        public static final int circleSeparation=0x7f010015;
        public static final int activeRadius=0x7f010016;
        //底部TabWidget三个属性
        public static final int bottom_labels=0x7f010017;
        public static final int bottom_with=0x7f010018;
        public static final int bottom_with_image=0x7f010019;
        //RoundAngleImageView图片属性两个
        public static final int roundWidth=0x7f01001a;
        public static final int roundHeight=0x7f01001b;
        //圆形图片CircularImage两个属性
        public static final int border_width=0x7f01001c;
        public static final int border_color=0x7f01001d;
        public static final int isExpand=0x7f01001e;
        public static final int handle=0x7f01001f;
        public static final int content=0x7f010020;
        public static final int orientation=0x7f010021;
        public static final int collapsedOffset=0x7f010022;
        public static final int expandedOffset=0x7f010023;
        public static final int allowSingleTap=0x7f010024;
        public static final int animateOnClick=0x7f010025;
    }
    
    /**
     * 包含颜色资源变量的类
     */
    public static final class color {
        public static final int baseTheam=0x7f060017;
        public static final int bg=0x7f060013;
        public static final int colorAccent=0x7f060016;
        public static final int colorPrimary=0x7f060014;
        public static final int colorPrimaryDark=0x7f060015;
        public static final int main_color=0x7f060000;
        public static final int tab_xg=0x7f060018;
        public static final int thridtop=0x7f060001;
        public static final int thridtop_yes=0x7f060002;
        public static final int thridtop_no=0x7f060003;
        public static final int two_phone=0x7f060004;
        public static final int two_mancount=0x7f060005;
        public static final int tab_select=0x7f060006;
        public static final int view_line=0x7f060007;
        public static final int one_more=0x7f060008;
        public static final int one_six=0x7f060009;
        public static final int one_yy_yyyy=0x7f06000a;
        public static final int one_yy_submit=0x7f06000b;
        public static final int two_yygh_input=0x7f06000c;
        public static final int two_zjjj_jj=0x7f06000d;
        public static final int two_zjjj_botton=0x7f06000e;
        public static final int one_zxzx_botton=0x7f06000f;
        public static final int one_yy_dialog=0x7f060010;
        public static final int two_yy_yyyy=0x7f060011;
        public static final int transparent=0x7f060012;
        public static final int gray_unselect=0x7f06001d;
        public static final int green_select=0x7f06001c;
        public static final int white=0x7f06001f;
        public static final int blue=0x7f06001e;
        public static final int green=0x7f060019;
        public static final int green_f4=0x7f06001a;
        public static final int green_F7=0x7f06001b;
        public static final int gray_65=0x7f060020;
        public static final int blue_1A=0x7f060021;
        public static final int gray_b2=0x7f060022;
        public static final int gray_df=0x7f060023;
        public static final int black_11=0x7f060024;
        public static final int black_22=0x7f060025;
        public static final int black_33=0x7f060026;
        public static final int red=0x7f060027;
        public static final int transparent_00=0x7f060028;
        public static final int half_transparent_88=0x7f060029;
        public static final int half_transparent_55=0x7f06002a;
        public static final int gray_cc=0x7f06002b;
        public static final int gray_99=0x7f06002c;
        public static final int gray_A8=0x7f06002d;
        public static final int gray_F2=0x7f06002e;
        public static final int gray_F5=0x7f06002f;
        public static final int gray_F8=0x7f060030;
        public static final int green_addcourse=0x7f060031;
        public static final int headerbar_color=0x7f060032;
        public static final int tabs_color=0x7f060033;
        public static final int tabs_title_color=0x7f060034;
        public static final int headerbar_selected_tab_color=0x7f060035;
        public static final int packagemanager_search=0x7f060036;
        public static final int light_black=0x7f060037;
        public static final int light_gray=0x7f060038;
    }
    
    /**
     * 包含尺寸资源变量的类
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070009;
        public static final int activity_vertical_margin=0x7f07000a;
        public static final int fab_margin=0x7f07000b;
        public static final int tab_bottom=0x7f070003;
        public static final int thridtop_dimen=0x7f070004;
        public static final int one_sex=0x7f070000;
        public static final int one_tj=0x7f070001;
        public static final int one_jptj=0x7f070002;
        public static final int one_yy_yyyy=0x7f070005;
        public static final int two_jj=0x7f070006;
        public static final int two_jj_content=0x7f070007;
        public static final int one_jingptj=0x7f070008;
        public static final int image_size = 0x7f07000d;
        public static final int schedule_size = 0x7f07000e;
        public static final int space_size = 0x7f07000f;
        public static final int folder_cover_size = 0x7f070010;
        public static final int image_apply_size = 0x7f070011;
        public static final int image_apply_hight = 0x7f070012;
        public static final int title_width=0x7f070014;
        public static final int title_hight=0x7f070013;
        public static final int project_lab_width=0x7f070015;
        public static final int bottom_menu_hight=0x7f07000c;

    }
    
    /**
     * 包含图像资源变量的类
     */
    public static final class drawable {
        public static final int ic_launcher=0x7f020019;
        public static final int icon_point_blue=0x7f02001c;
        public static final int icon_point_gray=0x7f02001d;
        public static final int bqms=0x7f020004;
        public static final int im3=0x7f02001f;
        public static final int messag=0x7f020036;
        public static final int remen=0x7f02004c;
        public static final int tiledstripes=0x7f02008d;
        public static final int tow_backgrounds=0x7f02008f;
        public static final int two_background=0x7f020090;
        public static final int two_yygh_background=0x7f020091;
        public static final int age=0x7f020000;
        public static final int flag=0x7f020012;
        public static final int name=0x7f020038;
        public static final int phone=0x7f020045;
        public static final int two_yyyy_shape=0x7f020092;
        public static final int zjjj_background=0x7f0200a8;
        public static final int two_zjjj_jj=0x7f020093;
        public static final int two_zjjj_sc=0x7f020095;
        public static final int two_zjjj_ry=0x7f020094;
        public static final int two_zx_zjjj=0x7f020096;
        public static final int qaz=0x7f02004a;
        public static final int qqq=0x7f02004b;
        public static final int ppp=0x7f020046;
        public static final int hospital=0x7f020015;
        public static final int location=0x7f020030;
        public static final int yuyue=0x7f0200a1;
        public static final int beijing_shape=0x7f020001;
        public static final int dropdown_false=0x7f020008;
        public static final int dropdown_true=0x7f020009;
        public static final int hospital_shape=0x7f020016;
        public static final int location_shape=0x7f020031;
        public static final int name_shape=0x7f020039;
        public static final int shanghai_shape=0x7f02004f;
        public static final int submit_shape=0x7f02008a;
        public static final int one_by=0x7f02003e;
        public static final int one_hl=0x7f02003f;
        public static final int one_tjjp=0x7f020040;
        public static final int one_yy=0x7f020041;
        public static final int one_zd=0x7f020042;
        public static final int one_zl=0x7f020043;
        public static final int one_zz=0x7f020044;
        public static final int one_banner=0x7f02003a;
        public static final int one_banner_one=0x7f02003b;
        public static final int one_banner_two=0x7f02003d;
        public static final int thrid_banner_one=0x7f02008b;
        public static final int thrid_banner_two=0x7f02008c;
        public static final int corners_bg=0x7f020007;
        public static final int icon_stub=0x7f02001e;

        public static final int ic_home_no=0x7f020017;
        public static final int ic_home_yes=0x7f020018;
        public static final int shouye_bottom=0x7f020053;
        public static final int shouye_bottom_blue=0x7f020054;
        public static final int find_bottom_blue=0x7f020010;
        public static final int find_bottom=0x7f02000f;
        public static final int item_by_shape=0x7f020027;
        public static final int find_tab_main=0x7f020011;

        public static final int stu_tab_main=0x7f020089;
        public static final int shouye_blue=0x7f020052;
        public static final int shouye=0x7f020051;
        public static final int zixun_bottom_blue=0x7f0200a6;
        public static final int zixun_bottom=0x7f0200a5;
        public static final int zixun_tab_main=0x7f0200a7;

        public static final int index_bottom_bar=0x7f020026;
        public static final int ic_richpush_actionbar_back=0x7f02001a;
        public static final int ic_richpush_actionbar_divider=0x7f02001b;
        public static final int usergray=0x7f020099;
        public static final int stargray=0x7f020087;
        public static final int eye = 0x7f02000a;
        public static final int eye_gray = 0x7f02000b;
        public static final int globe = 0x7f020013;
        public static final int globegray = 0x7f020014;
        public static final int like = 0x7f020029;
        public static final int like_gray = 0x7f02002a;
        public static final int loading_bg = 0x7f02002f;
        public static final int logo = 0x7f020032;
        public static final int feed_back = 0x7f02000e;
        public static final int progress_patch_blue = 0x7f020047;
        public static final int progress_patch_grey = 0x7f020048;
        public static final int progressbar_horizontal_1 = 0x7f020049;
        public static final int share = 0x7f020050;
        public static final int stripes = 0x7f020088;
        public static final int welcomezj = 0x7f02009b;
        public static final int border_bg = 0x7f020002;
        public static final int bottom_bg = 0x7f020003;
        public static final int call = 0x7f020005;
        public static final int clock = 0x7f020006;
        public static final int eyeaa = 0x7f02000c;
        public static final int eyegreen = 0x7f02000d;
        public static final int image_backfather = 0x7f020020;
        public static final int image_check_eye = 0x7f020021;
        public static final int image_check_zhan = 0x7f020022;
        public static final int image_head_my_course = 0x7f020023;
        public static final int image_item_fail = 0x7f020024;
        public static final int image_resource_fail = 0x7f020025;
        public static final int jpush_notification_icon = 0x7f020028;
        public static final int likeaa = 0x7f02002b;
        public static final int likegreen = 0x7f02002c;
        public static final int loading = 0x7f02002d;
        public static final int loading1 = 0x7f02002e;
        public static final int logo144 = 0x7f020033;
        public static final int logo192 = 0x7f020034;
        public static final int logo2 = 0x7f020035;
        public static final int message = 0x7f020037;
        public static final int one_banner_thrid = 0x7f02003c;
        public static final int richpush_btn_selector = 0x7f02004d;
        public static final int sex = 0x7f02004e;
        public static final int spanner_down = 0x7f020055;
        public static final int ssdk_auth_title_back = 0x7f020056;
        public static final int ssdk_back_arr = 0x7f020057;
        public static final int ssdk_logo = 0x7f020058;
        public static final int ssdk_oks_classic_alipay = 0x7f020059;
        public static final int ssdk_oks_classic_bluetooth = 0x7f02005a;
        public static final int ssdk_oks_classic_check_checked = 0x7f02005b;
        public static final int ssdk_oks_classic_check_default = 0x7f02005c;
        public static final int ssdk_oks_classic_douban = 0x7f02005d;
        public static final int ssdk_oks_classic_dropbox = 0x7f02005e;
        public static final int ssdk_oks_classic_email = 0x7f02005f;
        public static final int ssdk_oks_classic_evernote = 0x7f020060;
        public static final int ssdk_oks_classic_facebook = 0x7f020061;
        public static final int ssdk_oks_classic_facebookmessenger = 0x7f020062;
        public static final int ssdk_oks_classic_flickr = 0x7f020063;
        public static final int ssdk_oks_classic_foursquare = 0x7f020064;
        public static final int ssdk_oks_classic_googleplus = 0x7f020065;
        public static final int ssdk_oks_classic_instagram = 0x7f020066;
        public static final int ssdk_oks_classic_instapaper = 0x7f020067;
        public static final int ssdk_oks_classic_kaixin = 0x7f020068;
        public static final int ssdk_oks_classic_kakaostory = 0x7f020069;
        public static final int ssdk_oks_classic_kakaotalk = 0x7f02006a;
        public static final int ssdk_oks_classic_laiwang = 0x7f02006b;
        public static final int ssdk_oks_classic_laiwangmoments = 0x7f02006c;
        public static final int ssdk_oks_classic_line = 0x7f02006d;
        public static final int ssdk_oks_classic_linkedin = 0x7f02006e;
        public static final int ssdk_oks_classic_mingdao = 0x7f02006f;
        public static final int ssdk_oks_classic_pinterest = 0x7f020070;
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f020071;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0200a9;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0200aa;
        public static final int ssdk_oks_classic_pocket = 0x7f020072;
        public static final int ssdk_oks_classic_progressbar = 0x7f020073;
        public static final int ssdk_oks_classic_qq = 0x7f020074;
        public static final int ssdk_oks_classic_qzone = 0x7f020075;
        public static final int ssdk_oks_classic_renren = 0x7f020076;
        public static final int ssdk_oks_classic_shortmessage = 0x7f020077;
        public static final int ssdk_oks_classic_sinaweibo = 0x7f020078;
        public static final int ssdk_oks_classic_tencentweibo = 0x7f020079;
        public static final int ssdk_oks_classic_tumblr = 0x7f02007a;
        public static final int ssdk_oks_classic_twitter = 0x7f02007b;
        public static final int ssdk_oks_classic_vkontakte = 0x7f02007c;
        public static final int ssdk_oks_classic_wechat = 0x7f02007d;
        public static final int ssdk_oks_classic_wechatfavorite = 0x7f02007e;
        public static final int ssdk_oks_classic_wechatmoments = 0x7f02007f;
        public static final int ssdk_oks_classic_whatsapp = 0x7f020080;
        public static final int ssdk_oks_classic_yixin = 0x7f020081;
        public static final int ssdk_oks_classic_yixinmoments = 0x7f020082;
        public static final int ssdk_oks_classic_youdao = 0x7f020083;
        public static final int ssdk_oks_ptr_ptr = 0x7f020084;
        public static final int ssdk_title_div = 0x7f020085;
        public static final int star = 0x7f020086;
        public static final int top_bg = 0x7f02008e;
        public static final int update_hint = 0x7f020097;
        public static final int user = 0x7f020098;
        public static final int welcome = 0x7f02009a;
        public static final int wheel_bg = 0x7f02009c;
        public static final int wheel_val = 0x7f02009d;
        public static final int white_radio = 0x7f02009e;
        public static final int white_radio_shape = 0x7f02009f;
        public static final int xlistview_arrow = 0x7f0200a0;
        public static final int yy = 0x7f0200a2;
        public static final int yy_back = 0x7f0200a3;
        public static final int yy_background = 0x7f0200a4;
    }

    
    /**
     * 包含ID变量的类
     * 在Layout以及Java文件中使用的控件名（@id/控件名ID名）
     */
    public static final class id {
        public static final int Image_class=0x7f0b0004;
        public static final int Image_student=0x7f0b0005;
        public static final int Image_tech=0x7f0b0006;
        public static final int Image_unit=0x7f0b0007;
        public static final int action_settings=0x7f0b00ca;
        public static final int ad_view=0x7f0b002e;
        public static final int circle = 0x7f0b0000;
        public static final int cancel_btn = 0x7f0b001d;
        public static final int confirm_btn = 0x7f0b001e;
        public static final int fill = 0x7f0b0002;
        public static final int stroke = 0x7f0b0003;
        public static final int day = 0x7f0b0022;
        public static final int month = 0x7f0b0021;
        public static final int year = 0x7f0b0020;
        public static final int date_selelct_layout = 0x7f0b001f;
        public static final int bt_cancel=0x7f0b00b2;
        public static final int progress_wheel = 0x7f0b0023;
        public static final int txtMsg = 0x7f0b0024;
        public static final int tv_time = 0x7f0b0082;
        public static final int bt_ok = 0x7f0b00bc;
        public static final int fl_title = 0x7f0b0096;
        public static final int img_back = 0x7f0b008f;
        public static final int indicate_img = 0x7f0b00b4;
        public static final int item_name = 0x7f0b00b3;
        public static final int progress = 0x7f0b00ae;
        public static final int right = 0x7f0b00a9;
        public static final int rel_reader = 0x7f0b008d;
        public static final int fra_hl = 0x7f0b0028;
        public static final int img_first = 0x7f0b0071;
        public static final int cb_check_like_one = 0x7f0b005d;
        public static final int tv_like_one = 0x7f0b005e;
        public static final int tv_title = 0x7f0b0046;
        public static final int horizon_listview = 0x7f0b0030;
        public static final int img_list_item = 0x7f0b0031;
        public static final int tv_submit = 0x7f0b0092;
        public static final int list_content = 0x7f0b00aa;
        public static final int tv_progress = 0x7f0b00b0;
        public static final int rel_location = 0x7f0b00b5;
        public static final int tv_back = 0x7f0b0090;
        public static final int xListView_zx = 0x7f0b002f;
        public static final int tv_time_one = 0x7f0b005b;
        public static final int tv_cancel = 0x7f0b001a;
        public static final int line_title_one = 0x7f0b005a;
        public static final int img = 0x7f0b003f;
        public static final int tv_jkkp = 0x7f0b000f;
        public static final int tv_about = 0x7f0b008e;
        public static final int tv_name = 0x7f0b0054;
        public static final int layout_one = 0x7f0b0057;
        public static final int rel_call = 0x7f0b0037;
        public static final int tv_chongqing = 0x7f0b004c;
        public static final int tv_sex = 0x7f0b009a;
        public static final int frame2 = 0x7f0b0053;
        public static final int grid = 0x7f0b0056;
        public static final int rel_grid = 0x7f0b003d;
        public static final int img_title_one = 0x7f0b0059;
        public static final int tv_title_one = 0x7f0b0058;
        public static final int img_two = 0x7f0b0072;
        public static final int line_title_two = 0x7f0b0073;
        public static final int tv_chongqing2 = 0x7f0b0051;
        public static final int layout_thrid = 0x7f0b0062;
        public static final int tv_title_thrid = 0x7f0b0064;
        public static final int img_thrid = 0x7f0b006d;
        public static final int tv_time_thrid = 0x7f0b0066;
        public static final int cb_check_eye_item = 0x7f0b0086;
        public static final int cb_check_eye_one = 0x7f0b0060;
        public static final int cb_check_eye_two = 0x7f0b0079;
        public static final int tv_eye_item = 0x7f0b0042;
        public static final int line_eye_item = 0x7f0b0085;
        public static final int rl_title = 0x7f0b007c;
        public static final int tv_riqi = 0x7f0b0081;
        public static final int tv_source = 0x7f0b0080;
        public static final int tv_about_men = 0x7f0b0087;
        public static final int webView = 0x7f0b0083;
        public static final int rel_online = 0x7f0b003a;
        public static final int rel_ok = 0x7f0b0017;
        public static final int sl_onedetail = 0x7f0b007b;
        public static final int img_tx_men = 0x7f0b0095;
        public static final int line_one = 0x7f0b0088;
        public static final int xListView_zl = 0x7f0b00a5;
        public static final int xListView_detail = 0x7f0b0093;
        public static final int img_share = 0x7f0b0091;
        public static final int line_title_thrid = 0x7f0b0065;
        public static final int rl_cancel = 0x7f0b00b1;
        public static final int lv_content = 0x7f0b00ac;
        public static final int cb_check_like_item = 0x7f0b0041;

        public static final int round = 0x7f0b0001;
        public static final int line_right = 0x7f0b00ab;
        public static final int frame = 0x7f0b0052;
        public static final int tv_ok = 0x7f0b0018;
        public static final int rel_yy = 0x7f0b0034;
        public static final int img_yy = 0x7f0b0035;
        public static final int rel_frame = 0x7f0b003e;
        public static final int text_list_item = 0x7f0b0032;
        public static final int tv_backfather = 0x7f0b000d;
        public static final int tv_location = 0x7f0b000e;
        public static final int top = 0x7f0b0013;
        public static final int content_frame = 0x7f0b0014;
        public static final int tv_main_word = 0x7f0b0011;
        public static final int lv_main_contact = 0x7f0b0010;
        public static final int tab_widget = 0x7f0b0015;
        public static final int iv_main_words = 0x7f0b0012;
        public static final int tv_content = 0x7f0b0016;
        public static final int top_layout = 0x7f0b001c;
        public static final int ad_rl = 0x7f0b00bd;
        public static final int pager_banner = 0x7f0b00be;
        public static final int rel_welcome = 0x7f0b00c0;
        public static final int xlistview_header_content = 0x7f0b00c4;
        public static final int xlistview_header_arrow = 0x7f0b00c8;
        public static final int xlistview_header_progressbar = 0x7f0b00c9;
        public static final int xlistview_footer_content = 0x7f0b00c1;
        public static final int xlistview_footer_progressbar = 0x7f0b00c2;
        public static final int bottomUp = 0x7f0b0008;
        public static final int btn_submit = 0x7f0b00a4;
        public static final int btn_zxzx = 0x7f0b008c;
        public static final int cb_check_eye_thrid = 0x7f0b006b;
        public static final int cb_check_like_thrid = 0x7f0b0068;
        public static final int cb_check_like_two = 0x7f0b0076;
        public static final int et_age = 0x7f0b009d;
        public static final int et_bqms = 0x7f0b00a0;
        public static final int et_call = 0x7f0b0099;
        public static final int et_hospital = 0x7f0b00a3;
        public static final int et_name = 0x7f0b0097;
        public static final int et_sex = 0x7f0b009b;
        public static final int et_time = 0x7f0b0098;
        public static final int fra_zl = 0x7f0b002c;
        public static final int frame_hl = 0x7f0b0026;
        public static final int frame_zl = 0x7f0b002a;
        public static final int img_call = 0x7f0b0038;
        public static final int img_hl = 0x7f0b0027;
        public static final int img_like = 0x7f0b0044;
        public static final int img_location = 0x7f0b00b6;
        public static final int img_online = 0x7f0b003b;
        public static final int img_phone = 0x7f0b00b9;
        public static final int img_tx = 0x7f0b0089;
        public static final int img_zl = 0x7f0b002b;
        public static final int iv_logo = 0x7f0b00ba;
        public static final int layout_two = 0x7f0b006e;
        public static final int left = 0x7f0b00a6;
        public static final int leftToRight = 0x7f0b0009;
        public static final int line_botton = 0x7f0b007d;
        public static final int line_bqms = 0x7f0b009f;
        public static final int line_content = 0x7f0b008a;
        public static final int line_eye = 0x7f0b005f;
        public static final int line_eye_three = 0x7f0b006a;
        public static final int line_eye_two = 0x7f0b0078;
        public static final int line_hospital = 0x7f0b00a2;
        public static final int line_img_two = 0x7f0b0070;
        public static final int line_jkkp_thrid = 0x7f0b0063;
        public static final int line_like_item = 0x7f0b0043;
        public static final int line_name = 0x7f0b008b;
        public static final int line_onedetail = 0x7f0b007e;
        public static final int line_pinglun = 0x7f0b0084;
        public static final int line_time = 0x7f0b007f;
        public static final int line_top = 0x7f0b000c;
        public static final int line_zan = 0x7f0b005c;
        public static final int line_zan_item = 0x7f0b0040;
        public static final int line_zan_three = 0x7f0b0067;
        public static final int line_zan_two = 0x7f0b0075;
        public static final int loadingImageView = 0x7f0b001b;
        public static final int rel_cancel = 0x7f0b0019;
        public static final int rel_phone = 0x7f0b00b8;
        public static final int rightToLeft = 0x7f0b000a;
        public static final int topDown = 0x7f0b000b;
        public static final int tv_age = 0x7f0b009c;
        public static final int tv_beijing = 0x7f0b0049;
        public static final int tv_bqms = 0x7f0b009e;
        public static final int tv_call = 0x7f0b0039;
        public static final int tv_eye_one = 0x7f0b0061;
        public static final int tv_eye_thrid = 0x7f0b006c;
        public static final int tv_eye_two = 0x7f0b007a;
        public static final int tv_hangzhou = 0x7f0b004e;
        public static final int tv_hospital = 0x7f0b00a1;
        public static final int tv_like_item = 0x7f0b0045;
        public static final int tv_like_thrid = 0x7f0b0069;
        public static final int tv_like_two = 0x7f0b0077;
        public static final int tv_name_location = 0x7f0b0047;
        public static final int tv_nanjing = 0x7f0b004d;
        public static final int tv_online = 0x7f0b003c;
        public static final int tv_page = 0x7f0b00b7;
        public static final int tv_remen = 0x7f0b00a7;
        public static final int tv_shanghai = 0x7f0b004a;
        public static final int tv_shengf = 0x7f0b00a8;
        public static final int tv_speed = 0x7f0b00af;
        public static final int tv_tianjin = 0x7f0b004b;
        public static final int tv_tianjin2 = 0x7f0b004f;
        public static final int tv_time_two = 0x7f0b0074;
        public static final int tv_title_hl = 0x7f0b0029;
        public static final int tv_title_two = 0x7f0b006f;
        public static final int tv_title_zl = 0x7f0b002d;
        public static final int tv_type = 0x7f0b0033;
        public static final int tv_value = 0x7f0b0055;
        public static final int tv_version = 0x7f0b00ad;
        public static final int tv_version_size = 0x7f0b00bb;
        public static final int tv_word = 0x7f0b0048;
        public static final int tv_wuhan = 0x7f0b0050;
        public static final int tv_yy = 0x7f0b0036;
        public static final int viewGroup = 0x7f0b00bf;
        public static final int xListView_hl = 0x7f0b0094;
        public static final int xListView_jp = 0x7f0b0025;
        public static final int xlistview_footer_hint_textview = 0x7f0b00c3;
        public static final int xlistview_header_hint_textview = 0x7f0b00c6;
        public static final int xlistview_header_text = 0x7f0b00c5;
        public static final int xlistview_header_time = 0x7f0b00c7;

    }
    
    /**
     * 包含布局资源变量的类
     * 
     */
    public static final class layout {
        public static final int activity_main=0x7f030001;
        public static final int fragment_one=0x7f030007;
        public static final int fragment_two=0x7f03000a;
        public static final int fragment_thrid=0x7f030009;
        public static final int view_banner_content=0x7f030024;
        public static final int pop_select_location=0x7f03001e;
        public static final int pop_single_select=0x7f03001f;
        public static final int item_pop_single_select=0x7f030010;
        public static final int item_grid = 0x7f03000c;
        public static final int item_head_loction = 0x7f03000d;
        public static final int item_loction = 0x7f03000f;
        public static final int lay_webview = 0x7f03001b;


        public static final int xlistview_header = 0x7f030027;
        public static final int xlistview_footer = 0x7f030026;
        public static final int lay_zl_activity = 0x7f03001d;
        public static final int customprogressdialog = 0x7f030004;
        public static final int alertdialog = 0x7f030002;
        public static final int alertdialog_phone = 0x7f030003;
        public static final int tab_item = 0x7f030021;
        public static final int lay_hl_activity = 0x7f030018;
        public static final int lay_detail_activity = 0x7f030016;
        public static final int lay_detail_xlistview = 0x7f030017;
        public static final int item_hl = 0x7f03000e;
        public static final int item_zl = 0x7f030015;
        public static final int item_shouye = 0x7f030011;
        public static final int activity_line_location = 0x7f030000;
        public static final int date_select_wheel = 0x7f030005;
        public static final int dialog_downloading = 0x7f030006;
        public static final int fragment_one_header = 0x7f030008;
        public static final int horizontal_list_item = 0x7f03000b;
        public static final int item_thrid_right_one = 0x7f030012;
        public static final int item_thrid_right_thrid = 0x7f030013;
        public static final int item_thrid_right_two = 0x7f030014;
        public static final int lay_twodetail_activity = 0x7f030019;
        public static final int lay_twodetail_xlistview_activity = 0x7f03001a;
        public static final int lay_yygh_activity = 0x7f03001c;
        public static final int progress = 0x7f030020;
        public static final int top = 0x7f030022;
        public static final int update_version = 0x7f030023;
        public static final int welcome_activity = 0x7f030025;

    }

    //Menu菜单资源变量的类
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    //字符串常量资源变量的类
    public static final class string {
        public static final int action_settings=0x7f090066;
        public static final int alias_hint=0x7f09005a;
        public static final int app_name=0x7f090064;
        public static final int error_alias_empty=0x7f09005d;
        public static final int error_network=0x7f090060;
        public static final int error_style_empty=0x7f09005c;
        public static final int error_tag_empty=0x7f09005e;
        public static final int error_tag_gs_empty=0x7f09005f;
        public static final int hello=0x7f090058;
        public static final int hello_world=0x7f090065;
        public static final int jdhl=0x7f090055;
        public static final int jdzl=0x7f090056;
        public static final int location=0x7f090063;
        public static final int location_remen=0x7f09006a;
        public static final int location_shengf=0x7f09006b;
        public static final int logining=0x7f090061;
        public static final int one_five=0x7f090073;
        public static final int one_five_gh=0x7f090069;
        public static final int one_four=0x7f090072;
        public static final int one_item_about=0x7f090080;
        public static final int one_item_about_men=0x7f090081;
        public static final int one_item_reader=0x7f090082;
        public static final int one_one=0x7f09006f;
        public static final int one_sex=0x7f090074;
        public static final int one_thrid=0x7f090071;
        public static final int one_tjjp=0x7f090075;
        public static final int one_two=0x7f090070;
        public static final int one_yy_bqms=0x7f09007e;
        public static final int one_yy_cancel=0x7f09008a;
        public static final int one_yy_content=0x7f09008b;
        public static final int one_yy_name=0x7f09007c;
        public static final int one_yy_ok=0x7f090089;
        public static final int one_yy_phone=0x7f09007d;
        public static final int one_yy_submit=0x7f09007f;
        public static final int one_yy_yyyy=0x7f09007b;
        public static final int setting_su=0x7f090062;
        public static final int share=0x7f090057;
        public static final int ssdk_alipay=0x7f09004b;
        public static final int ssdk_alipay_client_inavailable=0x7f09001b;
        public static final int ssdk_bluetooth=0x7f09003f;
        public static final int ssdk_douban=0x7f09002c;
        public static final int ssdk_dropbox=0x7f090036;
        public static final int ssdk_email=0x7f090027;
        public static final int ssdk_evernote=0x7f09002e;
        public static final int ssdk_facebook=0x7f090023;
        public static final int ssdk_facebookmessenger=0x7f090048;
        public static final int ssdk_facebookmessenger_client_inavailable=0x7f09001c;
        public static final int ssdk_flickr=0x7f090034;
        public static final int ssdk_foursquare=0x7f090031;
        public static final int ssdk_google_plus_client_inavailable=0x7f090011;
        public static final int ssdk_googleplus=0x7f090030;
        public static final int ssdk_instagram=0x7f090038;
        public static final int ssdk_instagram_client_inavailable=0x7f090014;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f090047;
        public static final int ssdk_instapager_login_html=0x7f090000;
        public static final int ssdk_instapaper=0x7f090042;
        public static final int ssdk_instapaper_email=0x7f090043;
        public static final int ssdk_instapaper_login=0x7f090045;
        public static final int ssdk_instapaper_logining=0x7f090046;
        public static final int ssdk_instapaper_pwd=0x7f090044;
        public static final int ssdk_kaixin=0x7f090026;
        public static final int ssdk_kakaostory=0x7f09003d;
        public static final int ssdk_kakaostory_client_inavailable=0x7f090018;
        public static final int ssdk_kakaotalk=0x7f09003c;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f090017;
        public static final int ssdk_laiwang=0x7f090049;
        public static final int ssdk_laiwang_client_inavailable=0x7f09001a;
        public static final int ssdk_laiwangmoments=0x7f09004a;
        public static final int ssdk_line=0x7f09003e;
        public static final int ssdk_line_client_inavailable=0x7f090016;
        public static final int ssdk_linkedin=0x7f09002f;
        public static final int ssdk_mingdao=0x7f09003b;
        public static final int ssdk_mingdao_share_content=0x7f090050;
        public static final int ssdk_neteasemicroblog=0x7f09002b;
        public static final int ssdk_oks_cancel=0x7f090006;
        public static final int ssdk_oks_confirm=0x7f090008;
        public static final int ssdk_oks_contacts=0x7f090009;
        public static final int ssdk_oks_multi_share=0x7f090007;
        public static final int ssdk_oks_pull_to_refresh=0x7f09000a;
        public static final int ssdk_oks_refreshing=0x7f09000c;
        public static final int ssdk_oks_release_to_refresh=0x7f09000b;
        public static final int ssdk_oks_share=0x7f090001;
        public static final int ssdk_oks_share_canceled=0x7f090005;
        public static final int ssdk_oks_share_completed=0x7f090004;
        public static final int ssdk_oks_share_failed=0x7f090003;
        public static final int ssdk_oks_sharing=0x7f090002;
        public static final int ssdk_pinterest=0x7f090033;
        public static final int ssdk_pinterest_client_inavailable=0x7f090013;
        public static final int ssdk_plurk=0x7f09004c;
        public static final int ssdk_pocket=0x7f090041;
        public static final int ssdk_qq=0x7f090032;
        public static final int ssdk_qq_client_inavailable=0x7f090012;
        public static final int ssdk_qzone=0x7f09001f;
        public static final int ssdk_renren=0x7f090025;
        public static final int ssdk_share_to_facebook=0x7f09004f;
        public static final int ssdk_share_to_googleplus=0x7f090052;
        public static final int ssdk_share_to_mingdao=0x7f090051;
        public static final int ssdk_share_to_qq=0x7f09004e;
        public static final int ssdk_share_to_qzone=0x7f09004d;
        public static final int ssdk_share_to_qzone_default=0x7f090053;
        public static final int ssdk_shortmessage=0x7f090028;
        public static final int ssdk_sinaweibo=0x7f09001d;
        public static final int ssdk_sohumicroblog=0x7f090029;
        public static final int ssdk_sohusuishenkan=0x7f09002a;
        public static final int ssdk_tencentweibo=0x7f09001e;
        public static final int ssdk_tumblr=0x7f090035;
        public static final int ssdk_twitter=0x7f090024;
        public static final int ssdk_use_login_button=0x7f090054;
        public static final int ssdk_vkontakte=0x7f090037;
        public static final int ssdk_website=0x7f09000e;
        public static final int ssdk_wechat=0x7f090020;
        public static final int ssdk_wechat_client_inavailable=0x7f090010;
        public static final int ssdk_wechatfavorite=0x7f090022;
        public static final int ssdk_wechatmoments=0x7f090021;
        public static final int ssdk_weibo_oauth_regiseter=0x7f09000d;
        public static final int ssdk_weibo_upload_content=0x7f09000f;
        public static final int ssdk_whatsapp=0x7f090040;
        public static final int ssdk_whatsapp_client_inavailable=0x7f090019;
        public static final int ssdk_yixin=0x7f090039;
        public static final int ssdk_yixin_client_inavailable=0x7f090015;
        public static final int ssdk_yixinmoments=0x7f09003a;
        public static final int ssdk_youdao=0x7f09002d;
        public static final int style_hint=0x7f09005b;
        public static final int tag_hint=0x7f090059;
        public static final int thrid_jpjt=0x7f090076;
        public static final int thrid_top_left=0x7f090067;
        public static final int thrid_top_right=0x7f090068;
        public static final int two_jj=0x7f090084;
        public static final int two_phone_content=0x7f09008c;
        public static final int two_ry=0x7f090085;
        public static final int two_sc=0x7f090086;
        public static final int two_tv_message=0x7f09006e;
        public static final int two_tv_note=0x7f09006c;
        public static final int two_tv_phone=0x7f09006d;
        public static final int two_yygh=0x7f090078;
        public static final int two_yygh_phone=0x7f090083;
        public static final int two_zjjj=0x7f090077;
        public static final int two_zjjj_dhzx=0x7f090088;
        public static final int two_zjjj_yyrs=0x7f090079;
        public static final int two_zjjj_zxcs=0x7f09007a;
        public static final int two_zjjj_zxzx=0x7f090087;
        public static final int xlistview_footer_hint_normal=0x7f090091;
        public static final int xlistview_footer_hint_ready=0x7f090092;
        public static final int xlistview_header_hint_loading=0x7f09008f;
        public static final int xlistview_header_hint_normal=0x7f09008d;
        public static final int xlistview_header_hint_ready=0x7f09008e;
        public static final int xlistview_header_last_time=0x7f090090;
    }

    //样式资源变量的类
    public static final class style {
        public static final int AppBaseTheme=0x7f080004;
        public static final int AppTheme=0x7f080005;
        public static final int CustomProgressDialog=0x7f08001b;
        public static final int Default=0x7f080006;
        public static final int MyDialogStyle=0x7f080000;
        public static final int actAnimation=0x7f080007;
        public static final int dialog=0x7f08001a;
        public static final int head_hight=0x7f080013;
        public static final int lay_title=0x7f080008;
        public static final int lay_title_yy=0x7f080009;
        public static final int line_cc_h=0x7f08000b;
        public static final int line_cc_h2=0x7f080011;
        public static final int line_cc_h_e1=0x7f08000c;
        public static final int line_cc_h_f7=0x7f08000d;
        public static final int line_cc_h_k=0x7f08000f;
        public static final int line_cc_h_k_jj=0x7f080010;
        public static final int line_cc_v=0x7f080018;
        public static final int line_cc_v_e1=0x7f080019;
        public static final int line_jptj_h=0x7f08000e;
        public static final int mProgress_horizontal=0x7f08001d;
        public static final int main_top_title_four=0x7f080012;
        public static final int myDialog=0x7f08001c;
        public static final int push_alias=0x7f080002;
        public static final int push_style=0x7f080001;
        public static final int push_tag=0x7f080003;
        public static final int space_operate_item=0x7f080017;
        public static final int space_operate_layout=0x7f080016;
        public static final int tv_title_backfather=0x7f08000a;
        public static final int tv_top_head=0x7f080014;
        public static final int tv_top_margin=0x7f080015;
    }

    public static final class styleable {
        public static final int[] RoundImageViewByXfermode = {
                R.attr.borderRadius,
                R.attr.type
        };
        public static final int[] ProgressWheel = {
                R.attr.matProg_progressIndeterminate,
                R.attr.matProg_barColor,
                R.attr.matProg_rimColor,
                R.attr.matProg_rimWidth,
                R.attr.matProg_spinSpeed,
                R.attr.matProg_barSpinCycleTime,
                R.attr.matProg_circleRadius,
                R.attr.matProg_fillRadius,
                R.attr.matProg_barWidth,
                R.attr.matProg_linearProgress
        };
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] ViewFlow = {
                R.attr.sidebuffer
        };
        public static final int myVisible_proVisible = 0;
        public static final int[] myVisible = {
                R.attr.proVisible
        };
        public static final int[] CircleFlowIndicator = {
                R.attr.activeColor,
                R.attr.inactiveColor,
                R.attr.radius,
                R.attr.centered,
                R.attr.fadeOut,
                R.attr.inactiveType,
                R.attr.activeType,
                R.attr.circleSeparation,
                R.attr.activeRadius,
        };
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeRadius = 8;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_circleSeparation = 7;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;


        public static final int TabWidget_bottom_labels = 0;
        public static final int TabWidget_bottom_with = 1;
        public static final int TabWidget_bottom_with_image = 2;
        public static final int[] TabWidget = {
                R.attr.bottom_labels,
                R.attr.bottom_with,
                R.attr.bottom_with_image,
        };

        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;

        public static final int RoundAngleImageView_roundHeight = 1;
        public static final int RoundAngleImageView_roundWidth = 0;
        public static final int[] RoundAngleImageView = {
                R.attr.roundWidth,
                R.attr.roundHeight
        };

        public static final int CircularImage_border_color = 1;
        public static final int CircularImage_border_width = 0;
        public static final int[] CircularImage = {
                R.attr.border_width,
                R.attr.border_color
        };
        
        public static final int RoundImageViewByXfermode_borderRadius = 0;
        public static final int RoundImageViewByXfermode_type = 1;

        public static final int ExpandableLayout_isExpand = 0;
        public static final int[] ExpandableLayout = {
                R.attr.isExpand
        };

        public static final int SlidingDrawer_handle = 0;
        public static final int SlidingDrawer_content = 1;
        public static final int SlidingDrawer_orientation = 2;
        public static final int SlidingDrawer_collapsedOffset = 3;
        public static final int SlidingDrawer_expandedOffset = 4;
        public static final int SlidingDrawer_allowSingleTap = 5;
        public static final int SlidingDrawer_animateOnClick = 6;
        public static final int [] SlidingDrawer = {
                R.attr.handle,
                R.attr.content,
                R.attr.orientation,
                R.attr.collapsedOffset,
                R.attr.expandedOffset,
                R.attr.allowSingleTap,
                R.attr.animateOnClick,
        };

    }
}
