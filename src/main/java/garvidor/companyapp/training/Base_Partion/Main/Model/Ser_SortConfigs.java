/*
 * Gson binding for a configuration response. It reuses Obj_Settings and Ser_First_Page.StaticUuids
 * for the settings and static_uuids keys, and adds a sort_config list and two dashboard button
 * lists.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Ser_SortConfigs {

        @Expose
        @SerializedName("settings")
        private Obj_Settings settings;
        @Expose
        @SerializedName("static_uuids")
        private Ser_First_Page.StaticUuids staticUuids;

        /**
         * Starts null, so getSort_config returns null when the key is absent, unlike the two
         * dashboard lists.
         */
        @Expose
        @SerializedName("sort_config")
        private List<Obj_SortConfigs> sort_config = null;

        /**
         * Starts as an empty list. Gson keeps that list when the key is missing, since the
         * implicit no-arg constructor runs the initializer.
         */
        @Expose
        @SerializedName("dashboard_buttons")
        private List<Obj_Dashboard> dashboard_buttons = new ArrayList<>();

        @Expose
        @SerializedName("dashboard_buttons2")
        private List<Obj_Dashboard> dashboard_buttons2 = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so adding to it changes this object.
         */
        public List<Obj_Dashboard> getDashboard_buttons() {
            return dashboard_buttons;
        }

        public List<Obj_Dashboard> getDashboard_buttons2() {
            return dashboard_buttons2;
        }

        public Obj_Settings getSettings() {
            return settings;
        }

        public List<Obj_SortConfigs> getSort_config() {
            return sort_config;
        }

        public Ser_First_Page.StaticUuids getStaticUuids() {
            return staticUuids;
        }

        /**
         * Stores the given reference as is, so a null argument makes the getter return null.
         */
        public void setDashboard_buttons(List<Obj_Dashboard> dashboard_buttons) {
            this.dashboard_buttons = dashboard_buttons;
        }

        public void setDashboard_buttons2(List<Obj_Dashboard> dashboard_buttons2) {
            this.dashboard_buttons2 = dashboard_buttons2;
        }

        public void setSettings(Obj_Settings settings) {
            this.settings = settings;
        }

        public void setSort_config(List<Obj_SortConfigs> sort_config) {
            this.sort_config = sort_config;
        }

        public void setStaticUuids(Ser_First_Page.StaticUuids staticUuids) {
            this.staticUuids = staticUuids;
        }
}
