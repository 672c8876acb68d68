/*
 * Static helpers around a single open SQLite database that hold notebooks, units, pictures and
 * review logs through ORMLite DAOs. openDatabase sets the shared instance, and every DAO getter
 * and every helper below reads that instance, so it must run before any other call. Creation
 * helpers build entities, save them and refresh them, and call ReviewScheduler to start a review
 * schedule when the notebook's setting asks for one. Delete helpers cascade by hand from notebook
 * to units to pictures and their files. Query helpers count or list units whose next review time
 * falls in day-sized windows, and lookup helpers fall back from unit to notebook to app defaults.
 */
package com.lannono.kiyimemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.db.entity.BaseRecord;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.db.entity.Picture;
import com.lannono.kiyimemo.db.entity.ReviewLog;
import com.lannono.kiyimemo.db.entity.Unit;
import com.lannono.kiyimemo.mutil.DateUtil;
import com.my.mutil.LogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDbHelper extends OrmLiteSqliteOpenHelper {
    /*
    * 这个文件是数据库工具类,
    * 1.提供一些便捷方法,例如创建项目之类的
    * 2.封装数据库操作
    * 3.提供查询
    * */
    static boolean debug = false;

    /**
     * Set by the constructor, so the newest helper built is the one every static DAO getter uses.
     */
    static ReviewDbHelper instance = null;

    public ReviewDbHelper(Context c, String path) {
        // Schema version 1 is passed here; a different stored version triggers onUpgrade, which
        // drops and recreates every table.
        super(c, path, null, 1);
        instance = this;
    }

    public static long latestReviewTime(Unit u, long defaultTime) {
        // The log taken as latest is the last one after sorting by ReviewLog's natural order; a
        // unit with no logs gets defaultTime.
        List<ReviewLog> rl = listAllReviewLogs(u);
        return rl.size() == 0 ? defaultTime : rl.get(rl.size() - 1).getReviewDay();
    }

    private static Picture newPicture(long t, Unit u) {
        Picture p = new Picture();
        p.setCreateTime(t);
        p.setUnit(u);
        return p;
    }

    public static Unit createUnit(Notebook n, long time) {
        // No insertUnit call is made here; the unit is only attached to a new picture that is
        // inserted, then refreshed.
        Unit u = newUnit(n, time);
        insertPicture(newPicture(time, u));
        refreshUnit(u);

        if (shouldReview(n)) {
            resetReviewSchedule(u);
        }
        return u;
    }

    public static Unit createUnitWithPicture(Notebook n, Picture p) {
        Unit u = newUnit(n, p.getCreateTime());
        // The unit is inserted before the picture is linked to it, and the picture is updated
        // rather than inserted, so p must already be stored.
        insertUnit(u);// 创建unit,再次之前必须插入id
        p.setUnit(u);// 更关联的u
        updatePicture(p);// 更新pic
        refreshUnit(u);// 刷新u

        // Review starts only when the notebook's setting, resolved by shouldReview, says so.
        if (shouldReview(n)) {
            resetReviewSchedule(u);
        }

        return u;
    }

    public static Unit createUnitNamed(Notebook n, String name) {
        return createUnit(n, MyApp.parseTime(name));
    }

    /**
     * 把图片移到新建的条目中,原条目只有这一张图片时返回null
     */
    public static Unit splitUnit(Picture p) {
        Unit oldU = p.getUnit();
        // Refreshing first makes the picture count reflect the database. Example: a unit with 3
        // pictures gives a new unit holding p in the same notebook, with p's create time, and the
        // old unit keeps 2.
        refreshUnit(oldU);
        if (oldU.getPictures().size() == 1) return null;
        return createUnitWithPicture(oldU.getNote(), p);
    }

    public static ReviewDbHelper openDatabase(String dbName, Context c) {

        // The previous helper is closed before the constructor replaces the shared instance, so
        // the returned helper is the new one.
        closeDatabase();
        new ReviewDbHelper(c, dbName);
        return instance;
    }

    public static ReviewStats countDueBuckets(int days) {
        DateUtil du = DateUtil.getInstance();

        long t = du.getTodayEndMillis();//今天的开始
        long day = du.getMillisPerDay();//一天
        ReviewStats s = new ReviewStats();
        // The loop runs days + 1 times, so days = 2 gives three counts, and bucket i covers t +
        // i·day up to t + (i+1)·day.
        for (int i = 0; i <= days; i++) {
            long start = t + day * i;
            long end = start + day;
            long n = 0;
            try {
                // Both bounds are strict, so a unit due exactly on a bucket boundary is counted in
                // neither bucket; only units in review are counted.
                n = unitDao().queryBuilder().where().lt("next_rec_time", end).and()
                        .gt("next_rec_time", start).and().eq("is_in_review", true).countOf();
            } catch (SQLException e) {
                // A failed query is recorded as a count of 0 for that bucket, so the number of
                // buckets stays the same.
                Log.e("AAA", "查询数量失败" + e.toString());
            }
            s.addValue(n);
        }
        return s;
    }

    public static String formatReviewDay(long recTime) {
        DateUtil du = DateUtil.getInstance();
        if (du.isToday(recTime)) return "今日";
        return du.formatChineseDate(new Date(recTime));
    }

    public static List<Unit> queryTodayUnits(boolean showFutureItems) {
        List<Unit> result = null;
        DateUtil du = DateUtil.getInstance();
        long from = du.getTodayEndMillis();
        String fr = du.formatDateTime(from);
        long to = du.getMillisPerDay() + from;//一天之后
        String t = du.formatDateTime(to);
        try {
            // When true the lower bound is dropped and every in-review unit due before the end of
            // the window is returned, however old its due time; otherwise only the one-day window
            // from from to to is used.
            if (showFutureItems) {
                // 今天之前到期、还没复习的条目也在列表里
                result = unitDao().queryBuilder().where().lt("next_rec_time", to).and().eq("is_in_review", true).query();
            } else {
                result = unitDao().queryBuilder().where().lt("next_rec_time", to).and()
                        .gt("next_rec_time", from).and().eq("is_in_review", true).query();
            }
        } catch (SQLException e) {
            // On failure result stays null and null is returned.
            Log.e("AAA", "查询今日应复习项目失败" + e.toString());
        }
        if (debug) {
            LogUtil.logDefault("查询今日复习:");
            LogUtil.logDefault("from:" + fr);
            LogUtil.logDefault("to:" + t);
            for (Unit u : result) {
                LogUtil.logDefault(du.formatDateTime(u.getNextRecTime()));
            }
        }
        return result;
    }

    public static <T extends BaseRecord> Map<Integer, Integer> indexById(List<T> ps) {
        // Maps each record's id to its position in the list. Example: ids [7, 3] give {7→0, 3→1};
        // if an id repeats, its later position wins.
        Map<Integer, Integer> result = new HashMap();
        for (int i = 0; i < ps.size(); i++) {
            result.put(ps.get(i).getId(), i);
        }
        return result;
    }

    public static void closeDatabase() {
        // The static instance is left set after closing.
        if (instance != null)
            instance.close();
    }


    public static void deleteNotebook(Notebook n) {
        // Each unit is deleted first, which also removes its pictures and their files, before the
        // notebook row itself.
        for (Unit u : n.getUnits()) {
            deleteUnit(u);
        }
        try {
            notebookDao().delete(n);
        } catch (SQLException e) {
            Log.e("AAA", e.toString());
        }
    }

    public static void removePicture(Picture p, boolean deleteEmptyUnit) {
        Unit u = p.getUnit();
        // The file and row go first; the refresh then reloads the unit so the remaining picture
        // count is current.
        removePictureRecord(p);
        refreshUnit(u);
        int n = u.getPictures().size();
        if (deleteEmptyUnit && n == 0) {
            deleteUnit(u);
        }
    }

    public static void deleteUnit(Unit u) {
        for (Picture p : u.getPictures()) {
            // false is passed so that removing each picture does not try to delete this unit
            // again.
            removePicture(p, false);
        }

        try {
            unitDao().delete(u);
        } catch (SQLException e) {
            Log.e("AAA", "删除unit失败" + e.toString());
        }
    }

    public static void reorderUnits(List<Unit> units, Notebook n) {
        Map<Integer, Integer> index = indexById(units);
        for (Unit u : n.getUnits()) {
            // Each unit's order becomes its position in the given list; every unit is saved
            // whether or not its order changed.
            u.setOrder(index.get(u.getId()));
            updateUnit(u);
        }
    }

    public static void reorderPictures(List<Picture> resultList, Unit u) {
        Map<Integer, Integer> index = indexById(resultList);
        for (Picture p : u.getPictures()) {
            int newOrder = index.get(p.getId());
            // Only pictures whose position changed are written back.
            if (newOrder != p.getOrder()) {
                p.setOrder(newOrder);
                updatePicture(p);
            }
        }
    }


    private static Unit newUnit(Notebook n, long time) {
        Unit u = new Unit();
        u.setCreateTime(time);
        u.setNote(n);
        // Default name given to every new unit.
        u.setName("新条目");
        return u;
    }

    public static Dao<Unit, Integer> unitDao() {
        Dao<Unit, Integer> dao = null;
        try {
            // All DAO getters read the shared instance and return null after logging when the DAO
            // cannot be created.
            dao = instance.getDao(Unit.class);
        } catch (SQLException e) {
            Log.e("AAA", "dao 创建失败" + e.toString());
        }
        return dao;
    }

    public static List<Unit> listUnits(Notebook n) {
        // The notebook's unit collection is copied into a list before sorting with the shared
        // order comparator.
        List<Unit> units = MyApp.toList(n.getUnits());
        Collections.sort(units, ReviewComparators.orderComparator());
        return units;
    }

    public static List<Picture> listPictures(Unit u) {
        List<Picture> pictures = MyApp.toList(u.getPictures());
        Collections.sort(pictures, ReviewComparators.orderComparator());
        return pictures;
    }

    public static void updatePicture(Picture p) {
        try {
            pictureDao().update(p);
        } catch (SQLException e) {
            Log.e("AAA", "更新pic顺序失败!" + e.toString());
        }
    }

    /**
     * @param singleSession 不再使用
     * @deprecated 直接调用 {@link #splitUnit(Picture)}
     */
    @Deprecated
    public static void splitUnitLegacy(Picture p, boolean singleSession) {
        // The flag is ignored and the result of splitUnit is dropped.
        splitUnit(p);
    }


    public static Dao<Notebook, Integer> notebookDao() {
        Dao<Notebook, Integer> dao = null;
        try {
            dao = instance.getDao(Notebook.class);
        } catch (SQLException e) {
            Log.e("AAA", " dao 创建失败" + e.toString());
        }
        return dao;
    }

    public static List<ReviewLog> listAllReviewLogs(Unit u) {
        List<ReviewLog> result = MyApp.toList(u.getReviewLogs());
        Collections.sort(result);
        return result;
    }

    private static void insertPicture(Picture p) {
        try {
            pictureDao().create(p);
        } catch (SQLException e) {
            Log.e("AAA", "pic创建失败" + e.toString());
        }
    }

    /**
     * 本笔记本的项目是否应该安排复习
     */
    public static boolean shouldReview(Notebook n) {
        // -1 means use the app-wide default, 1 means review, and any other value means no review;
        // for example 0 or 2 both give false.
        int inReview = n.getAutoInReview();
        boolean shouldReview = false;

        if (inReview == -1) {
            shouldReview = MyApp.isDefaultInReview();
        } else if (inReview == 1) {
            shouldReview = true;
        }

        return shouldReview;
    }


    public static long notebookDeadline(Notebook n) {
        long now = System.currentTimeMillis();
        long t = n.getDeadline();
        // A deadline already earlier than now is replaced by the app default review time.
        if (t < now) {
            t = MyApp.getDefaultReviewTime();
        }
        return t;
    }

    public static Dao<Picture, Integer> pictureDao() {
        Dao<Picture, Integer> dao = null;
        try {
            dao = instance.getDao(Picture.class);
        } catch (SQLException e) {
            Log.e("AAA", "dao 创建失败" + e.toString());
        }
        return dao;
    }

    public static List<ReviewLog> listRecentReviewLogs(Unit u) {
        return ReviewScheduler.listRecentLogs(u);
    }

    private static void removePictureRecord(Picture p) {
        try {
            // The file is removed before the row, so if the row delete then fails the file is
            // already gone.
            MyApp.deletePictureFile(p);
            pictureDao().delete(p);
        } catch (SQLException e) {

            Log.e("AAA", "删除pic失败" + e.toString());
        }
    }

    public static int notebookExpectStrength(Notebook n) {
        int strength = n.getExpectStrength();
        // -1 means not set on the notebook, so the app default is used; if that is -1 too, an
        // exception is thrown.
        if (strength == -1) {
            strength = MyApp.getDefaultStrength();
        }
        if (strength == -1) {
            throw new RuntimeException("到了这一步了,不可能不指定了");
        }
        return strength;
    }

    public static int unitDifficulty(Unit u) {
        int difficulty = u.getDifficulty();
        // Difficulty falls back from unit to notebook to app default, each using -1 as not set;
        // all three at -1 throws.
        if (difficulty == -1) {
            difficulty = u.getNote().getDifficulty();
        }
        if (difficulty == -1) {
            difficulty = MyApp.getDefaultReviewMode();
        }
        if (difficulty == -1) {
            throw new RuntimeException("到了这一步了,不可能不指定了");
        }
        return difficulty;
    }

    public static Dao<ReviewLog, Integer> reviewLogDao() {
        Dao<ReviewLog, Integer> dao = null;
        try {
            dao = instance.getDao(ReviewLog.class);
        } catch (SQLException e) {
            Log.e("AAA", "dao 创建失败" + e.toString());
        }
        return dao;
    }

    public static long unitDeadline(Unit u) {
        //返回这个项目的复习日期
        long now = System.currentTimeMillis();
        long t = u.getDeadline();//项目主动要求的日期
        // A unit deadline in the past defers to notebookDeadline, which may in turn fall back to
        // the app default.
        if (t < now) {
            t = notebookDeadline(u.getNote());//笔记本时间
        }
        return t;
    }

    public static Notebook createNotebook() {
        Notebook n = new Notebook();
        long time = System.currentTimeMillis();
        n.setCreateTime(time);
        n.setName("新笔记本");
        // The notebook is saved with the current time as its create time and a default name.
        insertNotebook(n);

        return n;
    }

    public static void refreshNotebook(Notebook n) {
        try {
            notebookDao().refresh(n);
        } catch (SQLException e) {
        }
    }

    public static int unitExpectStrength(Unit u) {
        int strength = u.getExpectStrength();
        if (strength == -1) {
            // -1 on the unit defers to the notebook chain, which throws if neither the notebook
            // nor the app sets a strength.
            strength = notebookExpectStrength(u.getNote());
        }
        return strength;
    }

    public static List<Notebook> listNotebooks() {
        List<Notebook> result =null;
        try {
            result = MyApp.toList(notebookDao().queryForAll());
        } catch (SQLException e) {
            Log.e("AAA", "查询notebook失败" + e.toString());
        }
        // The list is sorted with the same order comparator used for units and pictures.
        Collections.sort(result, ReviewComparators.orderComparator());
        return result;
    }


    private static void insertNotebook(Notebook n) {
        try {
            notebookDao().create(n);
        } catch (SQLException e) {
            Log.e("AAA", "创建新笔记本失败" + e.toString());
        }
    }

    //最后一次复习的时间,没有复习记录时为当前时间.
    public static long latestReviewTimeOrNow(Unit u) {
        return latestReviewTime(u, System.currentTimeMillis());
    }

    public static void updateUnit(Unit u) {
        try {
            unitDao().update(u);
        } catch (SQLException e) {
            Log.e("AAA", "更新unit顺序失败!" + e.toString());
        }
    }

    public static void refreshUnit(Unit u) {
        try {
            unitDao().refresh(u);
        } catch (SQLException e) {
            Log.e("AAA", e.toString());
        }
    }

    private static void insertUnit(Unit u) {
        try {
            unitDao().create(u);

        } catch (SQLException e) {
            Log.e("AAA", "创建unit失败" + e.toString());
        }
    }

    private static void resetReviewSchedule(Unit u) {
        // addIntoReview sets the first due time and records a log before the unit is saved.
        ReviewScheduler.addIntoReview(u);
        // The unit is saved once more after addIntoReview.
        updateUnit(u);
    }

    /**
     * Tables are created in this order, and onUpgrade drops them in the same order.
     */
    Class[] entityClasses = new Class[]{
            Notebook.class,
            Unit.class,
            Picture.class,
            ReviewLog.class};

    @Override
    public void onCreate(SQLiteDatabase database,
                         ConnectionSource connectionSource) {
        try {
            for (Class c:entityClasses) {
                // If one table fails, the exception leaves the loop, so the tables after it are
                // not created.
                TableUtils.createTable(connectionSource, c);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
                          ConnectionSource connectionSource, int oldVersion, int newVersion) {

        try {
            for (Class c:entityClasses) {
                // true ignores drop errors such as a missing table; all stored data is lost before
                // the tables are recreated.
                TableUtils.dropTable(connectionSource, c, true);
            }

            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
