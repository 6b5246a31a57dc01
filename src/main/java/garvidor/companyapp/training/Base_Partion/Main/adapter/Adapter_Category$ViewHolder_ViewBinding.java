/*
 * Attaches the category tile's four views to an Adapter_Category.ViewHolder when the binding is
 * built, and releases them on unbind. Each view is looked up by id in source and cast to its
 * field's type; ButterKnife's Utils throws an exception naming the field if a view is absent from
 * the layout or has another type. The binding keeps the holder until unbind, which clears its view
 * fields and may run only once.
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

/**
 * Binds the category tile's image, shadow, card and title.
 */
public class Adapter_Category$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category.ViewHolder target;

  @UiThread
  public Adapter_Category$ViewHolder_ViewBinding(Adapter_Category.ViewHolder target, View source) {
    this.target = target;

    target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
    // The shadow field is filled from the view with id iv_shadow, so the field name and the layout
    // id differ here.
    target.shadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'shadow'", ImageView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", CardView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category.ViewHolder target = this.target;
    // Clearing target before nulling the views makes any later unbind throw, so each binding
    // releases its holder once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_background = null;
    target.shadow = null;
    target.cl_item = null;
    target.tv_title = null;
  }
}
