/*
 * Gson model of the profile answer. data is null and max_upload_size is 0 when absent, so a limit
 * of 0 cannot be told apart from a missing one.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_User;

/**
 * The user's profile and the largest upload allowed (KB).
 */
public class Ser_User_Show {
    @SerializedName("data")
    @Expose
    private Obj_User data;

    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;

    public Obj_User getData() {
        return data;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }
}
