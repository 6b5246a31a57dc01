package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;

/**
 * The pages of Act_Offline_File, one file list per tab, with their tab titles.
 */
public class Item_ViewPager_File extends ViewPager_Forum {
    public Item_ViewPager_File(FragmentManager manager) {
        super(manager);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        addFragment(fragment, title);
    }
}
