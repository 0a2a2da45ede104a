/*
 * Wraps one geofence record in a nested Data object. The bean itself holds only that reference, so
 * callers read the coordinates and distance through getData() and must handle a null Data when
 * none was set.
 */
package com.talrimex.lgtdriver.bean;

/**
 * Geofence (电子围栏) reply of a grab/sign request (SignedActivity). jd = longitude, wd = latitude.
 */
public class DzwlBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * Primitive doubles, so a missing value reads as 0.0 rather than null and cannot be told
         * apart from a real zero.
         */
        private double jd;
        private double wd;
        private double fencingIdentifiedDistance;

        public double getJd() {
            return jd;
        }

        public void setJd(double jd) {
            this.jd = jd;
        }

        public double getWd() {
            return wd;
        }

        public void setWd(double wd) {
            this.wd = wd;
        }

        public double getFencingIdentifiedDistance() {
            return fencingIdentifiedDistance;
        }

        public void setFencingIdentifiedDistance(double fencingIdentifiedDistance) {
            this.fencingIdentifiedDistance = fencingIdentifiedDistance;
        }
    }
}
