/*
 * A two-level picker: a parent list and a child list, filled by repository.loadCategories for the
 * caller's KEY_TYPE. Chosen children collect in selectedItems, and the fab joins their names with
 * commas and returns them under KEY_RESULT. Adding a child goes through request 273. Its reply is
 * saved as a tag under the current parentItem and reported to ChildLoadCallback. Adapters and
 * callbacks share state through the package-visible fields.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.ItemEntry;
import com.aigestudio.posack.model.SecureEntity;
import com.aigestudio.posack.views.DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class DoubleListActivity extends TitleBarActivity {
    private RecyclerView parentRv;
    private RecyclerView childRv;

    ParentAdapter parentAdapter;
    ChildAdapter childAdapter;

    int type;
    boolean multi;
    SecureEntity parentItem;

    /**
     * Keyed map, so a repeated key keeps only the latest name. HashMap has no order, so the joined
     * result need not follow the order of selection.
     */
    Map<String, String> selectedItems = new HashMap<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_double_list);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        parentRv = (RecyclerView) findViewById(R.id.ac_double_list_parent_rv);
        parentRv.setLayoutManager(new LinearLayoutManager(this));
        parentRv.addItemDecoration(divider);
        parentRv.setAdapter(parentAdapter = new ParentAdapter(this));
        childRv = (RecyclerView) findViewById(R.id.ac_double_list_child_rv);
        childRv.setLayoutManager(new LinearLayoutManager(this));
        childRv.addItemDecoration(divider);
        childRv.setAdapter(childAdapter = new ChildAdapter(this));
        Intent intent = getIntent();
        String title = "";
        if (intent != null) {
            type = intent.getIntExtra("KEY_TYPE", 0);
            // multi defaults to true when the extra is absent. The title may be null if KEY_TITLE
            // is missing.
            multi = intent.getBooleanExtra("KEY_MULTI", true);
            title = intent.getStringExtra("KEY_TITLE");
        }
        setFabVisibility(View.INVISIBLE);
        setFabIcon(0);
        setTitleText(title);
        setMenuMode(1);
        repository.loadCategories(type, new DoubleListRootCallback(this));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 273:
                if (resultCode == RESULT_OK && data != null) {
                    ItemEntry entry = new ItemEntry();
                    entry.name = data.getStringExtra("KEY_RESULT");
                    // parentItem must be set before request 273 starts, because its uuid becomes
                    // the new entry's parent.
                    entry.parentId = parentItem.uuid;
                    repository.saveTag(entry, new ChildLoadCallback(this));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override protected void onFabClick(FloatingActionButton fab) {
        Intent intent = new Intent();
        StringBuilder builder = new StringBuilder();
        for (String name : selectedItems.values()) {
            builder.append(name).append(",");
        }
        // Drops the trailing comma: for names A and B the builder holds "A,B," and the result is
        // "A,B".
        builder.deleteCharAt(builder.length() - 1);
        intent.putExtra("KEY_RESULT", builder.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Maps the type to a string: 0 to bill_cat_add, 1 to bill_mem_add, 2 to bill_pay_add, 3 to
     * bill_inc_add. Any other type gives an empty title.
     */
    final String getTitleText() {
        String title = "";
        switch (type) {
            case 0:
                title = getStringById(R.string.bill_cat_add);
                break;
            case 1:
                title = getStringById(R.string.bill_mem_add);
                break;
            case 2:
                title = getStringById(R.string.bill_pay_add);
                break;
            case 3:
                title = getStringById(R.string.bill_inc_add);
                break;
        }
        return title;
    }
}
