/*
 * Serializable wrapper around a list of LoginConfig entries; the list stays null until it is set.
 */
package com.ixsafen.dznews.mvp.model.entity.config;

import java.io.Serializable;
import java.util.List;

/**登陆方式列表
 */
public class LoginConfigData implements Serializable {


    private List<LoginConfig> Data;

    public List<LoginConfig> getData() {
        return Data;
    }

    public void setData(List<LoginConfig> data) {
        Data = data;
    }
}
