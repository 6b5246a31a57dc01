/*
 * RecyclerView adapter that shows a list of discussion answers, each with an avatar, name, date,
 * text and an optional attached video or voice file. onBindViewHolder fills a row and calls
 * setType, which attaches AnswerPositionClickListener objects holding the row position; those call
 * back into playVideo or playVoice here. Voice playback first checks whether PlayerService is
 * running; if it is, a Dialog_Custom asks the user to stop it, and its buttons route back through
 * the listeners to restartVoicePlayer or dismissDialog. The dialog is held in one shared field, so
 * the dismiss methods rely on a dialog having been shown first.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Discuss_Answer extends RecyclerView.Adapter<Adapter_Discuss_Answer.ItemViewHolder> {
    /**
     * Rows are read by index from this list. setData swaps the reference, and clear empties
     * whatever list object is currently held, including one the caller passed in.
     */
    private List<Obj_Answers> listinfo;
    /**
     * Holds the most recently created dialog from showdialog or showdialogin. Every dismiss path
     * calls dismiss on it, so it must have been assigned before any of those callbacks run.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private int status;

    public Adapter_Discuss_Answer(Context context, List<Obj_Answers> listinfo, int status) {
        this.context = context;
        this.status=status;
        this.listinfo = listinfo;
        sharedPreference=new ClsSharedPreference(context);
    }

    /**
     * Scans the services that ActivityManager reports as running (Integer.MAX_VALUE asks for all
     * of them) and matches on the fully qualified class name. It returns false when no entry
     * matches.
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
    /**
     * Holders are recycled, so each bind resets visibility rather than relying on an earlier row's
     * state.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        setsize(holder);
        // These four parts are only ever hidden by this adapter.
        holder.v_color.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        holder.vBottom.setVisibility(View.GONE);
        holder.rv_list.setVisibility(View.GONE);

        // The avatar URL is the stored file base URL followed by the answer's avatar path. The
        // image is cached on disk, cropped to a circle and shows the placeholder while it loads.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(holder.iv_user);
        holder.tv_content.setText(listinfo.get(position).getDescription());
        holder.tv_name.setText(listinfo.get(position).getFull_name());
        holder.tv_date.setText(listinfo.get(position).getDate());
        setType(position,holder);



    }

    /**
     * Picks the attachment layout from the file type. Type 1 shows the video panel with a play
     * icon, type 2 shows the voice panel with a mic icon, and anything else hides both panels and
     * the time row. getFile() must not be null for any row.
     */
    public void setType(int position,ItemViewHolder holder){
        if (listinfo.get(position).getFile().getType()==1){
            holder.cl_Play_video.setVisibility(View.VISIBLE);
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.videoo_file);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.iv_video.setImageResource(R.drawable.ic_play);
            // The label starts with the Persian word for "duration", followed by the file's time
            // value, for example "مدت:" plus 90 gives "مدت:90".
            holder.tv_time_file.setText(new StringBuilder("مدت:").append(listinfo.get(position).getFile().getTime()).toString());

            // Mode 0 makes the click call playVideo with this row's position, which is fixed when
            // the row is bound.
            holder.tv_play_video.setOnClickListener(new AnswerPositionClickListener(this,position,0));
        }else if (listinfo.get(position).getFile().getType()==2){
            holder.cl_Play_voice.setVisibility(View.VISIBLE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.VISIBLE);
            holder.iv_video.setImageResource(R.drawable.ic_mic_red_24dp);
            holder.ll_time.setVisibility(View.VISIBLE);
            holder.tv_title_file.setText(R.string.voice_file);
            holder.tv_time_file.setText(new StringBuilder("مدت:").append(listinfo.get(position).getFile().getTime()).toString());

            // Mode 1 routes the click to playVoice.
            holder.tv_Play_voice.setOnClickListener(new AnswerPositionClickListener(this,position,1));
        }else {
            holder.cl_Play_voice.setVisibility(View.GONE);
            holder.cl_Play_video.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
            holder.iv_video.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the video player activity with the full file URL and marks the source as "online".
     */
    void playVideo(int position,View view){
        Intent intent=new Intent(context, Act_VideoPlayer.class);
        intent.putExtra("file_name",sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
        intent.putExtra("type","online");
        context.startActivity(intent);


    }
    /**
     * If the player service is not running, the voice player opens directly. Otherwise the user is
     * asked to stop the service first.
     */
    void playVoice(int position,View view){
        if (!isMyServiceRunning(PlayerService.class)){
        Intent intent=new Intent(context, Dialog_Play_Voice.class);
        // The voice URL is handed over through shared preferences, not as an intent extra, and it
        // is written before the activity starts.
        sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
        context.startActivity(intent);}else {
            showdialog(position);
        }

    }
    // Stops the running player service before opening the voice player for this item
    void restartVoicePlayer(int position,View view){
        // Closes the confirmation dialog opened by showdialog before acting on the choice.
        Dialog_CustomeInst.dismiss();
        // The service state is checked again, so if the service stopped in the meantime, nothing
        // opens.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intentService = new Intent(context, PlayerService.class);
            // Sends a stop action to the running service through startService, then opens the
            // voice player with the new link.
            intentService.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intentService);
            Intent intent=new Intent(context, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()+listinfo.get(position).getFile().getPath());
            context.startActivity(intent);
        }

    }
    /**
     * Cancel action of the playback confirmation dialog.
     */
    void dismissDialog(View view){
      Dialog_CustomeInst.dismiss();
    }

    /**
     * Makes the avatar square with each side one eighth of Global.getSizeScreen. If that returns
     * 1080, the avatar is 135 by 135.
     */
    public void setsize(ItemViewHolder holder) {
        final ViewGroup.LayoutParams params = holder.iv_user.getLayoutParams();
        params.width = Global.getSizeScreen(context) / 8;
        params.height = Global.getSizeScreen(context) / 8;
        holder.iv_user.setLayoutParams(params);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Does not notify the adapter, so the caller must trigger a refresh after replacing the list.
     */
    public void setData(List<Obj_Answers> listinfo) {
        this.listinfo= listinfo;
    }

    /**
     * Its fields are public and non-final because the generated ViewBinding class writes them
     * directly.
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
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.vBottom)
        public View vBottom;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Looks up the generated binding for this class and fills every @BindView field from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public List<Obj_Answers> getData() {
       return listinfo;
    }

    /**
     * Empties the held list in place without notifying the adapter.
     */
    public void clear() {
        listinfo.clear();
    }
    /**
     * Positive action of the login dialog: it closes the dialog and opens the login screen.
     */
    void openLogin(View view){
       Dialog_CustomeInst.dismiss();
        Intent intent=new Intent(context, Act_Login.class);
        context.startActivity(intent);
    }
    void dismissLoginDialog(View view){
        Dialog_CustomeInst.dismiss();
    }
    /**
     * The OK button carries the position and calls restartVoicePlayer through mode 2. Cancel uses
     * AnswerClickListener mode 2, which falls to dismissDialog. The Persian text asks the user to
     * close the file player before playing this voice.
     */
    private void showdialog(final int position) {

        Dialog_CustomeInst = new Dialog_Custom(context,new AnswerPositionClickListener(this,position,2),new AnswerClickListener(this,2));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");

        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();


    }
    /**
     * The OK button opens login through mode 0, and cancel only dismisses the dialog through mode
     * 1.
     */
    private void showdialogin() {

        Dialog_CustomeInst = new Dialog_Custom(context,new AnswerClickListener(this,0),new AnswerClickListener(this,1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");

        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();


    }

}
