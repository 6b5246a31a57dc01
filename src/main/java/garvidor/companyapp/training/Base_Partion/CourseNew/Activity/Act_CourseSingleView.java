/*
 * Four groups of callbacks, one for each page request of Act_CourseSinglePresenter. Each group has
 * a show and a remove wait call, a success call with the parsed body, a server failure call and a
 * failure call with the error message.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;

/**
 * The course page as its presenter sees it: the course with its files, the course and file
 * bookmarks and the free file grant, each with its wait and failure callbacks.
 */
public interface Act_CourseSingleView {
    void showWait();

    void removeWait();

    void Get_List(Ser_Products_Single model);

    /**
     * The server failure calls receive response.body(), which Retrofit leaves null for codes
     * outside 200..299.
     */
    void onServerFailure(Ser_Products_Single model);

    void onFailure(String message);

    void showWaitFav();

    void removeWaitFav();

    void Favorite_Store(Ser_Favorite_Store model);

    void onServerFailureFav(Ser_Favorite_Store model);

    void onFailureFav(String message);

    void showWaitFavclass();

    void removeWaitFavclass();

    void Favorite_Storeclass(Ser_Favorite_Store model);

    void onServerFailureFavclass(Ser_Favorite_Store model);

    void onFailureFavclass(String message);

    /**
     * The free file calls carry the row's type and position, so the view updates only the row that
     * asked; response_freeFile also returns path and namefile.
     */
    void showWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position);

    void removeWait_freeFile(Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position);

    void response_freeFile(Ser_Favorite_Store model, String path, int position, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, String namefile);

    void onServerFailure_freeFile(Ser_Favorite_Store model, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position);

    void onFailure_freeFile(String message, Adapter_List_File_New.TYPE_FREE_FILE onlineOrDownLoad, int position);
}
