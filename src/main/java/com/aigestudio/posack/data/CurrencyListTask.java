/*
 * Builds the currency list shown to the user on the executor thread and posts it to the main
 * looper. The list has three runs in order: the common currencies from resources, then the user's
 * saved currencies with names and countries looked up by abbreviation, then every currency from
 * the full resource arrays. Because of this, one currency can appear more than once.
 */
package com.aigestudio.posack.data;

import android.text.TextUtils;

import com.aigestudio.posack.R;
import com.aigestudio.posack.model.Currency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class CurrencyListTask implements Runnable {
    final DataRepository manager;
    final ResultCallback callback;

    CurrencyListTask(DataRepository manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<Currency> currencies = new ArrayList<>();
        String[] names = manager.resources.getStringArray(R.array.CurrencyName);
        String[] abbrs = manager.resources.getStringArray(R.array.CurrencyAbbr);
        String[] countries = manager.resources.getStringArray(R.array.CurrencyCountry);
        String[] cNames = manager.resources.getStringArray(R.array.CurrencyCommonName);
        String[] cAbbrs = manager.resources.getStringArray(R.array.CurrencyCommonAbbr);
        String[] cCountries = manager.resources.getStringArray(R.array.CurrencyCommonCountry);

        // cAbbrs sets the count, so cNames and cCountries must be at least as long; the last
        // argument is 1 for an empty name and 0 otherwise.
        for (int i = 0; i < cAbbrs.length; i++)
            if (TextUtils.isEmpty(cNames[i])) {
                currencies.add(new Currency(cNames[i], cAbbrs[i], cCountries[i], 1));
            } else {
                currencies.add(new Currency(cNames[i], cAbbrs[i], cCountries[i], 0));
            }

        /* add user saved currencies */
        List<Currency> userCurrencies = manager.currencyDao.loadCurrencies();
        List<String> abbrList = Arrays.asList(abbrs);
        for (Currency currency : userCurrencies) {
            // Each saved abbreviation must occur in CurrencyAbbr; otherwise indexOf gives -1 and
            // the read of names[-1] throws.
            int pos = abbrList.indexOf(currency.abbr);
            currency.name = names[pos];
            currency.country = countries[pos];
        }
        // Reversed so the rows the DAO returned last come first in this section.
        Collections.reverse(userCurrencies);
        currencies.addAll(userCurrencies);

        for (int i = 0; i < abbrs.length; i++)
            if (TextUtils.isEmpty(names[i])) {
                currencies.add(new Currency(names[i], abbrs[i], countries[i], 1));
            } else {
                currencies.add(new Currency(names[i], abbrs[i], countries[i], 0));
            }
        manager.handler.post(new CurrencyListCallback(this, currencies));
    }
}
