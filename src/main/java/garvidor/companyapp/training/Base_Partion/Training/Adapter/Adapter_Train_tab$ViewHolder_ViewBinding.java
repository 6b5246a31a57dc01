/*
 * Connects Adapter_Train_tab.ViewHolder's title, cl_item and view_comment fields to the views of
 * one row in the constructor, and sets those fields back to null in unbind.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the tab's title, box and marker.
 */
public class Adapter_Train_tab$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Train_tab.ViewHolder target;

  @UiThread
  public Adapter_Train_tab$ViewHolder_ViewBinding(Adapter_Train_tab.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout, and the field's name
    // appears in the message. The layout must therefore contain tv_title, cl_item and
    // view_comment.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Train_tab.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cl_item = null;
    target.view_comment = null;
  }
}
