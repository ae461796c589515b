/*
 * Carries one download request across process or component boundaries as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and the CREATOR
 * rebuilds instances from that order.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What FileDownloadService fetches: the url, the file it saves it as, and whether and where it
 * unzips it.
 */
public class DownloadDetails implements Parcelable {
    public String url;
    public String zipFilePath;
    public boolean unzip;
    public boolean resume;
    public String outputDirPath;
    public boolean deleteAfter;

    public DownloadDetails() {
    }

    /**
     * The read order must match writeToParcel field for field. Swapping two reads would load, for
     * example, zipFilePath into url.
     */
    protected DownloadDetails(Parcel in) {
        url = in.readString();
        zipFilePath = in.readString();
        // Booleans travel as ints: true is written as 1 and false as 0, and on reading any nonzero
        // value counts as true.
        unzip = in.readInt() != 0;
        resume = in.readInt() != 0;
        outputDirPath = in.readString();
        deleteAfter = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(zipFilePath);
        dest.writeInt(unzip ? 1 : 0);
        dest.writeInt(resume ? 1 : 0);
        dest.writeString(outputDirPath);
        dest.writeInt(deleteAfter ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object. It must
     * keep this name and type.
     */
    public static final Creator<DownloadDetails> CREATOR = new Creator<DownloadDetails>() {
        @Override
        public DownloadDetails createFromParcel(Parcel in) {
            return new DownloadDetails(in);
        }

        @Override
        public DownloadDetails[] newArray(int size) {
            return new DownloadDetails[size];
        }
    };
}
