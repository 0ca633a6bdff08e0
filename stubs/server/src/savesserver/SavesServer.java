// Stands in for the app's REST server, which can't be reached here: a small in-memory replacement
// that serves the calls of the app's data/network/*ApiService.java under /api/v1/ on 127.0.0.1.
// Its SMS are lines it prints ("SMS to <mobile>: <text>"); uploaded files are served back under
// /uploads/. Start it with:
//   javac -d target/server $(find stubs/server/src -name '*.java') && java -cp target/server savesserver.SavesServer <port> [seed file]
package savesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static savesserver.Json.map;

public final class SavesServer {

    /** Every apiToken header is this fixed prefix followed by the token given at register or login. */
    private static final String TOKEN_PREFIX = "sa3d01";
    private static final String[] DETAILS = {"bank_name", "salary", "iban_number", "id_number", "id_image", "file"};
    private static final String[] ORDINALS = {"first", "second", "third", "fourth", "fifth", "sixth",
            "seventh", "eighth", "ninth", "tenth", "eleventh", "twelfth"};

    private static final class User {
        int id;
        String username, mobile, birthDate, password, image = "", deviceToken = "", token;
        String code, resetToken;
        boolean active, approved, resetConfirmed;
        final Map<String, String> details = new HashMap<>();
    }

    private static final class Save {
        int id;
        String type, title, note, totalPrice, onePrice, relationType;
        LocalDate startDate;
        User owner;
        Place[] places;
    }

    private static final class Place {
        int id, number;
        Save save;
        User user;
        boolean transfered;
        String transferName;
    }

    private static final class Note {
        int id;
        User to;
        String title, body, status, createdAt;
        Save save;
        boolean read;
    }

    /** A refused request: answered with status 400 and this message. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Properties seed = new Properties();
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final List<Save> saves = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<String[]> messages = new ArrayList<>();
    private final Map<String, String> smsOutbox = new HashMap<>();
    private final Map<String, Request.Part> uploads = new HashMap<>();
    private final List<String> requested = new ArrayList<>();
    private int placeCount;

    // The caller of the request being answered (requests are answered one at a time).
    private User caller;
    private String callerToken;
    private String msg;

    private SavesServer(int port, Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed.load(reader);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "saves-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static SavesServer start(int port, Path seedFile) throws IOException {
        SavesServer server = new SavesServer(port, seedFile);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The text of the last SMS sent to this mobile, or null. */
    public synchronized String lastSms(String mobile) {
        return smsOutbox.get(mobile);
    }

