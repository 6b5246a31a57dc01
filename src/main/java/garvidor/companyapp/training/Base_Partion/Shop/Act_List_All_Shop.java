/*
 * Shop screen listing product categories in a horizontal strip and products in a two-column list,
 * both fetched page by page through All_ShopPresenter, which reports back through the view
 * callbacks here. onCreate reads an optional category_uuid extra: when empty, categories load
 * first and Responsecategory then loads the first category's products; otherwise the category
 * section is hidden and that category's products load directly. Paging counters and "more data"
 * flags are shared between the request methods, the scroll listeners and the response callbacks. A
 * flag is cleared when a page is requested and set again only when a full page arrives, so one
 * page request runs at a time. The logout callbacks clear the stored user and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import CustomView.RtlGridLayoutManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_ProductTrains_Category;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_TrainsCategory_Model;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_All_Shop extends AppCompatActivity implements All_ShopView, UnauthorizedView, Adapter_ProductTrains_Category.onClickListener {

    /**
     * Category page last requested, starting at 1; only the category scroll listener advances it.
     */
    private int current_pagingCategory = 1;
    private String category_uuid;
    private All_ShopPresenter all_shopPresenter;
    private Context context;
    private int current_paging = 1;
    @BindView(R.id.ll_main)
    public LinearLayout ll_main;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading_main)
    public RelativeLayout rlLoading_main;
    @BindView(R.id.rlNoWif_main)
    public RelativeLayout rlNoWif_main;
    @BindView(R.id.rlRetry_main)
    public RelativeLayout rlRetry_main;

    @BindView(R.id.tvNoitemTrains)
    public TextView tvNoitemTrains;
    @BindView(R.id.tvNoitemCategories)
    public TextView tvNoitemCategories;
    @BindView(R.id.tvTitleCategory)
    public TextView tvTitleCategory;
    @BindView(R.id.recycler_Train_Product)
    public RecyclerView recyclerProduct;
    /**
     * True only after a full product page arrives; the product scroll listener checks and clears
     * it before asking for the next page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    @BindView(R.id.recycler_categories)
    public RecyclerView recyclerCategories;
    private LinearLayoutManager layoutManagerProducts;
    private RtlGridLayoutManager layoutManagerCategories;
    private List<Obj_Data> products;
    private List<Obj_TrainsCategory_Model> categories;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_subCategory)
    public TextView tv_subCategory;
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private Adapter_ProductTrains_Category adapterCategories;
    /**
     * Static, so a newly created instance of this screen replaces the adapter every instance sees.
     */
    public static Adapter_TrainsProduct_All adapterTrains;
    private boolean mHaveMoreDataToLoadCategory = false;
    private int categoryClickedPosition = 0;
    /**
     * Once set it stays true, which stops Get_List_Files from re-attaching the category adapter on
     * later first pages.
     */
    private boolean categoryClicked = false;

    /**
     * The two lists created here are the ones both adapters hold, so later clear and addAll calls
     * change what the adapters show once notified. The category adapter is attached at once with
     * an empty list and selection 0; the product adapter is only attached in Get_List_Files. The
     * category manager gets 1 with horizontal orientation, the product manager 2 with vertical.
     */
    private void create_adapter() {
        products = new ArrayList<>();
        categories = new ArrayList<>();

        adapterCategories = new Adapter_ProductTrains_Category(context);
        adapterCategories.setListener(this);
        adapterCategories.setData(categories, 0);
        recyclerCategories.setAdapter(adapterCategories);

        adapterTrains = new Adapter_TrainsProduct_All(context, "product", 2);
        layoutManagerCategories = new RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        layoutManagerProducts = new RtlGridLayoutManager(context, 2, RecyclerView.VERTICAL, false);

        recyclerCategories.setHasFixedSize(true);
        recyclerCategories.setNestedScrollingEnabled(true);
        recyclerCategories.setLayoutManager(layoutManagerCategories);

        recyclerProduct.setHasFixedSize(true);
        recyclerProduct.setNestedScrollingEnabled(true);
        recyclerProduct.setLayoutManager(layoutManagerProducts);
    }

    @OnClick(R.id.imgBack)
    public void Back() {
        finish();
    }
    @BindView(R.id.llCategorySection)
    public View llCategorySection;

    /**
     * Each retry button, and the forced-logout button, simply rerun the whole first load.
     */
    @OnClick({R.id.rlRetry_main, R.id.btn_logout_force, R.id.tvAll_tryconnection, R.id.rlRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * Resets product paging and drops loaded products, then either starts the category load or
     * loads the fixed category's products. create_adapter must have run first because products and
     * categories are created there.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            if(products.size() > 0){
                products.clear();
            }
            current_paging = 1 ;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // Categories are only listed when no category was passed in
            if(category_uuid.equals("")){
                categories.clear();
                current_pagingCategory = 1;
                mHaveMoreDataToLoadCategory = false;
                // Removes the previous listener so repeated retries don't stack listeners that
                // would each request pages.
                recyclerCategories.clearOnScrollListeners();
                // current_paging was just reset to 1, so this asks for the first category page.
                all_shopPresenter.Get_Listcategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(),"", current_paging, 0);
                EndlessRecyclerOnScrollListener sc =         new EndlessRecyclerOnScrollListener(layoutManagerCategories) {
                    @Override
                    public void onLoadMore(int current_page) {
                        if (mHaveMoreDataToLoadCategory) {
                            // Cleared before the request so further scroll events can't ask for
                            // the same page again; Responsecategory sets it once a full page
                            // arrives.
                            mHaveMoreDataToLoadCategory = false;
                            current_pagingCategory++;
                            all_shopPresenter.Get_Listcategory(sharedPreference.get_api_token(), sharedPreference.get_uuid(),"", current_pagingCategory, 0);
                        }
                    }
                };

                recyclerCategories.addOnScrollListener(sc);
            } else {
                loadProductsByCategory(category_uuid);
            }
        } else {
            // Without network no request is sent; only the main no-connection panel is shown.
            rlNoWif_main.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Only the first product page covers the list with a loader; later pages load beneath
        // content already shown.
        if (current_paging == 1) rlLoading.setVisibility(View.VISIBLE);
        else rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitcategory() {
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        ll_main.setVisibility(View.GONE);
        // Tests current_paging, the product page counter, to decide whether the main loader is
        // shown while the content is hidden.
        if (current_paging == 1) rlLoading_main.setVisibility(View.VISIBLE);
        else rlLoading_main.setVisibility(View.GONE);

    }

    @Override
    public void removeWaitcategory() {
        rlLoading_main.setVisibility(View.GONE);
        rlNoWif_main.setVisibility(View.GONE);
        rlRetry_main.setVisibility(View.GONE);
        ll_main.setVisibility(View.VISIBLE);

    }

    /**
     * Appends each product page to the shared list instead of replacing it, so callers clear
     * products before loading a new category.
     */
    @Override
    public void Get_List_Files(Ser_AllTrainsProducts_Model response) {
        ll_main.setVisibility(View.VISIBLE);
        products.addAll(response.getData());
        adapterTrains.setData(products);

        // The empty-categories text is only ever made visible here and is never hidden again.
        if(categories.size() == 0){
            tvNoitemCategories.setVisibility(View.VISIBLE);
        }
        if(products.size() == 0){
            tvNoitemTrains.setVisibility(View.VISIBLE);
        }else{
            tvNoitemTrains.setVisibility(View.GONE);
        }
        // The adapters are attached on the first page, which loadProductsByCategory starts at. Later
        // pages only notify. After a category click the strip is not re-attached, since setAdapter
        // would reset its scroll position.
        if(current_paging == 1){
            if(!categoryClicked){

                recyclerCategories.setAdapter(adapterCategories);
            }
            recyclerProduct.setAdapter(adapterTrains);
        }else{
            adapterTrains.notifyDataSetChanged();
            adapterCategories.notifyDataSetChanged();
        }
        // A full page suggests more may follow: with perPage 10, a page of 10 items sets the flag
        // and a page of 7 clears it. A last page of exactly 10 leads to one more request that
        // returns nothing.
        if (response.getData().size() == response.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }



    @Override
    public void Responsecategory(Ser_AllTrainsProducts_Model response) {

        ll_main.setVisibility(View.VISIBLE);
        // Appends the new page, then picks the strip's selected index as the position of
        // category_uuid, or the first item when nothing matches.
        categories.addAll(response.getParents());
        int selectedPos = 0;
        for (int i = 0; i < categories.size(); i++) {
            if(categories.get(i).getUuid().equals(category_uuid)){
                selectedPos = i;
                break;
            }
        }
        adapterCategories.setData(categories,selectedPos);
        adapterCategories.notifyDataSetChanged();
        // With a single category in total, the strip and its title are hidden.
        if (categories.size() == 1){
            tvTitleCategory.setVisibility(View.GONE);
            recyclerCategories.setVisibility(View.GONE);
        }

        mHaveMoreDataToLoadCategory = response.getParents().size() == response.getMeta().getPerPage();
        // Only the first category page starts a product load, for the first category; later pages
        // just extend the strip.
        if(categories.size() > 0 && current_pagingCategory == 1){

            loadProductsByCategory(categories.get(0).getUuid());
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // Product-load failures show the inner retry panel; the category versions below use the
        // main one.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailurecategory(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);

    }

    @Override
    public void SetLogOut() {
        // Opens Splash at once in a cleared task. The logout callbacks below clear the stored user
        // when the request finishes.
        all_shopPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        Intent intent = new Intent(Act_List_All_Shop.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Success, failure and server failure all clear the stored user, and restart at Splash
        // unless SetLogOut already has, so logout always completes locally.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!isFinishing()) context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!isFinishing()) context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!isFinishing()) context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_AllTrainsProducts_Model response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailurecategory(Ser_AllTrainsProducts_Model response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_category_product);
        context = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(context);
        tv_title.setText(R.string.shop);
        tv_subCategory.setText("محصولات");
        tvNoitemTrains.setText("محصولی یافت نشد");
        tvTitleCategory.setText("دسته بندی فروشگاه");
        category_uuid = getIntent().getStringExtra("category_uuid");
        if(category_uuid ==null){
            category_uuid = "";
        }
        ((Global) getApplication()).getGitHubComponent().inject_allshop_list(this);
        // All_ShopPresenter is created once here and used for every category, product and logout
        // request.
        all_shopPresenter = new All_ShopPresenter(retrofitApi, this, Act_List_All_Shop.this);
        create_adapter();
        // Runs after create_adapter because initi_list clears the lists created there.
        initi_list();

        // Hidden when the screen was opened for one fixed category, since no category list is
        // fetched then.
        if(!category_uuid.equals("")){
            llCategorySection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(String category_uuid, int position) {
        products.clear();
        categoryClickedPosition = position;
        categoryClicked = true;
        this.category_uuid = categories.get(position).getUuid();

        loadProductsByCategory(this.category_uuid);
        adapterCategories.notifyDataSetChanged();
    }
    /**
     * Restarts product paging at page 1 for uuid and swaps in a scroll listener bound to that
     * uuid, so later pages stay in the same category. It does not clear products itself, so that
     * is left to its callers.
     */
    public void loadProductsByCategory(String uuid){
        if (Global.NetworkConnection()) {
            this.current_paging = 1 ;
            this.mHaveMoreDataToLoad = false;
            all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, this.current_paging, 0);
            EndlessRecyclerOnScrollListener sc =         new EndlessRecyclerOnScrollListener(layoutManagerProducts) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // Cleared before the request so scrolling further can't request the same
                        // page twice; Get_List_Files sets it again when a full page arrives.
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        all_shopPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, current_paging, 0);

                    }
                }
            };

            // Only one product scroll listener exists at a time, so switching categories stops
            // requests for the previous uuid.
            recyclerProduct.clearOnScrollListeners();
            recyclerProduct.addOnScrollListener(sc);
        }else{
            // Without network only the inner no-connection panel is shown, and paging is left as
            // it was.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }
}
