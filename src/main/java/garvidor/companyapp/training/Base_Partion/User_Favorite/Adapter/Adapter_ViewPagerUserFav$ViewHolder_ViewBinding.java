/*
 * Connects Adapter_ViewPagerUserFav.ViewHolder's title, imageView, view_comment and cl_item fields
 * to the views of one tab item. unbind sets them back to null so the holder no longer refers to
 * those views.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the favourites tab's title, icon, marker and box.
 */
public class Adapter_ViewPagerUserFav$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_ViewPagerUserFav.ViewHolder target;

  @UiThread
  public Adapter_ViewPagerUserFav$ViewHolder_ViewBinding(Adapter_ViewPagerUserFav.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the item layout, naming the field in
    // the message. view_comment is bound as a plain View because no type is requested for it.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_ViewPagerUserFav.ViewHolder target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
    target.view_comment = null;
    target.cl_item = null;
  }
}
