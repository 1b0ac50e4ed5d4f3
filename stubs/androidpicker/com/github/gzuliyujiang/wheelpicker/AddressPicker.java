// Stands in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
// Two plain list dialogs (province, then city) fed from address.txt next to this class.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    /** 1 = province and city; kept only, the stand-in always picks province then city. */
    private int addressMode;
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    public void show() {
        // Each entry: [province, city, city, ...].
        final List<String[]> rows = new ArrayList<>();
        try (InputStream in = AddressPicker.class.getResourceAsStream("address.txt")) {
            if (in == null) {
                throw new IllegalStateException("address.txt not found next to AddressPicker");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\\s+"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read address.txt", e);
        }
        String[] provinces = new String[rows.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = rows.get(i)[0];
        }
        // Shows one list dialog per level and moves on at each tap; AndroidPicker's AddressPicker
        // instead shows linked wheels in a single dialog.
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setItems(provinces, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String[] row = rows.get(which);
                        final String[] cities = new String[row.length - 1];
                        System.arraycopy(row, 1, cities, 0, cities.length);
                        new AlertDialog.Builder(activity)
                                .setTitle(row[0])
                                .setItems(cities, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The listener fires as soon as a city is tapped, while
                                        // AndroidPicker reports a pick only when its confirm
                                        // button is pressed.
                                        if (onAddressPickedListener != null) {
                                            onAddressPickedListener.onAddressPicked(
                                                    new ProvinceEntity(row[0]), new CityEntity(cities[which]), null);
                                        }
                                    }
                                })
                                .show();
                    }
                })
                .show();
    }
}
