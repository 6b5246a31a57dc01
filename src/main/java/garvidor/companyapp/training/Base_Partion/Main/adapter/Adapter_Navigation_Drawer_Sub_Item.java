/*
 * A RecyclerView adapter that shows one drawer group's entries and reports clicks by title. The
 * owner sets the list with setData and the click receiver with setListener; the adapter reads both
 * fields directly, so both must be set before the list is shown or clicked. The list is used as
 * given, and setData does not notify the view of a change.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The entries of one drawer group; a click hands the entry's title on to the listener.
 */
public class Adapter_Navigation_Drawer_Sub_Item extends RecyclerView.Adapter<Adapter_Navigation_Drawer_Sub_Item.ViewHolder> {

    private Context context;
    private List<Obj_SubItem_NavigationDrawer> items;
    private OnclickListener listener;

    public interface OnclickListener {
        void OnclickListener(String title);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvContent;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
        }
    }

    public Adapter_Navigation_Drawer_Sub_Item(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // items is read without a null check; getItemCount does the same, so setData has to run
        // before the RecyclerView asks for rows.
        Obj_SubItem_NavigationDrawer item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        // A null content is shown as an empty string, so entries without a side text leave the
        // second field blank.
        holder.tvContent.setText(item.getContent() == null ? "" : item.getContent());
        // The lambda reads the listener field when the click happens, not when the row is bound,
        // so a listener set after binding still receives the click; the title passed on is that of
        // the entry bound at this position.
        holder.itemView.setOnClickListener(v -> listener.OnclickListener(item.getTitle()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<Obj_SubItem_NavigationDrawer> items) {
        this.items = items;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }
}
