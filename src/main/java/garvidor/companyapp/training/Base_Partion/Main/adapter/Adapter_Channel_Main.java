/*
 * Fills a RecyclerView of channels from a list given through setData, showing each channel's
 * title, count and a rounded image. The image URL is the stored file base URL plus the item's
 * image path, and the image size is set from the screen on every bind.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Channel_Main extends RecyclerView.Adapter<Adapter_Channel_Main.ViewHolder> {
    private List<Obj_Channel> listinfo;
    private Context continst;
    private String price;
    /**
     * Made once in the constructor and read on each bind for the file base URL.
     */
    private ClsSharedPreference sharedPreference;

    public Adapter_Channel_Main(Context continst) {
        super();
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Channel> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must be called before the adapter is attached.
        return listinfo.size();

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv_image.getLayoutParams();
        // Height is one eighth and width one sixth of the screen value, both by integer division:
        // 1080 gives a height of 135 and a width of 180.
        layoutParams.height = Global.getSizeScreen(continst) / 8;
        layoutParams.width = Global.getSizeScreen(continst) / 6;
        holder.iv_image.setLayoutParams(layoutParams);

        holder.tv_name.setText(listinfo.get(position).getTitle());
        // Appending an empty string turns the count into a String before it reaches setText.
        holder.tv_count.setText(listinfo.get(position).getCount() + "");
        // RoundedCorners rounds the bitmap with a 15 pixel radius. The placeholder shows until
        // loading finishes, and both the source and the transformed images go to the disk cache.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image);


        holder.rl_click.setOnClickListener(v -> {
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_channel_main, parent, false);
        return new ViewHolder(v);
    }


    public void setData(List<Obj_Channel> data) {
        listinfo = data;
    }


    /**
     * ButterKnife.bind fills these fields from the matching ids in item_channel_main.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.rl_click)
        public RelativeLayout rl_click;

        @BindView(R.id.tv_count)
        public TextView tv_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
