/*
 * Gson reads status, bookmark and message from the answer. A missing key leaves status false,
 * bookmark 0 and message null.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a bookmark toggle (bookmark 1: now bookmarked) and of a free file grant.
 */
public class Ser_Favorite_Store {
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getBookmark() {
        return bookmark;
    }

    /**
     * setBookmark lets a caller change the bookmark value held in this object after it has been
     * parsed.
     */
    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getMessage() {
        return message;
    }
}
