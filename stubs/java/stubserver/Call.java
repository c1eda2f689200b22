// Stand-in for the app's backend server (not the real service): one API call of stubserver.StubServer, with
// lenient readers of its JSON body (ids as numbers or numeric strings, paging per the app's pageInfo).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Call {
    /** One endpoint: returns the answer's data (null allowed) or throws ApiError. */
    public interface Handler { Object handle(Call c); }

    /** An error answer: code other than "200" and a message the app shows as a toast. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;
        public ApiError(String code, String message) { super(message); this.code = code; }
    }

    public static ApiError fail(String message) { return new ApiError("500", message); }

    public final Store store;
    public final JsonObject body;
    public final Store.Session session;

    public Call(Store store, JsonObject body, Store.Session session) {
        this.store = store;
        this.body = body;
        this.session = session;
    }

    /** The logged-in account; "401" when the token is missing or unknown. */
    public Store.Account me() {
        Store.Account a = session == null ? null : store.account(session.accountId);
        if (a == null) throw new ApiError("401", "登录已失效，请重新登录");
        return a;
    }

    public Store.User myUser() {
        me();
        return store.user(session.userId);
    }

    /** The viewer's account id, 0 when nobody is logged in. */
    public int viewer() {
        return session == null || store.account(session.accountId) == null ? 0 : session.accountId;
    }

    public boolean has(String key) {
        JsonElement e = body.get(key);
        return e != null && !e.isJsonNull();
    }

    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    public Integer intOrNull(String key) { return toInt(body.get(key)); }

    public int intOr(String key, int dflt) {
        Integer v = intOrNull(key);
        return v == null ? dflt : v;
    }

    /** A required id. */
    public int id(String key) {
        Integer v = intOrNull(key);
        if (v == null) throw new ApiError("400", "参数错误：" + key);
        return v;
    }

    public double num(String key) {
        JsonElement e = body.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            throw new ApiError("400", "参数错误：" + key);
        }
    }

    public List<Integer> intList(String key) {
        List<Integer> out = new ArrayList<Integer>();
        for (JsonElement e : array(key)) {
            Integer v = toInt(e);
            if (v != null) out.add(v);
        }
        return out;
    }

    public List<String> strList(String key) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : array(key)) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    private JsonArray array(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static Integer toInt(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        String s = e.getAsString().trim();
        if (s.isEmpty()) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            throw new ApiError("400", "参数错误：" + s);
        }
    }

    /** Paging object: pageInfo, or its aliases page / pageDTO. */
    private JsonObject pageObject() {
        for (String k : new String[]{"pageInfo", "page", "pageDTO"}) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        }
        return body;
    }

    public int pageNum() {
        JsonObject p = pageObject();
        Integer n = toInt(p.get("pageNum"));
        if (n == null) n = toInt(p.get("page"));
        return n == null || n < 1 ? 1 : n;
    }

    public int pageSize() {
        JsonObject p = pageObject();
        Integer n = toInt(p.get("pageSize"));
        if (n == null) n = toInt(p.get("limit"));
        return n == null || n < 1 ? 10 : n;
    }

    /** The requested page of all (1-based; an empty list past the end). */
    public <T> List<T> page(List<T> all) {
        int size = pageSize();
        long from = (long) (pageNum() - 1) * size;
        List<T> out = new ArrayList<T>();
        for (long i = from; i < all.size() && i < from + size; i++) out.add(all.get((int) i));
        return out;
    }
}
