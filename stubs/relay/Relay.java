// A STAND-IN for Tern's relay and call server, not the real ones: plain HTTP on loopback, so that
// two desks on one machine share their rooms and the call engine self-test has a server to ask.
// Run it as `java stubs/relay/Relay.java <port>` (0 picks a free port); it prints the port it
// listens on. It keeps, in memory while it runs and nothing on disk:
//  - each room's events (one text line each, as a desk posted it) in arrival order, numbered from 1;
//  - the knocks on each invite code until a member of that room answers, and each answer;
//  - the call passes it minted.
//
// GET  /events?room=R&after=N      the room's events after N, one "<number>\t<event>" line each
// POST /events?room=R              body: events, one a line; answers "OK"
// GET  /knocks?code=C              the knocks waiting on the code, one line each
// POST /knocks?code=C              body: one knock line, its request id first
// GET  /answer?request=Q           "approve\t<room>", "decline", or nothing while unanswered
// POST /answer?code=C&request=Q    body: the answer; the knock stops waiting (404 when none waits)
// GET  /sfu/token?identity=&callId=&name=   {"token", "alias", "url"}: a pass and the call server
// GET  /sfu/connect?alias=A        with "Authorization: Bearer <token>": "OK ..." for a pass minted
//                                  with that alias, 401 otherwise

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Relay {
    private final Map<String, List<String>> events = new HashMap<>();
    private final Map<String, Map<String, String>> knocks = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, String[]> passes = new HashMap<>();
    private int port;

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        Relay relay = new Relay();
        relay.port = server.getAddress().getPort();
        server.createContext("/events", x -> relay.serve(x, relay::events));
        server.createContext("/knocks", x -> relay.serve(x, relay::knocks));
        server.createContext("/answer", x -> relay.serve(x, relay::answer));
        server.createContext("/sfu/token", x -> relay.serve(x, relay::token));
        server.createContext("/sfu/connect", x -> relay.serve(x, relay::connect));
        server.start();
        System.out.println("Relay stand-in listening on 127.0.0.1:" + relay.port);
        System.out.flush();
    }

    /** What one endpoint answers: a status and a text body. */
    record Reply(int status, String body) {}

    interface Endpoint {
        Reply answer(String method, Map<String, String> query, String body, HttpExchange x);
    }

    private void serve(HttpExchange x, Endpoint endpoint) throws IOException {
        Reply r;
        try {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                r = endpoint.answer(x.getRequestMethod(), query(x.getRequestURI().getRawQuery()), body, x);
            }
        } catch (RuntimeException e) {
            r = new Reply(400, "Bad request: " + e.getMessage());
        }
        byte[] out = r.body().getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(r.status(), out.length == 0 ? -1 : out.length);
        if (out.length > 0) x.getResponseBody().write(out);
        x.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException(key + " is missing");
        return v;
    }

    private static List<String> lines(String body) {
        List<String> out = new ArrayList<>();
        for (String line : body.split("\n")) if (!line.isEmpty()) out.add(line);
        return out;
    }

    private Reply events(String method, Map<String, String> q, String body, HttpExchange x) {
        List<String> room = events.computeIfAbsent(need(q, "room"), k -> new ArrayList<>());
        if (method.equals("POST")) {
            room.addAll(lines(body));
            return new Reply(200, "OK");
        }
        StringBuilder out = new StringBuilder();
        for (int i = Integer.parseInt(q.getOrDefault("after", "0")); i < room.size(); i++) {
            out.append(i + 1).append('\t').append(room.get(i)).append('\n');
        }
        return new Reply(200, out.toString());
    }

    private Reply knocks(String method, Map<String, String> q, String body, HttpExchange x) {
        Map<String, String> waiting = knocks.computeIfAbsent(need(q, "code"), k -> new LinkedHashMap<>());
        if (method.equals("POST")) {
            String line = body.trim();
            waiting.put(line.split("\t", 2)[0], line);
            return new Reply(200, "OK");
        }
        StringBuilder out = new StringBuilder();
        for (String line : waiting.values()) out.append(line).append('\n');
        return new Reply(200, out.toString());
    }

    private Reply answer(String method, Map<String, String> q, String body, HttpExchange x) {
        String request = need(q, "request");
        if (method.equals("GET")) return new Reply(200, answers.getOrDefault(request, ""));
        Map<String, String> waiting = knocks.get(need(q, "code"));
        if (waiting == null || waiting.remove(request) == null) return new Reply(404, "That request is no longer waiting.");
        answers.put(request, body.trim());
        return new Reply(200, "OK");
    }

    private Reply token(String method, Map<String, String> q, String body, HttpExchange x) {
        String token = UUID.randomUUID().toString();
        String alias = "a-" + UUID.randomUUID().toString().substring(0, 8);
        passes.put(token, new String[] {alias, need(q, "callId"), need(q, "identity")});
        String url = "http://127.0.0.1:" + port + "/sfu/connect";
        return new Reply(200, "{\"token\": \"" + token + "\", \"alias\": \"" + alias + "\", \"url\": \"" + url + "\"}");
    }

    private Reply connect(String method, Map<String, String> q, String body, HttpExchange x) {
        String auth = x.getRequestHeaders().getFirst("Authorization");
        String[] pass = auth == null || !auth.startsWith("Bearer ") ? null : passes.get(auth.substring(7));
        if (pass == null || !pass[0].equals(q.get("alias"))) return new Reply(401, "refused: no pass for this alias");
        return new Reply(200, "OK " + pass[2] + " joined call " + pass[1] + " as " + pass[0]);
    }
}
