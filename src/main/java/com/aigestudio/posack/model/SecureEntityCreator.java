/*
 * Lets a Parcel rebuild SecureEntity objects. Each read calls the SecureEntity(Parcel)
 * constructor, and newArray makes an array of the asked size.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for SecureEntity; createFromParcel and newArray only forward to the two helpers.
 */
final class SecureEntityCreator implements Parcelable.Creator<SecureEntity> {
    public SecureEntity readSecureEntity(Parcel source) {
        return new SecureEntity(source);
    }

    public SecureEntity[] newSecureEntityArray(int size) {
        // Elements stay null until the Parcel fills them.
        return new SecureEntity[size];
    }

    @Override
    public SecureEntity createFromParcel(Parcel source) {
        return this.readSecureEntity(source);
    }

    @Override
    public SecureEntity[] newArray(int size) {
        return this.newSecureEntityArray(size);
    }
}
