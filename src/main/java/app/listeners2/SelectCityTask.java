/*
 * Holds a search screen and one chosen LocationResult for a BaseTask; this class adds no behavior
 * of its own.
 */
package app.listeners2;

import app.base.BaseTask;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.SearchCityActivity;

public final class SelectCityTask extends BaseTask
{
    public final SearchCityActivity activity;
    public final LocationResult result;

    public SelectCityTask(SearchCityActivity activity, LocationResult result)
    {
        this.activity = activity;
        this.result = result;
    }
}
