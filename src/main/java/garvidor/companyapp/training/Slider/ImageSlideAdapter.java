/*
 * Supplies ViewPager pages from a list of slider entries. Each page is a new ImageView that Glide
 * fills from the file base URL stored in shared preferences plus the entry's image path. The view
 * itself serves as the page's key object.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Pages of a slider, one image each.
 */
public class ImageSlideAdapter extends PagerAdapter {
    private final Context context;
    private List<Obj_Slider> list_info;

    public ImageSlideAdapter(Context context, List<Obj_Slider> list_info) {
        this.context = context;
        this.list_info = list_info;
    }

    /**
     * notifyDataSetChanged makes the pager recount. Because getItemPosition is not overridden, the
     * PagerAdapter default treats existing pages as unchanged, and they keep their images.
     */
    public void setList_info(List<Obj_Slider> list_info) {
        this.list_info = list_info;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return list_info.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Plain string concatenation, so any separator between the base URL and the image path
        // must already be part of one of them. The placeholder shows until the load completes.
        Glide.with(context).load(new ClsSharedPreference(context).get_file_url() + list_info.get(position).getImage())
                .placeholder(R.drawable.placeholder_image).into(imageView);
        // The page must be attached to the container before it is returned, as PagerAdapter
        // requires.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned, which matches the identity check in
        // isViewFromObject.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
