package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * Callbacks of CategoryPresenter's list request, on the main thread.
 */
public interface CategoryView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Category model);

    void onServerFailure(Ser_Category model);
}
