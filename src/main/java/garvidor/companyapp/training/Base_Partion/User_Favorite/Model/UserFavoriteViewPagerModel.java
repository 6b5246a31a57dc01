package garvidor.companyapp.training.Base_Partion.User_Favorite.Model;

/**
 * A favourites tab: the kind it lists ("training", "course" or "file") and the uuid the server
 * lists it by.
 */
public class UserFavoriteViewPagerModel {
    private final String f_uuid;
    private final String type;

    public UserFavoriteViewPagerModel(String f_uuid, String type) {
        this.f_uuid = f_uuid;
        this.type = type;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public String getType() {
        return type;
    }
}
