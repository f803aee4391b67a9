package com.aigestudio.posack.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel factory for Chapter; createFromParcel and newArray only forward to the two helpers.
 */
final class ChapterCreator implements Parcelable.Creator<Chapter> {
    public Chapter readChapter(Parcel source) {
        return new Chapter(source);
    }

    public Chapter[] newChapterArray(int size) {
        return new Chapter[size];
    }

    @Override
    public Chapter createFromParcel(Parcel source) {
        return this.readChapter(source);
    }

    @Override
    public Chapter[] newArray(int size) {
        return this.newChapterArray(size);
    }
}
