/*
 * Declares the app's REST endpoints. Retrofit.create turns this into a working implementation, for
 * example on a client that ApiClient caches. Each method returns a Response wrapper, so the caller
 * reads the HTTP status (such as the 401 for an ended session) before the body, which is null when
 * the status is not successful. GET endpoints carry their arguments as query parameters and form
 * POSTs as fields; the multipart avatar upload mixes the two. Send_PushTokenService alone returns
 * a plain Call, which does nothing until it is executed or enqueued.
 */
package garvidor.companyapp.training.Network;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channels;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's REST API. The session is sent as api_token (with the user's uuid); a call that
 * needs one answers 401 once it has ended. The trailing version is the app's version code.
 */
public interface RetrofitApiInterface {

    /**
     * Ends the session. Here uuid comes before api_token, the reverse of show or edit_profile.
     * Both are Strings, so a caller that swaps them still compiles.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                   @Field("device_id") String device_id, @Field("mac_address") String mac_address,
                                                   @Field("type") int type, @Field("version") int version);

    /**
     * Registers a push token along with genre and brand. status is an int flag sent as given. This
     * is the Observable form, with uuid first.
     */
    @FormUrlEncoded
    @POST("user/push-token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                          @Field("push_token") String push_token, @Field("genre") String genre,
                                                          @Field("brand") String brand, @Field("status") int status,
                                                          @Field("version") int version);

    /**
     * Same path as Send_PushToken, but returns a lazy Call. It puts api_token first and sends
     * device_id and mac_address in place of genre and brand. Mixing up the two argument orders
     * silently swaps token and uuid.
     */
    @FormUrlEncoded
    @POST("user/push-token")
    Call<Ser_User_Update> Send_PushTokenService(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                @Field("push_token") String push_token, @Field("device_id") String device_id,
                                                @Field("mac_address") String mac_address, @Field("status") int status,
                                                @Field("version") int version);

    /**
     * Paged, searchable list of trainings. A null order, sort or search is left out of the URL,
     * because Retrofit skips null query values. The path is the same as get_trainings, but the
     * result is parsed into a different model.
     */
    @GET("trainings")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_training_list(@Query("order") String order, @Query("sort") String sort,
                                                                      @Query("search") String search, @Query("page") int page,
                                                                      @Query("paginate") int paginate, @Query("version") int version);

    /**
     * Categories under a parent cat_id, one page at a time. All three parameters are primitive
     * ints, so cat_id is always sent.
     */
    @GET("category")
    Observable<Response<Ser_Category>> category_list(@Query("page") int page, @Query("cat_id") int cat_id, @Query("version") int version);

    /**
     * Shop categories, filtered by type as well as parent cat_id. Shares the Ser_Category model
     * with category_list, so both parse the same shape.
     */
    @GET("shop/category")
    Observable<Response<Ser_Category>> getcategoryList(@Query("type") int type, @Query("page") int page,
                                                       @Query("cat_id") int cat_id, @Query("version") int version);

    /**
     * Sends code with mobile and country_code for checking. Note that mobile comes before
     * country_code here, the reverse of login. device_dfn and expire_time are ints sent verbatim.
     */
    @FormUrlEncoded
    @POST("user/check-code")
    Observable<Response<Ser_User_Check_Code>> check_code(@Field("mobile") String mobile, @Field("country_code") String country_code,
                                                         @Field("code") String code, @Field("imei") String imei,
                                                         @Field("device_name") String device_name, @Field("device_dfn") int device_dfn,
                                                         @Field("fcm_id") String fcm_id, @Field("version") int version,
                                                         @Field("mac_address") String mac_address, @Field("expire_time") int expire_time);

    /**
     * The signed-in user's profile. The session goes in the query string, not a form body.
     */
    @GET("user/show")
    Observable<Response<Ser_User_Show>> show(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                             @Query("type") int type, @Query("version") int version);

    /**
     * Paged list of the user's last-viewed files. Argument order is uuid, then api_token.
     */
    @GET("user/last-viewed")
    Observable<Response<Ser_Products>> getLastViewedFiles(@Query("uuid") String uuid, @Query("api_token") String api_token,
                                                          @Query("page") int page, @Query("paginate") int paginate,
                                                          @Query("version") int version);

    /**
     * App configs for app_uuid. The body is expected to be a bare JSON array, parsed into a List
     * rather than a wrapper object.
     */
    @GET("app/configs")
    Observable<Response<List<Obj_Configs>>> get_configs(@Query("app_uuid") String app_uuid, @Query("version") int version);

    /**
     * Takes only the version, so it needs no session.
     */
    @GET("app/sort-configs")
    Observable<Response<Ser_SortConfigs>> get_sort_configs(@Query("version") int version);

