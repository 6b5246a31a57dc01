/*
 * Gson maps "data" to the free file entries and "meta" to the paging details that go with them; a
 * missing key leaves its field null, and the getters return the fields unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of free files.
 */
public class Ser_Trainings_Free {
    @SerializedName("data")
    @Expose
    private List<Obj_File_Free> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_File_Free> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
