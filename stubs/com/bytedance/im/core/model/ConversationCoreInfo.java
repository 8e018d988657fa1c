// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a conversation's name, icon and extension (JSON).
package com.bytedance.im.core.model;

public class ConversationCoreInfo {
    private String name;
    private String icon;
    private String extStr;

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setExtStr(String extStr) { this.extStr = extStr; }
    public String getExtStr() { return extStr; }
}
