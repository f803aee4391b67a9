package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for Currency; createFromParcel and newArray only forward to the two helpers.
 */
final class CurrencyCreator implements Parcelable.Creator<Currency> {
    public Currency readCurrency(Parcel source) {
        return new Currency(source);
    }

    public Currency[] newCurrencyArray(int size) {
        return new Currency[size];
    }

    @Override
    public Currency createFromParcel(Parcel source) {
        return this.readCurrency(source);
    }

    @Override
    public Currency[] newArray(int size) {
        return this.newCurrencyArray(size);
    }
}
