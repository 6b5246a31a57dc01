/*
 * Binds the single name text of an Adapter_Free_Files.ItemViewHolderMore by its id in source and
 * clears it on unbind; a missing or wrongly typed view makes ButterKnife's Utils throw an
 * exception naming the field, and a second unbind throws because target is already null.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Free_Files$ItemViewHolderMore_ViewBinding implements Unbinder {
  private Adapter_Free_Files.ItemViewHolderMore target;

  @UiThread
  public Adapter_Free_Files$ItemViewHolderMore_ViewBinding(Adapter_Free_Files.ItemViewHolderMore target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Free_Files.ItemViewHolderMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
