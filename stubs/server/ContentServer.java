/*
 * Stand-in for the app's content server: a small HTTP server on the plain JDK that answers every
 * request the app makes for themes, categories, designers, theme lists, charge packs, wallpapers,
 * sticker groups, recommended and trending stickers, sticker upload, key sounds, cool fonts, the
 * feature list, the app config and the files they point to. Answers are computed from the request
 * (paging, lookup by key, category or name, uploads kept and listed) over the items that
 * data/catalog.json names; files come from data/files/. File urls in the catalog are relative
 * ("files/...") and go out prefixed with the request's own Host, so the app downloads from here.
 *
 * Host mapping: the app has one setting, the string resource base_url ("http://localhost:8480/"),
 * that takes the place of every placeholder host; all paths live on that one root (ResourceApi
 * uses absolute paths, so a per-host path prefix would be lost):
 *   https://api.vendor.example/            -> base_url  (v1/utils/feature_list, v1/utils/get_app_config)
 *   https://cdn.assets.example/            -> base_url  (picture/charge/<file>, served from data/files/charge)
 *   https://api.assets-service.example/    -> base_url  (assets/getAssets)
 *   Retrofit base of ResourceApi, ThemeApiService, app.theme.api.ThemeApi, app.theme.network.ThemeApi
 *   and RequestManager's api                -> base_url
 *
 * Endpoints. JSON answers are {errorCode, errorMsg, data} (errorCode 0 = success). A key, page or
 * category the server does not hold answers HTTP 200 with errorCode 404 and data null, a bad
 * parameter errorCode 400; an unknown path or file is HTTP 404.
 *   GET  v1/api/pack/page/{page}?offset&fetch_size                    WelroLixData {sections, offset}
 *   GET  v1/api/wallpaper/page/new/{page}?offset&fetch_size&source_width&source_height
 *                                                                     ApiWallpaperData {title, sections, offset}
 *   GET  v1/api/wallpaper/{key}/resource?source_width&source_height   ItemWrapper {item: ApiWallpaper}
 *   GET  themes/{key}?gif=1                     Theme (key or pkg_name)
 *   GET  categories/{key}/themesByPage?pageNum&pageSize   ThemeList {theme_list} (category key or name)
 *   GET  categories                             {categories, colorGroups} of {key, name, cover}
 *   GET  designers/{key}/themes | designers/{key}/info     ThemeList | Designer
 *   GET  lists/{name}/themes                    RequestManager getThemeList(name): ThemeList
 *   GET  stickers/groups/{key}?lang             getStickerGroup(key, lang): Stickers {stickers: [group], pageNum: -1}
 *   GET  stickers/recommend?exclude=k1,k2       getRecommendStickers(key): Stickers of the groups not excluded
 *   GET  stickers/trending?pageNum&pageSize     getTrendingStickers(page, size): Stickers {stickers, pageNum: next|-1}
 *   POST stickers/upload (multipart, parts "pics")   uploadStickers(parts): the new StickerGroup, then
 *                                               listed last in trending and found by stickers/groups/{key}
 *   GET  sounds?pageNum&pageSize                {sounds, pageNum: next|-1}
 *   GET  coolfonts                              ZalleRioEntity {list}
 *   GET  v1/utils/feature_list?install_age      {feature name: 1 on / 0 off for that install age}
 *   GET  v1/utils/get_app_config?key            the config of that key
 *   GET  assets/getAssets?type&lang             the asset page (faq), in lang or else English
 *   GET  files/..., picture/...                 data/files and the uploads
 *
 * Run: ContentServer.start(0) in a test (any free port; baseUrl(), stop()), or by hand from the
 * project root: java -cp <compiled classes>:gson.jar server.ContentServer [port, default 8480].
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ContentServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int MAX_UPLOAD = 8 << 20;

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject catalog;
    private final Map<String, JsonObject> themes, packs, wallpapers, designers;
    private final Path uploadDir;
    private final List<JsonObject> uploads = new ArrayList<>();

    /** A parameter the server can't use; answered with errorCode 400. */
    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    private ContentServer(int port) throws IOException {
        byte[] json = readData("catalog.json");
        if (json == null) throw new IOException("data/catalog.json not found: run from the project root or set -Dcontent.server.data");
        catalog = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        themes = index("themes");
        packs = index("chargePacks");
        wallpapers = index("wallpapers");
        designers = index("designers");
        uploadDir = Files.createTempDirectory("content-server-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 = any free port). */
    public static ContentServer start(int port) {
        try {
            return new ContentServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("Content server stand-in at " + server.baseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // a temp dir left behind is harmless
        }
    }

    // ---- dispatch ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            List<String> path = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) path.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            boolean post = "POST".equals(ex.getRequestMethod());
            if (!post && !"GET".equals(ex.getRequestMethod())) {
                sendJson(ex, 405, base, envelope(405, "method not allowed", null));
            } else if (post != path.equals(List.of("stickers", "upload"))) {
                sendJson(ex, 405, base, envelope(405, "only stickers/upload takes POST, and only POST", null));
            } else if (!path.isEmpty() && (path.get(0).equals("files") || path.get(0).equals("picture"))) {
                sendFile(ex, path.subList(1, path.size()));
            } else if (path.equals(List.of("assets", "getAssets"))) {
                asset(ex, q);
            } else {
                JsonObject answer = post ? upload(ex) : answer(path, q);
                sendJson(ex, answer == null ? 404 : 200, base, answer == null ? envelope(404, "no such path", null) : answer);
            }
        } catch (BadRequest e) {
            sendJson(ex, 200, baseUrl(), envelope(400, e.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(ex, 500, baseUrl(), envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    /** The envelope for a GET api path, or null for a path the server doesn't have. */
    private JsonObject answer(List<String> p, Map<String, String> q) {
        String at = String.join("/", p);
        int n = p.size();
        if (n == 5 && at.startsWith("v1/api/pack/page/")) {
            JsonArray sections = object("chargePages").getAsJsonArray(p.get(4));
            return sections == null ? notFound("charge page", p.get(4))
                    : ok(sectionPage(sections, packs, intParam(q, "offset", 0, -1), intParam(q, "fetch_size", 30, 1)));
        }
        if (n == 6 && at.startsWith("v1/api/wallpaper/page/new/")) {
            intParam(q, "source_width", 0, 0);
            intParam(q, "source_height", 0, 0);
            JsonObject page = object("wallpaperPages").getAsJsonObject(p.get(5));
            if (page == null) return notFound("wallpaper page", p.get(5));
            JsonObject data = sectionPage(page.getAsJsonArray("sections"), wallpapers,
                    intParam(q, "offset", 0, -1), intParam(q, "fetch_size", 30, 1));
            JsonObject out = new JsonObject();
            out.add("title", page.get("title"));
            data.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            return ok(out);
        }
        if (n == 5 && at.startsWith("v1/api/wallpaper/") && p.get(4).equals("resource")) {
            intParam(q, "source_width", 0, 0);
            intParam(q, "source_height", 0, 0);
            JsonObject wallpaper = wallpapers.get(p.get(3));
            return wallpaper == null ? notFound("wallpaper", p.get(3)) : ok(with(new JsonObject(), "item", wallpaper));
        }
        if (at.equals("v1/utils/feature_list")) return featureList(q);
        if (at.equals("v1/utils/get_app_config")) {
            JsonElement config = object("appConfigs").get(String.valueOf(q.get("key")));
            return config == null ? notFound("app config", q.get("key")) : ok(config);
        }
        if (n == 2 && p.get(0).equals("themes")) {
            JsonObject theme = themeByKeyOrPackage(p.get(1));
            return theme == null ? notFound("theme", p.get(1)) : ok(theme);
        }
        if (at.equals("categories")) return categories();
        if (n == 3 && p.get(0).equals("categories") && p.get(2).equals("themesByPage")) {
            JsonObject category = category(p.get(1));
            if (category == null) return notFound("category", p.get(1));
            int page = intParam(q, "pageNum", 1, 1), size = Math.min(intParam(q, "pageSize", 20, 1), 100);
            return ok(themeList(slice(list(category.getAsJsonArray("themes")), (page - 1L) * size, size)));
        }
        if (n == 3 && p.get(0).equals("designers") && (p.get(2).equals("themes") || p.get(2).equals("info"))) {
            JsonObject designer = designers.get(p.get(1));
            if (designer == null) return notFound("designer", p.get(1));
            return ok(p.get(2).equals("info") ? without(designer, "themes") : themeList(list(designer.getAsJsonArray("themes"))));
        }
        if (n == 3 && p.get(0).equals("lists") && p.get(2).equals("themes")) {
            JsonArray list = object("themeLists").getAsJsonArray(p.get(1));
            return list == null ? notFound("theme list", p.get(1)) : ok(themeList(list(list)));
        }
        if (n == 3 && p.get(0).equals("stickers") && p.get(1).equals("groups")) {
            JsonObject group = stickerGroups().get(p.get(2));
            return group == null ? notFound("sticker group", p.get(2))
                    : ok(stickers(List.of(localized(group, q.get("lang"))), -1));
        }
        if (at.equals("stickers/recommend")) {
            Set<String> exclude = new HashSet<>(Arrays.asList(q.getOrDefault("exclude", "").split(",")));
            List<JsonElement> groups = new ArrayList<>();
            stickerGroups().forEach((key, g) -> {
                if (!exclude.contains(key)) groups.add(localized(g, q.get("lang")));
            });
            return ok(stickers(groups, -1));
        }
        if (at.equals("stickers/trending")) {
            int page = intParam(q, "pageNum", 0, 0), size = Math.min(intParam(q, "pageSize", 20, 1), 100);
            List<JsonElement> all = new ArrayList<>();
            stickerGroups().values().forEach(g -> all.add(localized(g, q.get("lang"))));
            return ok(stickers(slice(all, (long) page * size, size), (page + 1L) * size < all.size() ? page + 1 : -1));
        }
        if (at.equals("sounds")) {
            int page = intParam(q, "pageNum", 0, 0), size = Math.min(intParam(q, "pageSize", 20, 1), 100);
            List<JsonElement> all = list(catalog.getAsJsonArray("sounds"));
            JsonObject data = with(new JsonObject(), "sounds", array(slice(all, (long) page * size, size)));
            data.addProperty("pageNum", (page + 1L) * size < all.size() ? page + 1 : -1);
            return ok(data);
        }
        if (at.equals("coolfonts")) return ok(with(new JsonObject(), "list", catalog.get("coolFonts")));
        return null;
    }

    // ---- answers ----------------------------------------------------------------------------------

    /**
     * One page of a sectioned list: the items at [offset, offset + size) counted across the sections
     * in order; each section with items in that range comes back with only those. The next offset is
     * -1 after the last item, and offset -1 (the end reached earlier) gives an empty page.
     */
    private static JsonObject sectionPage(JsonArray sections, Map<String, JsonObject> items, int offset, int size) {
        JsonArray out = new JsonArray();
        int pos = 0;
        for (JsonElement s : sections) {
            JsonArray picked = new JsonArray();
            for (JsonElement key : s.getAsJsonObject().getAsJsonArray("items")) {
                if (offset >= 0 && pos >= offset && pos < offset + size) picked.add(items.get(key.getAsString()));
                pos++;
            }
            if (picked.size() > 0) out.add(with(s.getAsJsonObject().deepCopy(), "items", picked));
        }
        JsonObject data = with(new JsonObject(), "sections", out);
        data.addProperty("offset", offset >= 0 && offset + size < pos ? offset + size : -1);
        return data;
    }

    private JsonObject themeList(List<JsonElement> keys) {
        JsonArray list = new JsonArray();
        keys.forEach(k -> list.add(themes.get(k.getAsString())));
        return with(new JsonObject(), "theme_list", list);
    }

    private JsonObject themeByKeyOrPackage(String key) {
        JsonObject theme = themes.get(key);
        if (theme != null) return theme;
        for (JsonObject t : themes.values()) {
            if (key.equals(t.get("pkg_name").getAsString())) return t;
        }
        return null;
    }

    /** A category by its key or, ignoring case, its name (the tabs ask by title). */
    private JsonObject category(String keyOrName) {
        for (JsonElement e : catalog.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("key").getAsString().equals(keyOrName) || c.get("name").getAsString().equalsIgnoreCase(keyOrName)) return c;
        }
        return null;
    }

    private JsonObject categories() {
        JsonArray categories = new JsonArray(), colors = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject thumb = without(without(c, "themes"), "kind");
            (c.get("kind").getAsString().equals("color") ? colors : categories).add(thumb);
        }
        JsonObject data = with(new JsonObject(), "categories", categories);
        return ok(with(data, "colorGroups", colors));
    }

    /** The shipped groups, then the uploaded ones, by key. */
    private Map<String, JsonObject> stickerGroups() {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        catalog.getAsJsonArray("stickerGroups").forEach(g -> groups.put(g.getAsJsonObject().get("key").getAsString(), g.getAsJsonObject()));
        synchronized (uploads) {
            uploads.forEach(g -> groups.put(g.get("key").getAsString(), g));
        }
        return groups;
    }

    /** The group with its name in the language asked for, else English. */
    private static JsonObject localized(JsonObject group, String lang) {
        JsonObject names = group.getAsJsonObject("names");
        if (names == null) return group;
        JsonElement name = lang != null && names.has(lang) ? names.get(lang) : names.get("en");
        JsonObject out = new JsonObject();
        group.entrySet().forEach(e -> out.add(e.getKey().equals("names") ? "name" : e.getKey(), e.getKey().equals("names") ? name : e.getValue()));
        return out;
    }

    private static JsonObject stickers(List<JsonElement> groups, int nextPage) {
        JsonObject data = with(new JsonObject(), "stickers", array(groups));
        data.addProperty("pageNum", nextPage);
        return data;
    }

    private JsonObject featureList(Map<String, String> q) {
        if (!q.containsKey("install_age")) throw new BadRequest("install_age is required");
        int age = intParam(q, "install_age", 0, 0);
        JsonObject data = new JsonObject();
        for (JsonElement e : catalog.getAsJsonArray("features")) {
            JsonObject f = e.getAsJsonObject();
            data.addProperty(f.get("name").getAsString(), f.get("enabled").getAsBoolean() && age >= f.get("minInstallAge").getAsInt() ? 1 : 0);
        }
        return ok(data);
    }

    /** Stores the "pics" parts of a multipart upload as one new sticker group and answers it. */
    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/form-data") || !b.find()) throw new BadRequest("multipart/form-data expected");
        byte[] body = ex.getRequestBody().readNBytes(MAX_UPLOAD + 1);
        if (body.length > MAX_UPLOAD) throw new BadRequest("upload too large");
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<String[]> names = new ArrayList<>();
        List<byte[]> images = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; ) {
            int head = i + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
            if ("pics".equals(header(headers, "name"))) {
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String ext = imageType(data), name = header(headers, "filename");
                if (ext == null) throw new BadRequest("not an image: " + name);
                names.add(new String[] {name == null ? "sticker" : name, ext});
                images.add(data);
            }
            i = next;
        }
        if (images.isEmpty()) throw new BadRequest("no pics in the upload");
        JsonObject group;
        synchronized (uploads) {
            String key = "upload_" + (uploads.size() + 1);
            Path dir = Files.createDirectories(uploadDir.resolve(key));
            JsonArray stickers = new JsonArray();
            for (int i = 0; i < images.size(); i++) {
                String file = (i + 1) + "." + names.get(i)[1];
                Files.write(dir.resolve(file), images.get(i));
                JsonObject sticker = new JsonObject();
                sticker.addProperty("key", key + "_" + (i + 1));
                sticker.addProperty("name", names.get(i)[0]);
                JsonObject image = new JsonObject();
                image.addProperty("url", "files/uploads/" + key + "/" + file);
                sticker.add("image", image);
                sticker.add("im_webp", JsonNull.INSTANCE);
                sticker.add("tags", new JsonArray());
                stickers.add(sticker);
            }
            group = new JsonObject();
            group.addProperty("key", key);
            group.addProperty("name", "My stickers " + (uploads.size() + 1));
            group.add("icon", stickers.get(0).getAsJsonObject().getAsJsonObject("image").get("url"));
            group.addProperty("type", 0);
            group.add("stickers", stickers);
            uploads.add(group);
        }
        return ok(group);
    }

    private void asset(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject byLang = object("assets").getAsJsonObject(String.valueOf(q.get("type")));
        String lang = q.getOrDefault("lang", "en");
        JsonElement file = byLang == null ? null : byLang.has(lang) ? byLang.get(lang) : byLang.get("en");
        byte[] page = file == null ? null : readData(file.getAsString());
        send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                page == null ? "no such asset".getBytes(StandardCharsets.UTF_8) : page);
    }

    private void sendFile(HttpExchange ex, List<String> segments) throws IOException {
        StringBuilder rel = new StringBuilder();
        for (String s : segments) {
            if (s.equals(".") || s.equals("..")) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            rel.append(rel.length() == 0 ? "" : "/").append(s.replaceAll("[^A-Za-z0-9._-]", "_"));
        }
        String name = rel.toString();
        byte[] bytes = null;
        if (name.startsWith("uploads/")) {
            Path file = uploadDir.resolve(name.substring("uploads/".length()));
            if (Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
        } else if (!name.isEmpty()) {
            bytes = readData("files/" + name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1);
        send(ex, 200, Map.of("png", "image/png", "jpg", "image/jpeg", "gif", "image/gif", "webp", "image/webp",
                "zip", "application/zip", "7z", "application/x-7z-compressed", "mp4", "video/mp4",
                "html", "text/html; charset=utf-8", "json", "application/json").getOrDefault(ext, "application/octet-stream"), bytes);
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "", data);
    }

    private static JsonObject notFound(String what, String key) {
        return envelope(404, what + " not found: " + key, null);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject with(JsonObject o, String name, JsonElement value) {
        o.add(name, value);
        return o;
    }

    private static JsonObject without(JsonObject o, String name) {
        JsonObject copy = o.deepCopy();
        copy.remove(name);
        return copy;
    }

    private static JsonArray array(List<JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static <T> List<T> slice(List<T> all, long from, int size) {
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    private JsonObject object(String name) {
        return catalog.getAsJsonObject(name);
    }

    private Map<String, JsonObject> index(String name) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        catalog.getAsJsonArray(name).forEach(e -> map.put(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject()));
        return map;
    }

    private static int intParam(Map<String, String> q, String name, int fallback, int min) {
        String v = q.get(name);
        if (v == null) return fallback;
        try {
            int i = Integer.parseInt(v.trim());
            if (i >= min) return i;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new BadRequest(name + " must be a whole number of at least " + min + ": " + v);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Relative file urls ("files/...") of an answer made absolute on the base the request came to. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue(), base)));
            return o;
        }
        return e;
    }

    private static void sendJson(HttpExchange ex, int status, String base, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(absolute(body, base)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String header(String headers, String param) {
        Matcher m = Pattern.compile("\\b" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String imageType(byte[] d) {
        if (d.length > 8 && d[0] == (byte) 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 3 && d[0] == (byte) 0xFF && d[1] == (byte) 0xD8) return "jpg";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W' && d[9] == 'E') return "webp";
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * A data file: from the folder named by -Dcontent.server.data, else stubs/server/data under the
     * working directory, else the class path (server/data/...).
     */
    private static byte[] readData(String rel) throws IOException {
        String prop = System.getProperty("content.server.data");
        Path dir = prop != null ? Paths.get(prop) : Paths.get("stubs", "server", "data");
        if (Files.isDirectory(dir)) {
            Path file = dir.resolve(rel);
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        try (InputStream in = ContentServer.class.getResourceAsStream("data/" + rel)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
