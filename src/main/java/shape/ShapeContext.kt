package shape

/** A shape together with where it stands; the filters in app.filter test its content. */
class ShapeContext(@JvmField val shape: Shape)

/** A shape and its content (a text body, a table body, or none). */
class Shape(@JvmField val content: Any?)
