package com.raltavio.client.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track of the word radio: a word with its reading and translation and the address of its
 * audio. The player sends it in its play-state broadcasts (bundle "music", key "music").
 */
public class MusicInfo implements Parcelable {

    public int id;
    public String word;
    public String phonetic;
    public String trans;
    /** The word's audio: an absolute address, or a path relative to the backend's address. */
    public String url;

    public MusicInfo() {
    }

    public MusicInfo(int id, String word, String phonetic, String trans, String url) {
        this.id = id;
        this.word = word;
        this.phonetic = phonetic;
        this.trans = trans;
        this.url = url;
    }

    protected MusicInfo(Parcel in) {
        id = in.readInt();
        word = in.readString();
        phonetic = in.readString();
        trans = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(word);
        dest.writeString(phonetic);
        dest.writeString(trans);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
