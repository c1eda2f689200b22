// Stand-in for the app's backend server (not the real service): the JSON shapes of stubserver.StubServer's answers,
// named as the app's net/bean classes name their fields. Counts the app parses are integer strings.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Views {
    private Views() {}

    static Map<String, Object> map() { return new LinkedHashMap<String, Object>(); }

    static String money(double d) { return String.format("%.2f", d); }

    // ---- counters ----
    static int count(List<Store.Mark> marks, int targetId) {
        int n = 0;
        for (Store.Mark m : marks) if (m.targetId == targetId) n++;
        return n;
    }

    static boolean marked(List<Store.Mark> marks, int accountId, int targetId) {
        if (accountId == 0) return false;
        for (Store.Mark m : marks) if (m.accountId == accountId && m.targetId == targetId) return true;
        return false;
    }

    static boolean follows(Store s, int fromId, int toId) {
        if (fromId == 0) return false;
        for (Store.Edge e : s.follows) if (e.fromId == fromId && e.toId == toId) return true;
        return false;
    }

    static int followCount(Store s, int accountId) {
        int n = 0;
        for (Store.Edge e : s.follows) if (e.fromId == accountId) n++;
        return n;
    }

    static int fanCount(Store s, int accountId) {
        int n = 0;
        for (Store.Edge e : s.follows) if (e.toId == accountId) n++;
        return n;
    }

    static int recommendedCount(Store s, int accountId) {
        int n = 0;
        for (Store.Edge e : s.recommendations) if (e.toId == accountId) n++;
        return n;
    }

    static boolean recommended(Store s, int fromId, int toId) {
        for (Store.Edge e : s.recommendations) if (e.fromId == fromId && e.toId == toId) return true;
        return false;
    }

    static int totalLikes(Store s, int accountId) {
        int n = 0;
        for (Store.Work w : s.works) if (w.accountId == accountId) n += count(s.likes, w.id);
        return n;
    }

    static int commentCount(Store s, int worksId) {
        int n = 0;
        for (Store.Comment c : s.comments) if (c.worksId == worksId) n++;
        return n;
    }

    // ---- accounts ----
    static String accountCode(Store.Account a) { return String.valueOf(100000 + a.id); }

    static Map<String, Object> userBean(Store s, Store.Session session) {
        Store.Account a = s.account(session.accountId);
        Map<String, Object> m = map();
        m.put("accountId", a.id);
        m.put("userId", session.userId);
        m.put("currentToken", session.token);
        m.put("loginCode", accountCode(a));
        List<String> tokens = new ArrayList<String>();
        tokens.add(session.token);
        m.put("tokenList", tokens);
        m.put("workBenchList", new ArrayList<String>());
        return m;
    }

    static Map<String, Object> accountBean(Store s, Store.Account a, int currentId) {
        Map<String, Object> m = map();
        m.put("id", a.id);
        m.put("accountType", a.accountType);
        m.put("avatarUrl", s.abs(a.avatarUrl));
        m.put("nickname", a.nickname);
        m.put("currentAccountFlag", a.id == currentId ? 1 : 0);
        return m;
    }

    static Map<String, Object> userInfo(Store s, Store.Account a, int viewer) {
        Store.User u = s.user(a.userId);
        Map<String, Object> m = map();
        m.put("id", a.id);
        m.put("accountId", a.id);
        m.put("userId", a.userId);
        m.put("accountCode", accountCode(a));
        m.put("accountType", a.accountType);
        m.put("nickname", a.nickname);
        m.put("avatarUrl", s.abs(a.avatarUrl));
        m.put("profile", a.profile);
        m.put("sex", a.sex);
        m.put("phone", viewer == a.id && u != null ? u.phone : "");
        m.put("address", a.address);
        m.put("latitude", a.latitude);
        m.put("longitude", a.longitude);
        List<String> labelNames = new ArrayList<String>();
        for (Integer id : a.labelIds) {
            Store.Label l = s.label(id);
            if (l != null) labelNames.add(l.name);
        }
        m.put("labelList", labelNames);
        m.put("authStatus", a.authStatus);
        m.put("totalLikesSum", String.valueOf(totalLikes(s, a.id)));
        m.put("followCount", String.valueOf(followCount(s, a.id)));
        m.put("followedCount", String.valueOf(fanCount(s, a.id)));
        m.put("recommendedCount", String.valueOf(recommendedCount(s, a.id)));
        m.put("followedFlag", follows(s, viewer, a.id));
        m.put("beFollowedFlag", viewer != 0 && follows(s, a.id, viewer));
        m.put("recommendedFlag", viewer != 0 && recommended(s, viewer, a.id));
        return m;
    }

    static Map<String, Object> follow(Store s, Store.Account a, int viewer) {
        Map<String, Object> m = map();
        m.put("id", a.id);
        m.put("accountId", a.id);
        m.put("accountType", a.accountType);
        m.put("avatarUrl", s.abs(a.avatarUrl));
        m.put("nickname", a.nickname);
        m.put("followedFlag", follows(s, viewer, a.id));
        m.put("beFollowedFlag", follows(s, a.id, viewer));
        return m;
    }

    static Map<String, Object> recommend(Store s, Store.Account a) {
        Map<String, Object> m = map();
        m.put("id", a.id);
        m.put("accountType", a.accountType);
        m.put("avatarUrl", s.abs(a.avatarUrl));
        m.put("nickname", a.nickname);
        return m;
    }

    // ---- works ----
    static Map<String, Object> works(Store s, Store.Work w, int viewer) {
        Store.Account author = s.account(w.accountId);
        Map<String, Object> m = map();
        m.put("id", w.id);
        m.put("accountId", w.accountId);
        m.put("accountType", author == null ? 0 : author.accountType);
        m.put("nickName", author == null ? "" : author.nickname);
        m.put("avatarUrl", author == null ? "" : s.abs(author.avatarUrl));
        m.put("classificationType", w.classificationType);
        m.put("classificationCode", s.codeOf(w));
        m.put("mediaType", w.mediaType);
        m.put("description", w.description);
        m.put("coverImageUrl", s.abs(w.coverImageUrl));
        m.put("fileUrl", s.abs(w.fileUrl));
        m.put("duration", w.duration);
        m.put("likesCount", String.valueOf(count(s.likes, w.id)));
        m.put("commentCount", String.valueOf(commentCount(s, w.id)));
        m.put("collectCount", String.valueOf(count(s.collects, w.id)));
        m.put("viewsCount", String.valueOf(w.viewsCount));
        m.put("likesFlag", marked(s.likes, viewer, w.id));
        m.put("collectFlag", marked(s.collects, viewer, w.id));
        m.put("followedFlag", follows(s, viewer, w.accountId));
        m.put("beFollowedFlag", follows(s, w.accountId, viewer));
        m.put("status", w.status);
        m.put("promotionStatus", w.promotionStatus);
        m.put("createDate", w.createDate);
        return m;
    }

    static List<Map<String, Object>> works(Store s, List<Store.Work> list, int viewer) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Store.Work w : list) out.add(works(s, w, viewer));
        return out;
    }

    static Map<String, Object> comment(Store s, Store.Comment c, int viewer) {
        Store.Account a = s.account(c.accountId);
        int replies = 0;
        for (Store.Comment r : s.comments) if (r.rootCommentId == c.id) replies++;
        Map<String, Object> m = map();
        m.put("id", c.id);
        m.put("accountId", c.accountId);
        m.put("avatarUrl", a == null ? "" : s.abs(a.avatarUrl));
        m.put("nickname", a == null ? "" : a.nickname);
        m.put("comment", c.comment);
        m.put("createDate", c.createDate);
        m.put("likesCount", count(s.commentLikes, c.id));
        m.put("likesFlag", marked(s.commentLikes, viewer, c.id));
        m.put("replyAccountId", c.replyAccountId);
        m.put("replyCommentId", c.replyCommentId);
        m.put("replyCount", replies);
        m.put("rootCommentFlag", c.rootCommentId == 0 ? 1 : 0);
        m.put("rootCommentId", c.rootCommentId);
        return m;
    }

    /** MessageZanBean / MsgCommentBean (type 1, 2) and MsgFansBean (type 3). */
    static Map<String, Object> message(Store s, Store.Message msg) {
        Store.Account actor = s.account(msg.actorId);
        Map<String, Object> m = map();
        m.put("id", msg.id);
        m.put("messageType", msg.type);
        m.put("originalAccountId", msg.actorId);
        m.put("nickname", actor == null ? "" : actor.nickname);
        m.put("avatarUrl", actor == null ? "" : s.abs(actor.avatarUrl));
        m.put("createDate", msg.createDate);
        m.put("readFlag", msg.readFlag);
        if (msg.type == 3) {
            m.put("accountId", msg.actorId);
            m.put("accountType", actor == null ? 0 : actor.accountType);
            m.put("followedFlag", follows(s, msg.ownerId, msg.actorId));
            m.put("beFollowedFlag", follows(s, msg.actorId, msg.ownerId));
        } else {
            Store.Work w = s.work(msg.worksId);
            m.put("worksId", msg.worksId);
            m.put("coverImageUrl", w == null ? "" : s.abs(w.coverImageUrl));
            m.put("commentId", msg.commentId == 0 ? "" : String.valueOf(msg.commentId));
            m.put("content", msg.content);
        }
        return m;
    }

    // ---- reference data ----
    static Map<String, Object> tab(Store.Classification c, Store s) {
        Store.Classification parent = s.classification(c.parentCode);
        Map<String, Object> m = map();
        m.put("classificationCode", c.code);
        m.put("classificationId", c.id);
        m.put("classificationName", c.name);
        m.put("parentCode", c.parentCode);
        m.put("parentId", parent == null ? "" : String.valueOf(parent.id));
        return m;
    }

    static Map<String, Object> city(Store.Region r) {
        Map<String, Object> m = map();
        m.put("regionCode", r.code);
        m.put("regionName", r.name);
        return m;
    }

    static Map<String, Object> authResult(Store s, Store.Authentication a) {
        Store.Account acc = s.account(a.accountId);
        StringBuilder names = new StringBuilder();
        for (Integer id : a.classificationIds) {
            Store.Classification c = s.classification(id);
            if (c == null) continue;
            if (names.length() > 0) names.append("、");
            names.append(c.name);
        }
        Map<String, Object> m = map();
        m.put("authLogId", a.authLogId);
        m.put("accountType", acc == null ? 0 : acc.accountType);
        m.put("authStatus", a.authStatus);
        m.put("remark", a.remark);
        m.put("personalName", a.personalName);
        m.put("personalIdCardNo", a.personalIdCardNo);
        m.put("businessLicenseUrl", s.abs(a.businessLicenseUrl));
        m.put("judicialPersonIdCardEmblemUrl", s.abs(a.judicialPersonIdCardEmblemUrl));
        m.put("judicialPersonIdCardInfoUrl", s.abs(a.judicialPersonIdCardInfoUrl));
        m.put("premiseUrls", s.abs(a.premiseUrls));
        m.put("provinceCode", a.provinceCode);
        m.put("provinceName", a.provinceName);
        m.put("cityCode", a.cityCode);
        m.put("cityName", a.cityName);
        m.put("countyCode", a.countyCode);
        m.put("countyName", a.countyName);
        m.put("address", a.address);
        m.put("latitude", a.latitude);
        m.put("longitude", a.longitude);
        m.put("profile", a.profile);
        m.put("classificationNameStr", names.toString());
        return m;
    }

    static Map<String, Object> wallet(Store s, int accountId) {
        Store.Wallet w = s.wallet(accountId);
        Map<String, Object> m = map();
        m.put("id", w == null ? 0 : w.id);
        m.put("fundAccountStatus", w == null ? 0 : w.fundAccountStatus);
        m.put("cashAvailableAmount", w == null ? 0.0 : w.cashAvailableAmount);
        m.put("funBeansAvailableAmount", w == null ? 0.0 : w.funBeansAvailableAmount);
        m.put("openAccountFee", w == null || w.fundAccountStatus != 1 ? s.openAccountFee : w.openAccountFee);
        m.put("paymentOrderNo", w == null ? "" : w.paymentOrderNo);
        return m;
    }
}
