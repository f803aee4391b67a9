/*
 * Carries one bill between screens inside a Parcel, with the Entity part first and then the stored
 * fields. The Parcel constructor and writeToParcel must read and write in the same order, so a new
 * stored field goes at the same place in both. Only stored fields make the trip: viewType,
 * headerTitle, firstInGroup and last come back at their defaults (0, null, false, false) on the
 * receiving side.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;

/**
 * One bill of a chapter (book). viewType 1 marks a date header row built for the list, which is
 * never stored.
 */
public class Bill extends Entity {
    /**
     * Android's Parcelable contract looks up this static field by the name CREATOR when it
     * rebuilds a Bill.
     */
    public static final Creator<Bill> CREATOR = new PageCreator();
    public int type;
    public Chapter chapter;
    public Currency currency;
    public double amount;
    public String category;
    public String member;
    public String payment;
    public String location;
    public String remark;
    public String date;
    public long timestamp;
    public int viewType;
    public String headerTitle;
    public boolean firstInGroup;
    public boolean last;

    public Bill() {
    }

    /**
     * Entity fields first, then the stored fields in exactly the order writeToParcel writes them.
     */
    protected Bill(Parcel in) {
        super(in);
        this.type = in.readInt();
        // Nested parcelables are rebuilt with their own class's loader, and a chapter or currency
        // written as null by writeParcelable reads back as null.
        this.chapter = in.readParcelable(Chapter.class.getClassLoader());
        this.currency = in.readParcelable(Currency.class.getClassLoader());
        this.amount = in.readDouble();
        this.category = in.readString();
        this.member = in.readString();
        this.payment = in.readString();
        this.location = in.readString();
        this.remark = in.readString();
        this.date = in.readString();
        this.timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.chapter, flags);
        dest.writeParcelable(this.currency, flags);
        dest.writeDouble(this.amount);
        dest.writeString(this.category);
        dest.writeString(this.member);
        dest.writeString(this.payment);
        dest.writeString(this.location);
        dest.writeString(this.remark);
        dest.writeString(this.date);
        dest.writeLong(this.timestamp);
    }
}
