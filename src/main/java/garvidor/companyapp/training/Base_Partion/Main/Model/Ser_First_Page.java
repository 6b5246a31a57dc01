/*
 * Gson binding for a response that combines counters, a long current_time, a wallet string, the
 * shared Obj_Settings block and a static_uuids object. StaticUuids nests ProductPodcastsUuid, a
 * title-and-uuid pair, and both of its fields use that type, so the two entries have the same
 * shape. Ser_SortConfigs reuses StaticUuids, so a change to it alters how both responses are read.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_First_Page {

    /**
     * Counters are primitive ints, so any of them missing from the JSON reads as 0.
     */
    @Expose
    @SerializedName("channel_count")
    private int channel_count;
    /**
     * Held as a long and stored as received, with no unit conversion.
     */
    @Expose
    @SerializedName("current_time")
    private long current_time;
    @Expose
    @SerializedName("forum_count")
    private int forum_count;
    @Expose
    @SerializedName("message_count")
    private int message_count;
    @Expose
    @SerializedName("settings")
    private Obj_Settings settings;

    @Expose
    @SerializedName("static_uuids")
    private StaticUuids staticUuids;
    /**
     * Kept as a string, so any arithmetic on the wallet value needs parsing first.
     */
    @Expose
    @SerializedName("wallet")
    private String wallet;

    public int getChannel_count() {
        return channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public int getForum_count() {
        return forum_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public StaticUuids getStaticUuids() {
        return staticUuids;
    }

    /**
     * Non-static inner class, named from outside as Ser_First_Page.StaticUuids, which is how
     * Ser_SortConfigs refers to it.
     */
    public class StaticUuids {
        @Expose
        @SerializedName("free_trains_uuid")
        private ProductPodcastsUuid free_trains_uuid;
        @Expose
        @SerializedName("product_podcasts_uuid")
        private ProductPodcastsUuid productPodcastsUuid;

        public ProductPodcastsUuid getFree_trains_uuid() {
            return free_trains_uuid;
        }

        public ProductPodcastsUuid getProductPodcastsUuid() {
            return productPodcastsUuid;
        }

        public void setFree_trains_uuid(ProductPodcastsUuid free_trains_uuid) {
            this.free_trains_uuid = free_trains_uuid;
        }

        public void setProductPodcastsUuid(ProductPodcastsUuid productPodcastsUuid) {
            this.productPodcastsUuid = productPodcastsUuid;
        }

        /**
         * Used as the type of both StaticUuids fields, so free_trains_uuid is read with the same
         * title and uuid keys as product_podcasts_uuid.
         */
        public class ProductPodcastsUuid {
            @Expose
            @SerializedName("title")
            private String title;
            @Expose
            @SerializedName("uuid")
            private String uuid;

            public String getTitle() {
                return title;
            }

            public String getUuid() {
                return uuid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }

    public String getWallet() {
        return wallet;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setStaticUuids(StaticUuids staticUuids) {
        this.staticUuids = staticUuids;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
