/*
 * The Dagger component that fills the @Inject fields of the screens listed in it from
 * GitHubModule. Being @Singleton, one component hands every screen the same RetrofitApiInterface,
 * built when it is first asked for. Each screen must call its own method before using the injected
 * fields.
 */
package garvidor.companyapp.training.Component;

import javax.inject.Singleton;

import dagger.Component;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.contact.Frg_Contact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Last_Viewed_Files.Act_LastViewedFiles;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Frg_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.train.Frg_Train_Main;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment.Frg_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.home.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

/**
 * Injects the REST API client into the screens; one method per screen, named as the screen
 * calls it.
 */
@Singleton
@Component(modules = GitHubModule.class)
public interface GitHubComponent {
    void inject_splash(Splash splash);

    void inject_lastViewedFiles(Act_LastViewedFiles act_lastViewedFiles);

    void inject_free_files(Act_FreeFileList act_freeFileList);

    void inject_login(Frg_Login frg_login);

    void inject_activation(Act_Activation act_activation);

    void inject_profile(Frg_Profile frg_profile);

    void inject_myPayments(Frg_MyPayments frg_myPayments);

    void inject_edit_profile(Dialog_EditProfile dialog_editProfile);

    void inject_discuss(Act_Discuss act_discuss);

    void inject_cource_single(Frg_Course_Single_New frg_course_single_new);

    void inject_category(Act_Category act_category);

    void inject_frg_train_main(Frg_Train_Main frg_train_main);

    void inject_list_comments(Frg_Comments frg_comments);

    void inject_search(Act_Search act_search);

    /**
     * Dagger fills only fields visible to the declared parameter type, so a subclass of a listed
     * screen needs its own method here.
     */
    void inject_user_favorite_course(Frg_User_Favorite frg_user_favorite);

    void inject_training_single(Act_Training_Single act_training_single);

    void inject_allshop_list(Act_List_All_Shop act_list_all_shop);

    void inject_channel_single(Act_ChannelSingle act_channelSingle);

    void inject_message(Act_Message act_message);

    void inject_frg_home(Frg_Home frg_home);

    void inject_frg_contact(Frg_Contact frg_contact);

    void inject_frg_list_all_channel(Frg_List_All_Channel frg_list_all_channel);

    void inject_first_page(Act_Main act_main);

    void inject_frg_mytrains(Frg_MyTrains frg_myTrains);

    void inject_setting_push(Act_Setting_Push act_setting_push);
}
