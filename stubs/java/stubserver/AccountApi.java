// Stand-in for the app's backend server (not the real service): SMS codes, sign-up and sign-in, tokens, accounts,
// profiles, labels and identity verification. SMS codes are printed to stdout (no gateway); WeChat sign-in is refused;
// submitted verifications stay under review (authStatus 5) since nobody reviews them.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {}

    static void register(Map<String, Call.Handler> r) {
        r.put("app/verificationCode/register", c -> sendCode(c, "register"));
        r.put("app/verificationCode/login", c -> sendCode(c, "login"));
        r.put("app/verificationCode/updatePassword", c -> sendCode(c, "updatePassword"));
        r.put("app/verificationCode/updatePasswordWithLoggedStatus", c -> sendCode(c, "updatePasswordWithLoggedStatus"));
        r.put("app/verificationCode/bindPhone", c -> sendCode(c, "bindPhone"));
        r.put("app/user/register", AccountApi::signUp);
        r.put("app/login/password", AccountApi::loginByPassword);
        r.put("app/login/sms", AccountApi::loginByCode);
        r.put("app/login/wx", c -> { throw Call.fail("暂不支持微信登录，请使用手机号登录"); });
        r.put("app/login/switchAccount", AccountApi::switchAccount);
        r.put("app/account/getAccountList", AccountApi::accountList);
        r.put("app/user/updatePasswordByPhone", AccountApi::resetPassword);
        r.put("app/user/updatePasswordWithLogged", AccountApi::updatePassword);
        r.put("app/user/bindPhone", AccountApi::bindPhone);
        r.put("app/account/getAccountInfo", c -> Views.userInfo(c.store, c.me(), c.viewer()));
        r.put("app/account/getAccountInfoById", c -> Views.userInfo(c.store, account(c, c.id("accountId")), c.viewer()));
        r.put("app/account/searchAccount", AccountApi::search);
        r.put("app/account/updateAvatar", c -> {
            String url = c.str("avatarUrl");
            if (url.isEmpty()) throw Call.fail("请上传头像");
            c.me().avatarUrl = url;
            return "";
        });
        r.put("app/account/updateProfile", c -> { c.me().profile = c.str("profile"); return ""; });
        r.put("app/account/updateNickname", c -> {
            String name = c.str("nickName");
            if (name.isEmpty()) throw Call.fail("昵称不能为空");
            c.me().nickname = name;
            return "";
        });
        r.put("app/account/updateSex", c -> {
            int sex = c.id("sex");
            if (sex < 0 || sex > 2) throw Call.fail("性别不正确");
            c.me().sex = sex;
            return "";
        });
        r.put("app/label/getLabelList", c -> labels(c, c.store.labels));
        r.put("app/label/getCurrentAccountLabelList", c -> {
            List<Store.Label> mine = new ArrayList<Store.Label>();
            for (Integer id : c.me().labelIds) if (c.store.label(id) != null) mine.add(c.store.label(id));
            return labels(c, mine);
        });
        r.put("app/label/updateAccountLabel", c -> {
            Store.Account me = c.me();
            List<Integer> ids = c.intList("ids");
            if (ids.size() > 4) throw Call.fail("最多选择4个标签");
            for (Integer id : ids) if (c.store.label(id) == null) throw Call.fail("标签不存在");
            me.labelIds = ids;
            return "";
        });
        r.put("app/authentication/get", c -> {
            Store.Authentication a = c.store.authentication(c.me().id);
            return a == null ? null : Views.authResult(c.store, a);
        });
        r.put("app/authentication/submitPersonal", AccountApi::submitPersonal);
        r.put("app/authentication/submit", AccountApi::submitBusiness);
    }

    static Store.Account account(Call c, int id) {
        Store.Account a = c.store.account(id);
        if (a == null) throw Call.fail("用户不存在");
        return a;
    }

    static String phone(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) throw Call.fail("请输入正确的手机号");
        return phone;
    }

    static Object sendCode(Call c, String purpose) {
        String phone = phone(c);
        Store.User owner = c.store.userByPhone(phone);
        if (("login".equals(purpose) || "updatePassword".equals(purpose)) && owner == null) throw Call.fail("该手机号未注册");
        if ("bindPhone".equals(purpose) && owner != null && owner != c.myUser()) throw Call.fail("该手机号已被其他账号绑定");
        if ("updatePasswordWithLoggedStatus".equals(purpose) && !phone.equals(c.myUser().phone)) throw Call.fail("手机号与当前账号绑定的手机号不一致");
        Store.SmsCode code = c.store.newSmsCode(phone, purpose);
        Map<String, Object> m = Views.map();
        m.put("codeId", code.codeId);
        m.put("expireTimeMills", (int) c.store.smsCodeTtlMillis);
        return m;
    }

    /** The newest unused code for (phone, purpose) must match and be unexpired; codeId is not needed. */
    static Store.SmsCode checkCode(Call c, String phone, String purpose) {
        String given = c.str("verificationCode");
        if (given.isEmpty()) throw Call.fail("请输入验证码");
        Store.SmsCode found = null;
        for (Store.SmsCode s : c.store.smsCodes) if (s.phone.equals(phone) && s.purpose.equals(purpose) && !s.used) found = s;
        if (found == null || !found.code.equals(given)) throw Call.fail("验证码错误");
        if (found.expiresAt < System.currentTimeMillis()) throw Call.fail("验证码已过期，请重新获取");
        return found;
    }

    static Object signUp(Call c) {
        String phone = phone(c);
        int type = c.intOr("accountType", 0);
        if (type < 1 || type > 3) throw Call.fail("请选择用户类型");
        Store.SmsCode code = checkCode(c, phone, "register");
        Store s = c.store;
        Store.User u = s.userByPhone(phone);
        if (u != null) for (Store.Account a : s.accounts) if (a.userId == u.id && a.accountType == type) throw Call.fail("该手机号已注册");
        code.used = true;
        if (u == null) {
            u = new Store.User();
            u.id = s.nextId("user");
            u.phone = phone;
            s.users.add(u);
        }
        Store.Account a = new Store.Account();
        a.id = s.nextId("account");
        a.userId = u.id;
        a.accountType = type;
        a.nickname = "用户" + phone.substring(7);
        a.createDate = System.currentTimeMillis();
        s.accounts.add(a);
        return Views.userBean(s, s.newSession(u, a));
    }

    static Object login(Store s, Store.User u) {
        Store.Account a = s.account(u.lastAccountId);
        if (a == null || a.userId != u.id) {
            a = null;
            for (Store.Account x : s.accounts) if (x.userId == u.id && a == null) a = x;
        }
        if (a == null) throw Call.fail("账号不存在");
        return Views.userBean(s, s.newSession(u, a));
    }

    static Object loginByPassword(Call c) {
        String phone = phone(c);
        String password = c.str("password");
        if (password.isEmpty()) throw Call.fail("请输入密码");
        Store.User u = c.store.userByPhone(phone);
        if (u == null) throw Call.fail("该手机号未注册");
        if (u.passwordHash.isEmpty()) throw Call.fail("该账号未设置密码，请使用验证码登录");
        if (!u.passwordHash.equals(Store.md5(password.toLowerCase()))) throw Call.fail("手机号或密码错误");
        return login(c.store, u);
    }

    static Object loginByCode(Call c) {
        String phone = phone(c);
        Store.SmsCode code = checkCode(c, phone, "login");
        Store.User u = c.store.userByPhone(phone);
        if (u == null) throw Call.fail("该手机号未注册");
        code.used = true;
        return login(c.store, u);
    }

    static Object switchAccount(Call c) {
        c.me();
        Store.User u = c.myUser();
        Store.Account a = c.store.account(c.intOr("accountId", 0));
        if (a == null || a.userId != u.id) throw Call.fail("请选择要切换的账号");
        return Views.userBean(c.store, c.store.newSession(u, a));
    }

    static Object accountList(Call c) {
        Store.Account me = c.me();
        List<Object> out = new ArrayList<Object>();
        for (Store.Account a : c.store.accounts) if (a.userId == me.userId) out.add(Views.accountBean(c.store, a, me.id));
        return out;
    }

    static String newPassword(Call c) {
        String password = c.str("password");
        if (password.isEmpty()) throw Call.fail("请输入密码");
        return Store.md5(password.toLowerCase());
    }

    static Object resetPassword(Call c) {
        String phone = phone(c);
        Store.User u = c.store.userByPhone(phone);
        if (u == null) throw Call.fail("该手机号未注册");
        Store.SmsCode code = checkCode(c, phone, "updatePassword");
        String hash = newPassword(c);
        if (c.has("confirmPassword") && !c.str("confirmPassword").equalsIgnoreCase(c.str("password"))) throw Call.fail("两次输入的密码不一致");
        code.used = true;
        u.passwordHash = hash;
        return "";
    }

    static Object updatePassword(Call c) {
        Store.User u = c.myUser();
        String phone = c.has("phone") ? c.str("phone") : u.phone;
        if (u.phone.isEmpty()) throw Call.fail("请先绑定手机号");
        if (!phone.equals(u.phone)) throw Call.fail("手机号与当前账号绑定的手机号不一致");
        Store.SmsCode code = checkCode(c, phone, "updatePasswordWithLoggedStatus");
        String hash = newPassword(c);
        code.used = true;
        u.passwordHash = hash;
        return "";
    }

    static Object bindPhone(Call c) {
        Store.User u = c.myUser();
        String phone = phone(c);
        Store.User owner = c.store.userByPhone(phone);
        if (owner != null && owner != u) throw Call.fail("该手机号已被其他账号绑定");
        checkCode(c, phone, "bindPhone").used = true;
        u.phone = phone;
        return "";
    }

    static Object search(Call c) {
        String keyword = c.str("keyword");
        List<Object> found = new ArrayList<Object>();
        for (Store.Account a : c.store.accounts) {
            if (keyword.isEmpty() || a.nickname.contains(keyword) || Views.accountCode(a).contains(keyword)) {
                found.add(Views.userInfo(c.store, a, c.viewer()));
            }
        }
        return c.page(found);
    }

    static Object labels(Call c, List<Store.Label> list) {
        List<Object> out = new ArrayList<Object>();
        for (Store.Label l : list) {
            Map<String, Object> m = Views.map();
            m.put("id", l.id);
            m.put("name", l.name);
            out.add(m);
        }
        return out;
    }

    static Store.Authentication startReview(Call c, Store.Account me) {
        Store.Authentication a = c.store.authentication(me.id);
        if (a != null && a.authStatus == 5) throw Call.fail("认证资料审核中，请耐心等待");
        if (a == null) {
            a = new Store.Authentication();
            a.accountId = me.id;
            c.store.authentications.add(a);
        }
        a.authLogId = c.store.nextId("auth");
        a.authStatus = 5;
        a.remark = "";
        a.createDate = System.currentTimeMillis();
        me.authStatus = 5;
        return a;
    }

    static Object submitPersonal(Call c) {
        Store.Account me = c.me();
        String name = c.str("personalName"), idNo = c.str("personalIdCardNo");
        if (name.isEmpty()) throw Call.fail("请输入真实姓名");
        if (!idNo.matches("\\d{17}[\\dXx]")) throw Call.fail("请输入正确的身份证号");
        Store.Authentication a = startReview(c, me);
        a.personalName = name;
        a.personalIdCardNo = idNo;
        return "";
    }

    static Object submitBusiness(Call c) {
        Store.Account me = c.me();
        if (c.str("businessLicenseUrl").isEmpty()) throw Call.fail("请上传营业执照");
        if (c.str("judicialPersonIdCardEmblemUrl").isEmpty() || c.str("judicialPersonIdCardInfoUrl").isEmpty()) throw Call.fail("请上传法人身份证照片");
        List<Integer> ids = c.intList("classificationIds");
        if (ids.isEmpty()) throw Call.fail("请选择经营类目");
        for (Integer id : ids) {
            Store.Classification k = c.store.classification(id);
            if (k == null || k.type != 3) throw Call.fail("经营类目不存在");
        }
        if (c.str("countyCode").isEmpty()) throw Call.fail("请选择所在地区");
        if (c.str("address").isEmpty()) throw Call.fail("请选择经营地址");
        Store.Authentication a = startReview(c, me);
        a.businessLicenseUrl = c.str("businessLicenseUrl");
        a.judicialPersonIdCardEmblemUrl = c.str("judicialPersonIdCardEmblemUrl");
        a.judicialPersonIdCardInfoUrl = c.str("judicialPersonIdCardInfoUrl");
        a.premiseUrls = c.strList("premiseUrls");
        a.classificationIds = ids;
        a.provinceCode = c.str("provinceCode");
        a.provinceName = c.str("provinceName");
        a.cityCode = c.str("cityCode");
        a.cityName = c.str("cityName");
        a.countyCode = c.str("countyCode");
        a.countyName = c.str("countyName");
        a.address = c.str("address");
        a.latitude = c.str("latitude");
        a.longitude = c.str("longitude");
        a.profile = c.str("profile");
        a.houseNumber = c.str("houseNumber");
        return "";
    }
}
