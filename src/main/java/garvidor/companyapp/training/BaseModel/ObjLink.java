package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a link item leads: action type, target ("external" opens outside the app), value and
 * background colour.
 */
public class ObjLink {
    @SerializedName("action_type")
    @Expose
    private String actionType;

    @SerializedName("target")
    @Expose
    private String target;

    @SerializedName("action_value")
    @Expose
    private String actionValue;

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    public String getActionType() {
        return actionType;
    }

    public String getTarget() {
        return target;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
