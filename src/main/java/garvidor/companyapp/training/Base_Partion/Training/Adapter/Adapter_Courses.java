/*
 * Shows courses as RecyclerView rows with a rounded cover image, title, file count, price, a
 * progress block and connector views, and starts a course screen when a row is tapped. setData
 * must run before the list is shown, because getItemCount and every bind read listinfo directly.
 * setMyDownload, isSearch and hidePresent set flags that onBindViewHolder checks for each row. In
 * download mode each bind counts the course's downloaded files in the local database, and a tap
 * opens the offline file screen instead of the course page.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_Courses extends RecyclerView.Adapter<Adapter_Courses.ItemViewHolder> {

    private Context continst;
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    private ClsSharedPreference sharedPreference;
    /**
     * isSearch and hidePresent can only be switched on; nothing here sets them back to false.
     */
    private boolean isMyDownload, isSearch, hidePresent;
    /**
     * Only setMyDownload creates this, and the bind uses it only when isMyDownload is true.
     */
    private DbAdapter dbAdapter;
    /**
     * Zero hides every connector view; any other value shows them by row position. Set through
     * setData.
     */
    private int continuous;

    public Adapter_Courses(Context cont) {
        this.continst = cont;
        number_formater_aln = new Number_Formater_Aln();
        sharedPreference = new ClsSharedPreference(cont);
    }

    public void hidePresent() {
        hidePresent = true;
    }

    public void isSearch() {
        isSearch = true;
    }

    /**
     * Creates a fresh DbAdapter on every call, even when the flag is being turned off.
     */
    public void setMyDownload(boolean myDownload) {
        isMyDownload = myDownload;
        dbAdapter = new DbAdapter(continst);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_course_new, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // The listener keeps this bind's position, and openCourse reads listinfo at that index
        // when the row is tapped.
        holder.llClick.setOnClickListener(v -> openCourse(position, v));

        setSize(holder);
        // Holders are recycled, so the bar is reset first. A percent of -1 or lower hides the
        // progress block; 40 shows "40%" and fills the bar to 40.
        holder.progressbar.setProgress(0);
        if (listinfo.get(position).getPercent() > -1) {
            holder.llPresent.setVisibility(View.VISIBLE);
            holder.tvPresent.setText(listinfo.get(position).getPercent() + "%");
            holder.progressbar.setProgress(listinfo.get(position).getPercent());
        } else {
            holder.llPresent.setVisibility(View.GONE);
        }
        // hidePresent overrides the percent check above, whatever the value.
        if (hidePresent) holder.llPresent.setVisibility(View.GONE);

        // The image URL is the stored file base URL with the item's image path appended. Corners
        // are rounded with a 20-pixel radius, and a placeholder shows while the image loads.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_placholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .dontAnimate()
                .into(holder.ivImage);

        holder.tvTitle.setText(listinfo.get(position).getTitle());

        final String price = listinfo.get(position).getPrice();
        holder.tvPrice.setVisibility(View.VISIBLE);
        // A non-empty price must be an integer string, or parseInt throws. A positive value such
        // as "150000" is formatted by Global.setTextToman. Zero and negative values are hidden
        // here, and the switch below may show them again.
        if (price != null && !price.equals("") && Integer.parseInt(price) > 0) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(Global.setTextToman(listinfo.get(position).getPrice()));
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }
        // The drawable and style are reset on every bind, because only the "-2" case adds the buy
        // icon and a recycled row would otherwise keep it.
        holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        holder.tvPrice.setTextAppearance(continst, R.style.fontBold);
        if (price != null) {
            // Special codes: "0" shows a free label in the primary colour, "-1" hides the price,
            // "-2" shows a purchased label with a buy icon, and "-3" shows a not-for-sale label.
            // Any other value, such as "-5", stays hidden.
            switch (price) {
                case "0":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.colorPrimary, holder.tvPrice);
                    holder.tvPrice.setTextAppearance(continst, R.style.fontBold2);
                    holder.tvPrice.setText("رایگان");
                    break;
                case "-1":
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvPrice.setText("");
                    break;
                case "-2":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    FileItemHelper.setTextColor(continst, R.color.colorPrimary, holder.tvPrice);
                    holder.tvPrice.setTextAppearance(continst, R.style.fontHeavy);
                    holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, continst.getResources().getDrawable(R.drawable.ic_buy), null);
                    holder.tvPrice.setText("خریداری شده");
                    break;
                case "-3":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText("غیر قابل خرید");
                    break;
            }
        }

        // The old price shows only when its text is longer than one character. It is struck
        // through when the current price parses to zero or more, and left plain for negative
        // codes. For example, price "-2" leaves it unstruck.
        if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
            holder.tvDisplayPrice.setVisibility(View.VISIBLE);
            holder.tvDisplayPrice.setPaintFlags(price != null && !price.equals("") && Integer.parseInt(price) >= 0 ? holder.tvDisplayPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : holder.tvDisplayPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvDisplayPrice.setText(Global.setTextToman(listinfo.get(position).getEx_price()));
        } else {
            holder.tvDisplayPrice.setVisibility(View.GONE);
        }
        // The default subtitle is the child file count. Search mode replaces it with the parent
        // title, and download mode below overwrites it again.
        holder.tvCountFile.setText(listinfo.get(position).getCount_children() + " فایل");
        if (isSearch) {
            holder.tvCountFile.setText(listinfo.get(position).getParent_title());
        }
        // With three rows and a non-zero continuous value, row 0 shows only the lower connector,
        // row 1 shows both and row 2 only the upper one. A single row shows neither. The last row
        // uses INVISIBLE, so its lower connector still takes up space.
        if (continuous == 0 || listinfo.size() == 1) {
            holder.llAttachDown.setVisibility(View.GONE);
            holder.llAttachUp.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.llAttachUp.setVisibility(View.GONE);
            holder.llAttachDown.setVisibility(View.VISIBLE);
        } else if (position == listinfo.size() - 1) {
            holder.llAttachDown.setVisibility(View.INVISIBLE);
            holder.llAttachUp.setVisibility(View.VISIBLE);
        } else {
            holder.llAttachDown.setVisibility(View.VISIBLE);
            holder.llAttachUp.setVisibility(View.VISIBLE);
        }

        // The database is opened and closed once per bound row, on the thread running the bind. It
        // counts the files stored for this course's uuid and the user uuid held in shared
        // preferences.
        if (isMyDownload) {
            holder.tvCountFile.setVisibility(View.VISIBLE);
            dbAdapter.open();
            int size = dbAdapter.SELECT_LISTFile(listinfo.get(position).getUuid(), sharedPreference.get_uuid()).size();
            dbAdapter.close();
            holder.tvCountFile.setText("تعداد فایل دانلود شده : " + size);
        }
    }

    public void setSize(ItemViewHolder holder) {

    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * This empties the caller's own list, since setData keeps the reference. No notify call is
     * made here.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up here. No
     * notify call is made; the owner has to refresh the view.
     */
    public void setData(List<Obj_Data> listInfo, int continuous) {
        this.listinfo = listInfo;
        this.continuous = continuous;
    }

    /**
     * In download mode the course uuid and title go to the offline file screen. Otherwise only the
     * uuid goes to the single course screen, under "product_uuid".
     */
    private void openCourse(int position, View view) {
        Intent intent;
        if (isMyDownload) {
            intent = new Intent(continst, Act_Offline_File.class);
            intent.putExtra("uuid_course", listinfo.get(position).getUuid());
            intent.putExtra("course_name", listinfo.get(position).getTitle());
        } else {
            intent = new Intent(continst, Act_Course_Single_New.class);
            intent.putExtra("product_uuid", listinfo.get(position).getUuid());
        }
        continst.startActivity(intent);
    }

    /**
     * Row holder for item_course_new; ButterKnife.bind fills every annotated field from the
     * inflated row view when the holder is built.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvCountFile)
        public TextView tvCountFile;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvDisplayPrice)
        public TextView tvDisplayPrice;
        @BindView(R.id.llClick)
        public LinearLayout llClick;
        @BindView(R.id.llAttachDown)
        public LinearLayout llAttachDown;
        @BindView(R.id.llAttachUp)
        public LinearLayout llAttachUp;
        @BindView(R.id.llPresent)
        public LinearLayout llPresent;
        @BindView(R.id.tvPresent)
        public TextView tvPresent;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
