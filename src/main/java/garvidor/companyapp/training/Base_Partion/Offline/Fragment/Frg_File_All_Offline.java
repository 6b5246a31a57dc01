package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;

/**
 * The tab of all the course's downloaded files.
 */
public class Frg_File_All_Offline extends Frg_File_Offline {

    public void getId_type_course(String uuid_course, Act_Offline_File act) {
        getId_type_course(uuid_course, -1, act);
    }
}
