/*
 * Shows every training on one screen. The activity sets the shared frame layout's title and back
 * arrow, then places a single Frg_Train_Main, created with an empty argument, into fl_view.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Main.Fragment.train.Frg_Train_Main;
import garvidor.companyapp.training.R;

/**
 * All trainings, page by page, in Frg_Train_Main.
 */
public class Act_List_All_Train extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.trainings);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment itself, and replacing it again would discard that restored
        // state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, Frg_Train_Main.newInstance("")).commit();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
