/*
 * Binds a new-version dialog's views: it looks up the RichText field tvUpdate and wires three
 * clickable views so that each click calls the matching method on the dialog. unbind reverses all
 * of it. Each lookup throws if its id is missing from the layout, so a broken layout fails as soon
 * as the binding is built rather than on first use.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
  private Dialog_NewVersion target;

  private View tvGetAppExplorerView;
  private View tvGetAppView;
  private View tvNotdlView;

  @UiThread
  public Dialog_NewVersion_ViewBinding(Dialog_NewVersion target) {
    // The views are searched for under the dialog window's decor view, so the dialog's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
    this.target = target;

    View view;
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
    view = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
    tvGetAppExplorerView = view;
    // Butterknife's debouncing listener ignores further clicks until a re-enable task posted to
    // the main thread has run, so two quick taps call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp_explorer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetApp, "method 'tvGetApp'");
    tvGetAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGetApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
    tvNotdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNotdl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_NewVersion target = this.target;
    // A second unbind throws instead of passing silently; a binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdate = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the dialog.
    tvGetAppExplorerView.setOnClickListener(null);
    tvGetAppExplorerView = null;
    tvGetAppView.setOnClickListener(null);
    tvGetAppView = null;
    tvNotdlView.setOnClickListener(null);
    tvNotdlView = null;
  }
}
