/*
 * Process-wide SQLite helper for the statistic database, version 1, which holds the CacheEvent
 * table. init must run once before getInstance, which otherwise returns null. getDao hands out one
 * cached DAO per entity class name until close clears the cache.
 */
package app.ads.nativead;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravidor.utils.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.surmobi.statistic.logic.model.CacheEvent;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class StatisticDbHelper extends OrmLiteSqliteOpenHelper {
    private static StatisticDbHelper instance;
    private Map<String, Dao> daoCache = new HashMap<String, Dao>();
    private StatisticDbHelper(Context context) {
        super(context, "com.surmobi.statistic.db", null, 1);

        LogUtils.i("Statistic2", "jd statistic db file path: " +
                context.getDatabasePath("com.surmobi.statistic.db").getPath());
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            synchronized (StatisticDbHelper.class) {
                if (instance == null) {
                    instance = new StatisticDbHelper(context);
                }
            }
        }
    }

    public static synchronized StatisticDbHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        try {
            // The table is created only when the database file is first made; a SQLException is
            // printed and not rethrown.
            TableUtils.createTable(connectionSource, CacheEvent.class);
            initTables();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initTables() {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {

    }

    @Override
    public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
        String className = clazz.getSimpleName();
        Dao dao;
        // Caches by simple class name. A failed lookup stores null, so later calls for that class
        // return null without asking ORMLite again.
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        } else {
            try {
                dao = super.getDao(clazz);
            } catch (SQLException e) {
                e.printStackTrace();
                dao = null;
            }
            daoCache.put(className, dao);
        }
        return (D) dao;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cache after closing makes later getDao calls build new DAOs.
        daoCache.clear();
    }
}
