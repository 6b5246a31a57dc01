/*
 * Connects the navigation drawer row holder's five view fields to the views with matching ids in
 * the row layout, and nulls them on unbind so the holder drops those references.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_Navigation_Drawer$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Navigation_Drawer.ViewHolder target;

  @UiThread
  public Adapter_Navigation_Drawer$ViewHolder_ViewBinding(Adapter_Navigation_Drawer.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup finds the view by id under source and checks its class; the quoted field
    // name only labels the error raised when the id is missing.
    target.ivIcone = Utils.findRequiredViewAsType(source, R.id.iv_icone, "field 'ivIcone'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    // rlMainItem is a plain View, so it is fetched without a type cast.
    target.rlMainItem = Utils.findRequiredView(source, R.id.rl_main_item, "field 'rlMainItem'");
    target.rvNavigationDrawerSubItem = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer_subItem, "field 'rvNavigationDrawerSubItem'", RecyclerView.class);
    target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Navigation_Drawer.ViewHolder target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcone = null;
    target.tvTitle = null;
    target.rlMainItem = null;
    target.rvNavigationDrawerSubItem = null;
    target.expandable_layout = null;
  }
}
