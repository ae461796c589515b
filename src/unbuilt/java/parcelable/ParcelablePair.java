/*
 * A Parcelable pair of strings built through BaseStringPair. CREATOR is the field Android reads to
 * rebuild instances from a Parcel.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import model.BaseStringPair;

public final class ParcelablePair extends BaseStringPair {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new ParcelCreator(12);

    public ParcelablePair(Parcel parcel) {
        super(parcel);
    }

    public ParcelablePair(String str, String str2) {
        super(str, str2);
    }
}
