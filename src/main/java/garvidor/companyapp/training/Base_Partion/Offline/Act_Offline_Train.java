/*
 * Lists the trainings the logged-in user has saved offline, in a two-column right-to-left grid
 * read from the local database. onCreate asks for storage permissions when they are missing and
 * sends users who are not logged in to the login screen. initi then sets up the grid and runs the
 * first query. onResume repeats the query, so coming back to the screen shows current rows. The
 * database is opened just for each query and closed right after.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_Offline_Train extends AppCompatActivity {

    //initi view
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;


    //Adapter
    private Adapter_TrainsProduct_All adapter;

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
     * Returns false at the first permission not granted and true otherwise. Below Android 6.0 (API
     * 23), or when context or the array is null, nothing is checked and the result is true. For
     * example, if read is granted and write is denied, the loop stops at write and returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED  ) {
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation passes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Must run after ButterKnife.bind and after dbInst and sharedPreference are set, because it
     * reads the bound views and queries the database.
     */
    public void initi() {
        adapter = new Adapter_TrainsProduct_All(contInst, "train", 2);
        adapter.setMyDownload(true);

        // getDimension returns pixels as a float and the cast drops the fraction, so 5.6 becomes
        // 5.
        adapter.setMarginPage((int) getResources().getDimension(R.dimen._2mdp));

        list_Info = new ArrayList<>();
        // Two columns laid out vertically and not reversed.
        mLayoutManager = new RtlGridLayoutManager(contInst, 2, GridLayoutManager.VERTICAL, false);


        // Lets RecyclerView skip measuring itself again when items change, since its size does not
        // depend on its content.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);

        dbInst.open();
        // Rows are filtered only by the logged-in user's uuid.
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        // An empty result shows the message and any other result hides it.
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,

        };
        if (!hasPermissions(this, PERMISSIONS)) {
            // Request code 1 marks this request in the permission result callback. The request is
            // asynchronous, so the screen keeps loading without waiting for the answer.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
            finish();
        }

        // The title and empty text come from string resources, unlike the intent-driven titles of
        // the other offline screens.
        tv_title.setText(R.string.list_offline_train);
        dbInst = new DbAdapter(contInst);
        tvNoitem.setText(R.string.no_item);
        initi();
    }

    @Override
    public void onResume() {
        super.onResume();
        dbInst.open();
        // Empties the old list before the new query result replaces the reference.
        list_Info.clear();
        list_Info = dbInst.SELECT_LISTTrain(sharedPreference.get_uuid());
        dbInst.close();
        if (list_Info.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter.setData(list_Info);
        rvList.setAdapter(adapter);
    }



}
