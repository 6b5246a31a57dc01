/*
 * Binds the views of Act_Offline_Course into its public fields and sends clicks on the back icon
 * to onClickBack; unbind undoes both. It must be built after the layout is set, because each
 * required lookup fails when its id is missing from the view tree.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Offline_Course_ViewBinding implements Unbinder {
  private Act_Offline_Course target;

  private View ivBackView;

  @UiThread
  public Act_Offline_Course_ViewBinding(Act_Offline_Course target) {
    // Uses the window's decor view as the root in which every view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Offline_Course_ViewBinding(final Act_Offline_Course target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Offline_Course target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvNoitem = null;
    target.tv_title = null;

    // Removing the listener stops the view from holding the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
