/*
 * Binds one profile-tab row: the constructor looks up the title text, the comment view and the
 * item layout inside the row's view and stores them in the holder, and unbind clears them again so
 * the holder no longer references the row's views.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_ProfileTab$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ProfileTab.ViewHolder target;

  @UiThread
  public Adapter_ProfileTab$ViewHolder_ViewBinding(Adapter_ProfileTab.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Kept as a plain View, so any view type under that id is accepted.
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ProfileTab.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view_comment = null;
    target.cl_item = null;
  }
}
