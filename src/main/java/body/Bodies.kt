package body

/** Text content of a shape. */
class TextBody(@JvmField val text: String)

/** Table content of a shape; each cell holds [cellContent]. */
class TableBody(@JvmField val cellContent: Any?)
