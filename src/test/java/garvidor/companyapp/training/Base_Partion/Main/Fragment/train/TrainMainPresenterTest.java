package garvidor.companyapp.training.Base_Partion.Main.Fragment.train;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.RecordingView;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class TrainMainPresenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void returnsTheTrainingsList() {
        RecordingView view = new RecordingView();
        new TrainMainPresenter(rule.api(), view).getTrains("", "", 1);
        ServerRule.idle();

        assertEquals(Arrays.asList("showWait_training", "removeWait_training", "Responce_training"), view.calls);
        Ser_AllTrainsProducts_Model trainings = (Ser_AllTrainsProducts_Model) view.last;
        assertEquals(3, trainings.getData().size());
        assertEquals("مدیریت زمان", trainings.getData().get(1).getTitle());
        assertEquals("120000", trainings.getData().get(1).getPrice());
    }
}
