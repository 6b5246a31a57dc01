/*
 * Attaches the channel row's image, name, click area and count views to an
 * Adapter_Channel_Main.ViewHolder, and releases them on unbind. The constructor finds each view by
 * id in source and casts it; ButterKnife's Utils throws an exception naming the field when a view
 * is missing or of the wrong type. unbind drops every reference the holder has to the views and
 * may be called once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Channel_Main$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Channel_Main.ViewHolder target;

  @UiThread
  public Adapter_Channel_Main$ViewHolder_ViewBinding(Adapter_Channel_Main.ViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_click = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Channel_Main.ViewHolder target = this.target;
    // A repeated unbind sees a null target and throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_name = null;
    target.rl_click = null;
    target.tv_count = null;
  }
}
