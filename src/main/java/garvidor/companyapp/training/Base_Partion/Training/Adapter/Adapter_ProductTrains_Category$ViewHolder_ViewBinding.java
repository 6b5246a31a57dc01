/*
 * Binds the four views of a category card to Adapter_ProductTrains_Category.ViewHolder and
 * releases them on unbind. vSelected is looked up as a plain View without a cast, while the other
 * three are cast to their field types. unbind nulls every field and throws if it is called a
 * second time.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_ProductTrains_Category$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ProductTrains_Category.ViewHolder target;

  @UiThread
  public Adapter_ProductTrains_Category$ViewHolder_ViewBinding(
      Adapter_ProductTrains_Category.ViewHolder target, View source) {
    this.target = target;

    target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
    target.vSelected = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // cl_item must be a CardView in the layout, or the lookup fails when the holder is created.
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ProductTrains_Category.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_background = null;
    target.vSelected = null;
    target.tv_title = null;
    target.cl_item = null;
  }
}
