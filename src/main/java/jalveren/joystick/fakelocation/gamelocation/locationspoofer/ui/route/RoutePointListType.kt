/*
 * Captures the full generic type List<PathWay> in a type token subclass for runtime use.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import app.teleport.PathWay

class RoutePointListType : reflect.TypeToken<List<PathWay>>()
