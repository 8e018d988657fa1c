package com.dalvoza.pet.model.response;

import java.io.Serializable;

/**
 * A dress-up item, in the shop or in the backpack. Java, because callers read it both as
 * properties and through its getters. type 1 is paid in diamonds, 2 is a skin with a service
 * charge; status 0 is owned but not yet used; isGive / isUse are 1 for a gift / the item worn.
 */
public class DressUpModel implements Serializable {
    private String id;
    private String dressUpId;
    private String name;
    private String imgUrl;
    private String suffix;
    private String price;
    private String serviceCharge;
    private Integer type;
    private Integer status;
    private Integer count;
    private Integer needCount;
    private Integer daysLeft;
    private Integer isGive;
    private Integer isUse;

    public String getId() { return id; }
    public String getDressUpId() { return dressUpId; }
    public void setDressUpId(String dressUpId) { this.dressUpId = dressUpId; }
    public String getName() { return name; }
    public String getImgUrl() { return imgUrl; }
    public String getSuffix() { return suffix; }
    public String getPrice() { return price; }
    public String getServiceCharge() { return serviceCharge; }
    public Integer getType() { return type; }
    public Integer getStatus() { return status; }
    public Integer getCount() { return count; }
    public Integer getNeedCount() { return needCount; }
    public Integer getDaysLeft() { return daysLeft; }
    public Integer isGive() { return isGive; }
    public Integer isUse() { return isUse; }
}
