/*
 * Holds a currency choice that Android can carry in a Parcel. Type 1 rows are list section titles,
 * which may hold only abbr, as the one-argument constructor builds them. selected is parcelled
 * too, as one byte, so a marked row stays marked across the trip.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * type 0 is a currency; type 1 is a section title whose text is abbr.
 */
public class Currency implements Parcelable {
    public static final Creator<Currency> CREATOR = new CurrencyCreator();
    public String name;
    public String abbr;
    public String country;
    public int type;
    public boolean selected;

    public Currency(String abbr) {
        this.abbr = abbr;
    }

    public Currency(String name, String abbr, String country) {
        // The three-argument form always makes type 0, a plain currency.
        this(name, abbr, country, 0);
    }

    public Currency(String name, String abbr, String country, int type) {
        this.name = name;
        this.abbr = abbr;
        this.country = country;
        this.type = type;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected Currency(Parcel in) {
        this.name = in.readString();
        this.abbr = in.readString();
        this.country = in.readString();
        this.type = in.readInt();
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.abbr);
        dest.writeString(this.country);
        dest.writeInt(this.type);
        // Writes byte 1 for true and 0 for false; the reader takes any non-zero byte as true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }
}
