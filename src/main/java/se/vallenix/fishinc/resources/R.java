package se.vallenix.fishinc.resources;

public final class R {
  private R() {}

  public static final class xml {
    private xml() {}

    public static final int network_security_config=0x7f0e0000; // xml/network_security_config
  }

  public static final class drawable {
    private drawable() {}

    public static final int app_icon=0x7f060054; // drawable/app_icon
    public static final int ic_launcher_foreground=0x7f06008b; // drawable/ic_launcher_foreground
    public static final int ic_launcher_foreground_template=0x7f06008c; // drawable/ic_launcher_foreground_template
    public static final int pw_notification=0x7f0600d0; // drawable/pw_notification
  }

  public static final class color {
    private color() {}

    public static final int ic_launcher_background=0x7f04005b; // color/ic_launcher_background
  }
}
