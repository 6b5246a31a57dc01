/*
 * Supplies the tab strip for a RecyclerTabLayout that mirrors a ViewPager. Tab count and titles
 * come from the pager's adapter. Each tab is sized as a fraction of the screen width, based on a
 * config entry. Tapping a tab moves the pager to that page, and the tab under the current
 * indicator is drawn highlighted with its underline view shown.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Adapter_ProfileTab extends RecyclerTabLayout.Adapter<Adapter_ProfileTab.ViewHolder> {
    private ViewPager_Forum mAdapater;
    private Context context;

    public Adapter_ProfileTab(Context context,ViewPager viewPager) {
        super(viewPager);
        this.context=context;
        // The pager must already hold a ViewPager_Forum adapter, because it is cast here and every
        // count and title lookup goes through it.
        mAdapater = (ViewPager_Forum) viewPager.getAdapter();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.BindData(position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = FileItemHelper.inflate(parent, R.layout.item_tab_profile, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // One tab per pager page.
        return mAdapater.getCount();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        public TextView title;

        @BindView(R.id.view_comment)
        public View view_comment;
        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;
        private List<Obj_Configs> configs;

        /**
         * Reloads the config list from Splash on every bind. If loading throws, the previous value
         * (initially null) is kept, and BindData then picks the half-width layout.
         */
        private void setConfigs() {
            try {
                configs = Splash.GetConfigs(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        void onItemClicked() {
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position) {
            setConfigs();
            // When configs are loaded and the tenth entry has type 10 and status 1, each tab is a
            // third of the screen width; otherwise it is half. On a 1080-pixel screen that is 360
            // versus 540 pixels.
            if(configs!=null&&configs.get(9).getType()==10&&configs.get(9).getStatus()==1){
                itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels/3,ViewGroup.LayoutParams.MATCH_PARENT));

            }else {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels/2,ViewGroup.LayoutParams.MATCH_PARENT));

            }
            title.setText(mAdapater.getPageTitle(position));

            // Only the tab at RecyclerTabLayout's indicator gets primary text, a transparent
            // background and the visible underline view. Every other tab is reset to gray on
            // white, which matters because holders are recycled.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }
            // The listener is set again on each bind, and the position is read at click time, so
            // the pager jumps to the tab's current position.
            itemView.setOnClickListener(view -> onItemClicked());
        }
    }

}
