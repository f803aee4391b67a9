/*
 * Main bill list screen. On create it loads the default account book; BookLoadListener and
 * BillListListener then fill the BillAdapter. The FAB opens BillEditActivity for a new bill, and
 * an OK result is stored through the repository, after which BillResultListener reloads the first
 * page. Scrolling and left swipes are handed to PosackScrollListener and SwipeCallback.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.style.AbsoluteSizeSpan;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Bill;
import com.aigestudio.posack.model.Chapter;

import java.util.ArrayList;
import java.util.List;

public class PosackActivity extends TitleBarActivity {
    List<Bill> bills = new ArrayList<>();
    BillAdapter adapter;

    Chapter book;

    int pageIndex;
    int pageOffset;
    int totalCount;
    int pageSize = 5;
    boolean loading;

    /**
     * true makes both sizes dip; BillAdapter draws the whole-number part of each amount at 30 and
     * the two decimals at 16.
     */
    AbsoluteSizeSpan bigSpan = new AbsoluteSizeSpan(30, true); // 大单位
    AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(16, true); // 小单位

    @Override
    protected void onFabClick(FloatingActionButton fab) {
        // book is null until BookLoadListener runs, so taps before the account loads are ignored.
        if (book != null) {
            trackEvent("Click", "FAB", "Bill_Add");

            Intent intent = new Intent(this, BillEditActivity.class);
            intent.putExtra("KEY_TYPE", 0);
            intent.putExtra("KEY_BOOK", book);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A cancelled editor, or one that returns no Intent, adds nothing.
                if (resultCode == RESULT_OK && data != null) {
                    //增加一条数据
                    Bill bill = data.getParcelableExtra("KEY_RESULT");
                    repository.addTransaction(bill, new BillResultListener(this));
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: TitleBarActivity's setContentView inflates into the
        // container that its onCreate looks up.
        setContentView(R.layout.ac_posack);

        setMenuMode(0);
        setFabIcon(1);

        RecyclerView rv = (RecyclerView) findViewById(R.id.posack_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter = new BillAdapter(this));
        rv.addOnScrollListener(new PosackScrollListener(this, layoutManager));
        // No drag directions; swiping left is the only gesture handled.
        ItemTouchHelper ith = new ItemTouchHelper(new SwipeCallback(this, 0, ItemTouchHelper.LEFT));
        ith.attachToRecyclerView(rv);
        repository.loadDefaultAccount(new BookLoadListener(this));
    }
}
