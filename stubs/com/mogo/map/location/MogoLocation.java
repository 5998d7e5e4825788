package com.mogo.map.location;

/** Stand-in for the host's location fix, with only the members this module calls (see README). */
public class MogoLocation {
    private final double latitude;
    private final double longitude;
    private final int errCode;
    private final String errInfo;
    private final String address;

    public MogoLocation(double latitude, double longitude, int errCode, String errInfo, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.errCode = errCode;
        this.errInfo = errInfo;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public String getAddress() {
        return address;
    }
}
