/*
 * Exercises the wallet screens: balances and withdrawal records, withdrawing to a card, managing
 * cards and the income statement. Each test signs in, walks the app's own navigation or opens a
 * screen, and changes the seeded driver record in the backend through State to shape the replies.
 * drag simulates the pull gestures for refresh and load-more. answer hands a finished screen's
 * result back to its caller, as the framework would. Assertions check both the screens and the
 * backend record afterwards.
 */
package com.quaralix.jiajiadriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaralix.jiajiadriver.ui.activity.AccountDetailActivity;
import com.quaralix.jiajiadriver.ui.activity.MainActivity;
import com.quaralix.jiajiadriver.ui.activity.PersonalCenterActivity;
import com.quaralix.jiajiadriver.ui.activity.WithdrawAccountActivity;
import com.quaralix.jiajiadriver.ui.activity.WithdrawAccountAddActivity;
import com.quaralix.jiajiadriver.ui.activity.WithdrawCanActivity;
import com.quaralix.jiajiadriver.ui.activity.WithdrawImmediatelyActivity;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** The wallet: balances and withdrawal records, withdrawing, bank cards, the income statement. */
public class WalletTest extends AppTest {

    /**
     * The backend's live record for the seeded driver. Changes made here shape the next reply it
     * sends.
     */
    private static JSONObject driver() {
        return State.driver("13800138000");
    }

