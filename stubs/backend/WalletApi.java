// Part of the stand-in for the app's backend (see BackendServer): wallet and promotion: balance, withdraw, bank cards, commission, team, earnings, invite, coupons.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.authed;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

/**
 * Balance and commission live on the user ("balance", "commission"). Store lists of this area:
 * "banks" [{id, name, image}] the bank types; "bankcards" [{id, userid, bankid, username, cardnumber}];
 * "withdrawals" [{id, userid, type ("1" balance / "2" commission), money, paytype ("1" bank card / "2" Alipay),
 * bankid, alipayaccount, alipayname, state ("1" applied / "2" paid out), create_time}];
 * "earnings" [{id, userid (who earns), fromuserid (the team member), type ("1" referral / "2" order), goodsname,
 * money (the order's amount), royaltyamount, state (1 done / 0 not yet), details, create_time}];
 * "coupons" [{id, userid, coupon_id, coupon_name, cate_name, coupon_price, minimum_charge, stime, etime, is_use
 * (0 unused / 1 used)}]; "team_rule" {dprivacy} the commission rules (HTML).
 * The team: users whose "invitecode" is the user's "myinvitecode" (one), and the users they invited (two).
 */
final class WalletApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private WalletApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("user/mybalance", authed(WalletApi::balance));
        routes.put("user/withdrawpost", authed((r, user) -> withdraw(r, user, "1", "balance")));
        routes.put("team/commissionwithdrawpost", authed((r, user) -> withdraw(r, user, "2", "commission")));
        routes.put("Bankcard/index", authed(WalletApi::bankCards));
        routes.put("Bankcard/banktype", authed(WalletApi::bankTypes));
        routes.put("Bankcard/addbankcard", authed(WalletApi::addBankCard));
        routes.put("Bankcard/bankcard_delete", authed(WalletApi::deleteBankCard));
        routes.put("team/index", authed(WalletApi::promote));
        routes.put("team/share", authed(WalletApi::share));
        routes.put("team/mycommission", authed(WalletApi::commission));
        routes.put("team/dprivacy", authed(WalletApi::rule));
        routes.put("team/myteam", authed(WalletApi::team));
        routes.put("team/myearnings", authed(WalletApi::earnings));
        routes.put("coupon/couponlist", authed(WalletApi::coupons));
        routes.put("coupon/usecoupon", authed(WalletApi::useCoupon));
    }

    /** BalanceBean.data: the balance as text. */
    private static Object balance(Request r, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("balance", money(user.getBigDecimal("balance")));
        return ok(data);
    }

    /** Takes the amount ("moeny") off the user's balance or commission and records the withdrawal as applied. */
    private static Object withdraw(Request r, JSONObject user, String type, String field) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("moeny"));
        } catch (NumberFormatException e) {
            return fail("请输入提现金额");
        }
        if (amount.signum() <= 0) {
            return fail("请输入提现金额");
        }
        BigDecimal have = user.getBigDecimal(field) == null ? BigDecimal.ZERO : user.getBigDecimal(field);
        if (amount.compareTo(have) > 0) {
            return fail("2".equals(type) ? "可提现佣金不足" : "余额不足");
        }
        String paytype = r.param("paytype");
        if ("1".equals(paytype)) {
            JSONObject card = Store.find("bankcards", "id", r.param("bankid"));
            if (card == null || card.getIntValue("userid") != user.getIntValue("id")) {
                return fail("请选择银行卡");
            }
        } else if ("2".equals(paytype)) {
            if (r.param("alipayaccount").isEmpty() || r.param("alipayname").isEmpty()) {
                return fail("请输入支付宝账号和真实姓名");
            }
        } else {
            return fail("请选择提现方式");
        }
        user.put(field, have.subtract(amount).doubleValue());
        JSONObject w = new JSONObject(true);
        w.put("id", Store.nextId("withdrawals"));
        w.put("userid", user.getIntValue("id"));
        w.put("type", type);
        w.put("money", amount.doubleValue());
        w.put("paytype", paytype);
        w.put("bankid", "1".equals(paytype) ? r.param("bankid") : "");
        w.put("alipayaccount", "2".equals(paytype) ? r.param("alipayaccount") : "");
        w.put("alipayname", "2".equals(paytype) ? r.param("alipayname") : "");
        w.put("state", "1");
        w.put("create_time", LocalDateTime.now().format(TIME));
        Store.list("withdrawals").add(w);
        return ok("提现申请已提交", null);
    }

    /** BankCarBean.data.list: the user's cards with their bank's name and image, the card's last four digits. */
    private static Object bankCards(Request r, JSONObject user) {
        JSONArray list = new JSONArray();
        for (Object o : Store.list("bankcards")) {
            JSONObject card = (JSONObject) o;
            if (card.getIntValue("userid") != user.getIntValue("id")) {
                continue;
            }
            JSONObject bank = Store.find("banks", "id", card.get("bankid"));
            String number = card.getString("cardnumber");
            JSONObject item = new JSONObject(true);
            item.put("id", card.getIntValue("id"));
            item.put("name", bank == null ? "" : bank.getString("name"));
            item.put("image", bank == null ? "" : bank.getString("image"));
            item.put("cardnumber", number.substring(Math.max(0, number.length() - 4)));
            list.add(item);
        }
        return ok(listData(list));
    }

    /** BankCarSelectBean.data.list: the banks a card can be of. */
    private static Object bankTypes(Request r, JSONObject user) {
        return ok(listData(Store.list("banks")));
    }

    private static Object addBankCard(Request r, JSONObject user) {
        if (Store.find("banks", "id", r.param("bankid")) == null) {
            return fail("请选择银行");
        }
        String number = r.param("cardnumber");
        if (r.param("username").isEmpty() || !number.matches("\\d{12,19}")) {
            return fail("请输入正确的银行卡号");
        }
        JSONObject card = new JSONObject(true);
        card.put("id", Store.nextId("bankcards"));
        card.put("userid", user.getIntValue("id"));
        card.put("bankid", Integer.parseInt(r.param("bankid")));
        card.put("username", r.param("username"));
        card.put("cardnumber", number);
        Store.list("bankcards").add(card);
        return ok("添加成功", null);
    }

    private static Object deleteBankCard(Request r, JSONObject user) {
        JSONObject card = Store.find("bankcards", "id", r.param("id"));
        if (card == null || card.getIntValue("userid") != user.getIntValue("id")) {
            return fail("银行卡不存在");
        }
        Store.list("bankcards").remove(card);
        return ok("删除成功", null);
    }

    /** MyPromoteBean.data.userinfo: the user, the team's sizes, the order earnings' count, today's and this month's earnings. */
    private static Object promote(Request r, JSONObject user) {
        JSONArray one = invitedBy(user);
        int two = 0;
        for (Object o : one) {
            two += invitedBy((JSONObject) o).size();
        }
        int orders = 0;
        int today = 0;
        int month = 0;
        String day = LocalDate.now().toString();
        for (Object o : Store.list("earnings")) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("userid") != user.getIntValue("id")) {
                continue;
            }
            if ("2".equals(e.getString("type"))) {
                orders++;
            }
            if (e.getString("create_time").startsWith(day)) {
                today += e.getIntValue("royaltyamount");
            }
            if (e.getString("create_time").startsWith(day.substring(0, 7))) {
                month += e.getIntValue("royaltyamount");
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("id", user.getIntValue("id"));
        info.put("head", user.getString("head"));
        info.put("nickname", user.getString("nickname"));
        info.put("levelname", user.getString("levelname"));
        info.put("myinvitecode", user.getString("myinvitecode"));
        info.put("commission", user.getDoubleValue("commission"));
        info.put("onecount", one.size());
        info.put("twocount", two);
        info.put("teamcount", one.size() + two);
        info.put("ordercount", orders);
        info.put("today", today);
        info.put("month", month);
        JSONObject data = new JSONObject(true);
        data.put("userinfo", info);
        return ok(data);
    }

    /** InviteFriendBean.data.url: the registration link carrying the user's invite code (shown as a QR code). */
    private static Object share(Request r, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("url", System.getProperty("doctor.base_url").replaceFirst("/api$", "")
                + "/register?invitecode=" + user.getString("myinvitecode"));
        return ok(data);
    }

    /** CommissionBean.data.list: the commission that can be withdrawn, applied for, and paid out. */
    private static Object commission(Request r, JSONObject user) {
        BigDecimal applied = BigDecimal.ZERO;
        BigDecimal paid = BigDecimal.ZERO;
        for (Object o : Store.list("withdrawals")) {
            JSONObject w = (JSONObject) o;
            if (w.getIntValue("userid") == user.getIntValue("id") && "2".equals(w.getString("type"))) {
                if ("1".equals(w.getString("state"))) {
                    applied = applied.add(w.getBigDecimal("money"));
                } else {
                    paid = paid.add(w.getBigDecimal("money"));
                }
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("cancommission", user.getDoubleValue("commission"));
        list.put("applycommission", applied.doubleValue());
        list.put("succeedcommission", paid.doubleValue());
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return ok(data);
    }

    /** VipRuleBean.data: one entry holding the rules. */
    private static Object rule(Request r, JSONObject user) {
        JSONObject entry = new JSONObject(true);
        entry.put("dprivacy", Store.object("team_rule").getString("dprivacy"));
        JSONArray data = new JSONArray();
        data.add(entry);
        return ok(data);
    }

    /** MyTeamBean.data.userinfo: the members the user invited (one), those they invited (two), and both (all). */
    private static Object team(Request r, JSONObject user) {
        JSONArray one = new JSONArray();
        JSONArray two = new JSONArray();
        for (Object o : invitedBy(user)) {
            one.add(member((JSONObject) o, user));
            for (Object p : invitedBy((JSONObject) o)) {
                two.add(member((JSONObject) p, (JSONObject) o));
            }
        }
        JSONArray all = new JSONArray();
        for (Object o : one) {
            all.add(((JSONObject) o).clone()); // copies: the same object twice would be written as a "$ref"
        }
        for (Object o : two) {
            all.add(((JSONObject) o).clone());
        }
        JSONObject info = new JSONObject(true);
        info.put("all", all);
        info.put("one", one);
        info.put("two", two);
        JSONObject data = new JSONObject(true);
        data.put("userinfo", info);
        return ok(data);
    }

    private static JSONObject member(JSONObject u, JSONObject inviter) {
        JSONObject m = new JSONObject(true);
        m.put("id", u.getIntValue("id"));
        m.put("head", u.getString("head"));
        m.put("nickname", u.getString("nickname"));
        m.put("phone", u.getString("phone"));
        m.put("levelname", u.getString("levelname"));
        m.put("invitecode", u.getString("invitecode"));
        m.put("myinvitecode", u.getString("myinvitecode"));
        m.put("invitecodename", inviter.getString("nickname"));
        return m;
    }

    private static JSONArray invitedBy(JSONObject user) {
        JSONArray found = new JSONArray();
        String code = user.getString("myinvitecode");
        for (Object o : Store.list("users")) {
            if (code != null && !code.isEmpty() && code.equals(((JSONObject) o).getString("invitecode"))) {
                found.add(o);
            }
        }
        return found;
    }

    /** EarningBean.data.list: the user's earnings of the posted type by day (newest first), with each day's sum. */
    private static Object earnings(Request r, JSONObject user) {
        Map<String, JSONObject> days = new TreeMap<>(Collections.reverseOrder());
        for (Object o : Store.list("earnings")) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("userid") != user.getIntValue("id") || !r.param("type").equals(e.getString("type"))) {
                continue;
            }
            String date = e.getString("create_time").substring(0, 10);
            JSONObject day = days.get(date);
            if (day == null) {
                day = new JSONObject(true);
                day.put("date", date);
                day.put("count", 0);
                day.put("userlist", new JSONArray());
                days.put(date, day);
            }
            JSONObject from = Store.find("users", "id", e.get("fromuserid"));
            JSONObject item = new JSONObject(true);
            item.put("userid", e.getIntValue("fromuserid"));
            item.put("nickname", from == null ? "" : from.getString("nickname"));
            item.put("phone", from == null ? "" : from.getString("phone"));
            item.put("head", from == null ? "" : from.getString("head"));
            item.put("goodsname", e.getString("goodsname"));
            item.put("money", e.getDoubleValue("money"));
            item.put("royaltyamount", e.getIntValue("royaltyamount"));
            item.put("state", e.getIntValue("state"));
            item.put("details", e.getString("details"));
            day.getJSONArray("userlist").add(item);
            day.put("count", day.getIntValue("count") + e.getIntValue("royaltyamount"));
        }
        return ok(listData(new JSONArray(new ArrayList<>(days.values()))));
    }

    /** CouponBean.data: the user's coupons; is_use 2 for an unused one past its end date. */
    private static Object coupons(Request r, JSONObject user) {
        JSONArray data = new JSONArray();
        for (Object o : Store.list("coupons")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("userid") != user.getIntValue("id")) {
                continue;
            }
            JSONObject item = (JSONObject) c.clone();
            item.remove("userid");
            if (c.getIntValue("is_use") == 0 && expired(c)) {
                item.put("is_use", 2);
            }
            data.add(item);
        }
        return ok(data);
    }

    private static Object useCoupon(Request r, JSONObject user) {
        JSONObject c = Store.find("coupons", "id", r.param("id"));
        if (c == null || c.getIntValue("userid") != user.getIntValue("id")
                || !r.param("coupon_id").equals(c.getString("coupon_id"))) {
            return fail("优惠券不存在");
        }
        if (c.getIntValue("is_use") == 1) {
            return fail("优惠券已使用");
        }
        if (expired(c)) {
            return fail("优惠券已过期");
        }
        c.put("is_use", 1);
        return ok("兑换成功", "");
    }

    private static boolean expired(JSONObject coupon) {
        return LocalDate.now().toString().compareTo(coupon.getString("etime")) > 0;
    }

    private static JSONObject listData(JSONArray list) {
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    private static String money(BigDecimal value) {
        return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
