/*
 * Hosts the comments screen. It inflates a frame layout, binds the title and back button through
 * ButterKnife, and reads product_uuid from the launching intent. It then puts a new Frg_Comments
 * into fl_view, set up with that uuid and with its first load turned on. The base context is
 * wrapped by ViewPump.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_Comment extends AppCompatActivity {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    private String product_uuid;

    @OnClick(R.id.iv_back)
    public void ivBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // fragment unchanged.
        product_uuid = getIntent().getStringExtra("product_uuid");
        tv_title.setText(getResources().getString(R.string.user_comment));
        replaceFragment();
    }

    private void replaceFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_view, getFragment());
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    @NonNull
    private Frg_Comments getFragment() {
        Frg_Comments frg_comments = new Frg_Comments();
        frg_comments.set_product_uuid(product_uuid);
        // With this flag the fragment shows the add-comment button and requests the first page as
        // soon as its view is created.
        frg_comments.setFirstLoadData(true);
        return frg_comments;

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so that view inflation in this activity goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
