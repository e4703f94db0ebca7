// Stand-in for the Baidu map SDK's PoiSortType.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