    /** The method and target (path and query) of each API request answered, as an access log holds them. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requested);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java savesserver.SavesServer <port> [seed file]");
            System.exit(2);
        }
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.properties");
        SavesServer server = start(Integer.parseInt(args[0]), seedFile);
        System.out.println("Saves server replacement listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            if (request.path.startsWith("/uploads/")) {
                Request.Part file;
                synchronized (this) {
                    file = uploads.get(request.path);
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(file.filename);
                    send(exchange, 200, type != null ? type : "application/octet-stream", file.data);
                }
                return;
            }
            String body;
            synchronized (this) {
                requested.add(request.method + " " + exchange.getRequestURI());
                body = answer(request);
            }
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    Json.write(map("status", 500, "msg", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(Request r) {
        String path = r.path.replaceAll("/+$", "");
        caller = null;
        callerToken = null;
        msg = "Done";
        if (r.apiToken != null && r.apiToken.startsWith(TOKEN_PREFIX)) {
            String token = r.apiToken.substring(TOKEN_PREFIX.length());
            for (User u : users) {
                // A reset token (see reset_password) only serves to confirm the code and set the password.
                boolean reset = token.equals(u.resetToken)
                        && (path.equals("/api/v1/user/active") || path.equals("/api/v1/user/update_password"));
                if (token.equals(u.token) || reset) {
                    caller = u;
                    callerToken = token;
                }
            }
        }
        int status = 200;
        Object data;
        try {
            if (!path.startsWith("/api/v1/")) {
                throw new Refused("Unknown request: " + r.method + " " + r.path);
            }
            data = route(r, r.method + " " + path.substring("/api/v1/".length()));
        } catch (Refused e) {
            status = 400;
            msg = e.getMessage();
            data = null;
        }
        int unread = 0;
        for (Note note : notes) {
            if (note.to == caller && caller != null && !note.read) {
                unread++;
            }
        }
        return Json.write(map("status", status, "msg", msg, "non_read_count", unread, "data", data));
    }

    private Object route(Request r, String call) {
        switch (call) {
            case "POST user": return register(r);
            case "POST user/login": return login(r);
            case "POST user/logout": me().deviceToken = ""; return user(caller);
            case "POST user/active": return activate(r);
            case "POST user/resend_code": return resendCode(r);
            case "POST user/reset_password": return resetPassword(r);
            case "POST user/update_password": return updatePassword(r);
            case "POST user-details": return completeRegister(r);
            case "GET user/wallet": return wallet();
            case "GET bank": return list("bank.");
            case "GET contact/reasons": return list("reason.");
            case "POST contact": return contact(r);
            case "GET settings": return map("licence", seed.getProperty("licence", ""), "about", seed.getProperty("about", ""));
            case "GET faq": return faq();
            case "GET association": return mySaves();
            case "POST association": return createSave(r);
            case "GET association/admin": return openSaves("");
            case "POST association/search": me(); return openSaves(text(r, "title", "").toLowerCase(Locale.ROOT));
            case "POST association/subscription": return subscribe(r);
            case "POST association/invitation": return invite(r);
            case "POST association/empty_place": return emptyPlace(r);
            case "POST transfer": return transfer(r);
            case "GET notification": return notifications();
            case "GET read_notification": return readNotifications();
            default:
        }
        String[] parts = call.split("[ /]");
        if (parts.length == 3 && parts[1].equals("user") && parts[2].matches("\\d{1,9}")) {
            if (Integer.parseInt(parts[2]) != me().id) {
                throw new Refused("This is not your profile");
            }
            if (parts[0].equals("POST")) {
                return updateProfile(r);
            }
            return user(caller);
        }
        if (call.matches("GET association/\\d{1,9}")) {
            me();
            return association(save(Integer.parseInt(parts[2])));
        }
        throw new Refused("Unknown request: " + call);
    }

    // ---- users

    private Object register(Request r) {
        String mobile = required(r, "mobile");
        if (byMobile(mobile) != null) {
            throw new Refused("This mobile is already registered");
        }
        User u = new User();
        u.username = required(r, "username");
        u.password = required(r, "password");
        u.mobile = mobile;
        u.birthDate = text(r, "birth_date", "");
        u.deviceToken = text(r, "device_token", "");
        u.token = newToken();
        u.id = users.size() + 1;
        u.image = upload(r, "image", "");
        users.add(u);
        sendCode(u);
        caller = u;
        callerToken = u.token;
        msg = "Registered: the activation code was sent by SMS";
        return user(u);
    }

    private Object login(Request r) {
        User u = byMobile(required(r, "mobile"));
        if (u == null || !u.password.equals(required(r, "password"))) {
            throw new Refused("Wrong mobile or password");
        }
        u.deviceToken = text(r, "device_token", u.deviceToken);
        caller = u;
        callerToken = u.token;
        msg = "Logged in";
        return user(u);
    }

    private Object activate(Request r) {
        User u = me();
        if (u.code == null || !u.code.equals(required(r, "activation_code").trim())) {
            throw new Refused("Wrong activation code");
        }
        u.code = null;
        u.active = true;
        u.resetConfirmed = u.resetToken != null;
        msg = "Account activated";
        return user(u);
    }

    private Object resendCode(Request r) {
        User u = byMobile(required(r, "mobile"));
        if (u == null) {
            throw new Refused("No account has this mobile");
        }
        sendCode(u);
        msg = "The code was sent by SMS";
        return user(u);
    }

    private Object resetPassword(Request r) {
        User u = byMobile(required(r, "mobile"));
        if (u == null) {
            throw new Refused("No account has this mobile");
        }
        u.resetToken = newToken();
        u.resetConfirmed = false;
        sendCode(u);
        caller = u;
        callerToken = u.resetToken;
        msg = "The code was sent by SMS";
        return user(u);
    }

    private Object updatePassword(Request r) {
        User u = me();
        String newPassword = required(r, "new_password");
        String oldPassword = r.params.get("old_password");
        if (oldPassword != null && !oldPassword.equals(u.password)) {
            throw new Refused("The old password is wrong");
        }
        if (oldPassword == null && !u.resetConfirmed) {
            throw new Refused("Confirm the code sent by SMS first");
        }
        u.password = newPassword;
        u.resetToken = null;
        u.resetConfirmed = false;
        callerToken = u.token;
        msg = "Password changed";
        return user(u);
    }

    private Object completeRegister(Request r) {
        User u = me();
        for (int i = 0; i < 4; i++) {
            required(r, DETAILS[i]);
        }
        storeDetails(u, r);
        return user(u);
    }

    private Object updateProfile(Request r) {
        User u = caller;
        String mobile = text(r, "mobile", u.mobile);
        if (!mobile.equals(u.mobile) && byMobile(mobile) != null) {
            throw new Refused("This mobile is already registered");
        }
        u.mobile = mobile;
        u.username = text(r, "username", u.username);
        u.birthDate = text(r, "birth_date", u.birthDate);
        u.deviceToken = text(r, "device_token", u.deviceToken);
        u.image = upload(r, "image", u.image);
        storeDetails(u, r);
        return user(u);
    }

    /** Stores the financial details that came; once all are on file the user is approved. */
    private void storeDetails(User u, Request r) {
        for (int i = 0; i < 4; i++) {
            u.details.put(DETAILS[i], text(r, DETAILS[i], u.details.get(DETAILS[i])));
        }
        u.details.put("id_image", upload(r, "id_image", u.details.get("id_image")));
        u.details.put("file", upload(r, "file", u.details.get("file")));
        boolean complete = true;
        for (String key : DETAILS) {
            complete &= u.details.get(key) != null;
        }
        if (complete && !u.approved) {
            u.approved = true;
            notify(u, "approved", "Account approved", "Your account is approved: you can now join and create saves.", null);
        }
    }

