package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 * {@link #getInstance()} is the open screen, which Adapter_Carets finishes when it opens another.
 */
public class Act_List_hashtag extends AppCompatActivity {

    private static Act_List_hashtag instance;

    public static Act_List_hashtag getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
