/*
 * Gson model of one answer, read from JSON keys of the same names. When Gson is built to require
 * @Expose, only these fields take part, and any key missing from the JSON leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * An answer under a comment, discussion or message: writer, text, date and an optional file.
 */
public class Obj_Answers {
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Null when the JSON has no file key, so callers check it before reading the file.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;

    public String getAvatar() {
        return avatar;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public Obj_File getFile() {
        return file;
    }
}
