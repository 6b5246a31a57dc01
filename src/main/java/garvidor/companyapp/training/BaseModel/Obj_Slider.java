package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A slide: an image path relative to the files URL, and the link it opens (if any).
 */
public class Obj_Slider {
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("link")
    @Expose
    private ObjLink link;

    public String getImage() {
        return image;
    }

    public ObjLink getLink() {
        return link;
    }
}
