/*
 * Predicate on a shape context: true only when the shape's content is a TextBody or TableBody, and
 * false when the content is null.
 */
package app.filter

import shape.ShapeContext
import body.TableBody
import body.TextBody

internal object ContentKindFilter : (ShapeContext) -> Boolean {
    override fun invoke(context: ShapeContext): Boolean {
        val content = context.shape.content ?: return false

        return (content is TextBody) || (content is TableBody)
    }
}
