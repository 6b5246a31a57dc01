/*
 * Gson fills the list from the response's "data" array and the paging details from its "meta"
 * object, so one instance holds one page together with the meta that describes it; a missing key
 * leaves its field null, and both getters return the fields unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of trainings or shop products.
 */
public class Ser_Trainings {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Data> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
