/*
 * Gson model of a channel response: the list under "data" holds the posts as Obj_Message, "meta"
 * is read into Obj_Meta and "post_detail" fills the nested PostDetail header. There are no
 * setters, because Gson fills the fields by reflection.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * A page of a channel's posts and the header every post shows (the channel's title, subtitle
 * and cover).
 */
public class Ser_Single_Channel {
    /**
     * A key missing from the JSON leaves its field null, so callers of the getters must check for
     * null.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("post_detail")
    @Expose
    private PostDetail post_detail;

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public PostDetail getPost_detail() {
        return post_detail;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing Ser_Single_Channel instance.
     */
    public static class PostDetail {
        @SerializedName("post_title")
        @Expose
        private String post_title;
        @SerializedName("post_subtitle")
        @Expose
        private String post_subtitle;
        @SerializedName("post_cover")
        @Expose
        private Obj_File post_cover;

        public String getPost_title() {
            return post_title;
        }

        public String getPost_subtitle() {
            return post_subtitle;
        }

        public Obj_File getPost_cover() {
            return post_cover;
        }
    }
}
