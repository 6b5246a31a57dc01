/*
 * Wires the activation screen's views and clicks; ButterKnife.bind runs this for Act_Activation.
 * The constructor looks up each required view by id in the given root and assigns it to the
 * activity's field. It also routes submit, change-phone and back clicks to the activity's methods
 * through debouncing listeners. unbind clears all of this and throws if called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poovam.pinedittextfield.SquarePinField;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_Activation_ViewBinding implements Unbinder {
    private Act_Activation target;

    private View view7f0a066d;
    private View view7f0a052d;
    private View view7f0a021c;

    @UiThread
    public Act_Activation_ViewBinding(Act_Activation target) {
        // Uses the window's decor view as the root for every lookup, so the layout must already be
        // set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Activation_ViewBinding(final Act_Activation target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tv_user_mobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile_activation, "field 'tv_user_mobile'", CustomTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", CustomTextView.class);
        target.squarePinField = Utils.findRequiredViewAsType(source, R.id.squarePinField, "field 'squarePinField'", SquarePinField.class);
        target.pb_submit = Utils.findRequiredViewAsType(source, R.id.pb_submit, "field 'pb_submit'", AVLoadingIndicatorView.class);
        // The submit view is both the tv_login field and the click target, so it is found once and
        // then cast to the field type.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_login' and method 'tv_submit'");
        target.tv_login = Utils.castView(view, R.id.tv_submit, "field 'tv_login'", CustomTextView.class);
        view7f0a066d = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not send the
        // check-code request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_submit();
            }
        });
        target.cl_submit = Utils.findRequiredViewAsType(source, R.id.cl_submit, "field 'cl_submit'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tvChangePhone, "method 'tvChangePhone'");
        view7f0a052d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvChangePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        view7f0a021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Activation target = this.target;
        // target is cleared first, so a second unbind fails at this check instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_user_mobile = null;
        target.tv_title = null;
        target.tv_timer = null;
        target.squarePinField = null;
        target.pb_submit = null;
        target.tv_login = null;
        target.cl_submit = null;

        // Listeners are removed so the retained views no longer call back into the activity.
        view7f0a066d.setOnClickListener(null);
        view7f0a066d = null;
        view7f0a052d.setOnClickListener(null);
        view7f0a052d = null;
        view7f0a021c.setOnClickListener(null);
        view7f0a021c = null;
    }
}
