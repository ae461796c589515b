/*
 * Holds one selectable image's id, file path and display name, and lets Android copy it through a
 * Parcel; writing and reading must keep the same field order.
 */
package body.editor.bodyshape.perfectbody.multiImageSelection.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesCollectionModel implements Parcelable {
    public String path;
    public String name;
    public long imageId;
    public boolean selected;

    public ImagesCollectionModel(long imageId, String path, String name, boolean selected) {
        this.imageId = imageId;
        this.path = path;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (id, path, name); selected is not in
     * the parcel, so it starts out false.
     */
    private ImagesCollectionModel(Parcel in) {

        imageId = in.readLong();
        path = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(imageId);
        dest.writeString(path);
        dest.writeString(name);
    }


    /**
     * Android calls this creator to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<ImagesCollectionModel> CREATOR
            = new Parcelable.Creator<ImagesCollectionModel>() {
        @Override
        public ImagesCollectionModel createFromParcel(Parcel in) {
            return new ImagesCollectionModel(in);
        }

        @Override
        public ImagesCollectionModel[] newArray(int size) {
            return new ImagesCollectionModel[size];
        }
    };
}
