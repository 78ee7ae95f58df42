// Stand-in for the app's backend server (the cashLoanApi, smileCashLoanApi, loanApi, shopApi,
// smileShopApi and orderApi services), which can't be had: an HTTP server on the JDK's
// com.sun.net.httpserver that routes on a path's last two segments, reads the POSTed form and
// answers {"code","msg","data"} from the in-memory State. Each area registers its endpoints
// from its own file (see ConfigApi).
package atwlsh.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AtwlshServer {

    /** The envelope's success code (the app's OkhttpUtil.SUCCESS_CODE); every other code is an error. */
    public static final String OK = "0000";

    public final State state = new State();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public AtwlshServer() {
        ConfigApi.register(this);
        CreditApi.register(this);
        LoginApi.register(this);
        LoanApi.register(this);
        ShopApi.register(this);
    }

    /** Registers the handler of an endpoint named by its last two path segments, e.g. "appconfig/version". */
    public void on(String endpoint, Handler handler) {
        handlers.put(endpoint, handler);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            if (ex.getRequestURI().getPath().equals("/download/app.apk")) {
                body = apk();
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            } else {
                body = gson.toJson(answer(ex)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getPath().split("/");
        String name = seg.length < 2 ? "" : seg[seg.length - 2] + "/" + seg[seg.length - 1];
        Handler handler = handlers.get(name);
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            if (handler == null) {
                throw new ApiError("4004", "接口不存在：" + name);
            }
            Request request = new Request(state, ex.getRequestHeaders().getFirst("Host"), read(ex));
            Object data;
            synchronized (state) {
                data = handler.handle(request);
            }
            envelope.put("code", OK);
            envelope.put("msg", "成功");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", "5000");
            envelope.put("msg", "服务器错误");
        }
        return envelope;
    }

    private static String read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The update package: a zip (as an APK is) that names the current version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(state.version.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** An amount as the app shows it ("5000.00"); none is "". */
    public static String money(BigDecimal amount) {
        return amount == null ? "" : amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A random UUID without its dashes (32 hex digits), as session tokens and payment nonces are. */
    static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Now as the app shows a time, "yyyy-MM-dd HH:mm:ss". */
    static String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page (from 1; page 1 when none is sent) of the list, size a page: {name: its entries, isLast: 1 on the last page}. */
    static Map<String, Object> page(String name, List<?> list, String page, int size) {
        int from = Math.min((Integer.parseInt(page.isEmpty() ? "1" : page) - 1) * size, list.size()), to = Math.min(from + size, list.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, new ArrayList<>(list.subList(from, to)));
        data.put("isLast", to >= list.size() ? 1 : 0);
        return data;
    }

    public static void main(String[] args) throws IOException {
        int port = new AtwlshServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("atwlsh server stand-in listening on http://127.0.0.1:" + port
                + " (point the app at it with -Datwlsh.server=http://127.0.0.1:" + port + ")");
    }
}
