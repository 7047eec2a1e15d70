// Stand-in for the app's server (test scope): the data, loaded from seed files, kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Tables of JSON rows. Every file seed/*.json on the class path (stubs/backend/resources/seed) is
 * a JSON object whose array members are tables ("users": [{...}, ...]); files are read in name
 * order and tables of the same name are appended. Other members (objects, numbers, strings) are
 * kept as values. Rows are Gson JsonObjects, changed in place by the endpoints.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> values = new LinkedHashMap<>();

    /** A store holding all seed files. */
    public static Store fromSeed() {
        Store store = new Store();
        for (Map.Entry<String, String> file : seedFiles().entrySet()) {
            store.merge(new JsonParser().parse(file.getValue()).getAsJsonObject());
        }
        return store;
    }

    public synchronized void merge(JsonObject seed) {
        for (Map.Entry<String, JsonElement> member : seed.entrySet()) {
            if (member.getValue().isJsonArray()) {
                List<JsonObject> rows = rows(member.getKey());
                for (JsonElement row : member.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject().deepCopy());
                }
            } else {
                values.put(member.getKey(), member.getValue().deepCopy());
            }
        }
    }

    /** The live rows of a table (created empty when missing). */
    public synchronized List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** A value that is not a table (e.g. an object of settings), or null. */
    public synchronized JsonElement value(String name) {
        return values.get(name);
    }

    public synchronized void setValue(String name, JsonElement value) {
        values.put(name, value);
    }

    /** Rows whose field, read as text, equals value. */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        return filter(table, row -> same(row, field, value));
    }

    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : rows(table)) {
            if (same(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row; gives it the next numeric "id" when it has none. Returns the row. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        rows(table).add(row);
        return row;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public synchronized int delete(String table, String field, Object value) {
        List<JsonObject> rows = rows(table);
        int before = rows.size();
        rows.removeIf(row -> same(row, field, value));
        return before - rows.size();
    }

    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Integer.parseInt(text(row, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    /** A field as text ("" when missing or null). */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static boolean same(JsonObject row, String field, Object value) {
        return value != null && text(row, field).equals(String.valueOf(value));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** File name -> text of every seed/*.json, sorted by name. */
    static Map<String, String> seedFiles() {
        Map<String, String> files = new TreeMap<>();
        try {
            Enumeration<URL> dirs = Store.class.getClassLoader().getResources("seed");
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                if ("file".equals(dir.getProtocol())) {
                    File[] list = new File(dir.toURI()).listFiles((d, name) -> name.endsWith(".json"));
                    if (list != null) {
                        for (File file : list) {
                            files.put(file.getName(), new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                        }
                    }
                } else if ("jar".equals(dir.getProtocol())) {
                    JarFile jar = ((JarURLConnection) dir.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        JarEntry entry = e.nextElement();
                        if (entry.getName().startsWith("seed/") && entry.getName().endsWith(".json")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                files.put(entry.getName().substring(5), readAll(in));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed files", e);
        }
        return files;
    }

    static String readAll(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }
}
