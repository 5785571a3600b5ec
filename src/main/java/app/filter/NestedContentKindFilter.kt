/*
 * Predicate on a shape context: true only for TableBody content whose cellContent is a TextBody,
 * and false when the content is null.
 */
package app.filter

import shape.ShapeContext
import body.TableBody
import body.TextBody

internal object NestedContentKindFilter : (ShapeContext) -> Boolean {
    override fun invoke(context: ShapeContext): Boolean {
        val content = context.shape.content ?: return false

        return (content is TableBody) && (content.cellContent is TextBody)
    }
}
