/*
 * Subclasses supply the request for a page number, how to take the items and the page size out of
 * an answer, and the adapter. The first page loads when the view is made, and further pages load
 * as the scroll listener fires while hasMore holds. Answers append to items, so pages pile up in
 * order. Pending requests are cleared when the view goes away.
 */
package garvidor.companyapp.training.Component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * A page of the main screen that lists what the server sends (answer S, items T), a page of it at
 * a time as the list scrolls; a failed load offers a retry.
 */
public abstract class ListPageFragment<T, S> extends Fragment {
    @Inject
    public RetrofitApiInterface retrofitApi;
    protected final List<T> items = new ArrayList<>();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private RecyclerView.Adapter<?> adapter;
    private View pbLoading, tvRetry, tvNoItem;
    /**
     * hasMore turns false once a page comes back shorter than a full page. page is the next page
     * to ask for and only advances on a 200 answer, so a retry asks for the same page again.
     */
    private boolean hasMore = true;
    private int page = 1;

    /** Makes the list's adapter over items (retrofitApi is injected by then). */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    protected abstract Observable<Response<S>> request(int page);

    protected abstract List<T> data(S answer);

    protected abstract int perPage(S answer);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_list, container, false);
        pbLoading = v.findViewById(R.id.pbLoading);
        tvRetry = v.findViewById(R.id.tvRetry);
        tvNoItem = v.findViewById(R.id.tvNoItem);
        RecyclerView rvList = v.findViewById(R.id.rvList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = createAdapter();
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own page counter is ignored; the fragment's page field decides
                // what is asked for.
                if (hasMore)
                    load();
            }
        });
        tvRetry.setOnClickListener(view -> load());
        load();
        return v;
    }

    private void load() {
        pbLoading.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.GONE);
        // The request runs on the io scheduler and its answer is handled on the main thread;
        // keeping it in disposable lets onDestroyView drop it before it touches views that are
        // gone.
        disposable.add(request(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pbLoading.setVisibility(View.GONE);
                    // Any status other than 200 only shows the retry, leaving page and items as
                    // they were.
                    if (response.code() != 200) {
                        tvRetry.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<T> data = data(response.body());
                    // With a page size of 10, an answer of 10 items keeps loading on scroll, while
                    // an answer of 7 stops it; an empty first page leaves items empty and shows
                    // tvNoItem.
                    hasMore = data.size() == perPage(response.body());
                    page++;
                    items.addAll(data);
                    adapter.notifyDataSetChanged();
                    tvNoItem.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    pbLoading.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, keeps the container usable, so a recreated view can add requests
        // to it again.
        disposable.clear();
        super.onDestroyView();
    }
}
