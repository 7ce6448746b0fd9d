/*
 * Gives Gson the List<PathWay> type for decoding intel-row markers.
 */
package app.dialog2

import app.teleport.PathWay
import reflect.TypeToken

class PathWayListTypeAlt : TypeToken<List<PathWay>>()
