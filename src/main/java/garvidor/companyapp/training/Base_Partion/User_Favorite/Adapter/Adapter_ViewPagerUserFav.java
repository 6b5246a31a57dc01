/*
 * Supplies the tab strip of a RecyclerTabLayout that mirrors the pages of a ViewPager. The pager's
 * adapter must already be set and must be an Adapter_UserFavoriteTab, because the constructor
 * casts it once and keeps it. Tab count and titles come from that page adapter. Each tab is a
 * third of Global.getSizeScreen wide, the tab at the indicator position is highlighted, and
 * tapping a tab switches the pager.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_ViewPagerUserFav extends RecyclerTabLayout.Adapter<Adapter_ViewPagerUserFav.ViewHolder> {

    private Context context;
    private Adapter_UserFavoriteTab mAdapater;

    public Adapter_ViewPagerUserFav(ViewPager viewPager,Context mcontext) {
        super(viewPager);
        context = mcontext;
        // Any other adapter type throws a ClassCastException here. An adapter swapped in later is
        // not seen, since the reference is read only once.
        mAdapater = (Adapter_UserFavoriteTab) getViewPager().getAdapter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = FileItemHelper.inflate(parent, R.layout.item_tablayout_userfav, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each tab is given a third of the screen size as its width, so a 1080 value gives
        // 360-pixel tabs and three tabs fill the strip.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(Global.getSizeScreen(context) / 3, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.BindData(position);
    }

    @Override
    public int getItemCount() {
        // The tab count always equals the page count of the pager adapter.
        return mAdapater.getCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.iv_img)
        public ImageView imageView;
        @BindView(R.id.view_comment)
        public View view_comment;
        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void BindData(final int position) {

            title.setText(mAdapater.getPageTitle(position));

            // The selected tab gets the primary color, a transparent background and the visible
            // marker view. Every other tab is reset to gray text on white with the marker gone,
            // because recycled holders keep their old styling.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {//position tab be ezaye view
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));

                view_comment.setVisibility(View.VISIBLE);


            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));


                view_comment.setVisibility(View.GONE);
            }



            // The click listener is set again on every bind, replacing the earlier one.
            itemView.setOnClickListener(view -> selectThisTab(view));
        }


        private void selectThisTab(View v) {
            // getAdapterPosition is read when the tap happens, so the pager moves to the tab's
            // current position.
            getViewPager().setCurrentItem(getAdapterPosition());
        }
    }


}
