/*
 * Backs a RecyclerView row of caret names from a list handed in through setData, and shows at most
 * three entries. In "all" mode each row is narrowed to a third of the screen, and the third entry
 * is relabelled so that tapping it opens the full list screen. Every other tap opens the hashtag
 * list for that entry's name. Each tap first checks the stored login state, and when the user is
 * not logged in it shows a dialog that can send them to the login screen instead.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag.Act_List_All_Caters;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ItemViewHolder> {
    /**
     * Compared with "all" on every bind and tap; any other value turns off the resizing, the
     * relabelling and the full-list shortcut.
     */
    public String caretType;
    public ClsSharedPreference sharedPreference;
    private List<Obj_Carets> listinfo;
    private Obj_Carets obj_tag;
    private Context continst;
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Carets(Context continst, String caretType) {
        super();
        this.continst = continst;
        this.caretType = caretType;
    }

    /**
     * Builds a new two-button dialog on each call; the OK handler dismisses it and starts the
     * login activity, and the cancel handler only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, v -> {
            Dialog_CustomeInst.dismiss();
            Intent intent = new Intent(continst, Act_Login.class);
            continst.startActivity(intent);
        }, v -> {
            Dialog_CustomeInst.dismiss();
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    public List<Obj_Carets> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {

        // Caps the row at three items: a list of 5 still reports 3, and a list of 2 reports 2.
        // setData must have been called first, as listinfo is read directly.
        if (listinfo.size() > 2)
            return 3;
        else
            return listinfo.size();

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // A new preference wrapper is made on every bind; the click handler below reads the login
        // state from it at tap time.
        sharedPreference = new ClsSharedPreference(continst);

        if (caretType.equals("all")) {
            setViewItem(holder);
            // The label is written into the list's own object, so callers of getData see the
            // changed name for the third item.
            if (listinfo.size() > 2)
                listinfo.get(2).setName("بیشتر");
        }

        holder.tv_name.setText(listinfo.get(position).getName());

        holder.cl_Recruitment_click.setOnClickListener(v -> {
            // position is the value captured at bind time; in "all" mode the third slot acts as
            // the full-list entry whatever its original name was.
            if (position == 2 && caretType.equals("all")) {
                if (sharedPreference.isLoggedIn()) {
                    Intent intent = new Intent(continst, Act_List_All_Caters.class);
                    continst.startActivity(intent);
                } else {
                    showdialogin();
                }
            } else {
                if (sharedPreference.isLoggedIn()) {
                    Intent intent = new Intent(continst, Act_List_hashtag.class);
                    intent.putExtra("caret", listinfo.get(position).getName());
                    continst.startActivity(intent);
                    // Whatever instance Act_List_hashtag.getInstance returns is finished after the
                    // new list is requested; the null check covers the case where none is
                    // returned.
                    if (Act_List_hashtag.getInstance() != null) {
                        Act_List_hashtag.getInstance().finish();
                    }
                } else {
                    showdialogin();
                }
            }
        });

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(continst).inflate(R.layout.item_carets, parent, false);
        return new ItemViewHolder(v);
    }


    public void setData(List<Obj_Carets> data) {
        listinfo = data;
    }

    public void setViewItem(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.tv_name.getLayoutParams();
        // Width is (screen - 4 × _10mdp) / 3, where the float is truncated to int before the
        // integer division: a screen value of 1080 and a 30px dimension give (1080 - 120) / 3 =
        // 320.
        params.width = (int) (((Global.getSizeScreen(continst) - continst.getResources().getDimension(R.dimen._10mdp) * 3) - continst.getResources().getDimension(R.dimen._10mdp))) / 3;
        holder.tv_name.setLayoutParams(params);
        holder.tv_name.setMaxLines(2);
        holder.tv_name.setPadding(0, (int) continst.getResources().getDimension(R.dimen.padding_small), 0, (int) continst.getResources().getDimension(R.dimen.padding_small));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        public RelativeLayout root;
        @BindView(R.id.cl_Recruitment_click)
        public RelativeLayout cl_Recruitment_click;
        @BindView(R.id.tv_name)
        public TextView tv_name;

        public ItemViewHolder(View itemView) {
            super(itemView);

            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
