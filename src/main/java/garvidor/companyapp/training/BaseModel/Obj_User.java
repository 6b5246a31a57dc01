/*
 * Holds one user's profile as Gson reads it from or writes it to JSON. Each JSON key named in
 * @SerializedName maps onto a private field with a plain getter and setter. Several Java names
 * differ from their keys: name is filled from firstName, family from lastName, tel from mobile and
 * avatar from image. So a lookup by JSON key must follow the annotation, not the field name.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_User {


    @SerializedName("firstName")
    @Expose
    private String name;

    @SerializedName("lastName")
    @Expose
    private String family;

    @SerializedName("card_number")
    @Expose
    private String card_number;
    @SerializedName("date_of_birth")
    @Expose
    private String date_of_birth;
    @SerializedName("uuid")
    @Expose
    private String  uuid;
    /**
     * count_train and every other value except gender are kept as strings, so any arithmetic on
     * them needs the caller to parse them first.
     */
    @SerializedName("count_train")
    @Expose
    private String  count_train;
    @SerializedName("image")
    @Expose
    private String  avatar;
    @SerializedName("reagentCode")
    @Expose
    private String  reagentCode;
    @SerializedName("wallet")
    @Expose
    private String  wallet;
    @SerializedName("mobile")
    @Expose
    private String tel;
    /**
     * gender is a primitive int, so a response without this key leaves it at 0 rather than null,
     * and that cannot be told apart from a sent 0.
     */
    @SerializedName("gender")
    @Expose
    private int gender;

    @SerializedName("api_token")
    @Expose
    private String apiToken;

    public String getApiToken() {
        return apiToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getCount_train() {
        return count_train;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getFamily() {
        return family;
    }

    public int getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getReagentCode() {
        return reagentCode;
    }

    public String getTel() {
        return tel;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public void setCount_train(String count_train) {
        this.count_train = count_train;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReagentCode(String reagentCode) {
        this.reagentCode = reagentCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
