/*
 * Tests DataRepository's queries and supplies the static helpers the activity tests use to seed
 * data. defaultBook creates and loads the default account, day builds date prefixes, and store
 * writes one bill through addTransaction. await turns the repository's callback calls into
 * blocking ones by keeping the first result and polling until it is non-null. The tests cover page
 * building with header rows and group and end flags, the order of the currency list, and name
 * lists that mix built-in and stored entries.
 */
package com.aigestudio.posack.data;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.aigestudio.posack.AppTestCase;
import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Chapter;
import com.aigestudio.posack.model.Currency;
import com.aigestudio.posack.model.ItemEntry;
import com.aigestudio.posack.model.SecureEntity;
import com.aigestudio.posack.util.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DataRepositoryTest extends AppTestCase {
    /** The default book, made and loaded as the splash and main screens do. */
    public static Chapter defaultBook() throws Exception {
        repository().createDefaultAccount();
        // Loaded only after creation, so the book returned is the one just made.
        return (Chapter) await(cb -> repository().loadDefaultAccount(cb));
    }

    /** "yyyy-MM-dd " of the day daysBack days before now, as the app computes yesterday. */
    public static String day(int daysBack) {
        // The long literal keeps daysBack times a day in milliseconds from overflowing int. The
        // text before the first space is the date; the trailing space lets callers append a time
        // such as "10:00:00".
        return AppUtils.dateFormat.format(new Date(System.currentTimeMillis() - daysBack * 86400000L)).split(" ")[0] + " ";
    }

    /** Stores a bill built as the editor builds one, through DataRepository.addTransaction. */
    public static Bill store(Chapter book, int type, double amount, String abbr, String date,
                             String category, String member, String location, String remark) throws Exception {
        Bill bill = new Bill();
        bill.chapter = book;
        bill.type = type;
        bill.amount = amount;
        bill.currency = new Currency(abbr);
        bill.date = date;
        // The timestamp is parsed from the same string, so date and timestamp always agree.
        bill.timestamp = AppUtils.dateFormat.parse(date).getTime();
        bill.category = category;
        bill.member = member;
        // Every seeded bill is paid in cash.
        bill.payment = "cash";
        bill.location = location;
        bill.remark = remark;
        await(cb -> repository().addTransaction(bill, cb));
        return bill;
    }

    interface Call {
        void run(ResultCallback callback);
    }

    static Object await(Call call) throws Exception {
        Object[] result = new Object[1];
        // Only the callback's value ends the wait, so a call whose callback gives null, or never
        // calls back, never satisfies it.
        call.run(r -> result[0] = r);
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    @SuppressWarnings("unchecked")
    private static List<Bill> page(Chapter book, int offset, int size) throws Exception {
        // offset and size count rows, as the two-row page below shows.
        return (List<Bill>) await(cb -> repository().queryTransactions(book, offset, size, cb));
    }

    @Test
    public void pagesGetDateHeadersExceptForTodayAndMarkTheirLastBill() throws Exception {
        Chapter book = defaultBook();
        String d2 = day(2), d3 = day(3);
        // Seeded oldest first; c1 is the newest and lists first, and the type 1 bill c3 carries
        // USD.
        store(book, 0, 1, "CNY", d3 + "10:00:00", "c6", "m", "", "");
        store(book, 0, 1, "CNY", d2 + "09:00:00", "c5", "m", "", "");
        store(book, 0, 1, "CNY", d2 + "11:00:00", "c4", "m", "", "");
        store(book, 1, 1, "USD", day(1) + "12:00:00", "c3", "m", "", "");
        store(book, 0, 1, "CNY", day(0) + "00:00:01", "c2", "m", "", "");
        store(book, 0, 1, "CNY", day(0) + "00:00:02", "c1", "m", "", "");
        String yesterday = RuntimeEnvironment.getApplication().getString(R.string.bill_item_yesterday);

        List<Bill> rows = page(book, 0, 10);
        StringBuilder shown = new StringBuilder();
        for (Bill row : rows)
            shown.append(row.viewType == 1 ? "[" + row.headerTitle + "]" : row.category + (row.firstInGroup ? "^" : "") + (row.last ? "$" : "")).append(' ');
        // Today has no header, yesterday's header uses the localized word, and older days show
        // their date. The first bill after each header carries firstInGroup (^), and within a day
        // the later time lists first (c4 before c5). The final row carries last ($).
        assertEquals("c1 c2 [" + yesterday + "] c3^ [" + d2.trim() + "] c4^ c5 [" + d3.trim() + "] c6^$ ", shown.toString());
        // Index 3 is c3: c1, c2 and yesterday's header come before it. Its currency name is filled
        // in from the stored abbreviation.
        assertEquals("美元", rows.get(3).currency.name);
        assertEquals(book, rows.get(3).chapter);

        // "last" marks the end of the page, not of the book.
        shown.setLength(0);
        for (Bill row : page(book, 0, 2)) shown.append(row.category).append(row.last ? "$ " : " ");
        // With a page of two, last marks c2 even though older bills remain.
        assertEquals("c1 c2$ ", shown.toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void currencyListPutsCommonThenStoredNewestFirstThenAllWithSectionTitles() throws Exception {
        SQLiteDatabase db = new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String abbr : new String[]{"THB", "KRW"})
            db.execSQL("INSERT INTO ec557a0f7c1571f8(a9fe3d21dadd05219) VALUES (?)", new Object[]{abbr});
        db.close();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] cAbbrs = res.getStringArray(R.array.CurrencyCommonAbbr), abbrs = res.getStringArray(R.array.CurrencyAbbr);
        String[] names = res.getStringArray(R.array.CurrencyName);

        List<Currency> list = (List<Currency>) await(cb -> repository().loadCurrencies(cb));

        List<String> expected = new ArrayList<>(), actual = new ArrayList<>();
        for (String abbr : cAbbrs) expected.add(abbr);
        expected.add("KRW");
        expected.add("THB");
        for (String abbr : abbrs) expected.add(abbr);
        for (Currency c : list) actual.add(c.abbr);
        // The common list comes first, then stored currencies newest first (KRW, then THB), then
        // the full list.
        assertEquals(expected, actual);
        // Section titles (type 1) are the rows without a name.
        for (Currency c : list) assertEquals(c.abbr, c.name == null || c.name.isEmpty() ? 1 : 0, c.type);
        // The first row of the common list is a section title.
        assertEquals(1, list.get(0).type);
        // KRW, first of the stored group, takes its name from the full name array at the matching
        // index.
        assertEquals(names[Arrays.asList(abbrs).indexOf("KRW")], list.get(cAbbrs.length).name);
        assertEquals(0, list.get(cAbbrs.length).type);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void itemRowsAreBuiltInNamesThenStoredTagsThenTheAddRow() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // food is the first category code and friends the fourth member code. Each saved tag
        // belongs to one of them through parentId.
        String food = SecureEntity.categoryCodes[0], friends = SecureEntity.memberCodes[3];
        ItemEntry tag = new ItemEntry(), other = new ItemEntry();
        tag.parentId = food;
        tag.name = "tea";
        other.parentId = friends;
        other.name = "Ann";
        await(cb -> repository().saveTag(tag, cb));
        await(cb -> repository().saveTag(other, cb));

        List<ItemEntry> items = (List<ItemEntry>) await(cb -> repository().loadNames(0, food, cb));
        String[] builtIn = res.getStringArray(R.array.CategoryFood);
        assertEquals(builtIn.length + 2, items.size());
        for (int i = 0; i < builtIn.length; i++) {
            assertEquals(builtIn[i], items.get(i).name);
            // Built-in entries have no stored id; their uuid is the group code plus "_" plus their
            // array index, for example food + "_0".
            assertEquals(food + "_" + i, items.get(i).uuid);
        }
        assertEquals(tag.uuid, items.get(builtIn.length).uuid);
        assertEquals("tea", items.get(builtIn.length).name);
        // The last row is always the add row, with uuid "extra" and the category add text.
        ItemEntry add = items.get(builtIn.length + 1);
        assertEquals("extra", add.uuid);
        assertEquals(res.getString(R.string.item_cat_add), add.name);

        // A member group with no built-in names: only its stored names and its own "add" row.
        items = (List<ItemEntry>) await(cb -> repository().loadNames(1, friends, cb));
        assertEquals(2, items.size());
        assertEquals("Ann", items.get(0).name);
        assertEquals("extra", items.get(1).uuid);
        // In a member group the add row uses the member add text and keeps the group's parentId.
        assertEquals(res.getString(R.string.item_mem_add), items.get(1).name);
        assertEquals(friends, items.get(1).parentId);
    }
}
