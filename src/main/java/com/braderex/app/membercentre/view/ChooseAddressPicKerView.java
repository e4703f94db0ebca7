/*
 * Fills a three-level province, city and district picker from AddressDao and shows it.
 * initPickView must run before showPickView. It reads the first level with an empty parent id,
 * then the children of each entry, into three lists whose indexes line up. It configures the
 * picker only if at least one first-level entry was found. With none, the picker stays
 * unconfigured and setOnoptionsSelectListener ignores any listener.
 */
package com.braderex.app.membercentre.view;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.braderex.app.membercentre.service.AddressBean;
import com.braderex.app.membercentre.service.AddressDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址pickerview
 */
public class ChooseAddressPicKerView extends OptionsPickerView{

    private static final String TAG = "AddressPickerView";


    /**
     * optionItem2.get(i) holds the cities of province i, and optionsItems3.get(i).get(j) holds the
     * districts of city j in province i.
     */
    private ArrayList<AddressBean> optionItem1 = new ArrayList<AddressBean>();//省
    private ArrayList<ArrayList<AddressBean>> optionItem2 = new ArrayList<ArrayList<AddressBean>>();//市
    private ArrayList<ArrayList<ArrayList<AddressBean>>> optionsItems3 = new ArrayList<ArrayList<ArrayList<AddressBean>>>();//区

    private AddressDao areaDao;

    private Context context;

    public ArrayList<AddressBean> getOptionItem1() {
        return optionItem1;
    }

    public void setOptionItem1(ArrayList<AddressBean> optionItem1) {
        this.optionItem1 = optionItem1;
    }

    public ArrayList<ArrayList<AddressBean>> getOptionItem2() {
        return optionItem2;
    }

    public void setOptionItem2(ArrayList<ArrayList<AddressBean>> optionItem2) {
        this.optionItem2 = optionItem2;
    }

    public ArrayList<ArrayList<ArrayList<AddressBean>>> getOptionsItems3() {
        return optionsItems3;
    }

    public void setOptionsItems3(ArrayList<ArrayList<ArrayList<AddressBean>>> optionsItems3) {
        this.optionsItems3 = optionsItems3;
    }

    public ChooseAddressPicKerView(Context context) {
        super(context);
        this.context = context;
    }

    public void initPickView(Context context) {
        try {
            areaDao = new AddressDao(context);
            // The lists are appended to, never cleared, so a second call adds every entry again.
            List<AddressBean> provList = areaDao.queryByParentId("");
            for(AddressBean province:provList) {
                optionItem1.add(province);
                List<AddressBean> cityList = areaDao.queryByParentId(province.getAreaId());
                ArrayList<AddressBean> cityItemList = new ArrayList<AddressBean>();
                ArrayList<ArrayList<AddressBean>> areaTotalList = new ArrayList<ArrayList<AddressBean>>();
                for (AddressBean city:cityList) {
                    // Cities without a name are skipped. Both cityItemList and areaTotalList grow
                    // only inside this branch, so city j still pairs with district list j.
                    if (city.getAreaName() != null) {
                        cityItemList.add(city);
                        List<AddressBean> areaList = areaDao.queryByParentId(city.getAreaId());
                        ArrayList<AddressBean> areaItemList = new ArrayList<AddressBean>();
                        for (AddressBean area:areaList) {
                            if (area.getAreaName() != null) {
                                areaItemList.add(area);
                            }
                        }
                        areaTotalList.add(areaItemList);
                    }
                }
                // Added even when empty, keeping one entry per province in both lists.
                optionsItems3.add(areaTotalList);
                optionItem2.add(cityItemList);
            }
            if(optionItem1.size()!=0) {
                setPicker(optionItem1,optionItem2,optionsItems3,true);
                setTitle("请选择服务地址");
                setCyclic(false, false, false);
                setSelectOptions(0, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归填充行政区域
     */
    private List<AddressBean> fillAddress(List<AddressBean> listAndSetRedis, String i) {
        // Splits the input into entries whose parent id equals i and the rest, then recurses on
        // the rest for each match, using its id as text. For example, given A (parent 0), B
        // (parent A's id) and i of 0, A is returned with B as its only child.
        List<AddressBean> categorylistParent = new ArrayList<AddressBean>();
        List<AddressBean> categorylist = new ArrayList<AddressBean>();
        for (AddressBean address : listAndSetRedis) {
            if (!i.equals(address.getAreaParentId())) {
                categorylist.add(address);
            } else {
                categorylistParent.add(address);
            }
        }

        for (AddressBean address : categorylistParent) {
            address.setChildrenList(fillAddress(categorylist, address.getId()+""));
        }
        return categorylistParent;
    }

    public void showPickView(){
        show();
    }

    @Override
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        // Without loaded provinces the listener is dropped silently.
        if(getOptionItem1().size()!=0) {
            super.setOnoptionsSelectListener(optionsSelectListener);
        }
    }




}
