/*
 * Gson maps the response's "data" array to the channel list and its "meta" object to the paging
 * details of that page; either field stays null when its key is missing, and both getters hand the
 * fields back unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of the channel list.
 */
public class Ser_Channels {
    @SerializedName("data")
    @Expose
    private List<Obj_Channel> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Channel> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
