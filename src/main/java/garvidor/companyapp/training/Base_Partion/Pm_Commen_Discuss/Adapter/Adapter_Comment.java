/*
 * Shows a list of comment messages in a RecyclerView. Each row has an avatar, name, text, like
 * count, an optional voice or video attachment and a nested list of answers. The caller supplies
 * the list with setData and a like handler with setListener; onBindViewHolder reads the message at
 * each position and lays out the row according to the adapter's Type and the hide-like flag. Like
 * taps reach the listener only for logged-in users, otherwise a login dialog opens. Play taps
 * start a video activity or a voice activity, but first ask to stop PlayerService if it is
 * running. Both dialogs share one Dialog_CustomeInst field that the button handlers dismiss.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ItemViewHolder> {
    /**
     * The list set by setData, read directly on every bind and handed to the listener, so changes
     * to it appear on the next bind.
     */
    private List<Obj_Message> list_info;
    private Context continst;
    private ClsSharedPreference sharedPreference;
    private OnclickListener listener;
    /**
     * Chosen in the constructor and never changed; it decides the card width, the line limits and
     * how an empty attachment area is hidden.
     */
    private Type type;
    /**
     * When true, every bound row hides its like area. It is applied at bind time, so rows already
     * on screen change only when they are rebound.
     */
    private boolean isHideLike = false;

    public Adapter_Comment(Context continst, Type type) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
        this.type = type;
    }


    /**
     * Gives the row a new nested adapter of answers, keyed with the message uuid, each time the
     * row is bound. A null or empty answer list hides the nested view, so a previous row's answers
     * do not stay visible.
     */
    private void createAdapterForAnswer (RecyclerView rv_list, List<Obj_Answers> Answers, String uuid) {
        if (Answers != null && Answers.size() > 0) {
            Adapter_Froum_Single adapter = new Adapter_Froum_Single(continst, "comment");
            rv_list.setLayoutManager(new LinearLayoutManager(continst, LinearLayoutManager.VERTICAL, false));
            rv_list.setNestedScrollingEnabled(true);
            rv_list.setHasFixedSize(true);
            adapter.setData(Answers, uuid);
            rv_list.setAdapter(adapter);
            rv_list.setVisibility(View.VISIBLE);
        } else {
            rv_list.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        return list_info.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Set both ways on every bind because holders are reused across rows.
        if (isHideLike) {
            holder.rllike.setVisibility(View.GONE);
        }else {
            holder.rllike.setVisibility(View.VISIBLE);
        }


        // A train card is narrowed to two thirds of the value returned by Global.getSizeScreen;
        // for example, 1080 gives (int)(1080 / 1.5) = 720.
        if (type == Type.train) {
            ViewGroup.LayoutParams params = holder.cvItem.getLayoutParams();
            params.width = (int) (Global.getSizeScreen(continst) / 1.5);
            holder.cvItem.setLayoutParams(params);
        }else {
            holder.tvText.setMaxLines(Integer.MAX_VALUE);
            holder.tvContainer.setMaxLines(Integer.MAX_VALUE);

        }
        // For list, both texts grow freely from one line. For other types, both texts show at
        // least three lines and the container at most three. The text shows at most five lines
        // when the file type is 0, which gets no attachment labels below, and at most three
        // otherwise.
        if (type == Type.list) {
            holder.tvText.setMaxLines(Integer.MAX_VALUE);
            holder.tvContainer.setMinLines(1);
            holder.tvText.setMinLines(1);
        }else {
            holder.tvContainer.setMinLines(3);
            holder.tvText.setMinLines(3);
            holder.tvContainer.setMaxLines(3);
            holder.tvText.setMaxLines(list_info.get(position).getFile().getType() == 0 ? 5 : 3);
            
        }

        // A vote status of 1 shows the red filled heart in the primary color; any other value
        // shows the gray outline.
        if (list_info.get(position).getVote_status() == 1) {
            holder.tvFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_like_red_18dp, 0, 0, 0);
            holder.tvFav.setTextColor(continst.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvFav.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_dislike_outline_18dp, 0, 0, 0);
            holder.tvFav.setTextColor(continst.getResources().getColor(R.color.gray_afafaf));
        }
        holder.tvFav.setText(list_info.get(position).getLikes_count() + "");


        // The placeholder and initial show until this row's avatar arrives, also in a reused
        // holder whose earlier avatar hid them.
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.tvTitleImage.setVisibility(View.VISIBLE);
        // The initial is the first letter of the name, or of the family name when the name is
        // empty. If both are empty, the initial is empty.
        try {
            // For example, the name "dana" gives "D", and an empty name with the family "kay"
            // gives "K". A failure anywhere in this block, such as a null name, is only printed;
            // the avatar request is then skipped and binding goes on.
            if (list_info.get(position).getUser().getName().length() > 0)
                holder.tvTitleImage.setText(list_info.get(position).getUser().getName().toUpperCase().subSequence(0,1)+ "");
            else if (list_info.get(position).getUser().getFamily().length() > 0)
                holder.tvTitleImage.setText(list_info.get(position).getUser().getFamily().toUpperCase().subSequence(0,1)+ "");
            else
                holder.tvTitleImage.setText("");

            // The avatar URL is the stored file base URL plus the user's avatar path. The image is
            // cached on disk in all forms, cropped to a circle and shown without a fade.
            Glide
                    .with(continst)
                    .load(sharedPreference.get_file_url() + list_info.get(position).getUser().getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // Returning false lets Glide handle the failure itself, and the
                            // placeholder and initial stay visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the placeholder and initial once the avatar is ready;
                            // returning false still lets Glide put the drawable into ivUser.
                            holder.ivImage.setVisibility(View.INVISIBLE);
                            holder.tvTitleImage.setVisibility(View.INVISIBLE);

                            return false;
                        }
                    })
                    .circleCrop()
                    .dontAnimate()
                    .into(holder.ivUser);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same description goes into both text views; how much each one shows depends on the
        // line limits set above.
        holder.tvText.setText(list_info.get(position).getDescription());
        holder.tvContainer.setText(list_info.get(position).getDescription());
        holder.tvName.setText(list_info.get(position).getUser().getName() + " " + list_info.get(position).getUser().getFamily());
        holder.tvTime.setText(list_info.get(position).getCreated_at());
        // The lambda captures this bind's position and uses it to index list_info when tapped.
        holder.tvFav.setOnClickListener(view -> likeComment(position, holder, view));


        // The attachment views are reset first so a reused holder does not keep the icon or labels
        // of an earlier row.
        holder.ivIcon.setVisibility(View.GONE);
        holder.tvTypeFile.setText("");
        holder.tvTimeFile.setText("");
        // File type 2 is handled as voice and type 1 as video. Both show the bottom area and wire
        // the play button, but the icon and duration labels appear only when the path is not
        // empty.
        if (list_info.get(position).getFile().getType() == 2) {
            holder.clBottomView.setVisibility(View.VISIBLE);
            if (!list_info.get(position).getFile().getPath().equals("")) {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_voice_file);
                holder.tvTypeFile.setText("فایل صوتی");
                holder.tvTimeFile.setText("مدت: " + list_info.get(position).getFile().getTime());
            }
            holder.tvPlay.setOnClickListener(view -> playVoice(position, view));
        } else if (list_info.get(position).getFile().getType() == 1) {
            holder.clBottomView.setVisibility(View.VISIBLE);
            if (!list_info.get(position).getFile().getPath().equals("")) {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_cinema);
                holder.tvTypeFile.setText("فایل ویدئویی");
                holder.tvTimeFile.setText("مدت: " + list_info.get(position).getFile().getTime());
            }
            holder.tvPlay.setOnClickListener(view -> openVideoPlayer(position, view));
        } else {
            // Without an attachment, list rows drop the bottom area entirely, while other types
            // keep its space so the cards keep their layout.
            if (type == Type.list) {
                holder.clBottomView.setVisibility(View.GONE);
            }else {
                holder.clBottomView.setVisibility(View.INVISIBLE);

            }
        }
        // Setting a click listener that does nothing makes the card clickable, so the card
        // consumes taps on it.
        holder.cvItem.setOnClickListener(Adapter_Comment::doNothing);
        createAdapterForAnswer(holder.rv_list, list_info.get(position).getAnswer(),list_info.get(position).getUuid());


    }

    /**
     * Reports whether any running service has the given class's name, by scanning every entry that
     * ActivityManager returns.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached because RecyclerView adds it itself. The
        // holder receives whichever listener is set at this moment.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_comment_train2, parent, false);
        return new ItemViewHolder(view, listener);
    }

    private static void doNothing(View v) {
    }

    /**
     * Only logged-in users reach the listener, which gets the whole list plus the row's like text
     * and loading indicator so it can update them. Other users see the login dialog.
     */
    private void likeComment(int position, ItemViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            listener.OnclickLike(position, list_info, holder.tvFav, holder.AVLLoading);

        } else {
            showdialog();
        }

    }

    private void playVoice(int position, View view) {
        // The voice URL is written to shared preference before the voice activity starts. If
        // PlayerService is already running, the user is asked to close it first.
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
            continst.startActivity(intent);
        } else {
            showdialog(position);
        }
    }

    private void openVideoPlayer(int position, View view) {
        Intent intent = new Intent(continst, Act_VideoPlayer.class);
        // The video plays from the file base URL plus the attachment path, and is marked as an
        // online source.
        intent.putExtra("file_name", sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
        intent.putExtra("type", "online");
        continst.startActivity(intent);
    }

    /**
     * Holds whichever dialog was shown last. The button handlers dismiss this instance, and each
     * showdialog call replaces it before its buttons can be tapped.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Runs from the confirm button. After dismissing the dialog, it checks again that the service
     * is running, sends it the stop action, and then opens the voice player for this row as
     * playVoice does. If the service has already stopped, nothing opens.
     */
    private void stopVoiceAndPlay(int position, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent service = new Intent(continst, PlayerService.class);
            service.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(service);

            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + list_info.get(position).getFile().getPath());
            continst.startActivity(intent);
        }
    }

    private void dismissDialogButton(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Closes the dialog before opening the login screen.
     */
    private void loginFromDialog(View view) {
        Dialog_CustomeInst.dismiss();

        Intent intent = new Intent(continst, Act_Login.class);
        continst.startActivity(intent);
    }

    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Login prompt for like taps by users who are not logged in: confirm opens login, cancel only
     * closes the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> loginFromDialog(view), view -> dismissDialog(view));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Prompt shown when a voice attachment is played while PlayerService is running: confirm stops
     * the service and plays this row's voice.
     */
    private void showdialog(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, view -> stopVoiceAndPlay(position, view), view -> dismissDialogButton(view));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Row views are bound by ButterKnife in the constructor. The listener field is stored here,
     * but like taps use the adapter's own listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvItem)
        public CardView cvItem;
        @BindView(R.id.ivUser)
        public ImageView ivUser;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvText)
        public TextView tvText;
        @BindView(R.id.tvTypeFile)
        public TextView tvTypeFile;
        @BindView(R.id.tvTimeFile)
        public TextView tvTimeFile;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvPlay)
        public TextView tvPlay;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvFav)
        public TextView tvFav;
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvTitleImage)
        public TextView tvTitleImage;
        @BindView(R.id.AVLLoading)
        public AVLoadingIndicatorView AVLLoading;
        @BindView(R.id.clBottomView)
        public ConstraintLayout clBottomView;
        @BindView(R.id.tvContainer)
        public TextView tvContainer;
        @BindView(R.id.rllike)
        public ConstraintLayout rllike;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        public OnclickListener listener;

        public ItemViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;

        }

    }

    /**
     * Returns the same list the adapter reads, not a copy, so edits made through it change what
     * the rows show.
     */
    public List<Obj_Message> getData() {
        return list_info;
    }

    /**
     * Stores the reference without notifying RecyclerView of the change.
     */
    public void setData(List<Obj_Message> list_info) {
        this.list_info = list_info;
    }

    /**
     * Empties the list passed to setData in place, which also empties it for any caller holding
     * that list; no refresh is signaled.
     */
    public void clear() {
       list_info.clear();
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    /**
     * Called on like taps by logged-in users with the tapped position, the full list and the row's
     * like views.
     */
    public interface OnclickListener {
        void OnclickLike(int position, List<Obj_Message> listinfo, TextView tvFav, AVLoadingIndicatorView AVLLoading);
    }

    /**
     * train gives a narrowed card with clamped text lines; list gives full-length text and removes
     * an empty attachment area.
     */
    public enum Type {
        train,
        list
    }

    /**
     * Takes effect only on rows bound after the call.
     */
    public void setHideLike(boolean hideLike) {
        isHideLike = hideLike;
    }
}
