/*
 * Builds three Frg_User_Favorite pages in a ViewPager, with a RecyclerTabLayout showing their
 * titles. The fragments list keeps them in tab order, so a page index selects its fragment. The
 * first fragment receives the category models through getList. Each page's list loads through
 * initi_list with its index, either when the page is selected or, for the starting page, at the
 * first onStart.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_UserFavoriteTab;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_ViewPagerUserFav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.R;

/**
 * The user's favourites in three tabs, trainings, courses and files (the order
 * Frg_User_Favorite reloads them in); a tab loads its list when shown.
 */
public class Act_User_Favorite extends AppCompatActivity {
    private final List<Frg_User_Favorite> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorite);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.favorites);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Models and titles share one order, training, course, file, so index i in titles matches
        // index i in models and in fragments.
        List<UserFavoriteViewPagerModel> models = Arrays.asList(new UserFavoriteViewPagerModel("training", "training"),
                new UserFavoriteViewPagerModel("course", "course"), new UserFavoriteViewPagerModel("file", "file"));
        int[] titles = {R.string.fav_trainings, R.string.fav_courses, R.string.fav_files};
        Adapter_UserFavoriteTab adapter = new Adapter_UserFavoriteTab(getSupportFragmentManager());
        for (int title : titles) {
            Frg_User_Favorite fragment = new Frg_User_Favorite();
            fragments.add(fragment);
            adapter.addFragment(fragment, getString(title));
        }
        // Only the first fragment is handed the models list.
        fragments.get(0).getList(models);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so every page stays alive and switching tabs never
        // destroys a list already loaded.
        viewPager.setOffscreenPageLimit(titles.length);
        // made now rather than at the pager's first layout, so that each list is there for its tab
        adapter.startUpdate(viewPager);
        // Creating all three pages here, inside a startUpdate and finishUpdate pair, means each
        // fragment exists before its tab is selected or onStart asks it to load.
        for (int i = 0; i < titles.length; i++)
            adapter.instantiateItem(viewPager, i);
        adapter.finishUpdate(viewPager);
        ((RecyclerTabLayout) findViewById(R.id.recycler_tab_layout)).setUpWithAdapter(new Adapter_ViewPagerUserFav(viewPager, this));
        // onPageSelected fires on every selection, including a return to an earlier tab, so
        // initi_list can run again for a page that is already loaded.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragments.get(position).initi_list(position);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onPageSelected does not fire for the page shown first, so the first onStart loads it.
        // The flag stops later onStart calls, such as after returning from another screen, from
        // loading it again.
        if (!loaded) {
            loaded = true;
            fragments.get(viewPager.getCurrentItem()).initi_list(viewPager.getCurrentItem());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
