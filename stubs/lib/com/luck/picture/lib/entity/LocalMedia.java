// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity): one picked file (the stand-in neither crops nor compresses, so isCut/isCompressed stay false).
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    private final String path;
    private final String realPath;
    private final String compressPath;
    private final String cutPath;
    private final boolean compressed;
    private final boolean cut;
    private final String mimeType;
    private final long duration;
    private final String fileName;

    /**
     * The library's LocalMedia has a no-argument constructor and a setter for each field; this
     * stub has neither, so compressPath and cutPath stay null and isCompressed/isCut stay false
     * for good.
     */
    public LocalMedia(String path, String realPath, String mimeType, long duration, String fileName) {
        this(path, realPath, null, null, false, false, mimeType, duration, fileName);
    }

    private LocalMedia(String path, String realPath, String compressPath, String cutPath, boolean compressed,
                       boolean cut, String mimeType, long duration, String fileName) {
        this.path = path;
        this.realPath = realPath;
        this.compressPath = compressPath;
        this.cutPath = cutPath;
        this.compressed = compressed;
        this.cut = cut;
        this.mimeType = mimeType;
        this.duration = duration;
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public String getMimeType() {
        return mimeType;
    }

    /** Milliseconds (videos); 0 for images. */
    public long getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(realPath);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeInt(compressed ? 1 : 0);
        dest.writeInt(cut ? 1 : 0);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeString(fileName);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0, in.readInt() != 0, in.readString(), in.readLong(), in.readString());
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
