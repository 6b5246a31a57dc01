/*
 * Gson maps one payment row from the JSON keys named in SerializedName.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of the user: when, for what, its tracking code and its price.
 */
public class Obj_History_Wallet {
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("authority")
    @Expose
    private String authority;

    /**
     * The price stays text as the server sends it; formatting is up to the screen that shows it.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getDate() {
        return date;
    }

    public String getProduct() {
        return product;
    }

    public String getAuthority() {
        return authority;
    }

    public String getPrice() {
        return price;
    }
}