    private Map<String, Object> user(User u) {
        boolean own = u == caller;
        Map<String, Object> details = null;
        if (own) {
            details = map();
            for (String key : DETAILS) {
                details.put(key, u.details.get(key) == null ? "" : u.details.get(key));
            }
        }
        return map("id", u.id, "username", u.username, "mobile", u.mobile, "birth_date", u.birthDate,
                "image", u.image, "api_token", own ? callerToken : "", "device_token", own ? u.deviceToken : "",
                "approved", String.valueOf(u.approved), "status", u.active ? "active" : "not_active",
                "details", details);
    }

    private Object wallet() {
        User u = me();
        int total = 0;
        double monthly = 0;
        int open = 0;
        int closed = 0;
        for (Save s : saves) {
            if (placeOf(s, u) != null) {
                total += (int) Double.parseDouble(s.totalPrice);
                monthly += Double.parseDouble(s.onePrice);
                if (s.type.equals("open")) {
                    open++;
                } else {
                    closed++;
                }
            }
        }
        return map("total_price_associations", total, "one_price_associations", monthly,
                "count_closed_associations", closed, "count_open_associations", open);
    }

    // ---- lists, settings, contact

    /** The numbered entries of the seed file under this prefix ("bank.1=..."), as [{id, name}]. */
    private List<Object> list(String prefix) {
        List<Object> list = new ArrayList<>();
        for (int id : ids(prefix)) {
            list.add(map("id", id, "name", seed.getProperty(prefix + id)));
        }
        return list;
    }

    private Object faq() {
        List<Object> list = new ArrayList<>();
        for (int id : ids("faq.")) {
            list.add(map("id", id, "ask", seed.getProperty("faq." + id + ".ask", ""),
                    "answer", seed.getProperty("faq." + id + ".answer", "")));
        }
        return list;
    }

