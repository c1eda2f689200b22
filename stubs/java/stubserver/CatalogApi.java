// Stand-in for the app's backend server (not the real service): boards, dictionary items, regions, the map keyword
// search over the seed's own place list, feedback, appeals, cooperation forms and the app-version check.
// Submitted forms are stored as given; nobody reviews them.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CatalogApi {
    private CatalogApi() {}

    static void register(Map<String, Call.Handler> r) {
        r.put("app/classification/getForBrowseWorks", c -> children(c, c.str("parentCode"), c.intOr("type", 0)));
        r.put("app/classification/getForPublishWorks", c -> {
            c.me();
            return children(c, c.str("parentCode"), c.intOr("type", 1));
        });
        r.put("app/classification/getForAuthentication", c -> {
            List<Object> out = new ArrayList<Object>();
            for (Store.Classification top : c.store.classifications) {
                if (top.type != 3 || !top.parentCode.isEmpty()) continue;
                List<Object> subs = new ArrayList<Object>();
                for (Store.Classification k : c.store.classifications) {
                    if (!k.parentCode.equals(top.code)) continue;
                    Map<String, Object> m = Views.map();
                    m.put("id", k.id);
                    m.put("classificationCode", k.code);
                    m.put("classificationName", k.name);
                    subs.add(m);
                }
                Map<String, Object> m = Views.map();
                m.put("name", top.name);
                m.put("subClassifications", subs);
                out.add(m);
            }
            return out;
        });
        r.put("app/dictionary/getItemList", c -> {
            List<Object> out = new ArrayList<Object>();
            List<Store.DictItem> items = c.store.dictionary.get(c.str("dictionaryCode"));
            if (items != null) for (Store.DictItem d : items) {
                Map<String, Object> m = Views.map();
                m.put("id", d.id);
                m.put("itemKey", d.itemKey);
                m.put("itemValue", d.itemValue);
                m.put("description", d.description);
                out.add(m);
            }
            return out;
        });
        r.put("app/region/getList", c -> regions(c, c.str("parentCode").isEmpty() ? "0" : c.str("parentCode"), false));
        r.put("app/regionOpened/getCityList", c -> {
            List<Object> out = new ArrayList<Object>();
            for (Store.Region city : c.store.regions) {
                Store.Region parent = c.store.region(city.parentCode);
                if (city.opened && parent != null && "0".equals(parent.parentCode)) out.add(Views.city(city));
            }
            return out;
        });
        r.put("app/regionOpened/getCountyList", c -> regions(c, c.str("parentCode"), true));
        r.put("app/map/searchByKeyword", c -> {
            c.me();
            String keyword = c.str("keyword"), region = c.str("regionCode");
            List<Object> out = new ArrayList<Object>();
            for (Store.Place p : c.store.places) {
                boolean inRegion = region.isEmpty() || p.regionCode.equals(region) || isAncestor(c.store, region, p.regionCode);
                if (inRegion && (keyword.isEmpty() || p.name.contains(keyword) || p.address.contains(keyword))) {
                    Map<String, Object> m = Views.map();
                    m.put("name", p.name);
                    m.put("address", p.address);
                    m.put("latitude", p.latitude);
                    m.put("longitude", p.longitude);
                    out.add(m);
                }
            }
            return out;
        });
        r.put("app/feedback/add", c -> {
            int me = c.me().id;
            if (c.str("content").isEmpty()) throw Call.fail("请输入反馈内容");
            Map<String, Object> f = Views.map();
            f.put("content", c.str("content"));
            f.put("fileUrl", c.strList("fileUrl"));
            c.store.addRecord("feedback", me, f);
            return "";
        });
        r.put("app/worksException/submit", c -> {
            int me = c.me().id;
            Store.Work w = WorksApi.work(c, c.id("worksId"));
            if (w.accountId != me) throw Call.fail("作品不存在或已下架");
            if (w.status != 3) throw Call.fail("该作品未被驳回，无需申诉");
            if (c.str("appealContent").isEmpty()) throw Call.fail("请输入申诉内容");
            Map<String, Object> f = Views.map();
            f.put("worksId", w.id);
            f.put("appealContent", c.str("appealContent"));
            c.store.addRecord("worksAppeal", me, f);
            return "";
        });
        r.put("app/accountException/submit", c -> {
            int me = c.me().id;
            List<Integer> types = c.intList("exceptionTypeList");
            if (types.isEmpty()) throw Call.fail("请选择异常类型");
            for (Integer t : types) if (!"ACCOUNT_EXCEPTION_TYPE".equals(c.store.dictCodeOf(t))) throw Call.fail("异常类型不存在");
            if (c.str("appealContent").isEmpty()) throw Call.fail("请输入申诉内容");
            Map<String, Object> f = Views.map();
            f.put("exceptionTypeList", types);
            f.put("appealContent", c.str("appealContent"));
            c.store.addRecord("accountAppeal", me, f);
            return "";
        });
        r.put("app/informationCooperation/submit", c -> cooperation(c, "informationCooperation"));
        r.put("app/advertisingCooperation/submit", c -> cooperation(c, "advertisingCooperation"));
        r.put("app/apkVersion/newest", c -> {
            Store.ApkVersion newest = null;
            for (Store.ApkVersion v : c.store.apkVersions) if (newest == null || v.versionCode > newest.versionCode) newest = v;
            Map<String, Object> m = Views.map();
            m.put("haveNewVersion", newest != null && newest.versionCode > c.intOr("version", 0));
            m.put("versionCode", newest == null ? 0 : newest.versionCode);
            m.put("versionName", newest == null ? "" : newest.versionName);
            m.put("version", newest == null ? "" : newest.versionName);
            m.put("fileUrl", newest == null ? "" : c.store.abs(newest.fileUrl));
            m.put("fileSize", newest == null ? "" : newest.fileSize);
            m.put("content", newest == null ? "" : newest.content);
            return m;
        });
    }

    static Object children(Call c, String parentCode, int type) {
        List<Object> out = new ArrayList<Object>();
        for (Store.Classification k : c.store.classifications) {
            if (k.parentCode.equals(parentCode) && (type == 0 || k.type == type) && k.type != 3) out.add(Views.tab(k, c.store));
        }
        return out;
    }

    static Object regions(Call c, String parentCode, boolean openedOnly) {
        List<Object> out = new ArrayList<Object>();
        for (Store.Region r : c.store.regions) {
            if (r.parentCode.equals(parentCode) && (!openedOnly || r.opened)) out.add(Views.city(r));
        }
        return out;
    }

    static boolean isAncestor(Store s, String ancestor, String code) {
        Store.Region r = s.region(code);
        while (r != null && !"0".equals(r.parentCode)) {
            if (r.parentCode.equals(ancestor)) return true;
            r = s.region(r.parentCode);
        }
        return false;
    }

    static Object cooperation(Call c, String kind) {
        int me = c.me().id;
        Map<String, Object> f = Views.map();
        f.put("contactName", c.str("contactName"));
        f.put("contactPhone", c.str("contactPhone"));
        f.put("organizationName", c.str("organizationName"));
        c.store.addRecord(kind, me, f);
        return "";
    }
}
