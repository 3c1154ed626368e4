/*
 * Bundles three ArrayLists of NavData: data, order_data and data_province. Each is null until its
 * setter runs, and each getter returns the stored list itself, so callers share that list with
 * this object.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

import java.util.ArrayList;

public class NavListData {
    private ArrayList<NavData> data;
    private ArrayList<NavData> order_data;
    private ArrayList<NavData> data_province;

    public ArrayList<NavData> getData() {
        return data;
    }

    public void setData(ArrayList<NavData> data) {
        this.data = data;
    }

    public ArrayList<NavData> getOrder_data() {
        return order_data;
    }

    public void setOrder_data(ArrayList<NavData> order_data) {
        this.order_data = order_data;
    }

    public ArrayList<NavData> getData_province() {
        return data_province;
    }

    public void setData_province(ArrayList<NavData> data_province) {
        this.data_province = data_province;
    }
}
