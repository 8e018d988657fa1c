package com.dalvoza.star.mvvm.model;

/**
 * One page of the material shop (source 1) or of the user's materials (source 2). Callers set it
 * both through the setters and as properties, hence a Java bean.
 */
public class StarMaterialStoreReq {
    private Integer pageNum;
    private Integer pageSize;
    private Integer source;
    private String materialName;
    private Integer type;
    private String appid;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
