/*
 * Shows the downloaded files of one course in five tabs: image, text, voice, video and all.
 * onCreate reads the course id and name from the Intent, and initiTab wires the ViewPager to the
 * TabLayout. setupViewPager adds the five fragments in tab order, hands each the course id and a
 * type code, and opens the last tab. The page listener then asks the fragment of each newly
 * selected page to reload its list. Tab positions in setupViewPager, tabIcons and onPageSelected
 * must stay in the same order.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_All_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Image_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Offline_File extends AppCompatActivity {

    //Initi View
    @BindView(R.id.tablayout)
    public TabLayout tablayout;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public String courseName;

    //Tab icons
    private int[] tabIcons = {
            R.drawable.ic_baseline_image_24,
            R.drawable.ic_pdf_white_18dp,
            R.drawable.ic_headphones_with_music_note_white_18dp,
            R.drawable.ic_video_camera_outline_18dp,
            R.drawable.ic_all_gray_18dp
    };

    private String uuid_course;

    //fragment
    public Frg_File_All_Offline allFragment = new Frg_File_All_Offline();
    public Frg_File_Video_Offline videoFragment = new Frg_File_Video_Offline();
    public Frg_File_Image_Offline imageFragment = new Frg_File_Image_Offline();
    public Frg_File_Voice_Offline voiceFragment = new Frg_File_Voice_Offline();
    public Frg_File_Pdf_Offline pdfFragment = new Frg_File_Pdf_Offline();

    //Instance of class
    private ClsSharedPreference sharedPreference;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Order matters here. The pager needs its adapter before setupWithViewPager creates the tabs,
     * and the tabs must exist before icons are set and before setCustomFont walks their views.
     */
    private void initiTab() {

        setupViewPager(viewpager);

        tablayout.setupWithViewPager(viewpager);

        setupTabIcons();
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions follow the add order in setupViewPager; for example, selecting the
                // third tab (position 2) reloads voiceFragment.
                switch (position) {
                    case 0:

                        imageFragment.initList();

                        break;
                    case 1:
                        pdfFragment.initList();

                        break;
                    case 2:

                        voiceFragment.initList();

                        break;
                    case 3:

                        videoFragment.initList();

                        break;


                    case 4:
                        allFragment.initList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setCustomFont();
    }

    private void setupTabIcons() {
        // getTabAt returns null for a missing position, so this needs all five tabs created by
        // setupWithViewPager.
        tablayout.getTabAt(0).setIcon(tabIcons[0]);
        tablayout.getTabAt(1).setIcon(tabIcons[1]);
        tablayout.getTabAt(2).setIcon(tabIcons[2]);
        tablayout.getTabAt(3).setIcon(tabIcons[3]);
        tablayout.getTabAt(4).setIcon(tabIcons[4]);
    }
    private void setupViewPager(ViewPager viewPager) {
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());

        adapter.addFragmentWithTitle(imageFragment, "عکس");

        adapter.addFragmentWithTitle(pdfFragment, "متنی");

        adapter.addFragmentWithTitle(voiceFragment, "صوتی");

        adapter.addFragmentWithTitle(videoFragment, "تصویری");

        adapter.addFragmentWithTitle(allFragment, "همه");

        // Each typed fragment gets the course id, a type code and this activity; the all fragment
        // uses an overload without a type code.
        pdfFragment.getId_type_course(uuid_course, 3, this);
        voiceFragment.getId_type_course(uuid_course, 2, this);
        videoFragment.getId_type_course(uuid_course, 1, this);

        imageFragment.getId_type_course(uuid_course, 0, this);
        allFragment.getId_type_course(uuid_course, this);

        viewPager.setAdapter(adapter);
        // Up to three pages on each side of the current one are kept in memory instead of being
        // destroyed when swiped away.
        viewpager.setOffscreenPageLimit(3);

        tablayout.setSelectedTabIndicatorHeight(4);
        tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tablayout.setTabTextColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));



        // Opens the all-files tab at position 4. The page listener is attached only later in
        // initiTab, so this first selection does not call allFragment.initList.
        viewpager.setCurrentItem(4);

    }
    @OnClick(R.id.iv_back)
    public void onClickBack(View view) {
        finish();
        overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
    }

    /**
     * Gives the system back button the same closing animation as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in,R.anim.anim_scale_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_file);
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(this);
        uuid_course = getIntent().getStringExtra("uuid_course");
        courseName = getIntent().getStringExtra("course_name");
        // Concatenating with "" shows "null" when the "course_name" extra is missing.
        tv_title.setText(""+courseName);
        initiTab();


    }
    /**
     * Walks the TabLayout's own views: child 0 is the tab strip, each of its children is one tab
     * view, and each TextView inside gets the asset font at 12sp. It must run after the tabs
     * exist; tabs added later keep the default font.
     */
    public void setCustomFont() {
        ViewGroup vg = (ViewGroup) tablayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {

                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/yekanbakh.ttf"));
                    ((TextView) tabViewChild).setTextSize(12);
                }
            }
        }
    }

}
