/*
 * Stores one keyed entry: an id, a DataKey with its DataValue, a DataType text, a long IsDisplay
 * value and a ProductVerCode, all with plain accessors and no checks.
 */
package com.ixsafen.dznews.mvp.model.entity.core;

public class DepQuizTypeData {

    private long Id  ;
    private String DataKey ;
    private String DataValue ;
    private String DataType ;
    /**
     * IsDisplay is a long, not a boolean, so any test of it has to compare against a number.
     */
    private long IsDisplay  ;
    private long ProductVerCode  ;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getDataKey() {
        return DataKey;
    }

    public void setDataKey(String dataKey) {
        DataKey = dataKey;
    }

    public String getDataValue() {
        return DataValue;
    }

    public void setDataValue(String dataValue) {
        DataValue = dataValue;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public long getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(long isDisplay) {
        IsDisplay = isDisplay;
    }

    public long getProductVerCode() {
        return ProductVerCode;
    }

    public void setProductVerCode(long productVerCode) {
        ProductVerCode = productVerCode;
    }

}
