// A stand-in for the update server (updates.example), not the server itself: it serves the
// version.json that DeskUpdate reads and the downloads it names, from one folder, over plain
// HTTP on loopback, so a desk can check, download and verify an update here.
//
//   java stubs/update/UpdateServer.java <port> <folder> [--min V] [--security-min V] [--no-sha256]
//
// For each platform key DeskUpdate looks itself up by ("windows", "mac"), the folder's
// tern-<version>-<key>.zip is published: its version, its URL here and the
// SHA-256 of its bytes, hashed again on every request. --min and --security-min publish
// minVersion and securityMinVersion; --no-sha256 leaves the hash out, as a server before
// schema 2 did. Then point a desk at it: TERN_UPDATE_URL=http://127.0.0.1:<port>/version.json

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateServer {
    static final Pattern NAME = Pattern.compile("tern-([0-9][0-9A-Za-z.]*)-(windows|mac)\\.zip");

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        File folder = new File(args[1]);
        List<String> opts = Arrays.asList(args).subList(2, args.length);
        String min = option(opts, "--min");
        String securityMin = option(opts, "--security-min");
        boolean hashed = !opts.contains("--no-sha256");

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            try {
                String path = ex.getRequestURI().getPath();
                if (path.equals("/version.json")) {
                    String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                    StringBuilder json = new StringBuilder("{");
                    for (String key : List.of("windows", "mac")) {
                        File f = published(folder, key);
                        if (f == null) continue;
                        Matcher m = NAME.matcher(f.getName());
                        m.matches();
                        if (json.length() > 1) json.append(",");
                        json.append("\n  \"").append(key).append("\": {\"version\": \"").append(m.group(1)).append("\"");
                        if (min != null) json.append(", \"minVersion\": \"").append(min).append("\"");
                        if (securityMin != null) json.append(", \"securityMinVersion\": \"").append(securityMin).append("\"");
                        json.append(", \"url\": \"").append(host).append(f.getName()).append("\"");
                        if (hashed) json.append(", \"sha256\": \"").append(sha256(f)).append("\"");
                        json.append("}");
                    }
                    send(ex, 200, json.append("\n}\n").toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    File f = new File(folder, path.substring(1));
                    if (path.indexOf('/', 1) < 0 && NAME.matcher(f.getName()).matches() && f.isFile()) {
                        send(ex, 200, Files.readAllBytes(f.toPath()));
                    } else {
                        send(ex, 404, ("no " + path + " here\n").getBytes(StandardCharsets.UTF_8));
                    }
                }
                System.out.println(ex.getRequestMethod() + " " + path + " " + ex.getResponseCode());
            } catch (Exception e) {
                System.out.println("failed: " + e);
                ex.close();
            }
        });
        server.start();
        System.out.println("update stand-in on http://127.0.0.1:" + port + "/version.json serving " + folder.getAbsolutePath());
    }

    static String option(List<String> opts, String name) {
        int i = opts.indexOf(name);
        return i >= 0 && i + 1 < opts.size() ? opts.get(i + 1) : null;
    }

    /** The folder's tern-<version>-<key>.zip (the last by name if it holds several). */
    static File published(File folder, String key) {
        File[] files = folder.listFiles((dir, name) -> {
            Matcher m = NAME.matcher(name);
            return m.matches() && m.group(2).equals(key);
        });
        if (files == null || files.length == 0) return null;
        Arrays.sort(files);
        return files[files.length - 1];
    }

    static String sha256(File f) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(f.toPath())));
    }

    static void send(HttpExchange ex, int code, byte[] body) throws java.io.IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
