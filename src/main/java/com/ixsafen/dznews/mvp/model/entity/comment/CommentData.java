/*
 * Holds one comment together with details of the document it belongs to, its author, its images
 * and a set of integer type and status codes, all exposed through plain getters and setters. A
 * comment can carry an array of further CommentData objects in floor, so one object may head a
 * tree of nested comments. Apart from the accessors the class has no logic: nothing here validates
 * ids or parses the date string, and every value is stored and returned as given.
 */
package com.ixsafen.dznews.mvp.model.entity.comment;

public class CommentData {

    private int id;
    private int docid;
    private String doctopic;
    private String docimg;
    private int docnewstype;
    private String docshareurl;
    private int pcomid;
    private int good;
    private int userid;
    private String nickname;
    private String photourl;
    private String commentdate;
    private int level;
    private String comment;
    private String mobileversion;
    private String docdetailurl;
    private String linkurl;
    private int showtype;
    private String detailImg;
    /**
     * The getter hands back this same array reference, so a caller that changes its elements
     * changes this object too.
     */
    private String[] imglist;
    private int reportId;
    private int commentStatus;
    private int newschannel;
    private int newstype;
    private int allowAsk;
    private int docType;
    private int opentype;
    private boolean isShowFloor;
    private boolean isLove;
    /**
     * Plain int that defaults to 0 until set; no method here derives it from the other fields.
     */
    private int currentPosition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDocid() {
        return docid;
    }

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public String getDoctopic() {
        return doctopic;
    }

    public void setDoctopic(String doctopic) {
        this.doctopic = doctopic;
    }

    public String getDocimg() {
        return docimg;
    }

    public void setDocimg(String docimg) {
        this.docimg = docimg;
    }

    public int getDocnewstype() {
        return docnewstype;
    }

    public void setDocnewstype(int docnewstype) {
        this.docnewstype = docnewstype;
    }

    public String getDocshareurl() {
        return docshareurl;
    }

    public void setDocshareurl(String docshareurl) {
        this.docshareurl = docshareurl;
    }

    public int getPcomid() {
        return pcomid;
    }

    public void setPcomid(int pcomid) {
        this.pcomid = pcomid;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getCommentdate() {
        return commentdate;
    }

    public void setCommentdate(String commentdate) {
        this.commentdate = commentdate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns floor, which is declared near the end of the class; it stays null unless something
     * sets it, so callers that iterate it must check for null first.
     */
    public CommentData[] getFloor() {
        return floor;
    }

    public void setFloor(CommentData[] floor) {
        this.floor = floor;
    }

    public String getMobileversion() {
        return mobileversion;
    }

    public void setMobileversion(String mobileversion) {
        this.mobileversion = mobileversion;
    }

    public String getDocdetailurl() {
        return docdetailurl;
    }

    public void setDocdetailurl(String docdetailurl) {
        this.docdetailurl = docdetailurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String[] getImglist() {
        return imglist;
    }

    public void setImglist(String[] imglist) {
        this.imglist = imglist;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getNewschannel() {
        return newschannel;
    }

    public void setNewschannel(int newschannel) {
        this.newschannel = newschannel;
    }

    public int getNewstype() {
        return newstype;
    }

    public void setNewstype(int newstype) {
        this.newstype = newstype;
    }

    public int getAllowAsk() {
        return allowAsk;
    }

    public void setAllowAsk(int allowAsk) {
        this.allowAsk = allowAsk;
    }

    /**
     * The accessor names use lower-case Doctype while the field is docType; both accessors still
     * read and write that one field.
     */
    public int getDoctype() {
        return docType;
    }

    public void setDoctype(int doctype) {
        this.docType = doctype;
    }

    public int getOpentype() {
        return opentype;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }

    public boolean isShowFloor() {
        return isShowFloor;
    }

    /**
     * isShowFloor and isLove default to false, and only these setters change them.
     */
    public void setShowFloor(boolean showFloor) {
        isShowFloor = showFloor;
    }

    public boolean isLove() {
        return isLove;
    }

    public void setLove(boolean love) {
        isLove = love;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Each element is a full CommentData, so elements may carry floor arrays of their own.
     */
    private CommentData[] floor;


    /**
     * The only constructor is private and nothing in the class calls it, so other classes cannot
     * use new; instances have to be created reflectively, for example by a deserializer.
     */
    private CommentData(){
    }
}
