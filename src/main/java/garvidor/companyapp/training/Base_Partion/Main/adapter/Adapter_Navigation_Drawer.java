/*
 * Builds a navigation drawer list in which each row shows an icon and a title and holds its own
 * nested RecyclerView of sub-items. Each bind creates a new single-column sub-adapter that reports
 * clicks back to this adapter, which forwards the title to the listener set through setListener.
 * The row itself reacts only when its title equals the sign-out string, and it forwards that
 * string to the same listener.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import CustomView.RtlGridLayoutManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder>
        implements Adapter_Navigation_Drawer_Sub_Item.OnclickListener {

    private Context context;
    private List<Obj_Navigation_Drawer_Item> items;
    private OnclickListener listener;
    /**
     * Overwritten on every bind, so these fields hold only the most recently bound row's
     * sub-adapter and layout manager.
     */
    private Adapter_Navigation_Drawer_Sub_Item adapter;
    private RtlGridLayoutManager layoutManager;
    private ClsSharedPreference sharedPreference;


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icone)
        public ImageView ivIcone;
        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.rl_main_item)
        public View rlMainItem;
        @BindView(R.id.rv_navigation_drawer_subItem)
        public RecyclerView rvNavigationDrawerSubItem;
        @BindView(R.id.expandable_layout)
        public ExpandableLayout expandable_layout;
        /**
         * Receives the listener that was current when the holder was created; a later setListener
         * call does not update it.
         */
        public OnclickListener clickListener;

        public ViewHolder(@NonNull View view, OnclickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.clickListener = clickListener;
        }

    }

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    /**
     * Forwards a sub-item title to the outer listener, so setListener must be called before any
     * sub-item is tapped.
     */
    @Override
    public void OnclickListener(String title) {
        listener.OnclickListener(title);
    }

    public interface OnclickListener {
        void OnclickListener(String title);
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // Each bind builds a new layout manager and sub-adapter for the nested list rather than
        // reusing the ones attached to a recycled holder.
        layoutManager = new RtlGridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        viewHolder.rvNavigationDrawerSubItem.setLayoutManager(layoutManager);
        adapter = new Adapter_Navigation_Drawer_Sub_Item(context);
        adapter.setListener(this);
        sharedPreference = new ClsSharedPreference(context);

        viewHolder.ivIcone.setImageResource(getData().get(position).getIcone());
        viewHolder.tvTitle.setText(getData().get(position).getTitle());

        {
            // The sub-item list is always made visible and given this row's sub-items.
            viewHolder.rvNavigationDrawerSubItem.setVisibility(View.VISIBLE);
            adapter.setData(items.get(position).getSubItems());
            viewHolder.rvNavigationDrawerSubItem.setAdapter(adapter);
        }

        viewHolder.rlMainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the sign-out row calls the listener; taps on other rows do nothing here.
                if (getData().get(position).getTitle().equals(context.getResources().getString(R.string.sign_out))) {
                    listener.OnclickListener(context.getResources().getString(R.string.sign_out));
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false);

        return new ViewHolder(view, listener);
    }

    /**
     * Stores the list without notifying; getItemCount fails until this has been called.
     */
    public void setData(List<Obj_Navigation_Drawer_Item> items) {
        this.items = items;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }
}
