/*
 * Lists rewarded-ad groups, each bound to the string key passed to its constructor. getType hands
 * that key back unchanged, for example main_func_group_b for the second constant.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ad;

public enum AdRewardedType {
    GROUP_A_SEARCH_CLICK_ITEM("group_a_search"),
    GROUP_B_rewardSolid_FOR_MAIN_FUNC("main_func_group_b"),
    GROUP_C_REWARDED_INDEPEND_FOR_SERVICES("features_group_c"),
    UNLOCK_VIP_FEATURE("unlock_vip_feature");

    private String type;

    AdRewardedType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
