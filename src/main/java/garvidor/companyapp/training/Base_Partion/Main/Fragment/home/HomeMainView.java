/*
 * Declares the callbacks through which the home screen learns how each of its content requests
 * went. For most sections, a showWait/removeWait pair brackets the request, a Responce method
 * receives the parsed body, onFailure gets an error message string, and onServerFailure gets the
 * body of an unsuccessful reply. Several sections share model types, so the method name, not the
 * argument type, tells which section a result belongs to.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

public interface HomeMainView {

    void showWait();

    void removeWait();

    /**
     * The first group has no suffix and carries the Ser_First_Page result. Every other group is
     * told apart by a suffix such as _category or _banner.
     */
    void onFailure(String appErrorMessage);

    void Responce(Ser_First_Page mylist);

    void onServerFailure(Ser_First_Page body);

    void removeWait_category();

    void showWait_category();

    void Responce_category(Ser_Category ser_category);

    void onFailure_category(String t);

    void onServerFailure_category(Ser_Category body);

    void removeWait_banner();

    void showWait_banner();

    /**
     * The ad, banner, slider and special_offer sections all deliver Ser_Sliders, so an
     * implementation must keep their results apart by which callback fired.
     */
    void onFailure_ad(String t);

    void removeWait_ad();

    void showWait_ad();

    void Responce_ad(Ser_Sliders body);

    void onServerFailure_ad(Ser_Sliders body);

    void onFailure_banner(String t);

    void Responce_banner(Ser_Sliders body);

    void onServerFailure_banner(Ser_Sliders body);

    void removeWait_blog();

    void showWait_blog();

    void Responce_blog(Ser_Blogs mylist);

    void onFailure_blog(String t);

    void onServerFailure_blog(Ser_Blogs body);

    void removeWait_tag();

    void showWait_tag();

    void Responce_tag(Ser_Carets mylist);

    void onFailure_tag(String t);

    void onServerFailure_tag(Ser_Carets body);

    void removeWait_slider();

    void showWait_slider();

    void Responce_slider(Ser_Sliders mylist);

    void onFailure_slider(String t);

    void onServerFailure_slider(Ser_Sliders body);

    /**
     * special_offer declares its result and failure callbacks before its wait pair. Declaration
     * order has no effect on how the methods are called.
     */
    void Responce_special_offer(Ser_Sliders mylist);

    void onFailure_special_offer(String t);

    void onServerFailure_special_offer(Ser_Sliders body);

    void removeWait_special_offer();

    void showWait_special_offer();

    void removeWait_free_files();

    void showWait_free_files();

    void Responce_free_files(Ser_Trainings_Free mylist);

    void onFailure_free_files(String t);

    void onServerFailure_free_files(Ser_Trainings_Free body);


    void removeWait_free_training();

    void showWait_free_training();

    /**
     * free_training receives Ser_Products_Single, while free_files receives Ser_Trainings_Free.
     */
    void Responce_free_training(Ser_Products_Single mylist);

    void onFailure_free_training(String t);

    void onServerFailure_free_training(Ser_Products_Single body);

    void removeWait_training();

    void showWait_training();

    void Responce_training(Ser_Trainings mylist);

    void onFailure_training(String t);

    void onServerFailure_training(Ser_Trainings body);

    /**
     * SortConfigs has result and failure callbacks but no showWait/removeWait pair, so no loading
     * state is signalled for it.
     */
    void Responce_SortConfigs(Ser_SortConfigs body);

    void onFailure_SortConfigs(String t);

    void onServerFailure_SortConfigs(Ser_SortConfigs body);

    void removeWait_last_viewed_files();

    void showWait_last_viewed_files();

    void Responce_last_viewed_files(Ser_Products mylist);

    void onFailure_last_viewed_files(String t);

    void onServerFailure_last_viewed_files(Ser_Products body);

    void removeWait_Stories();

    void showWait_Stories();

    void Responce_Stories(Ser_Stories mylist);

    void onFailure_Stories(String t);

    void onServerFailure_Stories(Ser_Stories body);

    /**
     * blockUser and blockDevice take no arguments, unlike the section callbacks around them.
     */
    void blockUser();

    void blockDevice();


    void removeWait_shop_product();

    void showWait_shop_product();

    /**
     * shop_product uses Ser_Trainings, the same type as the training section, and shop_category
     * uses Ser_Category, the same as category.
     */
    void Responce_shop_product(Ser_Trainings mylist);

    void onFailure_shop_product(String t);

    void onServerFailure_shop_product(Ser_Trainings body);

    void removeWait_shop_category();

    void showWait_shop_category();

    void Responce_shop_category(Ser_Category mylist);

    void onFailure_shop_category(String t);

    void onServerFailure_shop_category(Ser_Category body);

    void removeWait_teacher();

    void showWait_teacher();

    void Responce_teacher(Ser_Teacher mylist);

    void onFailure_teacher(String t);

    void onServerFailure_teacher(Ser_Teacher body);
}
