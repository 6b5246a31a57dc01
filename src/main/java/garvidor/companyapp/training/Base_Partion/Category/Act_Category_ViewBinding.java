/*
 * Connects Act_Category to its layout. It assigns each annotated view field by id, failing if a
 * view is absent or has the wrong type. It also attaches click handlers that forward the back,
 * try-connection and retry buttons to the activity's methods. It keeps the clickable views so that
 * unbind can detach their listeners. unbind clears every field and may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Category_ViewBinding implements Unbinder {
  private Act_Category target;

  private View backView;

  private View tryConnectionView;

  private View retryView;

  /**
   * Uses the window's decor view as the root, so it must be called after setContentView.
   */
  @UiThread
  public Act_Category_ViewBinding(Act_Category target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Category_ViewBinding(final Act_Category target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type. The description string names the field in
    // that error.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap runs Back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    tryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The retry view and the try-connection view both call the same reload method.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls the view
   * fields and removes the click listeners so the activity is no longer referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    Act_Category target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlMain = null;
    target.rvList = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.tvNoitem = null;
    target.rlRetry = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
    tryConnectionView.setOnClickListener(null);
    tryConnectionView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
