/*
 * Both lookups in this package scan city_num.txt from the start on every call, reading the whole
 * file anew each time, and take the first row that matches.
 */
package com.zenreria.zdzq.season;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Looks up the weathercn number of a city in city_num.txt, whose lines read "province city number" with each
 * province's capital listed first.
 */
public final class CityDbUtil {
    private CityDbUtil() {
    }

    /**
     * Returns "" for a city that has no number.
     */
    public static String queryCityNumByName(String city) {
        for (String[] row : rows()) {
            // The match is exact on the second field, so a city listed twice returns its first
            // number.
            if (row[1].equals(city)) {
                return row[2];
            }
        }
        return "";
    }

    static List<String[]> rows() {
        // The name is relative, so the file is looked up beside this class, in its package.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityDbUtil.class.getResourceAsStream("city_num.txt"), StandardCharsets.UTF_8))) {
            return reader.lines().map(line -> line.split(" ")).collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException("city_num.txt cannot be read", e);
        }
    }
}
