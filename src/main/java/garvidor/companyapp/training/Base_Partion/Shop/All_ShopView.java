package garvidor.companyapp.training.Base_Partion.Shop;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;

/**
 * Callbacks of All_ShopPresenter: the shop's categories and a category's products, on the main
 * thread.
 */
public interface All_ShopView {
    void showWait();

    void removeWait();

    void showWaitcategory();

    void removeWaitcategory();

    void Get_List_Files(Ser_AllTrainsProducts_Model response);

    void Responsecategory(Ser_AllTrainsProducts_Model response);

    void onFailure(String appErrorMessage);

    void onFailurecategory(String appErrorMessage);

    void onServerFailure(Ser_AllTrainsProducts_Model response);

    void onServerFailurecategory(Ser_AllTrainsProducts_Model response);
}
