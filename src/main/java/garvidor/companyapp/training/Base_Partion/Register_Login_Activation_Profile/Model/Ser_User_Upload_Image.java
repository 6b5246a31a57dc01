package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a profile photo upload: the stored photo's path (relative to the file URL), or null
 * with error_code "1" too large, "2" not an image type, "3" no image sent.
 */
public class Ser_User_Upload_Image {
    @SerializedName("path")
    @Expose
    private String path;

    @SerializedName("error_code")
    @Expose
    private String error_code;

    public String getPath() {
        return path;
    }

    public String getError_code() {
        return error_code;
    }
}
