/*
 * Shows a filtered view of a country list: shown holds indexes into the full list, filter rebuilds
 * it and notifies the list, and every row method maps its position through shown. Taps report the
 * full-list index, not the row position.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;

/**
 * Rows of SearchableListDialog: the countries whose name or dial code holds the search text.
 * A tap reports the country with its position in the full list.
 */
public class CountriesAdapter extends BaseAdapter {

    public interface OnItemCountry {
        void onItemCountry(Country country, int position);
    }

    private final List<Country> countries;
    private final OnItemCountry listener;
    private final List<Integer> shown = new ArrayList<>();

    public CountriesAdapter(List<Country> countries, OnItemCountry listener) {
        this.countries = countries;
        this.listener = listener;
        // Fills shown before the list first asks for its count.
        filter("");
    }

    public void filter(String text) {
        shown.clear();
        // Matching is case-insensitive on the country's toString with the query trimmed, so a
        // query of " IR" keeps a country whose text contains "ir".
        for (int i = 0; i < countries.size(); i++)
            if (countries.get(i).toString().toLowerCase().contains(text.trim().toLowerCase()))
                shown.add(i);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(shown.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The full-list index, so a country's id stays the same across filters.
        return shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).toString());
        int index = shown.get(position);
        // Rebound on every call because rows are recycled; the captured index keeps a reused row
        // reporting its current country.
        row.setOnClickListener(v -> listener.onItemCountry(countries.get(index), index));
        return row;
    }
}
