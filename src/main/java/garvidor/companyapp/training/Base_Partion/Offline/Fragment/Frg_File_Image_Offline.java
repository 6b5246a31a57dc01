package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

/**
 * The tab of the course's downloaded files of one type.
 */
public class Frg_File_Image_Offline extends Frg_File_Offline {
}
