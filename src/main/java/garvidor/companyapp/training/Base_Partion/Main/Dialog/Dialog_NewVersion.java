/*
 * Shows an update offer as an activity, with its link, mode and message read from the intent
 * extras "link_app", "type" and "update_msg". Declining, or pressing back, takes the same path in
 * tvNotdl.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * The update screen: the server's message and the new version's link. A "force" update leaves
 * the app when it is declined; an "optional" one only closes.
 */
public class Dialog_NewVersion extends AppCompatActivity {
    @BindView(R.id.tvUpdate)
    public RichText tvUpdate;
    private String link_app;
    private boolean force;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_version);
        ButterKnife.bind(this);
        link_app = getIntent().getStringExtra("link_app");
        // A missing "type" extra gives false, so the update is optional unless the value is
        // exactly "force".
        force = "force".equals(getIntent().getStringExtra("type"));
        // A forced update cannot be dismissed by tapping outside the window.
        setFinishOnTouchOutside(!force);
        tvUpdate.setRichText(getIntent().getStringExtra("update_msg"), this);
    }

    public void tvGetApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link_app)));
    }

    public void tvGetApp_explorer() {
        // Builds a selector intent for the browser category, so the link opens in a browser app
        // and not just any viewer.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
        intent.setData(Uri.parse(link_app));
        startActivity(intent);
    }

    public void tvNotdl() {
        // finishAffinity closes this screen and the activities below it in the task that share its
        // affinity.
        if (force)
            finishAffinity();
        else
            finish();
    }

    @Override
    public void onBackPressed() {
        // Back follows the decline rule, so a forced update cannot be skipped with the back
        // button.
        tvNotdl();
    }
}
