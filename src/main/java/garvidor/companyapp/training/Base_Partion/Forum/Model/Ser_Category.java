/*
 * Wraps a JSON page of categories: the items under "data" and the paging details under "meta".
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of categories.
 */
public class Ser_Category {
    /**
     * Null if the JSON has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Category> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
