/*
 * Plain holder for depId, isMine and pageNo. Unlike the classes around it, it does not extend
 * DBaseCommParam and needs no Context.
 */
package com.ixsafen.dznews.mvp.model.entity.core.param;

public class DepUploadListParam {


    private long depId;
    private int isMine;
    private int pageNo;


    /**
     * This is the only constructor, so every instance starts with all three values given. The
     * setters can change them later, for example moving pageNo from 1 to 2 on the same object.
     */
    public DepUploadListParam(long depId, int isMine, int pageNo){

        this.depId = depId;
        this.isMine = isMine;
        this.pageNo = pageNo;

    }

    public long getDepId() {
        return depId;
    }

    public void setDepId(long depId) {
        this.depId = depId;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
