/*
 * Tests the screens the bill editor opens: the currency picker, the category and member lists, the
 * add-name screen and the location search. Each test clicks an editor view, builds the started
 * screen by hand, and feeds the picker's result back to the editor through the shadow's
 * receiveResult. RecyclerViews are laid out at 1080 by 60000 pixels so that every row has a view
 * to read or click by position. Background loads are awaited with waitUntil.
 */
package com.aigestudio.posack.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aigestudio.posack.AppTestCase;
import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Currency;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.aigestudio.posack.activities.BillEditActivityTest.editor;
import static com.aigestudio.posack.activities.BillEditActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PickerActivitiesTest extends AppTestCase {
    /** Clicks the view and gives the screen it starts, once started. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) throws Exception {
        from.findViewById(id).performClick();
        Intent[] started = new Intent[1];
        // Robolectric records the started intent instead of launching it, so the test polls for
        // the intent and then builds the screen itself.
        waitUntil(() -> (started[0] = nextStarted()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return start(type, started[0]);
    }

    /** Lays the list out tall enough for all rows and gives the text of each row's view id (or of the row). */
    private static List<String> rows(RecyclerView rv, int id) {
        layout(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewByPosition finds only rows the layout has bound, which is why the list is
            // laid out tall first.
            View row = rv.getLayoutManager().findViewByPosition(i);
            // A row that is itself a TextView is read as it is; otherwise the child with the given
            // id is read.
            texts.add(((TextView) (row instanceof TextView ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

    private static void layout(RecyclerView rv) {
        // An exact height of 60000 px leaves room for every row of the longest list, so none falls
        // out of view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 60000);
    }

    private static void click(RecyclerView rv, int position) {
        layout(rv);
        rv.getLayoutManager().findViewByPosition(position).performClick();
    }

    private static void fab(Activity activity) {
        activity.findViewById(R.id.fab).performClick();
    }

    /** Checks that the picker finished with a result and hands it to the screen that started it. */
    private static Intent returnResult(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Delivers the picker's result to the starting screen's onActivityResult, as Android would
        // once the picker finishes.
        shadowOf(from).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadow.getResultIntent());
        return shadow.getResultIntent();
    }

    private static RecyclerView children(DoubleListActivity list, String first) throws Exception {
        RecyclerView rv = list.findViewById(R.id.ac_double_list_child_rv);
        // Waits until the child list is filled and its first row shows the expected name, since a
        // parent's children arrive after the screen is built or a parent is clicked.
        waitUntil(() -> list.childAdapter.getItemCount() > 0 && rows(rv, 0).get(0).equals(first));
        return rv;
    }

    private static String field(Activity activity, int layoutId) {
        return ((android.support.design.widget.TextInputLayout) activity.findViewById(layoutId))
                .getEditText().getText().toString();
    }

    @Test
    public void currencyPickerListsCommonStoredThenAllAndReturnsTheChoice() throws Exception {
        boolean[] ready = new boolean[1];
        repository().loadCurrencies(o -> ready[0] = true); // opens the database, making its tables
        waitUntil(() -> ready[0]);
        // Inserts two currencies by abbreviation alone; the picker's common group lists them after
        // JPY, as KRW then THB.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("d59b342ecb5a9fc0", 0, null);
        db.execSQL("INSERT INTO ec557a0f7c1571f8(a9fe3d21dadd05219) VALUES ('THB'), ('KRW')");
        db.close();

        BillEditActivity editor = editor();
        assertEquals("CNY", text(editor, R.id.bill_edit_currency_tv));
        CurrencyActivity picker = open(editor, R.id.bill_edit_currency_tv, CurrencyActivity.class);
        waitUntil(() -> picker.currencyAdapter != null);
        List<String> abbrs = rows(picker.currencyRv, R.id.item_currency_unit_normal_abbr);
        // The first ten rows are the common-currency title, seven common currencies including the
        // two inserted ones, then the Asia title and its first currency.
        assertEquals(Arrays.asList("常用货币", "CNY", "USD", "EUR", "HKD", "JPY", "KRW", "THB", "亚洲", "CNY"),
                abbrs.subList(0, 10));
        assertTrue(abbrs.contains("欧洲"));
        // Row 7 is THB, and its name comes from the app's currency data, since the inserted row
        // held only the abbreviation.
        assertEquals("泰铢", rows(picker.currencyRv, R.id.item_currency_unit_normal_name).get(7));
        fab(picker); // nothing chosen yet
        assertFalse(picker.isFinishing());
        // Position 2 is USD, the second common currency after the title row.
        click(picker.currencyRv, 2);
        fab(picker);
        Currency chosen = returnResult(editor, picker).getParcelableExtra("KEY_RESULT");
        assertEquals("USD", chosen.abbr);
        assertEquals("USD", text(editor, R.id.bill_edit_currency_tv));
    }

    @Test
    public void listPickerReturnsOneCategoryOrSeveralMembers() throws Exception {
        BillEditActivity editor = editor();
        DoubleListActivity categories = open(editor, R.id.bill_edit_category_add_iv, DoubleListActivity.class);
        RecyclerView rv = children(categories, "早餐");
        assertEquals(Arrays.asList("早餐", "午餐", "晚餐", "零食", "水果", "+ 添加分类"), rows(rv, 0));
        assertEquals(Arrays.asList("餐饮", "交通", "居家", "购物", "娱乐", "教育", "商务", "人情", "其他"),
                rows(categories.findViewById(R.id.ac_double_list_parent_rv), 0));
        click(rv, 0);
        click(rv, 1); // a single choice: replaces the first
        fab(categories);
        assertEquals("午餐", returnResult(editor, categories).getStringExtra("KEY_RESULT"));
        assertEquals("午餐", field(editor, R.id.bill_edit_category_til));

        DoubleListActivity members = open(editor, R.id.bill_edit_member_add_iv, DoubleListActivity.class);
        rv = children(members, "自己");
        click(rv, 1); // 配偶
        // Switching to the second parent lists that parent's children, and the earlier choice is
        // kept.
        click(members.findViewById(R.id.ac_double_list_parent_rv), 1);
        rv = children(members, "好友");
        click(rv, 0);
        fab(members);
        String result = returnResult(editor, members).getStringExtra("KEY_RESULT");
        // Several members come back joined by commas; they are compared as a set, so their order
        // is not checked.
        assertEquals(new HashSet<>(Arrays.asList("配偶", "好友")), new HashSet<>(Arrays.asList(result.split(","))));
        assertEquals(result, field(editor, R.id.bill_edit_member_til));
    }

    /** Taps the category picker's "add" row and gives the add screen it opens (250 ms later). */
    private static ChildAddActivity openAddScreen(DoubleListActivity list) throws Exception {
        RecyclerView rv = children(list, "早餐");
        // The add row is always the last row of the child list.
        click(rv, rv.getAdapter().getItemCount() - 1);
        assertNull(nextStarted()); // opens after a delay
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        assertEquals(ChildAddActivity.class.getName(), started[0].getComponent().getClassName());
        return start(ChildAddActivity.class, started[0]);
    }

    @Test
    public void addedNameIsStoredUnderItsParentAndListed() throws Exception {
        DoubleListActivity list = open(editor(), R.id.bill_edit_category_add_iv, DoubleListActivity.class);
        ChildAddActivity add = openAddScreen(list);
        assertEquals(add.getString(R.string.bill_cat_add), text(add, R.id.title_bar_title_tv));
        // The add screen is titled for adding a category, and its subtitle names the current
        // parent, which is the first one.
        assertEquals("餐饮", text(add, R.id.title_bar_title_sub_tv));
        ((EditText) add.findViewById(R.id.ac_child_add_et)).setText("夜宵");
        fab(add);
        returnResult(list, add);
        RecyclerView rv = list.findViewById(R.id.ac_double_list_child_rv);
        // After the result is handed back, the list shows the new name just before the add row,
        // making seven items.
        waitUntil(() -> list.childAdapter.getItemCount() == 7);
        assertEquals(Arrays.asList("早餐", "午餐", "晚餐", "零食", "水果", "夜宵", "+ 添加分类"), rows(rv, 0));
        // Stored: a new picker lists it under the same parent.
        DoubleListActivity again = start(DoubleListActivity.class, list.getIntent());
        rv = children(again, "早餐");
        waitUntil(() -> again.childAdapter.getItemCount() == 7);
        assertEquals("夜宵", rows(rv, 0).get(5));
    }

    @Test
    public void addedNameMustHaveOneToEightCharacters() throws Exception {
        ChildAddActivity add = openAddScreen(open(editor(), R.id.bill_edit_category_add_iv, DoubleListActivity.class));
        EditText name = add.findViewById(R.id.ac_child_add_et);
        name.setText("123456789"); // the FAB shows once there is text
        fab(add);
        // Nine characters is over the limit and is refused with its own toast.
        assertEquals(add.getString(R.string.add_child_long), lastToast());
        name.setText("");
        fab(add);
        // Empty text gets a different toast, while eight characters is accepted and closes the
        // screen.
        assertEquals(add.getString(R.string.add_child_null), lastToast());
        assertFalse(add.isFinishing());
        name.setText("12345678");
        fab(add);
        assertTrue(add.isFinishing());
    }

    /** The user grants what was asked; Android delivers the result. */
    private static void grant(Activity activity, ShadowActivity.PermissionsRequest asked) {
        // Grants the permissions in the shadow application, so later checks see them. It then
        // calls the screen's result callback, since Robolectric does not answer the request
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    @Test
    public void locationPickerListsNearbyPlacesSearchesAndReturnsTheText() throws Exception {
        // The property is set before the picker starts and cleared in finally, so it does not
        // carry into later tests in the same JVM.
        System.setProperty("amap.location.fix", "39.9087,116.3975,010");
        try {
            BillEditActivity editor = editor();
            LocationActivity picker = open(editor, R.id.bill_edit_location_add_iv, LocationActivity.class);
            ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
            // The picker asks for fine and coarse location together, with request code 1.
            assertEquals(1, asked.requestCode);
            assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
            grant(picker, asked);
            RecyclerView rv = picker.findViewById(R.id.location_rv);
            waitUntil(() -> rv.getAdapter().getItemCount() > 0);
            // Five nearby places are listed once the location has been granted.
            assertEquals(Arrays.asList("天安门", "中国国家博物馆", "人民大会堂", "故宫博物院", "国家大剧院"),
                    rows(rv, R.id.item_location_title));
            click(rv, 0);
            // Tapping a place fills the search box with its title, a comma and its address line.
            assertEquals("天安门, 地址:北京市东城区东长安街", picker.searchEditText.getText().toString());
            picker.searchEditText.setText("");
            fab(picker);
            // With an empty box, the FAB only shows a toast and the picker stays open.
            assertEquals("写完麻痹!", lastToast());
            assertFalse(picker.isFinishing());
            picker.searchEditText.setText("博物");
            // Typing runs a new search through the text watcher, after which only the matching
            // places remain.
            waitUntil(() -> rows(rv, R.id.item_location_title).equals(Arrays.asList("中国国家博物馆", "故宫博物院")));
            fab(picker);
            // The typed text comes back as the result, not a chosen place.
            assertEquals("博物", returnResult(editor, picker).getStringExtra("KEY_RESULT"));
            assertEquals("博物", field(editor, R.id.bill_edit_location_til));
        } finally {
            System.clearProperty("amap.location.fix");
        }
    }
}
