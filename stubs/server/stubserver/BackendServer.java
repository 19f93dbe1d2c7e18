// Stand-in for the app's backend servers, which can't be had here: an HTTPS server on
// 127.0.0.1:443 that answers every backend host named in stubs/hosts (the JVM resolves them here
// through -Djdk.net.hosts.file). The key pair comes from the build (target/stub-tls, made by
// keytool); the replies are computed by BackendState. Robolectric tests reach it through the
// app's own HttpsURLConnection, Volley and Retrofit/OkHttp code.
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** One request as the handlers see it. */
    public static final class Req {
        public String method, host, path, body, contentType = "";
        public byte[] raw = new byte[0];
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> cookies = new LinkedHashMap<>();
        public String authorization = "";

        /** The bearer token, from the Authorization header ("Bearer x") or else the token cookie. */
        public String bearer() {
            String a = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            return a.isEmpty() ? cookies.getOrDefault("token", "") : a;
        }

        /** The parts of a multipart/form-data body, by name. */
        public Map<String, Part> parts() {
            Map<String, Part> out = new LinkedHashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return out;
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            for (String chunk : body.split("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())) {
                int end = chunk.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = chunk.substring(0, end);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                String data = chunk.substring(end + 4, Math.max(end + 4, chunk.length() - 2));
                out.put(name.group(1), new Part(file.find() ? file.group(1) : null, data.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return out;
        }
    }

    /** One part of a multipart body: its file name (null for a plain field) and its bytes. */
    public static final class Part {
        public final String filename;
        public final byte[] data;

        Part(String filename, byte[] data) { this.filename = filename; this.data = data; }

        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** One reply: status, JSON body and the Set-Cookie headers to send. */
    public static final class Res {
        public int status = 200;
        public String body = "{}";
        public final java.util.ArrayList<String> setCookies = new java.util.ArrayList<>();

        public Res(int status, String body) { this.status = status; this.body = body; }
    }

    private static BackendServer running;
    private final BackendState state;
    private final AtomicInteger inFlight = new AtomicInteger();

    private BackendServer(BackendState state) { this.state = state; }

    /** Starts the server once per JVM (waiting up to two minutes for port 443) and returns its state. */
    public static synchronized BackendState start() throws Exception {
        if (running != null) return running.state;
        String data = System.getProperty("stub.data", "stubs/server-data");
        String keystore = System.getProperty("stub.keystore", "target/stub-tls/server.p12");
        char[] pass = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress local = InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1"));
        int port = Integer.getInteger("stub.port", 443);
        ServerSocket listen = null;
        for (long until = System.currentTimeMillis() + 120_000; listen == null; ) {
            try {
                listen = ssl.getServerSocketFactory().createServerSocket(port, 50, local);
            } catch (BindException busy) {   // another run on this machine holds the port
                if (System.currentTimeMillis() > until) throw busy;
                Thread.sleep(500);
            }
        }
        BackendServer s = new BackendServer(new BackendState(java.nio.file.Paths.get(data)));
        AtomicInteger n = new AtomicInteger();
        ExecutorService pool = Executors.newCachedThreadPool(r -> daemon(r, "stub-backend-" + n.incrementAndGet()));
        ServerSocket ss = listen;
        daemon(() -> {
            while (true) {
                try {
                    Socket c = ss.accept();
                    s.inFlight.incrementAndGet();
                    pool.execute(() -> s.serve(c));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "stub-backend-accept").start();
        running = s;
        return s.state;
    }

    public static BackendState state() { return running == null ? null : running.state; }

    /** Connections being answered right now (the test helper waits for 0). */
    public static int inFlight() { return running == null ? 0 : running.inFlight.get(); }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /**
     * One HTTP/1.1 exchange per connection (the reply says Connection: close). A plain socket
     * server rather than com.sun.net.httpserver, because that one rewrites header names
     * ("Set-cookie") and the JDK client's header map, which JSONParser reads, is case-sensitive.
     */
    private void serve(Socket socket) {
        try (Socket sock = socket) {
            sock.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(sock.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 3) return;
            Req req = new Req();
            req.method = line[0];
            URI uri = URI.create(line[1]);
            req.path = uri.getRawPath();
            Map<String, String> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            java.util.List<String> cookieHeaders = new java.util.ArrayList<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                if (i <= 0) continue;
                String name = h.substring(0, i).trim(), value = h.substring(i + 1).trim();
                if (name.equalsIgnoreCase("Cookie")) cookieHeaders.add(value);
                headers.put(name, value);
            }
            req.host = headers.getOrDefault("Host", "").replaceAll(":\\d+$", "");
            req.authorization = headers.getOrDefault("Authorization", "");
            req.contentType = headers.getOrDefault("Content-Type", "");
            req.raw = readBody(in, headers);
            req.body = new String(req.raw, StandardCharsets.UTF_8);
            if (uri.getRawQuery() != null) {
                for (String kv : uri.getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) req.query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            for (String h : cookieHeaders) {
                for (String part : h.split(";")) {
                    int i = part.indexOf('=');
                    if (i <= 0) continue;
                    String name = part.substring(0, i).trim();
                    if (!name.startsWith("$")) req.cookies.put(name, part.substring(i + 1).trim().replaceAll("^\"|\"$", ""));
                }
            }

            Res res;
            try {
                res = state.answer(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                res = new Res(500, "{\"status\":\"500\",\"message\":\"" + e.getClass().getSimpleName() + "\"}");
            }
            if (Boolean.getBoolean("stub.log")) {
                System.out.println("[stub] " + req.method + " " + req.host + line[1] + " " + req.body.trim() + " -> " + res.status + " " + res.body);
            }
            byte[] body = res.body.getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + res.status + " " + reason(res.status) + "\r\n")
                    .append("Content-Type: application/json;charset=UTF-8\r\n")
                    .append("Content-Length: ").append(body.length).append("\r\n")
                    .append("Connection: close\r\n");
            for (String c : res.setCookies) head.append("Set-Cookie: ").append(c).append("\r\n");
            if (res.status == 302) head.append("Location: ").append(res.body).append("\r\n");   // a redirect: the body is the target
            OutputStream out = sock.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (Exception e) {
            if (Boolean.getBoolean("stub.log")) e.printStackTrace();
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            default: return "Internal Server Error";
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) if (c != '\r') b.write(c);
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.getOrDefault("Transfer-Encoding", ""))) {
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                b.write(in.readNBytes(n));
            }
            readLine(in);
        } else {
            b.write(in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0"))));
        }
        return b.toByteArray();
    }

    /** Runs the server on its own: java -Dstub.keystore=... -Dstub.data=... stubserver.BackendServer */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in backend listening on 127.0.0.1:" + Integer.getInteger("stub.port", 443));
        Thread.currentThread().join();
    }
}
