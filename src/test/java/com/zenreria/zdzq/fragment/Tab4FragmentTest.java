/*
 * Runs MainActivity's weather tab against a local WeatherServer that is started on a free port
 * before each test and stopped after it, with the weather.url property set to that server. launch
 * waits until a temperature or a toast appears, because the weather arrives later, and pick
 * answers the province dialog and then the city dialog by name. The tests check the default
 * Beijing view; that a picked city is shown, saved to the weather_radar preferences and fetched; a
 * weather code with no database row; a city with no number; server errors; and how a daily
 * forecast becomes Weather rows.
 */
package com.zenreria.zdzq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zenreria.zdzq.MainActivity;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.entity.ForecastDaily;
import com.zenreria.zdzq.entity.Weather;
import com.zenreria.zdzq.season.CityDbUtil;
import com.zenreria.zdzq.season.CityUtil;
import com.zenreria.zdzq.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {
    /**
     * Index 0 is Monday, so DayOfWeek.getValue() - 1 gives the index of a day's name.
     */
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back to build the URL.
        server = WeatherServer.start(0);
        System.setProperty("weather.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for either outcome so the error test can use the same helper: a temperature on
        // success, or any toast on failure.
        Ui.waitFor(() -> text(R.id.temperature_text).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pick(String province, String city) {
        activity.findViewById(R.id.city_text).performClick();
        Ui.idle();
        for (String name : new String[]{province, city}) {
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // Each level is clicked by the index of its name in the dialog's items, and Ui.idle
            // runs after each click so the city dialog is the latest one when it is looked up.
            dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(name));
            Ui.idle();
        }
    }

    @Test
    public void showsTodaysWeatherForBeijing() throws Exception {
        launch();
        Calendar today = Calendar.getInstance();
        // Year, month and day are each followed by " /" or a space, and the month adds 1 because
        // Calendar counts months from 0.
        assertEquals(today.get(Calendar.YEAR) + " /" + (today.get(Calendar.MONTH) + 1) + " /" + today.get(Calendar.DAY_OF_MONTH) + " ", text(R.id.date_text));
        // Beijing is the default city; WeatherServer gives it 12℃ and code 53, which the app shows
        // as 霾, along with five forecast days.
        assertEquals("12℃", text(R.id.temperature_text));
        assertEquals("霾", text(R.id.weather_text));
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.weather_list)).getAdapter().getItemCount());
    }

    @Test
    public void pickedCityIsSavedShownAndLoaded() throws Exception {
        launch();
        pick("上海", "上海");
        // The Shanghai fetch is awaited through its 19℃ temperature, and its current code 7 shows
        // as 小雨.
        Ui.waitFor(() -> text(R.id.temperature_text).equals("19℃"));
        assertEquals(" 上海 ", text(R.id.city_text));
        assertEquals("小雨", text(R.id.weather_text));
        SharedPreferences saved = activity.getSharedPreferences("weather_radar", Context.MODE_PRIVATE);
        assertEquals("上海", saved.getString("weather_province", null));
        // The province, the city name and its number 101020100, which is the key WeatherServer
        // serves Shanghai under, are all stored.
        assertEquals("101020100", saved.getString("weather_city_num", null));
        assertEquals("上海", saved.getString("weather_city", null));
    }

    @Test
    public void weatherCodeWithoutRowLeavesItsTextEmpty() throws Exception {
        launch();
        // Removing the weatherinfobean row for code 7, Shanghai's current code, leaves the weather
        // text empty while the temperature still loads.
        activity.openOrCreateDatabase("zdzq.db", Context.MODE_PRIVATE, null).delete("weatherinfobean", "code = ?", new String[]{"7"});
        pick("上海", "上海");
        Ui.waitFor(() -> text(R.id.temperature_text).equals("19℃"));
        assertEquals("", text(R.id.weather_text));
    }

    @Test
    public void cityWithoutNumberChangesNothing() throws Exception {
        launch();
        // 深圳 has no number in the city table, so the view keeps 北京 and nothing is saved; CityUtil
        // still maps 广东 to 广州.
        pick("广东", "深圳");
        assertEquals(" 北京 ", text(R.id.city_text));
        assertTrue(activity.getSharedPreferences("weather_radar", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("", CityDbUtil.queryCityNumByName("深圳"));
        assertEquals("广州", CityUtil.getCity("广东"));
    }

    @Test
    public void httpErrorAndFailedCallShowTheErrorToast() throws Exception {
        launch();
        pick("天津", "天津");  // the app knows its number, the server does not
        Ui.waitFor(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
        // A 404 for an unknown key and a failed call after the server stops both end in the same
        // toast; resetting in between keeps the second check from seeing the first toast.
        ShadowToast.reset();
        server.stop(0);
        // With the server stopped the call itself fails, and launch's wait ends on the toast
        // instead of a temperature.
        launch();
        assertEquals("天气查询错误！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forecastDaysStartTodayAndUnknownCodesFallBack() {
        // Gson parses a String leniently, so the unquoted keys and single quotes are accepted;
        // this gives two days, with weather codes 0 and 99.
        ForecastDaily daily = new Gson().fromJson("{temperature:{value:[{from:1,to:5},{from:2,to:6}]},"
                + "weather:{value:[{to:'0'},{to:'99'}]}}", ForecastDaily.class);
        List<Weather> days = Weather.Companion.data(daily);
        // getValue runs from 1 for Monday to 7 for Sunday, so today - 1 indexes today's name and
        // today % 7 the next day's; Sunday's 7 wraps to 星期一 at 0.
        int today = LocalDate.now().getDayOfWeek().getValue();
        assertEquals(WEEKDAYS[today - 1], days.get(0).getDate());
        assertEquals(WEEKDAYS[today % 7], days.get(1).getDate());
        // The high comes first: to 5 and from 1 give "5°C / 1°C".
        assertEquals("5°C / 1°C", days.get(0).getTem());
        assertEquals("晴", days.get(0).getWea());
        // Code 0 maps to 晴, and the unmapped code 99 falls back to 阵雨.
        assertEquals("阵雨", days.get(1).getWea());
    }
}
