/*
 * Gson model of the push settings answer: the list under "data", each row with its text, push type
 * and status, which only setStatus can change.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's push settings: one row per kind of push, on when status is 1.
 */
public class Obj_Push {
    @SerializedName("data")
    @Expose
    private List<obj_data> data;

    public List<obj_data> getData() {
        return data;
    }

    /**
     * One row of the push settings; status is the only field the app writes after parsing.
     */
    public static class obj_data {
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("status")
        @Expose
        private int status;

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Act_Setting_Push's undo writes the reverted status here, and the row is redrawn from it.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
