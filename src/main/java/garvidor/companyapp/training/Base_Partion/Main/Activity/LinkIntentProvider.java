/*
 * Turns a link type string and a payload into navigation. link_intent switches on the type and
 * does one of three things: builds an explicit Intent for an in-app screen, builds a view Intent
 * for an outside app or website, or posts an EventModel on the default EventBus instead of
 * starting anything. Most in-app cases put the payload under a screen-specific extra key. Many
 * cases first check either the sabte_nam argument or the stored login state, and show the login
 * dialog from Global when the check fails. Intents built in the switch are started once after it,
 * while the social-app, website and profile cases start their activities inside the switch.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.MessageSingle.Act_Message_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

import webinar.UsersResults.Act_UsersResults;
import webinar.category.WebinarCategoryActivity;
import webinar.list.WebinarActivity;
import webinar.single.WebinarSingleActivity;

public class LinkIntentProvider {

    /**
     * Supplies the login check, the file and chat base URLs and the user uuid used by the gated
     * cases, and receives the voice link in the voice_online case.
     */
    private ClsSharedPreference sharedPreferences;

    /**
     * Context used to build every Intent, start activities, show toasts and the login dialog; the
     * profile case checks whether it is Act_Main and otherwise casts it to Activity to call
     * finishAffinity.
     */
    private Context continst;
    private List<Obj_Configs> configs;
    /**
     * Public names for four of the type strings link_intent accepts; each equals its matching case
     * label, so a caller passing LINK_SITE_PARAM reaches the website branch.
     */
    public static final String LINK_SITE_PARAM = "linksite";
    public static final String TRAIN_SINGLE_PARAM = "training";
    public static final String SHOP_SINGLE_PARAM = "shopproduct";
    public static final String SHOP_LIST_PARAM = "shop_list";


    /**
     * Only keeps both references; nothing is read or launched until link_intent runs.
     */
    public LinkIntentProvider(Context continst, ClsSharedPreference sharedPreference) {
        this.continst = continst;
        this.sharedPreferences = sharedPreference;
    }

    /**
     * Routes one link: type picks the destination and uuid is its payload, which is an id, a phone
     * number, a social handle, a web address, a file path or search text depending on the case.
     * sabte_nam gates order, forum, discuss, message, message_single, forum_list and result_list,
     * while the other gated cases read isLoggedIn() from the shared preferences instead. An
     * unknown type matches no case, leaves intent null and does nothing.
     */
    public void link_intent(String type, String uuid, Boolean sabte_nam) {
        try {
            // Keeps the argument as passed, because the website and file cases reassign uuid with
            // a prefix; singlechannel, search, message_single and result_list read this copy.
            final String uuid_send = uuid;
            configs = Splash.GetConfigs(continst);
            Intent intent = null;
            switch (type) {
                case "shopproduct":
                    intent = new Intent(continst, Act_ShopProductSingle.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "shop_list":
                    intent = new Intent(continst, Act_List_All_Shop.class);
                    intent.putExtra("category_uuid", uuid);
                    break;
                case "commentshopproduct":
                    intent = new Intent(continst, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "commentchannelpost":
                    intent = new Intent(continst, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", uuid);
                    break;
                case "training":
                    intent = new Intent(continst, Act_Training_Single.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "course":
                    intent = new Intent(continst, Act_Course_Single_New.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "order":
                    // When the check fails the login dialog is shown and intent stays null, so the
                    // start after the switch is skipped; every gated case below follows the same
                    // pattern.
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_OrderList.class);
                        intent.putExtra("product_uuid", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "forum":
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_ForumSingle.class);
                        intent.putExtra("message_uuid", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "discuss":
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_DiscussSingle.class);
                        intent.putExtra("message_uuid", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "singlechannel":
                    intent = new Intent(continst, Act_ChannelSingle.class);
                    intent.putExtra("uuid", uuid_send);
                    break;
                case "comment":
                    // Opens the same training screen as the training case; type_load 1 is the only
                    // extra that differs.
                    intent = new Intent(continst, Act_Training_Single.class);
                    intent.putExtra("product_uuid", uuid);
                    intent.putExtra("type_load", 1);
                    break;
                case "channel_list":
                    // Starts nothing here: an EventModel of type go_to_channel with a null payload
                    // is posted and intent remains null.
                    EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_channel, null));
                break;

                case "category_list":
                    intent = new Intent(continst, Act_Category.class);
                    break;
                case "category":
                    intent = new Intent(continst, Act_Category_Single.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "whatsapp": {
                    String phone = uuid;
                    String url = "https://api.whatsapp.com/send?phone=" + phone;
                    try {
                        // getPackageInfo throws NameNotFoundException when that package is absent,
                        // which jumps to the toast and leaves intent null; the view Intent is
                        // built only after the lookup succeeds.
                        continst.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(continst, continst.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case "telegram": {
                    Intent telegram = new Intent(Intent.ACTION_VIEW);
                    telegram.setData(Uri.parse("http://telegram.me/" + uuid));
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app is missing. The catch then opens the same address with no package,
                    // so any handler such as a browser can take it. If that fallback start also
                    // fails, the exception reaches the outer catch.
                    telegram.setPackage("org.telegram.messenger");
                    try {
                        continst.startActivity(telegram);
                    } catch (ActivityNotFoundException ex) {
                        continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + uuid)));
                    }
                    break;
                }
                case "instagram": {
                    Uri uri = Uri.parse("http://instagram.com/_u/" + uuid);
                    Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
                    instagram.setPackage("com.instagram.android");
                    try {
                        continst.startActivity(instagram);
                    } catch (ActivityNotFoundException e) {
                        continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + uuid)));
                    }
                    break;
                }
                case "linksite":

                    if (!uuid.startsWith("http://") && !uuid.startsWith("https://")) {
                        uuid = "http://" + uuid;
                    }
                    URL url = null;
                    try {
                        // Parsing acts as a validity check: a MalformedURLException breaks out of
                        // the switch with nothing opened.
                        url = new URL(uuid);
                    } catch (MalformedURLException e) {
                        break;
                    }
                    Intent intent_site = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    // Started here rather than through intent, which stays null, so the page opens
                    // once.
                    continst.startActivity(intent_site);
                    break;
                case "video_online":
                    if (sharedPreferences.isLoggedIn()) {
                        // Plain concatenation with no separator added: base B and payload clip.mp4
                        // give Bclip.mp4, which is sent as file_name with type online.
                        uuid = sharedPreferences.get_file_url() + uuid;
                        intent = new Intent(continst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", uuid);
                        intent.putExtra("type", "online");
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "voice_online":
                    if (sharedPreferences.isLoggedIn()) {

                        uuid = sharedPreferences.get_file_url() + uuid;
                        intent = new Intent(continst, Dialog_Play_Voice.class);
                        // The voice address is handed over through setLinkVoiceComment on the
                        // shared preferences, not as an extra on this Intent.
                        sharedPreferences.setLinkVoiceComment(uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "image":
                    if (sharedPreferences.isLoggedIn()) {
                        uuid = sharedPreferences.get_file_url() + uuid;
                        intent = new Intent(continst, Act_ShowPic_adpter.class);
                        // Opens a one-image gallery: a list holding the single prefixed URL, a
                        // count of 1 and position 0.
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 0);
                        ArrayList<String> images = new ArrayList<>();
                        images.add(uuid);
                        intent.putStringArrayListExtra("img_url", images);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "webinar_category":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(continst, WebinarCategoryActivity.class);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "webinar_list":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(continst, WebinarActivity.class);
                        // product_uuid is sent empty and the payload goes in as category_uuid.
                        intent.putExtra("product_uuid", "");
                        intent.putExtra("category_uuid", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "webinar_single":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(continst, WebinarSingleActivity.class);
                        intent.putExtra("product_uuid", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "webview":
                    // webview opens with no login check; webview_login below opens the same screen
                    // with the same extra only for a logged-in user.
                    intent = new Intent(continst, WebActivitySelectFile.class);
                    intent.putExtra("url_chat", uuid);
                    break;
                case "webview_login":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(continst, WebActivitySelectFile.class);
                        intent.putExtra("url_chat", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "blog_list":
                    intent = new Intent(continst, Act_List_All_blog.class);
                    break;
                case "blog_single":
                    intent = new Intent(continst, Act_BlogSingle.class);
                    intent.putExtra("product_uuid", uuid);
                    break;
                case "search":
                    intent = new Intent(continst, Act_Search.class);
                    intent.putExtra("text_search", uuid_send);
                    break;
                case "my_train":
                    if (sharedPreferences.isLoggedIn()) {
                        // Like channel_list and contactus, this only posts an EventModel, here
                        // only for a logged-in user, and leaves intent null.
                        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_my_train, null));
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "training_list":
                    intent = new Intent(continst, Act_List_All_Train.class);
                    break;
                case "profile":
                    if (sharedPreferences.isLoggedIn()) {
                        try {
                            // Inside Act_Main an event is posted. From any other screen a new
                            // Act_Main is started with type intent_to_profile, and finishAffinity
                            // closes the current activity and those below it with the same
                            // affinity. If the cast to Activity fails, Act_Main has already been
                            // started and the inner catch prints the error.
                            if (continst instanceof Act_Main) {
                                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_profile, null));
                            }
                            else {
                                Intent intent_main = new Intent(continst, Act_Main.class);
                                intent_main.putExtra("type", "intent_to_profile");
                                continst.startActivity(intent_main);
                                ((Activity) continst).finishAffinity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "wallet_charge":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(continst, Act_WalletCharge.class);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "learn":
                    intent = new Intent(continst, Act_Learning_App.class);
                    break;
                case "contactus":
                    EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_contact, null));
                    break;
                case "my_download":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(continst, Act_Offline_Train.class);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "chat":
                    if (sharedPreferences.isLoggedIn()) {
                        // The chat address is the stored chat base, a slash and the stored user
                        // uuid; the link payload is not used in this case.
                        String link = sharedPreferences.get_Rey_Chat_Url() + "/" + sharedPreferences.get_uuid();
                        intent = new Intent(continst, WebActivitySelectFile.class);
                        intent.putExtra("url_chat", link);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "message":
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_Message.class);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "message_single":
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_Message_Single.class);
                        intent.putExtra("messageTitle_uuid", uuid_send);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "forum_list":
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_Forum.class);
                        intent.putExtra("category_uuid", uuid);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;
                case "result_list":
                    if (sabte_nam) {
                        intent = new Intent(continst, Act_UsersResults.class);
                        intent.putExtra("product_uuid", uuid_send);
                    }
                    else {
                        Global.showdialogin(continst);
                    }
                    break;

            }
            // Only cases that built an Intent reach this start; the direct-start, event and
            // failed-check cases leave it null.
            if (intent != null) {
                continst.startActivity(intent);
            }


        } catch (Exception e) {
            // An exception from any case, including a failed fallback start, is printed and
            // dropped, so link_intent never throws to its caller.
            e.printStackTrace();
        }
    }
}
