/*
 * Callbacks through which TrainMainPresenter reports a training-list request: a wait pair around
 * it, then a parsed page, a non-200 reply body or an error message.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.train;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;

public interface TrainMainView {


    public void Responce_training(Ser_AllTrainsProducts_Model ser_AllTrainsProducts_model);

    public void onFailure_training(String t);

    public void onServerFailure_training(Ser_AllTrainsProducts_Model body);

    public void removeWait_training();

    public void showWait_training();
}
