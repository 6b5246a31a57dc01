/*
 * Gson fills data from the response's "data" array and leaves it null when that key is missing;
 * getData returns the field as is.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tags shown on the home page.
 */
public class Ser_Carets {
    @SerializedName("data")
    @Expose
    private List<Obj_Carets> data;

    public List<Obj_Carets> getData() {
        return data;
    }
}
