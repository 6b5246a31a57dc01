package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks of User_Favorite_Presenter's favourites request, on the main thread.
 */
public interface User_FavoriteView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Products response);

    void Response(Ser_Products response);
}
