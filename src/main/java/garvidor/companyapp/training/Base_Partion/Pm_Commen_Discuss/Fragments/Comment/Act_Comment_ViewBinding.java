/*
 * Binds Act_Comment's title text view and wires its back button to ivBack with a debouncing
 * listener. The one-argument constructor uses the window's decor view as the lookup root. unbind
 * clears the field and the listener, and throws if it is called a second time.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Comment_ViewBinding implements Unbinder {
  private Act_Comment target;

  private View ivBackView;

  @UiThread
  public Act_Comment_ViewBinding(Act_Comment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Comment_ViewBinding(final Act_Comment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button has no field on the activity, so it is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Comment target = this.target;
    // The target is cleared before anything else, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
