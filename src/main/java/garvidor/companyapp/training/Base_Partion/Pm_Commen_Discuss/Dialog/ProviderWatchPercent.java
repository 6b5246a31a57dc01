/*
 * Tracks which watch-percent marks of one file the current user has reached, and saves the
 * resulting progress to the local database. The constructor loads the stored row for the user uuid
 * from shared preferences and the given file uuid, then restores its saved list of marks.
 * addWatchPercent records each new mark once. save turns the mark count into a percentage of
 * totalTime, counts a completion at 98 or more, and then updates or inserts the row. Each database
 * helper opens and closes the adapter around its own queries.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;

class ProviderWatchPercent {
    /**
     * Holds distinct marks only, because addWatchPercent skips duplicates, so its size counts
     * distinct marks reached.
     */
    private List<Integer> Watch_Percen_List = new ArrayList<>();
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;
    private String file_uuid;
    private Obj_ViewFile objViewFile;

    public ProviderWatchPercent(Context context, String file_uuid) {
        this.dbAdapter = new DbAdapter(context);
        this.sharedPreference = new ClsSharedPreference(context);
        this.file_uuid = file_uuid;
        objViewFile = getViewFileDb(file_uuid);
        if (objViewFile.getArrayWatchTime() != null && !objViewFile.getArrayWatchTime().equals("")) {
            Watch_Percen_List = Global.convertStringToList(objViewFile.getArrayWatchTime());
        }
    }

    /**
     * Integer percentage of marks over totalTime; for example 45 marks with totalTime 50 gives
     * 4500 / 50 = 90. A totalTime of zero or less returns "0" and avoids dividing by zero.
     */
    private String Calc_percent(int totalTime) {
        if (totalTime > 0) {
            return String.valueOf(Watch_Percen_List.size() * 100 / totalTime);
        } else {
            return "0";
        }
    }

    private Obj_ViewFile getViewFileDb(String id_file) {
        dbAdapter.open();
        Obj_ViewFile objViewFile = dbAdapter.SELECT_ViewFile(sharedPreference.get_uuid(), id_file);
        dbAdapter.close();
        return objViewFile;
    }

    private void setViewFileDb(Obj_ViewFile obj) {
        dbAdapter.open();
        // Chooses between update and insert by checking whether a row already exists for this user
        // and file.
        boolean isExisted = dbAdapter.getExistedViewFile(obj.getId_user(), obj.getId_file());
        if (isExisted) {
            // The time field is parsed as an int here, so it must hold a numeric string; save
            // always sets it to "0".
            dbAdapter.UPDATE_ViewFile_final(obj.getId_user(), obj.getId_file(), obj.getPercent_watch(), obj.getArrayWatchTime(), obj.getCount_complete(), objViewFile.getIsSend(), Integer.parseInt(obj.getTime()), obj.getSource(), Global.getCurrentTimeUsingCalendar());
        } else {
            dbAdapter.INSERT_ViewFile(obj);
        }
        dbAdapter.close();
    }

    public void addWatchPercent(int view_percent) {

        if (!Watch_Percen_List.contains(view_percent))
            Watch_Percen_List.add(view_percent);
    }

    public void save(int totalTime, String source, String type_file) {
        int count_complete = 0;
        objViewFile.setId_file(file_uuid);
        objViewFile.setId_user(sharedPreference.get_uuid());
        objViewFile.setPercent_watch(Calc_percent(totalTime));
        objViewFile.setArrayWatchTime(Global.convertListObjToString(Watch_Percen_List));
        objViewFile.setType_file(type_file);
        objViewFile.setTime("0");
        objViewFile.setIsSend("0");
        if (objViewFile.getCount_complete() != null) {
            // A stored count that is null starts from 0; a non-numeric count would throw
            // NumberFormatException.
            count_complete = Integer.parseInt(objViewFile.getCount_complete());
        }
        objViewFile.setCount_complete(String.valueOf(count_complete));
        // Watching (almost) the whole file counts as one completion and resets the progress
        if (Integer.parseInt(objViewFile.getPercent_watch()) >= 98) {
            // For example, 49 marks with totalTime 50 gives 98, so a count of 2 becomes 3. The
            // marks list is also cleared, so the next viewing starts again from 0.
            count_complete += 1;
            objViewFile.setPercent_watch("0");
            objViewFile.setCount_complete(String.valueOf(count_complete));
            objViewFile.setArrayWatchTime("");
            Watch_Percen_List.clear();
        }
        objViewFile.setSource(source);

        // The row is written even when nothing changed, and after a completion the empty mark list
        // is saved with it.
        setViewFileDb(objViewFile);
    }
}
