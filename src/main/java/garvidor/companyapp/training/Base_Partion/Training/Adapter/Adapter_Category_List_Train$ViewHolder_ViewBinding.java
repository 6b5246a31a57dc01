/*
 * Binds the four views of one category card to a view holder and releases them. The constructor
 * fills the holder's fields from the item view by id, and unbind() nulls the same four fields
 * once.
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

public class Adapter_Category_List_Train$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category_List_Train.ViewHolder target;

  @UiThread
  public Adapter_Category_List_Train$ViewHolder_ViewBinding(Adapter_Category_List_Train.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or has the wrong type, so a
    // layout mismatch fails when the holder is created.
    target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
    target.vSelected = Utils.findRequiredView(source, R.id.vSelected, "field 'vSelected'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category_List_Train.ViewHolder target = this.target;
    // A second unbind() throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_background = null;
    target.vSelected = null;
    target.tv_title = null;
    target.cl_item = null;
  }
}
