package com.synolix.hadirbjw;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int slide_in_left = 2130772018;
        public static int slide_in_up = 2130772019;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_transparent = 2131099682;
        public static int blue = 2131099683;
        public static int blue_pressed = 2131099684;
        public static int card_dark = 2131099695;
        public static int colorBackground = 2131099701;
        public static int colorBackgroundLight = 2131099702;
        public static int colorError = 2131099703;
        public static int colorOnPrimary = 2131099704;
        public static int colorOnSecondary = 2131099705;
        public static int colorOnSurface = 2131099706;
        public static int colorOutline = 2131099707;
        public static int colorPrimary = 2131099708;
        public static int colorPrimaryBg = 2131099709;
        public static int colorPrimaryCenter = 2131099710;
        public static int colorPrimaryLight = 2131099712;
        public static int colorPrimaryVariant = 2131099713;
        public static int colorRed = 2131099714;
        public static int colorSecondary = 2131099715;
        public static int colorSecondaryVariant = 2131099716;
        public static int colorSurface = 2131099717;
        public static int dark_gray = 2131099736;
        public static int divider = 2131099781;
        public static int gray999ea4 = 2131099788;
        public static int gray9ba0a6 = 2131099789;
        public static int green = 2131099790;
        public static int grey_400 = 2131099791;
        public static int ic_launcher_background = 2131099794;
        public static int ripple = 2131100461;
        public static int secondaryButtonBg = 2131100464;
        public static int secondaryButtonRipple = 2131100465;
        public static int status_active_bg = 2131100470;
        public static int status_active_text = 2131100471;
        public static int status_default_bg = 2131100472;
        public static int status_default_text = 2131100473;
        public static int status_inactive_bg = 2131100474;
        public static int status_inactive_text = 2131100475;
        public static int text_primary = 2131100484;
        public static int text_secondary = 2131100485;
        public static int white = 2131100492;

        private color() {
        }
    }

    public static final class dimen {
        public static int _8dp = 2131165184;
        public static int defaultMargin = 2131165279;
        public static int margin_12dp = 2131165741;
        public static int margin_14dp = 2131165742;
        public static int margin_16dp = 2131165743;
        public static int margin_20dp = 2131165744;
        public static int margin_2dp = 2131165745;
        public static int margin_4dp = 2131165746;
        public static int margin_8dp = 2131165747;
        public static int movieItemHeight = 2131165785;
        public static int movieItemLargeHeight = 2131165786;
        public static int movieItemWidth = 2131165787;
        public static int padding_14dp = 2131166001;
        public static int padding_16dp = 2131166002;
        public static int padding_4dp = 2131166003;
        public static int padding_8dp = 2131166004;
        public static int textSizeLarge = 2131166006;
        public static int textSizeMedium = 2131166007;
        public static int textSizeNormal = 2131166008;
        public static int textSizeSmall = 2131166009;
        public static int textSizeViewPagerTitle = 2131166010;
        public static int toolbarLogoPadding = 2131166011;
        public static int toolbarLogoSize = 2131166012;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_back = 2131230840;
        public static int asn_selfie = 2131230841;
        public static int baseline_arrow_circle_right_24 = 2131230844;
        public static int baseline_arrow_forward_ios_24 = 2131230845;
        public static int bg_badge_blue = 2131230846;
        public static int bg_bottom_sheet = 2131230847;
        public static int bg_capture_button = 2131230848;
        public static int bg_card = 2131230849;
        public static int bg_card_grey = 2131230850;
        public static int bg_card_small = 2131230851;
        public static int bg_chip_blue = 2131230852;
        public static int bg_chip_green = 2131230853;
        public static int bg_chip_orange = 2131230854;
        public static int bg_chip_red = 2131230855;
        public static int bg_default_sikap = 2131230856;
        public static int bg_edittext = 2131230857;
        public static int bg_edittext_custom = 2131230858;
        public static int bg_fab_circle = 2131230859;
        public static int bg_gradient_main = 2131230860;
        public static int bg_handle_bar = 2131230861;
        public static int bg_header_gradient = 2131230862;
        public static int bg_icon_circle = 2131230863;
        public static int bg_info_card = 2131230864;
        public static int bg_loading_gradient = 2131230865;
        public static int bg_login = 2131230866;
        public static int bg_login2 = 2131230867;
        public static int bg_login_pepadun = 2131230868;
        public static int bg_oval_black = 2131230869;
        public static int bg_oval_primary = 2131230870;
        public static int bg_pill_outline = 2131230871;
        public static int bg_pill_primary = 2131230872;
        public static int bg_pill_yellow = 2131230873;
        public static int bg_rounded_blue = 2131230874;
        public static int bg_rounded_grey_2 = 2131230875;
        public static int bg_rounded_red = 2131230876;
        public static int bg_rounded_white_3 = 2131230877;
        public static int bg_search = 2131230878;
        public static int bg_siap_bjw = 2131230879;
        public static int bg_spinner_custom = 2131230880;
        public static int bg_status_danger = 2131230881;
        public static int bg_status_normal = 2131230882;
        public static int bg_status_success = 2131230883;
        public static int bg_tile_blue = 2131230884;
        public static int bg_tile_dark_blue = 2131230885;
        public static int bg_tile_peach = 2131230886;
        public static int bg_tips_box = 2131230887;
        public static int bs_close_icon_bg = 2131230888;
        public static int card_gradient_horizontal = 2131230897;
        public static int checklist = 2131230898;
        public static int circle_background = 2131230899;
        public static int circle_gold = 2131230900;
        public static int circular_image = 2131230901;
        public static int face_guide_circle = 2131230927;
        public static int gradient_overlay = 2131230930;
        public static int gradient_overlay_bottom = 2131230931;
        public static int gradient_overlay_top = 2131230932;
        public static int ic_arrow_back = 2131230933;
        public static int ic_arrow_forward = 2131230935;
        public static int ic_boy = 2131230936;
        public static int ic_clock = 2131230945;
        public static int ic_dashboard = 2131230948;
        public static int ic_dashboard2 = 2131230949;
        public static int ic_email = 2131230951;
        public static int ic_email2 = 2131230952;
        public static int ic_employee_man = 2131230953;
        public static int ic_face_detect = 2131230955;
        public static int ic_face_recog = 2131230956;
        public static int ic_fingerprint = 2131230957;
        public static int ic_girl = 2131230958;
        public static int ic_home4 = 2131230959;
        public static int ic_launcher_background = 2131230963;
        public static int ic_launcher_foreground = 2131230964;
        public static int ic_man = 2131230968;
        public static int ic_not_found = 2131230974;
        public static int ic_notif = 2131230975;
        public static int ic_placeholder_no_image = 2131230976;
        public static int ic_profile = 2131230977;
        public static int ic_refresh = 2131230978;
        public static int ic_refresh_location = 2131230979;
        public static int ic_schedule = 2131230980;
        public static int ic_swap = 2131230982;
        public static int img = 2131230984;
        public static int img_1 = 2131230985;
        public static int korpri_woman = 2131230987;
        public static int logo_synolix = 2131230988;
        public static int logo_siap_bjw = 2131230989;
        public static int logolampung = 2131230990;
        public static int outline_autorenew_24 = 2131231063;
        public static int placeholder = 2131231064;
        public static int presenly_bg_login = 2131231065;
        public static int presenly_logo = 2131231066;
        public static int rounded_background = 2131231067;
        public static int splash_wave_background = 2131231068;
        public static int tugu_pepadun = 2131231073;
        public static int tugu_pepadun_right = 2131231074;

        private drawable() {
        }
    }

    public static final class font {
        public static int italiana_regular = 2131296258;
        public static int oswald_light = 2131296261;
        public static int oswald_medium = 2131296262;
        public static int oswald_old = 2131296263;
        public static int oswald_regular = 2131296264;
        public static int oswald_semibold = 2131296265;
        public static int poppins_bold = 2131296266;
        public static int poppins_medium = 2131296267;
        public static int poppins_regular = 2131296268;

        private font() {
        }
    }

    public static final class id {
        public static int bottomAppBar = 2131361891;
        public static int bottomControlPanel = 2131361892;
        public static int bottomNavMenu = 2131361893;
        public static int btnActivateAccount = 2131361899;
        public static int btnBack = 2131361900;
        public static int btnBackToHome = 2131361901;
        public static int btnCancel = 2131361902;
        public static int btnChangeShift = 2131361903;
        public static int btnClockIn = 2131361904;
        public static int btnClockOut = 2131361905;
        public static int btnConfirm = 2131361906;
        public static int btnLogin = 2131361907;
        public static int btnLoginAccount = 2131361908;
        public static int btnNo = 2131361909;
        public static int btnOk = 2131361910;
        public static int btnOpenSettings = 2131361911;
        public static int btnRegister = 2131361912;
        public static int btnResetPassword = 2131361913;
        public static int btnSelectShift = 2131361914;
        public static int btnSend = 2131361915;
        public static int btnShowFormLogin = 2131361916;
        public static int btnViewAttachment = 2131361917;
        public static int btnYes = 2131361918;
        public static int cardInfo = 2131361923;
        public static int cardShift = 2131361924;
        public static int cvBack = 2131361972;
        public static int cvCapture = 2131361973;
        public static int cvCheckOutCard = 2131361974;
        public static int cvClose = 2131361975;
        public static int cvFaceFrame = 2131361976;
        public static int cvInfoCard = 2131361977;
        public static int cvMainCard = 2131361978;
        public static int cvNotes = 2131361979;
        public static int cvNotesCard = 2131361980;
        public static int cvPhotoPreview = 2131361981;
        public static int cvPresensiButton = 2131361982;
        public static int cvProfile = 2131361983;
        public static int cvQueueInfoCard = 2131361984;
        public static int cvRefreshLocation = 2131361985;
        public static int cvRekapAbsensi = 2131361986;
        public static int divider = 2131362009;
        public static int dividerCuti = 2131362010;
        public static int dividerDinasLuar = 2131362011;
        public static int etEmail = 2131362035;
        public static int etKeterangan = 2131362036;
        public static int etKonfirmasiPassword = 2131362037;
        public static int etNip = 2131362038;
        public static int etPassword = 2131362039;
        public static int fabPresensi = 2131362043;
        public static int fragmentContainer = 2131362061;
        public static int headerSection = 2131362075;
        public static int iconBackground = 2131362086;
        public static int imgBgLogin = 2131362093;
        public static int ivAppLogo = 2131362104;
        public static int ivBack = 2131362105;
        public static int ivCheckInPhoto = 2131362106;
        public static int ivCheckOutPhoto = 2131362107;
        public static int ivClose = 2131362108;
        public static int ivFilter = 2131362109;
        public static int ivIcon = 2131362110;
        public static int ivNotification = 2131362111;
        public static int ivPhotoLocal = 2131362112;
        public static int ivPhotoPreview = 2131362113;
        public static int ivProfilePhoto = 2131362114;
        public static int ivRefresh = 2131362115;
        public static int ivRefreshLocation = 2131362116;
        public static int ivUserPic = 2131362117;
        public static int layoutAdditionalInfo = 2131362122;
        public static int layoutEmpty = 2131362123;
        public static int layoutTimeInfo = 2131362124;
        public static int llAbsenKhusus = 2131362135;
        public static int llBottomSheet = 2131362136;
        public static int llCardBottom = 2131362137;
        public static int llChangePicture = 2131362138;
        public static int llClockButtons = 2131362139;
        public static int llCuti = 2131362140;
        public static int llDateTimeSection = 2131362141;
        public static int llDeleteCacheAbsen = 2131362142;
        public static int llDinasLuar = 2131362143;
        public static int llHasAttachment = 2131362144;
        public static int llIsLuar = 2131362145;
        public static int llKeluarAkun = 2131362146;
        public static int llLocalSection = 2131362147;
        public static int llPresensi = 2131362148;
        public static int llStatistic = 2131362149;
        public static int llTextTitle = 2131362150;
        public static int llUserInfo = 2131362151;
        public static int loadingOverlay = 2131362152;
        public static int loginButtonsContainer = 2131362154;
        public static int lottieSuccess = 2131362155;
        public static int main = 2131362159;
        public static int menu_home = 2131362185;
        public static int menu_presensi = 2131362186;
        public static int menu_profile = 2131362187;
        public static int pbModern = 2131362274;
        public static int pgChangePicture = 2131362278;
        public static int pgCurrentAddress = 2131362279;
        public static int pgCurrentShift = 2131362280;
        public static int pgForgetPass = 2131362281;
        public static int pgHistoryAbsensiKhusus = 2131362282;
        public static int pgHistoryPresensi = 2131362283;
        public static int pgLogin = 2131362284;
        public static int pgRegister = 2131362285;
        public static int pgSummaryUser = 2131362286;
        public static int pgTodaySummary = 2131362287;
        public static int previewView = 2131362293;
        public static int progressBar = 2131362294;
        public static int progressKehadiran = 2131362295;
        public static int rootLogin = 2131362311;
        public static int rvAbsensiKhususList = 2131362315;
        public static int rvHistoryList = 2131362316;
        public static int rvLocalList = 2131362317;
        public static int rvShiftList = 2131362318;
        public static int rvShifts = 2131362319;
        public static int toolbar = 2131362422;
        public static int topHeader = 2131362424;
        public static int tvAlpa = 2131362439;
        public static int tvAppName = 2131362440;
        public static int tvCheckIn = 2131362441;
        public static int tvCheckInLocation = 2131362442;
        public static int tvCheckInTime = 2131362443;
        public static int tvCheckOut = 2131362444;
        public static int tvCheckOutLocation = 2131362445;
        public static int tvCheckOutTime = 2131362446;
        public static int tvConfirmMessage = 2131362447;
        public static int tvCurrentAddress = 2131362448;
        public static int tvCurrentDate = 2131362449;
        public static int tvCurrentTime = 2131362450;
        public static int tvCuti = 2131362451;
        public static int tvDay = 2131362452;
        public static int tvDayLocal = 2131362453;
        public static int tvDayName = 2131362454;
        public static int tvDescription = 2131362455;
        public static int tvDetailDate = 2131362456;
        public static int tvDetailStatus = 2131362457;
        public static int tvDetectionDetails = 2131362458;
        public static int tvDialogTitle = 2131362459;
        public static int tvDinasLuar = 2131362460;
        public static int tvGolongan = 2131362461;
        public static int tvHadir = 2131362462;
        public static int tvHari = 2131362463;
        public static int tvInfoMessage = 2131362464;
        public static int tvInfoSubMessage = 2131362465;
        public static int tvInfoTitle = 2131362466;
        public static int tvIzinCuti = 2131362467;
        public static int tvJamKeluar = 2131362468;
        public static int tvJamMasuk = 2131362469;
        public static int tvJenis = 2131362470;
        public static int tvJudulAbsen = 2131362471;
        public static int tvLoadingMessage = 2131362472;
        public static int tvLocalCountBadge = 2131362473;
        public static int tvLocalStatusTitle = 2131362474;
        public static int tvLocationAddress = 2131362475;
        public static int tvMasuk = 2131362476;
        public static int tvMonth = 2131362477;
        public static int tvMonthLocal = 2131362478;
        public static int tvNotes = 2131362479;
        public static int tvPeriod = 2131362480;
        public static int tvPersentaseKehadiran = 2131362481;
        public static int tvPersentaseKinerja = 2131362482;
        public static int tvProfileJabatan = 2131362483;
        public static int tvProfileName = 2131362484;
        public static int tvProfileNip = 2131362485;
        public static int tvProfileUnitKerja = 2131362486;
        public static int tvRegisterInfo = 2131362487;
        public static int tvRiwayatTitle = 2131362488;
        public static int tvShiftInformation = 2131362489;
        public static int tvShiftName = 2131362490;
        public static int tvShiftNameLocal = 2131362491;
        public static int tvShiftTitle = 2131362492;
        public static int tvShiftType = 2131362493;
        public static int tvStatus = 2131362494;
        public static int tvTagline = 2131362495;
        public static int tvTanpaKeterangan = 2131362496;
        public static int tvTargetJamMasuk = 2131362497;
        public static int tvTimeLocal = 2131362498;
        public static int tvTimeStamp = 2131362499;
        public static int tvTipe = 2131362500;
        public static int tvTitleLuarKantor = 2131362501;
        public static int tvTitleStatistic = 2131362502;
        public static int tvTotalJamMasuk = 2131362503;
        public static int tvTotalShift = 2131362504;
        public static int tvTunjanganKinerja = 2131362505;
        public static int tvTunjanganKotor = 2131362506;
        public static int tvTunjanganMaksimal = 2131362507;
        public static int tvUserNIP = 2131362508;
        public static int tvUserName = 2131362509;
        public static int tvVersion = 2131362510;
        public static int tvYear = 2131362511;
        public static int tvJudul = 2131362512;
        public static int viewSelectedIndicator = 2131362513;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_absen_success = 2131558428;
        public static int activity_camera_presensi = 2131558429;
        public static int activity_detail_kehadiran = 2131558430;
        public static int activity_device_compliance = 2131558431;
        public static int activity_forgot_password = 2131558432;
        public static int activity_history_absen_khusus = 2131558433;
        public static int activity_home = 2131558434;
        public static int activity_konfirmasi_presensi = 2131558435;
        public static int activity_main = 2131558436;
        public static int activity_profile = 2131558437;
        public static int activity_shift_selector = 2131558438;
        public static int activity_splash = 2131558439;
        public static int activity_summmary_absen = 2131558440;
        public static int bottom_sheet_login = 2131558441;
        public static int bottom_sheet_out_range = 2131558442;
        public static int bottom_sheet_register = 2131558443;
        public static int dialog_shift_selector = 2131558460;
        public static int fragment_history_presensi = 2131558461;
        public static int fragment_home = 2131558462;
        public static int fragment_home_type2 = 2131558463;
        public static int item_attendance_shift = 2131558467;
        public static int item_history_absen_khusus = 2131558468;
        public static int item_history_presensi = 2131558469;
        public static int item_presensi_local = 2131558470;
        public static int item_shift = 2131558471;

        private layout() {
        }
    }

    public static final class menu {
        public static int my_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int success = 2131886081;

        private raw() {
        }
    }

    public static final class string {
        public static int alamat_kantor_default = 2131951643;
        public static int app_desc = 2131951645;
        public static int app_name = 2131951646;
        public static int app_slogan = 2131951647;
        public static int app_slogan_secondary = 2131951648;
        public static int current_address = 2131951687;
        public static int dashboard = 2131951688;
        public static int default_address = 2131951689;
        public static int default_time = 2131951692;
        public static int first_fragment_label = 2131951701;
        public static int hari = 2131951702;
        public static int home = 2131951704;
        public static int informasi_shift = 2131951708;
        public static int login = 2131951710;
        public static int lokasi_saat_ini_ketuk_untuk_refresh_lokasi = 2131951711;
        public static int next = 2131951872;
        public static int presensi = 2131951879;
        public static int previous = 2131951880;
        public static int second_fragment_label = 2131951887;
        public static int selamat_datang = 2131951888;
        public static int submit = 2131951896;
        public static int text_info_luar_kantor = 2131951902;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Presenly = 2132017786;
        public static int Widget_App_BottomNavigationView = 2132017901;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148226;

        private xml() {
        }
    }
}
