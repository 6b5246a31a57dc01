/*
 * Gson maps one page of the answer onto three fields: data holds the items, parents the
 * categories, and meta the paging details.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of trainings or products, with the categories (parents) they belong to.
 */
public class Ser_AllTrainsProducts_Model {
    /**
     * A key missing from the JSON leaves its field null, so getData, getParents or getMeta can
     * return null.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    @SerializedName("parents")
    @Expose
    private List<Obj_TrainsCategory_Model> parents;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Data> getData() {
        return data;
    }

    public List<Obj_TrainsCategory_Model> getParents() {
        return parents;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