    /**
     * Starts sign-in for a mobile number. No api_token is sent, and country_code comes first.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<Response<Ser_Status_Change>> login(@Field("country_code") String country_code, @Field("mobile") String mobile,
                                                  @Field("device_id") String device_id, @Field("mac_address") String mac_address,
                                                  @Field("type") int type, @Field("version") int version);

    /**
     * Updates name, birth date and gender. date_of_birth goes as a String in whatever format the
     * caller passes, and gender as an int code.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<Response<Ser_User_Update>> edit_profile(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                       @Field("firstName") String firstName, @Field("lastName") String lastName,
                                                       @Field("date_of_birth") String date_of_birth, @Field("gender") int gender,
                                                       @Field("type") int type, @Field("version") int version);

    /**
     * Multipart POST. Its scalar values ride in the query string, and only the image travels as a
     * body part. The caller builds that MultipartBody.Part, including its part name and media
     * type.
     */
    @Multipart
    @POST("user/avatar")
    Observable<Response<Ser_User_Upload_Image>> upload_avatar(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                              @Query("type") int type, @Query("version") int version,
                                                              @Part MultipartBody.Part image);

    /**
     * Form POST with the session and type only. The response is parsed into Ser_Delete_Image.
     */
    @FormUrlEncoded
    @POST("user/avatar/delete")
    Observable<Response<Ser_Delete_Image>> delete_avatar(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                         @Field("type") int type, @Field("version") int version);

    /**
     * One page of the user's wallet history, narrowed by type.
     */
    @GET("user/payments")
    Observable<Response<Ser_History_Wallet>> payments(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                     @Query("page") int page, @Query("type") int type, @Query("version") int version);

    /** A course with a page of its files; type -1 all files, else files of that type. */
    @GET("course/show")
    Observable<Response<Ser_Products_Single>> get_course_single(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                                @Query("product_uuid") String product_uuid, @Query("type") int type,
                                                                @Query("page") int page, @Query("expire_time") int expire_time,
                                                                @Query("version") int version);

    /**
     * Bookmarks a course by product_uuid. The answer uses Ser_Favorite_Store, the same model as
     * file_bookmark and free_file.
     */
    @FormUrlEncoded
    @POST("course/bookmark")
    Observable<Response<Ser_Favorite_Store>> course_bookmark(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                             @Field("product_uuid") String product_uuid, @Field("type") int type,
                                                             @Field("expire_time") int expire_time, @Field("version") int version);

    /**
     * The same as course_bookmark, but it targets a single file through file_uuid.
     */
    @FormUrlEncoded
    @POST("file/bookmark")
    Observable<Response<Ser_Favorite_Store>> file_bookmark(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("file_uuid") String file_uuid, @Field("type") int type,
                                                           @Field("expire_time") int expire_time, @Field("version") int version);

    /**
     * Same model as the bookmark calls, but no type field is sent.
     */
    @FormUrlEncoded
    @POST("file/free")
    Observable<Response<Ser_Favorite_Store>> free_file(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                       @Field("file_uuid") String file_uuid, @Field("expire_time") int expire_time,
                                                       @Field("version") int version);

    /** The watched percent of a file and how often it was completed. */
    @FormUrlEncoded
    @POST("file/percent")
    Observable<Response<Ser_Status_Change>> set_percent(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                        @Field("file_uuid") String file_uuid, @Field("percent") String percent,
                                                        @Field("count_complete") String count_complete, @Field("source") String source,
                                                        @Field("version") int version);

    /** A page of a course's discussions. */
    @GET("course/discuss")
    Observable<Response<Ser_Message>> get_discuss_list(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                       @Query("product_uuid") String product_uuid, @Query("page") int page,
                                                       @Query("version") int version);

    /**
     * Singular path "training", unlike the list path "trainings". uuid comes before api_token
     * here.
     */
    @GET("training")
    Observable<Response<Ser_Products_Single>> get_training_single(@Query("uuid") String uuid, @Query("api_token") String api_token,
                                                                  @Query("product_uuid") String product_uuid, @Query("version") int version);

    /**
     * Public search with no session. A null search term is dropped from the URL.
     */
    @GET("search")
    Observable<Response<Ser_Products>> search_courses(@Query("search") String search, @Query("page") int page, @Query("version") int version);

    /**
     * Same path as get_home_shop_products, but this one adds the session, category_uuid and
     * paginate, and parses into Ser_AllTrainsProducts_Model.
     */
    @GET("shop/products")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_shop_products(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                                       @Query("category_uuid") String category_uuid, @Query("page") int page,
                                                                       @Query("paginate") int paginate, @Query("version") int version);

