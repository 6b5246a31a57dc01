/*
 * Feeds a RecyclerView with payment-history rows: each Obj_History_Wallet in the list becomes one
 * row showing its date, product, authority value and formatted price. The list starts empty and is
 * held by reference; setData swaps it and getData returns the same object, so the caller owns any
 * changes and must tell the adapter to redraw. onCreateViewHolder inflates a row and
 * ItemViewHolder binds its views once; onBindViewHolder then only copies item fields into those
 * views.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_History_Payment extends RecyclerView.Adapter<Adapter_History_Payment.ItemViewHolder> {
    public Adapter_History_Payment(Context continst) {
        this.continst = continst;
        this.listinfo = new ArrayList<>();
        number_formater_aln = new Number_Formater_Aln();
    }

    private Context continst;
    private List<Obj_History_Wallet> listinfo;
    private Number_Formater_Aln number_formater_aln;

    public List<Obj_History_Wallet> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // position comes from RecyclerView in the range 0 to getItemCount()-1; changing the list
        // without a notify call can break that range.
        holder.tv_time_item.setText(listinfo.get(position).getDate());
        holder.tv_title_item.setText(listinfo.get(position).getProduct());
        // Concatenating with an empty string turns the authority into text whatever its type; a
        // null object prints as the text null.
        holder.tv_trackingcode_item.setText("" + listinfo.get(position).getAuthority());
        holder.tv_price_item.setText(Number_Formater_Aln.GetMoneyFormat(listinfo.get(position).getPrice()));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are resolved against it.
        View itemView = LayoutInflater.from(continst).inflate(R.layout.item_table_mypayment_new, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Stores the given list itself, not a copy; RecyclerView redraws only after a notify call.
     */
    public void setData(List<Obj_History_Wallet> list) {
        this.listinfo = list;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_item)
        public TextView tv_title_item;
        @BindView(R.id.tv_trackingcode_item)
        public TextView tv_trackingcode_item;
        @BindView(R.id.tv_price_item)
        public TextView tv_price_item;
        @BindView(R.id.tv_time_item)
        public TextView tv_time_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
