/*
 * Shows one course page and its files. It asks the presenter for the file list one page at a time.
 * The first response fills the header: title, slider, price block, description WebView and
 * progress bar. The list goes to Adapter_List_File_New, filtered by the chosen file type. A scroll
 * listener on the NestedScrollView asks for the next page whenever the bottom is reached and the
 * last page was full. Download statuses stored in DbAdapter are merged into the list after each
 * page and on every resume, and player events update the same Obj_Data items before the adapter is
 * refreshed. The "main" typePage argument hides the header parts.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import CustomView.BtnViewTypeFile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Collections2;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Course_Single_New extends BaseFragment implements Act_CourseSingleView, UnauthorizedView, Adapter_List_File_New.OnclickListener {

    /**
     * Bundle keys for the product uuid (param1) and the page type (param2) that newInstance stores
     * and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Id of the file the player reports as current; it is pushed to the adapter so that the
     * matching row can show its playing state.
     */
    public String currentPlayFileId;
    /**
     * Request code passed to ActivityCompat.requestPermissions in onCreateView.
     */
    public int permissionRequestCode = 1;
    /**
     * File-type filter used by getTypeList and sent with every Get_List request; -1 means no
     * filter, and the type buttons set it to 0 to 3.
     */
    public int lastCurrentType = -1;
    @BindView(R.id.bvVoice)
    public BtnViewTypeFile bvVoice;
    @BindView(R.id.bvPdf)
    public BtnViewTypeFile bvPdf;
    @BindView(R.id.bvVideo)
    public BtnViewTypeFile bvVideo;
    @BindView(R.id.bvImage)
    public BtnViewTypeFile bvImage;
    @BindView(R.id.llbutton_toggle)
    public LinearLayout button_toggle;
    /**
     * Measured WebView height in pixels, despite the name; filled in by the pre-draw listener in
     * Get_List.
     */
    private int lineCount = 0;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.nested)
    public NestedScrollView nested;
    @BindView(R.id.tvexpandview)
    public TextView tvbutton_toggle;
    @BindView(R.id.tv_title_train)
    public TextView tv_title_train;
    @BindView(R.id.tvPresent)
    public TextView tvPresent;
    @BindView(R.id.llPresent)
    public View llPresent;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.tv_Discuss)
    public TextView tv_Discuss;
    @BindView(R.id.rl_Discuss)
    public RelativeLayout rl_Discuss;
    @BindView(R.id.iv_fav)
    public ImageView iv_favorite;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_favorite;
    @BindView(R.id.rl_fav)
    public RelativeLayout rl_fav;
    @BindView(R.id.cl_payment)
    public RelativeLayout cl_payment;
    @BindView(R.id.tv_payment)
    public TextView tv_payment;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tvDisplayPrice)
    public TextView tv_display_price;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.llToolbar)
    public View llToolbar;
    @BindView(R.id.llMain)
    public View llMain;
    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.ll_desc)
    public View ll_desc;

    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    private FragmentActivity continst;
    private String product_uuid;
    private Act_CourseSinglePresenter act_coursePresenter;
    private List<Obj_File> lst_media_mob_by_status;
    private Adapter_List_File_New adapter;
    /**
     * Page number of the last list request; 1 means the first page, which decides in showWait
     * whether the full-screen loader or the bottom loader is shown.
     */
    private int current_paging = 1;
    /**
     * True only while the last page came back full; the scroll listener clears it before asking
     * for the next page, so one scroll to the bottom sends one request.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * File path to bookmark value (1 or 0) for file bookmarks changed on this screen; onResume
     * copies these values back into matching list items.
     */
    private HashMap<String, Integer> favsList;
    /**
     * Every Obj_Data loaded so far across all pages, unfiltered; the adapter gets a type-filtered
     * view of it, so adapter positions and indexes into this list can differ.
     */
    private List<Obj_Data> listinfo;
    private List<Obj_Slider> listSlider;
    private LinearLayoutManager mLayoutManager;
    private ImageSlideAdapter adapterSlider;
    /**
     * Course bookmark flag from the last response; 1 selects the red icon.
     */
    private int isFav;
    private List<Obj_Configs> configs;
    /**
     * Guard for the finish_download broadcast: 1 lets the receiver scan the list, and it becomes 2
     * once a downloaded file of full size is found. onResume resets it to 1.
     */
    private int just_one = 1;
    /**
     * Read by the adapter constructor, so setConfig must run before createAdapter for a config
     * switch to take effect.
     */
    private boolean active_price = true;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Delay in milliseconds between automatic slider pages (5 s); the delay after the user lets go
     * of the slider is the longer 10 s value below.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Set while the user drags the slider; onAnimateTick stops rescheduling itself while it is
     * true.
     */
    private boolean stopSliding = false;
    private String title;
    /**
     * Index into listinfo (not into the adapter's filtered list) of the file chosen for payment;
     * the payment click handlers read it.
     */
    private int selected_position;
    /**
     * Path of the file whose bookmark was last toggled; Favorite_Storeclass uses it as the
     * favsList key when the response arrives.
     */
    private String favPath = "";
    private Obj_Model model_train, model_course;
    /**
     * Raw price string from the server; the switch in Get_List treats "-1", "-2", "-3" and "0" as
     * special codes and formats any other value as an amount.
     */
    private String price;

    private BottomSheetDialog mBottomSheetDialog;

    private boolean active_favFile = true;
    private ProviderSetPercent providerSetPercent;
    private String fileUuid = "";
    private String typePage = "";
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Expanded state of the description; true means the WebView wraps its content.
     */
    private boolean check = false;
    /**
     * Bookmark icon and progress indicator of the row last tapped, captured in set_clicked_fav so
     * that the asynchronous favorite callbacks can update that row.
     */
    private ImageView iv_fav_class;
    private AVLoadingIndicatorView pb_fav_class;
    private int type_file;

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWaitFav() {
        pb_favorite.setVisibility(View.VISIBLE);
        iv_favorite.setVisibility(View.INVISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitFav() {
        pb_favorite.setVisibility(View.INVISIBLE);
        iv_favorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitFavclass() {
        pb_fav_class.setVisibility(View.VISIBLE);
        iv_fav_class.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWaitFavclass() {
        pb_fav_class.setVisibility(View.INVISIBLE);
        iv_fav_class.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single model) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store model) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureFavclass(Ser_Favorite_Store model) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_freeFile(Ser_Favorite_Store model, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position) {
        if (model != null) {
            Log.e("freefile", "" + model.isStatus());
        }
    }

    @Override
    public void Get_List(Ser_Products_Single model) {
        try {

            // When the response marks the course as a single course, a new Act_Course_Single_New
            // is opened for its course uuid; this screen still goes on to fill itself from the
            // same response.
            if(model.getData().getInformation().getCourse()!=null &&model.getData().getInformation().getCourse().isSingleCourse()){
                Intent intent =new Intent(continst, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", model.getData().getInformation().getCourse().getCourseUuid());
                continst.startActivity(intent);
            }

            adapter.setListener(this);
            // bookmark_able is checked again further down for rl_fav; this check sets only the
            // icon.
            if (model.getData().getConfig().getBookmark_able() == 1) {
                iv_favorite.setVisibility(View.VISIBLE);
            } else {
                iv_favorite.setVisibility(View.GONE);
            }
            isFav = model.getData().getInformation().getBookmark();
            if (isFav == 1) {
                iv_favorite.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_red_24dp));
            } else {
                iv_favorite.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
            }

            price = model.getData().getInformation().getPrice();
            title = model.getData().getInformation().getTitle();
            tv_title_train.setText(title);

            listSlider = model.getData().getInformation().getSlider();

            if (model.getData().getConfig().getDiscuss_able() == 1) {
                rl_Discuss.setVisibility(View.VISIBLE);
            } else {
                rl_Discuss.setVisibility(View.GONE);
            }

            if (model.getData().getConfig().getBookmark_able() == 1) {
                rl_fav.setVisibility(View.VISIBLE);
            } else {
                rl_fav.setVisibility(View.GONE);
            }

            // The slider is skipped when there are no images or on the "main" page type;
            // initSlider also starts the auto-advance timer, so it must run only when the slider
            // is shown.
            if (listSlider.size() == 0 || typePage.equals("main")) {
                rlLp_slider.setVisibility(View.GONE);
            } else {
                rlLp_slider.setVisibility(View.VISIBLE);
                initSlider(listSlider);
            }

            // Price codes: "-2" shows a fixed label with the buy icon and no payment block, "-3"
            // shows a non-clickable payment block on a dark background, "0" shows a fixed label
            // without payment, "-1" hides both, and any other value is shown as an amount with the
            // payment block.
            switch (price) {
                case "-2":
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("خریداری شده");
                    tv_price.setTextAppearance(continst, R.style.fontHeavy);
                    tv_price.setCompoundDrawablesRelative(null, null, getResources().getDrawable(R.drawable.ic_buy), null);
                    cl_payment.setVisibility(View.GONE);

                    break;
                case "-3":
                    tv_price.setVisibility(View.INVISIBLE);
                    cl_payment.setVisibility(View.VISIBLE);

                    tv_payment.setClickable(false);
                    tv_payment.setText("غیر قابل خرید");
                    cl_payment.setBackgroundResource(R.drawable.bg_btn_black6);
                    break;
                case "0":
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("رایگان");
                    cl_payment.setVisibility(View.GONE);
                    break;
                case "-1":
                    tv_price.setVisibility(View.INVISIBLE);
                    cl_payment.setVisibility(View.GONE);
                    break;
                default:
                    tv_price.setText(Global.setTextToman(price));
                    cl_payment.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                    break;
            }

            // The old price is shown only when it is longer than one character. It is struck
            // through only while the current price parses to zero or more, so a "-2" price shows
            // it without the strike. A non-numeric price makes parseInt throw, and the outer catch
            // then ends the method.
            if (model.getData().getInformation().getEx_price() != null && model.getData().getInformation().getEx_price().length() > 1) {
                tv_display_price.setVisibility(View.VISIBLE);
                if (!price.equals("") && Integer.parseInt(price) >= 0) {
                    tv_display_price.setPaintFlags(tv_display_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tv_display_price.setPaintFlags(tv_display_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                tv_display_price.setText(Global.setTextToman(model.getData().getInformation().getEx_price()));
            } else {
                tv_display_price.setVisibility(View.GONE);
            }

            if (model.getData().getInformation().getDescription().equals("")) {
                ll_desc.setVisibility(View.GONE);
            } else {
                if (!typePage.equals("main")) {
                    // Only outside the "main" page type does ProviderWebView load the description
                    // HTML into webView, using llLoading as its loader.
                    new ProviderWebView(continst, ProviderWebView.TypeUse.gray_e9e9e9, webView, model.getData().getInformation().getDescription(), llLoading);

                    // The real content height is known only at draw time, so a one-shot pre-draw
                    // listener decides between collapsed and expanded. With a screen value of 1800
                    // the limit is 600: a 450 px description is fully expanded and the toggle is
                    // hidden, while a 900 px one is cut to 600 and the toggle is shown.
                    webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            lineCount = webView.getMeasuredHeight();
                            if (lineCount != 0) {

                                if (lineCount < Global.getSizeScreen(continst) / 3 && lineCount > 0) {
                                    changeHeight(true);
                                    button_toggle.setVisibility(View.GONE);
                                } else {
                                    changeHeight(false);
                                    button_toggle.setVisibility(View.VISIBLE);

                                }
                                // Removed only after a non-zero height was measured; until then
                                // every pass returns false and the check repeats on the next
                                // pre-draw.
                                webView.getViewTreeObserver().removeOnPreDrawListener(this);

                            }
                            // Returning false cancels the current draw pass, so the WebView is not
                            // drawn at its unadjusted height before the new layout params apply.
                            return false;
                        }
                    });
                }
            }


            // Parent (training) and course summaries that the adapter receives with every setData
            // call; the payment handlers read the course price from model_course.
            model_train = new Obj_Model();
            model_course = new Obj_Model();

            model_train.set_title("" + model.getData().getParent().getTitle());
            model_train.set_uuid("" + model.getData().getParent().getUuid());
            model_train.set_image_path(model.getData().getParent().getImagePath());

            model_course.set_title("" + model.getData().getInformation().getTitle());
            model_course.set_uuid("" + model.getData().getInformation().getUuid());
            model_course.setPrice("" + model.getData().getInformation().getPrice());
            model_course.set_image_path(model.getData().getInformation().getImage());

            Log.i("Get_List", "data page= " + current_paging + " type=" + lastCurrentType);
            // Clears the bought-course and bought-training flags in shared preferences once fresh
            // data has arrived.
            sharedPreference.setBuycourse(false);
            sharedPreference.setBuytrain(false);

            // Appends rather than replaces, because listinfo holds all pages; initi_list swaps in
            // a new list before page 1 is requested.
            listinfo.addAll(model.getData().getList());
            tvNotItem.setText("فایلی یافت نشد");

            if (listinfo.size() == 0) {
                tvNotItem.setVisibility(View.VISIBLE);
            } else {
                tvNotItem.setVisibility(View.GONE);
            }

            // Local media records for this product are read on each page; their status is copied
            // into the loaded items only when the user is logged in.
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
            dbInst.close();
            if (sharedPreference.isLoggedIn()) {
                // For each stored record, the first list item whose decrypted path contains the
                // record's token takes the record's status. A decrypt failure is printed and
                // leaves the link empty for that item.
                for (int j = 0; j < lst_media_mob_by_status.size(); j++) {
                    for (int i = 0; i < listinfo.size(); i++) {
                        String link="";
                        try {
                             link=decrypte_link(listinfo.get(i).getFile().getPath());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                        }
                        if (link.contains(lst_media_mob_by_status.get(j).getToken())) {
                            listinfo.get(i).setStatus(lst_media_mob_by_status.get(j).getStatus());
                            break;
                        }
                    }
                }
            }

            // Pushes the type-filtered list to the adapter after the statuses are merged, so rows
            // show the local state on first display.
            updateView();

            // Progress is hidden on the "main" page type and for a negative percent; otherwise the
            // same percent goes to the label, the progress bar, the seek bar and its thumb.
            if (typePage.equals("main") || model.getData().getInformation().getPercent() <= -1) {
                llPresent.setVisibility(View.GONE);
            } else {
                llPresent.setVisibility(View.VISIBLE);

                tvPresent.setText(model.getData().getInformation().getPercent() + "%");
                progressbar.setProgress(model.getData().getInformation().getPercent());
                seekbar.setProgress(model.getData().getInformation().getPercent());
                seekbar.setThumb(Global.getThumb(continst, model.getData().getInformation().getPercent()));
                // consumeTouch always returns true, so the seek bar shows progress but cannot be
                // dragged.
                seekbar.setOnTouchListener((v, event) -> consumeTouch(v, event));
            }

            // A page as long as perPage means more may follow. With perPage 10, a page of 10
            // enables the scroll load and a page of 7 ends paging.
            if (model.getData().getList().size() == model.getData().getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares a file's type code with the current filter.
     */
    private boolean matchesLastCurrentType(Obj_Data data) {
        return lastCurrentType == data.getFile().getType();
    }

    /**
     * Returns a new ArrayList of items whose type equals lastCurrentType, or the unfiltered
     * listinfo itself when the filter is -1. Either way the items are the same Obj_Data objects,
     * so flags set through the filtered list change listinfo too; positions from the adapter must
     * be resolved through this method.
     */
    public List<Obj_Data> getTypeList(List<Obj_Data> data) {
        if (lastCurrentType != -1) {
            return new ArrayList<>(Collections2.filter(data, data1 -> matchesLastCurrentType(data1)));

        } else {
            return data;
        }
    }

    /**
     * Replaces the adapter data with the current filtered view and redraws every row.
     */
    private void updateView() {
        adapter.setData(getTypeList(listinfo), product_uuid, model_train, model_course);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store model) {
        if (model.isStatus()) {
            sharedPreference.setfav_course(true);
            if (model.getBookmark() == 1) {
                iv_favorite.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_red_24dp));
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                iv_favorite.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_fav_gray_24dp));
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void Favorite_Storeclass(Ser_Favorite_Store model) {
        if (model.isStatus()) {
            sharedPreference.setfav_file(true);
            if (model.getBookmark() == 1) {
                favsList.put(favPath, 1);
                iv_fav_class.setImageResource(R.drawable.ic_fav_red_24dp);
                model.setBookmark(1);
                Toast.makeText(continst, "به لیست علاقه مندی ها اضافه شد", Toast.LENGTH_SHORT).show();
            } else {
                favsList.put(favPath, 0);
                model.setBookmark(0);
                iv_fav_class.setImageResource(R.drawable.ic_fav_gray_24dp);
                Toast.makeText(continst, "از لیست علاقه مندی ها حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change model) {
        try {
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            continst.startActivity(intent);
            Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void removeWait_logout() {


    }

    @Override
    public void showWait_logout() {

    }

    @OnClick(R.id.iv_fav)
    public void iv_fav() {
        if (sharedPreference.isLoggedIn()) {
            if (Global.NetworkConnection()) {
                act_coursePresenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, 1, 0);
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            showLoginDialog();
        }
    }

    @OnClick(R.id.img_back)
    public void Back() {
        continst.finish();
    }

    /**
     * param1 becomes the product uuid used in every request, and param2 becomes the page type,
     * where "main" hides the slider, main block, toolbar and progress.
     */
    public static Frg_Course_Single_New newInstance(String param1, String param2) {
        Frg_Course_Single_New fragment = new Frg_Course_Single_New();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            product_uuid = getArguments().getString(ARG_PARAM1, "");
            typePage = getArguments().getString(ARG_PARAM2);
        }
    }

    @Inject
    public RetrofitApiInterface retrofitApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_course_single_new, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_cource_single(this);

        ButterKnife.bind(this, view);

        continst = requireActivity();

        if (typePage.equals("main")) {
            rlLp_slider.setVisibility(View.GONE);
            llMain.setVisibility(View.GONE);
            llToolbar.setVisibility(View.GONE);
            llPresent.setVisibility(View.GONE);
        }

        configs = new ArrayList<>();
        sharedPreference = new ClsSharedPreference(continst);
        dbInst = new DbAdapter(continst);
        number_formater_aln = new Number_Formater_Aln();
        act_coursePresenter = new Act_CourseSinglePresenter(retrofitApi, this,this);
        adapterSlider = new ImageSlideAdapter(continst, new ArrayList<Obj_Slider>());

        // The course pay button opens a bottom sheet with a wallet option and an online option.
        // Both start a payment activity with the course uuid, the current price and type "course";
        // the static accessors reach the fragment's fields from the nested listeners.
        tv_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreference.isLoggedIn()) {
                    View v1 = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                    View llPayOnline = v1.findViewById(R.id.tv_pay_online);
                    View llPayBag = v1.findViewById(R.id.tv_pay_bag);

                    llPayBag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getHostActivity(Frg_Course_Single_New.this), Dialog_Codeoffe_wallet.class);
                            intent.putExtra("uuid_value", getProductUuid(Frg_Course_Single_New.this));
                            intent.putExtra("price", getPrice2(Frg_Course_Single_New.this));
                            intent.putExtra("type_param", "course");
                            startActivity(intent);
                        }
                    });

                    llPayOnline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getHostActivity(Frg_Course_Single_New.this), Dialog_Codeoff.class);
                            intent.putExtra("uuid_value", getProductUuid(Frg_Course_Single_New.this));
                            intent.putExtra("price", getPrice2(Frg_Course_Single_New.this));
                            intent.putExtra("type_param", "course");
                            startActivity(intent);
                        }
                    });

                    setBottomSheetDialog(Frg_Course_Single_New.this, new BottomSheetDialog(getHostActivity(Frg_Course_Single_New.this)));
                    getBottomSheetDialog(Frg_Course_Single_New.this).setContentView(v1);

                    getBottomSheetDialog(Frg_Course_Single_New.this).show();

                } else {
                    showLoginDialog();
                }
            }
        });

        favsList = new HashMap<>();

        // The storage and wake-lock permissions are requested only when
        // Global.checkEnvoirmentHide() is true, and only if any of them is not yet granted.
        if (Global.checkEnvoirmentHide()) {
            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };

            if (!hasPermissions(continst, PERMISSIONS)) {
                ActivityCompat.requestPermissions(continst, PERMISSIONS, permissionRequestCode);

            }
        }

        setConfig();

        createAdapter();

        initExpandView();

        initi_list();

        onClickType();

        return view;
    }

    private void onClickType() {

        bvVoice.setOnClickListener(v -> onTypeTwoClick(v));

        bvPdf.setOnClickListener(v -> onTypeThreeClick(v));

        bvVideo.setOnClickListener(v -> onTypeOneClick(v));

        bvImage.setOnClickListener(v -> onTypeZeroClick(v));
    }

    @SuppressLint("WrongConstant")
    public void createAdapter() {
        adapter = new Adapter_List_File_New(continst,active_price, active_favFile,
                (uuid, filePath, position, holder, onlineOrDownLoad, namefile) -> requestFreeFile(uuid, filePath, position, holder, onlineOrDownLoad, namefile));

        if (typePage.equals("main")) {
            adapter.setIsPodcast(true);
        }

        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureFav(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailureFavclass(String message) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String message) {

        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Payment(boolean isFile, int position) {
        selected_position = listinfo.indexOf(adapter.getData().get(position));
        try {
            if (sharedPreference.isLoggedIn()) {
                View v = getLayoutInflater().inflate(R.layout.bottomsheetpayment, null);
                View llPayOnline = v.findViewById(R.id.tv_pay_online);
                View llPayBag = v.findViewById(R.id.tv_pay_bag);

                llPayBag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        if (isFile) {
                            intent = new Intent(getHostActivity(Frg_Course_Single_New.this), Dialog_Codeoffe_wallet.class);
                            intent.putExtra("uuid_value", listinfo.get(getSelectedPosition(Frg_Course_Single_New.this)).getUuid());
                            intent.putExtra("price", listinfo.get(getSelectedPosition(Frg_Course_Single_New.this)).getPrice());
                            intent.putExtra("type_param", "file");
                        } else {
                            intent = new Intent(getHostActivity(Frg_Course_Single_New.this), Dialog_Codeoffe_wallet.class);
                            intent.putExtra("uuid_value", getProductUuid(Frg_Course_Single_New.this));
                            intent.putExtra("price", getModelCourse(Frg_Course_Single_New.this).getPrice());
                            intent.putExtra("type_param", "course");
                        }

                        // Both payment paths also pass the product uuid, for file and for course
                        // payments alike.
                        intent.putExtra("product_uuid", getProductUuid(Frg_Course_Single_New.this));
                        startActivity(intent);
                    }
                });

                llPayOnline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        if (isFile) {
                            intent = new Intent(getHostActivity(Frg_Course_Single_New.this), Dialog_Codeoff.class);
                            intent.putExtra("uuid_value", listinfo.get(getSelectedPosition(Frg_Course_Single_New.this)).getUuid());
                            intent.putExtra("price", listinfo.get(getSelectedPosition(Frg_Course_Single_New.this)).getPrice());
                        } else {
                            intent = new Intent(getHostActivity(Frg_Course_Single_New.this), Dialog_Codeoff.class);
                            intent.putExtra("uuid_value", getProductUuid(Frg_Course_Single_New.this));
                            intent.putExtra("price", getModelCourse(Frg_Course_Single_New.this).getPrice());
                        }
                        intent.putExtra("type_param", isFile ? "file" : "course");
                        intent.putExtra("product_uuid", getProductUuid(Frg_Course_Single_New.this));
                        startActivity(intent);
                    }
                });

                mBottomSheetDialog = new BottomSheetDialog(continst);
                mBottomSheetDialog.setContentView(v);
                mBottomSheetDialog.show();
            } else {
                showLoginDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void set_clicked_fav(int position, List<Obj_Data> results, ImageView iv_fav_class, AVLoadingIndicatorView pb_fav_class) {

        this.iv_fav_class = iv_fav_class;
        this.pb_fav_class = pb_fav_class;

        if (Global.NetworkConnection()) {
            favPath = results.get(position).getFile().getPath();
            act_coursePresenter.set_favotite_class(sharedPreference.get_api_token(), sharedPreference.get_uuid(), results.get(position).getUuid(), 1, 0);
        } else {
            Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.rlRetry, R.id.pv_loadingbt})
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    /**
     * Starts a fresh load. It replaces listinfo, resets paging and asks for page 1 with the
     * current type filter; without network it only shows the no-network view. It also registers a
     * scroll listener that asks for the next page.
     */
    public void initi_list() {
        listinfo = new ArrayList<>();
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            Log.i("Get_List", "current_paging = " + current_paging + " type=" + lastCurrentType);

            act_coursePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, lastCurrentType, 1, 0);

            nested.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // diff is zero when the bottom of the scroll view's last child meets the
                    // bottom of the visible area. With a child bottom of 2400, a height of 1600
                    // and scrollY 800, diff is 0 and the next page is requested if one is
                    // expected.
                    View view = nested.getChildAt(nested.getChildCount() - 1);
                    int diff = view.getBottom() - (nested.getHeight() + nested.getScrollY());
                    if (diff == 0) {
                        if (mHaveMoreDataToLoad) {
                            // Cleared before the request so that more scroll events at the bottom
                            // cannot send the same page twice; Get_List sets it again if that page
                            // is full.
                            mHaveMoreDataToLoad = false;
                            current_paging++;
                            Log.i("Get_List", "current_paging onLoadMore= " + current_paging + " type=" + lastCurrentType);

                            act_coursePresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, lastCurrentType, current_paging, 0);
                        }
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    public void initExpandView() {
        // Each tap flips check, swaps the label and arrow, and resizes the WebView through
        // changeHeight.
        try {
            button_toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check) {
                        check = false;
                        tvbutton_toggle.setText(R.string.loadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null, null, null);
                    } else {
                        check = true;
                        tvbutton_toggle.setText(R.string.cloaseloadmoretext);
                        tvbutton_toggle.setCompoundDrawablesWithIntrinsicBounds(
                                getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null, null, null);
                    }
                    changeHeight(check);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * true lets the WebView wrap its content; false fixes it to a third of the
     * Global.getSizeScreen value, the same limit the pre-draw check in Get_List uses.
     */
    private void changeHeight(boolean condition) {
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        lp.height = condition ? ViewGroup.LayoutParams.WRAP_CONTENT : Global.getSizeScreen(continst) / 3;
        webView.setLayoutParams(lp);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSlider(final List<Obj_Slider> listSlider) {
        ViewGroup.LayoutParams params = rlLp_slider.getLayoutParams();
        params.height = Global.getSizeScreen(continst) / 3;
        rlLp_slider.setLayoutParams(params);

        adapterSlider.setList_info(listSlider);
        mViewPager.setOnPageChangeListener(new PageChangeListener());
        mViewPager.setOnTouchListener((v, event) -> onSliderTouch(listSlider, v, event));
        mViewPager.setAdapter(adapterSlider);
        indicator.setViewPager(mViewPager);
        runnable(listSlider.size());
        handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
    }

    /**
     * Clears every pending message of the old handler before making a new one, so only one
     * auto-advance loop runs even when the slider is set up again or touched.
     */
    public void runnable(final int size) {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        animateViewPager = () -> onAnimateTick(size);
    }

    /**
     * The parent is asked not to intercept, so the NestedScrollView does not take horizontal
     * swipes. A move stops auto-advance once; lifting the finger restarts it after 10 s. Returning
     * false leaves the swipe itself to the ViewPager.
     */
    private boolean onSliderTouch(List<Obj_Slider> listSlider, View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (listSlider != null && listSlider.size() != 0) {
                    stopSliding = false;
                    runnable(listSlider.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }

        return false;
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Reads the Splash configs by fixed index. An entry with the expected type code and status 0
     * turns pricing off, hides discussion, or hides the course bookmark and turns off file
     * bookmarks. A list too short for these indexes throws, the exception is caught, and the
     * defaults stay.
     */
    private void setConfig() {
        try {
            configs = new ArrayList<>();
            configs = Splash.GetConfigs(continst);
            if (configs.get(2).getType() == 3 && configs.get(2).getStatus() == 0) {
                active_price = false;
            }
            if ((configs.get(9).getType() == 10 && configs.get(9).getStatus() == 0)) {
                rl_Discuss.setVisibility(View.GONE);
            }

            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                iv_favorite.setVisibility(View.GONE);
            }

            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                active_favFile = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wraps from the last page to page 0 without animation and otherwise advances one page with
     * animation; with 3 images the order is 0, 1, 2, 0. It reschedules itself only while the user
     * is not dragging.
     */
    private void onAnimateTick(int size) {

        if (!stopSliding) {
            if (mViewPager.getCurrentItem() == size - 1) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }

            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    private void onTypeZeroClick(View v) {
        lastCurrentType = 0;
        initi_list();
    }

    private void onTypeOneClick(View v) {
        lastCurrentType = 1;
        initi_list();
    }

    private void onTypeTwoClick(View v) {
        lastCurrentType = 2;
        initi_list();
    }

    private void onTypeThreeClick(View v) {
        lastCurrentType = 3;
        initi_list();
    }

    @OnClick(R.id.tv_Discuss)
    public void tv_Discuss() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(continst, Act_Discuss.class);
            intent.putExtra("product_uuid", product_uuid);
            startActivity(intent);
        } else {
            showLoginDialog();
        }
    }

    /**
     * Registered on the slider, but all its callbacks are empty.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Asks the user to log in: OK dismisses the dialog and opens Act_Login, and cancel only
     * dismisses it. The dialog is kept in a field so that both click handlers can dismiss it.
     */
    private void showLoginDialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> onLoginClick(v), v -> onCancelClick(v));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void onLoginClick(View v) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(continst, Act_Login.class));
    }

    private void onCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    @Override
    public void SetLogOut() {
        try {
            act_coursePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(continst, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            continst.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Listens to local broadcasts from the player and the downloader. It is registered in onResume
     * and unregistered in onPause, so events that arrive while paused are not seen.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                // "player_string" only records the current file in the adapter without redrawing.
                // "pause_string" clears it and redraws, and "state_string" sets it and redraws.
                if (intent.getAction().equals("player_string")) {
                    Par_Music item = intent.getParcelableExtra("musicpl");
                    currentPlayFileId = item.getId_current_file();
                    adapter.setId_current_play_file(currentPlayFileId);
                } else if (intent.getAction().equals("pause_string")) {
                    adapter.setId_current_play_file("");
                    adapter.notifyDataSetChanged();
                }

                if (intent.getAction().equals("state_string")) {
                    Par_Music item = intent.getParcelableExtra("musicpl");
                    currentPlayFileId = item.getId_current_file();
                    adapter.setId_current_play_file(currentPlayFileId);
                    adapter.notifyDataSetChanged();
                }

                // On a finished download, each item's decrypted path becomes a file name; a local
                // file whose length equals the declared size marks the item with status 2. After
                // the first such match, just_one blocks further scans until the next onResume.
                if (intent.getAction().equals("finish_download")) {
                    if (just_one == 1) {
                        for (int i = 0; i < listinfo.size(); i++) {
                            String link = "";
                            try {
                                 link=decrypte_link(listinfo.get(i).getFile().getPath());
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (NoSuchPaddingException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (InvalidAlgorithmParameterException e) {
                                e.printStackTrace();
                            } catch (InvalidKeyException e) {
                                e.printStackTrace();
                            } catch (BadPaddingException e) {
                                e.printStackTrace();
                            } catch (IllegalBlockSizeException e) {
                                e.printStackTrace();
                            }
                            // The local file is looked up by the encoded name and the item's type
                            // code; an item with no such file, or a file of another length, keeps
                            // its status.
                            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(link), listinfo.get(i).getFile().getType());
                            if (file != null && file.exists()) {
                                if (file.length() == Integer.valueOf(listinfo.get(i).getFile().getSize())) {
                                    listinfo.get(i).setStatus(2);
                                    just_one = 2;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Subscribes the receiver to the four actions it handles, through LocalBroadcastManager, so
     * only broadcasts from inside this app arrive.
     */
    private void alnregisterReceiver() {
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(continst);
        IntentFilter inf = new IntentFilter();
        inf.addAction("player_string");
        inf.addAction("pause_string");
        inf.addAction("state_string");
        inf.addAction("finish_download");
        bm.registerReceiver(broadcastReceiver, inf);
    }

    /**
     * Returns false at the first permission that is not granted; with a null context or null array
     * it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Walks the running services reported by ActivityManager and compares class names.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof PlayerEvent) {
            PlayerEvent playerEvent = (PlayerEvent) event;
            Log.i("PlayerEvent", "onMessageEvent: " + playerEvent.getType());
            // Prepare resets pause icon, loading flag and time on every other item that has an
            // online path, and sets the loading flag of the matching one from the event.
            if (playerEvent.getType().equals("player_prepare")) {
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getOnline_pathDecrypte() != null && !listinfo.get(i).getFile().getOnline_pathDecrypte().equals(sharedPreference.getLinkVoiceComment())) {
                        listinfo.get(i).getFile().setShowIconPause(false);
                        listinfo.get(i).getFile().setLoadingPlayer(false);
                        listinfo.get(i).getFile().setCurrentTime(0);
                    }
                    if (listinfo.get(i).getFile().getOnline_pathDecrypte() != null && listinfo.get(i).getFile().getOnline_pathDecrypte().equals(sharedPreference.getLinkVoiceComment())) {
                        if (playerEvent.isPrepareLoading()) {
                            listinfo.get(i).getFile().setLoadingPlayer(true);
                        } else {
                            listinfo.get(i).getFile().setLoadingPlayer(false);
                        }
                    }
                }
                updateView();
            } else if (playerEvent.getType().equals("player_info")) {
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getOnline_pathDecrypte() != null && listinfo.get(i).getFile().getOnline_pathDecrypte().equals(sharedPreference.getLinkVoiceComment())) {
                        listinfo.get(i).getFile().setCurrentTime((int) playerEvent.getCurrentTime());
                        listinfo.get(i).getFile().setTotalTime((int) playerEvent.getTotalTime());
                        adapter.setData(getTypeList(listinfo), product_uuid, model_train, model_course);
                        adapter.setDataToLastPlayer();
                    }
                }
            } else if (playerEvent.getType().equals("player_status_icon")) {
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getOnline_pathDecrypte() != null && listinfo.get(i).getFile().getOnline_pathDecrypte().equals(sharedPreference.getLinkVoiceComment())) {
                        // "icon_play" means the row shows the play icon, not pause; any other icon
                        // value shows pause.
                        if (playerEvent.getIcon().equals("icon_play")) {
                            listinfo.get(i).getFile().setShowIconPause(false);
                        } else {
                            listinfo.get(i).getFile().setShowIconPause(true);
                        }
                        adapter.setData(getTypeList(listinfo), product_uuid, model_train, model_course);
                        adapter.setDataToLastPlayer();
                    }
                }
            } else if (playerEvent.getType().equals("player_stoped")) {
                // A stop resets the matching item and redraws the whole list.
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getOnline_pathDecrypte() != null && listinfo.get(i).getFile().getOnline_pathDecrypte().equals(sharedPreference.getLinkVoiceComment())) {
                        listinfo.get(i).getFile().setShowIconPause(false);
                        listinfo.get(i).getFile().setLoadingPlayer(false);
                        listinfo.get(i).getFile().setCurrentTime(0);
                    }
                }
                adapter.setData(getTypeList(listinfo), product_uuid, model_train, model_course);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        Global.playerProviderRemove();
        LocalBroadcastManager.getInstance(continst).unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        Global.getPlayerProvider(continst).setOnlinePlayer(true);
        just_one = 1;
        alnregisterReceiver();


        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.statusid");
            continst.startService(intent);
        } else {
            this.adapter.setId_current_play_file("");
            this.adapter.notifyDataSetChanged();
        }

        super.onResume();

        // After a return from another screen (for example a download or a payment), every item's
        // status is reset to -1 and then rebuilt from the local records. Items without a record
        // stay at -1, and matched items also take any bookmark value changed on this screen from
        // favsList.
        if (sharedPreference.isLoggedIn() && Global.NetworkConnection()) {
            dbInst.open();
            lst_media_mob_by_status = dbInst.SELECT_LISTMEDIA(product_uuid);
            dbInst.close();

            for (int i = 0; i < listinfo.size(); i++) {
                listinfo.get(i).setStatus(-1);
            }

            for (int i = 0; i < lst_media_mob_by_status.size(); i++) {
                for (int j = 0; j < listinfo.size(); j++) {
                    String link="";
                    try {
                         link=decrypte_link(listinfo.get(j).getFile().getPath());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    }
                    if (link.contains(lst_media_mob_by_status.get(i).getToken())) {

                        for (Map.Entry<String, Integer> entry : favsList.entrySet()) {
                            if (listinfo.get(j).getFile().getPath().equals(entry.getKey()))
                                listinfo.get(j).setBookmark(entry.getValue());
                        }

                        listinfo.get(j).setStatus(lst_media_mob_by_status.get(i).getStatus());
                        break;
                    }
                }
            }
            updateView();

        }

        // A pdf file of type 3 under a fixed name is removed on every resume.
        File filePdf = Global.getProviderFindFile().getFileByType("namePdfFile.pdf", 3);
        if (filePdf != null && filePdf.exists()) {
            filePdf.delete();
        }

        // The first resume only creates ProviderSetPercent; later resumes call reqSetPercent on
        // the same instance.
        if (providerSetPercent == null) {
            providerSetPercent = new ProviderSetPercent(continst, retrofitApi);
        } else {
            providerSetPercent.reqSetPercent();
        }
    }

    /**
     * The position is resolved through getTypeList, because the adapter reports positions in its
     * filtered list; the flag set there lands on the shared Obj_Data.
     */
    public void hideLoading(Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position) {
        if (onlineOrDownLoad == Adapter_List_File_New.TYPE_FREE_FILE.DOWNLOAD) {
            getTypeList(listinfo).get(position).setLoadingDownload(false);
        } else {
            getTypeList(listinfo).get(position).setLoadingOnline(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counterpart of hideLoading: sets the download or online loading flag of the item at the
     * filtered position and redraws.
     */
    public void showLoading(Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position) {
        if (onlineOrDownLoad == Adapter_List_File_New.TYPE_FREE_FILE.DOWNLOAD) {
            getTypeList(listinfo).get(position).setLoadingDownload(true);
        } else {
            getTypeList(listinfo).get(position).setLoadingOnline(true);
        }
        adapter.notifyDataSetChanged();
    }

    private void delete(String filePth) {
        File filePdf = new File(filePth);
        if (filePdf.exists()) {
            filePdf.delete();
        }
    }

    /**
     * Decodes the Base64 text, then decrypts it with AES in CBC mode with PKCS5 padding, using the
     * bytes of the Global.getkt(0) string as the key. Every failure is thrown as a checked
     * exception, and each caller catches them one by one and keeps an empty link. A key whose byte
     * length is not a valid AES length fails in init with InvalidKeyException.
     */
    public String decrypte_link(String encrypte) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String authTokenWithoutType =encrypte;

        byte[] data = authTokenWithoutType.getBytes();
        String key=Global.getkt(0);
        byte[] keyData=key.getBytes();
        String initialisiation_vector="0000000000000000";
        IvParameterSpec iv = new IvParameterSpec(initialisiation_vector.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(keyData, "AES");
        javax.crypto.Cipher decipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        decipher.init(javax.crypto.Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] decodedValue = Base64.decode(data, Base64.DEFAULT);
        byte[] decodeValue=decipher.doFinal(decodedValue);
        // drop as many trailing bytes as there are zero bytes in the result
        if(decodeValue.length>0){
            // If the result ends in [x, y, 0, 0], counter is 2 and only [x, y] is kept.
            int endIndex=decodeValue.length-1;
            int counter=0;
            for(int i=endIndex;i>=0;i--){
                if(decodeValue[i] == 0){
                    counter++;
                }
            }

            if(counter>0){
                byte[] tmpArray=new byte[decodeValue.length-counter];
                System.arraycopy(decodeValue,0,tmpArray,0,decodeValue.length-counter);
                decodeValue=tmpArray;
            }
        }
        // The kept bytes are read as UTF-8 to give the plain path that callers compare with stored
        // tokens or turn into file names.
        String decoded = new String(decodeValue, "UTF-8");

        return decoded;
    }

    @Override
    public void response_freeFile(Ser_Favorite_Store model, String path, int position, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, String namefile) {
        if (model != null && model.isStatus()) {
            getTypeList(listinfo).get(position).setPrice("-2");
            if (onlineOrDownLoad == Adapter_List_File_New.TYPE_FREE_FILE.DOWNLOAD) {
                adapter.setStatus(position, path);
                Intent intent = new Intent(continst, Act_ListDownload.class);
                intent.putExtra("id_file", fileUuid);
                startActivity(intent);
                if(!model.getMessage().equals("")){
                    Toast.makeText(continst, "" + model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent;
                if (getTypeList(listinfo).get(position).getFile().getType() == 1) { //video
                    intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", sharedPreference.get_file_url() + path);
                    intent.putExtra("id_file", getTypeList(listinfo).get(position).getUuid());
                    intent.putExtra("type", namefile);
                    intent.putExtra("favVisibility", false);
                    intent.putExtra("watermarkable", getTypeList(listinfo).get(position).getFile().getWatermarkable());
                    startActivity(intent);
                } else if (getTypeList(listinfo).get(position).getFile().getType() == 2) {
                    intent = new Intent(continst, Dialog_Play_Voice.class);
                    intent.putExtra("product_uuid", getTypeList(listinfo).get(position).getUuid());
                    sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + path);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position) {
        hideLoading(onlineOrDownLoad, position);
    }

    @Override
    public void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position) {
        showLoading(onlineOrDownLoad, position);
    }

    @Override
    public void onFailure_freeFile(String message, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position) {
    }

    /**
     * Static accessors let the nested click listeners read and set fragment fields through an
     * explicit fragment reference.
     */
    public static BottomSheetDialog getBottomSheetDialog(Frg_Course_Single_New act) {
        return act.mBottomSheetDialog;
    }

    public static BottomSheetDialog setBottomSheetDialog(Frg_Course_Single_New act, BottomSheetDialog mBottomSheetDialog) {
        return act.mBottomSheetDialog = mBottomSheetDialog;
    }

    public static String getPrice2(Frg_Course_Single_New act) {
        return act.price;
    }

    public static String getProductUuid(Frg_Course_Single_New act) {
        return act.product_uuid;
    }

    public static Obj_Model getModelCourse(Frg_Course_Single_New act) {
        return act.model_course;
    }

    public static int getSelectedPosition(Frg_Course_Single_New act) {
        return act.selected_position;
    }

    public static FragmentActivity getHostActivity(Frg_Course_Single_New act) {
        return act.continst;
    }

    /**
     * Stores the file uuid for the download screen opened in response_freeFile, then asks the
     * presenter for the free file; without network only the no-network view is shown.
     */
    private void requestFreeFile(String uuid, String filePath, int position, final Adapter_List_File_New.ViewHolderPayedOrFree holder, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, String namefile) {
        fileUuid = uuid;
        if (Global.NetworkConnection()) {
            act_coursePresenter.freeFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, 0, filePath, position, onlineOrDownLoad, namefile);
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

}
