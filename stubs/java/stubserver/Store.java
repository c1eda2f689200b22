// Stand-in for the app's backend server (not the real service): the in-memory data of stubserver.StubServer,
// loaded from the seed file stubserver/seed.json. Test code may read and change it (see the "for test code" part).
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final long DAY = 24L * 60 * 60 * 1000;

    // ---- entities ----
    public static class User { public int id; public String phone = ""; public String passwordHash = ""; public int lastAccountId; }

    public static class Account {
        public int id, userId, accountType, sex, authStatus;
        public String nickname = "", avatarUrl = "", profile = "";
        public String provinceCode = "", provinceName = "", cityCode = "", cityName = "", countyCode = "", countyName = "";
        public String address = "", latitude = "", longitude = "";
        public List<Integer> labelIds = new ArrayList<Integer>();
        public long createDate;
    }

    public static class Session { public String token; public int userId, accountId; }

    public static class SmsCode { public String codeId, phone, purpose, code; public long expiresAt; public boolean used; }

    public static class Classification { public int id, type; public String code = "", name = "", parentCode = ""; }

    public static class Region { public String code = "", name = "", parentCode = ""; public boolean opened; }

    public static class Label { public int id; public String name = ""; }

    public static class DictItem { public int id; public String itemKey = "", itemValue = "", description = ""; }

    public static class Place { public String name = "", address = "", latitude = "", longitude = "", regionCode = ""; }

    public static class ApkVersion { public int versionCode; public String versionName = "", fileUrl = "", fileSize = "", content = ""; }

    public static class Work {
        public int id, accountId, classificationId, classificationType, mediaType, status, promotionStatus, viewsCount;
        public String coverImageUrl = "", description = "", remark = "";
        public List<String> fileUrl = new ArrayList<String>();
        public long duration, createDate, watchedTime;
    }

    /** A like or collect of a work, or a like of a comment: (account, target). */
    public static class Mark { public int accountId, targetId; public long createDate; }

    public static class Comment {
        public int id, worksId, accountId, replyCommentId, replyAccountId, rootCommentId;
        public String comment = "";
        public long createDate;
    }

    public static class Edge { public int fromId, toId; public long createDate; }

    /** Interaction message for ownerId: type 1 like, 2 comment, 3 follow. */
    public static class Message {
        public int id, type, ownerId, actorId, worksId, commentId, readFlag;
        public String content = "";
        public long createDate;
    }

    public static class Authentication {
        public int authLogId, accountId, authStatus;
        public String remark = "", personalName = "", personalIdCardNo = "";
        public String businessLicenseUrl = "", judicialPersonIdCardEmblemUrl = "", judicialPersonIdCardInfoUrl = "";
        public List<String> premiseUrls = new ArrayList<String>();
        public List<Integer> classificationIds = new ArrayList<Integer>();
        public String provinceCode = "", provinceName = "", cityCode = "", cityName = "", countyCode = "", countyName = "";
        public String address = "", latitude = "", longitude = "", profile = "", houseNumber = "";
        public long createDate;
    }

    public static class Wallet {
        public int id, accountId, fundAccountStatus;
        public double cashAvailableAmount, funBeansAvailableAmount, openAccountFee;
        public String paymentOrderNo = "";
    }

    /** kind: OPEN_ACCOUNT or PROMOTION. payStatus: 1 ordering, 2 paying, 3 order failed, 4 paid, 5 pay failed. */
    public static class Order {
        public String paymentOrderNo, kind;
        public int accountId, worksId, promotionTypeId, payStatus;
        public double totalAmount, cashAmount, funBeansAmount;
        public boolean refunded;
        public long createDate;
    }

    /** status: 2 promoting, 3 paused, 4 ended. */
    public static class Promotion {
        public int id, worksId, accountId, promotionTypeId, plannedDays, status;
        public double cashAmount, funBeansAmount;
        public long usedMillis, activeSince;
        public String paymentOrderNo = "";
    }

    /** Feedback, appeals, cooperation forms, withdrawals, refunds: kept as submitted; nobody reviews them. */
    public static class Record {
        public int id, accountId;
        public String kind, status = "审核中";
        public Map<String, Object> fields = new LinkedHashMap<String, Object>();
        public long createDate;
    }

    public static class StoredFile { public String path, name, mime; public byte[] bytes; }

    // ---- data ----
    public String baseUrl = "";
    public double openAccountFee = 99;
    public long smsCodeTtlMillis = 300000;
    public final List<Classification> classifications = new ArrayList<Classification>();
    public final List<Region> regions = new ArrayList<Region>();
    public final List<Label> labels = new ArrayList<Label>();
    public final Map<String, List<DictItem>> dictionary = new LinkedHashMap<String, List<DictItem>>();
    public final List<Place> places = new ArrayList<Place>();
    public final List<ApkVersion> apkVersions = new ArrayList<ApkVersion>();
    public final List<User> users = new ArrayList<User>();
    public final List<Account> accounts = new ArrayList<Account>();
    public final Map<String, Session> sessions = new HashMap<String, Session>();
    public final List<SmsCode> smsCodes = new ArrayList<SmsCode>();
    public final List<Work> works = new ArrayList<Work>();
    public final List<Mark> likes = new ArrayList<Mark>();
    public final List<Mark> collects = new ArrayList<Mark>();
    public final List<Comment> comments = new ArrayList<Comment>();
    public final List<Mark> commentLikes = new ArrayList<Mark>();
    public final List<Edge> follows = new ArrayList<Edge>();
    public final List<Edge> recommendations = new ArrayList<Edge>();
    public final List<Message> messages = new ArrayList<Message>();
    public final List<Authentication> authentications = new ArrayList<Authentication>();
    public final List<Wallet> wallets = new ArrayList<Wallet>();
    public final List<Order> orders = new ArrayList<Order>();
    public final List<Promotion> promotions = new ArrayList<Promotion>();
    public final List<Record> records = new ArrayList<Record>();
    public final Map<String, StoredFile> files = new HashMap<String, StoredFile>();
    private final Map<String, Integer> lastIds = new HashMap<String, Integer>();
    private final SecureRandom random = new SecureRandom();

    // ---- for test code ----

    /** The newest SMS code sent to phone (any purpose), or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) if (smsCodes.get(i).phone.equals(phone)) return smsCodes.get(i).code;
        return null;
    }

    public synchronized Account accountByPhone(String phone) {
        User u = userByPhone(phone);
        return u == null ? null : account(u.lastAccountId);
    }

    /** The newest payment order (of any account), or null. */
    public synchronized Order lastOrder() { return orders.isEmpty() ? null : orders.get(orders.size() - 1); }

    /** Opens the account's wallet as if its opening fee had been paid. */
    public synchronized Wallet openWallet(int accountId) {
        Wallet w = wallet(accountId);
        if (w != null && w.fundAccountStatus == 1) return w;
        Order o = newOrder(accountId, "OPEN_ACCOUNT", 0, 0, openAccountFee, openAccountFee, 0);
        markPaid(o.paymentOrderNo);
        return wallet(accountId);
    }

    /** Settles an order as paid (payStatus 4): opens the wallet or starts the promotion it was for. */
    public synchronized Order markPaid(String paymentOrderNo) {
        Order o = order(paymentOrderNo);
        if (o == null || o.payStatus == 4) return o;
        o.payStatus = 4;
        Wallet w = walletOrNew(o.accountId);
        if ("OPEN_ACCOUNT".equals(o.kind)) {
            w.fundAccountStatus = 1;
            w.openAccountFee = o.cashAmount;
            w.paymentOrderNo = o.paymentOrderNo;
        } else {
            w.funBeansAvailableAmount = round2(Math.max(0, w.funBeansAvailableAmount - o.funBeansAmount));
            DictItem fee = dictItem(o.promotionTypeId);
            Promotion p = new Promotion();
            p.id = nextId("promotion");
            p.worksId = o.worksId;
            p.accountId = o.accountId;
            p.promotionTypeId = o.promotionTypeId;
            p.plannedDays = fee == null ? 0 : (int) parseNum(fee.description);
            p.status = 2;
            p.activeSince = System.currentTimeMillis();
            p.cashAmount = o.cashAmount;
            p.funBeansAmount = o.funBeansAmount;
            p.paymentOrderNo = o.paymentOrderNo;
            promotions.add(p);
            Work work = work(o.worksId);
            if (work != null) work.promotionStatus = 2;
        }
        return o;
    }

    // ---- lookups ----
    public User user(int id) { for (User u : users) if (u.id == id) return u; return null; }

    public User userByPhone(String phone) {
        for (User u : users) if (phone != null && phone.length() > 0 && phone.equals(u.phone)) return u;
        return null;
    }

    public Account account(int id) { for (Account a : accounts) if (a.id == id) return a; return null; }

    public Work work(int id) { for (Work w : works) if (w.id == id) return w; return null; }

    public Comment comment(int id) { for (Comment c : comments) if (c.id == id) return c; return null; }

    public Classification classification(int id) { for (Classification c : classifications) if (c.id == id) return c; return null; }

    public Classification classification(String code) {
        for (Classification c : classifications) if (c.code.equals(code)) return c;
        return null;
    }

    public Region region(String code) { for (Region r : regions) if (r.code.equals(code)) return r; return null; }

    public Label label(int id) { for (Label l : labels) if (l.id == id) return l; return null; }

    public Wallet wallet(int accountId) { for (Wallet w : wallets) if (w.accountId == accountId) return w; return null; }

    public Order order(String no) { for (Order o : orders) if (o.paymentOrderNo.equals(no)) return o; return null; }

    public Authentication authentication(int accountId) {
        for (Authentication a : authentications) if (a.accountId == accountId) return a;
        return null;
    }

    public DictItem dictItem(int id) {
        for (List<DictItem> items : dictionary.values()) for (DictItem d : items) if (d.id == id) return d;
        return null;
    }

    public String dictCodeOf(int itemId) {
        for (Map.Entry<String, List<DictItem>> e : dictionary.entrySet()) for (DictItem d : e.getValue()) if (d.id == itemId) return e.getKey();
        return null;
    }

    public double funBeansRatio() {
        List<DictItem> items = dictionary.get("FUN_BEANS_EXCHANGE");
        if (items != null) for (DictItem d : items) if ("funBeansRatio".equals(d.itemKey)) return parseNum(d.itemValue);
        return 0;
    }

    public Session session(String token) { return token == null ? null : sessions.get(token); }

    // ---- helpers shared by the handlers ----
    public int nextId(String kind) {
        Integer last = lastIds.get(kind);
        int id = (last == null ? 0 : last) + 1;
        lastIds.put(kind, id);
        return id;
    }

    private void seenId(String kind, int id) {
        Integer last = lastIds.get(kind);
        if (last == null || last < id) lastIds.put(kind, id);
    }

    /** A path the server serves itself ("/media/x.png") becomes a full URL on this server. */
    public String abs(String url) {
        if (url == null) return "";
        return url.startsWith("/") ? baseUrl + url : url;
    }

    public List<String> abs(List<String> urls) {
        List<String> out = new ArrayList<String>();
        if (urls != null) for (String u : urls) out.add(abs(u));
        return out;
    }

    public Session newSession(User u, Account a) {
        Session s = new Session();
        byte[] b = new byte[16];
        random.nextBytes(b);
        s.token = hex(b);
        s.userId = u.id;
        s.accountId = a.id;
        u.lastAccountId = a.id;
        sessions.put(s.token, s);
        return s;
    }

    public SmsCode newSmsCode(String phone, String purpose) {
        SmsCode c = new SmsCode();
        c.codeId = String.valueOf(nextId("sms"));
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%04d", random.nextInt(10000));
        c.expiresAt = System.currentTimeMillis() + smsCodeTtlMillis;
        smsCodes.add(c);
        System.out.println("[stubserver] SMS code for " + phone + " (" + purpose + "): " + c.code);
        return c;
    }

    public Wallet walletOrNew(int accountId) {
        Wallet w = wallet(accountId);
        if (w == null) {
            w = new Wallet();
            w.id = nextId("wallet");
            w.accountId = accountId;
            w.openAccountFee = openAccountFee;
            wallets.add(w);
        }
        return w;
    }

    public Order newOrder(int accountId, String kind, int worksId, int promotionTypeId, double total, double cash, double beans) {
        Order o = new Order();
        o.paymentOrderNo = "PO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId("order"));
        o.kind = kind;
        o.accountId = accountId;
        o.worksId = worksId;
        o.promotionTypeId = promotionTypeId;
        o.totalAmount = total;
        o.cashAmount = cash;
        o.funBeansAmount = beans;
        o.payStatus = 2;
        o.createDate = System.currentTimeMillis();
        orders.add(o);
        return o;
    }

    public Message addMessage(int type, int ownerId, int actorId, int worksId, int commentId, String content) {
        Message m = new Message();
        m.id = nextId("message");
        m.type = type;
        m.ownerId = ownerId;
        m.actorId = actorId;
        m.worksId = worksId;
        m.commentId = commentId;
        m.content = content == null ? "" : content;
        m.createDate = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    public Record addRecord(String kind, int accountId, Map<String, Object> fields) {
        Record r = new Record();
        r.id = nextId("record");
        r.kind = kind;
        r.accountId = accountId;
        r.fields.putAll(fields);
        r.createDate = System.currentTimeMillis();
        records.add(r);
        return r;
    }

    /** Promotions run out when their planned days are used up. */
    public void tick() {
        long now = System.currentTimeMillis();
        for (Promotion p : promotions) {
            if (p.status == 2 && usedDays(p, now) >= p.plannedDays) {
                p.usedMillis += now - p.activeSince;
                p.status = 4;
                Work w = work(p.worksId);
                if (w != null) w.promotionStatus = 4;
            }
        }
    }

    public long usedDays(Promotion p, long now) {
        long used = p.usedMillis + (p.status == 2 ? now - p.activeSince : 0);
        return used / DAY;
    }

    public int remainingDays(Promotion p) {
        if (p.status == 4) return 0;
        return (int) Math.max(0, p.plannedDays - usedDays(p, System.currentTimeMillis()));
    }

    public Promotion latestPromotion(int worksId) {
        Promotion found = null;
        for (Promotion p : promotions) if (p.worksId == worksId) found = p;
        return found;
    }

    /** True when code is ancestorCode or one of its descendants ("" and CLS000 stand for every board). */
    public boolean inBoard(String code, String ancestorCode) {
        if (ancestorCode == null || ancestorCode.length() == 0 || "CLS000".equals(ancestorCode)) return true;
        while (code != null && code.length() > 0) {
            if (code.equals(ancestorCode)) return true;
            Classification c = classification(code);
            code = c == null ? null : c.parentCode;
        }
        return false;
    }

    public String codeOf(Work w) {
        Classification c = classification(w.classificationId);
        return c == null ? "" : c.code;
    }

    /** Seen by everyone: published, and for information items only while promoted. */
    public boolean visible(Work w) {
        return w.status == 2 && (w.classificationType == 1 || w.promotionStatus == 2);
    }

    public static double parseNum(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    public static double round2(double d) { return Math.round(d * 100) / 100.0; }

    public static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ---- seed ----
    static class Seed {
        Map<String, Double> settings;
        List<Classification> classifications;
        List<Region> regions;
        List<Label> labels;
        Map<String, List<DictItem>> dictionary;
        List<Place> places;
        List<ApkVersion> apkVersions;
        List<User> users;
        List<SeedAccount> accounts;
        List<Authentication> authentications;
        List<Wallet> wallets;
        List<SeedWork> works;
        List<SeedPromotion> promotions;
        List<Edge> follows, recommendations;
        List<SeedMark> likes, collects;
        List<SeedComment> comments;
    }

    static class SeedAccount extends Account { int minutesAgo; }

    static class SeedWork extends Work { String classificationCode; int minutesAgo; }

    static class SeedPromotion { int worksId, promotionTypeId, status, daysAgo; double cashAmount, funBeansAmount; }

    static class SeedMark { int accountId, worksId; }

    static class SeedComment { int accountId, worksId, replyCommentId; String comment; }

    public static Store loadSeed() {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
        Seed seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        Store s = new Store();
        long now = System.currentTimeMillis();
        if (seed.settings != null) {
            if (seed.settings.containsKey("openAccountFee")) s.openAccountFee = seed.settings.get("openAccountFee");
            if (seed.settings.containsKey("smsCodeTtlMillis")) s.smsCodeTtlMillis = seed.settings.get("smsCodeTtlMillis").longValue();
        }
        s.classifications.addAll(seed.classifications);
        s.regions.addAll(seed.regions);
        s.labels.addAll(seed.labels);
        s.dictionary.putAll(seed.dictionary);
        s.places.addAll(seed.places);
        s.apkVersions.addAll(seed.apkVersions);
        for (User u : seed.users) { s.users.add(u); s.seenId("user", u.id); }
        for (SeedAccount a : seed.accounts) {
            a.createDate = now - a.minutesAgo * 60000L;
            s.accounts.add(a);
            s.seenId("account", a.id);
        }
        for (Authentication a : seed.authentications) {
            a.authLogId = s.nextId("auth");
            a.createDate = now - DAY;
            s.authentications.add(a);
        }
        for (SeedWork w : seed.works) {
            Classification c = s.classification(w.classificationCode);
            w.classificationId = c.id;
            w.classificationType = c.type;
            w.createDate = now - w.minutesAgo * 60000L;
            s.works.add(w);
            s.seenId("work", w.id);
        }
        for (Wallet w : seed.wallets) {
            double cash = w.cashAvailableAmount, beans = w.funBeansAvailableAmount;
            if (w.fundAccountStatus == 1) s.openWallet(w.accountId);
            Wallet stored = s.walletOrNew(w.accountId);
            stored.cashAvailableAmount = cash;
            stored.funBeansAvailableAmount = beans;
        }
        for (SeedPromotion sp : seed.promotions) {
            Work w = s.work(sp.worksId);
            Order o = s.newOrder(w.accountId, "PROMOTION", w.id, sp.promotionTypeId,
                    sp.cashAmount + sp.funBeansAmount * s.funBeansRatio(), sp.cashAmount, 0);
            s.markPaid(o.paymentOrderNo);
            o.funBeansAmount = sp.funBeansAmount;
            Promotion p = s.latestPromotion(w.id);
            p.funBeansAmount = sp.funBeansAmount;
            p.activeSince = now - sp.daysAgo * DAY;
            if (sp.status != 2) {
                p.usedMillis = sp.daysAgo * DAY;
                p.status = sp.status;
                w.promotionStatus = sp.status;
            }
        }
        for (Edge e : seed.follows) Social.follow(s, e.fromId, e.toId);
        for (Edge e : seed.recommendations) Social.recommend(s, e.fromId, e.toId);
        for (SeedMark m : seed.likes) Social.like(s, m.accountId, m.worksId);
        for (SeedMark m : seed.collects) Social.collect(s, m.accountId, m.worksId);
        for (SeedComment c : seed.comments) Social.addComment(s, c.accountId, c.worksId, c.comment, c.replyCommentId);
        s.tick();
        return s;
    }
}
