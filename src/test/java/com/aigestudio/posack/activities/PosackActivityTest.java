/*
 * Drives the main bill list end to end under Robolectric. Each test seeds bills with the
 * DataRepositoryTest helpers, starts PosackActivity through main(), and reads results back from
 * laid-out rows. The tests cover row layout, paging on scroll, swipe-to-delete, and adding a bill
 * through BillEditActivity. In the last case the editor's result is handed back to the main screen
 * by hand. Where a change must reach storage, countBills reads the app database directly,
 * bypassing the activity.
 */
package com.aigestudio.posack.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aigestudio.posack.AppTestCase;
import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Chapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.aigestudio.posack.data.DataRepositoryTest.day;
import static com.aigestudio.posack.data.DataRepositoryTest.defaultBook;
import static com.aigestudio.posack.data.DataRepositoryTest.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosackActivityTest extends AppTestCase {
    /** The main screen, once its first page of bills (one at least) shows. */
    static PosackActivity main() throws Exception {
        PosackActivity main = start(PosackActivity.class, new Intent(RuntimeEnvironment.getApplication(), PosackActivity.class));
        // The wait needs both the loaded book and at least one adapter row, so callers must store
        // a bill before calling main().
        waitUntil(() -> main.book != null && main.adapter.getItemCount() > 0);
        idle(500);
        return main;
    }

    /**
     * Scrolls first because a RecyclerView only binds rows it has laid out;
     * findViewHolderForAdapterPosition gives null for any other position, which the assert
     * reports.
     */
    private static View row(PosackActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.posack_rv);
        rv.scrollToPosition(position);
        idle(100);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", vh);
        return vh.itemView;
    }

    private static String text(View row, int id) {
        // Casts without checking, so an id that is not a TextView throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDefaultBookNewestFirstWithDayHeadersAndBillDetails() throws Exception {
        Chapter book = defaultBook();
        // Type 0 is an expense and type 1 an income, going by the flags asserted below; the remark
        // is the last argument.
        store(book, 0, 7, "EUR", day(1) + "20:15:00", "dinner", "Cid", "Bar", "");
        store(book, 1, 3, "CNY", day(0) + "08:00:00", "salary", "Bob", "", "");
        store(book, 0, 12.5, "USD", day(0) + "09:30:00", "lunch", "Ann", "Cafe", "noon");
        PosackActivity main = main();
        assertEquals(main.getString(R.string.default_book_name), text(main.getWindow().getDecorView(), R.id.title_bar_title_tv));
        // Three bills plus one header row for yesterday; today's bills get no header, so the
        // expected order is lunch, salary, header, dinner.
        assertEquals(4, main.adapter.getItemCount());

        View lunch = row(main, 0);
        assertEquals("09:30", text(lunch, R.id.item_bill_time_tv));
        assertEquals("lunch", text(lunch, R.id.item_bill_category_tv));
        TextView amount = lunch.findViewById(R.id.item_bill_amounts_tv);
        assertEquals("12.50", amount.getText().toString());
        Spanned spans = (Spanned) amount.getText();
        // The amount text is "12.50". Characters 0 to 3 ("12.") carry the large span and 3 to 5
        // ("50") the small one; the last span found over the decimals is the one checked.
        AbsoluteSizeSpan[] big = spans.getSpans(0, 3, AbsoluteSizeSpan.class), small = spans.getSpans(3, 5, AbsoluteSizeSpan.class);
        assertEquals(30, big[0].getSize());
        assertEquals(3, spans.getSpanEnd(big[0]));
        assertEquals(16, small[small.length - 1].getSize());
        assertEquals("USD", text(lunch, R.id.item_bill_currency_abbr_tv));
        // The app gives USD this currency name, looked up from its abbreviation.
        assertEquals("美元", text(lunch, R.id.item_bill_currency_name_tv));
        assertEquals("Ann", text(lunch, R.id.item_bill_member_tv));
        assertEquals("Cafe", text(lunch, R.id.item_bill_location_tv));
        assertEquals("noon", text(lunch, R.id.item_bill_text_tv));
        assertEquals(View.VISIBLE, lunch.findViewById(R.id.item_bill_location_ll).getVisibility());
        assertEquals(View.VISIBLE, lunch.findViewById(R.id.item_bill_text_ll).getVisibility());
        // An expense row shows the expense flag text and colours its amount with the expense
        // colour.
        assertEquals(main.getString(R.string.bill_flag_expand), text(lunch, R.id.item_bill_flag_tv));
        assertEquals(main.getColor(R.color.text_bill_item_expand_main), amount.getCurrentTextColor());

        View salary = row(main, 1);
        assertEquals("08:00", text(salary, R.id.item_bill_time_tv));
        assertEquals("3.00", text(salary, R.id.item_bill_amounts_tv));
        assertEquals("CNY", text(salary, R.id.item_bill_currency_abbr_tv));
        // Empty location and remark hide their whole rows (GONE) rather than showing blank text.
        assertEquals(View.GONE, salary.findViewById(R.id.item_bill_location_ll).getVisibility());
        assertEquals(View.GONE, salary.findViewById(R.id.item_bill_text_ll).getVisibility());
        assertEquals(main.getString(R.string.bill_flag_income), text(salary, R.id.item_bill_flag_tv));
        assertEquals(main.getColor(R.color.text_bill_item_income_main),
                ((TextView) salary.findViewById(R.id.item_bill_amounts_tv)).getCurrentTextColor());

        // Position 2 is the header row, titled with the localized word for yesterday rather than a
        // date.
        assertEquals(main.getString(R.string.bill_item_yesterday), text(row(main, 2), R.id.item_bill_division_tv));
        View dinner = row(main, 3);
        assertEquals("20:15", text(dinner, R.id.item_bill_time_tv));
        assertEquals("dinner", text(dinner, R.id.item_bill_category_tv));
        assertEquals("EUR", text(dinner, R.id.item_bill_currency_abbr_tv));
        assertEquals("Cid", text(dinner, R.id.item_bill_member_tv));
    }

    @Test
    public void scrollingNearTheEndAppendsTheNextPage() throws Exception {
        Chapter book = defaultBook();
        // Twenty bills a second apart, all today, so there are no header rows; c19 is newest and
        // lists first.
        for (int i = 0; i < 20; i++)
            store(book, 0, i + 1, "CNY", day(0) + String.format("00:00:%02d", i), "c" + i, "m", "", "");
        PosackActivity main = main();
        // Only the first page of ten rows is loaded at start.
        assertEquals(10, main.adapter.getItemCount());
        int[] inserted = new int[2];
        main.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        RecyclerView rv = main.findViewById(R.id.posack_rv);
        // Five screen heights overshoots the first page, so the list reaches its end and asks for
        // the next page.
        rv.scrollBy(0, 5 * rv.getHeight());
        waitUntil(() -> main.adapter.getItemCount() == 20);
        // A whole page inserted at once after row 9, not a full refresh.
        assertArrayEquals(new int[]{10, 10}, inserted); // the new page, after the old rows
        idle(500);
        // The user scrolls on to the end: every appended row shows, the oldest bill last.
        String last = null;
        // Half a screen per step; the 100-step cap stops the loop even if the list never reports
        // its end.
        for (int step = 0; step < 100 && rv.canScrollVertically(1); step++) {
            rv.scrollBy(0, rv.getHeight() / 2);
            idle(100);
            View child = rv.getChildAt(rv.getChildCount() - 1);
            last = rv.getChildAdapterPosition(child) + " " + text(child, R.id.item_bill_category_tv);
        }
        // The last child at the end is adapter position 19, holding c0, the oldest bill.
        assertEquals("19 c0", last);
        // Reaching the end asks for no further rows, since all 20 bills are already shown.
        assertEquals(20, main.adapter.getItemCount());
    }

    @Test
    public void swipingARowAwayDeletesTheBill() throws Exception {
        Chapter book = defaultBook();
        store(book, 0, 1, "CNY", day(0) + "00:00:01", "old", "m", "", "");
        store(book, 0, 2, "CNY", day(0) + "00:00:02", "new", "m", "", "");
        PosackActivity main = main();
        RecyclerView rv = main.findViewById(R.id.posack_rv);
        View row = row(main, 0);
        // The touch stays on the middle line of row 0, which holds the newer bill "new".
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Starts at 90% of the width and moves 8% left per event, ending at 10%. The right-to-left
        // drag covers 80% of the list width.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rv.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, rv.getWidth() * (0.9f - i * 0.08f), y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, rv.getWidth() * 0.1f, y, 0));
        // The list drops from two rows to one once the swipe is handled.
        waitUntil(() -> main.adapter.getItemCount() == 1);
        idle(500);
        assertEquals("old", text(row(main, 0), R.id.item_bill_category_tv));
        assertEquals(1, countBills()); // the swiped bill is gone from the database too
    }

    private static long countBills() {
        // Opens the app's database file by name and counts one table. Going by the counts
        // asserted, that table holds one row per stored bill; the finally closes the handle
        // whatever the query does.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("d59b342ecb5a9fc0", 0, null);
        try {
            return DatabaseUtils.queryNumEntries(db, "d78391063fb4f394");
        } finally {
            db.close();
        }
    }

    @Test
    public void addingABillThroughTheEditorStoresAndListsIt() throws Exception {
        store(defaultBook(), 0, 1, "CNY", day(0) + "00:00:00", "old", "m", "", "");
        PosackActivity main = main();
        // The floating button only starts the editor; nextStarted hands back the Intent it fired.
        main.findViewById(R.id.fab).performClick();
        Intent request = nextStarted();
        assertEquals(BillEditActivity.class.getName(), request.getComponent().getClassName());
        // The editor is started by hand from that same Intent, so it gets whatever extras the main
        // screen put in it.
        BillEditActivity editor = start(BillEditActivity.class, request);
        editor.findViewById(R.id.bill_edit_amounts_tv).performClick();
        // Clicking the amount opens a popup whose content is a GridView keypad, fetched as the
        // latest popup window.
        GridView keypad = (GridView) shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView();
        for (int key : new int[]{6, 7, 9, 10, 4}) keypad.performItemClick(keypad.getChildAt(key), key, key); // 1 2 . 0 5
        ((TextInputLayout) editor.findViewById(R.id.bill_edit_category_til)).getEditText().setText("books");
        ((TextInputLayout) editor.findViewById(R.id.bill_edit_member_til)).getEditText().setText("Dee");
        ((TextInputLayout) editor.findViewById(R.id.bill_edit_location_til)).getEditText().setText("Shop");
        editor.findViewById(R.id.fab).performClick();
        // Saving finishes the editor with RESULT_OK and a result Intent.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Robolectric does not route the editor's result back by itself, so the main screen
        // receives it here with the original request.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        waitUntil(() -> main.adapter.getItemCount() == 2);
        idle(500);
        // The new bill lists above "old", which was stored at the start of today.
        View added = row(main, 0);
        assertEquals("books", text(added, R.id.item_bill_category_tv));
        assertEquals("12.05", text(added, R.id.item_bill_amounts_tv));
        assertEquals("Dee", text(added, R.id.item_bill_member_tv));
        assertEquals("Shop", text(added, R.id.item_bill_location_tv));
        // No currency was picked in the editor, so the bill takes the default abbreviation.
        assertEquals(main.getString(R.string.bill_currency_default_abbr), text(added, R.id.item_bill_currency_abbr_tv));
        assertEquals("old", text(row(main, 1), R.id.item_bill_category_tv));
        // One seeded bill plus the one added through the editor.
        assertEquals(2, countBills());
    }
}
