/*
 * Builds a dialog holding a search field above a list of the spinner's countries; typing filters
 * the list through CountriesAdapter, and a tap sets the spinner's selection and closes the dialog.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;

/**
 * The countries of a spinner in a list filtered by the text typed above it; a tap selects that
 * country in the spinner.
 */
public class SearchableListDialog extends Dialog implements CountriesAdapter.OnItemCountry {
    private final Spinner spinner;

    public SearchableListDialog(Context context, Spinner spinner) {
        super(context);
        this.spinner = spinner;
        List<Country> countries = new ArrayList<>();
        // Copies the spinner's items once, in adapter order, so index i here is spinner position
        // i; every item must be a Country or the cast throws.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            countries.add((Country) spinner.getAdapter().getItem(i));
        CountriesAdapter adapter = new CountriesAdapter(countries, this);

        EditText search = new EditText(context);
        search.setHint("جستجو");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit with the field's full text.
                adapter.filter(s.toString());
            }
        });
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(list);
        // The layout is built in code: field on top, list below.
        setContentView(root);
    }

    @Override
    public void onItemCountry(Country country, int position) {
        // position is the full-list index, which matches the spinner's order because of the copy
        // made in the constructor.
        spinner.setSelection(position);
        dismiss();
    }
}
