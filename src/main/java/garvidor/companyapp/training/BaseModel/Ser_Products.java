/*
 * One page of a list answer, read by Gson. The items are under "data" and the paging is under
 * "meta".
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of items (files, courses, trainings).
 */
public class Ser_Products {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    /**
     * A caller compares the page size here with the data size to tell whether this was the last
     * page.
     */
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
