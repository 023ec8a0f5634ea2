package com.obtaro.canyouplaceme;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class string {
        public static final int ga_trackingId=0x7f050000;
        public static final int com_kidsworldapp_mathvsmummy_MathVsMummyActivity=0x7f050001;
        public static final int menu_bg=0x7f050002;
        public static final int menu_logo=0x7f050003;
        public static final int btn_back_up=0x7f050004;
        public static final int btn_back_down=0x7f050005;
        public static final int btn_about_up=0x7f050006;
        public static final int btn_about_down=0x7f050007;
        public static final int btn_options_up=0x7f050008;
        public static final int btn_options_down=0x7f050009;
        public static final int btn_play_up=0x7f05000a;
        public static final int btn_play_down=0x7f05000b;
        public static final int help_dialog=0x7f05000c;
        public static final int bee=0x7f05000d;
        public static final int flowers=0x7f05000e;
        public static final int cvslider=0x7f05000f;
        public static final int cvindicate=0x7f050010;
        public static final int decorbir1=0x7f050011;
        public static final int decorbir2=0x7f050012;
        public static final int optionDialog=0x7f050013;
        public static final int optionTitle=0x7f050014;
        public static final int optionSoundLabel=0x7f050015;
        public static final int optionMusicLabel=0x7f050016;
        public static final int btnToggle=0x7f050017;
        public static final int titleBase=0x7f050018;
        public static final int aboutDialog=0x7f050019;
        public static final int aboutTitle=0x7f05001a;
        public static final int aboutContent=0x7f05001b;
        public static final int imgChooserSceneTitle=0x7f05001c;
        public static final int pauseDialog=0x7f05001d;
        public static final int pauseTitle=0x7f05001e;
        public static final int btnResumeUp=0x7f05001f;
        public static final int btnResumeDown=0x7f050020;
        public static final int btnQuitUp=0x7f050021;
        public static final int btnQuitDown=0x7f050022;
        public static final int pauseSndLabel=0x7f050023;
        public static final int pauseMusicLabel=0x7f050024;
        public static final int exitDialog=0x7f050025;
        public static final int exitTitle=0x7f050026;
        public static final int exitConfirmMessage=0x7f050027;
        public static final int btnYes=0x7f050028;
        public static final int btnNo=0x7f050029;
        public static final int btnClose=0x7f05002a;
        public static final int btnCapture=0x7f05002b;
        public static final int btnPause=0x7f05002c;
        public static final int star=0x7f05002d;
        public static final int shelf=0x7f05002e;
        public static final int sideIndicate=0x7f05002f;
        public static final int app_name=0x7f050030;
        public static final int AdmobInterstitialAds_id=0x7f050031;
        public static final int amazonad_id=0x7f050032;
    }
    public static final class anim {
        public static final int fadein=0x7f040000;
    }
    public static final class style {
        public static final int Theme_AdLoopTheme=0x7f080000;
    }
    public static final class id {
        public static final int game_id=0x7f090002;
        public static final int logo=0x7f090003;
        public static final int ads=0x7f090001;
        public static final int top_LinearLayout=0x7f090000;
    }
    public static final class layout {
        public static final int game_screen=0x7f030000;
        public static final int splash=0x7f030001;
    }
    public static final class array {
        public static final int bg_1=0x7f070000;
        public static final int bg_2=0x7f070001;
        public static final int bg_3=0x7f070002;
        public static final int bg_4=0x7f070003;
        public static final int bg_5=0x7f070004;
        public static final int bg_6=0x7f070005;
        public static final int bg_7=0x7f070006;
        public static final int bg_8=0x7f070007;
        public static final int bg_9=0x7f070008;
        public static final int bg_10=0x7f070009;
        public static final int bg_11=0x7f07000a;
        public static final int bg_12=0x7f07000b;
        public static final int bg_13=0x7f07000c;
        public static final int bg_14=0x7f07000d;
        public static final int coverflowPosition=0x7f07000e;
        public static final int congrate=0x7f07000f;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int logo=0x7f020001;
    }
}
