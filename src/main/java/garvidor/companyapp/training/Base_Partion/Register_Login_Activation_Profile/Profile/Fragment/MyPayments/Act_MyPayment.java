/*
 * Activity that hosts the payment-history screen. It wraps its base context through ViewPump,
 * inflates activity_mypayment and binds tv_title and iv_back with ButterKnife. It then sets a
 * fixed title text and places a new Frg_MyPayments in frameContainer. The back icon only delegates
 * to onBackPressed.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_MyPayment extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;

     @Override
    public  void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypayment);

        // Binding must follow setContentView so that tv_title exists when the next step sets its
        // text.
        ButterKnife.bind(this);

        tv_title.setText("سوابق خرید");

        replaceFragment();
    }

    private void replaceFragment() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Uses replace rather than add, and runs on every onCreate, including recreation, so a new
        // fragment replaces any restored one in frameContainer.
        fragmentTransaction.replace(R.id.frameContainer, new Frg_MyPayments());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragmentTransaction.commit();

    }

    @OnClick(R.id.iv_back)
    public void ivBack() {
        onBackPressed();
    }

}
