/*
 * Supplies the tab strip of a RecyclerTabLayout linked to a ViewPager. It draws one tab per pager
 * page with that page's title, and sizes each tab to a third of the screen width minus 44dp. The
 * constructor reads the pager's adapter, so a ViewPager_Forum adapter must already be set on the
 * pager; the tab count and titles both come from it. Tapping a tab moves the pager to that page.
 * The indicator position decides which tab is coloured as selected.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.util.TypedValue;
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

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Train_tab extends RecyclerTabLayout.Adapter<Adapter_Train_tab.ViewHolder> {

    private ViewPager_Forum mAdapater;
    private Context context;

    public Adapter_Train_tab(Context mcontext, ViewPager viewPager) {
        super(viewPager);
        context = mcontext;
        // A pager adapter of any other type makes this cast throw. A null adapter passes the cast
        // but makes getItemCount throw.
        mAdapater = (ViewPager_Forum) mViewPager.getAdapter();

    }

    @Override
    public int getItemCount() {
        return mAdapater.getCount();
    }

    @NonNull
    @Override
    public Adapter_Train_tab.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = FileItemHelper.inflate(viewGroup, R.layout.item_tablayout_forum, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Train_tab.ViewHolder viewHolder, int position) {
        viewHolder.BindData(position);
        // Example: a screen size of 1080 at density 3 gives 1080 - 132 = 948, so each tab is 316
        // pixels wide.
        int Widthtab = Global.getSizeScreen(context) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = viewHolder.cl_item.getLayoutParams();
        layoutParams.width = (Widthtab / 3);
        viewHolder.cl_item.setLayoutParams(layoutParams);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView title;
        @BindView(R.id.cl_item)
        public ConstraintLayout cl_item;
        @BindView(R.id.view_comment)
        public View view_comment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the holder's adapter position at the moment of the tap, not the position it was
         * bound with.
         */
        private void selectTab(View v) {
            getViewPager().setCurrentItem(getAdapterPosition());
        }

        public void BindData(int position) {
            // The title comes from the pager adapter for the passed position. The selection check
            // below compares getAdapterPosition with the indicator position instead.
            title.setText(mAdapater.getPageTitle(position));
            // Only the unselected branch resets the background. view_comment shows on the selected
            // tab alone.
            if (getAdapterPosition() == getCurrentIndicatorPosition()) {
                title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                view_comment.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.gray_aaaaaa));
                cl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
                view_comment.setVisibility(View.GONE);
            }
            // Setting the listener on every bind replaces the previous one, so a recycled tab
            // never keeps an extra listener.
            itemView.setOnClickListener(v -> selectTab(v));
        }
    }
}
