// Stand-in for the app's cloud server: the AI assistant's pages (webchat/, its chat page; gallery/showmedia, a picture or video it sent), plain pages for the app's WebViews. The real chat needs JavaScript, which Robolectric's WebView does not run: the tests play the page by calling the app's bridge.
package soldafen.nginx.annularlight.cloud;

import java.nio.charset.StandardCharsets;

import soldafen.nginx.annularlight.cloud.CloudServer.Call;
import soldafen.nginx.annularlight.cloud.CloudServer.Reply;

public final class AssistantArea implements CloudServer.Area {
    @Override
    public Reply handle(Call call) {
        if (call.area.equalsIgnoreCase("webchat")) {
            return page("Studio Assistant", "<p>Studio Assistant for " + escape(call.param("email")) + "</p>"
                    + "<script>window.AndroidBridge && AndroidBridge.update_load_status_completed();</script>");
        }
        if (call.action.equals("showmedia") && !call.param("url").isEmpty()) {
            String url = escape(call.param("url"));
            boolean video = url.toLowerCase().matches(".*\\.(mp4|mov|webm)$");
            return page("Media", video ? "<video src=\"" + url + "\" controls></video>" : "<img src=\"" + url + "\">");
        }
        return Reply.notFound();
    }

    private static Reply page(String title, String body) {
        String html = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
