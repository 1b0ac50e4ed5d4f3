/*
 * Mirrors the weather reply with getter-only fields. Current temperature, feels-like and pressure
 * share one unit and value pair type, while wind and the hourly forecast stay raw Gson JsonObjects
 * that readers pick keys out of.
 */
package com.zenreria.zdzq.entity;

import com.google.gson.JsonObject;

/**
 * The weather server's reply: current conditions, the daily forecast and the hourly forecast.
 */
public class XmWeatherModel {
    private CurrentModel current;
    private ForecastDaily forecastDaily;
    private ForecastHourlyModel forecastHourly;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastDaily getForecastDaily() {
        return forecastDaily;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public static class FeelsLikeModel {
        private String unit;
        /**
         * Values stay as text, so a reader must parse them before any arithmetic.
         */
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private FeelsLikeModel pressure;
        private String weather;
        private JsonObject wind;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public FeelsLikeModel getPressure() {
            return pressure;
        }

        public String getWeather() {
            return weather;
        }

        public JsonObject getWind() {
            return wind;
        }

        /**
         * Extends FeelsLikeModel only to reuse its unit and value pair.
         */
        public static class TemperatureModel extends FeelsLikeModel {
        }
    }

    public static class ForecastHourlyModel {
        /**
         * Raw JSON fixes no field names here, so a missing key shows up only when a reader looks
         * it up.
         */
        private JsonObject temperature;
        private JsonObject weather;

        public JsonObject getTemperature() {
            return temperature;
        }

        public JsonObject getWeather() {
            return weather;
        }
    }
}
