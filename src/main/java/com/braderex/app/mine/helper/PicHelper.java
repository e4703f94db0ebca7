/*
 * Keeps a page's photo slots in picMap, keyed by slot index, and builds the list used for
 * full-size viewing. showBigPic turns the non-empty slots into that list and opens it through
 * PhotoPickerHelper. DeletePic and DeleteAuthPic read the returned photo list from an Intent and
 * reset every slot whose photo is not in it. The reset puts "noImage" in the papers list, marks
 * the slot local, refreshes the adapter and clears the slot in picMap. Because of that last step,
 * a reset slot makes showBigPic return false afterwards.
 */
package com.braderex.app.mine.helper;

import android.content.Intent;

import com.braderex.app.membercentre.adapter.MAuthPhotoPerAdapter;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.action.PhotoPickerHelper;

public class PicHelper {
    /**
     * 查看大图用的照片列表
     */
    private List<String >picList=new ArrayList<>();
    /**
     * 照片
     */
    private Map<Integer,String> picMap=new HashMap<>();

    /**
     * The setters replace the collections outright, so callers that hold the old map or list stop
     * seeing updates.
     */
    public Map<Integer, String> getPicMap() {
        return picMap;
    }

    public void setPicMap(Map<Integer, String> picMap) {
        this.picMap = picMap;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    private static final String TAG="PicHelper";
    /**
     * Returns false and does nothing when the tapped slot is empty. Otherwise it fills picList
     * from slots 0 to 4 in order, skipping empty ones, and sets p to the tapped slot's index in
     * that packed list. For example, with slots 0, 2 and 3 filled and position 3, the list is [s0,
     * s2, s3] and p is 2. A position of 5 or more is never matched in the loop, so p stays 0.
     */
    public boolean showBigPic(PhotoPickerHelper photo,int position,boolean isShowDelete,boolean isFragment){
        if (picMap.get(position)!= null) {
            //大图点击
            picList.clear();
            int p=0;
            for (int i=0;i<5;i++){
                if(picMap.get(i)!=null)picList.add(picMap.get(i));
                if(position==i){
                    p=picList.size()-1;
                }
            }
            photo.showBigImage(picList,p,isShowDelete,isFragment);
            return true;
        }
        return false;
    }

    /**
     * 重新设置facePic
     * @param data
     * @param papersList  用户意愿照片
     * @param isLocalList 是否是本地照片
     * @param mAdapter   适配器
     * @param mPicHelper  pichelper
     */
    public void DeletePic(Intent data,List<String> papersList,List<Boolean> isLocalList,MbodyPhotoAdapter mAdapter,PicHelper mPicHelper){
        // Expects the "SELECTED_PHOTOS" extra to be present. An empty list resets every slot.
        // Otherwise each slot is reset only when none of the photos has the same OSS object key,
        // and slots already holding "noImage" are skipped. For example, papers [a, b, noImage]
        // with photos [a] resets only b.
        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if(photos.size()==0){
            for (int j = 0; j < papersList.size(); j++) {
                resetPic(papersList,isLocalList,mAdapter,mPicHelper,j);
            }
        }else{
            for (int j = 0; j < papersList.size(); j++) {
                L.i(TAG,"j:"+j+","+papersList.get(j));
                for(int i=0;i<photos.size();i++){
                    if(!StringUtils.getOssObjectKey(photos.get(i)).equals(StringUtils.getOssObjectKey(papersList.get(j)))){
                        // A slot counts as unmatched only after the last photo also fails to
                        // match, because a match at any index ends the inner loop early.
                        if(i==photos.size()-1){
                            if("noImage".equals(papersList.get(j)))continue;
                            resetPic(papersList,isLocalList,mAdapter,mPicHelper,j);
                        }
                    }else{
                        break;
                    }
                }
            }
        }
    }
    /**
     * 重新设置意愿照集
     */
    public void resetPic(List<String> papersList,List<Boolean> isLocalList,MbodyPhotoAdapter mAdapter,PicHelper mPicHelper,int position){
        // Writes to this instance's picMap, not to the mPicHelper argument's. Setting the slot to
        // null makes showBigPic return false for it.
        papersList.set(position,"noImage");
        isLocalList.set(position,true);
        mAdapter.setList(papersList);
        getPicMap().put(position, null);
    }

    /**
     * 重新设置权益认证照片
     * @param data
     * @param papersList  用户意愿照片
     * @param isLocalList 是否是本地照片
     * @param mAdapter   适配器
     * @param mPicHelper  pichelper
     */
    public void DeleteAuthPic(Intent data,List<String> papersList,List<Boolean> isLocalList,MAuthPhotoPerAdapter mAdapter,PicHelper mPicHelper){
        // Follows the same flow as DeletePic, but resets through resetAuthPic and the
        // MAuthPhotoPerAdapter.
        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if(photos.size()==0){
            for (int j = 0; j < papersList.size(); j++) {
                resetAuthPic(papersList,isLocalList,mAdapter,mPicHelper,j);
            }
        }else{
            for (int j = 0; j < papersList.size(); j++) {
                L.i(TAG,"j:"+j+","+papersList.get(j));
                for(int i=0;i<photos.size();i++){
                    // Matching here compares the full strings, while DeletePic compares
                    // StringUtils.getOssObjectKey results.
                    if(!photos.get(i).equals(papersList.get(j))){
                        if(i==photos.size()-1){
                            if("noImage".equals(papersList.get(j)))continue;
                            resetAuthPic(papersList,isLocalList,mAdapter,mPicHelper,j);
                        }
                    }else{
                        break;
                    }
                }
            }
        }
    }
    /**
     * 重新设置认证照片集
     */
    public void resetAuthPic(List<String> papersList,List<Boolean> isLocalList,MAuthPhotoPerAdapter mAdapter,PicHelper mPicHelper,int position){
        // Same reset as resetPic, but it pushes the updated list into the MAuthPhotoPerAdapter and
        // clears the slot in this instance's picMap.
        papersList.set(position,"noImage");
        isLocalList.set(position,true);
        mAdapter.setList(papersList);
        getPicMap().put(position, null);
    }


}
