/*
 * A read-only Gson model of one dashboard button with no setters. Gson fills each private field
 * from the JSON key of the same name, and the getters return the stored values unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dashboard button: title, icon path, colours (#RRGGBB), badge and the action it opens with its value.
 */
public class Obj_Dashboard {
    @SerializedName("btn_title")
    @Expose
    private String btn_title;

    @SerializedName("btn_icon")
    @Expose
    private String btn_icon;

    /**
     * When the JSON omits badge it stays false, since Gson leaves a missing field at its Java
     * default.
     */
    @SerializedName("badge")
    @Expose
    private boolean badge;

    /**
     * The colours are kept as text, so callers must parse them before use; nothing here checks
     * their format.
     */
    @SerializedName("btn_color_light")
    @Expose
    private String btn_color_light;

    @SerializedName("btn_color_dark")
    @Expose
    private String btn_color_dark;

    /**
     * The action and its value are returned as raw text, and this class checks neither against any
     * set of known values.
     */
    @SerializedName("btn_click_action")
    @Expose
    private String btn_click_action;

    @SerializedName("btn_value")
    @Expose
    private String btn_value;

    public String getBtn_title() {
        return btn_title;
    }

    public String getBtn_icon() {
        return btn_icon;
    }

    public boolean isBadge() {
        return badge;
    }

    public String getBtn_color_light() {
        return btn_color_light;
    }

    public String getBtn_color_dark() {
        return btn_color_dark;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public String getBtn_value() {
        return btn_value;
    }
}
