/*
 * Callbacks the presenter uses for loading state, list pages, server failures and transport
 * errors.
 */
package garvidor.companyapp.training.Base_Partion.Last_Viewed_Files;

import garvidor.companyapp.training.BaseModel.Ser_Products;

public interface LastViewedFilesView {
        void showWait();
        void removeWait();
        void onFailure(String appErrorMessage);
        void Response(Ser_Products model);
        void onServerFailure(Ser_Products jsonResponse);
}
