package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A channel of the channel list: title, number of posts and image (a path under the file URL).
 */
public class Obj_Channel {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }
}
