package com.vt.lib.adcenter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of adcenter.json. A unit has a network type, an ad unit id and an optional AppLovin
 * placement; a native or banner placement also carries its height in dp, a style and the list of
 * units it tries in order. A loaded rewarded ad is handed around as an AdEntity of the subclass
 * that matches its format, tagged with the rewarded type it was loaded for.
 */
public class AdEntity {
    private String type;
    private String adId;
    private String placement;
    private String rewardedType;
    private int height;
    private int styleType;
    private List<AdEntity> list = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getRewardedType() {
        return rewardedType;
    }

    public void setRewardedType(String rewardedType) {
        this.rewardedType = rewardedType;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public List<AdEntity> getList() {
        return list;
    }
}
