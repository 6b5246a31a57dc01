/*
 * A single fake view for the logout, category, last-viewed-files and training presenters: each
 * callback appends its name to calls and keeps its argument in last. A test can then assert the
 * exact sequence of callbacks and inspect the final answer body.
 */
package garvidor.companyapp.training;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Category.CategoryView;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Last_Viewed_Files.LastViewedFilesView;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.train.TrainMainView;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/** Records the presenter callbacks it gets, in order, and the last answer body. */
public class RecordingView implements UnauthorizedView, CategoryView, LastViewedFilesView, TrainMainView {
    public final List<String> calls = new ArrayList<>();
    /**
     * Every callback overwrites this, and the wait and logout-state callbacks set it to null, so
     * it holds an answer body only while no later callback has arrived.
     */
    public Object last;

    private void call(String name, Object body) {
        calls.add(name);
        last = body;
    }

    @Override public void SetLogOut() { call("SetLogOut", null); }
    @Override public void showWait_logout() { call("showWait_logout", null); }
    @Override public void removeWait_logout() { call("removeWait_logout", null); }
    @Override public void Responce_logout(Ser_Status_Change r) { call("Responce_logout", r); }
    @Override public void onServerFailure_logout(Ser_Status_Change r) { call("onServerFailure_logout", r); }
    @Override public void onFailure_logout(String m) { call("onFailure_logout", m); }
    @Override public void showWait() { call("showWait", null); }
    @Override public void removeWait() { call("removeWait", null); }
    @Override public void onFailure(String m) { call("onFailure", m); }
    /**
     * Response and onServerFailure are overloaded for Ser_Category and Ser_Products but record the
     * same name, so a test tells them apart only by the class of last.
     */
    @Override public void Response(Ser_Category r) { call("Response", r); }
    @Override public void onServerFailure(Ser_Category r) { call("onServerFailure", r); }
    @Override public void Response(Ser_Products r) { call("Response", r); }
    @Override public void onServerFailure(Ser_Products r) { call("onServerFailure", r); }
    /**
     * The training callbacks record their own _training names, so they stay distinct in calls from
     * the category and product ones.
     */
    @Override public void Responce_training(Ser_AllTrainsProducts_Model r) { call("Responce_training", r); }
    @Override public void onFailure_training(String m) { call("onFailure_training", m); }
    @Override public void onServerFailure_training(Ser_AllTrainsProducts_Model r) { call("onServerFailure_training", r); }
    @Override public void removeWait_training() { call("removeWait_training", null); }
    @Override public void showWait_training() { call("showWait_training", null); }
}
