/*
 * Sets up LitePal when the process starts and, on the first run only, fills two tables from text
 * assets: weather code texts and preset outfit images. Both files are read whole and split into
 * space-separated fields before any row is saved.
 */
package com.zenreria.zdzq;

import android.app.Application;

import com.zenreria.zdzq.entity.WeatherinfoBean;
import com.zenreria.zdzq.entity.zxmodel;

import org.litepal.LitePal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        // The seed rows go in on the first start only, while the weather code table is still empty.
        if (LitePal.findFirst(WeatherinfoBean.class) == null) {
            for (String[] row : readAsset("weather_codes.txt")) {
                new WeatherinfoBean(row[0], row[1]).save();
            }
            // Each line reads "type mtype image".
            for (String[] row : readAsset("outfits.txt")) {
                // For a line "T 2 x.png", img becomes the clothes asset folder path ending in
                // x.png, type becomes "T" and mtype becomes "2".
                new zxmodel("file:///android_asset/clothes/" + row[2], row[0], row[1]).save();
            }
        }
    }

    private List<String[]> readAsset(String name) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(name), StandardCharsets.UTF_8))) {
            // Collecting inside the try matters, because lines() reads lazily and the reader
            // closes when the block ends.
            return reader.lines().map(line -> line.split(" ")).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(name + " cannot be read", e);
        }
    }
}
