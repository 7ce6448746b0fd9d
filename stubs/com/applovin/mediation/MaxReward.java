// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX SDK). No stand-in makes one: no
// placeholder ad grants a reward.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
