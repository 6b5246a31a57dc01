/*
 * Shows training categories as a horizontal card list with one selected card. setData supplies the
 * list and the initially selected position. setData must be called before the adapter is attached,
 * because getItemCount reads the list directly. Each bind colors the selection bar from
 * selectposition, sizes the card from the screen size, and loads the image with Glide. A tap on
 * the image records the new selection and reports the item's uuid and position to the listener, so
 * setListener must run before the first tap.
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

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category_List_Train extends RecyclerView.Adapter<Adapter_Category_List_Train.ViewHolder> {

    private List<Obj_Category> list_category;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private onClickListener listener;
    /**
     * -1 means no card is selected, so every bar starts gray.
     */
    private int selectposition = -1;

    public Adapter_Category_List_Train(Context context) {
        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
    }


    @Override
    public int getItemCount() {
        return list_category.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The bar color is set on every bind because holders are recycled and would otherwise keep
        // the previous row's color.
        if (selectposition == position)
            holder.vSelected.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        else
            holder.vSelected.setBackgroundColor(context.getResources().getColor(R.color.gray_d1d1d1));

        holder.iv_image_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped holder is recolored here; other rows show the new selection when
                // they are next bound.
                selectposition = position;
                // Uses the position captured at bind time, so the uuid comes from the list as it
                // was when this row was bound.
                listener.onItemClick(list_category.get(position).getUuid(), position);
                holder.vSelected.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        });


        ViewGroup.LayoutParams layoutParams = holder.cl_item.getLayoutParams();
        // Both sides are screen-relative; with a screen size of 1080, width = 540 / 1.4 → 385 and
        // height = 360 / 1.4 → 257.
        layoutParams.width = (int) (((Global.getSizeScreen(context) / 2) / 1.4));
        layoutParams.height = (int) (((Global.getSizeScreen(context) / 3)) / 1.4);
        holder.cl_item.setLayoutParams(layoutParams);


        Glide.with(context)
                .load(sharedPreference.get_file_url() + list_category.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .dontAnimate()
                .into(holder.iv_image_background);
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(list_category.get(position).getTitle());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_category_train, parent, false);
        return new ViewHolder(item);
    }

    public void setData(List<Obj_Category> list_category, int position) {
        this.list_category = list_category;
        // Does not notify the adapter, so the caller must refresh it after changing the data.
        this.selectposition = position;
    }

    public List<Obj_Category> getData() {
        return this.list_category;
    }


    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onItemClick(String id, int position);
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
            // The selection bar is always visible, and only its color shows whether the card is
            // selected.
            vSelected.setVisibility(View.VISIBLE);
        }
    }
}
