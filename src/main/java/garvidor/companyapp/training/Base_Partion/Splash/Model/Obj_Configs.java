package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feature switch of the app config: status 0 turns feature type off.
 */
public class Obj_Configs {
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