    /** Signs in and opens the wallet from the personal centre, as the driver does. */
    private static WithdrawCanActivity wallet() {
        MainActivity main = signIn();
        click(main, R.id.main_personal_center);
        PersonalCenterActivity centre = next(main, PersonalCenterActivity.class);
        click(centre, R.id.personal_center_withdraw);
        WithdrawCanActivity wallet = next(centre, WithdrawCanActivity.class);
        // Records arrive asynchronously, so this waits for the first row before returning.
        waitFor(() -> rows(wallet, R.id.withdraw_can_recycler_view) > 0);
        return wallet;
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Counts the child views attached to the list, which is what the tests compare with page
     * sizes.
     */
    private static int rows(Activity screen, int list) {
        return ((ViewGroup) screen.findViewById(list)).getChildCount();
    }

    private static View row(Activity screen, int list, int i) {
        return ((ViewGroup) screen.findViewById(list)).getChildAt(i);
    }

    /** Pulls the refresh layout down at the list's top (refresh) or up at its end (load-more). */
    private static void drag(Activity screen, int smart, int list, boolean down) {
        RecyclerView recycler = screen.findViewById(list);
        if (!down) {
            // For load-more, the list is first scrolled to its last row so the refresh layout sees
            // it at its end. The 50 ms idle lets that scroll settle.
            recycler.scrollToPosition(recycler.getChildCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View layout = screen.findViewById(smart);
        // The pull is 100 dp in pixels, downward for refresh. With density 2, dy is 200, and
        // starting at half height y the events go y, y+100, y+200, y+200.
        float y = layout.getHeight() / 2f, dy = (down ? 1 : -1) * 100 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are spaced 10 ms apart from one start time. min(i, 2) keeps the up event
            // where the last move ended.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 10, y + dy * Math.min(i, 2) / 2, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        // Runs what the gesture posted, including the refresh or load request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of the finished screen back to the screen that started it. */
    private static void answer(Activity caller, Activity callee) {
        // The callee must have finished. receiveResult delivers its result code and intent to the
        // caller's result handler, and idling runs whatever the caller posts in response.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_universal_detail);
    }

    /** Chooses the wheel item with this text in the dialog shown last. */
    private static void wheel(int id, String item) {
        // Scans the wheel's items for an exact text match and clicks that position with a null
        // view. An item that is not offered fails the test by name.
        ListView list = ShadowDialog.getLatestDialog().findViewById(id);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Picks a date in the date picker shown last and confirms it. */
    private static void pickDate(LocalDate date) {
        wheel(R.id.dialog_id_card_indate_picker_view_year, String.valueOf(date.getYear()));
        // Month and day wheels offer two-digit items, so 5 March is chosen as "03" and "05".
        wheel(R.id.dialog_id_card_indate_picker_view_month, String.format("%02d", date.getMonthValue()));
        wheel(R.id.dialog_id_card_indate_picker_view_day, String.format("%02d", date.getDayOfMonth()));
        clickInDialog(R.id.dialog_id_card_indate_confirm);
    }

    /** Signs in and opens the withdrawal screen from the wallet. */
    private static WithdrawImmediatelyActivity withdrawal() {
        WithdrawCanActivity wallet = wallet();
        click(wallet, R.id.withdraw_can_withdraw);
        return next(wallet, WithdrawImmediatelyActivity.class);
    }

    /** Opens the card list from the withdrawal screen's bank row. */
    private static WithdrawAccountActivity cards(WithdrawImmediatelyActivity withdraw) {
        click(withdraw, R.id.withdraw_immediately_bank_lin);
        WithdrawAccountActivity cards = next(withdraw, WithdrawAccountActivity.class);
        waitFor(() -> rows(cards, R.id.withdraw_account_recycler_view) > 0);
        return cards;
    }

    /** Chooses the first card for the withdrawal. */
    private static void chooseCard(WithdrawImmediatelyActivity withdraw) {
        WithdrawAccountActivity cards = cards(withdraw);
        // Tapping a card row finishes the list with that card as its result, which answer then
        // hands to the withdrawal screen.
        row(cards, R.id.withdraw_account_recycler_view, 0).performClick();
        answer(withdraw, cards);
    }

    /** Chooses a bank in the bank picker of the card form (once the bank names have arrived). */
    private static void pickBank(WithdrawAccountAddActivity form, String bank) {
        // The bank names load asynchronously. Each poll clicks the field again until a dialog
        // holding the picker view is showing.
        waitFor(() -> {
            click(form, R.id.withdraw_account_add_bank_name);
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown.isShowing() && shown.findViewById(R.id.dialog_join_company_picker_view) != null;
        });
        wheel(R.id.dialog_join_company_picker_view, bank);
        clickInDialog(R.id.dialog_join_company_confirm);
    }

    private static void addWithdrawals(int n) {
        for (int i = 0; i < n; i++) {
            // Each added record is a failed withdrawal of 1.00 (orderState 2), so its row differs
            // from the seeded paid record.
            driver().getJSONArray("withdrawals").add(new JSONObject().fluentPut("createTime", "2020-01-01 10:00:00")
                    .fluentPut("money", "1.00").fluentPut("orderState", 2).fluentPut("orderStateStr", "提现失败"));
        }
    }

    @Test
    public void walletShowsBalancesAndRecordsWithRefreshAndLoadMore() {
        WithdrawCanActivity wallet = wallet();
        // The seeded record gives 1280.50 available and in balance and 300.00 withdrawn, and its
        // row is the paid one first in the list.
        assertEquals("1280.50", text(wallet, R.id.withdraw_can_money_can));
        assertEquals("1280.50", text(wallet, R.id.withdraw_can_money_balance));
        assertEquals("300.00", text(wallet, R.id.withdraw_can_money_already));
        View first = row(wallet, R.id.withdraw_can_recycler_view, 0);
        assertEquals("已到账", text(first, R.id.adapter_withdraw_can_title));
        assertEquals("300.00", text(first, R.id.adapter_withdraw_can_money));

        // One seeded record plus 11 added makes 12. A refresh shows a first page of 10 rows and
        // load-more brings all 12, the last being one of the added failed records.
        addWithdrawals(11);
        drag(wallet, R.id.withdraw_can_smart, R.id.withdraw_can_recycler_view, true);
        waitFor(() -> rows(wallet, R.id.withdraw_can_recycler_view) == 10);
        drag(wallet, R.id.withdraw_can_smart, R.id.withdraw_can_recycler_view, false);
        waitFor(() -> rows(wallet, R.id.withdraw_can_recycler_view) == 12);
        assertEquals("提现失败", text(row(wallet, R.id.withdraw_can_recycler_view, 11), R.id.adapter_withdraw_can_title));
    }

    @Test
    public void withdrawingMovesTheMoneyAndReloadsTheWallet() {
        // Ten added plus the seeded record make 11, so after the withdrawal adds a pending record
        // there are 12 and a reload shows a first page of 10.
        addWithdrawals(10);
        WithdrawCanActivity wallet = wallet();
        click(wallet, R.id.withdraw_can_withdraw);
        WithdrawImmediatelyActivity withdraw = next(wallet, WithdrawImmediatelyActivity.class);
        assertEquals("¥1280.50", text(withdraw, R.id.withdraw_immediately_money_can));
        chooseCard(withdraw);
        assertEquals("招商银行", text(withdraw, R.id.withdraw_immediately_bank));
        assertEquals("尾号 5678", text(withdraw, R.id.withdraw_immediately_bank_card));
        type(withdraw, R.id.withdraw_immediately_money, "80.5");
        click(withdraw, R.id.withdraw_immediately_withdraw);
        assertEquals("您确定要将80.5元提现到尾号5678银行卡吗？", dialogText());
        clickInDialog(R.id.dialog_universal_confirm);
        waitFor(withdraw::isFinishing);
        assertEquals("已提交提现申请,1-7个工作日打款到账，请注意查收！", toast());
        // The backend moves the amount: 1280.50 − 80.50 = 1200.00 available and 300.00 + 80.50 =
        // 380.50 withdrawn.
        assertEquals(1200.0, driver().getDoubleValue("availableBalance"), 0.001);
        assertEquals(380.5, driver().getDoubleValue("outBalance"), 0.001);

        // Delivering the withdrawal screen's result makes the wallet reload balances and records,
        // with the new pending record first.
        answer(wallet, withdraw);
        waitFor(() -> text(wallet, R.id.withdraw_can_money_can).equals("1200.00"));
        waitFor(() -> text(row(wallet, R.id.withdraw_can_recycler_view, 0), R.id.adapter_withdraw_can_title).equals("提现中"));
        // Waits half a second of wall time so any late rows would be counted.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(10, rows(wallet, R.id.withdraw_can_recycler_view));
        // the row that showed a failed (red) withdrawal now shows the paid one
        assertEquals("已到账", text(row(wallet, R.id.withdraw_can_recycler_view, 1), R.id.adapter_withdraw_can_title));
        // The recycled row must lose the failed styling: the money text is back to 0xFF333333.
        assertEquals(0xFF333333, ((TextView) row(wallet, R.id.withdraw_can_recycler_view, 1).findViewById(R.id.adapter_withdraw_can_money)).getCurrentTextColor());
        assertEquals("380.50", text(wallet, R.id.withdraw_can_money_already));
    }

    @Test
    public void bankCardsAreAddedEditedAndDeleted() {
        WithdrawAccountActivity cards = cards(withdrawal());
        // The seeded card shows only its last four digits behind masked groups.
        assertEquals("**** **** **** 5678", text(row(cards, R.id.withdraw_account_recycler_view, 0), R.id.adapter_withdraw_account_bank_number));
        click(cards, R.id.withdraw_account_add_lin);
        WithdrawAccountAddActivity add = next(cards, WithdrawAccountAddActivity.class);
        type(add, R.id.withdraw_account_add_user_name, "王建国");
        pickBank(add, "中国银行");
        assertEquals("中国银行", text(add, R.id.withdraw_account_add_bank_name));
        type(add, R.id.withdraw_account_add_bank_number, "6217000011112222");
        type(add, R.id.withdraw_account_add_bank_sub_branch, "深圳南山支行");
        click(add, R.id.withdraw_account_add_bank_add);
        waitFor(add::isFinishing);
        assertEquals("添加银行卡成功", toast());
        answer(cards, add);
        waitFor(() -> rows(cards, R.id.withdraw_account_recycler_view) == 2);
        assertEquals("中国银行", text(row(cards, R.id.withdraw_account_recycler_view, 1), R.id.adapter_withdraw_account_bank_name));

        // The edit button of the new card opens the same form filled with its number and a
        // different button label.
        row(cards, R.id.withdraw_account_recycler_view, 1).findViewById(R.id.adapter_withdraw_account_amend).performClick();
        WithdrawAccountAddActivity edit = next(cards, WithdrawAccountAddActivity.class);
        assertEquals("6217000011112222", text(edit, R.id.withdraw_account_add_bank_number));
        assertEquals("确认修改", text(edit, R.id.withdraw_account_add_bank_add));
        type(edit, R.id.withdraw_account_add_bank_sub_branch, "深圳福田支行");
        click(edit, R.id.withdraw_account_add_bank_add);
        waitFor(edit::isFinishing);
        assertEquals("修改银行卡成功", toast());
        // The edit reached the backend: the second card's opening bank now holds the new branch.
        assertEquals("深圳福田支行", driver().getJSONArray("cards").getJSONObject(1).getString("openingBank"));

        row(cards, R.id.withdraw_account_recycler_view, 0).findViewById(R.id.adapter_withdraw_account_delete).performClick();
        // Idles so the confirmation dialog is showing before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您确定要删除尾号5678银行卡吗？", dialogText());
        clickInDialog(R.id.dialog_universal_confirm);
        waitFor(() -> "已删除".equals(toast()));
        assertEquals(1, rows(cards, R.id.withdraw_account_recycler_view));
        JSONArray left = driver().getJSONArray("cards");
        assertEquals(1, left.size());
        // Deleting the seeded card leaves only the added one, both on screen and in the backend.
        assertEquals("6217000011112222", left.getJSONObject(0).getString("cardNumber"));
    }

    @Test
    public void incomeStatementShowsTodayAndTheChosenDates() {
        MainActivity main = signIn();
        click(main, R.id.main_today_money_lin);
        AccountDetailActivity detail = next(main, AccountDetailActivity.class);
        // The statement opens on today, with today's amount, order count and one row.
        waitFor(() -> rows(detail, R.id.account_detail_recycler_view) == 1);
        assertEquals("32.50", text(detail, R.id.account_detail_today_money));
        assertEquals("1", text(detail, R.id.account_detail_today_order));
        assertEquals(LocalDate.now().toString(), text(detail, R.id.account_detail_star_date));

        click(detail, R.id.account_detail_star_date);
        // The first pickDate confirms the start date and the second the end date, both chosen
        // after one tap on the start field.
        pickDate(LocalDate.now().minusDays(2));
        pickDate(LocalDate.now().minusDays(1));
        assertEquals(LocalDate.now().minusDays(2).toString(), text(detail, R.id.account_detail_star_date));
        // The range from two days ago to yesterday gives two rows. Today's totals above stay as
        // they were.
        waitFor(() -> rows(detail, R.id.account_detail_recycler_view) == 2);
        assertEquals("28.60", text(row(detail, R.id.account_detail_recycler_view, 0), R.id.adapter_account_detail_money));
        assertEquals("I20240002", text(row(detail, R.id.account_detail_recycler_view, 1), R.id.adapter_account_detail_order_number));
        assertEquals("32.50", text(detail, R.id.account_detail_today_money));

        for (int i = 0; i < 10; i++) {
            // Ten more bills dated on the range's start day make 12 in the range: a refresh shows
            // 10 and load-more shows all 12.
            driver().getJSONArray("bills").add(new JSONObject().fluentPut("createTime", LocalDate.now().minusDays(2) + " 06:00:00")
                    .fluentPut("driverOrderNum", "C" + i).fluentPut("amount", "10.00"));
        }
        drag(detail, R.id.account_detail_smart, R.id.account_detail_recycler_view, true);
        waitFor(() -> rows(detail, R.id.account_detail_recycler_view) == 10);
        drag(detail, R.id.account_detail_smart, R.id.account_detail_recycler_view, false);
        waitFor(() -> rows(detail, R.id.account_detail_recycler_view) == 12);
    }

    @Test
    public void endDateAfterAStartInAnEarlierYearOffersTheDaysOfTheMonthChosen() {
        MainActivity main = signIn();
        click(main, R.id.main_today_money_lin);
        AccountDetailActivity detail = next(main, AccountDetailActivity.class);
        // The start is the 2nd of this month one year earlier. The end picker is then switched
        // between the two years while the day is re-chosen.
        LocalDate today = LocalDate.now(), start = today.minusYears(1).withDayOfMonth(2);
        String month = String.format("%02d", today.getMonthValue());
        click(detail, R.id.account_detail_star_date);
        pickDate(start);
        // After the start is confirmed, the end picker opens. Its month is set and day "01"
        // chosen, the year moved back to the start's year and the month set again, then the year
        // moved forward and day "01" chosen again.
        wheel(R.id.dialog_id_card_indate_picker_view_month, month); // the year wheel not touched
        wheel(R.id.dialog_id_card_indate_picker_view_day, "01");
        wheel(R.id.dialog_id_card_indate_picker_view_year, String.valueOf(start.getYear()));
        wheel(R.id.dialog_id_card_indate_picker_view_month, month);
        wheel(R.id.dialog_id_card_indate_picker_view_year, String.valueOf(today.getYear()));
        wheel(R.id.dialog_id_card_indate_picker_view_day, "01");
        clickInDialog(R.id.dialog_id_card_indate_confirm);
        // Confirming yields the 1st of the current month, so each year switch kept offering the
        // chosen month's days.
        assertEquals(today.withDayOfMonth(1).toString(), text(detail, R.id.account_detail_end_date));
    }

    @Test
    public void withdrawalRefusesIncompleteInputCapsTheAmountAndShowsTheBackendRefusal() {
        WithdrawImmediatelyActivity withdraw = withdrawal();
        EditText amount = withdraw.findViewById(R.id.withdraw_immediately_money);
        click(withdraw, R.id.withdraw_immediately_withdraw);
        assertEquals("请输入提现的金额", toast());
        // A leading dot is dropped. An amount above the balance is replaced by 1280.50 with a
        // toast, and further digits keep it capped.
        amount.append(".");
        assertEquals("", amount.getText().toString());
        amount.append("5000");
        assertEquals("1280.50", amount.getText().toString());
        assertEquals("提现金额不能超过1280.50元", toast());
        amount.append("1");
        assertEquals("1280.50", amount.getText().toString());
        click(withdraw, R.id.withdraw_immediately_withdraw);
        assertEquals("请选择提现账户", toast());
        chooseCard(withdraw);
        // A zero amount is refused locally even with a card chosen.
        type(withdraw, R.id.withdraw_immediately_money, "0.00");
        click(withdraw, R.id.withdraw_immediately_withdraw);
        assertEquals("请输入您的提现金额", toast());
        // Only the seeded record exists, so none of the refusals above sent a request.
        assertEquals(1, driver().getJSONArray("withdrawals").size());

        // Lowering the backend balance to 100 makes it refuse the 200 after confirmation. The
        // screen stays open and the balance and records are unchanged.
        driver().put("availableBalance", 100);
        type(withdraw, R.id.withdraw_immediately_money, "200");
        click(withdraw, R.id.withdraw_immediately_withdraw);
        clickInDialog(R.id.dialog_universal_confirm);
        waitFor(() -> "提现金额超出可提现余额".equals(toast()));
        assertFalse(withdraw.isFinishing());
        assertEquals(100, driver().getDoubleValue("availableBalance"), 0.001);
        assertEquals(1, driver().getJSONArray("withdrawals").size());
    }

    @Test
    public void cardFormRefusesEachMissingFieldInOrderAndSendsNothing() {
        signIn();
        // Opened without extras, the form is in add mode.
        WithdrawAccountAddActivity add = open(WithdrawAccountAddActivity.class);
        assertEquals("添加", text(add, R.id.withdraw_account_add_bank_add));
        // A name of only spaces is refused like an empty one.
        type(add, R.id.withdraw_account_add_user_name, "  ");
        click(add, R.id.withdraw_account_add_bank_add);
        assertEquals("请输入绑定银行卡的姓名", toast());
        type(add, R.id.withdraw_account_add_user_name, "王建国");
        click(add, R.id.withdraw_account_add_bank_add);
        assertEquals("请选择提现银行卡", toast());
        pickBank(add, "平安银行");
        click(add, R.id.withdraw_account_add_bank_add);
        assertEquals("请输入银行卡号", toast());
        type(add, R.id.withdraw_account_add_bank_number, "6230580000001234");
        click(add, R.id.withdraw_account_add_bank_add);
        assertEquals("输入您开卡银行所属支行名称", toast());
        // Gives any request half a second to run. The form is still open and the backend still has
        // only the seeded card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(add.isFinishing());
        assertEquals(1, driver().getJSONArray("cards").size());
    }
}