    /**
     * The user's favourites, narrowed by type_uuid and paged with page and paginate.
     */
    @GET("user/favorites")
    Observable<Response<Ser_Products>> get_favorites(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                     @Query("type_uuid") String type_uuid, @Query("page") int page,
                                                     @Query("paginate") int paginate, @Query("version") int version);

    /**
     * Comments of a product, narrowed by parent_uuid, search, type and status. Null Strings such
     * as parent_uuid or search are dropped from the query. The eleven arguments must be passed in
     * this fixed order.
     */
    @GET("comments")
    Observable<Response<Ser_Message>> get_comments_list(@Query("uuid") String uuid, @Query("api_token") String api_token,
                                                        @Query("product_uuid") String product_uuid, @Query("parent_uuid") String parent_uuid,
                                                        @Query("search") String search, @Query("type") int type, @Query("status") int status,
                                                        @Query("order") String order, @Query("page") int page,
                                                        @Query("paginate") int paginate, @Query("version") int version);

    /**
     * Votes on a message: vote and dislike are separate int fields, and type travels with
     * message_uuid.
     */
    @FormUrlEncoded
    @POST("vote")
    Observable<Response<Ser_Vote>> submit_vote(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                               @Field("type") int type, @Field("message_uuid") String message_uuid,
                                               @Field("vote") int vote, @Field("dislike") int dislike, @Field("version") int version);

    /**
     * One page of a channel's posts, chosen by channel_uuid.
     */
    @GET("channel/posts")
    Observable<Response<Ser_Single_Channel>> get_channel_posts(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                               @Query("channel_uuid") String channel_uuid, @Query("page") int page,
                                                               @Query("version") int version);

    /**
     * Votes on a channel post. Unlike submit_vote, there is no dislike or type field, yet it
     * returns the same Ser_Vote model.
     */
    @FormUrlEncoded
    @POST("channel/vote")
    Observable<Response<Ser_Vote>> vote_channel_post(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                     @Field("post_uuid") String post_uuid, @Field("vote") int vote,
                                                     @Field("version") int version);

    /**
     * One page of the user's messages. The session goes in the query string.
     */
    @GET("user/messages")
    Observable<Response<Ser_Message>> get_messages(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                   @Query("page") int page, @Query("version") int version);

    /**
     * Home page data for the signed-in user.
     */
    @GET("home/first-page")
    Observable<Response<Ser_First_Page>> get_first_page(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                        @Query("version") int version);

    /** type: "slider", "banner" (top, then footer) or "special_offer". */
    @GET("home/sliders")
    Observable<Response<Ser_Sliders>> get_sliders(@Query("type") String type, @Query("version") int version);

    /**
     * Home tags. The body is parsed into Ser_Carets.
     */
    @GET("home/tags")
    Observable<Response<Ser_Carets>> get_tags(@Query("version") int version);

    /**
     * One page of free files. No session is needed.
     */
    @GET("free-files")
    Observable<Response<Ser_Trainings_Free>> get_free_files(@Query("page") int page, @Query("version") int version);

    /** The free-trainings product of that uuid, with the free trainings as its list. */
    @GET("home/free-training")
    Observable<Response<Ser_Products_Single>> get_free_training(@Query("uuid") String uuid, @Query("version") int version);

    /**
     * Same "trainings" path as get_training_list, but sends only page and version and parses into
     * Ser_Trainings.
     */
    @GET("trainings")
    Observable<Response<Ser_Trainings>> get_trainings(@Query("page") int page, @Query("version") int version);

    /** All the shop's products, as the shop lists them. */
    @GET("shop/products")
    Observable<Response<Ser_Trainings>> get_home_shop_products(@Query("page") int page, @Query("version") int version);

    /**
     * One page of channels. No session is needed.
     */
    @GET("channels")
    Observable<Response<Ser_Channels>> get_channels(@Query("page") int page, @Query("version") int version);

    /**
     * One page of the trainings tied to the user's session.
     */
    @GET("user/trainings")
    Observable<Response<Ser_AllTrainsProducts_Model>> get_my_trainings(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                                     @Query("page") int page, @Query("version") int version);

    /**
     * Reads the user's push settings as one Obj_Push.
     */
    @GET("user/push-settings")
    Observable<Response<Obj_Push>> get_push_settings(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                     @Query("version") int version);

    /**
     * Changes one push setting per call, chosen by type and set to status. It answers with
     * Ser_User_Update, like Send_PushToken.
     */
    @FormUrlEncoded
    @POST("user/push-settings")
    Observable<Response<Ser_User_Update>> set_push_setting(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("type") int type, @Field("status") int status,
                                                           @Field("version") int version);
}
