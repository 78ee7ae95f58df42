/*
 * Builds a three-column region picker in code. The constructor parses the JSON tree once, creates
 * the three single-choice lists and the confirm button, then fills each column from the first
 * entry of the column above it. The indices pro, city and area track the selection. A tap in one
 * column resets every column below it to index 0 and refills it, so the three indices always point
 * into the lists shown. The confirm button reads the tree through those indices.
 */
package com.example.cjn.atwlsh.View.Address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / area picker: three columns from res/raw/at_address.json (names with their
 * administrative codes), the first of each selected at start and after a choice above it. The sure button hands the joined
 * names and the three codes to the listener.
 */
public class AddressView extends LinearLayout {

    List<Region> provinces;
    /**
     * Selected positions: city indexes provinces[pro].sub, and area indexes the sub list of that
     * city.
     */
    int pro = 0, city = 0, area = 0;
    ListView proList, cityList, areaList;

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Gson fills Region objects by field name, so the JSON's keys must be name, code and sub,
        // nested three levels deep.
        provinces = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.at_address)),
                new TypeToken<List<Region>>() {
                }.getType());
        LinearLayout columns = new LinearLayout(context);
        // 240 dp in pixels; on a screen of density 2 each column is 480 px tall.
        int height = (int) (240 * getResources().getDisplayMetrics().density);
        proList = column(columns, height);
        cityList = column(columns, height);
        areaList = column(columns, height);
        addView(columns);
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextSize(16);
        sure.setTextColor(0xFFFFFFFF);
        sure.setBackgroundColor(0xFFFAA93A);
        sure.setGravity(Gravity.CENTER);
        sure.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        addView(sure);

        proList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a province restarts city and area at 0 and shows the first city's areas,
                // which needs every province and city to have at least one child.
                pro = position;
                city = 0;
                area = 0;
                fill(cityList, provinces.get(pro).sub);
                fill(areaList, provinces.get(pro).sub.get(0).sub);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                city = position;
                area = 0;
                fill(areaList, provinces.get(pro).sub.get(city).sub);
            }
        });
        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                area = position;
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Region p = provinces.get(pro);
                Region c = p.sub.get(city);
                Region a = c.sub.get(area);
                // The listener gets the three names joined with no separator, followed by the
                // three codes, and must be set before the button is tapped.
                onAddressPickerSure.onSureClick(p.name + c.name + a.name, p.code, c.code, a.code);
            }
        });
        fill(proList, provinces);
        fill(cityList, provinces.get(0).sub);
        fill(areaList, provinces.get(0).sub.get(0).sub);
    }

    /**
     * Adds a column with weight 1 and zero width, so the three columns share the row's width in
     * thirds.
     */
    ListView column(LinearLayout columns, int height) {
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setLayoutParams(new LayoutParams(0, height, 1f));
        columns.addView(list);
        return list;
    }

    void fill(ListView list, List<Region> regions) {
        List<String> names = new ArrayList<>();
        for (Region region : regions) {
            names.add(region.name);
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
        // Marks row 0 as chosen so the highlight matches the index that the click handlers have
        // just reset to 0.
        list.setItemChecked(0, true);
    }

    static class Region {
        String name;
        String code;
        List<Region> sub;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String procode, String citycode, String area);
    }

    private OnAddressPickerSureListener onAddressPickerSure;

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.onAddressPickerSure = listener;
    }
}
