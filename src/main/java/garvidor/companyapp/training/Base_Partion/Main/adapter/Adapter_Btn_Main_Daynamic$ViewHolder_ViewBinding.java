/*
 * Links each view field of the adapter's ViewHolder to its view in the item layout, then clears
 * those links on unbind. The constructor looks up every view by its id and stores it on the
 * holder; unbind sets them all back to null. unbind may be called only once per binding instance.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Btn_Main_Daynamic.ViewHolder target;

  @UiThread
  public Adapter_Btn_Main_Daynamic$ViewHolder_ViewBinding(Adapter_Btn_Main_Daynamic.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the inflated item layout, and the quoted field
    // name is used in that error message.
    target.vBadge = Utils.findRequiredView(source, R.id.vBadge, "field 'vBadge'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llOnClick = Utils.findRequiredView(source, R.id.llOnClick, "field 'llOnClick'");
    target.cvItem = Utils.findRequiredView(source, R.id.cvItem, "field 'cvItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Btn_Main_Daynamic.ViewHolder target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are, so any later unbind call fails at the
    // null check above.
    this.target = null;

    target.vBadge = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.llItem = null;
    target.llOnClick = null;
    target.cvItem = null;
  }
}
