/*
 * Shows the user's favorite files as RecyclerView rows. The caller hands over the list through
 * setData. Each row shows the title, an icon picked by file type code, a thumbnail loaded with
 * Glide from the shared-preference base URL plus the item's image path, and a size label. Tapping
 * the row or the online label opens the course screen for the item's parent uuid. The list must be
 * set before the RecyclerView asks for a count, because getItemCount reads it directly.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_File_Fav extends RecyclerView.Adapter<Adapter_File_Fav.ViewHolder>{

    private Context continst;
    private List<Obj_Data> listinfo;
    private Resources resources;
    private ClsSharedPreference sharedPreference;

    public Adapter_File_Fav(Context hostContinst, int list_type) {
        continst = hostContinst;
        // Resources are looked up once here and reused for the type-icon drawables in every bind.
        resources=continst.getResources();
        sharedPreference=new ClsSharedPreference(continst);
    }

    public void setData(List<Obj_Data> data){
        // The adapter keeps the caller's list reference and issues no notify, so rows change only
        // when the caller notifies the adapter.
        listinfo=data;
    }

    public List<Obj_Data> getData(){
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // This needs a non-null list from setData, or the size call fails.
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_file_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Selecting the title lets a marquee ellipsize scroll, if the layout sets one.
        holder.tv_title.setSelected(true);

        holder.tv_title.setText(listinfo.get(position).getTitle());


        // Type codes map as 1 to video, 2 to voice and 0 to image, and any other code falls
        // through to the pdf icon, so a type of 5 shows the pdf icon.
        if(listinfo.get(position).getFile().getType()==1){
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
        }else if(listinfo.get(position).getFile().getType()==2){
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
        }else if(listinfo.get(position).getFile().getType()==0){
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
        }else{
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));
        }


        // The thumbnail URL is the stored base URL followed by the image path. The placeholder
        // depends on the same type code as the icon, the image is center-cropped with corners
        // rounded by the _10mdp dimension, and both source and result are disk-cached.
        Glide.with(continst)
                .load(sharedPreference.get_file_url()+listinfo.get(position).getImagePath())
                .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                .centerCrop()
                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners((int)continst.getResources().getDimension(R.dimen._10mdp))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_file);

        // The lambda captures the position at bind time, so it opens whichever item sat at that
        // index when the row was last bound.
        holder.rl_item.setOnClickListener(view -> {
            goToCourse(position);
        });

        holder.tv_online.setOnClickListener(view -> {
            goToCourse(position);
        });


        // These values are set unconditionally: the red heart and visible fav and online areas
        // appear on every row, and download stays hidden.
        holder.ivFav.setImageResource(R.drawable.ic_fav_red_24dp);
        holder.rl_fav.setVisibility(View.VISIBLE);
        holder.rl_online.setVisibility(View.VISIBLE);

        holder.tv_online.setText("نمایش فایل");
        holder.tv_download.setVisibility(View.GONE);


        holder.tvTime.setVisibility(View.VISIBLE);
        // Only a null size string is checked. The shown length comes from
        // FileItemHelper.getFileLength on the whole item, formatted by Global.getFileSize, and a
        // null size leaves the label empty.
        String size = this.listinfo.get(position).getFile().getSize();
        holder.tvTime.setText(size != null ? new StringBuilder(" حجم:")
                .append(Global.getFileSize(FileItemHelper.getFileLength(listinfo.get(position))))
                .toString() : "");


    }


    private void goToCourse(int position){
        //course
        Intent i=new Intent(continst, Act_Course_Single_New.class);
        // The item's parent uuid is passed under the "product_uuid" key that the course screen
        // reads.
        i.putExtra("product_uuid",listinfo.get(position).getParent_uuid());
        continst.startActivity(i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        public ImageView iv_file;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.rl_item)
        public View rl_item;

        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;

        @BindView(R.id.rl_fav)
        public View rl_fav;

        @BindView(R.id.iv_fav)
        public ImageView ivFav;

        @BindView(R.id.tv_download)
        public View tv_download;

        @BindView(R.id.rl_online)
        public View rl_online;

        @BindView(R.id.tv_online)
        public TextView tv_online;

        @BindView(R.id.tv_time)
        public TextView tvTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
