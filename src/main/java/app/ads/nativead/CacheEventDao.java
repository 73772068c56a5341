/*
 * Stores, deletes and reads CacheEvent rows through an ORMLite DAO from the StatisticDbHelper
 * singleton. Every exception is printed and swallowed, so callers never see a failure.
 */
package app.ads.nativead;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.surmobi.statistic.logic.model.CacheEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CacheEventDao {
    private Dao<CacheEvent, Integer> dao;

    /**
     * If the helper was not initialised or the lookup fails, dao stays null and each later call
     * ends in its own catch block.
     */
    public CacheEventDao() {
        try {
            dao = StatisticDbHelper.getInstance().getDao(CacheEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(CacheEvent item) {
        try {
            dao.create(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(List<CacheEvent> items) {
        if (items == null) {
            return;
        }
        // Deleting stops at the first failing item; earlier items in the list stay deleted.
        try {
            for (CacheEvent item : items) {
                dao.delete(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at most limit events whose eventType is in eventTypes, newest createTime first, or
     * an empty list on error.
     */
    public List<CacheEvent> query(Collection<Integer> eventTypes, long limit) {
        List<CacheEvent> items = new ArrayList<>();
        try {
            QueryBuilder<CacheEvent, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().in("eventType", eventTypes);
            queryBuilder.orderBy("createTime", false);
            queryBuilder.limit(limit);

            List<CacheEvent> result = dao.query(queryBuilder.prepare());
            if (result != null) {
                items.addAll(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


}
