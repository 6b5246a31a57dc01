/*
 * Wraps one private SharedPreferences file behind typed getters and setters, grouped as session,
 * user, server settings and screen state. Every write goes through put, which chooses the stored
 * type from the value's runtime class, so each key must be read back with the matching getter
 * type. logoutUser decides what survives a sign-out by key prefix alone: keys starting with
 * "config_" stay, and everything else is removed.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;

/**
 * The app's stored values: the signed-in user and session, the server's settings that Splash
 * loads (keys starting with "config_", kept on sign-out), and screen state.
 */
public class ClsSharedPreference {
    /**
     * The file name on the device; changing it loses every stored value, since a new name means a
     * new, empty file.
     */
    private static final String PREF_NAME = "garvidor_training";
    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Chooses the editor method from the runtime type. For example, put("gender", 2) stores an int
     * that getInt reads, and a null value removes the key. Types other than Boolean, Integer and
     * Long are stored as their toString text.
     */
    private void put(String key, Object value) {
        SharedPreferences.Editor editor = pref.edit();
        if (value == null)
            editor.remove(key);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put already sees the new value.
        editor.apply();
    }

    // ----- session

    /**
     * Signed in once the user's profile is stored (updateUser), until logoutUser.
     */
    public boolean isLoggedIn() {
        // False by default, so a fresh install or a signed-out user reads as not signed in.
        return pref.getBoolean("is_login", false);
    }

    /**
     * Forgets the user and the session; the server's settings stay.
     */
    public void logoutUser() {
        SharedPreferences.Editor editor = pref.edit();
        // Chooses keys by prefix. "api_token" and "is_login" go, while "config_api_url" stays. Any
        // new server setting that must outlive sign-out needs the "config_" prefix.
        for (String key : pref.getAll().keySet())
            if (!key.startsWith("config_"))
                editor.remove(key);
        editor.apply();
    }

    public void set_api_token(String api_token) {
        put("api_token", api_token);
    }

    public String get_api_token() {
        return pref.getString("api_token", "");
    }

    public void set_uuid(String uuid) {
        put("uuid", uuid);
    }

    public String get_uuid() {
        return pref.getString("uuid", "");
    }

    public void set_device_uuid(String device_uuid) {
        put("device_uuid", device_uuid);
    }

    public void set_expire_time(int seconds) {
        // Stored as an Integer, so it must be read with getInt as get_expire_time does; reading an
        // int key with getLong throws ClassCastException.
        put("expire_time", seconds);
    }

    public int get_expire_time() {
        return pref.getInt("expire_time", 0);
    }

    public void set_active_duration(int seconds) {
        put("active_duration", seconds);
    }

    public void submitCodePhone(String phone) {
        put("code_phone", phone);
    }

    public void set_phone(String phone) {
        put("phone", phone);
    }

    public void submitTimerCode(long time) {
        // Stored as a Long, so this key must be read with getLong, not getInt.
        put("timer_code", time);
    }

    // ----- user

    public void updateUser(String name, String family) {
        put("name", name);
        put("family", family);
        // is_login is set together with the name, so isLoggedIn turns true only once a profile has
        // been stored.
        put("is_login", true);
    }

    public String getName() {
        return pref.getString("name", "");
    }

    public String getFamily() {
        return pref.getString("family", "");
    }

    public void SetPhotoProfile(String path) {
        put("photo_profile", path);
    }

    public String getPhotoProfile() {
        return pref.getString("photo_profile", "");
    }

    public void SetPathFile(String path) {
        put("path_file", path);
    }

    public String getPathFile() {
        return pref.getString("path_file", "");
    }

    public void setBirthday(String birthday) {
        put("birthday", birthday);
    }

    public String getBirthday() {
        return pref.getString("birthday", "");
    }

    public void setgender(int gender) {
        put("gender", gender);
    }

    public int getgender() {
        return pref.getInt("gender", 0);
    }

