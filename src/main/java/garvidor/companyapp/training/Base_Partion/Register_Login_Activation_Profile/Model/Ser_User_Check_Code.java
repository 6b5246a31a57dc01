package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the code check: the session's token and user uuid; status false means the phone
 * has no registered user yet.
 */
public class Ser_User_Check_Code {
    @SerializedName("data")
    @Expose
    private Obj_Check data;

    public Obj_Check getData() {
        return data;
    }

    public static class Obj_Check {
        @SerializedName("status")
        @Expose
        private boolean status;

        @SerializedName("api_token")
        @Expose
        private String api_token;

        @SerializedName("uuid")
        @Expose
        private String uuid;

        public boolean isStatus() {
            return status;
        }

        public String getApi_token() {
            return api_token;
        }

        public String get_uuid() {
            return uuid;
        }
    }
}
