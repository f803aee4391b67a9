/*
 * Rebuilds plain Entity objects from a parcel for Entity.CREATOR, with the two Parcelable.Creator
 * methods delegating to readEntity and newEntityArray.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EntityCreator implements Parcelable.Creator<Entity> {
    public Entity readEntity(Parcel source) {
        return new Entity(source);
    }

    public Entity[] newEntityArray(int size) {
        return new Entity[size];
    }

    @Override
    public Entity createFromParcel(Parcel source) {
        return this.readEntity(source);
    }

    @Override
    public Entity[] newArray(int size) {
        return this.newEntityArray(size);
    }
}
