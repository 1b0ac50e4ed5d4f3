/*
 * Shows a weather screen with today's date, the chosen city, the current weather text and
 * temperature, and a horizontal list of daily forecasts fetched over HTTP with Retrofit. initView
 * requests weather for the current cityNum at once. A tap on the city label sets pendingFlag to 1
 * and shows an ad, and when onLazyLoad later runs with that flag set, the address picker opens.
 * Picking an address stores the province and city; saveAndLoadCity then maps the city name to a
 * city number, saves the three values in preferences and requests weather again. View lookups go
 * through findViewCached, whose map is cleared when the view is destroyed.
 */
package com.zenreria.zdzq.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.api.WeatherApi;
import com.zenreria.zdzq.adapter.WeatherAdapter;
import com.zenreria.zdzq.season.CityDbUtil;
import com.zenreria.zdzq.season.CityUtil;
import com.zenreria.zdzq.season.SpUtils;
import com.zenreria.zdzq.entity.ForecastDaily;
import com.zenreria.zdzq.entity.Weather;
import com.zenreria.zdzq.entity.WeatherinfoBean;
import com.zenreria.zdzq.entity.XmWeatherModel;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Calendar;
import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 天气
 */
public final class Tab4Fragment extends AdFragment {
    /**
     * City number sent in the weather request. loadWeatherData reads it on each call, so it must
     * be updated before a reload.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";
    private int year;
    private int month;
    private int day;
    /**
     * Preferences wrapper created in initView; saveAndLoadCity throws if it runs before the
     * wrapper exists.
     */
    private SpUtils prefsUtil;
    /**
     * Assigned in initView; updateWeatherUi throws an uninitialized-property error if it is still
     * null.
     */
    private WeatherAdapter weatherAdapter;
    /**
     * Maps view ids to views found in the current view hierarchy; findViewCached builds it lazily.
     */
    private HashMap viewCache;

  /**
   * Set to 1 by a tap on the city label; onLazyLoad opens the city picker only while it equals 1.
   */
  private int pendingFlag = -1;

  public final int getPendingFlag() {
    return this.pendingFlag;
  }

