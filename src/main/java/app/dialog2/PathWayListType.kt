/*
 * Gives Gson the full List<PathWay> type for decoding map-row markers JSON.
 */
package app.dialog2

import app.teleport.PathWay
import reflect.TypeToken

class PathWayListType : TypeToken<List<PathWay>>()
