/*
 * Wires the four view fields of the last-viewed-files item holder to views found by id in the item
 * layout, and clears them again on unbind so the holder no longer references those views.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Last_Viewed_Files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Last_Viewed_Files.ItemViewHolder target;

  @UiThread
  public Adapter_Last_Viewed_Files$ItemViewHolder_ViewBinding(
      Adapter_Last_Viewed_Files.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; the quoted
    // field name labels the error raised when the id is missing.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cvParent, "field 'cvParent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Last_Viewed_Files.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    this.target = null;

    target.ivImage = null;
    target.tvName = null;
    target.tvType = null;
    target.cvParent = null;
  }
}
