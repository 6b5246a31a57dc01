/*
 * Shows training categories as image cards sized from the screen, and reports a tapped card's uuid
 * and position to a listener. setData supplies the list and the index that starts highlighted.
 * setListener must be called before any tap, because the click handler calls the listener without
 * checking for null. The vSelected view of the selected card is painted in the primary colour, and
 * every other card's in grey.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_TrainsCategory_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_ProductTrains_Category extends RecyclerView.Adapter<Adapter_ProductTrains_Category.ViewHolder> {

    private Context context;
    /**
     * -1 means no card is highlighted. setData and taps both overwrite it.
     */
    private int selectposition = -1;
    private List<Obj_TrainsCategory_Model> categories;
    private onClickListener listener;
    private ClsSharedPreference sharedPreference;
    private String uuid;

    public Adapter_ProductTrains_Category(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_train, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Both colours are set on every bind, because holders are recycled and may still carry the
        // old highlight.
        if (selectposition == position) {
            holder.vSelected.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.vSelected.setBackgroundColor(context.getResources().getColor(R.color.gray_d1d1d1));
        }
        holder.iv_image_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this card is recoloured on the tap. The card selected before keeps the
                // primary colour until it is bound again, since no notify call is made.
                selectposition = position;
                listener.onItemClick(categories.get(position).getUuid(), position);
                holder.vSelected.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        });
        // =========== Set Size View in gride item =========
        ViewGroup.LayoutParams layoutParam = holder.cl_item.getLayoutParams();
        // Card size comes from Global.getSizeScreen. If it returns 1080, width is 540 / 1.4 = 385
        // and height is 360 / 1.4 = 257, after truncation to int.
        layoutParam.width = (int) (((Global.getSizeScreen(context) / 2) / 1.4));
        layoutParam.height = (int) ((Global.getSizeScreen(context) / 3) / 1.4);
        holder.cl_item.setLayoutParams(layoutParam);
        Glide.with(context)
                .load(sharedPreference.get_file_url() + categories.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image_background);
        // Putting the title in the selected state lets a marquee ellipsize scroll long titles, if
        // the layout sets one.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(categories.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public List<Obj_TrainsCategory_Model> getData() {
        return categories;
    }

    /**
     * Stores the list by reference together with the starting highlight index. No notify call is
     * made.
     */
    public void setData(List<Obj_TrainsCategory_Model> categories, int selectposition) {
        this.categories = categories;
        this.selectposition = selectposition;
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for card taps. It gets the category uuid and the position captured at bind time.
     */
    public interface onClickListener {
        void onItemClick(String uuid, int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image_background)
        public ImageView iv_image_background;
        @BindView(R.id.vSelected)
        public View vSelected;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.cl_item)
        public CardView cl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // vSelected is made visible for every card, so only its colour marks the selection.
            vSelected.setVisibility(View.VISIBLE);
        }
    }
}
