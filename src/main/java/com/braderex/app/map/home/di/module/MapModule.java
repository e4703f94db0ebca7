/*
 * Supplies MapFragment's scoped bindings from the view and context passed to the constructor. The
 * view is returned as given. The three bottom-sheet helpers are built from the context, and the
 * result helper also receives the view. The contract model is bound to the injected MapModel. Each
 * method is FragmentScope, so a component creates each object once.
 */
package com.braderex.app.map.home.di.module;

import android.content.Context;

import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.app.map.home.mvp.model.MapModel;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchEmptyHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchResultHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchTypeHelper;
import com.braderex.common.basic.di.scope.FragmentScope;

import dagger.Provides;

/**
 * 存放{@link com.braderex.app.map.home.mvp.ui.fragment.MapFragment}的数据
 */
@dagger.Module
public class MapModule {

    /**
     * Kept so that provideMapView() and the result helper share the same view instance.
     */
    private MapContract.View mapView;
    private Context context;

    /**
     * Neither argument is checked here. A null view fails later, when
     * MapModule_ProvideMapViewFactory's non-null check runs.
     */
    public MapModule(MapContract.View view,Context context) {
        this.mapView = view;
        this.context = context;
    }

    @FragmentScope
    @Provides
    MapContract.View provideMapView(){
        return this.mapView;
    }

    @FragmentScope
    @Provides
    BottomSheetSearchTypeHelper provideBottomSheetTypeHelper(){
        return new BottomSheetSearchTypeHelper(context);
    }

    @FragmentScope
    @Provides
    BottomSheetSearchEmptyHelper provideBottomSheetEmptyHelper(){
        return new BottomSheetSearchEmptyHelper(context);
    }

    @FragmentScope
    @Provides
    BottomSheetSearchResultHelper provideBottomSheetResultHelper(){
        return new BottomSheetSearchResultHelper(context,mapView);
    }

    @FragmentScope
    @Provides
    MapContract.Model provideMapModel(MapModel mapModel){
        return mapModel;
    }
}
