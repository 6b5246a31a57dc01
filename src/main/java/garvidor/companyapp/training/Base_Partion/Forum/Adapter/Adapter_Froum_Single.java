/*
 * Shows a list of answers in a RecyclerView, one row per Obj_Answers item. The caller hands in the
 * list through setData, and the adapter reads it on every bind and count. Each row gets the
 * author's avatar, loaded with Glide from the shared file base URL, then the name, the date and
 * the text. The row's views are looked up once per ViewHolder and reused as rows scroll.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Answers;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The answers under a comment or forum message: the author's picture and name, the date and the
 * text.
 */
public class Adapter_Froum_Single extends RecyclerView.Adapter<Adapter_Froum_Single.ViewHolder> {
    /**
     * Used both to inflate rows and as the Glide context, so it must stay valid for as long as the
     * list is shown.
     */
    private final Context context;
    /**
     * Supplies get_file_url(), the base that each avatar path is appended to.
     */
    private final ClsSharedPreference sharedPreference;
    /**
     * Holds the caller's own list, not a copy; it stays null until setData is called.
     */
    private List<Obj_Answers> listinfo;

    /**
     * The type argument is not stored; only the context and a preferences helper built from it are
     * kept.
     */
    public Adapter_Froum_Single(Context context, String type) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must notify
     * after a change to an attached adapter. parentUuid is not kept.
     */
    public void setData(List<Obj_Answers> listinfo, String parentUuid) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_froum_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Answers answer = listinfo.get(position);
        Glide.with(context).load(sharedPreference.get_file_url() + answer.getAvatar()).placeholder(R.drawable.ic_placholder).circleCrop().into(holder.ivUser);
        holder.tvName.setText(answer.getFull_name());
        holder.tvDate.setText(answer.getDate());
        holder.tvText.setText(answer.getDescription());
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must run before the RecyclerView first asks for the
        // count.
        return listinfo.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivUser;
        final TextView tvName, tvDate, tvText;

        ViewHolder(View itemView) {
            super(itemView);
            ivUser = itemView.findViewById(R.id.ivUser);
            tvName = itemView.findViewById(R.id.tvName);
            // The date is written into the view whose id is tvTime.
            tvDate = itemView.findViewById(R.id.tvTime);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }
}
