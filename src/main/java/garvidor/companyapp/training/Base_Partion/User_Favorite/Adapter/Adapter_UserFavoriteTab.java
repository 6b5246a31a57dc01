package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import androidx.fragment.app.FragmentManager;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;

/**
 * The favourites pages (one Frg_User_Favorite per tab) with their titles.
 */
public class Adapter_UserFavoriteTab extends ViewPager_Forum {
    public Adapter_UserFavoriteTab(FragmentManager fm) {
        super(fm);
    }
}
