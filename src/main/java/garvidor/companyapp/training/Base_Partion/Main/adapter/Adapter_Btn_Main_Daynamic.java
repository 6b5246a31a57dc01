/*
 * Shows dashboard buttons in a RecyclerView and acts on them when tapped. Each bind sizes the item
 * from the screen size and span count, then sets the title, an icon loaded by Glide from the
 * stored file URL prefix plus the icon path, a badge, and a two-colour gradient with a title
 * colour picked for contrast. A tap passes the item's click-action string to doIntent, which
 * starts an activity, opens an external link, posts an EventBus event, or asks the user to log in.
 * setData must supply the list before the RecyclerView asks for items, and setList1 together with
 * Frg_Home.isHorizentalView picks the item layout.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Contact.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.home.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.landing.Act_Landing;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

import webinar.category.WebinarCategoryActivity;

public class Adapter_Btn_Main_Daynamic extends RecyclerView.Adapter<Adapter_Btn_Main_Daynamic.ViewHolder> {

    /**
     * Source of the file URL prefix, login state, chat base URL and user uuid used by binding and
     * click routing.
     */
    private ClsSharedPreference sharedPreference;
    private Context continst;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss the dialog that
     * showdialogin created.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Stays null until setData is called, and getItemCount and onBindViewHolder read it directly.
     */
    private List<Obj_Dashboard> listinfo;
    /**
     * A value of 0 makes onBindViewHolder also set the item width, so each item becomes square.
     */
    private int orientation;
    /**
     * Divisor for both item height and width, so the size shrinks as the span count grows.
     */
    private float spanCount;
    /**
     * Horizontal layouts are used only while this is true; setList1 sets it.
     */
    private boolean list1 = false;

    public Adapter_Btn_Main_Daynamic(Context continst, float spanCount, int orientation) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    /**
     * Stores the caller's list reference as-is and does not notify the RecyclerView, so the caller
     * must trigger a refresh.
     */
    public void setData(List<Obj_Dashboard> data) {
        listinfo = data;
    }

    public List<Obj_Dashboard> getData() {
        return listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // View type 2 comes from getItemViewType and selects the horizontal item layout; any other
        // value falls back to the standard item layout.
        if (viewType == 2) {
            view = LayoutInflater.from(continst).inflate(R.layout.item_btn_horizental, parent, false);
        } else {
            view = LayoutInflater.from(continst).inflate(R.layout.item_btn, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Both conditions must hold: the adapter flag list1 and Frg_Home's per-position check.
        if (Frg_Home.isHorizentalView(position) && list1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        /////set Height
        ViewGroup.LayoutParams params = holder.llItem.getLayoutParams();
        // The float span count makes this float division, roughly (size − margin)/spanCount. If
        // getSizeScreen returns 1080, the dimension is 168 px and spanCount is 3, then 360 − 56 =
        // 304 px.
        int height = (int) (Global.getSizeScreen(continst) / spanCount - (int) (continst.getResources().getDimension(R.dimen._56mdp)) / spanCount);
        params.height = height;
        holder.llItem.setLayoutParams(params);

        //set Title
        holder.tvTitle.setText(listinfo.get(position).getBtn_title());

        /////set width
        if (orientation == 0) {
            // Uses the same formula as the height, so width equals height when orientation is 0.
            ViewGroup.LayoutParams params2 = holder.cvItem.getLayoutParams();
            int width = (int) (Global.getSizeScreen(continst) / spanCount - (int) (continst.getResources().getDimension(R.dimen._56mdp)) / spanCount);
            params2.width = width;
            holder.cvItem.setLayoutParams(params2);
        }

        //set Icon
        Glide
                .with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getBtn_icon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.ivIcon);

        //set onClick
        holder.llOnClick.setOnClickListener(view -> handleItemClick(position, view));
        // A view may be recycled with a badge already visible, so the badge is set on every bind,
        // in both directions.
        holder.vBadge.setVisibility(listinfo.get(position).isBadge() ? View.VISIBLE : View.GONE);

        // set on bg
        try {
            // Color.parseColor throws on a null or malformed string. The catch then skips the
            // title colour and background, which stay as they were on the view.
            int tmpColorLight = Color.parseColor(listinfo.get(position).getBtn_color_light());
            int tmpColorDark = Color.parseColor(listinfo.get(position).getBtn_color_dark());
            // The title colour is judged against the dark colour only, through
            // getContrastTextColor, which can also throw into the same catch.
            holder.tvTitle.setTextColor(Color.parseColor(getContrastTextColor(listinfo.get(position).getBtn_color_dark())));
            DrawableGradient gradrintDrawable = new DrawableGradient(new int[]{tmpColorLight, tmpColorDark}, 0);
            holder.llItem.setBackgroundDrawable(gradrintDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Picks a destination by exact match on the click-action string. An action with no matching
     * case does nothing, and a null action makes the switch throw NullPointerException.
     */
    private void doIntent(Obj_Dashboard route) {
        EventModel eventModel;
        Intent inten;
        String name = "";
        switch (route.getBtn_click_action()) {
            case "ARTICLE_LIST":
                inten = new Intent(continst, Act_List_All_blog.class);
                continst.startActivity(inten);
                break;

            case "WEB_URL":
                String url = String.valueOf(route.getBtn_value());
                if (!url.startsWith("www.") && !url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "www." + url;
                }

                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                inten = new Intent(Intent.ACTION_VIEW);
                inten.setData(Uri.parse(url));
                continst.startActivity(inten);
                break;

            case "PRODUCT_TRAINING_SINGLE":
                inten = new Intent(continst, Act_Training_Single.class);
                name = "product_uuid";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;

            case "SHOP_SINGLE":
                inten = new Intent(continst, Act_ShopProductSingle.class);
                name = "product_uuid";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;

            case "PRODUCT_TRAINING_CATEGORY":
                inten = new Intent(continst, Act_List_All_Train.class);
                inten.putExtra("category_uuid", route.getBtn_value());
                continst.startActivity(inten);
                break;

            case "TELEGRAM":
                String username = String.valueOf(route.getBtn_value());
                inten = new Intent(Intent.ACTION_VIEW);
                inten.setData(Uri.parse("http://telegram.me/" + username));
                // Limits the intent to the Telegram app first. If that app is missing, the catch
                // opens the same link without a package so any handler can take it.
                inten.setPackage("org.telegram.messenger");
                try {
                    continst.startActivity(inten);
                } catch (ActivityNotFoundException ex) {
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + username)));
                }
                break;

            case "ONLINE_CHAT":
                if (sharedPreference.isLoggedIn()) {
                    // Builds the chat address as the stored chat base URL, a '/', and the user's
                    // uuid, and only for logged-in users.
                    String chat_url = sharedPreference.get_Rey_Chat_Url() + '/' + sharedPreference.get_uuid();
                    inten = new Intent(continst, WebActivitySelectFile.class);
                    name = "url_chat";
                    inten.putExtra(name, chat_url);
                    continst.startActivity(inten);
                } else {
                    // Uses this adapter's own login dialog, while the other login-gated cases use
                    // Global.showdialogin.
                    showdialogin(continst);
                }
                break;

            case "CHANNEL_LIST":
                // Starts no activity here; it posts an EventModel with a null payload on the
                // default EventBus, leaving navigation to whatever subscriber handles it.
                eventModel = new EventModel(EventModel.TYPE_MODEL.go_to_channel, null);
                EventBus.getDefault().post(eventModel);
                break;
            case "USER_PRODUCT_LIST":
                eventModel = new EventModel(EventModel.TYPE_MODEL.go_to_my_train, null);
                EventBus.getDefault().post(eventModel);
                break;
            case "ALL_TRAINING_LIST":
                inten = new Intent(continst, Act_List_All_Train.class);
                continst.startActivity(inten);
                break;
            case "CATEGORY_LIST":
                inten = new Intent(continst, Act_Category.class);
                continst.startActivity(inten);

                break;
            case "CONTACT_US":
                eventModel = new EventModel(EventModel.TYPE_MODEL.go_to_contact, null);
                EventBus.getDefault().post(eventModel);
                break;
            case "SOON":
                // Shows a short placeholder toast ("soon") instead of navigating.
                Toast.makeText(continst, "بزودی", Toast.LENGTH_SHORT).show();
                break;
            case "IMAGE":
                if (sharedPreference.isLoggedIn()) {

                    //create array list
                    ArrayList<String> imagesUrl = new ArrayList<>();
                    // The image address is the stored file URL prefix plus the button value, sent
                    // as a one-item list with count 1 and position 1.
                    imagesUrl.add(sharedPreference.get_file_url() + route.getBtn_value());
                    //open adap for show pic
                    inten = new Intent(continst, Act_ShowPic_adpter.class);
                    inten.putExtra("img_count", 1);
                    inten.putExtra("img_position", 1);
                    inten.putStringArrayListExtra("img_url", imagesUrl);
                    continst.startActivity(inten);

                } else {
                    Global.showdialogin(continst);
                }
                break;
            case "VIDEO":
                if (sharedPreference.isLoggedIn()) {
                    // Like IMAGE, this prepends the file URL prefix and marks the file as an
                    // online source for the player.
                    String file_name = sharedPreference.get_file_url() + route.getBtn_value();
                    inten = new Intent(continst, Act_VideoPlayer.class);
                    inten.putExtra("file_name", file_name);
                    inten.putExtra("type", "online");
                    continst.startActivity(inten);
                } else
                    Global.showdialogin(continst);
                break;
            case "LANDING":
                inten = new Intent(continst, Act_Landing.class);
                name = "type";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;
            case "ARTICLE_SINGLE":
                inten = new Intent(continst, Act_BlogSingle.class);
                name = "product_uuid";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;
            case "PRODUCT_CATEGORY_SINGLE":
                inten = new Intent(continst, Act_Category_Single.class);
                name = "product_uuid";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;
            case "FREE_FILE_LIST":
                inten = new Intent(continst, Act_FreeFileList.class);
                continst.startActivity(inten);
                break;
            case "SHOP_LIST":
                inten = new Intent(continst, Act_List_All_Shop.class);
                inten.putExtra("category_uuid", route.getBtn_value());
                continst.startActivity(inten);
                break;
            case "PRODUCT_COURSE_SINGLE":
                inten = new Intent(continst, Act_Course_Single_New.class);
                name = "product_uuid";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;
            case "FAVOURITE_PRODUCT_LIST":
                if (sharedPreference.isLoggedIn()) {
                    inten = new Intent(continst, Act_User_Favorite.class);
                    continst.startActivity(inten);
                } else
                    Global.showdialogin(continst);
                break;
            case "CHANNEL_SINGLE":
                if (sharedPreference.isLoggedIn()) {
                    inten = new Intent(continst, Act_ChannelSingle.class);
                    name = "uuid";
                    inten.putExtra(name, route.getBtn_value());
                    continst.startActivity(inten);
                } else
                    Global.showdialogin(continst);
                break;
            case "APP_GUIDE_LIST":
                inten = new Intent(continst, Act_Learning_App.class);
                continst.startActivity(inten);
                break;
            case "FORUM_SINGLE":
                inten = new Intent(continst, Act_ForumSingle.class);
                name = "message_uuid";
                inten.putExtra(name, route.getBtn_value());
                continst.startActivity(inten);
                break;
            case "WEBINAR_CATEGORY":
                inten = new Intent(continst, WebinarCategoryActivity.class);
                continst.startActivity(inten);
                break;
            case "INSTAGRAM":


                // The "_u/" path is sent to the Instagram app package. On
                // ActivityNotFoundException it falls back to the plain profile URL without "_u/"
                // for any handler.
                Uri uri = Uri.parse("http://instagram.com/_u/" + route.getBtn_value());
                inten = new Intent(Intent.ACTION_VIEW, uri);
                inten.setPackage("com.instagram.android");
                try {
                    continst.startActivity(inten);
                } catch (ActivityNotFoundException ex) {
                    continst.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + route.getBtn_value())));
                }
                break;
            case "FORUM_LIST":
                inten = new Intent(continst, Act_Forum.class);
                continst.startActivity(inten);
                break;

        }
    }

    /**
     * Changes getItemViewType results only for views created after a refresh, so the caller must
     * notify the adapter.
     */
    public void setList1(boolean list1) {
        this.list1 = list1;
    }

    /**
     * ButterKnife.bind fills these public fields from the item layout through the matching
     * ViewBinding class, so every listed id must exist in both item layouts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBg)
        public ImageView ivBg;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.llItem)
        public View llItem;
        @BindView(R.id.llOnClick)
        public View llOnClick;
        @BindView(R.id.cvItem)
        public View cvItem;
        @BindView(R.id.vBadge)
        public View vBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Linear rectangle gradient running right to left. The first colour (light) is drawn on the
     * right, and radius 0 gives square corners.
     */
    public class DrawableGradient extends GradientDrawable {
        /**
         * The first array entry is drawn at the right edge and the second at the left. The radius
         * is given in pixels.
         */
        public DrawableGradient(int[] mColors, int radius) {
            super(Orientation.RIGHT_LEFT, mColors);
            try {
                this.setShape(RECTANGLE);
                this.setGradientType(LINEAR_GRADIENT);
                this.setCornerRadius(radius);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Strips a leading '#', drops the alpha pair of an 8-digit value, and parses RR, GG and BB as
     * hex. It returns black when the YIQ brightness is above 186, otherwise white. Shorter
     * strings, colour names and empty input throw; onBindViewHolder, its only caller here, catches
     * them.
     */
    public String getContrastTextColor(String color) {
        String colorTmp = color;
        if (colorTmp.charAt(0) == '#') {
            colorTmp = colorTmp.substring(1);
        }
        // drop the alpha part of an AARRGGBB value
        if (colorTmp.length() == 8) {
            colorTmp = colorTmp.substring(2, 8);
        }
        int r = Integer.parseInt(colorTmp.substring(0, 2), 16);   // grab the first two digits
        int g = Integer.parseInt(colorTmp.substring(2, 4), 16);   // grab the middle two digits
        int b = Integer.parseInt(colorTmp.substring(4, 6), 16);   // grab the last two digits

        // calculate YIQ equation

        double yiq = ((r * 0.299) + (g * 0.587) + (b * 0.114));
        // For "#FFCC00": 255·0.299 + 204·0.587 + 0 ≈ 196 > 186, which gives black. For "#3366CC":
        // 15.2 + 59.9 + 23.3 ≈ 98, which gives white.
        return yiq > 186 ? "#000000" : "#ffffff";
    }

    private void handleItemClick(int position, View view) {
        // Looks up the item again at click time using the position captured when it was bound.
        doIntent(listinfo.get(position));
    }

    /**
     * Closes the dialog before starting the login screen. The intent is built with the adapter's
     * context but started with the passed context.
     */
    private void handleLoginDialogClick(Context continst, View view) {
        Dialog_CustomeInst.dismiss();
        continst.startActivity(new Intent(this.continst, Act_Login.class));
    }

    /**
     * Each call makes a new dialog and overwrites the field, so the two listeners dismiss the most
     * recently shown dialog.
     */
    private void showdialogin(Context continst) {
        //show dialog
        Dialog_CustomeInst = new Dialog_Custom(this.continst, view -> handleLoginDialogClick(continst, view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }
}
