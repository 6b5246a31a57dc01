/*
 * Binds the training detail activity's views and click handlers, and later releases them. The
 * constructor looks up each view by resource id and stores it in a field of the activity. It
 * attaches debounced click listeners that forward to the activity's handler methods, and keeps
 * each clicked view in a private field. unbind() reverses that work once: it nulls the activity's
 * view fields and detaches the listeners. The activity's fields are therefore only valid between
 * construction and unbind().
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.R;

public class Act_Training_Single_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private Act_Training_Single target;

  /**
   * These views carry click listeners and are kept so unbind() can detach them, since several have
   * no matching field on the activity.
   */
  private View tvTrainClickView;
  private View tvCommentClickView;
  private View tvAllTryConnectionView;
  private View tvRetryView;
  private View ivBackView;
  private View tvAddConversationView;

  @UiThread
  public Act_Training_Single_ViewBinding(Act_Training_Single target) {
    // Uses the window's decor view as the search root, so every id in the activity's window can be
    // found; the layout must already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Training_Single_ViewBinding(final Act_Training_Single target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the message names the field, so a layout mismatch fails here at bind time.
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.view_train = Utils.findRequiredView(source, R.id.view_train, "field 'view_train'");
    // One view backs both the tv_train field and the tv_train click method; castView then checks
    // that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_train, "field 'tv_train' and method 'tv_train'");
    target.tv_train = Utils.castView(view, R.id.tv_train, "field 'tv_train'", TextView.class);
    tvTrainClickView = view;
    // The debouncing listener drops a second click that arrives before the main loop runs again,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_train(p0);
      }
    });
    target.tv_train_all = Utils.findRequiredViewAsType(source, R.id.tv_train_all, "field 'tv_train_all'", TextView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'tv_comment'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_comment(p0);
      }
    });
    target.rlLp_slider = Utils.findRequiredViewAsType(source, R.id.rlLp_slider, "field 'rlLp_slider'", RelativeLayout.class);
    // Several ids differ from their field names: view_pager_slider feeds mViewPager, viewpager
    // feeds pager, and rl_comment_c feeds rl_comment, so a rename must change both sides.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider, "field 'mViewPager'", ViewPager.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    target.rl_descreption = Utils.findRequiredViewAsType(source, R.id.rl_descreption, "field 'rl_descreption'", RelativeLayout.class);
    target.rl_comments = Utils.findRequiredViewAsType(source, R.id.rl_comments, "field 'rl_comments'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", NonSwipeableViewPager.class);
    target.cl_add_conversation = Utils.findRequiredViewAsType(source, R.id.cl_add_conversation, "field 'cl_add_conversation'", ConstraintLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment_c, "field 'rl_comment'", RelativeLayout.class);
    target.rl_train_all = Utils.findRequiredViewAsType(source, R.id.rl_train_all, "field 'rl_train_all'", RelativeLayout.class);
    target.llPresent = Utils.findRequiredView(source, R.id.llPresent, "field 'llPresent'");
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    // This view and tvRetry are click targets only, with no field, and both call the same
    // clicktvAll_tryconnection handler.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The back arrow only forwards to target.back(); navigation is left to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_conversation, "method 'tv_add_conversation'");
    tvAddConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is cleared before any other work, so a second
    // call sees null.
    Act_Training_Single target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity stops referring to its
    // views after unbind.
    target.toolbar_layout = null;
    target.view_train = null;
    target.tv_train = null;
    target.tv_train_all = null;
    target.view_comment = null;
    target.tv_comment = null;
    target.rlLp_slider = null;
    target.mViewPager = null;
    target.rlLoading = null;
    target.rl_train = null;
    target.rl_descreption = null;
    target.rl_comments = null;
    target.rlRetry = null;
    target.rlNoWifi = null;
    target.indicator = null;
    target.pager = null;
    target.cl_add_conversation = null;
    target.rl_comment = null;
    target.rl_train_all = null;
    target.llPresent = null;
    target.tvPresent = null;
    target.progressbar = null;
    target.seekbar = null;

    // Detaching each listener drops the anonymous listeners, which hold the target activity, from
    // the views.
    tvTrainClickView.setOnClickListener(null);
    tvTrainClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvAllTryConnectionView.setOnClickListener(null);
    tvAllTryConnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddConversationView.setOnClickListener(null);
    tvAddConversationView = null;
  }
}
