/*
 * Obj_File is a flat Gson model for one file record: @SerializedName maps JSON keys onto fields,
 * several of them under different Java names, and each getter and setter passes its value straight
 * through. It also carries player state with no @SerializedName key (loadingPlayer, showIconPause,
 * currentTime, statusPlay and status), which is changed through setters by the code that displays
 * the file. Inside Obj_Data the simple name Obj_File refers to that class's own inner type, so
 * this top-level class has a separate shape and is not what Obj_Data.getFile returns.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates it through the implicit no-argument constructor, so status starts at -1 and the
 * other unannotated fields start at false or 0 until a setter changes them.
 */
public class Obj_File {
    /**
     * IDs are held as strings while id_col is an int; Gson's String adapter also accepts a numeric
     * JSON value here and stores its text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("id_col")
    @Expose
    private int id_col;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Here "link" is a plain string, whereas Obj_Data.Obj_File reads "link" as an ObjLink object,
     * so the same payload cannot fill both models.
     */
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("sort")
    @Expose
    private int sort;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The key "training_id" lands in id_train, and "course_id" lands in id_course, so a search by
     * JSON name must look at the annotations.
     */
    @SerializedName("training_id")
    @Expose
    private String id_train;
    @SerializedName("course_id")
    @Expose
    private String id_course;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Int counters and flags such as favorite, counter, is_free and file_count read as 0 when
     * their key is missing.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;
    @SerializedName("counter")
    @Expose
    private int counter;
    @SerializedName("course_img")
    @Expose
    private String course_img;
    /**
     * Renamed mappings again: "training_img" goes to img_train, and below "course_name" goes to
     * name_course and "training_name" goes to name_train.
     */
    @SerializedName("training_img")
    @Expose
    private String img_train;
    @SerializedName("course_name")
    @Expose
    private String name_course;
    @SerializedName("training_name")
    @Expose
    private String name_train;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("course_description")
    @Expose
    private String description_course;
    @SerializedName("is_free")
    @Expose
    private int is_free;
    @SerializedName("teacher_img")
    @Expose
    private String teacher_img;
    @SerializedName("teacher_name")
    @Expose
    private String teacher_name;
    @SerializedName("file_count")
    @Expose
    private int file_count;
    @SerializedName("watermarkable")
    @Expose
    private int watermarkable;
    /**
     * Display state with no JSON key; each starts at false or 0 and is changed through its setter.
     */
    private boolean loadingPlayer;
    private boolean showIconPause;
    private int currentTime;

    public boolean isLoadingPlayer() {
        return loadingPlayer;
    }

    public boolean isShowIconPause() {
        return showIconPause;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setLoadingPlayer(boolean loadingPlayer) {
        this.loadingPlayer = loadingPlayer;
    }

    public void setShowIconPause(boolean showIconPause) {
        this.showIconPause = showIconPause;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Reads statusPlay, which is declared further down; Java allows this, and the value is 0 until
     * setStatusPlay runs.
     */
    public int getStatusPlay() {
        return statusPlay;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    private int statusPlay;

    /**
     * Starts at -1 rather than 0, so a caller can tell an untouched instance from one given status
     * 0.
     */
    private int status = -1;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getId_col() {
        return id_col;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return token;
    }

    public int getSort() {
        return sort;
    }

    public String getCategory() {
        return category;
    }

    public String getId_train() {
        return id_train;
    }

    public String getId_course() {
        return id_course;
    }

    public String getImg() {
        return img;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getCounter() {
        return counter;
    }

    public String getCourse_img() {
        return course_img;
    }

    public String getImg_train() {
        return img_train;
    }

    public String getName_course() {
        return name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_course() {
        return description_course;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getFile_count() {
        return file_count;
    }

    public int getWatermarkable() {
        return watermarkable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setId_col(int id_col) {
        this.id_col = id_col;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_course(String description_course) {
        this.description_course = description_course;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setFile_count(int file_count) {
        this.file_count = file_count;
    }

    public void setWatermarkable(int watermarkable) {
        this.watermarkable = watermarkable;
    }
}
