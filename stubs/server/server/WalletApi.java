// Replacement backend (stubs/server): balances, income records, withdrawals and bank cards
// (/driver/wallet/..., /driver/bankcard/...).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import static server.Backend.*;

final class WalletApi {

    static MockResponse handle(Req r, String call) {
        JSONObject d = r.driver;
        JSONArray cards = d.getJSONArray("cards");
        switch (call) {
            case "wallet/balance":
                return ok(State.pick(d, "availableBalance", "balance", "outBalance"));
            case "wallet/withdrawlist":
                return ok(State.page(d.getJSONArray("withdrawals"), r.num("page")));
            case "wallet/withdraw": {
                double amount = Math.round(r.dbl("amount") * 100) / 100.0;
                JSONObject card = State.find(cards, "id", r.str("accountId"));
                if (!(amount > 0)) {
                    return fail("请输入正确的提现金额");
                }
                if (card == null) {
                    return fail("提现账户不存在");
                }
                if (amount > d.getDoubleValue("availableBalance") + 1e-9) {
                    return fail("提现金额超出可提现余额");
                }
                add(d, "availableBalance", -amount);
                add(d, "balance", -amount);
                add(d, "outBalance", amount);
                d.getJSONArray("withdrawals").add(0, new JSONObject().fluentPut("createTime", State.now()).fluentPut("orderState", 0)
                        .fluentPut("money", State.money(amount)).fluentPut("orderStateStr", "提现中").fluentPut("accountId", card.get("id")));
                return ok(null);
            }
            case "wallet/bill": {
                if (r.str("startDate").compareTo(r.str("endDate")) > 0) {
                    return fail("开始日期不能晚于结束日期");
                }
                List<JSONObject> today = bills(d, State.today(), State.today());
                return ok(new JSONObject().fluentPut("dayBill", State.money(sum(today))).fluentPut("dayTotalOrder", today.size())
                        .fluentPut("driverBillInfoList", State.page(bills(d, r.str("startDate"), r.str("endDate")), r.num("page"))));
            }
            case "bankcard/list":
                return ok(State.page(cards, r.num("page")));
            case "bankcard/banks":
                return ok(State.data.getJSONArray("banks"));
            case "bankcard/delete":
                if (!cards.remove(State.find(cards, "id", r.str("id")))) {
                    return fail("银行卡不存在");
                }
                return ok(null);
            case "bankcard/add":
            case "bankcard/alter": {
                JSONObject card = call.endsWith("add") ? new JSONObject() : State.find(cards, "id", r.str("id"));
                JSONObject same = State.find(cards, "cardNumber", r.str("cardNumber"));
                String error = card == null ? "银行卡不存在"
                        : r.str("name").isEmpty() || r.str("openingBank").isEmpty() ? "请填写完整的银行卡信息"
                        : !State.data.getJSONArray("banks").contains(r.str("bankName")) ? "暂不支持该银行"
                        : !r.str("cardNumber").matches("\\d{12,19}") ? "请输入正确的银行卡号"
                        : same != null && same != card ? "该银行卡已添加" : null;
                if (error != null) {
                    return fail(error);
                }
                for (String key : new String[]{"name", "bankName", "cardNumber", "openingBank"}) {
                    card.put(key, r.str(key));
                }
                if (!card.containsKey("id")) {
                    card.put("id", State.nextId(""));
                    cards.add(card);
                }
                return ok(null);
            }
            default:
                return notFound();
        }
    }

    /** An order's income goes to the driver's balances and income records. */
    static void credit(JSONObject d, String orderNum, double amount) {
        d.getJSONArray("bills").add(0, new JSONObject().fluentPut("createTime", State.now())
                .fluentPut("driverOrderNum", orderNum).fluentPut("amount", State.money(amount)));
        add(d, "availableBalance", amount);
        add(d, "balance", amount);
    }

    /** The driver's income records dated from start to end (yyyy-MM-dd), newest first. */
    static List<JSONObject> bills(JSONObject d, String start, String end) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < d.getJSONArray("bills").size(); i++) {
            JSONObject bill = d.getJSONArray("bills").getJSONObject(i);
            String day = bill.getString("createTime").substring(0, 10);
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                list.add(bill);
            }
        }
        return list;
    }

    static double sum(List<JSONObject> bills) {
        double sum = 0;
        for (JSONObject bill : bills) {
            sum += bill.getDoubleValue("amount");
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static void add(JSONObject d, String key, double amount) {
        d.put(key, Math.round((d.getDoubleValue(key) + amount) * 100) / 100.0);
    }
}
