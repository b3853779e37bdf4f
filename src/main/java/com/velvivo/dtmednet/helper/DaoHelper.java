/*
 * Opens the greenDAO database when init runs and hands out its session; getDaoSession returns null
 * until then. The nested converter stores a List<String> column as JSON text through Gson.
 */
package com.velvivo.dtmednet.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.dtmednet.greendao.DaoMaster;
import com.velvivo.dtmednet.greendao.DaoSession;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * greenDAO 数据库
 */
public class DaoHelper {
    private static final String DB_NAME = "dtmednet.db";
    private static DaoHelper instance;
    private DaoSession daoSession;

    public static synchronized DaoHelper getInstance() {
        if (instance == null) {
            instance = new DaoHelper();
        }
        return instance;
    }

    /**
     * Each call builds a new helper and replaces the session held here.
     */
    public void init(Context context) {
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // rows do not survive a schema upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * List<String> 存为 JSON 文本
     */
    public static class StringConverter implements PropertyConverter<List<String>, String> {
        private final Gson gson = new Gson();

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            // A null column stays null rather than becoming an empty list; for example, the text
            // ["a","b"] becomes a list of two strings.
            if (databaseValue == null) {
                return null;
            }
            return gson.fromJson(databaseValue, new TypeToken<List<String>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            return entityProperty == null ? null : gson.toJson(entityProperty);
        }
    }
}
