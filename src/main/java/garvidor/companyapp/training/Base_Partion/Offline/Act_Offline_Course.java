/*
 * Lists the chapters of one offline training that belong to the logged-in user, read from the
 * local database. onCreate takes the training id and name from the launching Intent and sends
 * users who are not logged in to the login screen. initi then builds a vertical list and fills it.
 * onResume runs the same query again, so the list shows changes made while the screen was hidden.
 * dbInst is opened just for each query and closed right after, and tvNoitem appears only when the
 * query returns no rows.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_Course extends AppCompatActivity {

    //initi view
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;


    //Adapter
    private Adapter_Courses adapter;

    //Instance of class
    private DbAdapter dbInst;


    //context
    private Context contInst;

    //list
    private List<Obj_Data> list_Info;
    private LinearLayoutManager mLayoutManager;

    //shared
    private ClsSharedPreference sharedPreference;
    /**
     * Training id and title come from the Intent extras "uuid_training" and "train_name"; each is
     * null if the caller did not supply it.
     */
    private String uuid_training,train_name;



    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Must run after ButterKnife.bind and after dbInst and sharedPreference are set, because it
     * uses rvList, tvNoitem and the database together.
     */
    public void initi() {
        adapter = new Adapter_Courses(contInst);
        adapter.hidePresent();
        // Puts the adapter into its downloads mode before it gets any data.
        adapter.setMyDownload(true);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        list_Info = new ArrayList<>();



        rvList.setHasFixedSize(false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        dbInst.open();
        // Filters by both the training id and the user uuid from shared preferences, so each user
        // sees only their own rows.
        list_Info = dbInst.SELECT_LISTCourse(uuid_training,sharedPreference.get_uuid());
        dbInst.close();
        // An empty result shows the message and any other result hides it, so the message and the
        // list never show at once.
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        adapter.setData(list_Info,0);
        rvList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
        // Plays the scale animations for the closing transition; it must follow finish to apply to
        // it.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        uuid_training =getIntent().getStringExtra("uuid_training");
        train_name =getIntent().getStringExtra("train_name");
        sharedPreference = new ClsSharedPreference(contInst);
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst,Act_Login.class));
            finish();
        }
        dbInst = new DbAdapter(contInst);
        // Concatenating with "" makes a missing name show as the text "null".
        tv_title.setText(""+train_name);
        tvNoitem.setText("فصلی یافت نشد");
        // Runs last because it needs dbInst and the bound views set above.
        initi();
    }




    @Override
    public void onResume() {
        super.onResume();
        // Empties the previous list before the fresh query result replaces the reference.
        list_Info.clear();
        dbInst.open();
        list_Info = dbInst.SELECT_LISTCourse(uuid_training,sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter.setData(list_Info,0);
        rvList.setAdapter(adapter);
    }
}
