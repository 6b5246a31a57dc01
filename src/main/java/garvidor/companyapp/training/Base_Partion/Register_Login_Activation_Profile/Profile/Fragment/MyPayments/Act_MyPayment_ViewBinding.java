/*
 * Binds Act_MyPayment's views. The one-argument constructor uses the window's decor view as the
 * search root. It looks up tv_title and iv_back and fails if either is missing. Clicks on iv_back
 * go through a debouncing listener to ivBack. unbind clears the field and the listener, and it
 * works only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_MyPayment_ViewBinding implements Unbinder {
  private Act_MyPayment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View viewIvBack;

  @UiThread
  public Act_MyPayment_ViewBinding(Act_MyPayment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MyPayment_ViewBinding(final Act_MyPayment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    viewIvBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so ivBack is
    // not run several times per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_MyPayment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    target.tv_title = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
