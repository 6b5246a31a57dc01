/*
 * Binds the views of Act_List_All_Shop into the activity's fields and attaches its click handlers:
 * imgBack calls Back, and rlRetry, rlRetry_main, btn_logout_force and tvAll_tryconnection all call
 * tvAll_tryconnection through one shared listener. Each clicked view is kept in a field of its own
 * so unbind can remove its listener later. unbind nulls every bound field and the stored views,
 * and it may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the shop list's views; back finishes, and the four retry views reload.
 */
public class Act_List_All_Shop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Act_List_All_Shop target;

  /**
   * Stored only so unbind can remove the listener; the four fields below serve the same purpose
   * for the other clicked views.
   */
  private View viewRlRetry;

  private View viewRlRetryMain;

  private View viewImgBack;

  private View viewBtnLogoutForce;

  private View viewTvAllTryconnection;

  @UiThread
  public Act_List_All_Shop_ViewBinding(Act_List_All_Shop target) {
    // Uses the window's decor view as root, so lookups search the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Shop_ViewBinding(final Act_List_All_Shop target, View source) {
    this.target = target;

    View view;
    // One debouncing listener serves four views; Butterknife's debounce drops a click that arrives
    // before a previous one has been handled.
    DebouncingOnClickListener retry = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    };
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // Found as a plain View first so the same view both gets the listener and, after the cast,
    // fills the field; the text names field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'tvAll_tryconnection'");
    // Throws if rlRetry is not a RelativeLayout.
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    viewRlRetry = view;
    view.setOnClickListener(retry);
    target.rlLoading_main = Utils.findRequiredViewAsType(source, R.id.rlLoading_main, "field 'rlLoading_main'", RelativeLayout.class);
    target.rlNoWif_main = Utils.findRequiredViewAsType(source, R.id.rlNoWif_main, "field 'rlNoWif_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlRetry_main, "field 'rlRetry_main' and method 'tvAll_tryconnection'");
    target.rlRetry_main = Utils.castView(view, R.id.rlRetry_main, "field 'rlRetry_main'", RelativeLayout.class);
    viewRlRetryMain = view;
    view.setOnClickListener(retry);
    target.tvNoitemTrains = Utils.findRequiredViewAsType(source, R.id.tvNoitemTrains, "field 'tvNoitemTrains'", TextView.class);
    target.tvNoitemCategories = Utils.findRequiredViewAsType(source, R.id.tvNoitemCategories, "field 'tvNoitemCategories'", TextView.class);
    target.tvTitleCategory = Utils.findRequiredViewAsType(source, R.id.tvTitleCategory, "field 'tvTitleCategory'", TextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_Train_Product, "field 'recyclerProduct'", RecyclerView.class);
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_categories, "field 'recyclerCategories'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subCategory = Utils.findRequiredViewAsType(source, R.id.tv_subCategory, "field 'tv_subCategory'", TextView.class);
    // Bound without a cast, so any view type is accepted for this field.
    target.llCategorySection = Utils.findRequiredView(source, R.id.llCategorySection, "field 'llCategorySection'");
    // imgBack gets no field, only the click that calls Back.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'Back'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // This view triggers the same reload call as the retry views.
    view = Utils.findRequiredView(source, R.id.btn_logout_force, "method 'tvAll_tryconnection'");
    viewBtnLogoutForce = view;
    view.setOnClickListener(retry);
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    viewTvAllTryconnection = view;
    view.setOnClickListener(retry);
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_Shop target = this.target;
    // Reading and clearing target first makes the once-only rule hold even if clearing a field
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.rlLoading_main = null;
    target.rlNoWif_main = null;
    target.rlRetry_main = null;
    target.tvNoitemTrains = null;
    target.tvNoitemCategories = null;
    target.tvTitleCategory = null;
    target.recyclerProduct = null;
    target.recyclerCategories = null;
    target.tv_title = null;
    target.tv_subCategory = null;
    target.llCategorySection = null;

    // The listeners hold the activity, so removing them lets the views drop their reference to it.
    viewRlRetry.setOnClickListener(null);
    viewRlRetry = null;
    viewRlRetryMain.setOnClickListener(null);
    viewRlRetryMain = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnLogoutForce.setOnClickListener(null);
    viewBtnLogoutForce = null;
    viewTvAllTryconnection.setOnClickListener(null);
    viewTvAllTryconnection = null;
  }
}
