package jalveren.joystick.fakelocation.gamelocation.locationspoofer;

/**
 * Points the web services' base URLs at another server. With the system property jalveren.server
 * set (e.g. http://127.0.0.1:8787/, the replacement server in stubs/), a URL as written in the code
 * keeps its path and query but goes to that server; unset, the written URL is used as it is.
 */
public final class ServerSetting {
  public static final String PROPERTY = "jalveren.server";

  private ServerSetting() {
  }

  public static String url(String written) {
    String server = System.getProperty(PROPERTY);
    if (server == null || server.isEmpty()) {
      return written;
    }
    int host = written.indexOf("://") + 3;
    int path = written.indexOf('/', host);
    return (server.endsWith("/") ? server : server + "/") + (path < 0 ? "" : written.substring(path + 1));
  }
}
