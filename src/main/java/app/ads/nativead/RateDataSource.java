/*
 * Process-wide store of currency rates: fetchRates downloads them through the ApiClient, fills in
 * full names from the bundled currency.json asset, writes them to a Room database and notifies
 * registered listeners. Reads come from the stores instead: sorted rates from the database, and
 * the update time and recent-rates list from CurrencyPrefs, the latter kept as a Gson JSON string.
 * The rates field only holds the last download and is used by fillFullNames and saveRates inside
 * that success callback.
 */
package app.ads.nativead;

import androidx.room.Room;

import com.dravidor.CalApplication;
import com.dravidor.calculator.currency.CurrencyPrefs;
import com.dravidor.calculator.data.bean.currency.CurrencyData;
import com.dravidor.calculator.data.bean.currency.CurrencyFullNameBean;
import com.dravidor.calculator.data.bean.currency.RateBean;
import com.dravidor.calculator.data.bean.currency.RateServerBean;
import com.dravidor.calculator.data.source.remote.room.RateDao;
import com.dravidor.calculator.data.source.remote.room.RateDataBase;
import com.dravidor.calculator.http.retrofit.RateService;
import com.dravidor.calculator.http.throwable.HttpThrowable;
import com.dravidor.calculator.utils.AssetUtils;
import com.dravidor.utils.Log2;
import com.dravidor.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;

public class RateDataSource {
    private RateDataBase database;
    private final RateDao rateDao;
    private CurrencyPrefs currencyStore;
    private final Gson gson;

    /**
     * Set only in onSuccess; null until the first successful download.
     */
    private List<RateBean> rates;
    private final ObserverList rateObservers = new ObserverList();

    private volatile static RateDataSource instance = null;
    /**
     * Lazily creates the single instance with double-checked locking; the constructor opens the
     * Room database through AppHolder's context, so that context must already be available on the
     * first call.
     */
    public static RateDataSource getInstance() {
        if (instance == null) {
            synchronized (RateDataSource.class) {
                if (instance == null) {
                    instance = new RateDataSource();
                }
            }
        }
        return instance;
    }

    private RateDataSource() {
        database = Room.databaseBuilder(AppHolder.getContext(), RateDataBase.class, "rates.db").build();
        rateDao = database.rateDao();
        currencyStore = CurrencyPrefs.getInstance(AppHolder.getContext());
        gson = new Gson();
    }

    public void fetchRates() {
        // Rates are requested with the fixed argument CNY, and ApiClient.execute runs the request
        // with the callback below.
        Observable<RateServerBean> observable = AppHolder.getApiClient().createService(RateService.class).getRates("CNY");
        HttpCallback<RateServerBean> callback = new HttpCallback<RateServerBean>() {
            @Override
            public void onSuccess(RateServerBean t) {
                Log2.log("myl", "RateServerBean:" + t.toString());
                // The order is needed: the date is stored, full names are added to the beans
                // before they are inserted, and listeners run only after the insert, receiving
                // that same list.
                rates = t.getRates();
                currencyStore.putValue("currency_time", t.getDate());
                fillFullNames();
                saveRates();
                rateObservers.notifyObservers(rates);
            }

            @Override
            public void onError(HttpThrowable throwable) {
                Log2.log("myl", "RateServerBean httpThrowable:" + throwable.toString());
            }
        };
        AppHolder.getApiClient().execute(observable, callback, null, false);
    }

    private void fillFullNames() {
        String result = AssetUtils.readAsset(CalApplication.getAppContext(), "currency.json");
        try {
            List<CurrencyFullNameBean> currencyFullNameBeans = gson.fromJson(result, CurrencyData.class).getCurrency();
            // Each rate is checked against every entry of the name list, and a case-insensitive
            // code match sets its full name; a rate with no match keeps its old name.
            for (int i = 0; i < rates.size(); i++) {
                RateBean rateBean = rates.get(i);
                for (int j = 0; j < currencyFullNameBeans.size(); j++) {
                    CurrencyFullNameBean bean = currencyFullNameBeans.get(j);
                    if (rateBean.getCurrency().equalsIgnoreCase(bean.getCode())) {
                        rateBean.setFullName(bean.getFullname());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void saveRates() {
        rateDao.insertRates(rates);
    }

    public void addRateListener(ChangeListener listener) {
        rateObservers.addObserver(listener);
    }

    public void removeRateListener(ChangeListener listener) {
        rateObservers.removeObserver(listener);
    }

    public List<RateBean> getSortedRates() {
        List<RateBean> rateBeanList = rateDao.getRates();
        // Sorts by full name; a pair where either full name is null compares as equal.
        Collections.sort(rateBeanList, new Comparator<RateBean>() {
            @Override
            public int compare(RateBean o1, RateBean o2) {
                if (o1.getFullName() != null && o2.getFullName() != null) {
                    return o1.getFullName().compareTo(o2.getFullName());
                }
                return 0;
            }
        });
        return rateBeanList;
    }

    public List<RateBean> getRecentRates() {
        String rateString = currencyStore.getValue("RECENT_RATE");
        List<RateBean> recentRateBeans = new ArrayList<>();
        try {
            // If the stored string is null, Gson returns null and that replaces the empty list;
            // only a parse exception leaves the empty list in place.
            recentRateBeans = gson.fromJson(rateString, new TypeToken<ArrayList<RateBean>>() {
            }.getType());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return recentRateBeans;
    }

    public void saveRecentRates(List<RateBean> rates) {
        // The whole list is serialized and overwrites the previous RECENT_RATE value.
        String rateString = gson.toJson(rates);
        LogUtils.d("myl", "updateRecentRate:" + rateString);
        currencyStore.putValue("RECENT_RATE", rateString);
    }

    public String getRateTime() {
        return currencyStore.getValue("currency_time");
    }
}
