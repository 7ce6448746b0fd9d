/*
 * Names ad placement groups, each bound to a fixed string key that getType returns unchanged. The
 * keys mix capitalised words such as Search with snake_case ones such as unlock_vip_feature.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad;

public enum AdPlacementType {
    GROUP_A_SEARCH("Search"),
    GROUP_C_FAVORITE("Favorite"),
    GROUP_D_MAIN_FUNCTION("main_func_group_d"),
    UNLOCK_VIP_FEATURE("unlock_vip_feature");

    private String type;

    private AdPlacementType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
