package of

typealias Renderable = rendering.Renderable
typealias b_2 = rendering.Renderable
