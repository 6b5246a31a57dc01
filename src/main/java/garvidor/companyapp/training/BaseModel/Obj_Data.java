/*
 * Obj_Data is one broad Gson data model whose single shape serves many JSON payloads: a response
 * message and count, a token, a catalogue item with prices, tags, colours, sizes and attributes, a
 * media file and a course reference. Gson fills each field tagged with @SerializedName from the
 * JSON key named in that annotation. The getters and setters only read and write those fields,
 * with no checks or conversion. Two inner classes, Obj_File and Obj_Course, take the nested "file"
 * and "course" objects, while "shopProduct" and "suggested_list" hold further Obj_Data items, so
 * one response can form a tree. A few fields have no JSON key of their own; they hold status and
 * loading flags that are changed through their setters.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Color;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Size;

/**
 * Gson builds instances through the implicit no-argument constructor, so the initial values below
 * (empty ex_price, true active_percent, -1 status, null lists) remain whenever the JSON lacks the
 * matching key.
 */
public class Obj_Data {
    /**
     * Boxed Integer, so a missing "count" key leaves null rather than 0; callers that unbox it
     * must check for null first.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Read from the JSON key "message" but reached in Java through getMsg and setMsg.
     */
    @SerializedName("message")
    @Expose
    private String msg;
    @SerializedName("api_token")
    @Expose
    private String api_token;

    @SerializedName("parent")
    @Expose
    private String parent;

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("parent_uuid")
    @Expose
    private String parent_uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("category_title")
    @Expose
    private String category_title;
    @SerializedName("parent_title")
    @Expose
    private String parent_title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Prices arrive and are stored as strings, not numbers, so any arithmetic must parse them
     * first; the class does no parsing or formatting.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Starts as the empty string, so a response without "ex_price" makes getEx_price return ""
     * instead of null; a key that is present with JSON null still overwrites it with null.
     */
    @SerializedName("ex_price")
    @Expose
    private String ex_price="";
    @SerializedName("discount_price")
    @Expose
    private String discount_price;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Primitive int, so an absent "discount_percent" reads as 0 and looks the same as a real zero
     * percent; sort, type_file, count_children, bookmark and percent behave the same way.
     */
    @SerializedName("discount_percent")
    @Expose
    private int discount_percent;
    @SerializedName("summery")
    @Expose
    private String summery;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Filled from the key "image", not "imagePath".
     */
    @SerializedName("image")
    @Expose
    private String imagePath;
    @SerializedName("sort")
    @Expose
    private int sort;
    /**
     * Lists stay null, not empty, when their key is missing, so callers must null-check before
     * iterating.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags = null;
    /**
     * The type resolves to the inner class Obj_Data.Obj_File declared below, which shadows the
     * top-level Obj_File in the same package; the two have different fields and are not
     * interchangeable.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("course")
    @Expose
    private Obj_Course course;
    @SerializedName("type_file")
    @Expose
    private int type_file;
    /**
     * Boxed, so getRate returns null when "rate" is absent.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    /**
     * Each element is itself a full Obj_Data read from "shopProduct", so the nesting goes as deep
     * as the payload does.
     */
    @SerializedName("shopProduct")
    @Expose
    private List<Obj_Data> shop = null;
    @SerializedName("count_children")
    @Expose
    private int count_children;
    @SerializedName("bookmark")
    @Expose
    private int bookmark;
    /**
     * Defaults to true, so a payload that omits "active_percent" reads as active.
     */
    @SerializedName("active_percent")
    @Expose
    private boolean active_percent = true;
    @SerializedName("user_uuid")
    @Expose
    private String user_uuid;
    @SerializedName("alert")
    @Expose
    private boolean alert;
    /**
     * Filled from the key "progress_percent".
     */
    @SerializedName("progress_percent")
    @Expose
    private int percent;
    @SerializedName("colors")
    @Expose
    private List<Obj_Color> colors = null;
    @SerializedName("sizes")
    @Expose
    private List<Obj_Size> sizes = null;
    @SerializedName("suggested_list")
    @Expose
    private List<Obj_Data> suggestedList = null;

    @SerializedName("attributes")
    @Expose
    private List<Obj_Attributes> attributes = null;

    @SerializedName("slider")
    @Expose
    private List<Obj_Slider> slider = null;
    private int status= -1;
    public boolean loadingOnline=false;
    public boolean loadingDownload=false;
    /**
     * Filled from the key "jsonArray_attributte", whose value must arrive as a JSON string to fit
     * this String field; the class never parses it into the attributes list.
     */
    @SerializedName("jsonArray_attributte")
    @Expose
    private String json_attribute;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getSummery() {
        return summery;
    }

