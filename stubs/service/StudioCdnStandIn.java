/*
 * Stand-in for the remote StudioCDN service and for AWS STS, which can't be had here: a small
 * HTTPS server (JDK only) written from the program's callers in com.bribelio.studiocdn.client
 * and com.bribelio.wormholeclient.service.impl. It
 * authenticates with Basic (realm MSICV33BASIC, users from users.txt) or Negotiate (SPNEGO
 * against the stand-in KDC), answers the configuration
 * calls, takes a submission request and hands out a Wormhole session over the S3 stand-in, checks
 * on completion that every content is in S3, and issues STS credentials that the S3 stand-in
 * accepts. Started by stubs/standins; run as: java StudioCdnStandIn.java RUNDIR USERS_FILE
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class StudioCdnStandIn {

    static final String SCDN = "http://what.bribelio.com/2012/10/name/xml/studiocdn/xch";
    static final String UTIL = "http://schemas.vendor.example/2012/name/xml/enterprise-util";
    static final String WH = "http://what.vendor.example/2012/10/name/xml/wormhole/xch";
    static final String VERSION = "msi:version:studiocdn:201210";
    static final String BASE = "/studiocdn-web/201210/submissions";
    static final String CENTER = BASE + "/center-one";
    static final String BUCKET = "wormhole-store";
    static final String BASIC_REALM = "MSICV33BASIC";
    static final String LOGIN_REALM = "MSICV33KRBLOGIN";

    /** A user of the service, one line of users.txt. */
    record User(String email, String password, String name, Set<String> capabilities,
                boolean production, Map<String, String> authorizers, String principal) {
    }

    /**
     * A content of a submission: its S3 key, length and identity, and its "sha256 length" summary,
     * null when it was folded into one already stored.
     */
    record Pending(String key, long length, String summary, UUID entity) {
    }

    final Path run;
    final Map<String, User> users = new LinkedHashMap<>();
    final byte[] stsSecret;
    final Set<String> issuedKeys = ConcurrentHashMap.newKeySet();
    final Map<UUID, List<Pending>> submissions = new ConcurrentHashMap<>();
    /** Contents already stored, by "sha256 length", so a later submission folds them. */
    final Map<String, UUID> stored = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();

    StudioCdnStandIn(final Path run, final Path usersFile) throws IOException {
        this.run = run;
        this.stsSecret = Files.readString(run.resolve("sts.secret")).trim().getBytes(StandardCharsets.UTF_8);
        for (final String line : Files.readAllLines(usersFile)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            final String[] f = line.split("\\|", -1);
            final Map<String, String> auth = new LinkedHashMap<>();
            for (final String a : f[5].split(",")) {
                if (!a.isBlank()) {
                    auth.put(a.split("=")[0].trim(), a.split("=")[1].trim());
                }
            }
            users.put(f[0].toLowerCase(), new User(f[0], f[1], f[2],
                Set.of(f[3].isBlank() ? new String[0] : f[3].split(",")), "yes".equals(f[4]), auth, f[6]));
        }
    }

    public static void main(final String[] args) throws Exception {
        final StudioCdnStandIn s = new StudioCdnStandIn(Paths.get(args[0]), Paths.get(args[1]));
        s.start("127.0.0.2", s::auth);
        s.start("127.0.0.3", s::auth);
        s.start("127.0.0.4", s::submit);
        s.start("127.0.0.5", s::sts);
        System.out.println("service stand-in ready");
    }

    interface Handler {
        void handle(HttpExchange x) throws Exception;
    }

    void start(final String address, final Handler h) throws Exception {
        final char[] pw = "changeit".toCharArray();
        final KeyStore ks = KeyStore.getInstance("PKCS12");
        try (var in = Files.newInputStream(run.resolve("standin.p12"))) {
            ks.load(in, pw);
        }
        final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        final SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        final HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", x -> {
            try {
                h.handle(x);
            } catch (Exception e) {
                e.printStackTrace();
                send(x, 500, "text/plain", String.valueOf(e));
            } finally {
                x.close();
            }
        });
        server.start();
    }

    // AUTH HOSTS

    void auth(final HttpExchange x) throws IOException {
        final String path = x.getRequestURI().getPath();
        log(x);
        if (path.equals("/basic") || path.equals("/win-login")) {
            final String realm = path.equals("/basic") ? BASIC_REALM : LOGIN_REALM;
            if (basicUser(x) == null) {
                x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"" + realm + "\"");
                send(x, 401, "text/plain", "authentication required");
            } else {
                send(x, 200, "text/plain", "ok");
            }
        } else if (path.equals("/win-negotiate")) {
            if (negotiateUser(x) == null) {
                x.getResponseHeaders().add("WWW-Authenticate", "Negotiate");
                send(x, 401, "text/plain", "authentication required");
            } else {
                send(x, 200, "text/plain", "ok");
            }
        } else {
            send(x, 404, "text/plain", "not found");
        }
    }

    User basicUser(final HttpExchange x) {
        final String h = x.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        final String[] up = new String(Base64.getDecoder().decode(h.substring(6).trim()),
            StandardCharsets.UTF_8).split(":", 2);
        final User u = users.get(up[0].toLowerCase());
        return u != null && up.length == 2 && u.password().equals(up[1]) ? u : null;
    }

    /**
     * Integrated login: the client's SPNEGO token is accepted with JGSS and the HTTP service
     * keytab (the JAAS entry com.sun.security.jgss.accept), and the Kerberos principal it names is
     * looked up among the users.
     */
    User negotiateUser(final HttpExchange x) {
        final String h = x.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Negotiate ", 0, 10)) {
            return null;
        }
        try {
            final GSSContext ctx = GSSManager.getInstance().createContext((GSSCredential) null);
            final byte[] token = Base64.getDecoder().decode(h.substring(10).trim());
            ctx.acceptSecContext(token, 0, token.length);
            final String principal = ctx.isEstablished() ? ctx.getSrcName().toString() : null;
            ctx.dispose();
            System.out.println("negotiated " + principal);
            return users.values().stream().filter(u -> u.principal().equals(principal)).findFirst().orElse(null);
        } catch (GSSException | IllegalArgumentException e) {
            System.out.println("negotiation failed: " + e);
            return null;
        }
    }

    // SUBMISSION HOST

    void submit(final HttpExchange x) throws Exception {
        log(x);
        final User basic = basicUser(x);
        final User u = basic != null ? basic : negotiateUser(x);
        if (u == null) {
            x.getResponseHeaders().add("WWW-Authenticate", "Negotiate");
            x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"" + BASIC_REALM + "\"");
            send(x, 401, "text/plain", "authentication required");
            return;
        }
        final String path = x.getRequestURI().getPath();
        final String method = x.getRequestMethod();
        if (method.equals("GET") && path.equals(BASE + "/available-options")) {
            final StringBuilder b = new StringBuilder("<available-options>");
            for (final String c : List.of("content_protection", "link_protection", "package_expiration")) {
                b.append('<').append(c).append('>').append(u.capabilities().contains(c))
                    .append("</").append(c).append('>');
            }
            send(x, 200, "text/xml", b.append("</available-options>").toString());
        } else if (method.equals("GET") && path.equals(BASE + "/available-authorizers")) {
            final StringBuilder b = new StringBuilder("<user-authorizers xmlns=\"").append(SCDN)
                .append("\" version=\"").append(VERSION).append("\" user-email=\"").append(esc(u.email()))
                .append("\" user-name=\"").append(esc(u.name())).append("\">");
            u.authorizers().forEach((email, name) -> b.append("<authorizer><email>").append(esc(email))
                .append("</email><name>").append(esc(name)).append("</name></authorizer>"));
            send(x, 200, "text/xml", b.append("</user-authorizers>").toString());
        } else if (method.equals("GET") && path.equals(BASE + "/production-mode")) {
            send(x, 200, "text/xml", "<production-mode>" + (u.production() ? "yes" : "no") + "</production-mode>");
        } else if (method.equals("GET") && path.equals(BASE)) {
            x.getResponseHeaders().add("Location", "https://" + x.getRequestHeaders().getFirst("Host") + CENTER);
            send(x, 303, "text/plain", "see other");
        } else if (method.equals("POST") && path.equals(CENTER)) {
            request(x);
        } else if (method.equals("POST") && path.startsWith(CENTER + "/") && path.endsWith("/quarantined")) {
            quarantined(x, UUID.fromString(path.substring(CENTER.length() + 1, path.length() - 12)));
        } else {
            send(x, 404, "text/plain", "not found");
        }
    }

    void request(final HttpExchange x) throws Exception {
        final byte[] body = x.getRequestBody().readAllBytes();
        final DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        final Element req = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
        final NodeList recipients = req.getElementsByTagNameNS(SCDN, "recipient");
        final List<Element> files = new ArrayList<>();
        for (final String tag : List.of("content", "cover-art")) {
            final NodeList nl = req.getElementsByTagNameNS(SCDN, tag);
            for (int i = 0; i < nl.getLength(); i++) {
                files.add((Element) nl.item(i));
            }
        }
        if (recipients.getLength() == 0 || files.isEmpty()) {
            send(x, 400, "text/plain", "a submission needs a recipient and a file");
            return;
        }
        final UUID dist = UUID.randomUUID();
        Files.createDirectories(run.resolve("requests"));
        Files.write(run.resolve("requests").resolve(dist + ".xml"), body);

        final String prefix = "sub-" + dist;
        final String[] creds = issue(3600);
        final StringBuilder b = new StringBuilder("<submission-response xmlns=\"").append(SCDN)
            .append("\" xmlns:u=\"").append(UTIL).append("\" xmlns:w=\"").append(WH)
            .append("\" version=\"").append(VERSION).append("\" entity=\"urn:uuid:").append(dist)
            .append("\"><session entity=\"urn:uuid:").append(UUID.randomUUID())
            .append("\"><w:store id=\"ST1\"><w:context domain=\"").append(esc(req.getAttribute("domain")))
            .append("\"/><w:coordinates>").append(entry("msi:prop:s3:bucket", BUCKET))
            .append(entry("msi:prop:s3:keyprefix", prefix)).append("</w:coordinates><w:credentials>")
            .append(entry("msi:prop:aws:iam:accesskey", creds[0]))
            .append(entry("msi:prop:aws:iam:secret", creds[1]))
            .append(entry("msi:prop:aws:iam:token", creds[2]))
            .append(entry("msi:prop:aws:iam:expires", creds[3])).append("</w:credentials></w:store>");
        final Map<String, String> ids = new HashMap<>();
        final List<Pending> pending = new ArrayList<>();
        final StringBuilder correlations = new StringBuilder();
        for (final Element file : files) {
            final String summary = file.getAttribute("sha256") + " " + file.getAttribute("length");
            if (!ids.containsKey(summary)) {
                final String id = "C" + (ids.size() + 1);
                ids.put(summary, id);
                final UUID known = stored.get(summary);
                final UUID entity = known != null ? known : UUID.randomUUID();
                b.append("<w:content id=\"").append(id).append("\" entity=\"urn:uuid:").append(entity)
                    .append("\" length=\"").append(esc(file.getAttribute("length"))).append("\" sha256=\"")
                    .append(esc(file.getAttribute("sha256"))).append("\" store=\"ST1\" fold=\"")
                    .append(known != null).append("\"/>");
                pending.add(new Pending(prefix + "-" + entity, Long.parseLong(file.getAttribute("length")),
                    known != null ? null : summary, entity));
            }
            correlations.append("<w:correlation content=\"").append(ids.get(summary)).append("\" value=\"")
                .append(esc(file.getAttribute("key"))).append("\"/>");
        }
        submissions.put(dist, pending);
        send(x, 200, "text/xml", b.append(correlations).append("</session></submission-response>").toString());
    }

    void quarantined(final HttpExchange x, final UUID dist) throws IOException {
        final List<Pending> pending = submissions.get(dist);
        if (pending == null) {
            send(x, 404, "text/plain", "no such submission");
            return;
        }
        for (final Pending p : pending) {
            if (p.summary() != null && s3Length(p.key()) != p.length()) {
                send(x, 409, "text/plain", "content " + p.key() + " is not in the store");
                return;
            }
        }
        for (final Pending p : pending) {
            if (p.summary() != null) {
                stored.put(p.summary(), p.entity());
            }
        }
        x.sendResponseHeaders(204, -1);
    }

    /** The length of an object in the S3 stand-in, or -1 when it isn't there. */
    long s3Length(final String key) throws IOException {
        final HttpURLConnection c = (HttpURLConnection)
            new URL("https://" + BUCKET + ".s3.amazonaws.com/" + key).openConnection();
        c.setRequestMethod("HEAD");
        try {
            return c.getResponseCode() == 200 ? c.getContentLengthLong() : -1;
        } finally {
            c.disconnect();
        }
    }

    // STS

    void sts(final HttpExchange x) throws IOException {
        log(x);
        final Map<String, String> form = new HashMap<>();
        final String q = x.getRequestMethod().equals("POST")
            ? new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
            : x.getRequestURI().getRawQuery();
        for (final String kv : (q == null ? "" : q).split("&")) {
            final int eq = kv.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        final String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization"));
        final int at = auth.indexOf("Credential=");
        final String keyId = at < 0 ? "" : auth.substring(at + 11, auth.indexOf('/', at));
        final String action = String.valueOf(form.get("Action"));
        // Only the key id in the Credential= part of the Authorization header is checked, and it
        // must be S3RVER or a key issued here. The SigV4 signature is never verified, whereas AWS
        // STS rejects a request whose signature does not match.
        if (!keyId.equals("S3RVER") && !issuedKeys.contains(keyId)) {
            send(x, 403, "text/xml", stsError("InvalidClientTokenId", "The security token included in the request is invalid."));
            return;
        }
        if (!Set.of("AssumeRole", "GetFederationToken", "GetSessionToken").contains(action)) {
            send(x, 400, "text/xml", stsError("InvalidAction", "Could not find operation " + action));
            return;
        }
        // Any DurationSeconds is accepted, defaulting to 3600, whereas AWS STS rejects durations
        // outside its allowed range, such as under 900 seconds. A non-numeric value throws here
        // and is answered with 500.
        final String[] c = issue(Integer.parseInt(form.getOrDefault("DurationSeconds", "3600")));
        final SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        final StringBuilder b = new StringBuilder("<").append(action)
            .append("Response xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\"><").append(action)
            .append("Result><Credentials><AccessKeyId>").append(c[0]).append("</AccessKeyId><SecretAccessKey>")
            .append(c[1]).append("</SecretAccessKey><SessionToken>").append(c[2])
            .append("</SessionToken><Expiration>").append(iso.format(new Date(Long.parseLong(c[4]))))
            .append("</Expiration></Credentials>");
        if (action.equals("AssumeRole")) {
            // AssumeRole is answered without checking RoleArn. The ARN is the given role ARN with
            // the session name appended, and the id pairs the issued key with the session name.
            // AWS STS instead returns an ARN of the form
            // arn:aws:sts::ACCOUNT:assumed-role/ROLE/SESSION and a role id before the colon.
            b.append("<AssumedRoleUser><Arn>").append(esc(form.get("RoleArn"))).append('/')
                .append(esc(form.get("RoleSessionName"))).append("</Arn><AssumedRoleId>").append(c[0])
                .append(':').append(esc(form.get("RoleSessionName"))).append("</AssumedRoleId></AssumedRoleUser>");
        } else if (action.equals("GetFederationToken")) {
            // A fixed account number is written here, whereas AWS STS reports the caller's own
            // account.
            b.append("<FederatedUser><Arn>arn:aws:sts::123456789000:federated-user/").append(esc(form.get("Name")))
                .append("</Arn><FederatedUserId>123456789000:").append(esc(form.get("Name")))
                .append("</FederatedUserId></FederatedUser>");
        }
        b.append("</").append(action).append("Result><ResponseMetadata><RequestId>").append(UUID.randomUUID())
            .append("</RequestId></ResponseMetadata></").append(action).append("Response>");
        send(x, 200, "text/xml", b.toString());
    }

    static String stsError(final String code, final String message) {
        return "<ErrorResponse xmlns=\"https://sts.amazonaws.com/doc/2011-06-15/\"><Error><Type>Sender</Type><Code>"
            + code + "</Code><Message>" + esc(message) + "</Message></Error><RequestId>" + UUID.randomUUID()
            + "</RequestId></ErrorResponse>";
    }

    /**
     * Fresh temporary credentials: key id, secret, session token, expiry in the program's format and
     * in milliseconds. The secret is derived from the key id with the secret shared with the S3
     * stand-in, which so accepts every key issued here.
     */
    String[] issue(final int seconds) {
        final byte[] id = new byte[8];
        random.nextBytes(id);
        final StringBuilder keyId = new StringBuilder("ASIA");
        for (final byte v : id) {
            keyId.append(String.format("%02X", v));
        }
        final byte[] token = new byte[24];
        random.nextBytes(token);
        final long expires = Instant.now().plusSeconds(seconds).toEpochMilli();
        issuedKeys.add(keyId.toString());
        return new String[] {keyId.toString(), derive(keyId.toString()),
            Base64.getEncoder().encodeToString(token),
            new SimpleDateFormat("yyyyMMdd'T'HH':'mm':'ssZ").format(new Date(expires)), String.valueOf(expires)};
    }

    String derive(final String keyId) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(stsSecret, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(keyId.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // HELPERS

    static String entry(final String key, final String value) {
        return "<u:entry><u:key>" + esc(key) + "</u:key><u:value>" + esc(value) + "</u:value></u:entry>";
    }

    static String esc(final String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;");
    }

    static void log(final HttpExchange x) {
        System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host")
            + x.getRequestURI());
    }

    static void send(final HttpExchange x, final int status, final String type, final String body)
            throws IOException {
        final byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        x.sendResponseHeaders(status, b.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(b);
        }
    }
}
