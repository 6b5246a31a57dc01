package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.R;

/**
 * My courses as a screen of its own (from the drawer): hosts the my-courses page.
 */
public class Act_MyTrains extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, Frg_MyTrains.newInstance("")).commitNow();
    }
}
