/*
 * Fills both the spinner's closed view and its dropdown rows from a list of Model entries, each
 * showing a country name and dial code. getView and getDropDownView both hand off to
 * getCustomView, so the two views look the same.
 */
package com.zalrinix.calleridlocation.LocationService;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalrinix.calleridlocation.R;

import java.util.ArrayList;

public class Adapter extends ArrayAdapter<Model> {
    public Model spinnerValue = null;
    Context context;
    Resources res;
    LayoutInflater inflater;
    /**
     * Raw list that holds the same objects passed to the superclass, read by position in
     * getCustomView.
     */
    ArrayList data;
    public Adapter(Activity activitySpinner, int textViewResourceId, ArrayList<Model> objects, Resources resLocal) {
        super(activitySpinner, textViewResourceId, objects);

        inflater = (LayoutInflater) activitySpinner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        data=objects;
        res = resLocal;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position,convertView,parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent){
        // convertView is not reused, so a new row is inflated on every call.
        View row = inflater.inflate(R.layout.custom_spinner_items, parent, false);

        // spinnerValue is overwritten on each bind, so afterwards it holds whichever row was drawn
        // last, not the item the user selected.
        spinnerValue = (Model) data.get(position);

        TextView countryName = row.findViewById(R.id.tv_country_name_spinner);
        TextView dialCode = row.findViewById(R.id.tv_country_code_spinner);
        dialCode.setText(spinnerValue.getDialCode());
        countryName.setText(spinnerValue.getCountryName());
        return row;
    }

}
