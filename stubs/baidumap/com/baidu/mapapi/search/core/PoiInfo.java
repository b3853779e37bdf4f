// Stand-in for PoiInfo of the Baidu map SDK (com.baidu.mapapi.search.core): this app only uses it as
// the item type of LocationInfoAdapter and reads none of its members.
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
