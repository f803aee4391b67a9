/*
 * Parcelable chapter that adds a title, a list of Bill pages and selected/enabled flags to
 * Entity's id and timestamps. The parcel constructor reads these fields, after the Entity fields,
 * in exactly the order writeToParcel writes them.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;

import java.util.List;

public class Chapter extends Entity {
    public static final Creator<Chapter> CREATOR = new ChapterCreator();
    public String title;
    public List<Bill> pages;
    public boolean selected;
    public boolean enabled;

    public Chapter() {
    }

    protected Chapter(Parcel in) {
        super(in);
        this.title = in.readString();
        // Pages are rebuilt through Bill.CREATOR, and a list written as null comes back as null.
        this.pages = in.createTypedArrayList(Bill.CREATOR);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeTypedList(this.pages);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }
}
