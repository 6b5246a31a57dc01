/*
 * Shows one row per push-notification setting, each with a title and an on/off switch, over a list
 * the caller hands in through setData. Binding a row checks the switch when the item's status is 1
 * and tints its track green or gray to match. A tap writes the new status into the shared list
 * item and, when the network is up, passes the row, list, switch, type and state to the listener
 * from setListener; otherwise it only shows a toast. setData must come before the RecyclerView
 * asks for the item count, and setListener before any tap with network.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_PushChildern extends RecyclerView.Adapter<Adapter_PushChildern.ItemViewHolder> {
    /**
     * Holds the state from the most recent tap, 1 for on and 0 for off, and is set before the
     * listener is called.
     */
    public int switchState;
    /**
     * Overwritten on every bind, so it holds the type of the row bound last rather than of a
     * tapped row.
     */
    public int pushType;
    private Context continst;
    private OnclickListener listener;
    private List<Obj_Push.obj_data> listinfo;
    private ClsSharedPreference sharedPreference;

    public Adapter_PushChildern(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);
    }

    public List<Obj_Push.obj_data> getData() {
        return listinfo;
    }

    /**
     * Keeps the caller's list reference as is and does not notify, so status changes made on tap
     * land in the caller's objects.
     */
    public void setData(List<Obj_Push.obj_data> infolist) {
        listinfo = infolist;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_seeting_push, parent, false);
        return new ItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.tv_titlepush.setText(listinfo.get(position).getText() + "");
        pushType = listinfo.get(position).getType();
        // Only status 1 counts as on; any other value shows the switch off.
        if (listinfo.get(position).getStatus() == 1) {
            holder.s_switch.setChecked(true);
        } else {
            holder.s_switch.setChecked(false);
        }
        // Runs after setChecked so the tint reflects the state just set; the tint is only applied
        // here, on bind.
        if (holder.s_switch.isChecked()) {
            holder.s_switch.getTrackDrawable().setColorFilter(continst.getResources().getColor(R.color.green_005001), PorterDuff.Mode.SRC_IN);
        } else {
            holder.s_switch.getTrackDrawable().setColorFilter(continst.getResources().getColor(R.color.gray_818181), PorterDuff.Mode.SRC_IN);
        }

        // By the time the click fires the Switch has already toggled, so isChecked gives the new
        // state; the status is written to the item before the network check, so it stays changed
        // even when only the toast is shown.
        holder.s_switch.setOnClickListener(view -> {
            if (holder.s_switch.isChecked()) {
                switchState = 1;
                listinfo.get(position).setStatus(1);
            } else {
                switchState = 0;
                listinfo.get(position).setStatus(0);
            }
            if (Global.NetworkConnection()) {
                listener.Onclick(position, listinfo, holder.s_switch, listinfo.get(position).getType(), switchState);
            } else {
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires setData to have been called first, since listinfo starts out null.
        return listinfo.size();
    }

    public void setListener(final OnclickListener listener) {
        this.listener = listener;
    }

    public interface OnclickListener {
        void Onclick(int position, List<Obj_Push.obj_data> listinfo, Switch s_switch, int pushType, int switch_status);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.s_switch)
        public Switch s_switch;

        @BindView(R.id.tv_titlepush)
        public TextView tv_titlepush;


        public OnclickListener listener;

        public ItemViewHolder(View view, OnclickListener listener) {
            super(view);
            try {
                ButterKnife.bind(this, view);
                this.listener = listener;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
