/*
 * Gson binding for a settings JSON object. Each field's @SerializedName gives its JSON key, and
 * @Expose keeps the field when Gson is set to skip unannotated fields. Top-level strings sit
 * beside a nested general object of type Obj_general. That object repeats about_us, file_url,
 * new_app_url, privacy and server_url under the same keys, so the two copies are filled
 * independently and can differ. The accessors hold no parsing, defaulting or validation logic, so
 * every check falls to the caller.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {

    @Expose
    @SerializedName("about_us")
    private String about_us;
    @Expose
    @SerializedName("file_url")
    private String file_url;
    /**
     * Stays null when the JSON has no general key, because Gson leaves unmatched object fields at
     * their defaults. Callers of getGeneral must check for null before reading through it.
     */
    @Expose
    @SerializedName("general")
    private Obj_general general;
    @Expose
    @SerializedName("new_app_url")
    private String new_app_url;
    /**
     * Read and written through getPodcast_uuid and setPodcast_uuid.
     */
    @Expose
    @SerializedName("podcast_uuid")
    private String podcast_uuid;
    @Expose
    @SerializedName("privacy")
    private String privacy;
    @Expose
    @SerializedName("server_url")
    private String server_url;
    /**
     * Kept as a raw string, like version_text, so any version comparison and any parsing into
     * numbers are up to the caller.
     */
    @Expose
    @SerializedName("version_app")
    private String version_app;
    @Expose
    @SerializedName("version_text")
    private String version_text;

    /**
     * Non-static inner class, so code outside Obj_Settings can only build one with new through an
     * existing instance, as in settings.new Obj_general().
     */
    public class Obj_general {

        @Expose
        @SerializedName("about_us")
        private String about_us;
        @Expose
        @SerializedName("chargeWalletReagentCode")
        private String chargeWalletReagentCode;
        @Expose
        @SerializedName("file_url")
        private String file_url;
        @Expose
        @SerializedName("limited_device")
        private String limited_device;
        @Expose
        @SerializedName("new_app_url")
        private String new_app_url;
        /**
         * This and version_android are both plain strings; nothing here orders them or checks that
         * one is newer than the other.
         */
        @Expose
        @SerializedName("optional_version_android")
        private String optional_version_android;
        @Expose
        @SerializedName("privacy")
        private String privacy;
        /**
         * Primitive int, so a missing key reads as 0 and cannot be told apart from an explicit 0.
         * The same holds for update_status_android, watermark_position and watermark_size.
         */
        @Expose
        @SerializedName("privacy_status")
        private int privacy_status;
        @Expose
        @SerializedName("raychat_link")
        private String raychat_link;
        @Expose
        @SerializedName("server_url")
        private String server_url;
        @Expose
        @SerializedName("update_msg")
        private String update_msg;
        @Expose
        @SerializedName("update_status_android")
        private int update_status_android;
        @Expose
        @SerializedName("version_android")
        private String version_android;
        @Expose
        @SerializedName("version_text_android")
        private String version_text_android;
        /**
         * Both wallet limits arrive as strings, so they must be parsed before any numeric check.
         * As text, "100".compareTo("20") is negative because '1' sorts before '2', which inverts
         * the numeric order.
         */
        @Expose
        @SerializedName("walletChargeMaximum")
        private String walletChargeMaximum;
        @Expose
        @SerializedName("walletChargeMinimum")
        private String walletChargeMinimum;
        /**
         * Stored exactly as received; no colour parsing happens here, so a malformed value only
         * fails where a caller decodes it.
         */
        @Expose
        @SerializedName("watermark_color")
        private String watermark_color;
        @Expose
        @SerializedName("watermark_position")
        private int watermark_position;
        /**
         * The blank line below does not detach anything; both annotations still apply to
         * watermark_size.
         */
        @Expose

        @SerializedName("watermark_size")
        private int watermark_size;

        public String getAbout_us() {
            return about_us;
        }

        public String getChargeWalletReagentCode() {
            return chargeWalletReagentCode;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getLimited_device() {
            return limited_device;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public String getOptional_version_android() {
            return optional_version_android;
        }

        public String getPrivacy() {
            return privacy;
        }

        /**
         * Returns 0 both when the server sent 0 and when privacy_status was absent.
         */
        public int getPrivacy_status() {
            return privacy_status;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public String getServer_url() {
            return server_url;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public int getUpdate_status_android() {
            return update_status_android;
        }

        public String getVersion_android() {
            return version_android;
        }

        public String getVersion_text_android() {
            return version_text_android;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public int getWatermark_size() {
            return watermark_size;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public void setChargeWalletReagentCode(String chargeWalletReagentCode) {
            this.chargeWalletReagentCode = chargeWalletReagentCode;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public void setNew_app_url(String new_app_url) {
            this.new_app_url = new_app_url;
        }

        public void setOptional_version_android(String optional_version_android) {
            this.optional_version_android = optional_version_android;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public void setPrivacy_status(int privacy_status) {
            this.privacy_status = privacy_status;
        }

        public void setRaychat_link(String raychat_link) {
            this.raychat_link = raychat_link;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public void setUpdate_status_android(int update_status_android) {
            this.update_status_android = update_status_android;
        }

        public void setVersion_android(String version_android) {
            this.version_android = version_android;
        }

        public void setVersion_text_android(String version_text_android) {
            this.version_text_android = version_text_android;
        }

        public void setWalletChargeMaximum(String walletChargeMaximum) {
            this.walletChargeMaximum = walletChargeMaximum;
        }

        public void setWalletChargeMinimum(String walletChargeMinimum) {
            this.walletChargeMinimum = walletChargeMinimum;
        }

        public void setWatermark_color(String watermark_color) {
            this.watermark_color = watermark_color;
        }

        public void setWatermark_position(int watermark_position) {
            this.watermark_position = watermark_position;
        }

        public void setWatermark_size(int watermark_size) {
            this.watermark_size = watermark_size;
        }
    }

    /**
     * Returns only the top-level about_us. It never falls back to general.getAbout_us() when this
     * one is null, and the other duplicated getters behave the same way.
     */
    public String getAbout_us() {
        return about_us;
    }

    public String getFile_url() {
        return file_url;
    }

    /**
     * Returns the nested object itself, so changes made through its setters are seen by anyone
     * else holding this Obj_Settings.
     */
    public Obj_general getGeneral() {
        return general;
    }

    public String getNew_app_url() {
        return new_app_url;
    }

    public String getPodcastUuid() {
        return null;
    }

    public String getPodcast_uuid() {
        return podcast_uuid;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getServer_url() {
        return server_url;
    }

    public String getVersion_app() {
        return version_app;
    }

    public String getVersion_text() {
        return version_text;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    /**
     * Accepts null, after which getGeneral returns null too.
     */
    public void setGeneral(Obj_general general) {
        this.general = general;
    }

    public void setNew_app_url(String new_app_url) {
        this.new_app_url = new_app_url;
    }

    public void setPodcast_uuid(String podcast_uuid) {
        this.podcast_uuid = podcast_uuid;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public void setVersion_app(String version_app) {
        this.version_app = version_app;
    }

    public void setVersion_text(String version_text) {
        this.version_text = version_text;
    }
}
