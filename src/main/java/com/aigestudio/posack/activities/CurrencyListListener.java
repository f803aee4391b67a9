/*
 * Receives the currency list, builds a fresh CurrencyAdapter around it and attaches it to the
 * activity's list, so each result replaces the earlier adapter along with its selection state.
 */
package com.aigestudio.posack.activities;

import com.aigestudio.posack.data.ResultCallback;

import java.util.List;

class CurrencyListListener implements ResultCallback {
    final CurrencyActivity activity;

    CurrencyListListener(CurrencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        onResult((List) o);
    }

    public void onResult(List result) {
        activity.currencyAdapter = new CurrencyAdapter(activity, result);
        activity.currencyRv.setAdapter(activity.currencyAdapter);
    }
}
