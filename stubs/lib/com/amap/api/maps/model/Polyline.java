/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Polyline): the real renderer ships
 * only Android-native libraries. A line added to an AMap.
 */
package com.amap.api.maps.model;

public final class Polyline {
}
