// Stand-in for the app's backend server (not the real service): likes, collections, comments and comment likes,
// follows and fans, real-name recommendations, and the interaction messages a like, comment or follow leaves for
// the owner.
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Social {
    private Social() {}

    static void register(Map<String, Call.Handler> r) {
        r.put("app/mediaLikes/likes", c -> { like(c.store, c.me().id, WorksApi.work(c, c.id("worksId")).id); return ""; });
        r.put("app/mediaLikes/cancelLikes", c -> { unmark(c.store.likes, c.me().id, c.id("worksId")); return ""; });
        r.put("app/mediaLikes/getPage", c -> markedWorks(c, c.store.likes));
        r.put("app/mediaCollect/add", c -> { collect(c.store, c.me().id, WorksApi.work(c, c.id("worksId")).id); return ""; });
        r.put("app/mediaCollect/cancel", c -> { unmark(c.store.collects, c.me().id, c.id("worksId")); return ""; });
        r.put("app/mediaCollect/getPage", c -> markedWorks(c, c.store.collects));
        r.put("app/mediaComment/getPage", c -> {
            int worksId = c.id("worksId");
            List<Object> out = new ArrayList<Object>();
            for (int i = c.store.comments.size() - 1; i >= 0; i--) {
                Store.Comment k = c.store.comments.get(i);
                if (k.worksId == worksId && k.rootCommentId == 0) out.add(Views.comment(c.store, k, c.viewer()));
            }
            return c.page(out);
        });
        r.put("app/mediaComment/getPageByCommentId", c -> {
            int rootId = c.id("commentId");
            List<Object> out = new ArrayList<Object>();
            for (Store.Comment k : c.store.comments) if (k.rootCommentId == rootId) out.add(Views.comment(c.store, k, c.viewer()));
            return c.page(out);
        });
        r.put("app/mediaComment/add", c -> {
            int me = c.me().id;
            String text = c.str("comment");
            if (text.isEmpty()) throw Call.fail("评论内容不能为空");
            addComment(c.store, me, WorksApi.work(c, c.id("worksId")).id, text, c.intOr("replyCommentId", 0));
            return "";
        });
        r.put("app/mediaComment/likes", c -> {
            int me = c.me().id;
            Store.Comment k = c.store.comment(c.id("commentId"));
            if (k == null) throw Call.fail("评论不存在");
            mark(c.store.commentLikes, me, k.id);
            return "";
        });
        r.put("app/mediaComment/cancelLikes", c -> { unmark(c.store.commentLikes, c.me().id, c.id("commentId")); return ""; });
        r.put("app/follow/follow", c -> {
            int me = c.me().id;
            int target = AccountApi.account(c, c.id("accountId")).id;
            if (target == me) throw Call.fail("不能关注自己");
            follow(c.store, me, target);
            return "";
        });
        r.put("app/follow/unfollow", c -> {
            int me = c.me().id, target = c.id("accountId");
            Iterator<Store.Edge> it = c.store.follows.iterator();
            while (it.hasNext()) {
                Store.Edge e = it.next();
                if (e.fromId == me && e.toId == target) it.remove();
            }
            return "";
        });
        r.put("app/follow/getPage", Social::followPage);
        r.put("app/realNameRecommendation/recommend", c -> {
            int me = c.me().id;
            Store.Account target = AccountApi.account(c, c.id("recommendedAccountId"));
            if (target.id == me) throw Call.fail("不能推荐自己");
            if (target.accountType == 1) throw Call.fail("只能推荐商家或机构");
            if (Views.recommended(c.store, me, target.id)) throw Call.fail("您已推荐过该账号");
            recommend(c.store, me, target.id);
            return "";
        });
        r.put("app/realNameRecommendation/getPage", c -> {
            int accountId = c.intOr("accountId", 0);
            if (accountId == 0) accountId = c.me().id;
            List<Object> out = new ArrayList<Object>();
            for (int i = c.store.recommendations.size() - 1; i >= 0; i--) {
                Store.Edge e = c.store.recommendations.get(i);
                Store.Account from = c.store.account(e.fromId);
                if (e.toId == accountId && from != null) out.add(Views.recommend(c.store, from));
            }
            return c.page(out);
        });
        r.put("app/interactiveMessage/getLikesMessagePage", c -> messages(c, 1));
        r.put("app/interactiveMessage/getCommentMessagePage", c -> messages(c, 2));
        r.put("app/interactiveMessage/getFollowMessagePage", c -> messages(c, 3));
    }

    // ---- operations (also used to load the seed) ----
    static boolean mark(List<Store.Mark> marks, int accountId, int targetId) {
        if (Views.marked(marks, accountId, targetId)) return false;
        Store.Mark m = new Store.Mark();
        m.accountId = accountId;
        m.targetId = targetId;
        m.createDate = System.currentTimeMillis();
        marks.add(m);
        return true;
    }

    static void unmark(List<Store.Mark> marks, int accountId, int targetId) {
        Iterator<Store.Mark> it = marks.iterator();
        while (it.hasNext()) {
            Store.Mark m = it.next();
            if (m.accountId == accountId && m.targetId == targetId) it.remove();
        }
    }

    static void like(Store s, int accountId, int worksId) {
        Store.Work w = s.work(worksId);
        if (mark(s.likes, accountId, worksId) && w.accountId != accountId) s.addMessage(1, w.accountId, accountId, worksId, 0, "");
    }

    static void collect(Store s, int accountId, int worksId) { mark(s.collects, accountId, worksId); }

    static void follow(Store s, int fromId, int toId) {
        if (Views.follows(s, fromId, toId)) return;
        Store.Edge e = new Store.Edge();
        e.fromId = fromId;
        e.toId = toId;
        e.createDate = System.currentTimeMillis();
        s.follows.add(e);
        s.addMessage(3, toId, fromId, 0, 0, "");
    }

    static void recommend(Store s, int fromId, int toId) {
        Store.Edge e = new Store.Edge();
        e.fromId = fromId;
        e.toId = toId;
        e.createDate = System.currentTimeMillis();
        s.recommendations.add(e);
    }

    /** A reply joins the thread of the comment it answers; the work's owner and the answered author are told. */
    static Store.Comment addComment(Store s, int accountId, int worksId, String text, int replyCommentId) {
        Store.Work w = s.work(worksId);
        Store.Comment k = new Store.Comment();
        if (replyCommentId > 0) {
            Store.Comment target = s.comment(replyCommentId);
            if (target == null || target.worksId != worksId) throw Call.fail("回复的评论不存在");
            k.replyCommentId = target.id;
            k.replyAccountId = target.accountId;
            k.rootCommentId = target.rootCommentId == 0 ? target.id : target.rootCommentId;
        }
        k.id = s.nextId("comment");
        k.worksId = worksId;
        k.accountId = accountId;
        k.comment = text;
        k.createDate = System.currentTimeMillis();
        s.comments.add(k);
        if (w.accountId != accountId) s.addMessage(2, w.accountId, accountId, worksId, k.id, text);
        if (k.replyAccountId != 0 && k.replyAccountId != accountId && k.replyAccountId != w.accountId) {
            s.addMessage(2, k.replyAccountId, accountId, worksId, k.id, text);
        }
        return k;
    }

    // ---- pages ----
    /** Likes or collections of accountId when given, else of the logged-in account; newest first. */
    static Object markedWorks(Call c, List<Store.Mark> marks) {
        int accountId = c.intOr("accountId", 0);
        if (accountId == 0) accountId = c.me().id;
        int viewer = c.viewer();
        List<Store.Work> list = new ArrayList<Store.Work>();
        for (int i = marks.size() - 1; i >= 0; i--) {
            Store.Mark m = marks.get(i);
            Store.Work w = m.accountId == accountId ? c.store.work(m.targetId) : null;
            if (w != null && (c.store.visible(w) || w.accountId == viewer)) list.add(w);
        }
        return c.page(Views.works(c.store, list, viewer));
    }

    /** followType 1: the accounts I follow (by accountType and nickname keyword); 2: my fans. Newest first. */
    static Object followPage(Call c) {
        int me = c.me().id;
        int followType = c.intOr("followType", 1);
        int accountType = c.intOr("accountType", 0);
        String keyword = c.str("keyword");
        List<Object> out = new ArrayList<Object>();
        for (int i = c.store.follows.size() - 1; i >= 0; i--) {
            Store.Edge e = c.store.follows.get(i);
            int other = followType == 2 ? (e.toId == me ? e.fromId : 0) : (e.fromId == me ? e.toId : 0);
            Store.Account a = c.store.account(other);
            if (a == null) continue;
            if (followType != 2 && accountType > 0 && a.accountType != accountType) continue;
            if (!keyword.isEmpty() && !a.nickname.contains(keyword)) continue;
            out.add(Views.follow(c.store, a, me));
        }
        return c.page(out);
    }

    /** The logged-in account's messages of one type, newest first; fetching marks them read. */
    static Object messages(Call c, int type) {
        int me = c.me().id;
        List<Store.Message> mine = new ArrayList<Store.Message>();
        for (int i = c.store.messages.size() - 1; i >= 0; i--) {
            Store.Message m = c.store.messages.get(i);
            if (m.ownerId == me && m.type == type) mine.add(m);
        }
        List<Object> out = new ArrayList<Object>();
        for (Store.Message m : c.page(mine)) {
            out.add(Views.message(c.store, m));
            m.readFlag = 1;
        }
        return out;
    }
}
