/*
 * Connects a profile fragment to its layout: the constructor finds each required view by id,
 * stores it in the fragment's fields, and attaches click handlers that call the fragment's
 * methods. Each view given a handler is also kept in a private field of this binding, which is
 * what lets unbind detach the listeners after it has nulled the fragment's fields. The constructor
 * runs once before unbind, and unbind may run only once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Frg_Profile_ViewBinding implements Unbinder {
  private Frg_Profile target;

  /**
   * Views holding click listeners are kept here only so unbind can remove those listeners; the
   * fragment's own fields are nulled separately.
   */
  private View viewTvReagentCode;

  private View viewIvDeletePic;

  private View viewIvInsertPic;

  private View viewIvCancelUpload;

  private View viewIvEdit;

  private View viewPhotoProfile;

  private View viewIvCopyReagentCode;

  private View viewTvAllTryconnection;

  private View viewIvReTry;

  private View viewCvHistory;

  /**
   * Throws an IllegalStateException naming the field or method from its description string if any
   * required id is absent from source, or if a view is not of the requested type.
   */
  @UiThread
  public Frg_Profile_ViewBinding(final Frg_Profile target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so it is copied into a dedicated field before
    // the next lookup overwrites it.
    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tvCountTrain = Utils.findRequiredViewAsType(source, R.id.tvCountTrain, "field 'tvCountTrain'", TextView.class);
    target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tvBirthdate, "field 'tvBirthdate'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reagent_code, "field 'tv_reagent_code' and method 'onClickNumberPay'");
    target.tv_reagent_code = Utils.castView(view, R.id.tv_reagent_code, "field 'tv_reagent_code'", TextView.class);
    viewTvReagentCode = view;
    // Debouncing listeners share one flag, so a second click on any of these views is dropped
    // until the main thread runs its next posted task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNumberPay();
      }
    });
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_pic, "field 'iv_delete_pic' and method 'iv_delete_pic'");
    target.iv_delete_pic = Utils.castView(view, R.id.iv_delete_pic, "field 'iv_delete_pic'", ImageView.class);
    viewIvDeletePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_delete_pic();
      }
    });
    // The field and the id differ: ivProfile is filled from R.id.iv_user.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_insert_pic, "field 'iv_insert_pic' and method 'photo_profile'");
    target.iv_insert_pic = Utils.castView(view, R.id.iv_insert_pic, "field 'iv_insert_pic'", ImageView.class);
    viewIvInsertPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo_profile(v);
      }
    });
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.cp_progress = Utils.findRequiredViewAsType(source, R.id.cp_progress, "field 'cp_progress'", ProgressBar.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    // cl_main comes from R.id.rl_main and must be a LinearLayout there, or the cast fails at bind
    // time.
    target.cl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'cl_main'", LinearLayout.class);
    // No fragment field for this view; it is looked up only to attach the cancel handler.
    view = Utils.findRequiredView(source, R.id.iv_cancel_upload, "method 'onClickIvCancel_upload'");
    viewIvCancelUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIvCancel_upload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'ivEdit'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivEdit();
      }
    });
    // Second entry point to photo_profile: both this view and iv_insert_pic pass the tapped view,
    // so the handler receives whichever was tapped.
    view = Utils.findRequiredView(source, R.id.photo_profile, "method 'photo_profile'");
    viewPhotoProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo_profile(v);
      }
    });
    // Shares onClickNumberPay with tv_reagent_code; neither passes the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_copy_reagent_code, "method 'onClickNumberPay'");
    viewIvCopyReagentCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNumberPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    // The retry icon and the try-connection text run the same tvAll_tryconnection handler with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.iv_reTry, "method 'tvAll_tryconnection'");
    viewIvReTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvAll_tryconnection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_history, "method 'cvHistory'");
    viewCvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvHistory(v);
      }
    });
  }

  /**
   * Takes the fragment out of this binding first, so a repeated call hits the null check and
   * throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    Frg_Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds these views once its layout
    // is gone.
    target.tv_name = null;
    target.tv_gender = null;
    target.tvCountTrain = null;
    target.tvBirthdate = null;
    target.tv_phone = null;
    target.tv_reagent_code = null;
    target.tv_progress_percentage = null;
    target.iv_delete_pic = null;
    target.ivProfile = null;
    target.iv_insert_pic = null;
    target.pv_uploadImage = null;
    target.cp_progress = null;
    target.rlBgUpload = null;
    target.rl_upload = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.cl_main = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, from the
    // view; the view fields then go too.
    viewTvReagentCode.setOnClickListener(null);
    viewTvReagentCode = null;
    viewIvDeletePic.setOnClickListener(null);
    viewIvDeletePic = null;
    viewIvInsertPic.setOnClickListener(null);
    viewIvInsertPic = null;
    viewIvCancelUpload.setOnClickListener(null);
    viewIvCancelUpload = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewPhotoProfile.setOnClickListener(null);
    viewPhotoProfile = null;
    viewIvCopyReagentCode.setOnClickListener(null);
    viewIvCopyReagentCode = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
    viewIvReTry.setOnClickListener(null);
    viewIvReTry = null;
    viewCvHistory.setOnClickListener(null);
    viewCvHistory = null;
  }
}
