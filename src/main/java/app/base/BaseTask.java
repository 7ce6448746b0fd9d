package app.base;

/**
 * Base of the tasks the screens hand to the ad layer (SearchCityActivity registers a
 * SelectCityTask as AdCenterManager.searchCityListener). No member of it is called.
 */
public abstract class BaseTask {
}
