package com.ralreza.ckcnet.monacoyatchshow;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static int preloaded_fonts = 0x7f030003;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f050002;

    public static int white = 0x7f050014;
  }

  public static final class drawable {
    private drawable() {}

    public static int background = 0x7f070001;

    public static int background_large = 0x7f070002;

    public static int background_organize = 0x7f070003;

    public static int background_service = 0x7f070004;

    public static int background_services = 0x7f070005;

    public static int dates = 0x7f070019;

    public static int ic_bed = 0x7f07001c;

    public static int ic_boat = 0x7f07001d;

    public static int ic_ckcnet = 0x7f070024;

    public static int ic_info = 0x7f070025;

    public static int ic_launcher_foreground = 0x7f070026;

    public static int ic_menu = 0x7f070027;

    public static int ic_newspaper = 0x7f070028;

    public static int ic_podium = 0x7f070029;

    public static int ic_restaurant = 0x7f07002a;

    public static int ic_service = 0x7f07002b;

    public static int ic_ticket = 0x7f07002c;

    public static int ic_toilet = 0x7f07002d;

    public static int logo = 0x7f07002e;

    public static int logo_ckcnet = 0x7f07002f;

    public static int logo_richard_mille = 0x7f070030;

    public static int logo_text = 0x7f070031;

    public static int ic_finder = 0x7f070032;

    public static int ic_filter = 0x7f070033;

    public static int ic_findme = 0x7f070034;

    public static int ic_layout = 0x7f070035;
  }

  public static final class font {
    private font() {}

    public static int jost = 0x7f080000;

    public static int jost_bold = 0x7f080001;

    public static int jost_medium = 0x7f080002;

    public static int poppins = 0x7f080003;

    public static int poppins_medium = 0x7f080004;

    public static int raleway_bold = 0x7f080005;

    public static int raleway_extrabold = 0x7f080006;

    public static int raleway_medium = 0x7f080007;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0c0000;

    public static int ic_launcher_background = 0x7f0c0001;

    public static int ic_launcher_round = 0x7f0c0002;
  }

  public static final class raw {
    private raw() {}

    public static int mapstyle = 0x7f0d0001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0e0001;

    public static int boat = 0x7f0e0002;

    public static int cancel = 0x7f0e000e;

    public static int car = 0x7f0e000f;

    public static int cat_services = 0x7f0e0010;

    public static int cat_stands = 0x7f0e0011;

    public static int cat_supertacht = 0x7f0e0012;

    public static int cat_tenders = 0x7f0e0013;

    public static int close = 0x7f0e0014;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0e0018;

    public static int confirm = 0x7f0e002b;

    public static int date = 0x7f0e002c;

    public static int date_show = 0x7f0e004c;

    public static int default_error_message = 0x7f0e004d;

    public static int default_web_client_id = 0x7f0e004f;

    public static int dialog_pick_transport = 0x7f0e0051;

    public static int error_no_app_email = 0x7f0e0053;

    public static int firebase_database_url = 0x7f0e0055;

    public static int foot = 0x7f0e0056;

    public static int gcm_defaultSenderId = 0x7f0e0057;

    public static int getting_there = 0x7f0e0058;

    public static int google_api_key = 0x7f0e0059;

    public static int google_app_id = 0x7f0e005a;

    public static int google_crash_reporting_api_key = 0x7f0e005b;

    public static int google_storage_bucket = 0x7f0e005c;

    public static int link_buy_pass = 0x7f0e005f;

    public static int link_conference_agenda = 0x7f0e0060;

    public static int link_exhibitor = 0x7f0e0061;

    public static int link_faq = 0x7f0e0062;

    public static int link_hotel = 0x7f0e0063;

    public static int link_press = 0x7f0e0064;

    public static int link_superyacht = 0x7f0e0065;

    public static int link_tenders = 0x7f0e0066;

    public static int menu_book_hotel = 0x7f0e0068;

    public static int menu_buy_pass = 0x7f0e0069;

    public static int menu_conference = 0x7f0e006a;

    public static int menu_conference_agenda = 0x7f0e006b;

    public static int menu_exhibitors = 0x7f0e006c;

    public static int menu_faq = 0x7f0e006d;

    public static int menu_info = 0x7f0e006e;

    public static int menu_lunch = 0x7f0e006f;

    public static int menu_move_to_show = 0x7f0e0070;

    public static int menu_newpaper = 0x7f0e0071;

    public static int menu_organize_your_visit = 0x7f0e0072;

    public static int menu_restaurant = 0x7f0e0073;

    public static int menu_schedule_an_appointment = 0x7f0e0074;

    public static int menu_search_on_map = 0x7f0e0075;

    public static int menu_services = 0x7f0e0076;

    public static int menu_superyachts = 0x7f0e0077;

    public static int menu_tenders = 0x7f0e0078;

    public static int menu_toilet = 0x7f0e0079;

    public static int official_sponsor = 0x7f0e007d;

    public static int organize_your_visit_title = 0x7f0e007f;

    public static int project_id = 0x7f0e0080;

    public static int realisation_by_ckc_net = 0x7f0e0083;

    public static int return_text = 0x7f0e0084;

    public static int search = 0x7f0e0085;

    public static int services_title = 0x7f0e0088;

    public static int show_more = 0x7f0e0089;

    public static int show_schedule = 0x7f0e008a;

    public static int type_conference = 0x7f0e009f;

    public static int type_exhibitor = 0x7f0e00a0;

    public static int type_infopoint = 0x7f0e00a1;

    public static int type_restaurant = 0x7f0e00a2;

    public static int type_structure = 0x7f0e00a3;

    public static int type_tender = 0x7f0e00a4;

    public static int type_toilet = 0x7f0e00a5;

    public static int type_yacht = 0x7f0e00a6;

    public static int type_zone = 0x7f0e00a7;
  }

  public static final class style {
    private style() {}

    public static int Theme_MonacoYachtShow = 0x7f0f0008;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f110000;

    public static int data_extraction_rules = 0x7f110001;
  }
}
