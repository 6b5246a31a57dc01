/*
 * Looks up a title TextView and a RecyclerView inside a row's root view and stores them on the
 * ViewHolderDate, then unbind() clears both fields again. The constructor must run before
 * unbind(), and unbind() may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Single_Channel$ViewHolderDate_ViewBinding implements Unbinder {
  private Adapter_Single_Channel.ViewHolderDate target;

  @UiThread
  public Adapter_Single_Channel$ViewHolderDate_ViewBinding(
      Adapter_Single_Channel.ViewHolderDate target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_Channel.ViewHolderDate target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv_list = null;
  }
}
