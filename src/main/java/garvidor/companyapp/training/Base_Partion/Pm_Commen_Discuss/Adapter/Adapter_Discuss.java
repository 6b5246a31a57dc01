/*
 * Shows a list of discussion messages (Obj_Message) as item_discuss rows in a RecyclerView, each
 * with its own nested list of answers. onBindViewHolder fills a recycled holder: a colour stripe
 * by position, like/dislike state and counts, an optional status badge, the avatar, name, text and
 * date. setType then shows a video or voice panel based on the attached file's type. Tapping play
 * opens the video screen directly. For voice, it first checks whether PlayerService is running; if
 * it is, a confirmation dialog stops the service before the voice screen opens. The field
 * Dialog_CustomeInst holds the dialog currently on screen, and its button callbacks dismiss
 * whatever that field holds.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Holds the message list by reference, so structural changes made through clear(), setData() or
 * the caller's own list are only shown after the caller notifies the adapter.
 */
public class Adapter_Discuss extends RecyclerView.Adapter<Adapter_Discuss.ItemViewHolder> {
    private Context context;
    private OnclickListener listener;
    /**
     * Value of the constructor's check argument; only 1 makes the read/accept status badge visible
     * on each row.
     */
    private int status = 0;
    private ClsSharedPreference sharedPreference;
    /**
     * The same list object the caller passed in, not a copy, so clear() also empties the caller's
     * list.
     */
    private List<Obj_Message> listinfo;
    /**
     * Only one dialog is tracked at a time; opening a new dialog replaces the reference the older
     * dialog's buttons would dismiss.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private int typevalue;


    /**
     * Keeps the list reference as passed and builds a ClsSharedPreference, which supplies the file
     * base URL prepended to avatar, video and voice paths.
     */
    public Adapter_Discuss(Context mContext, List<Obj_Message> arr_list, int check, int valuetype) {
        this.context = mContext;
        status = check;
        this.listinfo = arr_list;
        typevalue = valuetype;
        sharedPreference = new ClsSharedPreference(mContext);
    }

    /**
     * Empties the shared list without notifying the adapter; the caller must call a notify method
     * afterwards.
     */
    public void clear() {
        listinfo.clear();
    }


    public List<Obj_Message> getData() {
        return listinfo;
    }

