/*
 * Looks up the comments fragment's views by id, stores them in its fields and attaches click
 * handlers. The retry area and the try-again text both call clicktvAll_tryconnection, and the add
 * text calls tv_add_conversation. The binding keeps the clicked views itself so unbind can detach
 * their listeners. unbind may run only once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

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

/**
 * Binds the comment list's views and routes the add button and both retry views to their
 * handlers.
 */
public class Frg_Comments_ViewBinding implements Unbinder {
  private Frg_Comments target;

  private View viewTvAddConversation;

  private View viewRlRetry;

  private View viewTvAgain;

  @UiThread
  public Frg_Comments_ViewBinding(final Frg_Comments target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout ids and field types must change together.
    target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rv_comments'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    // rlRetry is both a field and a click target, so it is looked up once, cast for the field, and
    // the raw view kept in viewRlRetry for unbind.
    view = Utils.findRequiredView(source, R.id.rlRetry, "field 'rlRetry' and method 'clicktvAll_tryconnection'");
    target.rlRetry = Utils.castView(view, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    viewRlRetry = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts one
    // retry, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.tvNotItem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNotItem'", TextView.class);
    // cl_add_conversation is stored as a plain View, so no cast is made.
    target.cl_add_conversation = Utils.findRequiredView(source, R.id.cl_add_conversation, "field 'cl_add_conversation'");
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    viewTvAddConversation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
    // tvAgain gets no field on the fragment; it only triggers the same retry as rlRetry.
    view = Utils.findRequiredView(source, R.id.tvAgain, "method 'clicktvAll_tryconnection'");
    viewTvAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Comments target = this.target;
    // target is read and cleared before anything else, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of this layout.
    target.rv_comments = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.tvNotItem = null;
    target.cl_add_conversation = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    viewTvAddConversation.setOnClickListener(null);
    viewTvAddConversation = null;
    viewRlRetry.setOnClickListener(null);
    viewRlRetry = null;
    viewTvAgain.setOnClickListener(null);
    viewTvAgain = null;
  }
}
