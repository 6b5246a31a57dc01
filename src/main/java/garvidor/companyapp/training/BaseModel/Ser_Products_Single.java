/*
 * Models a single-product response for Gson. The top level carries max_size and a data object, and
 * data splits into config flags, an information block, a parent entry, a list of entries and meta.
 * Parsing fills the whole tree from the nested JSON objects in one pass, and callers reach the
 * parts through getData() followed by the inner getters. The nested types are inner classes
 * declared inside this one, so outside code names them as Ser_Products_Single.Obj_Config and so
 * on. Keys missing from the JSON leave fields at Java defaults: 0 for ints and null for strings,
 * lists and objects.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Ser_Products_Single {

    /**
     * max_size is 0 when the key is missing, because it is a primitive int.
     */
    @SerializedName("max_size")
    @Expose
    private int max_size;

    /**
     * data is null when the response lacks this key, so getData().getInformation() would throw a
     * NullPointerException; check getData() first.
     */
    @SerializedName("data")
    @Expose
    private Obj_Product data;

    public Obj_Product getData() {
        return data;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setData(Obj_Product data) {
        this.data = data;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    /**
     * Obj_Config holds three int switches under the keys comment_able, discuss_able and
     * bookmark_able. The code only stores them, so what a value such as 1 or 0 enables is decided
     * by whichever code reads them.
     */
    public class Obj_Config {

        @SerializedName("comment_able")
        @Expose
        private int comment_able;

        @SerializedName("discuss_able")
        @Expose
        private int discuss_able;

        @SerializedName("bookmark_able")
        @Expose
        private int bookmark_able;

        public int getBookmark_able() {
            return bookmark_able;
        }

        public int getComment_able() {
            return comment_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }
    }

    /**
     * Obj_Information groups the descriptive fields and the per-user counters and statuses. The
     * prices are kept as strings exactly as sent, so any comparison or sum must parse them first.
     * The int fields default to 0 when their keys are absent.
     */
    public class Obj_Information {

        @SerializedName("bookmark")
        @Expose
        private int bookmark;

        @SerializedName("continuous")
        @Expose
        private int continuous;

        /**
         * course uses the Obj_Course type nested in Obj_Data, so any change to that type's fields
         * changes how this key is parsed.
         */
        @SerializedName("course")
        @Expose
        private Obj_Data.Obj_Course course;

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("discount_price")
        @Expose
        private String discount_price;

        @SerializedName("ex_price")
        @Expose
        private String ex_price;

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("introduce_count")
        @Expose
        private int introduce_count;

        @SerializedName("introduce_status")
        @Expose
        private int introduce_status;

        /**
         * Because these start as null, a response without slider or tags gives callers null, not
         * an empty list. Loops over getSlider() or getTags() therefore need a null check.
         */
        @SerializedName("slider")
        @Expose
        private List<Obj_Slider>slider=null;

        @SerializedName("tags")
        @Expose
        private List<Obj_Carets>tags=null;
        @SerializedName("price")
        @Expose
        private String price;

        @SerializedName("progress_percent")
        @Expose
        private int progress_percent;

        @SerializedName("remember_status")
        @Expose
        private int remember_status;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("userAccessCount")
        @Expose
        private int userAccessCount;

        @SerializedName("uuid")
        @Expose
        private String  uuid;

        public int getBookmark() {
            return bookmark;
        }

        public int getContinuous() {
            return continuous;
        }

        public Obj_Data.Obj_Course getCourse() {
            return course;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getEx_price() {
            return ex_price;
        }

        public String getImage() {
            return image;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        /**
         * This getter is named getPercent but returns progress_percent, the value filled by the
         * progress_percent key and written by setProgress_percent.
         */
        public int getPercent() {
            return progress_percent;
        }

        public String getPrice() {
            return price;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public List<Obj_Carets> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public String getUuid() {
            return uuid;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public void setCourse(Obj_Data.Obj_Course course) {
            this.course = course;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProgress_percent(int progress_percent) {
            this.progress_percent = progress_percent;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public void setTags(List<Obj_Carets> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Obj_Product is the object found under data. parent is a single Obj_Data and list is a list
     * of the same type, so both are parsed with one shape. list is null rather than empty when its
     * key is missing.
     */
    public class Obj_Product {

        @SerializedName("config")
        @Expose
        private Obj_Config config;

        @SerializedName("information")
        @Expose
        private Obj_Information information;

        @SerializedName("parent")
        @Expose
        private Obj_Data parent;

        @SerializedName("list")
        @Expose
        private List<Obj_Data> list;

        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;


        public Obj_Config getConfig() {
            return config;
        }

        public Obj_Information getInformation() {
            return information;
        }

        public List<Obj_Data> getList() {
            return list;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        public Obj_Data getParent() {
            return parent;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }

        public void setParent(Obj_Data parent) {
            this.parent = parent;
        }
    }
}
