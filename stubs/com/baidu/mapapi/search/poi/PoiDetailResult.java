// Stand-in for the Baidu map SDK's PoiDetailResult (never delivered by the stand-in search).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
