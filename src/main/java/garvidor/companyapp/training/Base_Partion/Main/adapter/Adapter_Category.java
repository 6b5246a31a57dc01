/*
 * Shows category cards in a RecyclerView from a list supplied through setData, and loads each
 * card's image from the stored file base URL plus the item's image path. The display mode decides
 * size and look: any mode other than "category" gives each card a fixed size taken from the
 * screen, and "offline" also hides the title. The action chosen at construction decides where a
 * tap on the image goes, either the shop listing or the single category screen, and the item's
 * uuid is passed along.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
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

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {
    private List<Obj_Category> listinfo;
    private Context continst;
    private String price;
    public String displayMode;
    private ClsSharedPreference sharedPreference;
    private String action;
    /**
     * displayMode and action are compared with equals on every bind and tap, so both must be
     * non-null.
     */
    public Adapter_Category(Context continst, String displayMode ,String action) {
        super();
        this.continst = continst;
        this.displayMode = displayMode;
        sharedPreference = new ClsSharedPreference(continst);
        this.action = action;
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData must come before the adapter is attached.
        return listinfo.size();

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        if (!displayMode.equals("category")){
            ViewGroup.LayoutParams params = holder.iv_image_background.getLayoutParams();
            // screen/2 is an integer division done before the cast to double: a screen value of
            // 1080 gives 540 / 1.4 = 385.7, stored as 385, and the height gives 360 / 1.4 = 257.
            params.width = (int) (((double)(Global.getSizeScreen(continst)/2)/1.4));
            params.height = (int) (((double)(Global.getSizeScreen(continst)/3)/1.4));
            holder.iv_image_background.setLayoutParams(params);


            // The card is given the same dimensions as the image inside it.
            ViewGroup.LayoutParams layoutParams1 = holder.cl_item.getLayoutParams();
            layoutParams1.width = (int) (((double)(Global.getSizeScreen(continst)/2)/1.4));
            layoutParams1.height = (int) (((double)(Global.getSizeScreen(continst)/3)/1.4));
            holder.cl_item.setLayoutParams(layoutParams1);

        }

        if (displayMode.equals("offline")) {
            holder.tv_title.setVisibility(View.GONE);
            Glide.with(continst).load(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image_background);

        }
        // A TextView needs the selected state for marquee ellipsizing to scroll; otherwise it has
        // no visible effect.
        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Loads into the same ImageView as the offline placeholder above. The placeholder drawable
        // shows until this image arrives, and both the original and the resized forms are cached
        // on disk.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImage()).placeholder(R.drawable.ic_placholder_large).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(holder.iv_image_background);


        holder.iv_image_background.setOnClickListener(v -> {
            Intent intent;

            // Both branches send the same item uuid, under "category_uuid" for the shop list and
            // under "product_uuid" for the single category screen.
            if (action.equals("shop"))
            {
                intent = new Intent(continst, Act_List_All_Shop.class);
                intent.putExtra("category_uuid", listinfo.get(position).getUuid());
            }else
            {
                intent = new Intent(continst, Act_Category_Single.class);
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
            }


            continst.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_category_train, parent, false);
        return new ViewHolder(v);
    }


    public void setData(List<Obj_Category> data) {
        listinfo = data;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_background)
        public ImageView iv_image_background;
        @BindView(R.id.iv_shadow)
        public ImageView shadow;
        @BindView(R.id.cl_item)
        public CardView cl_item;
        @BindView(R.id.tv_title)
        public TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
