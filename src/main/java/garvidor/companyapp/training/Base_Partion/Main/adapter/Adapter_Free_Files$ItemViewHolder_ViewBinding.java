/*
 * Attaches the six views of a free file item to an Adapter_Free_Files.ItemViewHolder: the item
 * container, its picture, the play icon, the shadow layer, the name and the root. Each one is
 * looked up by id in source and cast to its field's type; ButterKnife's Utils throws an exception
 * naming the field when one is missing or has another type. unbind nulls every field so the holder
 * no longer reaches the views, and it throws if called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Free_Files$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Free_Files.ItemViewHolder target;

  @UiThread
  public Adapter_Free_Files$ItemViewHolder_ViewBinding(Adapter_Free_Files.ItemViewHolder target, View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.clItem, "field 'clItem'", ConstraintLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.cl_shadow = Utils.findRequiredViewAsType(source, R.id.cl_shadow, "field 'cl_shadow'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // root and clItem are both ConstraintLayouts but come from different ids, so the layout must
    // contain both.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Free_Files.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.image = null;
    target.iv_play = null;
    target.cl_shadow = null;
    target.tv_name = null;
    target.root = null;
  }
}
