package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of messages (comments, discussions, inbox), the upload limit in KB and whether the
 * user may add one.
 */
public class Ser_Message {
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;
    @SerializedName("commentable")
    @Expose
    private boolean commentable;

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public boolean isCommentable() {
        return commentable;
    }
}
