// Stand-in for the app's backend server (not the real service): works and information items - publishing, feeds by
// board, region and order, search, detail, my and others' lists, views and share links.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class WorksApi {
    private WorksApi() {}

    static void register(Map<String, Call.Handler> r) {
        r.put("app/mediaWorks/getRecommendWorksPage", WorksApi::feed);
        r.put("app/account/getAccountAndWorksInSameCity", WorksApi::sameCity);
        r.put("app/mediaWorks/getInfo", c -> {
            Store.Work w = work(c, c.id("worksId"));
            if (!c.store.visible(w) && w.accountId != c.viewer()) throw Call.fail("作品不存在或已下架");
            return Views.works(c.store, w, c.viewer());
        });
        r.put("app/mediaWorks/searchWorks", WorksApi::search);
        r.put("app/mediaWorks/getMyWorksPage", WorksApi::mine);
        r.put("app/mediaWorks/getWorksPageOfAccount", c -> {
            int accountId = c.id("accountId");
            List<Store.Work> list = new ArrayList<Store.Work>();
            for (Store.Work w : c.store.works) if (w.accountId == accountId && c.store.visible(w)) list.add(w);
            return c.page(Views.works(c.store, newestFirst(list), c.viewer()));
        });
        r.put("app/mediaWorks/add", WorksApi::publish);
        r.put("app/mediaWorks/viewsStatistic", c -> {
            Store.Work w = work(c, c.id("worksId"));
            w.viewsCount++;
            w.watchedTime += Math.max(0, (long) c.num("time")); // time: ms watched, -1 for a work of images
            return "";
        });
        r.put("app/shareWorks/wxCard", c -> {
            Store.Work w = work(c, c.id("worksId"));
            Map<String, Object> m = Views.map();
            m.put("url", c.store.baseUrl + "/share/works/" + w.id);
            return m;
        });
    }

    static Store.Work work(Call c, int id) {
        Store.Work w = c.store.work(id);
        if (w == null) throw Call.fail("作品不存在或已下架");
        return w;
    }

    static List<Store.Work> newestFirst(List<Store.Work> list) {
        Collections.sort(list, new Comparator<Store.Work>() {
            public int compare(Store.Work a, Store.Work b) { return Long.compare(b.createDate, a.createDate); }
        });
        return list;
    }

    /** Region match by the author's county, city or province code ("" matches all). */
    static boolean inRegion(Store s, Store.Work w, String regionCode) {
        if (regionCode.isEmpty()) return true;
        Store.Account a = s.account(w.accountId);
        return a != null && (regionCode.equals(a.countyCode) || regionCode.equals(a.cityCode) || regionCode.equals(a.provinceCode));
    }

    /** 1 recommended (promoted first), 2 most liked, 3 authors most followed, 4 authors most recommended; then newest. */
    static void order(final Store s, List<Store.Work> list, final int orderType) {
        newestFirst(list);
        Collections.sort(list, new Comparator<Store.Work>() {
            public int compare(Store.Work a, Store.Work b) { return Integer.compare(rank(b), rank(a)); }

            int rank(Store.Work w) {
                switch (orderType) {
                    case 2: return Views.count(s.likes, w.id);
                    case 3: return Views.fanCount(s, w.accountId);
                    case 4: return Views.recommendedCount(s, w.accountId);
                    default: return w.promotionStatus == 2 ? 1 : 0;
                }
            }
        });
    }

    static Object feed(Call c) {
        Store s = c.store;
        String code = c.str("classificationCode");
        String region = c.str("regionCode");
        List<Store.Work> list = new ArrayList<Store.Work>();
        for (Store.Work w : s.works) {
            boolean board = code.isEmpty() || "CLS000".equals(code) ? w.classificationType == 1 : s.inBoard(s.codeOf(w), code);
            if (s.visible(w) && board && inRegion(s, w, region)) list.add(w);
        }
        order(s, list, c.intOr("worksOrderType", 1));
        return c.page(Views.works(s, list, c.viewer()));
    }

    /** Works of institutions (merchants on board CLS004) in the region; orderType 1 by real-name recommendations. */
    static Object sameCity(Call c) {
        Store s = c.store;
        String code = c.str("classificationCode");
        String region = c.str("regionCode");
        Store.Classification top = s.classification(code);
        while (top != null && !top.parentCode.isEmpty()) top = s.classification(top.parentCode);
        int authorType = top != null && "CLS004".equals(top.code) ? 2 : 3;
        List<Store.Work> list = new ArrayList<Store.Work>();
        for (Store.Work w : s.works) {
            Store.Account a = s.account(w.accountId);
            if (s.visible(w) && a != null && a.accountType == authorType && s.inBoard(s.codeOf(w), code) && inRegion(s, w, region)) list.add(w);
        }
        int orderType = c.intOr("orderType", 0);
        order(s, list, orderType == 1 ? 4 : orderType == 3 ? 3 : 0);
        return c.page(Views.works(s, list, c.viewer()));
    }

    static Object search(Call c) {
        Store s = c.store;
        String code = c.str("classificationCode");
        String keyword = c.str("keyword");
        List<Store.Work> list = new ArrayList<Store.Work>();
        for (Store.Work w : s.works) {
            Store.Account a = s.account(w.accountId);
            boolean hit = keyword.isEmpty() || w.description.contains(keyword) || (a != null && a.nickname.contains(keyword));
            if (s.visible(w) && hit && s.inBoard(s.codeOf(w), code)) list.add(w);
        }
        return c.page(Views.works(s, newestFirst(list), c.viewer()));
    }

    static Object mine(Call c) {
        Store.Account me = c.me();
        int type = c.intOr("classificationType", 0);
        int promotion = c.intOr("promotionStatus", 0);
        int status = c.intOr("worksStatus", 0);
        List<Integer> statuses = c.intList("worksStatusList");
        List<Store.Work> list = new ArrayList<Store.Work>();
        for (Store.Work w : c.store.works) {
            if (w.accountId != me.id) continue;
            if (type > 0 && w.classificationType != type) continue;
            if (promotion > 0 && w.promotionStatus != promotion) continue;
            if (status > 0 && w.status != status) continue;
            if (!statuses.isEmpty() && !statuses.contains(w.status)) continue;
            list.add(w);
        }
        return c.page(Views.works(c.store, newestFirst(list), me.id));
    }

    static Object publish(Call c) {
        Store s = c.store;
        Store.Account me = c.me();
        Store.Classification k = s.classification(c.intOr("classificationId", 0));
        if (k == null || k.parentCode.isEmpty() || k.type == 3) throw Call.fail("请选择作品分类");
        int type = c.intOr("classificationType", k.type);
        if (type != k.type) throw Call.fail("作品分类不正确");
        if (type == 1 && me.authStatus != 15) throw Call.fail("请先完成认证后再发布作品");
        if (type == 2) {
            Store.Wallet wallet = s.wallet(me.id);
            if (wallet == null || wallet.fundAccountStatus != 1) throw Call.fail("请先开通钱包后再发布资讯");
        }
        int mediaType = c.intOr("mediaType", 1);
        if (mediaType != 1 && mediaType != 2) throw Call.fail("作品类型不正确");
        List<String> files = c.strList("fileUrl");
        if (files.isEmpty()) throw Call.fail(mediaType == 2 ? "请上传视频" : "请上传图片");
        Store.Work w = new Store.Work();
        w.id = s.nextId("work");
        w.accountId = me.id;
        w.classificationId = k.id;
        w.classificationType = type;
        w.mediaType = mediaType;
        w.description = c.str("description");
        w.fileUrl = files;
        w.coverImageUrl = c.str("coverImageUrl").isEmpty() && mediaType == 1 ? files.get(0) : c.str("coverImageUrl");
        w.duration = c.intOr("duration", 0);
        w.status = 2;
        w.createDate = System.currentTimeMillis();
        s.works.add(w);
        Map<String, Object> m = Views.map();
        m.put("id", w.id);
        return m;
    }
}
