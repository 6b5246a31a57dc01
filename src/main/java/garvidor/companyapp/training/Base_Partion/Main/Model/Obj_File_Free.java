/*
 * A read-only Gson model of one free file as the server sends it. Gson fills each field from the
 * matching JSON key, and each getter returns the stored value unchanged.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A free file: title, image, its encrypted path, type (1 video, 2 voice, 3 pdf), size in bytes,
 * play time, sort order and price (integer text).
 */
public class Obj_File_Free {
    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("path")
    @Expose
    private String path;

    /**
     * If the key is absent the type stays 0, which matches none of the listed types.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * The byte count arrives as a String, so callers must parse it before doing arithmetic or
     * formatting.
     */
    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * The sort position defaults to 0 when it is missing.
     */
    @SerializedName("sort")
    @Expose
    private int sort;

    /**
     * Like size, the price is text and has to be converted to a number before any comparison.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public int getSort() {
        return sort;
    }

    public String getPrice() {
        return price;
    }
}
