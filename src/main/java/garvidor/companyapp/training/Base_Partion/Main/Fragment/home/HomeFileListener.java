/*
 * Forwards free-file item clicks and swipe-to-refresh gestures to static methods of Frg_Home,
 * passing the fragment held in home.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;

import webinar.model.Interface_T;

public final class HomeFileListener implements Interface_T, SwipeRefreshLayout.OnRefreshListener {

    public final Frg_Home home;

    public HomeFileListener(Frg_Home home) {
        this.home = home;
    }

    @Override
    public void onClick(int position_item, Object itemMenu) {
        // The item is cast to Obj_File_Free, so an item of any other type throws
        // ClassCastException here.
        Frg_Home.onFreeFileClick(home, position_item, (Obj_File_Free) itemMenu);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reruns the fragment's deferred setup.
        Frg_Home.runDeferredSetup(home);
    }
}
