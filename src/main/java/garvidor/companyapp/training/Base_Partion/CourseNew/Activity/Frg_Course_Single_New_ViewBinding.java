/*
 * ButterKnife binding for Frg_Course_Single_New. The constructor looks up each view in source by
 * id, checks its class and stores it in the fragment's field. It also sets debounced click
 * listeners that call the fragment's handler methods. Each clickable view is also kept in a field
 * here, so unbind can remove every listener. unbind nulls all of it and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import CustomView.BtnViewTypeFile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

/**
 * Binds the course page's views and click handlers by id, and unbind undoes all of it.
 */
public class Frg_Course_Single_New_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as used up.
   */
  private Frg_Course_Single_New target;

  /**
   * The view_ fields keep each clicked view so unbind can detach its listener. img_back has no
   * fragment field, so view_img_back is its only reference.
   */
  private View view_tv_Discuss;

  private View view_iv_fav;

  private View view_rlRetry;

  private View view_pv_loadingbt;

  private View view_img_back;

  @UiThread
  public Frg_Course_Single_New_ViewBinding(final Frg_Course_Single_New target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that gets both a field and a click handler.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another class; the quoted string names the field in that message.
    target.bvVoice = Utils.findRequiredViewAsType(source, R.id.bvVoice, "field 'bvVoice'", BtnViewTypeFile.class);
    target.bvPdf = Utils.findRequiredViewAsType(source, R.id.bvPdf, "field 'bvPdf'", BtnViewTypeFile.class);
    target.bvVideo = Utils.findRequiredViewAsType(source, R.id.bvVideo, "field 'bvVideo'", BtnViewTypeFile.class);
    target.bvImage = Utils.findRequiredViewAsType(source, R.id.bvImage, "field 'bvImage'", BtnViewTypeFile.class);
    // Field and id names differ here and in several places below (button_toggle is
    // llbutton_toggle, mViewPager is view_pager_slider); the id, not the field name, decides which
    // view is found.
    target.button_toggle = Utils.findRequiredViewAsType(source, R.id.llbutton_toggle, "field 'button_toggle'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tvbutton_toggle = Utils.findRequiredViewAsType(source, R.id.tvexpandview, "field 'tvbutton_toggle'", TextView.class);
    target.tv_title_train = Utils.findRequiredViewAsType(source, R.id.tv_title_train, "field 'tv_title_train'", TextView.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    // Assigned without a cast, so llPresent, llToolbar, llMain and ll_desc are typed View.
    target.llPresent = Utils.findRequiredView(source, R.id.llPresent, "field 'llPresent'");
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    // A view with a click handler is found once and then cast into its field, so a lookup error
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_Discuss, "field 'tv_Discuss' and method 'tv_Discuss'");
    target.tv_Discuss = Utils.castView(view, R.id.tv_Discuss, "field 'tv_Discuss'", TextView.class);
    view_tv_Discuss = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run its reset, so a quick double tap calls tv_Discuss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Discuss();
      }
    });
    target.rl_Discuss = Utils.findRequiredViewAsType(source, R.id.rl_Discuss, "field 'rl_Discuss'", RelativeLayout.class);
    // The id iv_fav binds both the field iv_favorite and the method iv_fav.
    view = Utils.findRequiredView(source, R.id.iv_fav, "field 'iv_favorite' and method 'iv_fav'");
    target.iv_favorite = Utils.castView(view, R.id.iv_fav, "field 'iv_favorite'", ImageView.class);
    view_iv_fav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fav();
      }
    });
    target.pb_favorite = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pb_favorite'", AVLoadingIndicatorView.class);
    target.rl_fav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rl_fav'", RelativeLayout.class);
    target.cl_payment = Utils.findRequiredViewAsType(source, R.id.cl_payment, "field 'cl_payment'", RelativeLayout.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The ids tvDisplayPrice and tvNoitem are spelled differently from their fields.
    target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tv_display_price'", TextView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // rlRetry and pv_loadingbt both call clicktvAll_tryconnection, so a tap on either view retries
    // the same way.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'clicktvAll_tryconnection'");
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    view_rlRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pv_loadingbt, "field 'pv_loadingbt' and method 'clicktvAll_tryconnection'");
    target.pv_loadingbt = Utils.castView(view, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    view_pv_loadingbt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.llToolbar = Utils.findRequiredView(source, R.id.llToolbar, "field 'llToolbar'");
    target.llMain = Utils.findRequiredView(source, R.id.llMain, "field 'llMain'");
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredView(source, R.id.ll_desc, "field 'll_desc'");
    // img_back is bound only to Back: no fragment field is set, and the lookup message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'Back'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Course_Single_New target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure below still leaves the binding marked as used.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be freed while the fragment instance
    // itself lives on.
    target.bvVoice = null;
    target.bvPdf = null;
    target.bvVideo = null;
    target.bvImage = null;
    target.button_toggle = null;
    target.mViewPager = null;
    target.rvList = null;
    target.nested = null;
    target.tvbutton_toggle = null;
    target.tv_title_train = null;
    target.tvPresent = null;
    target.llPresent = null;
    target.progressbar = null;
    target.seekbar = null;
    target.tv_Discuss = null;
    target.rl_Discuss = null;
    target.iv_favorite = null;
    target.pb_favorite = null;
    target.rl_fav = null;
    target.cl_payment = null;
    target.tv_payment = null;
    target.tv_price = null;
    target.tv_display_price = null;
    target.tvNotItem = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLp_slider = null;
    target.pv_loadingbt = null;
    target.webView = null;
    target.indicator = null;
    target.llToolbar = null;
    target.llMain = null;
    target.llLoading = null;
    target.ll_desc = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment.
    view_tv_Discuss.setOnClickListener(null);
    view_tv_Discuss = null;
    view_iv_fav.setOnClickListener(null);
    view_iv_fav = null;
    view_rlRetry.setOnClickListener(null);
    view_rlRetry = null;
    view_pv_loadingbt.setOnClickListener(null);
    view_pv_loadingbt = null;
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