  public final void setPendingFlag(int flag) {
    this.pendingFlag = flag;
  }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        super.initView();
        this.showBannerAd((FrameLayout) this.findViewCached(R.id.banner_container));
        // Preferences are opened under the name "weather_radar" and must exist before
        // saveAndLoadCity writes to them.
        this.prefsUtil = new SpUtils(this.getActivity(), "weather_radar");
        // initView reads nothing from preferences before this call, so the first request uses the
        // field's initial city number.
        this.loadWeatherData();
        this.findViewCached(R.id.city_text).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Marks that the picker is wanted. onCityTextClick only shows an ad, and opening
                // the picker is left to onLazyLoad checking this flag.
                Tab4Fragment.this.setPendingFlag(1);
                Tab4Fragment.onCityTextClick(Tab4Fragment.this);
            }
        }));
        // MONTH counts from 0, so January reads 0 and is shown as 1.
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        this.month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        this.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The date is shown as year, month and day separated by " /", with no zero padding and a
        // trailing space.
        TextView dateView = (TextView) this.findViewCached(R.id.date_text);
        StringBuilder dateText = new StringBuilder();
        dateText.append(this.year);
        dateText.append(" /");
        dateText.append(this.month);
        dateText.append(" /");
        dateText.append(this.day);
        dateText.append(" ");
        dateView.setText(dateText.toString());
        this.weatherAdapter = new WeatherAdapter();
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.weather_list);
        if (weatherAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weatherAdapter");
            throw null;
        } else {
            recyclerView.setAdapter(weatherAdapter);
            recyclerView = (RecyclerView) this.findViewCached(R.id.weather_list);
            // Daily forecasts scroll horizontally, left to right, because reverseLayout is false.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.HORIZONTAL, false));


        }
    }

    /**
     * Builds a new Retrofit client on each call. The base URL comes from the system property
     * weather.url when it is set, otherwise from the default given here.
     */
    private final void loadWeatherData() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        WeatherApi weatherService = builder.build().create(WeatherApi.class);
        // The location parameter is cityNum prefixed with "weathercn:"; the other arguments are
        // passed as fixed strings.
        Call<XmWeatherModel> call = weatherService.getWeather("0", "0", "weathercn:" + this.cityNum, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        Intrinsics.checkNotNullExpressionValue(call, "weatherService.getWeathe…false\", \"zh_cn\"\n        )");
        // enqueue runs the request asynchronously, and the result comes back through one of the
        // two callbacks below rather than as a return value.
        call.enqueue(new Callback<XmWeatherModel>() {

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                Toast.makeText(Tab4Fragment.getHostActivity(Tab4Fragment.this), "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            @RequiresApi(Build.VERSION_CODES.O)
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                Log.i("", "response =" + response);
                // Only a 2xx response with a non-null body updates the screen. A 2xx response with
                // an empty body is dropped without a message, while a non-2xx status shows the
                // same error toast as a network failure.
                if (response.isSuccessful()) {
                    XmWeatherModel model = response.body();
                    if (model != null) {
                        Tab4Fragment.onWeatherResponse(Tab4Fragment.this, model);
                    }
                } else {
                    Toast.makeText(Tab4Fragment.getHostActivity(Tab4Fragment.this), "天气查询错误！", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Fills three views from one response. The weather text comes from looking up the current
     * weather code in the stored WeatherinfoBean table. The temperature label is the current value
     * plus the feels-like unit, and the forecast list is built by Weather.Companion.data.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private final void updateWeatherUi(XmWeatherModel model) {
        XmWeatherModel.CurrentModel.TemperatureModel temperature = model.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLike = model.getCurrent().getFeelsLike();
        Intrinsics.checkNotNullExpressionValue(feelsLike, "model.current.feelsLike");
        Intrinsics.checkNotNullExpressionValue(temperature, "temperature");
        String value = temperature.getValue();
        // The unit shown with the temperature comes from the feels-like block, not from the
        // temperature block.
        String unit = feelsLike.getUnit();
        Intrinsics.checkNotNullExpressionValue(unit, "feelsLike.getUnit()");
        feelsLike.getValue();
        //当前城市天气代码
        WeatherinfoBean weatherinfoBean = LitePal.where("code =?", model.getCurrent().getWeather()).findFirst(WeatherinfoBean.class);


        ForecastDaily forecastDaily = model.getForecastDaily();
        Intrinsics.checkNotNullExpressionValue(forecastDaily, "model.forecastDaily");
        ForecastDaily.TemperatureBean dailyTemperature = forecastDaily.getTemperature();
        Intrinsics.checkNotNullExpressionValue(dailyTemperature, "model.forecastDaily.temperature");
        // Element 0 of the daily temperature values is read here only for logging; an empty list
        // throws IndexOutOfBoundsException.
        ForecastDaily.SunRiseSetBean.ValueBean firstValue = dailyTemperature.getValue().get(0);

        StringBuilder logSb = new StringBuilder();
        logSb.append("loadResponseData: ");
        logSb.append(firstValue);
        Log.i("TAG", logSb.toString());


        XmWeatherModel.CurrentModel current = model.getCurrent();
        Intrinsics.checkNotNullExpressionValue(current, "model.current");
        current.getPressure().getValue().toString();

        XmWeatherModel.CurrentModel currentForWind = model.getCurrent();
        Intrinsics.checkNotNullExpressionValue(currentForWind, "model.current");
        currentForWind.getWind();


        XmWeatherModel.ForecastHourlyModel forecastHourly = model.getForecastHourly();
        Intrinsics.checkNotNullExpressionValue(forecastHourly, "model.forecastHourly");
        forecastHourly.getTemperature();
        XmWeatherModel.ForecastHourlyModel forecastHourlyForWeather = model.getForecastHourly();
        Intrinsics.checkNotNullExpressionValue(forecastHourlyForWeather, "model.forecastHourly");
        forecastHourlyForWeather.getWeather();
        TextView weatherView = (TextView) this.findViewCached(R.id.weather_text);
        Intrinsics.checkNotNullExpressionValue(weatherView, "tv2");
        // When no WeatherinfoBean row matches the code, the label is cleared instead of keeping
        // the previous text.
        weatherView.setText(weatherinfoBean != null ? weatherinfoBean.getWea() : "");

        WeatherAdapter adapter = this.weatherAdapter;
        if (adapter != null) {
            Weather.Companion companion = Weather.Companion;
            ForecastDaily dailyForecast = model.getForecastDaily();
            Intrinsics.checkNotNullExpressionValue(dailyForecast, "model.forecastDaily");
            // Replaces the whole adapter list with the forecast rows derived from the daily
            // forecast.
            adapter.setList(companion.data(dailyForecast));
            TextView temperatureView = (TextView) this.findViewCached(R.id.temperature_text);
            Intrinsics.checkNotNullExpressionValue(temperatureView, "tv1");
            StringBuilder temperatureText = new StringBuilder();
            temperatureText.append(value);
            temperatureText.append(unit);
            // For example, value "23" with unit "℃" shows "23℃"; the two strings are joined with
            // no space.
            temperatureView.setText(temperatureText.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("weatherAdapter");
            throw null;
        }
    }

    /**
     * Resolves the selected city name to a city number through CityDbUtil. An empty result leaves
     * cityNum, preferences, the label and the weather unchanged.
     */
    private final void saveAndLoadCity() {
        String cityNum = CityDbUtil.queryCityNumByName(city);
        Intrinsics.checkNotNullExpressionValue(cityNum, "CityDbUtil.queryCityNumByName(city)");
        if (!TextUtils.isEmpty(cityNum)) {
            // cityNum is updated first because loadWeatherData below reads this field.
            this.cityNum = cityNum;
            SpUtils prefsUtil = this.prefsUtil;
            if (prefsUtil != null) {
                // Province, city number and city name are saved under the keys weather_province,
                // weather_city_num and weather_city.
                prefsUtil.put("weather_province", this.province);
                prefsUtil = this.prefsUtil;
                if (prefsUtil != null) {
                    prefsUtil.put("weather_city_num", this.cityNum);
                    prefsUtil = this.prefsUtil;
                    if (prefsUtil != null) {
                        prefsUtil.put("weather_city", this.city);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spUtils");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spUtils");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("spUtils");
                throw null;
            }
            TextView cityView = (TextView) this.findViewCached(R.id.city_text);
            Intrinsics.checkNotNullExpressionValue(cityView, "tv");
            StringBuilder cityText = new StringBuilder();
            cityText.append(" ");
            cityText.append(this.city);
            cityText.append(" ");
            // The label text pads the city name with one space on each side.
            cityView.setText(cityText.toString());
            loadWeatherData();
            cityView = (TextView) this.findViewCached(R.id.city_text);
            Intrinsics.checkNotNullExpressionValue(cityView, "tv");
            cityText = new StringBuilder();
            cityText.append(" ");
            cityText.append(this.city);
            cityText.append(" ");
            cityView.setText(cityText.toString());
        }

    }

    private final void showAddressPicker() {
        AddressPicker addressPicker = new AddressPicker(this.mActivity);
        addressPicker.setAddressMode(1);
        addressPicker.setOnAddressPickedListener(new com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener() {
            @Override
            public final void onAddressPicked(ProvinceEntity province, com.github.gzuliyujiang.wheelpicker.entity.CityEntity city, com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
                Tab4Fragment fragment = Tab4Fragment.this;
                String name = province.getName();
                Intrinsics.checkNotNullExpressionValue(name, "province1.getName()");
                Tab4Fragment.setProvinceName(fragment, name);
                // If the picker returns no city, the city name is derived from the province name
                // through CityUtil.getCity.
                if (city != null) {
                    fragment = Tab4Fragment.this;
                    name = city.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "city1.getName()");
                    Tab4Fragment.setCityName(fragment, name);
                } else {
                    fragment = Tab4Fragment.this;
                    name = CityUtil.getCity(province.getName());
                    Intrinsics.checkNotNullExpressionValue(name, "Util.getcity(province1.getName())");
                    Tab4Fragment.setCityName(fragment, name);
                }

                // The choice is applied only after both names are set, because saveAndLoadCity
                // looks up and saves them.
                Tab4Fragment.applySelectedCity(Tab4Fragment.this);
            }
        });
        addressPicker.show();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // post runs the check on the UI thread after the current work finishes; the picker opens
        // only if the city label was tapped.
        this.findViewCached(R.id.city_text).post((new Runnable() {
            @Override
            public final void run() {
                if (Tab4Fragment.this.getPendingFlag() == 1) {
                    Tab4Fragment.openCityPicker(Tab4Fragment.this);
                }

            }
        }));
    }


    /**
     * The static bridges below let the anonymous listeners and callbacks reach private members and
     * the mActivity field.
     */
    public static final void onCityTextClick(Tab4Fragment fragment) {
        fragment.showAd();
    }


    public static final void setCityName(Tab4Fragment fragment, String name) {
        fragment.city = name;
    }


    public static final void setProvinceName(Tab4Fragment fragment, String name) {
        fragment.province = name;
    }

    public static final FragmentActivity getHostActivity(Tab4Fragment fragment) {
        return fragment.mActivity;
    }

    public static final void openCityPicker(Tab4Fragment fragment) {
        fragment.showAddressPicker();
    }

    public static final void onWeatherResponse(Tab4Fragment fragment, XmWeatherModel model) {
        fragment.updateWeatherUi(model);
    }

    public static final void applySelectedCity(Tab4Fragment fragment) {
        fragment.saveAndLoadCity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so that lookups after the view is recreated do not return views from
        // the destroyed hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }
        }

    }

    /**
     * Returns a view by id and caches each lookup. When getView is null it returns null and caches
     * nothing. A null findViewById result is cached but still counts as a miss, so the next call
     * searches again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view;
        if ((View) cache.get(id) != null) {
            cache = this.viewCache;
            view = (View) cache.get(id);
        } else {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            cache = this.viewCache;
            cache.put(id, view);
        }

        return view;
    }

}
