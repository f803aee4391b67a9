/*
 * Base Parcelable record holding a random UUID plus creation and update times in epoch
 * milliseconds. Chapter and SecureEntity call super first in both their parcel constructor and
 * writeToParcel, so these three fields lead their parcels.
 */
package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aigestudio.posack.util.AppUtils;

public class Entity implements Parcelable {
    public static final Creator<Entity> CREATOR = new EntityCreator();
    public String uuid;
    public long createTime;
    public long updateTime;

    public Entity() {
        uuid = AppUtils.generateUuid();
        // Both times come from one clock reading, so a new entity starts with createTime equal to
        // updateTime.
        createTime = updateTime = System.currentTimeMillis();
    }

    /**
     * Reads uuid, createTime and updateTime in the same order writeToParcel writes them.
     */
    protected Entity(Parcel in) {
        this.uuid = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
    }

    public Entity(String uuid, long createTime, long updateTime) {
        this.uuid = uuid;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
    }
}
