package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;

/**
 * Callbacks of TrainSinglePresenter's training request, on the main thread.
 */
public interface TrainSingleView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Products_Single response);

    void onServerFailure(Ser_Products_Single response);
}
