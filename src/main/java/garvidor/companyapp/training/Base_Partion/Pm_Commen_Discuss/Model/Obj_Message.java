/*
 * Gson model of one message. Its values are read-only apart from the likes, dislikes, the user's
 * own vote, status and color. Those setters let a parsed message be updated in place, for instance
 * by copying in a Ser_Vote's vote and counts without reloading the list. color has no @Expose, so
 * a Gson that requires @Expose never fills it, and it stays 0 until setColor.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

/**
 * A channel post, a comment, a discussion or an inbox message: its text, file (a text post has
 * none: file.path is null), writer, tags, answers, counts and the user's own vote (1 like,
 * -1 dislike, 0 none). detail holds what the post allows (comments, votes).
 */
public class Obj_Message {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    /**
     * Missing numeric keys leave these ints at 0, so 0 also stands for an absent count.
     */
    @SerializedName("seen_count")
    @Expose
    private int seen_count;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    @SerializedName("dislikes_count")
    @Expose
    private int dislikes_count;
    /**
     * Read as a String, unlike the int counts beside it, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("comments_count")
    @Expose
    private String comments_count;
    /**
     * The user's own vote; Detail has a field with the same JSON key, but it sits inside the
     * nested detail object and means what the post allows.
     */
    @SerializedName("vote_status")
    @Expose
    private int vote_status;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("user")
    @Expose
    private Obj_User user;
    /**
     * tags and answer are null, not empty, when the JSON omits them.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags;
    @SerializedName("answer")
    @Expose
    private List<Obj_Answers> answer;
    /**
     * Null when the JSON has no detail object, so check it before reading its flags.
     */
    @SerializedName("detail")
    @Expose
    private Detail detail;
    /** Colour of the row (0 blue, 1 green, 2 red), set by the list. */
    private int color;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    /**
     * Setters for the counts and the vote let a vote answer be applied to this object without
     * fetching the list again.
     */
    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return dislikes_count;
    }

    public void setDisLikes_count(int dislikes_count) {
        this.dislikes_count = dislikes_count;
    }

    public String getComments_count() {
        return comments_count;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Obj_File getFile() {
        return file;
    }

    public Obj_User getUser() {
        return user;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * What a post allows: comment_status 1 shows its comments; vote_status 2 like and dislike,
     * 1 like only, else no votes.
     */
    public static class Detail {
        /**
         * Both flags read 0 when absent, which by the rules above means no comments shown and no
         * votes.
         */
        @SerializedName("comment_status")
        @Expose
        private int comment_status;
        @SerializedName("vote_status")
        @Expose
        private int vote_status;

        public int getComment_status() {
            return comment_status;
        }

        public int getVote_status() {
            return vote_status;
        }
    }
}
