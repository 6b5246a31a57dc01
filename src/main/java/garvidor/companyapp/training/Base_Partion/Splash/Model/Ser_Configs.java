package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app's settings from the server: its URLs (API, files, chat), whether rules are shown, and
 * the feature switches ordered by type.
 */
public class Ser_Configs {
    @SerializedName("api_url")
    @Expose
    private String api_url;

    @SerializedName("file_url")
    @Expose
    private String file_url;

    @SerializedName("chat_url")
    @Expose
    private String chat_url;

    @SerializedName("rules")
    @Expose
    private int rules;

    @SerializedName("configs")
    @Expose
    private List<Obj_Configs> configs;

    public String getApi_url() {
        return api_url;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getChat_url() {
        return chat_url;
    }

    public int getRules() {
        return rules;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }
}
