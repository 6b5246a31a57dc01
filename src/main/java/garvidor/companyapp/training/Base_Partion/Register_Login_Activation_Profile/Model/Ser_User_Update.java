/*
 * Gson model whose primitive status reads false when the key is missing, so absence and an
 * explicit false look alike.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a profile or push-token update.
 */
public class Ser_User_Update {
    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
