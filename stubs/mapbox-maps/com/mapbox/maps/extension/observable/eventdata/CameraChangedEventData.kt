// Stand-in for Mapbox Maps camera-changed event data.
package com.mapbox.maps.extension.observable.eventdata

class CameraChangedEventData(val begin: Long, val end: Long?)
