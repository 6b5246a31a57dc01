/*
 * Adapter over a list of Country entries for a dropdown, one TextView row per country showing its
 * toString(). Two helpers split each entry's value at the comma. The part before the comma is the
 * dial code, and the part after it is the region, used to match the device's locale.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;

/**
 * Rows of the country picker: one country each, shown with its dial code.
 */
public class CountriesListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Country> countries;

    public CountriesListAdapter(Context context, List<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    /** Position of the device's country (its locale's region), -1 when it is not listed. */
    public int getPositionForDeviceCountry() {
        String region = Locale.getDefault().getCountry();
        for (int i = 0; i < countries.size(); i++)
            if (countries.get(i).getValue().split(",")[1].trim().equalsIgnoreCase(region))
                return i;
        return -1;
    }

    /** Dial code of the country at that position, e.g. "98". */
    public String getCountryCode(int position) {
        // position must be inside the list, or get throws IndexOutOfBoundsException.
        return countries.get(position).getValue().split(",")[0].trim();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given, which relies on every row being the TextView
        // inflated from simple_spinner_dropdown_item.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        row.setText(countries.get(position).toString());
        return row;
    }
}
