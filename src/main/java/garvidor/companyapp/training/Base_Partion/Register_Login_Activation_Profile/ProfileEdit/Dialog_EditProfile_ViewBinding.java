/*
 * Connects Dialog_EditProfile's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view, assigns it to the activity field and attaches a
 * debouncing click listener that calls the matching handler. unbind reverses this by nulling the
 * fields and removing the listeners, and it can only run once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Dialog_EditProfile_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private Dialog_EditProfile target;

  /**
   * These views are kept so unbind can remove the click listeners it attached.
   */
  private View tvSubmitView;
  private View tvCancelView;
  private View radioWomanView;
  private View radioManView;
  private View tvBirthdayView;
  private View ivBackView;

  @UiThread
  public Dialog_EditProfile_ViewBinding(Dialog_EditProfile target) {
    // Uses the activity window's decor view as the root for every lookup, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_EditProfile_ViewBinding(final Dialog_EditProfile target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is missing from the layout, so a layout
    // that drops one of these ids fails at bind time.
    target.cl_root = Utils.findRequiredView(source, R.id.cl_root, "field 'cl_root'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_family = Utils.findRequiredViewAsType(source, R.id.et_family, "field 'et_family'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'tv_submit'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a fast double tap calls tv_submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_woman, "field 'radio_woman' and method 'iv_female'");
    target.radio_woman = Utils.castView(view, R.id.radio_woman, "field 'radio_woman'", RadioButton.class);
    radioWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_female();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_man, "field 'radio_man' and method 'iv_male_clicked'");
    target.radio_man = Utils.castView(view, R.id.radio_man, "field 'radio_man'", RadioButton.class);
    radioManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_male_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday' and method 'tvBirthday'");
    target.tvBirthday = Utils.castView(view, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view.
        target.tvBirthday(p0);
      }
    });
    target.pb_fav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_fav'", AVLoadingIndicatorView.class);
    // iv_back has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_EditProfile target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_root = null;
    target.tv_title = null;
    target.et_name = null;
    target.et_family = null;
    target.tv_submit = null;
    target.tv_cancel = null;
    target.radio_woman = null;
    target.radio_man = null;
    target.tvBirthday = null;
    target.pb_fav = null;

    // Removing the listeners drops their references to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    radioWomanView.setOnClickListener(null);
    radioWomanView = null;
    radioManView.setOnClickListener(null);
    radioManView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
