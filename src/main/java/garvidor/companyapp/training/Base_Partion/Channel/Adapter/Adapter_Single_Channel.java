/*
 * Binds a channel's message list into a RecyclerView. Each row is one of five kinds, picked from
 * the message's file path and file type: text, picture, video, voice or date. Every content row
 * repeats the same post header, tag strip, vote controls and comment link. Video and voice rows
 * first look for a local copy of the file, then offer either download or play and delete. Voice
 * rows are tied to the global player provider, and the last playing row's holder is kept so
 * progress updates can rebind just that row. setData must run before the list is attached.
 * setPostDetail and setListener must run before rows are bound or clicked, and several click paths
 * write the current file name and link into shared preferences before starting another screen.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import CustomView.RtlGridLayoutManager;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * The holder class is chosen by getItemViewType and matched by instanceof in onBindViewHolder, so
 * a new view kind needs all three places changed together. Besides the list reference, the adapter
 * writes into the message objects themselves: their status, pause flag and current play time.
 */
public class Adapter_Single_Channel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values pass from getItemViewType to onCreateViewHolder; a value outside them falls to
     * the default case and gets the text layout.
     */
    private static final int VIEW_TEXT_ITEM = 1;
    private static final int VIEW_PICTURE_ITEM = 2;
    private static final int VIEW_VIDEO_ITEM = 3;
    private static final int VIEW_VOICE_ITEM = 4;
    private static final int VIEW_DATE_ITEM = 5;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private ClsSharedPreference sharedPreference;
    private onClick listener;
    /**
     * Holds the list passed to setData by reference, not a copy, so clear, removeItem and
     * onDeleteConfirmClick change the caller's list too. It is null until setData runs, so
     * getItemCount and every bind throw if the list is attached first.
     */
    private List<Obj_Message> listinfo;
    private Context continst;
    /**
     * Passed as the "channel_name" extra each time a row opens the download dialog.
     */
    public String channelName;
    private String imageTop, titleTop, desTop;
    private Ser_Single_Channel.PostDetail postDetail;
    private ProgressDialog mProgressDialog;
    private Dialog_Custom Dialog_CustomeInst;

    private int id_post, max_upload;
    private DbAdapter dbAdapter;
    /**
     * Overwritten on every bind of a content row, so these fields only hold the tags of the row
     * bound most recently. Each row keeps the Adapter_Carets instance that was attached to its own
     * rv_list.
     */
    private List<Obj_Carets> carets;

    /**
     * Width supplied through setData; voice rows size their download box to one ninth of it.
     */
    public int itemWidth;
    private Adapter_Carets adapter_carets;
    private Animation pulse;
    private boolean vote_up = false;
    private boolean vote_down = false;
    /**
     * Written by dialog_stopservice and read again inside that dialog's confirm lambda, so the
     * branch taken is whatever value the field holds when OK is pressed, not when the dialog was
     * built.
     */
    public String type;

    private String search = "";

    /**
     * Set when a voice row is bound in the pause state or its play icon is tapped, cleared by
     * stopVoicePlayer, and read by setDataToLastPlayer to refresh one row without rebinding the
     * whole list.
     */
    private ViewHolderVoice lastPlayerHolder;

    /**
     * The preference and database helpers are built once from this context. The same context
     * starts every activity and builds every Dialog_Custom this adapter opens.
     */
    public Adapter_Single_Channel(Context context) {
        continst = context;
        sharedPreference = new ClsSharedPreference(continst);
        dbAdapter = new DbAdapter(continst);
    }

    /**
     * Every like and dislike click calls this listener directly, so it must be set before rows can
     * be tapped, or the click throws a NullPointerException.
     */
    public void setListener(onClick listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not yet supplied a list.
        return listinfo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null file path means a plain text post whatever the type. Otherwise type 0 is a
        // picture, 1 a video, 2 a voice clip, and any other value, for example 3 or -1, is shown
        // as a date row.
        if (listinfo.get(position).getFile().getPath() == null) {
            return VIEW_TEXT_ITEM;
        } else {
            if (listinfo.get(position).getFile().getType() == 0) {
                return VIEW_PICTURE_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 1) {
                return VIEW_VIDEO_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 2) {
                return VIEW_VOICE_ITEM;
            } else {
                return VIEW_DATE_ITEM;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {

        if (holder instanceof ViewHolderText) {
            final ViewHolderText holderText = (ViewHolderText) holder;

            // Each row fills its own copy of the post header from postDetail; setPostDetails
            // swallows a missing postDetail.
            setPostDetails(holderText.tvTopTitle, holderText.tvTopDes, holderText.tvTopImage);

            // A fresh tag adapter and list are made for this row, replacing the shared fields, so
            // the previous row's strip keeps its own adapter.
            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();

            // Span count 1 with HORIZONTAL orientation lays the tags out as a single scrolling
            // row, using the project's RTL grid manager.
            holderText.rv_list.setHasFixedSize(true);
            holderText.rv_list.setNestedScrollingEnabled(true);
            holderText.rv_list.setLayoutManager(new RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));

            // Like and dislike taps are forwarded to the listener together with this holder's
            // button container and progress view.
            holderText.rl_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTextLikeClick(i, holderText, v);
                }
            });

            holderText.rl_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTextDislikeClick(i, holderText, v);
                }
            });

            // Tags are copied one by one into the new list, so the tag adapter never holds the
            // message's own tag list.
            for (int k = 0; k < listinfo.get(i).getTags().size(); k++) {
                carets.add(listinfo.get(i).getTags().get(k));
            }
            adapter_carets.setData(carets);
            holderText.rv_list.setAdapter(adapter_carets);

            // Visibility is set both ways because a recycled holder may still be hidden from a
            // previous row that had no tags.
            if (carets.size() == 0) {
                holderText.rv_list.setVisibility(View.GONE);
            } else {
                holderText.rv_list.setVisibility(View.VISIBLE);
            }

            setContent(holderText.tvTitle, holderText.tvContent, listinfo.get(i));

            holderText.tvTime.setText(listinfo.get(i).getTime() + "");
            holderText.tvView.setText(listinfo.get(i).getSeen_count() + "");

            // Only comment_status 1 shows the comment area; any other value hides it, and the
            // comment link checks the same flag again when tapped.
            if (listinfo.get(i).getDetail().getComment_status() == 1) {
                holderText.rl_comment.setVisibility(View.VISIBLE);
            } else {
                holderText.rl_comment.setVisibility(View.GONE);
            }

            // The vote area is made visible first because a recycled holder may carry GONE from a
            // row whose vote mode was neither 1 nor 2.
            holderText.llvote.setVisibility(View.VISIBLE);
            // Vote mode 2 shows both buttons with their counts. The user's vote then picks the
            // look: 1 gives a green like, -1 a red dislike, and any other value leaves both
            // neutral.
            if (listinfo.get(i).getDetail().getVote_status() == 2) {
                holderText.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderText.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderText.rl_dislike.setVisibility(View.VISIBLE);
                holderText.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderText.iv_like.setVisibility(View.GONE);
                    holderText.iv_like_green.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.green_389a3c, holderText.tv_like);

                    holderText.iv_dislike_red.setVisibility(View.GONE);
                    holderText.iv_dislike.setVisibility(View.VISIBLE);
                    holderText.tv_dislike.setTextColor(continst.getResources().getColor(R.color.gray_9B9BA1));

                } else if (listinfo.get(i).getVote_status() == -1) {
                    holderText.iv_dislike_red.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.red_961406, holderText.tv_dislike);

                    holderText.iv_dislike.setVisibility(View.GONE);
                    holderText.iv_like.setVisibility(View.VISIBLE);
                    holderText.iv_like_green.setVisibility(View.GONE);
                    holderText.tv_like.setTextColor(continst.getResources().getColor(R.color.black));

                } else {
                    holderText.iv_like.setVisibility(View.VISIBLE);
                    holderText.iv_like_green.setVisibility(View.GONE);

                    holderText.iv_dislike_red.setVisibility(View.GONE);
                    holderText.iv_dislike.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.black, holderText.tv_like);
                    holderText.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else if (listinfo.get(i).getDetail().getVote_status() == 1) {
                holderText.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderText.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderText.rl_dislike.setVisibility(View.GONE);
                holderText.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderText.iv_like.setVisibility(View.GONE);
                    holderText.iv_like_green.setVisibility(View.VISIBLE);
                    holderText.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    holderText.iv_like.setVisibility(View.VISIBLE);
                    holderText.iv_like_green.setVisibility(View.GONE);
                    holderText.tv_like.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else {
                holderText.llvote.setVisibility(View.GONE);
            }

            // Runs after the block above, so the icon and text colour it sets are the ones that
            // last.
            setIconLike(holderText.tv_like, holderText.iv_like, holderText.iv_like_green, listinfo.get(i).getDetail().getVote_status(), listinfo.get(i).getVote_status());

            holderText.tv_show_comment.setText(listinfo.get(i).getComments_count());
            holderText.tv_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Comments open only if comment_status is still 1 at click time. The screen
                    // gets the message uuid under "messageTitle_uuid"; otherwise a short toast is
                    // shown.
                    if (listinfo.get(i).getDetail().getComment_status() == 1) {
                        Intent go = new Intent(continst, Act_ChannelComment.class);
                        go.putExtra("messageTitle_uuid", listinfo.get(i).getUuid());
                        continst.startActivity(go);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (holder instanceof ViewHolderPicture) {
            // The picture row repeats the text row's header, tag, vote and comment handling, and
            // adds the image and its full-screen viewer.
            final ViewHolderPicture holderPicture = (ViewHolderPicture) holder;

            setPostDetails(holderPicture.tvTopTitle, holderPicture.tvTopDes, holderPicture.tvTopImage);

            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();

            holderPicture.rv_list.setHasFixedSize(true);
            holderPicture.rv_list.setNestedScrollingEnabled(true);
            holderPicture.rv_list.setLayoutManager(new RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));
            // Holders are reused, so the spacing decoration is added only when none exists yet.
            // Without the check, each rebind would stack another decoration and widen the gaps.
            if (holderPicture.rv_list.getItemDecorationCount() == 0)
                holderPicture.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));

            holderPicture.rl_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPictureLikeClick(i, holderPicture, v);
                }
            });

            holderPicture.rl_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPictureDislikeClick(i, holderPicture, v);
                }
            });

            for (int k = 0; k < listinfo.get(i).getTags().size(); k++) {
                carets.add(listinfo.get(i).getTags().get(k));
            }

            adapter_carets.setData(carets);
            holderPicture.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                holderPicture.rv_list.setVisibility(View.GONE);
            } else {
                holderPicture.rv_list.setVisibility(View.VISIBLE);
            }

            if (listinfo.get(i).getDetail().getComment_status() == 1) {
                holderPicture.rl_comment.setVisibility(View.VISIBLE);
            } else {
                holderPicture.rl_comment.setVisibility(View.GONE);
            }

            holderPicture.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(i).getDetail().getVote_status() == 2) {
                holderPicture.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderPicture.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderPicture.rl_dislike.setVisibility(View.VISIBLE);
                holderPicture.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderPicture.iv_like.setVisibility(View.GONE);
                    holderPicture.iv_like_green.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.green_389a3c, holderPicture.tv_like);

                    holderPicture.iv_dislike_red.setVisibility(View.GONE);
                    holderPicture.iv_dislike.setVisibility(View.VISIBLE);

                    holderPicture.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));
                } else if (listinfo.get(i).getVote_status() == -1) {
                    holderPicture.iv_dislike_red.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.red_961406, holderPicture.tv_dislike);

                    holderPicture.iv_dislike.setVisibility(View.GONE);
                    holderPicture.iv_like.setVisibility(View.VISIBLE);
                    holderPicture.iv_like_green.setVisibility(View.GONE);
                    holderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.black));
                } else {
                    holderPicture.iv_like.setVisibility(View.VISIBLE);
                    holderPicture.iv_like_green.setVisibility(View.GONE);

                    holderPicture.iv_dislike_red.setVisibility(View.GONE);
                    holderPicture.iv_dislike.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.black, holderPicture.tv_like);

                    holderPicture.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else if (listinfo.get(i).getDetail().getVote_status() == 1) {
                holderPicture.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderPicture.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderPicture.rl_dislike.setVisibility(View.GONE);
                holderPicture.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderPicture.iv_like.setVisibility(View.GONE);
                    holderPicture.iv_like_green.setVisibility(View.VISIBLE);
                    holderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));

                } else {
                    holderPicture.iv_like.setVisibility(View.VISIBLE);
                    holderPicture.iv_like_green.setVisibility(View.GONE);
                    holderPicture.tv_like.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else {
                holderPicture.llvote.setVisibility(View.GONE);
            }

            setIconLike(holderPicture.tv_like, holderPicture.iv_like, holderPicture.iv_like_green, listinfo.get(i).getDetail().getVote_status(), listinfo.get(i).getVote_status());

            holderPicture.tv_show_comment.setText(listinfo.get(i).getComments_count());
            holderPicture.tv_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(i).getDetail().getComment_status() == 1) {
                        Intent go = new Intent(continst, Act_ChannelComment.class);
                        go.putExtra("messageTitle_uuid", listinfo.get(i).getUuid());
                        continst.startActivity(go);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            setContent(holderPicture.tvTitle, holderPicture.tvContent, listinfo.get(i));

            holderPicture.tvTime.setText(listinfo.get(i).getTime());
            holderPicture.tvView.setText(listinfo.get(i).getSeen_count() + "");
            // The image URL is the base file URL from preferences plus the message's relative
            // path. CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
            // bitmap, with a radius taken from the _12mdp dimension.
            Glide.with(continst)
                    .load(sharedPreference.get_file_url() + listinfo.get(i).getFile().getPath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners((int) (continst.getResources().getDimension(R.dimen._12mdp)))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderPicture.ivImg);

            // The viewer gets a one-entry list holding the raw relative path, not the base-URL
            // form Glide loads, with img_count 1 and img_position 1.
            holderPicture.rlImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> data = new ArrayList<>();
                    data.add(listinfo.get(i).getFile().getPath());
                    Intent intent_show = new Intent(continst,
                            Act_ShowPic_adpter.class);
                    intent_show.putExtra("img_count", 1);
                    intent_show.putExtra("img_position", 1);
                    intent_show.putStringArrayListExtra("img_url", data);
                    continst.startActivity(intent_show);
                }
            });
        } else if (holder instanceof ViewHolderVideo) {
            // The video row adds a downloaded-or-not state, delete, download and play handling on
            // top of the shared header, tag, vote and comment logic.
            final ViewHolderVideo holderVideo = (ViewHolderVideo) holder;

            setPostDetails(holderVideo.tvTopTitle, holderVideo.tvTopDes, holderVideo.tvTopImage);

            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();

            holderVideo.rv_list.setHasFixedSize(true);
            holderVideo.rv_list.setNestedScrollingEnabled(true);
            holderVideo.rv_list.setLayoutManager(new RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));
            if (holderVideo.rv_list.getItemDecorationCount() == 0)
                holderVideo.rv_list.addItemDecoration(new GridSpacingItemDecoration(2, 3, true));

            holderVideo.rl_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoLikeClick(i, holderVideo, v);
                }
            });

            holderVideo.rl_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoDislikeClick(i, holderVideo, v);
                }
            });

            for (int k = 0; k < listinfo.get(i).getTags().size(); k++) {
                carets.add(listinfo.get(i).getTags().get(k));
            }
            adapter_carets.setData(carets);
            holderVideo.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                holderVideo.rv_list.setVisibility(View.GONE);
            } else {
                holderVideo.rv_list.setVisibility(View.VISIBLE);
            }

            // The name returned by namefileEncrtput for this path is the key for finding the local
            // file; download, play and delete all use this same name.
            String s_video = Global.namefileEncrtput(listinfo.get(i).getFile().getPath());
            File root_video = Global.getProviderFindFile().getFileByType(s_video, -1);

            // A file counts as downloaded only if it exists and its byte length equals the
            // declared size. A declared size of 5242880 with a 5242880-byte file shows play and
            // delete; a 3000000-byte partial file shows download instead.
            if (root_video != null && root_video.exists() && root_video.length() == Integer.valueOf(listinfo.get(i).getFile().getSize())) {
                holderVideo.iv_download.setVisibility(View.GONE);
                holderVideo.rlDelete.setVisibility(View.VISIBLE);
                holderVideo.iv_play.setVisibility(View.VISIBLE);
            } else {
                holderVideo.rlDelete.setVisibility(View.GONE);
                holderVideo.iv_play.setVisibility(View.GONE);
                holderVideo.iv_download.setVisibility(View.VISIBLE);
            }

            // The file is looked up again at click time, so if it vanished after binding the tap
            // does nothing. Only existence is checked here, not size.
            holderVideo.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s_video = Global.namefileEncrtput(listinfo.get(i).getFile().getPath());
                    File root_video = Global.getProviderFindFile().getFileByType(s_video, -1);
                    if (root_video != null && root_video.exists()) {
                        showdialog_delete(i, listinfo.get(i).getFile().getPath());
                    }
                }
            });
            setContent(holderVideo.tvTitle, holderVideo.tvContent, listinfo.get(i));
            holderVideo.tvTime.setText(listinfo.get(i).getTime());
            holderVideo.tvView.setText(listinfo.get(i).getSeen_count() + "");
            // Shows the declared size from the message, not the length of any local copy.
            holderVideo.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(i).getFile().getSize()), false));
            holderVideo.tvTime_File.setText(listinfo.get(i).getFile().getTime() + " , ");

            // With an empty cover the row loads the video's own path through Glide; otherwise it
            // loads the cover path, with the same crop, rounding and caching as the picture row.
            if (listinfo.get(i).getFile().getCover().equals("")) {
                Glide.with(continst)
                        .load(sharedPreference.get_file_url() + listinfo.get(i).getFile().getPath())
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners((int) (continst.getResources().getDimension(R.dimen._12mdp)))))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holderVideo.ivImg);
            } else {
                Glide.with(continst)
                        .load(sharedPreference.get_file_url() + listinfo.get(i).getFile().getCover())
                        .placeholder(R.drawable.ic_placholder)
                        .dontAnimate()
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners((int) (continst.getResources().getDimension(R.dimen._12mdp)))))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holderVideo.ivImg);
            }

            if (listinfo.get(i).getDetail().getComment_status() == 1) {
                holderVideo.rl_comment.setVisibility(View.VISIBLE);
            } else {
                holderVideo.rl_comment.setVisibility(View.GONE);
            }

            holderVideo.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(i).getDetail().getVote_status() == 2) {
                holderVideo.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderVideo.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderVideo.rl_dislike.setVisibility(View.VISIBLE);
                holderVideo.rl_like.setVisibility(View.VISIBLE);


                if (listinfo.get(i).getVote_status() == 1) {
                    holderVideo.iv_like.setVisibility(View.GONE);
                    holderVideo.iv_like_green.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.green_389a3c, holderVideo.tv_like);

                    holderVideo.iv_dislike_red.setVisibility(View.GONE);
                    holderVideo.iv_dislike.setVisibility(View.VISIBLE);
                    holderVideo.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));

                } else if (listinfo.get(i).getVote_status() == -1) {
                    holderVideo.iv_dislike_red.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.red_961406, holderVideo.tv_dislike);

                    holderVideo.iv_dislike.setVisibility(View.GONE);
                    holderVideo.iv_like.setVisibility(View.VISIBLE);
                    holderVideo.iv_like_green.setVisibility(View.GONE);
                    holderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.black));

                } else {
                    holderVideo.iv_like.setVisibility(View.VISIBLE);
                    holderVideo.iv_like_green.setVisibility(View.GONE);

                    holderVideo.iv_dislike_red.setVisibility(View.GONE);
                    holderVideo.iv_dislike.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.black, holderVideo.tv_like);
                    holderVideo.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else if (listinfo.get(i).getDetail().getVote_status() == 1) {
                holderVideo.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderVideo.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderVideo.rl_dislike.setVisibility(View.GONE);
                holderVideo.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderVideo.iv_like.setVisibility(View.GONE);
                    holderVideo.iv_like_green.setVisibility(View.VISIBLE);
                    holderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    holderVideo.iv_like.setVisibility(View.VISIBLE);
                    holderVideo.iv_like_green.setVisibility(View.GONE);
                    holderVideo.tv_like.setTextColor(continst.getResources().getColor(R.color.black));
                }

            } else {
                holderVideo.llvote.setVisibility(View.GONE);
            }

            setIconLike(holderVideo.tv_like, holderVideo.iv_like, holderVideo.iv_like_green, listinfo.get(i).getDetail().getVote_status(), listinfo.get(i).getVote_status());

            holderVideo.tv_show_comment.setText(listinfo.get(i).getComments_count());
            holderVideo.tv_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(i).getDetail().getComment_status() == 1) {
                        Intent go = new Intent(continst, Act_ChannelComment.class);
                        go.putExtra("messageTitle_uuid", listinfo.get(i).getUuid());
                        continst.startActivity(go);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Without a network connection only a toast is shown. Otherwise the link name and link
            // file are saved to preferences before Dialog_Downloading starts, and it also gets the
            // path, the derived file name, the message title and the channel name as extras.
            holderVideo.iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Global.NetworkConnection()) {
                        sharedPreference.setLinkName(
                                Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));

                        sharedPreference.setLinkFile(
                                listinfo.get(i).getFile().getPath());

                        Intent dialog_down = new Intent(continst, Dialog_Downloading.class);
                        dialog_down.putExtra("link", listinfo.get(i).getFile().getPath());
                        dialog_down.putExtra("name_file", Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));
                        dialog_down.putExtra("text", listinfo.get(i).getTitle());
                        dialog_down.putExtra("channel_name", channelName);
                        continst.startActivity(dialog_down);

                    } else {
                        Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Saves the file name and path to preferences first. If PlayerService is running and
            // Global.isplaying is set, the user is asked to stop it. Otherwise the local video
            // opens and stopVoicePlayer then resets every voice row and refreshes the list.
            holderVideo.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sharedPreference.setLinkName(
                            Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));

                    sharedPreference.setLinkVoiceComment(listinfo.get(i).getFile().getPath());

                    if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                        dialog_stopservice(
                                i,
                                "video",
                                Global.namefileEncrtput(listinfo.get(i).getFile().getPath())
                        );
                    } else {
                        Intent go = new Intent(continst, Act_VideoPlayer.class);
                        go.putExtra("file_name", Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));
                        go.putExtra("type", "channel");
                        continst.startActivity(go);
                        stopVoicePlayer();
                    }
                }
            });

            // Uses root_video as it was found at bind time, not a fresh lookup, so the choice
            // between playing and downloading reflects the file's state at the last bind. A later
            // rebind captures a new value.
            holderVideo.cl_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (root_video != null && root_video.exists() && root_video.length() == Integer.valueOf(listinfo.get(i).getFile().getSize())) {

                        sharedPreference.setLinkName(
                                Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));

                        sharedPreference.setLinkVoiceComment(listinfo.get(i).getFile().getPath());

                        if (isMyServiceRunning(PlayerService.class) && Global.isplaying) {
                            dialog_stopservice(
                                    i,
                                    "video",
                                    Global.namefileEncrtput(listinfo.get(i).getFile().getPath())
                            );
                        } else {
                            Intent go = new Intent(continst, Act_VideoPlayer.class);
                            go.putExtra("file_name", Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));
                            go.putExtra("type", "channel");
                            continst.startActivity(go);
                            stopVoicePlayer();
                        }
                    } else {
                        if (Global.NetworkConnection()) {
                            sharedPreference.setLinkName(
                                    Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));

                            sharedPreference.setLinkFile(
                                    listinfo.get(i).getFile().getPath());

                            Intent dialog_down = new Intent(continst, Dialog_Downloading.class);
                            dialog_down.putExtra("link", listinfo.get(i).getFile().getPath());
                            dialog_down.putExtra("name_file", Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));
                            dialog_down.putExtra("text", listinfo.get(i).getTitle());
                            dialog_down.putExtra("channel_name", channelName);
                            continst.startActivity(dialog_down);

                        } else {
                            Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        } else if (holder instanceof ViewHolderVoice) {
            // The voice row adds download, delete and inline playback with a seek bar on top of
            // the shared header, tag, vote and comment logic.
            final ViewHolderVoice holderVoice = (ViewHolderVoice) holder;

            setPostDetails(holderVoice.tvTopTitle, holderVoice.tvTopDes, holderVoice.tvTopImage);

            adapter_carets = new Adapter_Carets(continst, "file");
            carets = new ArrayList<>();

            holderVoice.rv_list.setHasFixedSize(true);
            holderVoice.rv_list.setNestedScrollingEnabled(true);
            holderVoice.rv_list.setLayoutManager(new RtlGridLayoutManager(continst, 1, RecyclerView.HORIZONTAL, false));

            holderVoice.rl_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVoiceLikeClick(i, holderVoice, v);
                }
            });

            holderVoice.rl_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVoiceDislikeClick(i, holderVoice, v);
                }
            });

            for (int k = 0; k < listinfo.get(i).getTags().size(); k++) {
                carets.add(listinfo.get(i).getTags().get(k));
            }
            adapter_carets.setData(carets);
            holderVoice.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                holderVoice.rv_list.setVisibility(View.GONE);
            } else {
                holderVoice.rv_list.setVisibility(View.VISIBLE);
            }

            // The download box is a square one ninth of the item width; with itemWidth 1080 it
            // becomes 120 by 120 pixels. With itemWidth 0 it collapses to 0.
            ViewGroup.LayoutParams params = holderVoice.rlDl.getLayoutParams();
            params.height = itemWidth / 9;
            params.width = itemWidth / 9;
            holderVoice.rlDl.setLayoutParams(params);

            String s_voice = Global.namefileEncrtput(listinfo.get(i).getFile().getPath());
            File root_voice = Global.getProviderFindFile().getFileByType(s_voice, -1);

            // Same full-download test as the video row: the file must exist and match the declared
            // byte size.
            if (root_voice != null && root_voice.exists() && root_voice.length() == Integer.valueOf(listinfo.get(i).getFile().getSize())) {
                holderVoice.rlDelete.setVisibility(View.VISIBLE);
                holderVoice.ivDownload.setVisibility(View.GONE);
                holderVoice.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holderVoice.rlDelete.setVisibility(View.GONE);
                holderVoice.ivDownload.setVisibility(View.VISIBLE);
                holderVoice.ivPlay.setVisibility(View.GONE);
            }

            holderVoice.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s_voice = Global.namefileEncrtput(listinfo.get(i).getFile().getPath());
                    File root_voice = Global.getProviderFindFile().getFileByType(s_voice, -1);
                    if (root_voice != null && root_voice.exists()) {
                        showdialog_delete(i, listinfo.get(i).getFile().getPath());
                    }
                }
            });


            setContent(holderVoice.tvTitle, holderVoice.tvContent, listinfo.get(i));

            holderVoice.tvTime.setText(listinfo.get(i).getTime());
            holderVoice.tvView.setText(listinfo.get(i).getSeen_count() + "");
            // The size is followed by "/", and tvTimeVoice then shows the clip length next to it.
            holderVoice.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(i).getFile().getSize()), false) + "/");

            holderVoice.tvTimeVoice.setText(listinfo.get(i).getFile().getTime() + "");

            if (listinfo.get(i).getDetail().getComment_status() == 1) {
                holderVoice.rl_comment.setVisibility(View.VISIBLE);
            } else {
                holderVoice.rl_comment.setVisibility(View.GONE);
            }

            holderVoice.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(i).getDetail().getVote_status() == 2) {
                holderVoice.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderVoice.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderVoice.rl_dislike.setVisibility(View.VISIBLE);
                holderVoice.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderVoice.iv_like.setVisibility(View.GONE);
                    holderVoice.iv_like_green.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.green_389a3c, holderVoice.tv_like);

                    holderVoice.iv_dislike_red.setVisibility(View.GONE);
                    holderVoice.iv_dislike.setVisibility(View.VISIBLE);
                    holderVoice.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));

                } else if (listinfo.get(i).getVote_status() == -1) {
                    holderVoice.iv_dislike_red.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.red_961406, holderVoice.tv_dislike);

                    holderVoice.iv_dislike.setVisibility(View.GONE);
                    holderVoice.iv_like.setVisibility(View.VISIBLE);
                    holderVoice.iv_like_green.setVisibility(View.GONE);
                    holderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.black));

                } else {
                    holderVoice.iv_like.setVisibility(View.VISIBLE);
                    holderVoice.iv_like_green.setVisibility(View.GONE);

                    holderVoice.iv_dislike_red.setVisibility(View.GONE);
                    holderVoice.iv_dislike.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.black, holderVoice.tv_like);
                    holderVoice.tv_dislike.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else if (listinfo.get(i).getDetail().getVote_status() == 1) {
                holderVoice.tv_like.setText(listinfo.get(i).getLikes_count() + "");
                holderVoice.tv_dislike.setText(listinfo.get(i).getDisLikes_count() + "");

                holderVoice.rl_dislike.setVisibility(View.GONE);
                holderVoice.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(i).getVote_status() == 1) {
                    holderVoice.iv_like.setVisibility(View.GONE);
                    holderVoice.iv_like_green.setVisibility(View.VISIBLE);
                    holderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.green_389a3c));
                } else {
                    holderVoice.iv_like.setVisibility(View.VISIBLE);
                    holderVoice.iv_like_green.setVisibility(View.GONE);
                    holderVoice.tv_like.setTextColor(continst.getResources().getColor(R.color.black));
                }
            } else {
                holderVoice.llvote.setVisibility(View.GONE);
            }

            setIconLike(holderVoice.tv_like, holderVoice.iv_like, holderVoice.iv_like_green, listinfo.get(i).getDetail().getVote_status(), listinfo.get(i).getVote_status());

            holderVoice.tv_show_comment.setText(listinfo.get(i).getComments_count());
            holderVoice.tv_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listinfo.get(i).getDetail().getComment_status() == 1) {
                        Intent go = new Intent(continst, Act_ChannelComment.class);
                        go.putExtra("messageTitle_uuid", listinfo.get(i).getUuid());
                        continst.startActivity(go);
                    } else {
                        Toast.makeText(continst, "لیست نظرات برای این پست غیر فعال می باشد.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Acts only while the download icon is visible, starting the same download flow as the
            // video row; playback is started from ivPlay's listener set in initPlayer.
            holderVoice.llClickVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holderVoice.ivDownload.getVisibility() == View.VISIBLE) {
                        if (Global.NetworkConnection()) {
                            sharedPreference.setLinkName(
                                    Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));

                            sharedPreference.setLinkFile(
                                    listinfo.get(i).getFile().getPath());

                            Intent dialog_down = new Intent(continst, Dialog_Downloading.class);
                            dialog_down.putExtra("link", listinfo.get(i).getFile().getPath());
                            dialog_down.putExtra("name_file", Global.namefileEncrtput(listinfo.get(i).getFile().getPath()));
                            dialog_down.putExtra("text", listinfo.get(i).getTitle());
                            dialog_down.putExtra("channel_name", channelName);
                            continst.startActivity(dialog_down);

                        } else {
                            Toast.makeText(continst, continst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (holderVoice.ivPlay.getVisibility() == View.VISIBLE) {
                        }
                    }
                }
            });

            // checkExistVoice sets the player strip's visibility; initPlayer then sets the play
            // state, time text and seek position on top of it.
            checkExistVoice(listinfo.get(i), holderVoice.llVoice);
            initPlayer(holderVoice, listinfo.get(i), holderVoice.ivPlay, holderVoice.tvTimeVoice, holderVoice.seekbar, holderVoice.vLoadingPlayer);
        } else {
            // Any holder that is not one of the four content kinds is treated as a date row and
            // gets only its title.
            ViewHolderDate holderDate = (ViewHolderDate) holder;
            holderDate.tvTitle.setText(listinfo.get(i).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_PICTURE_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_img, viewGroup, false);
                return new ViewHolderPicture(view);
            case VIEW_VIDEO_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_video, viewGroup, false);
                return new ViewHolderVideo(view);
            case VIEW_VOICE_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_voice, viewGroup, false);
                return new ViewHolderVoice(view);
            case VIEW_DATE_ITEM:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_date, viewGroup, false);
                return new ViewHolderDate(view);
            case VIEW_TEXT_ITEM:
            default:
                view = LayoutInflater.from(continst).inflate(R.layout.item_channel_text, viewGroup, false);
                return new ViewHolderText(view);
        }
    }

    /**
     * Parses "h:m:s" into milliseconds; "01:02:03" gives 3600000 + 120000 + 3000 = 3723000. A null
     * string, fewer than three parts or a non-number returns -1. The sum is an int, so hours above
     * 596 wrap around.
     */
    public static int getMillisecondsTime(String time) {
        try {
            String[] splitTime = time.split(":");
            return (Integer.parseInt(splitTime[0]) * 60 * 60 * 1000) + (Integer.parseInt(splitTime[1]) * 60 * 1000) + (Integer.parseInt(splitTime[2]) * 1000);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Formats milliseconds as two-digit hours, minutes and seconds; 3723000 gives "01:02:03".
     * Hours are taken modulo 24, so 90000000 ms (25 hours) prints "01:00:00". A negative input
     * yields negative fields, because Java's % keeps the sign.
     */
    public static String convertMillisecondsToTimeFormated(long milliseconds) {
        try {
            long seconds = (milliseconds / 1000) % 60;
            long minutes = ((milliseconds / (1000 * 60)) % 60);
            long hours = ((milliseconds / (1000 * 60 * 60)) % 24);

            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * The player strip shows only when the path is non-empty and the local file is found; an empty
     * or null path, or a missing file, hides it.
     */
    private void checkExistVoice(Obj_Message msg, LinearLayout llVoice) {
        if (msg.getFile().getPath() != null && msg.getFile().getPath().length() > 0) {
            File root = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(msg.getFile().getPath()), -1);
            if (root != null && root.exists()) {
                llVoice.setVisibility(View.VISIBLE);
                return;
            }
        }
        llVoice.setVisibility(View.GONE);
    }

    /**
     * The play listener, the loading-or-play toggle, the icon and the time text are set only when
     * the local file is found. The seek listener and the progress value are set in every case.
     */
    private void initPlayer(ViewHolderVoice holder, final Obj_Message msg, ImageView iv, TextView tvTime, SeekBar seekBar, View vLoadingPlayer) {

        File root = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(msg.getFile().getPath()), -1);
        if (root != null && root.exists()) {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayVoiceClick(msg, holder, seekBar, v);
                }
            });
            // The loading view replaces the play icon while the file is marked as loading or its
            // path is the literal "offline".
            if (msg.getFile().isLoadingPlayer() || (msg.getFile().getPath() != null && msg.getFile().getPath().equals("offline"))) {
                vLoadingPlayer.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);
            } else {
                vLoadingPlayer.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
            }
            String s;
            // In the pause state the holder is remembered so setDataToLastPlayer can refresh only
            // this row. The text shows elapsed time instead of total length.
            if (msg.getFile().isShowIconPause()) {
                lastPlayerHolder = holder;
                iv.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_pause));
                s = "" + Global.getTimeFileForamated(msg.getFile().getCurrentTime());
            } else {
                iv.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_play));
                s = msg.getFile().getTime();
            }
            tvTime.setText(s);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only touches by the user seek the player, so the setProgress calls below never
                // send the player back to its own position. The value passed is the 0–100 progress
                // percent.
                if (fromUser)
                    Global.getPlayerProvider(continst).seekToPlayer(progress, msg.getFile().getPath());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // With no duration string, or one that is not a positive h:m:s, the bar starts at 0.
        if (msg.getFile().getTime() != null && getMillisecondsTime(msg.getFile().getTime()) > 0) {
            // Progress is the percent of the clip already played, e.g. currentTime 45000 ms of
            // "00:01:30" (90000 ms) gives 45000 * 100 / 90000 = 50.
            seekBar.setProgress(msg.getFile().getCurrentTime() * 100 / getMillisecondsTime(msg.getFile().getTime()));
        } else {
            seekBar.setProgress(0);
        }
    }

    /**
     * Saves the name and path to preferences, remembers this holder, starts the provider on the
     * path and tags it with the message uuid. The seek listener is then replaced by one that seeks
     * the same path.
     */
    private void onPlayVoiceClick(final Obj_Message msg, ViewHolderVoice holder, SeekBar seekBar, View v) {
        sharedPreference.setLinkName(Global.namefileEncrtput(msg.getFile().getPath()));
        sharedPreference.setLinkVoiceComment(msg.getFile().getPath());
        lastPlayerHolder = holder;
        Global.getPlayerProvider(continst).startPlaying(msg.getFile().getPath());
        Global.getPlayerProvider(continst).setMessageId(msg.getUuid());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    Global.getPlayerProvider(continst).seekToPlayer(progress, msg.getFile().getPath());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Empties the shared list in place; this method makes no notify call.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Stores the list reference, width and channel name without notifying, so the first attach or
     * a later notify shows the new data.
     */
    public void setData(List<Obj_Message> listInfo, int viewWidth, String channelName) {
        this.listinfo = listInfo;
        this.itemWidth = viewWidth;
        this.channelName = channelName;
    }

    /**
     * Rebinds only the row that last showed the pause icon, found by its current layout position.
     * With no such row, or once its holder has left the list, the whole list is refreshed instead.
     */
    public void setDataToLastPlayer() {
        if (lastPlayerHolder != null && lastPlayerHolder.getLayoutPosition() != RecyclerView.NO_POSITION) {
            initPlayer(
                    lastPlayerHolder,
                    listinfo.get(lastPlayerHolder.getLayoutPosition()),
                    lastPlayerHolder.ivPlay,
                    lastPlayerHolder.tvTimeVoice,
                    lastPlayerHolder.seekbar,
                    lastPlayerHolder.vLoadingPlayer
            );
            Log.i("TAGTAGTAG", "setDataToLastPlayer: " + listinfo.get(lastPlayerHolder.getLayoutPosition()).getFile().getCurrentTime());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the same live list the adapter binds from, not a copy.
     */
    public List<Obj_Message> getData() {
        return this.listinfo;
    }

    public void setDataTopItem(String imageTop, String titleTop, String desTop) {

        this.imageTop = imageTop;
        this.titleTop = titleTop;
        this.desTop = desTop;
    }

    /**
     * Read by setPostDetails on every content-row bind; without it the header calls fail inside a
     * catch and the header stays unfilled.
     */
    public void setPostDetail(Ser_Single_Channel.PostDetail postDetail) {
        this.postDetail = postDetail;
    }

    /**
     * Called with the tapped position and the live list, the container and progress view of the
     * pressed button, and type 1 for like or -1 for dislike.
     */
    public interface onClick {
        void OnclickLikeDislike(int pos, List<Obj_Message> listinfo, RelativeLayout container, AVLoadingIndicatorView progress, int type);
    }


    /**
     * ButterKnife fills every annotated field from the inflated item_channel_text layout in the
     * constructor, so each referenced id must exist there. rl_comment is bound to the
     * cl_show_comment view.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopTitle)
        public TextView tvTopTitle;
        @BindView(R.id.tvTopDes)
        public TextView tvTopDes;
        @BindView(R.id.tvTopImage)
        public ImageView tvTopImage;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_show_comment)
        public TextView tv_show_comment;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderText(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same fields as the text holder plus ivImg for the Glide image and rlImg for the tap that
     * opens the viewer.
     */
    public class ViewHolderPicture extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopTitle)
        public TextView tvTopTitle;
        @BindView(R.id.tvTopDes)
        public TextView tvTopDes;
        @BindView(R.id.tvTopImage)
        public ImageView tvTopImage;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.rlImg)
        public RelativeLayout rlImg;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_show_comment)
        public TextView tv_show_comment;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderPicture(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * iv_download and iv_play are RelativeLayout containers, not images. cl_shadow is the tap area
     * that plays or downloads based on the file state found at bind time.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTopTitle)
        public TextView tvTopTitle;
        @BindView(R.id.tvTopDes)
        public TextView tvTopDes;
        @BindView(R.id.tvTopImage)
        public ImageView tvTopImage;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.iv_download)
        public RelativeLayout iv_download;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.tvTime_File)
        public TextView tvTime_File;
        @BindView(R.id.rlImg)
        public RelativeLayout rlImg;
        @BindView(R.id.cl_shadow)
        public ConstraintLayout cl_shadow;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.iv_play)
        public RelativeLayout iv_play;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.rlDelete)
        public View rlDelete;
        @BindView(R.id.tv_show_comment)
        public TextView tv_show_comment;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderVideo(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * tvTimeVoice is bound to the tvTime_File id. seekbar and vLoadingPlayer are the views
     * initPlayer and setDataToLastPlayer update, and llClickVoice is the download tap area.
     */
    public class ViewHolderVoice extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTopTitle)
        public TextView tvTopTitle;
        @BindView(R.id.tvTopDes)
        public TextView tvTopDes;
        @BindView(R.id.tvTopImage)
        public ImageView tvTopImage;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.tvTime_File)
        public TextView tvTimeVoice;
        @BindView(R.id.ivDownload)
        public ImageView ivDownload;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.rlDl)
        public RelativeLayout rlDl;
        @BindView(R.id.llVoice)
        public LinearLayout llVoice;
        @BindView(R.id.ivPlayVoice)
        public ImageView ivPlayVoice;
        @BindView(R.id.seekbar)
        public SeekBar seekbar;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.rlDelete)
        public View rlDelete;
        @BindView(R.id.tv_show_comment)
        public TextView tv_show_comment;
        @BindView(R.id.cl_show_comment)
        public ConstraintLayout rl_comment;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.llvote)
        public ConstraintLayout llvote;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        @BindView(R.id.llClickVoice)
        public ConstraintLayout llClickVoice;
        @BindView(R.id.vLoadingPlayer)
        public View vLoadingPlayer;
        public ViewHolderVoice(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only tvTitle is filled by onBindViewHolder for date rows.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderDate(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Removing shifts each later item down one index. The full refresh rebinds every visible row,
     * so each click listener captures its new position.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * Matches by fully qualified class name against the services ActivityManager reports;
     * Integer.MAX_VALUE asks for all of them.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The confirm action dismisses the dialog, sends the pause_channel action to PlayerService if
     * it is still running, then opens a screen chosen by type. "voice" opens the voice dialog,
     * "video_online" prefixes the base URL to the name, and "video" plays the local file. Both
     * calls in this class pass "video". Cancel only dismisses.
     */
    private void dialog_stopservice(int i, String type, String name_file) {
        this.type = type;
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> {
                    Dialog_CustomeInst.dismiss();
                    if (isMyServiceRunning(PlayerService.class)) {
                        Intent service = new Intent(continst, PlayerService.class);
                        service.setAction("garvidor.company.training.component.action.pause_channel");
                        continst.startService(service);
                    }
                    if (this.type.equals("voice")) {
                        Intent intent = new Intent(continst,
                                Dialog_Play_Voice.class);
                        intent.putExtra("type_voice", "chat");
                        continst.startActivity(intent);
                    } else if (this.type.equals("video_online")) {
                        Intent go = new Intent(continst, Act_VideoPlayer.class);
                        go.putExtra("file_name", sharedPreference.get_file_url() + name_file);
                        go.putExtra("type", "online");
                        continst.startActivity(go);
                    } else if (this.type.equals("video")) {
                        Intent go = new Intent(continst, Act_VideoPlayer.class);
                        go.putExtra("file_name", name_file);
                        go.putExtra("type", "channel");
                        continst.startActivity(go);
                    }

                },
                view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * The path is read when the dialog is built, so confirming later still deletes that file even
     * if the list changed. Both callers pass the same raw path as name_file.
     */
    private void showdialog_delete(int i, String name_file) {
        String path = listinfo.get(i).getFile().getPath();
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> onDeleteConfirmClick(path, name_file, i, view),
                view -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Drops the global player, clears every message's pause flag and play time, forgets the last
     * holder and rebinds all rows, so no row is left showing a pause icon or old progress.
     */
    private void stopVoicePlayer() {
        Global.playerProviderRemove();
        for (int i = 0; i < listinfo.size(); i++) {
            listinfo.get(i).getFile().setShowIconPause(false);
            listinfo.get(i).getFile().setCurrentTime(0);
        }
        lastPlayerHolder = null;
        notifyDataSetChanged();
    }

    /**
     * Each of these handlers passes 1 for like or -1 for dislike and needs a listener set through
     * setListener.
     */
    private void onTextLikeClick(int i, ViewHolderText holderText, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderText.rl_like, holderText.progress_like, 1);
    }

    private void onTextDislikeClick(int i, ViewHolderText holderText, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderText.rl_dislike, holderText.progress_dislike, -1);
    }

    private void onPictureLikeClick(int i, ViewHolderPicture holderPicture, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderPicture.rl_like, holderPicture.progress_like, 1);
    }

    private void onPictureDislikeClick(int i, ViewHolderPicture holderPicture, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderPicture.rl_dislike, holderPicture.progress_dislike, -1);
    }

    private void onVideoLikeClick(int i, ViewHolderVideo holderVideo, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderVideo.rl_like, holderVideo.progress_like, 1);
    }

    private void onVideoDislikeClick(int i, ViewHolderVideo holderVideo, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderVideo.rl_dislike, holderVideo.progress_dislike, -1);
    }

    private void onVoiceLikeClick(int i, ViewHolderVoice holderVoice, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderVoice.rl_like, holderVoice.progress_like, 1);
    }

    private void onVoiceDislikeClick(int i, ViewHolderVoice holderVoice, View v) {
        listener.OnclickLikeDislike(i, listinfo, holderVoice.rl_dislike, holderVoice.progress_dislike, -1);
    }

    /**
     * The player is stopped for this path before the file is deleted. The toast appears only if
     * delete succeeds, but the database row is removed either way, using the raw name rather than
     * the namefileEncrtput form used to find the file.
     */
    private void onDeleteConfirmClick(String path, String name, int i, View v) {
        Dialog_CustomeInst.dismiss();

        Global.getPlayerProvider(continst).checkStop(path);
        File root = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(path), -1);
        if (root != null && root.exists()) {
            if (root.delete()) {
                Toast.makeText(continst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
            }
        }
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(name);
        dbAdapter.close();

        // Marks the message with status -1 and rebinds; the rebind finds no local file, so the row
        // falls back to its download state.
        listinfo.get(i).setStatus(-1);
        notifyDataSetChanged();

    }

    /**
     * 0 maps to left, 1 to centre, and any other value, such as 2 or -1, to right.
     */
    private void setAlignTitle(CustomTextView tvTitle, int align) {
        tvTitle.setGravity(align == 0 ? Gravity.LEFT : align == 1 ? Gravity.CENTER : Gravity.RIGHT);
    }

    /**
     * Same mapping as setAlignTitle, applied to the rich text's Paint alignment.
     */
    private void setAlign(RichText richTextView, int align) {
        richTextView.setTextAlign(align == 0 ? Paint.Align.LEFT : align == 1 ? Paint.Align.CENTER : Paint.Align.RIGHT);
    }

    // isAcceptVote: 2 = like and dislike, 1 = heart only; userVote is the user's own vote
    private void setIconLike(TextView like_txt, ImageView nolike, ImageView ilike, int isAcceptVote, int userVote) {
        // This runs after the per-type vote block in onBindViewHolder and overrides its like
        // icons. In heart mode (1) the like text always ends black, replacing the green set
        // earlier. In mode 2 with userVote == -1 it changes only the drawables and leaves visibility as
        // the caller set it.
        if (isAcceptVote == 2) {
            FileItemHelper.setImageDrawable(continst, R.drawable.ic_like_new, nolike);
            FileItemHelper.setImageDrawable(continst, R.drawable.ic_like_green, ilike);
            if (userVote == 0) {
                FileItemHelper.setTextColor(continst, R.color.black, like_txt);
                nolike.setVisibility(View.VISIBLE);
                ilike.setVisibility(View.GONE);
            } else if (userVote == 1) {
                FileItemHelper.setTextColor(continst, R.color.green_389a3c, like_txt);
                nolike.setVisibility(View.GONE);
                ilike.setVisibility(View.VISIBLE);
            }
        } else if (isAcceptVote == 1) {
            nolike.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_heart_channel));
            nolike.setColorFilter(Color.parseColor("#9B9BA1"), PorterDuff.Mode.MULTIPLY);
            FileItemHelper.setImageDrawable(continst, R.drawable.ic_heart_active_channel, ilike);
            FileItemHelper.setTextColor(continst, R.color.black, like_txt);
            if (userVote == 0) {
                nolike.setVisibility(View.VISIBLE);
                ilike.setVisibility(View.GONE);
            } else if (userVote == 1) {
                nolike.setVisibility(View.GONE);
                ilike.setVisibility(View.VISIBLE);
            }
        } else {
            ilike.setVisibility(View.GONE);
            nolike.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception, such as a null postDetail or a cover with no path, is caught and printed,
     * leaving the header views as they were. The cover is loaded circle-cropped from the base URL
     * plus its path.
     */
    private void setPostDetails(TextView tvTopTitle, TextView tvTopDes, ImageView tvTopImage) {
        try {
            tvTopTitle.setText(postDetail.getPost_title());
            tvTopDes.setText(postDetail.getPost_subtitle());

            Glide.with(continst)
                    .load(sharedPreference.get_file_url() + postDetail.getPost_cover().getPath())
                    .placeholder(R.drawable.ic_placholder)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(tvTopImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title is parsed as HTML. The description is joined to an empty string first, so a null
     * description reaches RichText as the text "null".
     */
    private void setContent(TextView tvTitle, RichText tvContent, Obj_Message listInfo) {
        String title = listInfo.getTitle();
        String content = listInfo.getDescription();

        tvTitle.setText(Html.fromHtml(title));
        tvContent.setRichText("" + content, continst);

    }


}
