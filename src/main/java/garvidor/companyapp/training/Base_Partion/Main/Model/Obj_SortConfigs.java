package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home section switch of the sort configs: status 1 shows section type.
 */
public class Obj_SortConfigs {
    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
