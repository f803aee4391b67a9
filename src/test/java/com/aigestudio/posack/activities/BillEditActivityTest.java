/*
 * Drives the bill editor in Robolectric. Each test starts the editor as for a new expense, then
 * clicks views, presses keys in the amount keypad popup or drags the date wheels with synthetic
 * touches. It checks the shown text, the toasts and the result intent. Popups are found through
 * the shadow application's latest popup window, and keys are found by their adapter label, so the
 * tests do not depend on where a key sits. editor() and text() are shared with the picker tests.
 */
package com.aigestudio.posack.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.posack.AppTestCase;
import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Chapter;
import com.aigestudio.posack.util.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BillEditActivityTest extends AppTestCase {
    /** The editor as the main screen's FAB starts it. */
    static BillEditActivity editor() {
        Chapter book = new Chapter();
        book.title = "book";
        // KEY_TYPE 0 opens the editor as an expense; the book travels as a parcelable Chapter.
        return start(BillEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), BillEditActivity.class)
                .putExtra("KEY_TYPE", 0).putExtra("KEY_BOOK", book));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static TextView field(Activity activity, int layoutId) {
        // Returns the text box inside the TextInputLayout, which holds the typed value.
        return ((TextInputLayout) activity.findViewById(layoutId)).getEditText();
    }

    /** Opens a popup by clicking the editor's view and gives its content. */
    private static View openPopup(BillEditActivity editor, int id) {
        editor.findViewById(id).performClick();
        // Runs pending main-looper work at the current time, so the popup the click opens is
        // showing before it is looked up.
        idle(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Presses keypad keys: digits, '.', and 'd' for del. */
    private static void press(GridView grid, String keys) {
        for (char c : keys.toCharArray()) {
            String key = c == 'd' ? "del" : String.valueOf(c);
            int position = 0;
            while (!key.equals(grid.getAdapter().getItem(position))) position++;
            // The key's index in the adapter also serves as its child index in the grid, and the
            // same number is passed as view position, position and id.
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
    }

    private static void drag(View wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 10, y = 100;
        // Down, move and up at the same x, 50 ms apart, shift the wheel by dy pixels; a negative
        // dy drags upward.
        for (MotionEvent e : new MotionEvent[]{MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0),
                MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0)}) {
            wheel.dispatchTouchEvent(e);
            // Obtained MotionEvents come from a shared pool, so each is recycled once dispatched.
            e.recycle();
        }
    }

    @Test
    public void typeTogglesBetweenExpenseAndIncomeWithTheirHints() {
        BillEditActivity editor = editor();
        int[] layouts = {R.id.bill_edit_category_til, R.id.bill_edit_member_til, R.id.bill_edit_payment_til,
                R.id.bill_edit_location_til, R.id.bill_edit_text_til};
        int[][] hints = {{R.string.bill_hint_category_expand, R.string.bill_hint_member_expand,
                R.string.bill_hint_payment_expand, R.string.bill_hint_location_expand, R.string.bill_hint_remark_expand},
                {R.string.bill_hint_category_income, R.string.bill_hint_member_income,
                        R.string.bill_hint_payment_income, R.string.bill_hint_location_income, R.string.bill_hint_remark_income}};
        // Three rounds (0, then 1, then 0) check that the type label and all five hints follow the
        // type, and that a second click toggles back.
        for (int type : new int[]{0, 1, 0}) {
            assertEquals(editor.getString(type == 0 ? R.string.bill_expand : R.string.bill_income),
                    text(editor, R.id.bill_edit_type_tv));
            for (int i = 0; i < layouts.length; i++)
                assertEquals(editor.getString(hints[type][i]),
                        String.valueOf(((TextInputLayout) editor.findViewById(layouts[i])).getHint()));
            editor.findViewById(R.id.bill_edit_type_tv).performClick();
        }
    }

    @Test
    public void keypadTypesTheAmount() {
        BillEditActivity editor = editor();
        // A fresh editor shows zero with two decimals.
        assertEquals("0.00", text(editor, R.id.bill_edit_amounts_tv));
        GridView grid = (GridView) openPopup(editor, R.id.bill_edit_amounts_tv);
        press(grid, "12.");
        assertEquals("12.", text(editor, R.id.bill_edit_amounts_tv));
        press(grid, "5");
        // With only a trailing point, no decimals are filled in. Once one decimal is typed, the
        // display pads to two, so 12.5 shows as 12.50, and del removes the typed 5 rather than the
        // padded 0.
        assertEquals("12.50", text(editor, R.id.bill_edit_amounts_tv));
        press(grid, "d");
        assertEquals("12.", text(editor, R.id.bill_edit_amounts_tv));
    }

    @Test
    public void keypadKeepsToNineIntegerDigitsAndTwoDecimals() {
        BillEditActivity editor = editor();
        GridView grid = (GridView) openPopup(editor, R.id.bill_edit_amounts_tv);
        press(grid, ".5.");
        // A leading point gets a 0 before it and the second point is ignored, so ".5." shows as
        // 0.50.
        assertEquals("0.50", text(editor, R.id.bill_edit_amounts_tv));
        press(grid, "2");
        press(grid, "9");
        assertEquals(editor.getString(R.string.amounts_picker_toast_min), lastToast());
        // A third decimal is refused with the min toast, and the amount stays 0.52.
        assertEquals("0.52", text(editor, R.id.bill_edit_amounts_tv));
        press(grid, "dddd");
        // Four dels take back the typed characters until the display falls to 0.00.
        assertEquals("0.00", text(editor, R.id.bill_edit_amounts_tv));
        press(grid, "1234567890");
        assertEquals(editor.getString(R.string.amounts_picker_toast_max), lastToast());
        // The tenth integer digit is refused with the max toast, which leaves nine digits; with no
        // point typed, no decimals are shown.
        assertEquals("123456789", text(editor, R.id.bill_edit_amounts_tv));
        press(grid, ".1");
        // A point and one decimal still fit after nine digits and are padded to two, giving
        // 123456789.10.
        assertEquals("123456789.10", text(editor, R.id.bill_edit_amounts_tv));
        // Eight integer digits leave room for decimals.
        press(grid, "ddd.5");
        // The three dels remove "1", the point and "9", so ".5" follows "12345678" and shows as
        // 12345678.50.
        assertEquals("12345678.50", text(editor, R.id.bill_edit_amounts_tv));
    }

    @Test
    public void dateWheelsTakeAnEarlierDateAndRefuseALaterOne() throws Exception {
        BillEditActivity editor = editor();
        String now = text(editor, R.id.bill_edit_alarm_tv);
        ViewGroup picker = (ViewGroup) openPopup(editor, R.id.bill_edit_alarm_tv);
        // The date popup has six wheels; the first is the year.
        assertEquals(6, picker.getChildCount());
        View yearWheel = picker.getChildAt(0);
        // row is twice 24 dp in pixels; a drag of -row moves the year wheel to a later year, which
        // would be in the future.
        int row = 2 * AppUtils.dipToPx(editor, 24);
        drag(yearWheel, -row);
        assertEquals(editor.getString(R.string.bill_time_overflow), lastToast());
        assertEquals(now, text(editor, R.id.bill_edit_alarm_tv));
        // From there, a drag of twice row moves two years back, which lands on the year before the
        // starting one.
        drag(yearWheel, 2 * row);
        String taken = text(editor, R.id.bill_edit_alarm_tv);
        assertTrue(taken, taken.startsWith((Integer.parseInt(now.substring(0, 4)) - 1) + "-"));
        long back = AppUtils.dateFormat.parse(now).getTime() - AppUtils.dateFormat.parse(taken).getTime();
        // The taken date lies one calendar year before the start: 365 or 366 days in milliseconds,
        // with 2 s of slack for the clock moving between readings.
        assertTrue(taken, back >= 365 * 86400000L - 2000 && back <= 366 * 86400000L + 2000);
        // A later date that is still past is taken too.
        drag(yearWheel, -row);
        // Moving one year later lands on the starting year, and the text equals the starting date
        // again.
        assertEquals(now, text(editor, R.id.bill_edit_alarm_tv));
    }

    @Test
    public void saveChecksAmountCategoryMemberAndPaymentInOrder() {
        BillEditActivity editor = editor();
        View fab = editor.findViewById(R.id.fab);
        fab.performClick();
        // The amount is still 0.00 here, so the amount check is the first to refuse.
        assertEquals("账单金额不应为0", lastToast());
        GridView grid = (GridView) openPopup(editor, R.id.bill_edit_amounts_tv);
        press(grid, "8");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Member and payment are emptied so that each later check is reached in turn, whatever the
        // editor filled them with.
        field(editor, R.id.bill_edit_member_til).setText("");
        field(editor, R.id.bill_edit_payment_til).setText("");
        fab.performClick();
        assertEquals("请填写账单分类", lastToast());
        field(editor, R.id.bill_edit_category_til).setText("午餐");
        fab.performClick();
        assertEquals("请填写账单成员", lastToast());
        field(editor, R.id.bill_edit_member_til).setText("自己");
        fab.performClick();
        assertEquals("请填写账单支付方式", lastToast());
        // A refused save keeps the editor open.
        assertFalse(editor.isFinishing());
        field(editor, R.id.bill_edit_payment_til).setText("现金");
        fab.performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The saved bill comes back as a parcelable under KEY_RESULT, together with RESULT_OK.
        Bill bill = shadowOf(editor).getResultIntent().getParcelableExtra("KEY_RESULT");
        assertEquals(8.0, bill.amount, 0);
        assertEquals("午餐,自己,现金", bill.category + "," + bill.member + "," + bill.payment);
    }
}
