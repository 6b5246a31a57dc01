/*
 * Reads the rows for the current uuid that have not been sent yet, closes the database, then fires
 * one set_percent request per row on the io scheduler. Each 200 answer rewrites that row through
 * UPDATE_ViewFile_final with "1" and the current time. Errors and other codes leave the row as it
 * was, so the next reqSetPercent sends it again.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sends the watched percents kept in the view_file table that the server has not had yet, once
 * when made and again on each reqSetPercent; a sent row is marked as sent.
 */
public class ProviderSetPercent {
    private final DbAdapter dbAdapter;
    private final ClsSharedPreference sharedPreference;
    private final RetrofitApiInterface retrofitApiInterface;

    public ProviderSetPercent(Context context, RetrofitApiInterface retrofitApiInterface) {
        this.dbAdapter = new DbAdapter(context);
        this.sharedPreference = new ClsSharedPreference(context);
        this.retrofitApiInterface = retrofitApiInterface;
        // The constructor already sends once, so building an instance starts network requests.
        reqSetPercent();
    }

    public void reqSetPercent() {
        dbAdapter.open();
        // The whole list is read before the database closes, so the loop below needs no open
        // database.
        List<Obj_ViewFile> notSent = dbAdapter.SELECT_ViewFile_NotSend(sharedPreference.get_uuid());
        dbAdapter.close();
        for (Obj_ViewFile viewFile : notSent) {
            retrofitApiInterface.set_percent(sharedPreference.get_api_token(), sharedPreference.get_uuid(), viewFile.getId_file(),
                    viewFile.getPercent_watch(), viewFile.getCount_complete(), viewFile.getSource(), BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        if (response.code() == 200)
                            setSent(viewFile);
                    }, error -> {
                    });
        }
    }

    private void setSent(Obj_ViewFile viewFile) {
        dbAdapter.open();
        // Every other value is written back as it was read. getTime() must hold a decimal integer,
        // because it is parsed here.
        dbAdapter.UPDATE_ViewFile_final(viewFile.getId_user(), viewFile.getId_file(), viewFile.getPercent_watch(), viewFile.getArrayWatchTime(), viewFile.getCount_complete(),
                "1", Integer.parseInt(viewFile.getTime()), viewFile.getSource(), Global.getCurrentTimeUsingCalendar());
        // Opened and closed per update, because each answer arrives on its own.
        dbAdapter.close();
    }
}
