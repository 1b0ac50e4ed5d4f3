/*
 * Picks a province's representative city from the same rows that CityDbUtil reads.
 */
package com.zenreria.zdzq.season;

public final class CityUtil {
    private CityUtil() {
    }

    /**
     * The city that stands for a province when no city was picked: its capital, the first city that city_num.txt
     * lists for it, or "" for a province that it does not list.
     */
    public static String getCity(String province) {
        for (String[] row : CityDbUtil.rows()) {
            // The first row for the province wins, which is why the file's order matters.
            if (row[0].equals(province)) {
                return row[1];
            }
        }
        return "";
    }
}
