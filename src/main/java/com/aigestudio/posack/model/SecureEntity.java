/*
 * Entity with a text label and a selection flag, both parceled after the Entity fields. It also
 * carries four public static string tables that every instance shares: categoryCodes with 9
 * entries, paymentCodes with 4, memberCodes with 7 and incomeCodes with 4.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;

public class SecureEntity extends Entity {
    /**
     * The static code arrays are neither written to nor read from the parcel; only label and
     * selected are.
     */
    public static final String[] categoryCodes = new String[]{"a4fc0fbd9dcb7f3c5", "a24720906257d02ed", "ff8d41590b37fb5b",
            "a29e2138a23019add", "a4b615b24481275ac", "a6164fb18c3a390c1", "ccc773268112fac9",
            "a0ce58e85f310db70", "a09fa430d8dd2f89c"};
    public static final String[] paymentCodes = new String[]{"a463e0abe0ab4add2", "c272e4988091c05e", "a63b0d290ee63c0c8",
            "a17aa40a144de7777"};
    public static final String[] memberCodes = new String[]{"a9d968a6cbd29eede", "a61f7998cf27f2462", "a93354eb596382605",
            "a3af01ce3b9de7534", "d4e0c356cd0c6196", "a6ad1226f1cd723db", "a126b5f0124b22cfa"};
    public static final String[] incomeCodes = new String[]{"a35576e9032595b7e", "ec9220ab8e7a8896", "a564d817efb54077c",
            "a6950dd9e609f9ee"};
    public static final Creator<SecureEntity> CREATOR = new SecureEntityCreator();
    public String label;
    public boolean selected;

    /**
     * Gets a fresh UUID and timestamps from Entity's no-argument constructor, while label starts
     * null and selected starts false.
     */
    public SecureEntity() {
    }

    /**
     * Entity fields first, then label, then the selected byte, matching writeToParcel.
     */
    protected SecureEntity(Parcel in) {
        super(in);
        this.label = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the parcel constructor, so a new field has to be added
        // at the same position in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.label);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }
}
