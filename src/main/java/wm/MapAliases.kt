package wm

typealias MapContext = mapcore.MapContext
typealias h_2 = mapcore.MapContext
typealias MapPopup = mapcore.MapPopup
