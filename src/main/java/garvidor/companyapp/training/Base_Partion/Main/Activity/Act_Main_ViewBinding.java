/*
 * Connects the views of an Act_Main to its fields and click handlers, and disconnects them again.
 * The constructor finds each view by id, stores it in the activity's field, and gives the
 * clickable ones a debounced listener that calls the matching Act_Main method. Every view with a
 * listener is also kept here, so that unbind can remove the listener and clear the activity's
 * fields. unbind works once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import garvidor.companyapp.training.R;

/**
 * Binds Act_Main's views and its click handlers (inbox, search, drawer toggle, avatar, update
 * banner, chat). unbind() releases them.
 */
public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private Act_Main target;

  /**
   * Views that only carry a click handler are kept here so that unbind can detach their listeners.
   */
  private View messageView;

  private View searchView;

  private View hambergerView;

  private View userView;

  private View newVersionView;

  private View reyChatView;

  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // another type. The quoted text is used only in that message.
    target.tvNavChannel = Utils.findRequiredViewAsType(source, R.id.tvNavChannel, "field 'tvNavChannel'", TextImageView.class);
    target.tvNavContact = Utils.findRequiredViewAsType(source, R.id.tvNavPodcast, "field 'tvNavContact'", TextImageView.class);
    target.tvNavHome = Utils.findRequiredViewAsType(source, R.id.tvNavHome, "field 'tvNavHome'", TextImageView.class);
    target.tvNavTrain = Utils.findRequiredViewAsType(source, R.id.tvNavTrain, "field 'tvNavTrain'", TextImageView.class);
    target.tvNavProfile = Utils.findRequiredViewAsType(source, R.id.tvNavProfile, "field 'tvNavProfile'", TextImageView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looks up the view once, then casts it for the field and also keeps it for its listener, so
    // the field and the click share one view.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    userView = view;
    // A DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so clickImg runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    target.tvCountMessageToolbar = Utils.findRequiredViewAsType(source, R.id.tvCountMessageToolbar, "field 'tvCountMessageToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    // Stored as a plain View, because the handler needs nothing more specific.
    target.rl_reyChat = view;
    reyChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Rey_Chat();
      }
    });
    // This view has a handler but no field in Act_Main; messageView is its only reference.
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'ivMessage'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHamberger, "method 'onClickNavigationIcon'");
    hambergerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler is given the tapped view, while the others take no argument.
        target.onClickNavigationIcon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_verion, "method 'new_version'");
    newVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_version();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Main target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the listeners that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the activity even before the
    // fields are reset.
    this.target = null;

    // Resets each bound field so that the activity no longer refers to its views.
    target.tvNavChannel = null;
    target.tvNavContact = null;
    target.tvNavHome = null;
    target.tvNavTrain = null;
    target.tvNavProfile = null;
    target.viewPager2 = null;
    target.drawer = null;
    target.etSearch = null;
    target.iv_user = null;
    target.rv_navigation_drawer = null;
    target.tv_name_user = null;
    target.rl_new_verion = null;
    target.tvCountMessageToolbar = null;
    target.rl_reyChat = null;

    // The listeners capture target, so removing them stops the views from calling back into the
    // activity.
    userView.setOnClickListener(null);
    userView = null;
    reyChatView.setOnClickListener(null);
    reyChatView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    hambergerView.setOnClickListener(null);
    hambergerView = null;
    newVersionView.setOnClickListener(null);
    newVersionView = null;
  }
}
