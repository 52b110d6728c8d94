/*
 * Groups the app's resource ids into nested classes by resource type, each holding int fields that
 * code can read instead of literal numbers. The outer class and every nested class have private
 * constructors, so they act only as namespaces for the static fields.
 */
package com.elveno.app;

/* Provide access to constant integer values defined under the "resource" directory. */
public final class ResourceIds {
  private ResourceIds() {}

  public static final class color {
    private color() {}

    /**
     * The fields are static but not final, so they are not compile-time constants: each value is
     * read from its field at run time, not copied into the code that uses it.
     */
    public static int neighbors_icon_background = 2131099725;
  }

  public static final class drawable {
    private drawable() {}

    /**
     * The twelve guest_category drawables take consecutive ids, from 2131230840 for automotive to
     * 2131230851 for repair.
     */
    public static int guest_category_automotive = 2131230840;
    public static int guest_category_beauty = 2131230841;
    public static int guest_category_care = 2131230842;
    public static int guest_category_cleaning = 2131230843;
    public static int guest_category_delivery = 2131230844;
    public static int guest_category_device = 2131230845;
    public static int guest_category_education = 2131230846;
    public static int guest_category_events = 2131230847;
    public static int guest_category_home = 2131230848;
    public static int guest_category_pet = 2131230849;
    public static int guest_category_professional = 2131230850;
    public static int guest_category_repair = 2131230851;
    /**
     * The launcher drawables follow at 2131230858 to 2131230860, after a gap that follows the
     * category block.
     */
    public static int ic_launcher = 2131230858;
    public static int ic_launcher_foreground = 2131230859;
    public static int ic_launcher_monochrome = 2131230860;
    public static int worker_coverage_map = 2131230876;
  }

  public static final class mipmap {
    private mipmap() {}

    /**
     * ic_launcher appears both here and under drawable with different ids, so the nested class
     * chosen decides which resource is referenced.
     */
    public static int ic_launcher = 2131558400;
    public static int ic_launcher_round = 2131558401;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131689502;
    public static int asset_statements = 2131689503;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131755013;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 2131886080;
    public static int network_security_config = 2131886081;
  }
}
