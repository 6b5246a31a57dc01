/*
 * Shows training courses or shop products as cards in a RecyclerView, sizing each card and image
 * from the screen width, the column span and the margins. It fills in the title, category, price
 * labels, download counts, progress and summary. Callers hand in the list and switch on modes
 * (horizontal, placeholder, my-train, my-download, progress) before rows are bound, and the list
 * must be set before the first count is asked. Each bound row gets TrainsProductClickListener
 * objects that call back into the package-private open methods. Those methods start an offline
 * course, online course or product screen, depending on type and download mode.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Course;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.Viewholder> {
    private ClsSharedPreference sharedPreference;

    private Context context;
    /**
     * Compared with "train" to choose the course fields, category and click actions; any other
     * value is handled as a product list. It must be non-null, since binding calls equals on it.
     */
    private String type;
    /**
     * Created only by setMyDownload, and used during binding only when isMyDownload is true.
     */
    private DbAdapter dbAdapter;

    /**
     * Starts null until setData; binding and getItemCount read it directly.
     */
    private List<Obj_Data> listinfo;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Number of columns; the usable screen width is divided by it to size each card.
     */
    private int span;
    /**
     * Extra width taken off the screen before dividing; 0 unless setMarginPage changes it.
     */
    private int marginPage;
    private int marginItem;

    private boolean isHorizental;
    private boolean isPlaceholderItem;
    private boolean hidePresent;
    private boolean isMyDownload;
    /**
     * A ratio of 1.0 makes a grid image as tall as one column is wide.
     */
    private final float aspectRatioHeight = 1.0f;
    private final float aspectRatioHeightMyTrain = 0.0f;
    private boolean isMyTrain = false;


    public Adapter_TrainsProduct_All(Context context, String type, int span) {
        this.context = context;
        this.type = type;
        sharedPreference = new ClsSharedPreference(context);
        this.number_formater_aln = new Number_Formater_Aln();
        this.span = span;
        // Two 12mdp gaps per column, truncated and then multiplied by span. For example, a 30px
        // dimension with span 2 gives (int)60 * 2 = 120px.
        marginItem = (int) (context.getResources().getDimension(R.dimen._12mdp) * 2) * span;
        marginPage = 0;
        // The progress row is left alone until showPresent or setMyTrain.
        hidePresent = true;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trains_new, parent, false);
        // The default layout is replaced when isMyTrain is set, so setMyTrain must come before
        // holders are created to take effect.
        if (isMyTrain) {
            view = LayoutInflater.from(context).inflate(R.layout.item_trains_new_mytrain, parent, false);
        }
        return new Viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("All")
    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, int position) {
        ViewGroup.LayoutParams lp;
        if (isHorizental) {
            lp = holder.cvItem.getLayoutParams();
            // Horizontal cards are 1.5 column widths wide, using integer division. For example,
            // screen 1080, marginItem 120, marginPage 0 and span 2 give 960 / 2 * 1.5 = 720px.
            lp.width = (int) (((Global.getSizeScreen(context) - marginItem - marginPage) / span * (1 * 1.5)));
            holder.cvItem.setLayoutParams(lp);
        }
        if (isHorizental) {
            lp = holder.ivImage.getLayoutParams();
            // The horizontal image height equals the card width, so the image is square.
            lp.height = (int) (((Global.getSizeScreen(context) - marginItem - marginPage) / span * (1 * 1.5)));
        } else {
            lp = holder.ivImage.getLayoutParams();
            // In the vertical grid the image is one column high, for example 480px with the
            // numbers above.
            lp.height = (int) ((Global.getSizeScreen(context) - marginItem - marginPage) / span * aspectRatioHeight);
            if (isMyTrain) {
                // My-train rows use a third of the column width, in integer arithmetic: 480 * 1 /
                // 3 = 160.
                lp.height = ((Global.getSizeScreen(context) - marginItem - marginPage) / span * 1 / 3);
            }
        }
        holder.ivImage.setLayoutParams(lp);

        // The URL joins the stored file base URL and the item's relative image path. Glide caches
        // it on disk, shows a placeholder until it loads and skips the fade.
        Glide.with(context).load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_placholder).dontAnimate().into(holder.ivImage);

        // Placeholder mode stops after the sized image, so no text, prices or click listeners are
        // set for such rows.
        if (isPlaceholderItem)
            return;
        String priceString = listinfo.get(position).getPrice();
        // Style and drawables are reset on every bind, because a recycled holder may still carry
        // the purchased look of another item.
        holder.tvPrice.setTextAppearance(context, R.style.fontNormal);
        holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (isMyTrain)
            holder.tvPrice.setTextAppearance(context, R.style.fontHeavy);

        if (priceString != null) {
            // A non-empty price must be an integer string, since parseInt is applied. Positive
            // amounts are shown as toman; zero and negative codes hide the label here and are then
            // handled by the switch.
            if (!(priceString.equals("")) && Integer.parseInt(priceString) > 0) {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(Global.setTextToman(listinfo.get(position).getPrice()));
            } else holder.tvPrice.setVisibility(View.GONE);

            // Status codes: "0" shows a free label, "-1" and "-3" show two different cannot-buy
            // labels, and "-2" shows a purchased label. Any other value keeps the result of the
            // check above.
            switch (priceString) {
                case "0":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText("رایگان");
                    break;
                case "-1":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText("عدم امکان خرید");
                    break;
                case "-2":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    // A purchased item gets a heavy style with an icon above the text on grid
                    // cards, and an icon after the text on my-train rows.
                    if (!isMyTrain) {
                        holder.tvPrice.setTextAppearance(context, R.style.fontHeavy);
                        holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.ic_buy_white), null, null);
                    } else {
                        holder.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_buy), null);
                    }
                    holder.tvPrice.setText("خریداری شده");
                    break;
                case "-3":
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText("غیر قابل خرید");
                    break;
                default:
                    break;
            }
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }
        // For training lists, ex price is the old price shown beside the current one. A null
        // value, or one of length 0 or 1, counts as absent.
        if (priceString != null && type.equals("train")) {
            if (listinfo.get(position).getEx_price() == null || listinfo.get(position).getEx_price().length() <= 1) {
                holder.tvDisplayPrice.setVisibility(View.GONE);
            } else {
                holder.tvDisplayPrice.setVisibility(View.VISIBLE);
                // The old price is struck through only when the current price is a real
                // non-negative amount; negative status codes leave it plain.
                if (!priceString.equals("") && Integer.parseInt(priceString) >= 0)
                    holder.tvDisplayPrice.setPaintFlags(holder.tvDisplayPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    holder.tvDisplayPrice.setPaintFlags(holder.tvDisplayPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvDisplayPrice.setText(Global.setTextToman(listinfo.get(position).getEx_price()));
            }
        } else {
            // Product lists, and training items whose price is null, come here. When a discount
            // exists, the regular price moves to tvDisplayPrice and tvPrice shows the discounted
            // price, overwriting any status label set above.
            if (listinfo.get(position).getDiscount_price() == null || listinfo.get(position).getDiscount_price().length() <= 1) {
                holder.tvDisplayPrice.setVisibility(View.GONE);
            } else {
                holder.tvDisplayPrice.setVisibility(View.VISIBLE);
                if (priceString != null && !priceString.equals("") && Integer.parseInt(priceString) >= 0)
                    holder.tvDisplayPrice.setPaintFlags(holder.tvDisplayPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                else
                    holder.tvDisplayPrice.setPaintFlags(holder.tvDisplayPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvDisplayPrice.setText(Global.setTextToman(listinfo.get(position).getPrice()));
                holder.tvPrice.setText(Global.setTextToman(listinfo.get(position).getDiscount_price()));
            }
        }

        holder.tvTitle.setText(listinfo.get(position).getTitle());
        // Action codes 0 and 1 open a training, and 2 and 3 open a product;
        // TrainsProductClickListener maps them to the adapter's open methods.
        if (type.equals("train")) {
            holder.tvCategory.setText(listinfo.get(position).getParent_title());
            // Each listener stores the position at bind time, and it stays fixed until the row is
            // bound again.
            holder.cvClick.setOnClickListener(new TrainsProductClickListener(this, position, 0));
            holder.tvTitle.setOnClickListener(new TrainsProductClickListener(this, position, 1));
        } else {
            holder.tvCategory.setText(listinfo.get(position).getCategory_title());
            holder.cvClick.setOnClickListener(new TrainsProductClickListener(this, position, 2));
            holder.tvTitle.setOnClickListener(new TrainsProductClickListener(this, position, 3));
        }

        if (isMyDownload) {
            holder.tvCountFile.setVisibility(View.VISIBLE);
            // The database is opened and closed around each query, during binding. The count is
            // the size of the course list stored for this training uuid and the current user uuid.
            dbAdapter.open();
            int count = dbAdapter.SELECT_LISTCourse(listinfo.get(position).getUuid(), sharedPreference.get_uuid()).size();
            dbAdapter.close();
            holder.tvCountFile.setText("تعداد فصل دانلود شده : " + count);
        }
        if (!hidePresent) {

            // A percent of -1 or below hides the progress row. Otherwise the same value fills the
            // label, the progress bar, the seekbar and its thumb.
            if (listinfo.get(position).getPercent() > -1) {
                holder.llPresent.setVisibility(View.VISIBLE);
                holder.tvPresent.setText(listinfo.get(position).getPercent() + "%");
                holder.progressbar.setProgress(listinfo.get(position).getPercent());
                holder.seekbar.setProgress(listinfo.get(position).getPercent());
                holder.seekbar.setThumb(Global.getThumb(context, listinfo.get(position).getPercent()));
                // consume all touches so the seekbar only displays progress
                holder.seekbar.setOnTouchListener((view, motionEvent) -> true);
            } else
                holder.llPresent.setVisibility(View.GONE);
        }


        // My-train rows always show the price line, even if it was hidden above. They show the
        // summary only when it is non-null and non-empty.
        if (isMyTrain) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvSummery.setRichText(listinfo.get(position).getSummery(), context);

            if (listinfo.get(position).getSummery() != null && listinfo.get(position).getSummery().length() > 0)
                holder.tvSummery.setVisibility(View.VISIBLE);
            else
                holder.tvSummery.setVisibility(View.GONE);

        }
    }



    @Override
    public int getItemCount() {
        // Requires setData to have been called, because listinfo starts null.
        return listinfo.size();
    }



    public void setData(List<Obj_Data> listInfo) {
        // Keeps the caller's list reference, not a copy.
        this.listinfo = listInfo;
    }

    public void clear() {
        // Empties that shared list in place; the caller has to notify the RecyclerView.
        listinfo.clear();
    }

    public List<Obj_Data> getData() {
        // Returns the same list instance that the adapter binds from.
        return listinfo;
    }

    public void setHorizental(boolean horizental) {
        isHorizental = horizental;
    }

    public void setPlaceHolderItem(boolean placeholderItem) {
        // When true, binding sizes and loads only the image.
        isPlaceholderItem = placeholderItem;
    }

    public void setMarginPage(int marginPage) {
        // Read on every bind, so it affects rows bound after the change.
        this.marginPage = marginPage;
    }

    public void hidePresent() {
        hidePresent = true;
    }

    public void showPresent() {
        hidePresent = false;
    }

    /**
     * Switches the layout, the image height and the price style, and also turns on the progress
     * row.
     */
    public void setMyTrain() {
        isMyTrain = true;
        showPresent();
    }


    public void setMyDownload(boolean myDownload) {
        // A DbAdapter is created even when the flag is false, so it exists before any
        // download-mode bind.
        isMyDownload = myDownload;
        dbAdapter = new DbAdapter(context);
    }


    /**
     * ButterKnife.bind fills these fields by id, so both item layouts must contain every one of
     * these views.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvCategory)
        public TextView tvCategory;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvDisplayPrice)
        public TextView tvDisplayPrice;
        @BindView(R.id.tvCountFile)
        public TextView tvCountFile;
        @BindView(R.id.cvClick)
        public CardView cvClick;
        @BindView(R.id.cvItem)
        public View cvItem;
        @BindView(R.id.llPresent)
        public View llPresent;
        @BindView(R.id.tvPresent)
        public TextView tvPresent;
        @BindView(R.id.seekbar)
        public SeekBar seekbar;
        @BindView(R.id.tvSummery)
        public RichText tvSummery;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * In download mode it opens the offline course screen with the item's uuid and title, read by
     * position. Otherwise it opens the online course screen with the given uuid.
     */
    private void intentToTrainSingle(String uuid, int position) {
        if (isMyDownload) {
            Intent intent = new Intent(context, Act_Offline_Course.class);
            intent.putExtra("uuid_training", listinfo.get(position).getUuid());
            intent.putExtra("train_name", listinfo.get(position).getTitle());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, Act_Training_Single.class);
            intent.putExtra("product_uuid", uuid);
            context.startActivity(intent);
        }
    }

    private void intentToProductSingle(String uuid) {
        Intent intent = new Intent(context, Act_ShopProductSingle.class);
        intent.putExtra("product_uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * Card clicks on training items take the same route as title clicks.
     */
    void openTrainFromCard(int position, View v) {
        intentToTrainSingle(listinfo.get(position).getUuid(), position);

    }

    void openTrainFromTitle(int position, View v) {
        intentToTrainSingle(listinfo.get(position).getUuid(), position);

    }

    /**
     * Card and title clicks on product items both open the product screen by uuid.
     */
    void openProductFromTitle(int position, View v) {
        intentToProductSingle(listinfo.get(position).getUuid());

    }

    void openProductFromCard(int position, View v) {
        intentToProductSingle(listinfo.get(position).getUuid());

    }

}
