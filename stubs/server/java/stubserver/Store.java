// Stand-in for the shop backend, which this project cannot have: the in-memory state of the
// stand-in, seeded from data.json on the class path, plus the SMS codes and uploaded files it
// keeps while it runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

/** The whole shop's data as a JSON tree; handlers read and change it under the store's lock. */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded bytes by normalized path (see ShopServer.normalize). */
    private final Map<String, byte[]> files = new HashMap<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IOException("stubserver/data.json is not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            // The seed's times (epoch seconds in every number field whose name ends in "time")
            // are written as base_time + an offset, base_time standing for the midnight that
            // starts "today". Moving base_time to this machine's midnight of today keeps today's
            // orders and the other day-based figures meaningful whenever the server starts.
            long base = data.remove("base_time").getAsLong();
            long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            shiftTimes(data, midnight - base);
            return new Store(data);
        }
    }

    private static void shiftTimes(JsonElement element, long seconds) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) shiftTimes(item, seconds);
        } else if (element.isJsonObject()) {
            for (Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (e.getKey().endsWith("time") && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    e.setValue(new JsonPrimitive(value.getAsLong() + seconds));
                } else {
                    shiftTimes(value, seconds);
                }
            }
        }
    }

    /** The live tree (top-level lists: accounts, shops, zones, markets, orders, ...). */
    public JsonObject data() {
        return data;
    }

    /** The SMS code last sent to this mobile and not yet used, or null (for tests). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    JsonArray list(String name) {
        JsonArray list = data.getAsJsonArray(name);
        if (list == null) {
            list = new JsonArray();
            data.add(name, list);
        }
        return list;
    }

    /** The first object of the list whose field equals value (compared as text), or null. */
    JsonObject find(String list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement item : list(list)) {
            if (value.equals(str(item.getAsJsonObject(), key))) return item.getAsJsonObject();
        }
        return null;
    }

    /** One more than the largest numeric value of the field in the list. */
    long nextId(String list, String key) {
        long max = 0;
        for (JsonElement item : list(list)) {
            try {
                max = Math.max(max, Long.parseLong(str(item.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** A field as text ("" when absent or null); numbers and booleans give their JSON text. */
    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || value.isJsonNull()) return "";
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    String newToken() {
        return String.format(Locale.ROOT, "%032x", new java.math.BigInteger(128, RANDOM));
    }

    /** Makes, keeps and returns a new 6-digit code for the mobile; the last one sent counts. */
    synchronized String newSmsCode(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** True when the code is the one sent to the mobile; a matching code is used up. */
    synchronized boolean useSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    /** The account holding this uid and this token, or null when either does not match. */
    JsonObject account(String uid, String token) {
        JsonObject account = find("accounts", "uid", uid);
        if (account == null || token.isEmpty() || !token.equals(str(account, "token"))) return null;
        return account;
    }

    JsonObject upload(String id) {
        return find("uploads", "id", id);
    }

    /** The relative path of an upload id ("" when there is none), as DEFAULT_URL + path loads it. */
    String pic(String id) {
        return str(upload(id), "pic");
    }

    /** Keeps an uploaded file and records it; the record holds its id and relative path. */
    JsonObject addUpload(String fileName, byte[] bytes) {
        long id = nextId("uploads", "id");
        int dot = fileName.lastIndexOf('.');
        String ext = dot >= 0 ? fileName.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^.a-z0-9]", "") : "";
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("pic", "uploads/" + id + (ext.length() > 1 ? ext : ".jpg"));
        record.addProperty("name", fileName);
        record.addProperty("size", bytes.length);
        record.addProperty("create_time", now());
        list("uploads").add(record);
        files.put(ShopServer.normalize(str(record, "pic")), bytes);
        return record;
    }

    /**
     * The bytes served at this path: an uploaded file, or for a seeded upload (which has a colour
     * instead of bytes) a small solid PNG in that colour, or for a seeded upload without a colour
     * the file of its name shipped beside data.json; null when no upload has this path.
     */
    byte[] file(String path) throws IOException {
        byte[] bytes = files.get(path);
        if (bytes != null) return bytes;
        for (JsonElement item : list("uploads")) {
            JsonObject upload = item.getAsJsonObject();
            if (path.equals(ShopServer.normalize(str(upload, "pic"))) && !str(upload, "color").isEmpty()) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.decode(str(upload, "color")).getRGB();
                for (int y = 0; y < 96; y++) {
                    for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                files.put(path, out.toByteArray());
                return out.toByteArray();
            }
            if (path.equals(ShopServer.normalize(str(upload, "pic")))) {
                try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + str(upload, "name"))) {
                    if (in != null) files.put(path, ShopServer.readAll(in));
                }
                return files.get(path);
            }
        }
        return null;
    }
}
