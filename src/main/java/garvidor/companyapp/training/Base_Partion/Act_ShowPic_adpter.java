/*
 * A full-screen image viewer. onCreate turns each string of the intent list into something Glide
 * can load: a decrypted cache file, a stored file, or a URL. It then gives the pager one ImageView
 * per source. A counter of the form "position / total" is written once for the start page and
 * again on every page change.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Shows the images of extra "img_url", one per page, from "img_position" (kept within the list).
 * With extra "type" 1 they are downloaded files (server paths, decrypted with Global.getkf(0));
 * else full URLs or paths under the file URL.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {
    /**
     * Holds File and String values in the order of the extra. Glide's load(Object) accepts both,
     * and the adapter reads them by position.
     */
    public List<Object> sources = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ArrayList<String> urls = getIntent().getStringArrayListExtra("img_url");
        boolean local = getIntent().getIntExtra("type", 0) == 1;
        // A missing extra leaves sources empty, so the pager has zero pages. A string that URLUtil
        // sees as an http or https URL is used as it is. Any other string gets the stored file URL
        // put in front of it.
        for (int i = 0; urls != null && i < urls.size(); i++)
            sources.add(local ? localImage(urls.get(i), i) : URLUtil.isNetworkUrl(urls.get(i)) ? urls.get(i) : new ClsSharedPreference(this).get_file_url() + urls.get(i));
        TextView tvCount = findViewById(R.id.tv_count);
        ViewPager pager = findViewById(R.id.view_pager);
        // Keeps the counter in step with swipes. The first value is set by hand at the end of
        // onCreate.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvCount.setText((position + 1) + " / " + sources.size());
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sources.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key, because instantiateItem returns the ImageView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(Act_ShowPic_adpter.this);
                // Each page builds a new ImageView, which shows the placeholder until Glide has
                // loaded the source. destroyItem removes the view when the pager drops the page.
                Glide.with(Act_ShowPic_adpter.this).load(sources.get(position)).placeholder(R.drawable.placeholder_image).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The start page is kept within the list. With 5 images and img_position 9, min(9, 4)
        // gives 4. With no images, min gives -1 and max raises it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("img_position", 0), sources.size() - 1));
        pager.setCurrentItem(position);
        tvCount.setText((position + 1) + " / " + sources.size());
    }

    /**
     * The token is passed through Global.namefileEncrtput, and the provider is asked for that file
     * with type 0. The file is then decrypted into the cache under "image_" plus the index, so
     * each page gets its own cache name. If decryption throws, the stored file itself is returned.
     */
    private Object localImage(String token, int index) {
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), 0);
        try {
            return Global.decryptToCache(file, "image_" + index);
        } catch (IOException e) {
            return file;
        }
    }
}
