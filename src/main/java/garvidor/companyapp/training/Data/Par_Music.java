/*
 * Carries the id of the file the player is on as a Parcelable extra for local broadcasts. The id
 * is the only field and it travels as one string.
 */
package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file the player is on, sent in the player's local broadcasts as extra "musicpl".
 */
public class Par_Music implements Parcelable {
    private final String id_current_file;

    public Par_Music(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    public String getId_current_file() {
        return id_current_file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_current_file);
    }

    public static final Creator<Par_Music> CREATOR = new Creator<Par_Music>() {
        @Override
        public Par_Music createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel writes. If a field is added, it must
            // be written and read in the same order.
            return new Par_Music(in.readString());
        }

        @Override
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };
}
