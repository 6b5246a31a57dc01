package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login (code sent: its expiry and active time, in seconds) and of logout.
 */
public class Ser_Status_Change {
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("expire_time")
    @Expose
    private int expireTime;

    @SerializedName("active_duration")
    @Expose
    private int active_duration;

    public boolean isStatus() {
        return status;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public int getActive_duration() {
        return active_duration;
    }
}
