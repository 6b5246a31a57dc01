/*
 * Binds the home fragment's views. The constructor finds every required view under the given root,
 * stores each one in a field on the fragment, and wires eleven clickable views to fragment methods
 * through debouncing listeners. unbind nulls those fragment fields and removes the listeners,
 * releasing the view hierarchy while the fragment object lives on. The constructor must run on the
 * UI thread after the layout is inflated, and unbind may be called only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import CustomView.BtnView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

public class Frg_Home_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding was already released.
   */
  private Frg_Home target;

  /**
   * These eleven references are kept only so unbind can remove the click listeners; the views that
   * are also fields on the fragment are held in both places.
   */
  private View tvRetrySplashView;
  private View rlReyChatView;
  private View tvMoreFreeFileView;
  private View tvMoreCategoryView;
  private View tvMoreShopCategoryView;
  private View tvMoreBlogView;
  private View tvMoreLastViewedFilesView;
  private View tvMoreTrainView;
  private View tvMoreFreeTrainView;
  private View tvMoreShopView;
  private View tvMoreTeachersView;

  /**
   * source must be the root of the fragment's inflated layout. Every lookup below throws if its id
   * is missing or the view has the wrong type, so the fragment never holds a partly bound layout.
   */
  @UiThread
  public Frg_Home_ViewBinding(final Frg_Home target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message; the id and the class decide what is
    // bound.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    target.ll_last_viewed_files = Utils.findRequiredViewAsType(source, R.id.ll_last_viewed_files, "field 'll_last_viewed_files'", LinearLayout.class);
    // The field viewPager_Slider is bound to id viewpagerTop, so a rename on either side must keep
    // this pairing.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.llChannelFroume = Utils.findRequiredViewAsType(source, R.id.llChannelFroume, "field 'llChannelFroume'", LinearLayout.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    // Bound as a plain View without a type check, so any widget type at this id is accepted;
    // fl_slider and rlRetrySplash work the same way.
    target.h_line_stories = Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
    target.rl_blog = Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_free_train = Utils.findRequiredViewAsType(source, R.id.rv_free_train, "field 'rv_free_train'", RecyclerView.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    target.fl_slider = Utils.findRequiredView(source, R.id.fl_slider, "field 'fl_slider'");
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rl_shop_category = Utils.findRequiredViewAsType(source, R.id.rl_shop_category, "field 'rl_shop_category'", RelativeLayout.class);
    target.rv_shop_category = Utils.findRequiredViewAsType(source, R.id.rv_shop_category, "field 'rv_shop_category'", RecyclerView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    target.rv_last_viewed_files = Utils.findRequiredViewAsType(source, R.id.rv_last_viewed_files, "field 'rv_last_viewed_files'", RecyclerView.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
    target.rvBtn2 = Utils.findRequiredViewAsType(source, R.id.rvBtn2, "field 'rvBtn2'", RecyclerView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_shop_category = Utils.findRequiredViewAsType(source, R.id.ll_shop_category, "field 'll_shop_category'", LinearLayout.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_free_training = Utils.findRequiredViewAsType(source, R.id.ll_free_training, "field 'll_free_training'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.rvFreeFile = Utils.findRequiredViewAsType(source, R.id.rvFreeFile, "field 'rvFreeFile'", RecyclerView.class);
    target.ll_free_files = Utils.findRequiredViewAsType(source, R.id.ll_free_files, "field 'll_free_files'", LinearLayout.class);
    // The layout must declare the custom BtnView class at these ids, or the typed lookup throws.
    target.bvTrain = Utils.findRequiredViewAsType(source, R.id.bvTrain, "field 'bvTrain'", BtnView.class);
    target.bvMyDonwload = Utils.findRequiredViewAsType(source, R.id.bvMyDonwload, "field 'bvMyDonwload'", BtnView.class);
    target.bvMyTrain = Utils.findRequiredViewAsType(source, R.id.bvMyTrain, "field 'bvMyTrain'", BtnView.class);
    target.bvChannel = Utils.findRequiredViewAsType(source, R.id.bvChannel, "field 'bvChannel'", BtnView.class);
    target.bvForum = Utils.findRequiredViewAsType(source, R.id.bvForum, "field 'bvForum'", BtnView.class);
    target.bvQuiz = Utils.findRequiredViewAsType(source, R.id.bvQuiz, "field 'bvQuiz'", BtnView.class);
    target.bvWebinar = Utils.findRequiredViewAsType(source, R.id.bvWebinar, "field 'bvWebinar'", BtnView.class);
    target.rlRetrySplash = Utils.findRequiredView(source, R.id.rlRetrySplash, "field 'rlRetrySplash'");
    // This view is both a fragment field and a click target, so it is stored twice: on the
    // fragment for its own use, and locally so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tvRetrySplash, "field 'tvRetrySplash' and method 'tvRetrySplash'");
    target.tvRetrySplash = view;
    tvRetrySplashView = view;
    // The listener captures the final target, so the view holds a reference to the fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRetrySplash();
      }
    });
    // The field name rl_reyChat and the handler name Rey_Chat differ; both come from this single
    // id.
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = view;
    rlReyChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Rey_Chat();
      }
    });
    target.tvTitleFreeTrain = Utils.findRequiredViewAsType(source, R.id.tvTitleFreeTrain, "field 'tvTitleFreeTrain'", TextView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    // The "more" links from here on are click targets only: they are not stored on the fragment,
    // only in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more_free_file, "method 'tv_more_free_file'");
    tvMoreFreeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_free_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop_category, "method 'tv_more_shop_category'");
    tvMoreShopCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_shop_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    tvMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_last_viewed_files, "method 'tv_more_last_viewed_files'");
    tvMoreLastViewedFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_last_viewed_files();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    tvMoreTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_free_train, "method 'tv_more_free_train'");
    tvMoreFreeTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_free_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    tvMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_shop();
      }
    });
    // Adding another clickable view means a field here, a listener in this constructor and a
    // matching clear in unbind; missing the clear leaves the fragment referenced from the old
    // view.
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    tvMoreTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_teachers();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Home target = this.target;
    // The check runs before anything is cleared, so a repeated unbind leaves the fragment's fields
    // untouched and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a nested call to unbind during the cleanup below also
    // throws.
    this.target = null;

    // After this, any fragment code that touches these fields gets null. The fragment must rebind
    // with a new binding after inflating a new view.
    target.layout_main = null;
    target.sv_Main = null;
    target.ll_base = null;
    target.ll_blog = null;
    target.ll_last_viewed_files = null;
    target.viewPager_Slider = null;
    target.indicator = null;
    target.llChannelFroume = null;
    target.rl_train = null;
    target.h_line_stories = null;
    target.rl_blog = null;
    target.rv_train = null;
    target.rv_free_train = null;
    target.rv_story = null;
    target.rv_Ads = null;
    target.iv_banner_top = null;
    target.rl_best_offers = null;
    target.viewpagerOffer = null;
    target.fl_slider = null;
    target.rl_category = null;
    target.rv_category = null;
    target.rl_shop_category = null;
    target.rv_shop_category = null;
    target.iv_banner_footer = null;
    target.rl_teachers = null;
    target.rv_teachers = null;
    target.rl_shop = null;
    target.rv_shop = null;
    target.rv_tags = null;
    target.rv_Blog = null;
    target.rv_last_viewed_files = null;
    target.rvBtn = null;
    target.rvBtn2 = null;
    target.ll_shop = null;
    target.ll_teachers = null;
    target.ll_category = null;
    target.ll_shop_category = null;
    target.ll_special_offer = null;
    target.ll_training = null;
    target.ll_free_training = null;
    target.ll_story = null;
    target.rvFreeFile = null;
    target.ll_free_files = null;
    target.bvTrain = null;
    target.bvMyDonwload = null;
    target.bvMyTrain = null;
    target.bvChannel = null;
    target.bvForum = null;
    target.bvQuiz = null;
    target.bvWebinar = null;
    target.rlRetrySplash = null;
    // Only the fragment's reference is dropped here; the listener on this same view is removed
    // below through tvRetrySplashView.
    target.tvRetrySplash = null;
    target.rl_reyChat = null;
    target.tvTitleFreeTrain = null;
    target.swipeToRefresh = null;

    // Without these calls, each view's listener would keep the fragment reachable from the old
    // hierarchy.
    tvRetrySplashView.setOnClickListener(null);
    tvRetrySplashView = null;
    rlReyChatView.setOnClickListener(null);
    rlReyChatView = null;
    tvMoreFreeFileView.setOnClickListener(null);
    tvMoreFreeFileView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreShopCategoryView.setOnClickListener(null);
    tvMoreShopCategoryView = null;
    tvMoreBlogView.setOnClickListener(null);
    tvMoreBlogView = null;
    tvMoreLastViewedFilesView.setOnClickListener(null);
    tvMoreLastViewedFilesView = null;
    tvMoreTrainView.setOnClickListener(null);
    tvMoreTrainView = null;
    tvMoreFreeTrainView.setOnClickListener(null);
    tvMoreFreeTrainView = null;
    tvMoreShopView.setOnClickListener(null);
    tvMoreShopView = null;
    tvMoreTeachersView.setOnClickListener(null);
    // The binding now holds no views and no target, and it cannot be reused.
    tvMoreTeachersView = null;
  }
}
