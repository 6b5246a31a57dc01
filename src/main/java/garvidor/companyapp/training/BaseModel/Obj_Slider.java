package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A slide: an image path relative to the files URL.
 */
public class Obj_Slider {
    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
