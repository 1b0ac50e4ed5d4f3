/*
 * The fields have getters only, and nothing here sets them. The weather codes reuse the
 * temperature shape, so both read as lists of from and to string pairs.
 */
package com.zenreria.zdzq.entity;

import java.util.List;

/**
 * Daily forecast of the weather reply: per day a temperature range and a weather code pair, each as from and to.
 */
public class ForecastDaily {
    private TemperatureBean temperature;
    private WeatherBean weather;

    public TemperatureBean getTemperature() {
        return temperature;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public static class TemperatureBean {
        /**
         * There is one entry per forecast day, and from and to are kept as text, so a reader
         * parses any numbers itself.
         */
        private List<SunRiseSetBean.ValueBean> value;

        public List<SunRiseSetBean.ValueBean> getValue() {
            return value;
        }
    }

    public static class WeatherBean extends TemperatureBean {
    }

    public static class SunRiseSetBean {
        public static class ValueBean {
            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }
        }
    }
}