    private TreeSet<Integer> ids(String prefix) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (String key : seed.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                ids.add(Integer.parseInt(key.substring(prefix.length()).split("\\.")[0]));
            }
        }
        return ids;
    }

    private Object contact(Request r) {
        User u = me();
        String reason = seed.getProperty("reason." + number(r, "reason_id"));
        if (reason == null) {
            throw new Refused("Unknown contact reason");
        }
        messages.add(new String[]{String.valueOf(u.id), reason, required(r, "message")});
        notify(u, "admin", "Message received", "Thank you for your message about \"" + reason
                + "\". Our team will answer you soon.", null);
        msg = "Message sent";
        return null;
    }

    // ---- saves

    private Object createSave(Request r) {
        User u = me();
        Save s = new Save();
        s.type = required(r, "type");
        if (!s.type.equals("open") && !s.type.equals("closed")) {
            throw new Refused("The type must be open or closed");
        }
        s.title = required(r, "title");
        s.note = text(r, "note", "");
        s.relationType = text(r, "relation_type", "");
        s.startDate = Instant.ofEpochSecond(number(r, "start_date")).atZone(ZoneOffset.UTC).toLocalDate();
        s.totalPrice = required(r, "total_price");
        int count = (int) number(r, "members_count");
        double total;
        try {
            total = Double.parseDouble(s.totalPrice);
        } catch (NumberFormatException e) {
            total = -1;
        }
        if (total <= 0 || count <= 0) {
            throw new Refused("The total price and the members count must be above zero");
        }
        s.onePrice = text(r, "one_price", String.valueOf(total / count));
        s.owner = u;
        s.id = saves.size() + 1;
        s.places = new Place[count];
        for (int i = 0; i < count; i++) {
            Place p = new Place();
            p.id = ++placeCount;
            p.number = i + 1;
            p.save = s;
            s.places[i] = p;
        }
        saves.add(s);
        if (s.type.equals("open")) {
            for (User other : users) {
                if (other != u) {
                    notify(other, "notift_to_join", "New save", "The save \"" + s.title + "\" is open: join it.", s);
                }
            }
        }
        msg = "Save created";
        return association(s);
    }

    private Object mySaves() {
        User u = me();
        List<Object> open = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        for (Save s : saves) {
            if (placeOf(s, u) != null) {
                (s.type.equals("open") ? open : closed).add(association(s));
            }
        }
        return map("open", open, "closed", closed);
    }

    private Object openSaves(String search) {
        me();
        List<Object> list = new ArrayList<>();
        for (Save s : saves) {
            if (s.type.equals("open") && s.title.toLowerCase(Locale.ROOT).contains(search)) {
                list.add(association(s));
            }
        }
        return list;
    }

    private Object subscribe(Request r) {
        User u = me();
        Save s = save(number(r, "association_id"));
        long number = number(r, "place_integer");
        if (number < 1 || number > s.places.length) {
            throw new Refused("This save has no such place");
        }
        Place place = s.places[(int) number - 1];
        if (place.user != null) {
            throw new Refused("This place is already taken");
        }
        if (placeOf(s, u) != null) {
            throw new Refused("You already hold a place in this save");
        }
        place.user = u;
        if (s.owner != u) {
            notify(s.owner, "joined", "New member", u.username + " took place " + number + " in your save \""
                    + s.title + "\".", s);
        }
        if (placeOf(s, null) == null) {
            for (Place p : s.places) {
                notify(p.user, "completed", "Save complete", "All places of the save \"" + s.title + "\" are taken.", s);
            }
        }
        msg = "You joined the save";
        return null;
    }

    private Object invite(Request r) {
        User u = me();
        Save s = save(number(r, "association_id"));
        if (s.owner != u) {
            throw new Refused("Only the save's owner can invite");
        }
        if (placeOf(s, null) == null) {
            throw new Refused("This save has no free place");
        }
        for (String mobile : required(r, "mobiles").split("[,;\\s]+")) {
            if (mobile.isEmpty()) {
                continue;
            }
            User invited = byMobile(mobile);
            if (invited != null) {
                notify(invited, "invitation", "Invitation", u.username + " invites you to the save \"" + s.title + "\".", s);
            } else {
                sms(mobile, u.username + " invites you to join the save \"" + s.title + "\" (number " + s.id
                        + "). Install the app and register with this mobile.");
            }
        }
        msg = "Invitation sent";
        return null;
    }

    private Object emptyPlace(Request r) {
        Save s = save(number(r, "association_id"));
        long userId = number(r, "user_id");
        for (Place p : s.places) {
            if (p.user != null && p.user.id == userId) {
                notify(p.user, "cancelled", "Place removed", "You were removed from the save \"" + s.title + "\".", s);
                p.user = null;
                p.transfered = false;
                p.transferName = null;
                msg = "The place is free";
                return null;
            }
        }
        throw new Refused("This user holds no place in this save");
    }

    private Object transfer(Request r) {
        User u = me();
        Place place = placeOf(save(number(r, "association_id")), u);
        if (place == null) {
            throw new Refused("You hold no place in this save");
        }
        place.transfered = true;
        place.transferName = text(r, "name", "handy");
        msg = "Transfer option saved";
        return null;
    }

    private Map<String, Object> association(Save s) {
        List<Object> members = new ArrayList<>();
        int in = 0;
        int paid = 0;
        for (Place p : s.places) {
            members.add(place(p));
            in += p.user != null ? 1 : 0;
            paid += paid(p) ? 1 : 0;
        }
        Place own = caller == null ? null : placeOf(s, caller);
        return map("id", s.id, "type", s.type, "title", s.title, "note", s.note,
                "start_date", s.startDate.toString(), "total_price", s.totalPrice, "one_price", s.onePrice,
                "members_count", String.valueOf(s.places.length), "relation_type", s.relationType,
                "owner", user(s.owner), "members_in", in, "members_paid", paid,
                "transfered", own != null && own.transfered,
                "association_user", own == null ? null : place(own), "members", members);
    }

    private Map<String, Object> place(Place p) {
        String ordinal = p.number <= ORDINALS.length ? ORDINALS[p.number - 1] : p.number + "th";
        return map("id", p.id, "place_integer", p.number, "place_string", ordinal,
                "paid_at", paidAt(p).toString(), "paid", String.valueOf(paid(p)), "transfered", p.transfered,
                "user", p.user == null ? null : user(p.user));
    }

    /** The month a place takes the pot: the start date plus (place - 1) months. */
    private static LocalDate paidAt(Place p) {
        return p.save.startDate.plusMonths(p.number - 1);
    }

    /** A held place is paid once its month has come. */
    private static boolean paid(Place p) {
        return p.user != null && !paidAt(p).isAfter(LocalDate.now());
    }

    /** The place this user holds in the save (with null: its first free place), or null. */
    private static Place placeOf(Save s, User u) {
        for (Place p : s.places) {
            if (p.user == u) {
                return p;
            }
        }
        return null;
    }

    private Save save(long id) {
        if (id < 1 || id > saves.size()) {
            throw new Refused("No save has this number");
        }
        return saves.get((int) id - 1);
    }

    // ---- notifications

    private void notify(User to, String status, String title, String body, Save save) {
        Note note = new Note();
        note.id = notes.size() + 1;
        note.to = to;
        note.status = status;
        note.title = title;
        note.body = body;
        note.save = save;
        note.createdAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        notes.add(note);
    }

    private Object notifications() {
        User u = me();
        List<Object> list = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) {
            Note note = notes.get(i);
            if (note.to == u) {
                list.add(map("id", note.id, "title", note.title, "body", note.body, "status", note.status,
                        "created_at", note.createdAt, "association", note.save == null ? null : association(note.save)));
            }
        }
        return list;
    }

    private Object readNotifications() {
        User u = me();
        for (Note note : notes) {
            if (note.to == u) {
                note.read = true;
            }
        }
        return null;
    }

    // ---- helpers

    private User me() {
        if (caller == null) {
            throw new Refused("Unknown apiToken: log in again");
        }
        return caller;
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile.trim())) {
                return u;
            }
        }
        return null;
    }

    private static String text(Request r, String name, String fallback) {
        String value = r.params.get(name);
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    private static String required(Request r, String name) {
        String value = text(r, name, null);
        if (value == null) {
            throw new Refused("The field " + name + " is required");
        }
        return value;
    }

    private static long number(Request r, String name) {
        try {
            return Long.parseLong(required(r, name));
        } catch (NumberFormatException e) {
            throw new Refused("The field " + name + " must be a whole number");
        }
    }

    /** Keeps the uploaded file of this part and gives its URL; without such a part, the fallback. */
    private String upload(Request r, String part, String fallback) {
        Request.Part file = r.files.get(part);
        if (file == null) {
            return fallback;
        }
        String name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/uploads/" + (uploads.size() + 1) + "/" + (name.isEmpty() ? "file" : name);
        uploads.put(path, file);
        return "http://127.0.0.1:" + port() + path;
    }

    private void sendCode(User u) {
        u.code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        sms(u.mobile, u.code);
    }

    private void sms(String mobile, String text) {
        smsOutbox.put(mobile, text);
        System.out.println("SMS to " + mobile + ": " + text);
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format(Locale.ROOT, "%02x", b));
        }
        return token.toString();
    }
}
