/*
 * Carries the generic type of the stored location list so that JSON parsing keeps its element
 * type.
 */
package app.util

import app.map.model.MockMessageModel
import reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList

class LocationListToken:TypeToken<CopyOnWriteArrayList<MockMessageModel>>()
