/*
 * Keeps a lazily created singleton with a base list of cities, loaded on a worker thread from the
 * area table. A static result list is rebuilt from that base list on each search.
 * startLoadContacts should run first; searching a base list that is empty or not yet loaded gives
 * no results. The base list is guarded by its own lock, so a reload and a search cannot
 * interleave. The result list is cleared and filled outside that lock.
 */
package com.braderex.app.map.helper;

import com.braderex.app.application.MyApplication;
import com.braderex.app.map.bean.CityContacts;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 城市搜索：从数据库载入城市表，按输入的文字或拼音筛选。
 */
public class CityContactsHelper {

    /**
     * 最近一次搜索的结果（共用的列表，每次搜索重新填充）
     */
    public static ArrayList<CityContacts> mSearchContacts = new ArrayList<>();

    private static CityContactsHelper instance;

    /**
     * Each load replaces its whole content. It is only read or written while synchronized on
     * itself.
     */
    private final List<CityContacts> mBaseContacts = new ArrayList<>();

    private CityContactsHelper() {
    }

    /**
     * Synchronized so that two first calls cannot create two instances.
     */
    public static synchronized CityContactsHelper getInstance() {
        if (instance == null) {
            instance = new CityContactsHelper();
        }
        return instance;
    }

    /**
     * 在后台线程载入城市表
     */
    public void startLoadContacts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs outside the lock, so searches are blocked only during the short
                // swap below.
                List<AreaBean> list = new AreaDao(MyApplication.getContext()).queryCityBySort();
                List<CityContacts> contacts = new ArrayList<>();
                if (list != null) {
                    for (AreaBean bean : list) {
                        contacts.add(new CityContacts(bean.getAreaName(), bean.getNameSort()));
                    }
                }
                // A null query result leaves the base list empty instead of keeping the old
                // entries.
                synchronized (mBaseContacts) {
                    mBaseContacts.clear();
                    mBaseContacts.addAll(contacts);
                }
            }
        }).start();
    }

    /**
     * 按输入筛选城市：城市名包含输入，或拼音以输入开头。null 清空结果。
     */
    public void parseQwertyInputSearchContacts(String search) {
        mSearchContacts.clear();
        if (search == null) {
            return;
        }
        String lower = search.toLowerCase(Locale.getDefault());
        synchronized (mBaseContacts) {
            for (CityContacts contacts : mBaseContacts) {
                String name = contacts.getAreaName();
                String sort = contacts.getNameSort();
                // The name match is a case-sensitive substring test; the sort match is a
                // case-insensitive prefix test. For example, input Bei matches sort key beijing,
                // but a name only if it contains Bei exactly. An empty input matches every city.
                if ((name != null && name.contains(search))
                        || (sort != null && sort.toLowerCase(Locale.getDefault()).startsWith(lower))) {
                    mSearchContacts.add(contacts);
                }
            }
        }
    }
}
