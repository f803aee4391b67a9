/*
 * Parcelable.Creator for Bill. createFromParcel builds a Bill from the parcel through readPage,
 * and newArray returns a Bill array of the requested size with null slots through newPageArray.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PageCreator implements Parcelable.Creator<Bill> {
    public Bill readPage(Parcel source) {
        return new Bill(source);
    }

    public Bill[] newPageArray(int size) {
        return new Bill[size];
    }

    @Override
    public Bill createFromParcel(Parcel source) {
        return this.readPage(source);
    }

    @Override
    public Bill[] newArray(int size) {
        return this.newPageArray(size);
    }
}
