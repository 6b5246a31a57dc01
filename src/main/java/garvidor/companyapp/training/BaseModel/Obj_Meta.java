package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a list answer: a page holds per_page items, a shorter page is the last.
 */
public class Obj_Meta {
    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }
}
