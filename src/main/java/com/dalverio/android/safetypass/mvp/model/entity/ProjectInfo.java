/*
 * Holds one project with its tenant, department, checker, location, area and contract data, read
 * from JSON with Gson and passed around by Java serialization. @SerializedName lets name arrive as
 * either name or projectName. It also maps the checker fields to the keys projectCheckId,
 * checkList and projectCheckName. getAMapLatLng turns the stored latitude and longitude into an
 * AMap LatLng, and isChecked holds a boolean flag alongside the server data.
 */
package com.dalverio.android.safetypass.mvp.model.entity;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProjectInfo implements Serializable{

    private int id;
    /**
     * On reading, either key fills this field; the alternate applies only to deserialization, so
     * Gson writes the value back under name.
     */
    @SerializedName(value = "name",alternate = "projectName")
    private String name;
    private int tenantId;
    private int deptId;
    private String deptName;
    @SerializedName(value = "projectCheckId")
    private int checkerId;
    @SerializedName(value = "checkList")
    private List<PersonelEntity> checkerList;
    /**
     * Plain doubles that default to 0.0 when absent, which getAMapLatLng then turns into the point
     * 0,0.
     */
    private double latitude;
    private double longitude;
    private String projectAddress;
    private double rentalArea;
    private double areaCovered;
    private String tenantName;
    private String tenantCardId;
    private String contract;
    private String contractStartTime;
    private String contractEndTime;
    @SerializedName(value = "projectCheckName")
    private String checkerName;
    private boolean isChecked;
    private String chartInformation;

    public String getTenantCardId() {
        return tenantCardId;
    }

    public void setTenantCardId(String tenantCardId) {
        this.tenantCardId = tenantCardId;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractStartTime() {
        return contractStartTime;
    }

    public void setContractStartTime(String contractStartTime) {
        this.contractStartTime = contractStartTime;
    }

    public String getContractEndTime() {
        return contractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        this.contractEndTime = contractEndTime;
    }

    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }


    public int getTenantId() {
        return tenantId;
    }


    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getRentalArea() {
        return rentalArea;
    }

    /**
     * Takes a float, so the value is widened to double; setRentalArea(0.1f) stores
     * 0.10000000149011612 rather than 0.1.
     */
    public void setRentalArea(float area){
        this.rentalArea = area;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public double getAreaCovered() {
        return areaCovered;
    }

    public String getTenantName() {
        return tenantName;
    }


    public int getCheckerId() {
        return checkerId;
    }

    public String getCheckerName() {
        return checkerName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getChartInformation() {
        return chartInformation;
    }

    public void setAreaCovered(double areaCovered) {
        this.areaCovered = areaCovered;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChartInformation(String chartInformation) {
        this.chartInformation = chartInformation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setCheckerId(int checkerId) {
        this.checkerId = checkerId;
    }

    /**
     * Builds a new LatLng on every call from the current fields, so later setLatitude or
     * setLongitude calls show up in the next result; LatLng takes latitude first.
     */
    public LatLng getAMapLatLng(){
        return new LatLng(latitude,longitude);
    }
}
