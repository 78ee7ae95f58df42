// Part of the stand-in for the app's backend server (see AtwlshServer): a request's form and session.
package atwlsh.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final State state;
    /** The Host header, "127.0.0.1:PORT": URLs the server hands out point back at it. */
    public final String host;
    public final Map<String, String> params = new LinkedHashMap<>();

    Request(State state, String host, String form) {
        this.state = state;
        this.host = host;
        try {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form parameter, "" when it wasn't sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The user whose live session the posted accessToken names, or null. */
    public User user() {
        return state.sessions.get(param("accessToken"));
    }
}
