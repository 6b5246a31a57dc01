/*
 * Connects Frg_Login to its inflated layout: the constructor finds each required view by id, casts
 * it and stores it in the fragment's public fields, then routes the submit view's clicks to
 * tv_submit. unbind clears those fields and the listener so the fragment keeps no views afterward;
 * it may run once, and a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableSpinner;
import garvidor.companyapp.training.R;

public class Frg_Login_ViewBinding implements Unbinder {
    private Frg_Login target;

    /**
     * Kept only so unbind can remove the click listener from the submit view.
     */
    private View view7f0a066d;

    @UiThread
    public Frg_Login_ViewBinding(final Frg_Login target, View source) {
        this.target = target;

        View view;
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.countrySelector, "field 'spinner'", SearchableSpinner.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.edtMobileNum, "field 'ed_phone'", EditText.class);
        // tv_submit is both a field and a click target, so the view is looked up once with
        // findRequiredView and then cast, with no second lookup.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0a066d = view;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks, which limits duplicate login requests from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Frg_Login target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top = null;
        target.nested = null;
        target.spinner = null;
        target.tvCode = null;
        target.ed_phone = null;
        target.tv_submit = null;
        target.pb_submit = null;

        view7f0a066d.setOnClickListener(null);
        view7f0a066d = null;
    }
}
