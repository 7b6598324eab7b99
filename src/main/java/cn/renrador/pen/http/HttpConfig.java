package cn.renrador.pen.http;

/**
 * The server setting. Every remote call of the app goes to one server, named by the system
 * property "app.server.url" (scheme, host and port, for example "http://127.0.0.1:8080"):
 * ApiService, the pen-cloud calls under baseUrl and the hosts the code names in full (through
 * rewrite). secretKey signs the pen-cloud calls; RbtCloudRecog.setUserInfo sets it.
 */
public class HttpConfig {
    public static final String SERVER_PROPERTY = "app.server.url";

    public static String baseUrl = server() + "/pen";
    public static String secretKey;

    public static String server() {
        return System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");
    }

    /**
     * Keeps the path and query of a full URL and takes scheme, host and port from the setting.
     */
    public static String rewrite(String url) {
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return server() + (path < 0 ? "" : url.substring(path));
    }
}
