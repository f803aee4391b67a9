/*
 * Shows currencies loaded from the repository in a vertical list with dividers, and returns the
 * chosen one as a parcelable under KEY_RESULT. The list callback and the adapter work through the
 * package-visible fields.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Currency;
import com.aigestudio.posack.views.DividerItemDecoration;

public class CurrencyActivity extends TitleBarActivity {
    RecyclerView currencyRv;
    Currency selectedCurrency;
    CurrencyAdapter currencyAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_currency);
        setTitleRes(R.string.bill_currency);
        setSubtitleRes(R.string.bill_currency_tips);
        setFabIcon(0);
        setMenuMode(1);
        currencyRv = (RecyclerView) findViewById(R.id.currency_unit_content_rv);
        currencyRv.setLayoutManager(new LinearLayoutManager(this));
        currencyRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        repository.loadCurrencies(new CurrencyListListener(this));
    }

    @Override protected void onFabClick(FloatingActionButton fab) {
        // With no currency selected, the fab does nothing and the activity stays open.
        if (selectedCurrency != null) {
            Intent intent = new Intent();
            intent.putExtra("KEY_RESULT", selectedCurrency);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
