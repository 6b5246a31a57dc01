/*
 * A Gson model holding one name read from the JSON key name; the setter also lets code fill it
 * without parsing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tag (hashtag) of an item.
 */
public class Obj_Carets {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
