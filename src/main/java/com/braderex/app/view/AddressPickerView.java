/*
 * Builds a three-level province, city and district picker from the area table and hands it to the
 * OptionsPickerView base. initPickView queries AreaDao one level at a time by parent id and fills
 * three parallel lists whose indices line up: optionItem1[i] is a province, optionItem2[i] holds
 * its cities, and optionsItems3[i][j] holds the districts of city j. Call it before showPickView
 * or setOnoptionsSelectListener, because a listener is only attached once the province list is
 * non-empty.
 */
package com.braderex.app.view;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends OptionsPickerView {
    private static final String TAG = "AddressPickerView";
    private AreaDao areaDao;
    /**
     * The three level lists share index positions. The getters return the live lists, and the
     * setters replace them without calling setPicker again.
     */
    private ArrayList<AreaBean> optionItem1 = new ArrayList<>();
    private ArrayList<ArrayList<AreaBean>> optionItem2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> optionsItems3 = new ArrayList<>();
    private Context context;

    public AddressPickerView(Context context) {
        super(context);
        this.context = context;
    }

    public ArrayList<AreaBean> getOptionItem1() {
        return optionItem1;
    }

    public void setOptionItem1(ArrayList<AreaBean> optionItem1) {
        this.optionItem1 = optionItem1;
    }

    public ArrayList<ArrayList<AreaBean>> getOptionItem2() {
        return optionItem2;
    }

    public void setOptionItem2(ArrayList<ArrayList<AreaBean>> optionItem2) {
        this.optionItem2 = optionItem2;
    }

    public ArrayList<ArrayList<ArrayList<AreaBean>>> getOptionsItems3() {
        return optionsItems3;
    }

    public void setOptionsItems3(ArrayList<ArrayList<ArrayList<AreaBean>>> optionsItems3) {
        this.optionsItems3 = optionsItems3;
    }
    public void initPickView(Context context){

        try {
            // A placeholder with an empty name and id, reused wherever a level has no real entry,
            // so every index keeps a matching sublist.
            AreaBean areaBean = new AreaBean();
            areaBean.setAreaName("");
            areaBean.setAreaId("");

            areaDao = new AreaDao(context);

            // Provinces are the rows whose parent id is the empty string. Each returned id then
            // serves as the parent key for the next level.
            List<AreaBean> provList = areaDao.queryByParentId("");
            for(AreaBean province : provList) {
                optionItem1.add(province);
                List<AreaBean> cityList = areaDao.queryByParentId(province.getAreaId());
                ArrayList<AreaBean> cityItemList = new ArrayList<>();
                ArrayList<ArrayList<AreaBean>> areaTotalList = new ArrayList<>();
                for(AreaBean city : cityList) {
                    if(city.getAreaName()==null)
                        cityItemList.add(areaBean);
                    else
                        cityItemList.add(city);
                    List<AreaBean> areaList = areaDao.queryByParentId(city.getAreaId());
                    ArrayList<AreaBean> areaItemList = new ArrayList<>();
                    for(AreaBean area : areaList) {

                        if(area.getAreaName()==null)
                            areaItemList.add(areaBean);
                        areaItemList.add(area);
                    }
                    // A city with no districts still gets a one-entry list, so optionsItems3[i][j]
                    // exists for every city j.
                    if(areaList.size()==0) {
                        areaItemList.add(areaBean);
                    }
                    areaTotalList.add(areaItemList);
                }
                // A province without cities gets a placeholder city and a matching one-entry
                // district list, which keeps all three levels the same length at index i.
                if(cityList.size()==0) {
                    cityItemList.add(areaBean);
                    ArrayList<AreaBean> areaItemList = new ArrayList<>();
                    areaItemList.add(areaBean);
                    areaTotalList.add(areaItemList);
                }

                optionsItems3.add(areaTotalList);
                optionItem2.add(cityItemList);
            }
            // With no provinces the picker is left unconfigured, and setOnoptionsSelectListener
            // below then ignores any listener.
            if (optionItem1.size() != 0) {
                setPicker(optionItem1, optionItem2, optionsItems3, true);//添加数据源
                setTitle("选择城市");
                setCyclic(false, true, true);
                // Indices are zero-based, so each wheel starts on its second entry.
                setSelectOptions(1,1,1);  //初始化时显示的数据

            }
        } catch (Exception e) {
            // Any exception stops the setup, and whatever was added to the lists before it stays
            // there.
            e.printStackTrace();
        }
    }

    public void showPickView() {
        show();
    }

    /**
     * The listener is only forwarded once initPickView has filled at least one province. A
     * listener set earlier is dropped, not stored.
     */
    @Override
    public void setOnoptionsSelectListener(OptionsPickerView.OnOptionsSelectListener optionsSelectListener) {
        if (getOptionItem1().size() != 0) {
            super.setOnoptionsSelectListener(optionsSelectListener);
        }
    }

}
