/*
 * Gson maps one page of the payments history, with its rows and the paging meta.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * A page of the user's payments history.
 */
public class Ser_History_Wallet {
    /**
     * Null when the key is missing from the JSON, since Gson leaves the field unset.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_History_Wallet> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_History_Wallet> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