    public String getType() {
        return type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getSort() {
        return sort;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public Obj_File getFile() {
        return file;
    }

    public int getType_file() {
        return type_file;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getRate() {
        return rate;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getParent_uuid() {
        return parent_uuid;
    }

    public String getParent_title() {
        return parent_title;
    }

    public List<Obj_Data> getShop() {
        return shop;
    }

    public int getCount_children() {
        return count_children;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setCount_children(int count_children) {
        this.count_children = count_children;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public boolean isActive_percent() {
        return active_percent;
    }

    public void setActive_percent(boolean active_percent) {
        this.active_percent = active_percent;
    }

    public boolean isAlert() {
        return alert;
    }

    public int getPercent() {
        return percent;
    }

    public List<Obj_Color> getColors() {
        return colors;
    }

    public List<Obj_Size> getSizes() {
        return sizes;
    }

    public List<Obj_Data> getSuggestedList() {
        return suggestedList;
    }

    public List<Obj_Attributes> getAttributes() {
        return attributes;
    }

    public List<Obj_Slider> getSlider() {
        return slider;
    }


    /**
     * Returns -1 until setStatus stores another value.
     */
    public int getStatus() {
        return status;
    }

    public String getJson_attribute() {
        return json_attribute;
    }

    public Obj_Course getCourse() {
        return course;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setColors(List<Obj_Color> colors) {
        this.colors = colors;
    }

    public void setSizes(List<Obj_Size> sizes) {
        this.sizes = sizes;
    }

    public void setSuggestedList(List<Obj_Data> suggestedList) {
        this.suggestedList = suggestedList;
    }

    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setSlider(List<Obj_Slider> slider) {
        this.slider = slider;
    }

    public void setShop(List<Obj_Data> shop) {
        this.shop = shop;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setParent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setType_file(int type_file) {
        this.type_file = type_file;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    /**
     * May return null when the response had no "count" key.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getParent() {
        return parent;
    }

    public void setJson_attribute(String json_attribute) {
        this.json_attribute = json_attribute;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLoadingOnline(boolean loadingOnline) {
        this.loadingOnline = loadingOnline;
    }

    public void setLoadingDownload(boolean loadingDownload) {
        this.loadingDownload = loadingDownload;
    }

    public boolean isLoadingOnline() {
        return loadingOnline;
    }

    public boolean isLoadingDownload() {
        return loadingDownload;
    }

    public String getEx_price() {
        return ex_price;
    }

    public void setEx_price(String ex_price) {
        this.ex_price = ex_price;
    }
    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setCourse(Obj_Course course) {
        this.course = course;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing Obj_Data; it maps the
     * nested "file" object and mixes server fields with player state that has no JSON key.
     */
    public class Obj_File {
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("path")
        @Expose
        private String path;
        /**
         * "link" is a nested JSON object read into ObjLink, not a plain string as in the top-level
         * Obj_File.
         */
        @SerializedName("link")
        @Expose
        private ObjLink link;
        @SerializedName("online_path")
        @Expose
        private String online_path;
        /**
         * Kept apart from path and online_path; getHls_path returns only what was read or set
         * here, with no fallback to them.
         */
        @SerializedName("hls_path")
        @Expose
        private String hls_path="";
        /**
         * Carries no annotation and is set only through setOnline_pathDecrypte, while
         * getOnline_path keeps returning the value read from the server.
         */
        private String online_pathDecrypte;
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("cover")
        @Expose
        private String cover;
        /**
         * Int flag read from "downloadable"; it is 0 when the key is absent.
         */
        @SerializedName("downloadable")
        @Expose
        private int downloadable;

        public int getType() {
            return type;
        }

        public int getDownloadable() {
            return downloadable;
        }

        public void setDownloadable(int downloadable) {
            this.downloadable = downloadable;
        }

        public ObjLink getLink() {
            return link;
        }

        public void setLink(ObjLink link) {
            this.link = link;
        }

        public String getPath() {
            return path;
        }

        public String getOnline_path() {
            return online_path;
        }

        public String getTime() {
            return time;
        }

        public String getSize() {
            return size;
        }

        public String getCover() {
            return cover;
        }

        public String getOnline_pathDecrypte() {
            return online_pathDecrypte;
        }

        public void setOnline_pathDecrypte(String online_pathDecrypte) {
            this.online_pathDecrypte = online_pathDecrypte;
        }

        /**
         * Playback state for display (loading, pause icon, total and current time); none has a
         * JSON key, and each starts at false or 0.
         */
        private boolean loadingPlayer;
        private boolean showIconPause;
        private int totalTime;
        private int currentTime;

        public boolean isLoadingPlayer() {
            return loadingPlayer;
        }

        public boolean isShowIconPause() {
            return showIconPause;
        }

        public int getTotalTime() {
            return totalTime;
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

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }

        /**
         * Int read from "watermarkable"; it is 0 when the key is absent.
         */
        @SerializedName("watermarkable")
        @Expose
        private int watermarkable;

        public int getWatermarkable() {
            return watermarkable;
        }

        public void setWatermarkable(int watermarkable) {
            this.watermarkable = watermarkable;
        }
        public void setHls_path(String hls_path) {
            this.hls_path = hls_path;
        }
        public String getHls_path() {
            return hls_path;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setOnline_path(String online_path) {
            this.online_path = online_path;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * Inner class for the nested "course" object; isSingleCourse has only a getter, so it changes
     * only through deserialization.
     */
    public class Obj_Course {

        @SerializedName("course_uuid")
        @Expose
        private String courseUuid;
        @SerializedName("is_single_course")
        @Expose
        private boolean isSingleCourse;

        public String getCourseUuid() {
            return courseUuid;
        }

        public void setCourseUuid(String courseUuid) {
            this.courseUuid = courseUuid;
        }

        public boolean isSingleCourse() {
            return isSingleCourse;
        }

    }
}
