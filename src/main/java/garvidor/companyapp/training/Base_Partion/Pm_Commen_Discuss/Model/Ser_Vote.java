/*
 * Gson model of a vote answer. Its counts are the new totals, so they replace the message's counts
 * rather than being added to them, and a missing key reads as 0.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's vote after voting (1 like, -1 dislike, 0 none) and the new counts.
 */
public class Ser_Vote {
    @SerializedName("vote")
    @Expose
    private int vote;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    @SerializedName("dislikes_count")
    @Expose
    private int dislikes_count;

    public int getVote() {
        return vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getDislikes_count() {
        return dislikes_count;
    }
}
