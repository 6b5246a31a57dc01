package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.BaseModel.Ser_Products;

/**
 * Callbacks of SearchListPresenter's search request, on the main thread.
 */
public interface SearchListView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Products response);

    void onServerFailure(Ser_Products response);
}