    public void setListener(Adapter_Discuss.OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in a new list reference; getItemCount and every bind read from it afterwards.
     */
    public void setData(List<Obj_Message> mlist) {
        this.listinfo = mlist;
    }

    @Override
    public Adapter_Discuss.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View mview = LayoutInflater.from(context).inflate(R.layout.item_discuss,
                parent, false);

        // The listener is copied into the holder at creation, so calling setListener later does
        // not reach holders that already exist.
        return new Adapter_Discuss.ItemViewHolder(mview, listener);
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder parent_holder, final int position) {
        // Avatar size is set again on every bind, since it depends on screen size rather than on
        // the item.
        setsize(parent_holder);

        //color View Item
        if (position % 3 == 0) {
            listinfo.get(position).setColor(0);
            parent_holder.v_color.setBackgroundResource(R.drawable.shape_right_blue);
        } else if (position % 3 == 1) {
            parent_holder.v_color.setBackgroundResource(R.drawable.shape_right_green);
            listinfo.get(position).setColor(1);
        } else if (position % 3 == 2) {
            parent_holder.v_color.setBackgroundResource(R.drawable.shape_right_red);
            listinfo.get(position).setColor(2);
        }

        // Vote status -1 highlights dislike, 1 highlights like, and any other value shows both as
        // neutral grey. Every branch sets both views, because a recycled holder may still show the
        // previous row's state.
        if (listinfo.get(position).getVote_status() == -1) {
            parent_holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike_red_18dp, 0, 0, 0);
            FileItemHelper.setTextColor(context, R.color.red_fd5759, parent_holder.tv_dislike);
            parent_holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            FileItemHelper.setTextColor(context, R.color.gray_d6d6d6, parent_holder.tv_like);
        } else if (listinfo.get(position).getVote_status() == 1) {
            parent_holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_green, 0, 0, 0);
            FileItemHelper.setTextColor(context, R.color.green_049901, parent_holder.tv_like);
            parent_holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            FileItemHelper.setTextColor(context, R.color.gray_d6d6d6, parent_holder.tv_dislike);
        } else {
            parent_holder.tv_like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_white, 0, 0, 0);
            parent_holder.tv_dislike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dislike, 0, 0, 0);
            FileItemHelper.setTextColor(context, R.color.gray_d6d6d6, parent_holder.tv_dislike);
            FileItemHelper.setTextColor(context, R.color.gray_d6d6d6, parent_holder.tv_like);
        }


        // Appending "" turns the count into text; passing a bare int to setText would be read as a
        // string resource id.
        parent_holder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
        parent_holder.tv_like.setText(listinfo.get(position).getLikes_count() + "");

        // With status 1 the badge maps message status 0 to 5 to a label and colour. Other values
        // set nothing, so the badge text is left as it was.
        if (status == 1) {
            parent_holder.rl_status.setVisibility(View.VISIBLE);
            switch (listinfo.get(position).getStatus()) {
                case 0:
                    parent_holder.tv_status.setText(R.string.unread);
                    parent_holder.tv_status.setTextColor(context.getResources().getColor(R.color.gray_818181));
                    break;
                case 1:
                    parent_holder.tv_status.setText(R.string.read);
                    parent_holder.tv_status.setTextColor(context.getResources().getColor(R.color.gray_818181));
                    break;
                case 2:
                    parent_holder.tv_status.setText(R.string.acceptt);
                    parent_holder.tv_status.setTextColor(context.getResources().getColor(R.color.green_4CAF50));
                    break;
                case 3:
                    parent_holder.tv_status.setText(R.string.await);
                    parent_holder.tv_status.setTextColor(context.getResources().getColor(R.color.yellow_ffcd00));
                    break;
                case 4:
                    parent_holder.tv_status.setText(R.string.reject);
                    parent_holder.tv_status.setTextColor(context.getResources().getColor(R.color.red_d84126));
                    break;
                case 5:
                    parent_holder.tv_status.setText(R.string.unconnected);
                    parent_holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue_2f80ed));
                    break;
            }

        } else {
            parent_holder.tv_status.setVisibility(View.GONE);

        }

        //image
        if (listinfo.get(position).getUser().getAvatar().length() > 0) {
            Glide
                    .with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getUser().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate()
                    .into(parent_holder.iv_user);
        } else {
            FileItemHelper.setImageDrawable(context, R.drawable.ic_user_placeholder, parent_holder.iv_user);
        }
        parent_holder.tv_content.setText(listinfo.get(position).getDescription());
        parent_holder.tv_name.setText(listinfo.get(position).getUser().getName()+" "+listinfo.get(position).getUser().getFamily());
        parent_holder.tv_date.setText(listinfo.get(position).getCreated_at());
        // Shows or hides the file panel and wires its play button for this position.
        setType(position, parent_holder);


        // Like and dislike taps are bound to a handler that does nothing, which replaces any
        // handler left on a recycled view.
        parent_holder.tv_like.setOnClickListener(Adapter_Discuss::onEmptyTap);
        parent_holder.tv_dislike.setOnClickListener(Adapter_Discuss::onEmptyTap);


        parent_holder.cl_item.setOnClickListener(v -> {
        });

        // Rebuilds the nested answer list for every bind.
        createAdapterForAnswer(parent_holder.rv_list, listinfo.get(position).getAnswer(), listinfo.get(position).getUuid());

    }

    /**
     * Creates a new answer adapter and vertical layout manager each time, so nothing from a
     * previously bound message carries over.
     */
    private void createAdapterForAnswer(RecyclerView rv_list, List<Obj_Answers> answer, String DiscussId) {

        // A null or empty answer list hides the nested view instead of attaching an adapter.
        if (answer != null && answer.size() > 0) {
            Adapter_Discuss_Answer adapter = new Adapter_Discuss_Answer(context, answer, 0);
            rv_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rv_list.setNestedScrollingEnabled(true);
            rv_list.setHasFixedSize(true);
            rv_list.setAdapter(adapter);
            rv_list.setVisibility(View.VISIBLE);

        } else {
            // Hidden, not emptied, so an adapter from an earlier bind may remain attached but
            // invisible.
            rv_list.setVisibility(View.GONE);
        }


    }

    /**
     * Reports whether the given service is running by comparing its class name against each entry
     * the ActivityManager lists.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

private static void onEmptyTap(View v) {
}

/**
 * Makes the avatar square at one eighth of Global.getSizeScreen; for example, 1080 gives 135 for
 * both width and height.
 */
public void setsize(Adapter_Discuss.ItemViewHolder item) {
    ViewGroup.LayoutParams layoutParams = item.iv_user.getLayoutParams();
    layoutParams.width = Global.getSizeScreen(context) / 8;
    layoutParams.height = Global.getSizeScreen(context) / 8;
    item.iv_user.setLayoutParams(layoutParams);
}

/**
 * File type 1 shows the video panel, type 2 shows the voice panel, and any other type hides both
 * panels, the time row and the icon. The click lambdas capture position as it is at bind time.
 */
