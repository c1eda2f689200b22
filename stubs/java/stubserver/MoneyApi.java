// Stand-in for the app's backend server (not the real service): wallet, fun beans, promotion fees, payment orders,
// promotions and their statistics. WeChat Pay is not rebuilt: every order stays at payStatus 2 (paying) until test
// code calls Store.markPaid; a WeChat binding keeps its authorisation code unchecked.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MoneyApi {
    private MoneyApi() {}

    static void register(Map<String, Call.Handler> r) {
        r.put("app/bizOrder/calculatePromotionFee", c -> {
            c.me();
            return fee(c, c.id("promotionTypeId"));
        });
        r.put("app/bizOrder/getPrepayOrderOfWorks", MoneyApi::promotionOrder);
        r.put("app/bizOrder/getPrepayOrderOfOpenAccount", c -> {
            Store.Account me = c.me();
            if (me.authStatus != 15) throw Call.fail("请先完成认证后再开通钱包");
            if (openWallet(c.store, me.id) != null) throw Call.fail("钱包已开通");
            Store.Order o = c.store.newOrder(me.id, "OPEN_ACCOUNT", 0, 0, c.store.openAccountFee, c.store.openAccountFee, 0);
            return orderBean(o);
        });
        r.put("app/commonPay/queryPaymentStatus", c -> {
            Map<String, Object> m = Views.map();
            m.put("payStatus", myOrder(c).payStatus);
            return m;
        });
        r.put("app/commonPay/refund", c -> {
            Store.Order o = myOrder(c);
            Store.Wallet w = c.store.wallet(o.accountId);
            if (!"OPEN_ACCOUNT".equals(o.kind) || o.payStatus != 4 || o.refunded || w == null
                    || !o.paymentOrderNo.equals(w.paymentOrderNo)) throw Call.fail("该订单不可退款");
            o.refunded = true;
            w.fundAccountStatus = 0;
            w.funBeansAvailableAmount = 0;
            w.paymentOrderNo = "";
            Map<String, Object> f = Views.map();
            f.put("paymentOrderNo", o.paymentOrderNo);
            f.put("refundCashAmount", o.cashAmount);
            c.store.addRecord("refund", o.accountId, f);
            return "";
        });
        r.put("app/fundAccount/getInfo", c -> Views.wallet(c.store, c.me().id));
        r.put("app/fundAccount/cashing", c -> {
            Store.Wallet w = myOpenWallet(c);
            double beans = c.num("cashFunBeansAmount");
            if (beans <= 0) throw Call.fail("兑换数量不正确");
            if (beans > w.funBeansAvailableAmount + 1e-9) throw Call.fail("趣豆不足");
            w.funBeansAvailableAmount = Store.round2(w.funBeansAvailableAmount - beans);
            w.cashAvailableAmount = Store.round2(w.cashAvailableAmount + beans * c.store.funBeansRatio());
            return "";
        });
        r.put("app/fundAccount/cashOut", c -> {
            Store.Wallet w = myOpenWallet(c);
            double amount = c.num("cashOutTotalAmount");
            if (amount <= 0) throw Call.fail("提现金额不正确");
            if (amount > w.cashAvailableAmount + 1e-9) throw Call.fail("可提现余额不足");
            w.cashAvailableAmount = Store.round2(w.cashAvailableAmount - amount);
            Map<String, Object> f = Views.map();
            f.put("cashOutTotalAmount", amount);
            c.store.addRecord("cashOut", w.accountId, f);
            return "";
        });
        r.put("app/fundAccount/bindWxFundAccount", c -> {
            // WeChat itself is not rebuilt: the authorisation code is kept as it comes, unchecked
            Map<String, Object> f = Views.map();
            f.put("code", c.str("code"));
            c.store.addRecord("bindWx", c.me().id, f);
            return "";
        });
        r.put("app/promotionInformation/getPromotionFeeInfo", c -> {
            Store.Promotion p = myPromotion(c);
            Store.DictItem fee = c.store.dictItem(p.promotionTypeId);
            int remaining = c.store.remainingDays(p);
            double part = p.plannedDays == 0 ? 0 : (double) remaining / p.plannedDays;
            Map<String, Object> m = Views.map();
            m.put("informationTypeName", fee == null ? "" : fee.itemKey);
            m.put("plannedDays", String.valueOf(p.plannedDays));
            m.put("remainingDays", String.valueOf(remaining));
            m.put("canRefundAmount", Views.money(p.cashAmount * part));
            m.put("canRefundFunBeansAmount", Views.money(p.funBeansAmount * part));
            return m;
        });
        r.put("app/mediaWorks/stopPromotion", c -> {
            Store.Promotion p = myPromotion(c);
            if (p.status != 2) throw Call.fail("当前推广不可暂停");
            p.usedMillis += System.currentTimeMillis() - p.activeSince;
            setStatus(c.store, p, 3);
            return "";
        });
        r.put("app/mediaWorks/restartPromotion", c -> {
            Store.Promotion p = myPromotion(c);
            if (p.status != 3) throw Call.fail("当前推广不可恢复");
            if (c.store.remainingDays(p) <= 0) throw Call.fail("推广已到期");
            p.activeSince = System.currentTimeMillis();
            setStatus(c.store, p, 2);
            return "";
        });
        r.put("app/mediaWorks/applyRefundInformationPromotion", c -> {
            Store.Promotion p = myPromotion(c);
            if (p.status != 2 && p.status != 3) throw Call.fail("推广已结束，无法退款");
            int remaining = c.store.remainingDays(p);
            double part = p.plannedDays == 0 ? 0 : (double) remaining / p.plannedDays;
            if (p.status == 2) p.usedMillis += System.currentTimeMillis() - p.activeSince;
            setStatus(c.store, p, 4);
            Store.Wallet w = c.store.walletOrNew(p.accountId);
            w.cashAvailableAmount = Store.round2(w.cashAvailableAmount + p.cashAmount * part);
            w.funBeansAvailableAmount = Store.round2(w.funBeansAvailableAmount + p.funBeansAmount * part);
            return "";
        });
        r.put("app/promotionWorks/getPromotionStatic", c -> totals(c, 1));
        r.put("app/promotionInformation/getPromotionStatic", c -> totals(c, 2));
        r.put("app/promotionWorks/getPromotionInfo", c -> {
            Store.Work w = WorksApi.work(c, c.id("worksId"));
            if (w.accountId != c.me().id) throw Call.fail("作品不存在或已下架");
            List<Store.Work> list = new ArrayList<Store.Work>();
            list.add(w);
            return statistics(c.store, list);
        });
    }

    static Store.Wallet openWallet(Store s, int accountId) {
        Store.Wallet w = s.wallet(accountId);
        return w != null && w.fundAccountStatus == 1 ? w : null;
    }

    static Store.Wallet myOpenWallet(Call c) {
        Store.Wallet w = openWallet(c.store, c.me().id);
        if (w == null) throw Call.fail("请先开通钱包");
        return w;
    }

    static Store.Order myOrder(Call c) {
        Store.Order o = c.store.order(c.str("paymentOrderNo"));
        if (o == null || o.accountId != c.me().id) throw Call.fail("订单不存在");
        return o;
    }

    static Store.Promotion myPromotion(Call c) {
        Store.Work w = WorksApi.work(c, c.id("worksId"));
        Store.Promotion p = c.store.latestPromotion(w.id);
        if (w.accountId != c.me().id || p == null) throw Call.fail("该作品未推广");
        return p;
    }

    static void setStatus(Store s, Store.Promotion p, int status) {
        p.status = status;
        Store.Work w = s.work(p.worksId);
        if (w != null) w.promotionStatus = status;
    }

    /** Fee item price, less what the wallet's fun beans cover at the month's ratio. */
    static Map<String, Object> fee(Call c, int promotionTypeId) {
        Store s = c.store;
        String dict = s.dictCodeOf(promotionTypeId);
        if (!"WORKS_PROMOTION_FEE".equals(dict) && !"INFO_PROMOTION_FEE".equals(dict)) throw Call.fail("推广类型不存在");
        double price = Store.parseNum(s.dictItem(promotionTypeId).itemValue);
        Store.Wallet w = openWallet(s, c.me().id);
        double beans = w == null ? 0 : w.funBeansAvailableAmount;
        double ratio = s.funBeansRatio();
        double deduction = Store.round2(Math.min(price, beans * ratio));
        Map<String, Object> m = Views.map();
        m.put("totalPayAmount", price);
        m.put("funBeansAvailableAmount", beans);
        m.put("funBeansDeductionAmount", deduction);
        m.put("funBeansPayAmount", ratio > 0 ? Store.round2(deduction / ratio) : 0.0);
        m.put("actualPayAmount", Store.round2(price - deduction));
        return m;
    }

    static Object promotionOrder(Call c) {
        Store s = c.store;
        Store.Account me = c.me();
        Store.Work w = WorksApi.work(c, c.id("worksId"));
        if (w.accountId != me.id) throw Call.fail("作品不存在或已下架");
        if (w.status != 2) throw Call.fail("作品未通过审核，无法推广");
        if (w.promotionStatus == 2 || w.promotionStatus == 3) throw Call.fail("该作品正在推广中");
        int typeId = c.id("promotionTypeId");
        String dict = s.dictCodeOf(typeId);
        if (!(w.classificationType == 1 ? "WORKS_PROMOTION_FEE" : "INFO_PROMOTION_FEE").equals(dict)) throw Call.fail("推广类型不正确");
        myOpenWallet(c);
        Map<String, Object> fee = fee(c, typeId);
        Store.Order o = s.newOrder(me.id, "PROMOTION", w.id, typeId, (Double) fee.get("totalPayAmount"),
                (Double) fee.get("actualPayAmount"), (Double) fee.get("funBeansPayAmount"));
        return orderBean(o);
    }

    /** No WeChat prepay data: WeChat Pay is not rebuilt, so the order waits for payment that never comes. */
    static Map<String, Object> orderBean(Store.Order o) {
        Map<String, Object> m = Views.map();
        m.put("needThirdPayFlag", o.cashAmount > 0);
        m.put("paymentOrderNo", o.paymentOrderNo);
        m.put("appleGoodsNo", "");
        m.put("wxPrepayData", null);
        return m;
    }

    /** Over my works (type 1) or information items (type 2) that were ever promoted. */
    static Object totals(Call c, int type) {
        int me = c.me().id;
        List<Store.Work> list = new ArrayList<Store.Work>();
        for (Store.Work w : c.store.works) {
            if (w.accountId == me && w.classificationType == type && c.store.latestPromotion(w.id) != null) list.add(w);
        }
        return statistics(c.store, list);
    }

    static Map<String, Object> statistics(Store s, List<Store.Work> list) {
        int promotionCount = 0, views = 0, likes = 0;
        double beans = 0, cash = 0;
        for (Store.Work w : list) {
            views += w.viewsCount;
            likes += Views.count(s.likes, w.id);
            for (Store.Promotion p : s.promotions) {
                if (p.worksId != w.id) continue;
                promotionCount++;
                beans += p.funBeansAmount;
                cash += p.cashAmount;
            }
        }
        Map<String, Object> m = Views.map();
        m.put("promotionCount", String.valueOf(promotionCount));
        m.put("viewsCount", String.valueOf(views));
        m.put("likesCount", String.valueOf(likes));
        m.put("funBeansAmount", Views.money(beans));
        m.put("cashAmount", Views.money(cash));
        return m;
    }
}
