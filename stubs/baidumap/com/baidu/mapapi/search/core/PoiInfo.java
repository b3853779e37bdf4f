// Stand-in for PoiInfo of the Baidu map SDK (com.baidu.mapapi.search.core): a place found by a search,
// with the name and address this app's location list shows.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