public void setType(int position, Adapter_Discuss.ItemViewHolder holder) {
    if (listinfo.get(position).getFile().getType() == 1) {
        holder.cl_Play_video.setVisibility(View.VISIBLE);
        holder.cl_Play_voice.setVisibility(View.GONE);
        holder.ll_time.setVisibility(View.VISIBLE);
        holder.tv_title_file.setText(R.string.videoo_file);
        holder.iv_video.setVisibility(View.VISIBLE);
        holder.iv_video.setImageResource(R.drawable.ic_play);
        // The duration is shown as a fixed label prefix followed by the file's time value.
        holder.tv_time_file.setText("مدت:" + listinfo.get(position).getFile().getTime());
        holder.tv_play_video.setOnClickListener(v -> openVideoPlayer(position, v));

    } else if (listinfo.get(position).getFile().getType() == 2) {
        holder.cl_Play_voice.setVisibility(View.VISIBLE);
        holder.cl_Play_video.setVisibility(View.GONE);
        // Voice reuses iv_video, only with a microphone icon instead of the play icon.
        holder.iv_video.setVisibility(View.VISIBLE);

        holder.iv_video.setImageResource(R.drawable.ic_mic_red_24dp);
        holder.ll_time.setVisibility(View.VISIBLE);
        holder.tv_title_file.setText(R.string.voice_file);
        holder.tv_time_file.setText("مدت:" + listinfo.get(position).getFile().getTime());
        holder.tv_Play_voice.setOnClickListener(v -> startVoiceComment(position, v));

    } else {

        holder.cl_Play_voice.setVisibility(View.GONE);
        holder.cl_Play_video.setVisibility(View.GONE);
        holder.ll_time.setVisibility(View.GONE);
        holder.iv_video.setVisibility(View.GONE);
    }
}

    /**
     * Opens Act_VideoPlayer with the full URL (base URL plus file path) under file_name and type
     * set to "online".
     */
    private void openVideoPlayer(int position, View v) {
        Intent intent = new Intent(context, Act_VideoPlayer.class);
        intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
        intent.putExtra("type", "online");
        context.startActivity(intent);

    }

    /**
     * The voice link reaches Dialog_Play_Voice through shared preferences, not through intent
     * extras, so it must be stored before startActivity.
     */
    private void startVoiceComment(int position, View v) {


        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            context.startActivity(intent);


        } else {
            // While PlayerService is running, asks the user to stop it first instead of opening
            // the voice screen.
            showdialog(position);//dialog stop running player
        }


    }

    /**
     * Dismisses whichever dialog is currently stored in Dialog_CustomeInst.
     */
    private void closeLoginDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Builds a login prompt: confirming dismisses it and opens Act_Login, and cancelling only
     * dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(context, this::dismissAndOpenLoginScreen, this::closeLoginDialog);
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void dismissAndOpenLoginScreen(View v) {
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(context, Act_Login.class);
        context.startActivity(intent);
    }

    private void closeStopVoiceDialog(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Confirming stops the player service and then opens the voice screen for this position;
     * cancelling only dismisses the dialog.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> stopServiceAndPlayVoiceComment(position, v), this::closeStopVoiceDialog);
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();

    }

    /**
     * Checks the service again after dismissing; if it has already stopped, neither the stop
     * request nor the voice screen is sent.
     */
    private void stopServiceAndPlayVoiceComment(int position, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent stop_service = new Intent(context, PlayerService.class);
            // The stop request is an intent with this action string sent through startService, so
            // PlayerService must handle that exact action.
            stop_service.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(stop_service);
            Intent intent = new Intent(context, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
            context.startActivity(intent);
        }
    }

    /**
     * Callbacks for vote taps that hand over the position, the list, both count views and the
     * progress indicator to show while a vote is pending.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView progress_like);


        void Onclickdislike(int position, List<Obj_Message> obj, TextView tv_like, TextView tv_dislike, AVLoadingIndicatorView progress_dislike);


    }

    /**
     * Inner (non-static) class, so each holder also references the adapter that created it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_color)
        public View v_color;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_content)
        public TextView tv_content;
        @BindView(R.id.tv_Play_voice)
        public TextView tv_Play_voice;
        @BindView(R.id.tv_play_video)
        public TextView tv_play_video;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_status)
        public TextView tv_status;
        @BindView(R.id.iv_user)
        public ImageView iv_user;
        @BindView(R.id.cl_item)
        public LinearLayout cl_item;
        @BindView(R.id.cl_Play_video)
        public ConstraintLayout cl_Play_video;
        @BindView(R.id.cl_Play_voice)
        public ConstraintLayout cl_Play_voice;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.rl_status)
        public RelativeLayout rl_status;
        @BindView(R.id.ll_time)
        public LinearLayout ll_time;
        @BindView(R.id.iv_video)
        public ImageView iv_video;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_title_file)
        public TextView tv_title_file;
        @BindView(R.id.tv_time_file)
        public TextView tv_time_file;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        public OnclickListener listener;


        public ItemViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            // Fills every @BindView field through the matching ViewBinding class; a missing or
            // mistyped view in item_discuss fails here, at row creation.
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }
    }
}
