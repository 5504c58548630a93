package com.vellevex.volume.booster.free;

public final class R {
    public static final class anim {
        public static final int button_dance = 0x7f040000;
    }
    public static final class attr {
        public static final int metaButtonBarButtonStyle = 0x7f010001;
        public static final int metaButtonBarStyle = 0x7f010000;
    }
    public static final class color {
        public static final int black_overlay = 0x7f070000;
        public static final int overlay = 0x7f070001;
        public static final int progress_background = 0x7f070002;
        public static final int progress_color = 0x7f070003;
        public static final int progress_secondary_color = 0x7f070004;
    }
    public static final class drawable {
        public static final int bg1 = 0x7f020000;
        public static final int black_button = 0x7f020001;
        public static final int boost_button = 0x7f020002;
        public static final int button_effect = 0x7f020003;
        public static final int progress_background = 0x7f020004;
        public static final int progress_bar = 0x7f020005;
        public static final int sound_booster_icon = 0x7f020006;
        public static final int switch_bg_disabled_holo_light = 0x7f020007;
        public static final int title_image = 0x7f020008;
    }
    public static final class id {
        public static final int LinearLayout02 = 0x7f090019;
        public static final int RelativeLayout1 = 0x7f09001c;
        public static final int boost_button = 0x7f090015;
        public static final int btn_no = 0x7f09001b;
        public static final int btn_yes = 0x7f09001a;
        public static final int dialog_title = 0x7f090016;
        public static final int fullscreen_content = 0x7f090000;
        public static final int fullscreen_content_controls = 0x7f090014;
        public static final int line = 0x7f090017;
        public static final int pbAlarm = 0x7f090004;
        public static final int pbMusic = 0x7f090007;
        public static final int pbNotice = 0x7f09000a;
        public static final int pbRinger = 0x7f09000d;
        public static final int pbSystem = 0x7f090010;
        public static final int pbVoice = 0x7f090013;
        public static final int save_changes = 0x7f090018;
        public static final int swAlarm = 0x7f090003;
        public static final int swMusic = 0x7f090006;
        public static final int swNotice = 0x7f090009;
        public static final int swRinger = 0x7f09000c;
        public static final int swSystem = 0x7f09000f;
        public static final int swVoice = 0x7f090012;
        public static final int tAlarm = 0x7f090002;
        public static final int tMusic = 0x7f090005;
        public static final int tNotification = 0x7f090008;
        public static final int tRingtone = 0x7f09000b;
        public static final int tSystem = 0x7f09000e;
        public static final int tVoicecall = 0x7f090011;
        public static final int titleText = 0x7f090001;
        public static final int widget_button = 0x7f09001d;
    }
    public static final class layout {
        public static final int activity_sound_booster = 0x7f030000;
        public static final int custom_dialog = 0x7f030001;
        public static final int widget_button_layout = 0x7f030002;
    }
    public static final class raw {
        public static final int rooster = 0x7f050000;
    }
    public static final class string {
        public static final int app_name = 0x7f080000;
        public static final int boost_button = 0x7f080001;
        public static final int content_description = 0x7f080002;
        public static final int dummy_content = 0x7f080003;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060002;
        public static final int AppTheme = 0x7f060003;
        public static final int ButtonBar = 0x7f060004;
        public static final int ButtonBarButton = 0x7f060005;
        public static final int FullscreenActionBarStyle = 0x7f060000;
        public static final int FullscreenTheme = 0x7f060001;
        public static final int SoundBooster = 0x7f060006;
        public static final int SoundBooster_ImageButton = 0x7f060007;
        public static final int SoundBooster_Label = 0x7f060008;
        public static final int SoundBooster_ProgressBar = 0x7f060009;
        public static final int SoundBooster_Switch = 0x7f06000a;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = { 0x7f010000, 0x7f010001 };
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    }
}
