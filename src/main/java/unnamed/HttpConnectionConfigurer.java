/*
 * Callback that applies settings to an HttpURLConnection handed to it.
 */
package unnamed;

import java.net.HttpURLConnection;

public interface HttpConnectionConfigurer {

    void config(HttpURLConnection connection);

}