    public void setWallet(String wallet) {
        put("wallet", wallet);
    }

    public String getwallet() {
        // Defaults to the text "0" rather than "", so a missing balance still reads as a number.
        return pref.getString("wallet", "0");
    }

    public void set_max_size_upload(int kb) {
        put("max_size_upload", kb);
    }

    public int get_max_size_upload() {
        return pref.getInt("max_size_upload", 0);
    }

    // ----- server settings (Splash)

    public void setApiUrl(String url) {
        put("config_api_url", url);
    }

    /**
     * Base URL of the REST API, "" until set; BuildConfig.BASE_URL_API is used then.
     */
    public String getApiUrl() {
        return pref.getString("config_api_url", "");
    }

    public void set_file_url(String url) {
        put("config_file_url", url);
    }

    public String get_file_url() {
        return pref.getString("config_file_url", "");
    }

    public void set_Rey_Chat_Url(String url) {
        put("config_chat_url", url);
    }

    public String get_Rey_Chat_Url() {
        return pref.getString("config_chat_url", "");
    }

    public void setRulesUrl(int rules) {
        put("config_rules", rules);
    }

    public int getRulesUrl() {
        return pref.getInt("config_rules", 0);
    }

    public void setConfigs(String json) {
        put("config_configs", json);
    }

    public String getConfigs() {
        // Defaults to an empty JSON array, so parsing before Splash has stored the configs gives
        // an empty list instead of failing.
        return pref.getString("config_configs", "[]");
    }

    public void setSortConfigs(Ser_SortConfigs sortConfigs) {
        // Stored as JSON text, because SharedPreferences holds only simple types.
        put("config_sort_configs", new Gson().toJson(sortConfigs));
    }

    public Ser_SortConfigs getSortConfigs() {
        // Before any sort configs are stored, the default "" makes Gson return null, so callers
        // must handle a null result.
        return new Gson().fromJson(pref.getString("config_sort_configs", ""), Ser_SortConfigs.class);
    }

    // ----- screen state

    public void setLastFragmentMain(int position) {
        put("last_fragment_main", position);
    }

    public int getLastFragmentMain() {
        // Defaults to position 2 when no main tab has been stored yet.
        return pref.getInt("last_fragment_main", 2);
    }

    public void setMessageCount(int count) {
        put("message_count", count);
    }

    public int getMessageCount() {
        return pref.getInt("message_count", 0);
    }

    public void setLinkName(String name) {
        put("link_name", name);
    }

    public String getLinkName() {
        return pref.getString("link_name", "");
    }

    public void setLinkVoiceComment(String link) {
        put("link_voice_comment", link);
    }

    public String getLinkVoiceComment() {
        return pref.getString("link_voice_comment", "");
    }

    public void setLinkFile(String link) {
        put("link_file", link);
    }

    public void setIdClassCurrent(String uuid) {
        put("id_class_current", uuid);
    }

    public void setfav_train(boolean changed) {
        // Each fav_ flag records that a kind of favourite changed; it stays set until someone
        // stores false again or the user signs out.
        put("fav_train", changed);
    }

    public boolean getfav_train() {
        return pref.getBoolean("fav_train", false);
    }

    public void setfav_course(boolean changed) {
        put("fav_course", changed);
    }

    public boolean getfav_course() {
        return pref.getBoolean("fav_course", false);
    }

    public void setfav_file(boolean changed) {
        put("fav_file", changed);
    }

    public boolean getfav_file() {
        return pref.getBoolean("fav_file", false);
    }

    public void setBuycourse(boolean bought) {
        put("buy_course", bought);
    }

    public void setBuytrain(boolean bought) {
        put("buy_train", bought);
    }

    public void set_frg_profile(boolean reload) {
        put("frg_profile", reload);
    }

    public void set_frg_mypayment(boolean reload) {
        put("frg_mypayment", reload);
    }

    public void setReload(boolean reload) {
        put("reload", reload);
    }
}
