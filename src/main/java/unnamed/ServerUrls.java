/*
 * Rewrites a URL so its scheme, host and port come from the server named by the system property,
 * while path and query stay. For example, an https URL with path /a?q=1 and a property naming an
 * http host on port 8080 becomes http on that host and port with /a?q=1. An unset or empty
 * property returns the input string as given, and so does a value or URL that HttpUrl cannot
 * parse.
 */
package unnamed;

import okhttp3.HttpUrl;

/**
 * The one setting for every cloud server address: the system property "annularlight.server"
 * (e.g. http://127.0.0.1:8080) replaces scheme, host and port of the code's URLs and keeps their
 * paths; unset, the code's own hosts stay.
 */
public final class ServerUrls {
    public static final String PROPERTY = "annularlight.server";

    private ServerUrls() {}

    public static String of(String url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        HttpUrl given = HttpUrl.parse(url);
        if (target == null || given == null) {
            return url;
        }
        // target.port() is the explicit port or, if none is given, the scheme's default, so a
        // property without a port yields 80 for http.
        return given.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
