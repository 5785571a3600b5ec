package app.types

import android.content.res.Resources
import android.text.SpannableStringBuilder
import annotations.Annotations
import annotations.CompositeAnnotations
import checker.KotlinTypeRefiner
import classes.StaticOwnerDescriptor
import components.CollectingOverrideStrategy
import descriptors.CallableDescriptor
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.MemberDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.SourceElement
import descriptors.TypeParameterDescriptor
import descriptors.ValueParameterDescriptor
import javaclass.TargetClassDescriptor
import names.FqName
import names.FqNameUnsafe
import names.Name
import reporting.ErrorReporter
import resolve.CallableEqualityAxioms
import resolve.CallableOwnersEquivalence
import resolve.DescriptorUtils
import resolve.OverridingUtil
import resolve.ParameterOwnersEquivalence
import typesystem.ConstructorMapSubstitution
import typesystem.ErrorType
import typesystem.FlexibleType
import typesystem.KotlinType
import typeutils.TypeProjections
import java.math.BigDecimal
import java.util.AbstractCollection
import java.util.Collections

object CountFormatter {

    @JvmStatic
    fun createMappedTypeParametersSubstitution(
        from: ClassDescriptor,
        to: TargetClassDescriptor
    ): ConstructorMapSubstitution {
        // Sizes are read without being compared.
        from.declaredTypeParameters.size
        to.declaredTypeParameters.size
        val typeConstructors = from.declaredTypeParameters.map { it.typeConstructor }
        val projections = to.declaredTypeParameters.map { TypeProjections.asTypeProjection(it.defaultType) }
        // zip pairs parameters by position and stops at the shorter list, so surplus parameters on
        // either side stay unmapped.
        return ConstructorMapSubstitution(typeConstructors.zip(projections).toMap(), false)
    }

    @JvmStatic
    fun withStep(progression: StepProgression, step: Int): StepProgression {
        require(step > 0) { "Step must be positive, was: $step." }
        // The sign follows the existing direction, and a step of zero counts as descending: a
        // progression stepping -1 given step 3 gets -3.
        val signedStep = if (progression.step <= 0) -step else step
        return StepProgression(progression.first, progression.last, signedStep)
    }

    @JvmStatic
    fun firstOrDefault(collection: AbstractCollection<*>, fallback: String): Any? {
        val iterator = collection.iterator()
        // A null first element is returned as null; the fallback is used only when the collection
        // is empty.
        return if (iterator.hasNext()) iterator.next() else fallback
    }

    @JvmStatic
    fun exclusiveRange(start: Int, endExclusive: Int): IntInterval {
        // endExclusive - 1 would wrap Int.MIN_VALUE round to Int.MAX_VALUE, so that bound yields
        // EMPTY instead; exclusiveRange(0, 5) gives 0..4.
        if (endExclusive <= Int.MIN_VALUE) {
            return IntInterval.EMPTY
        }
        return IntInterval(start, endExclusive - 1)
    }

    /** Reads a long system property, falling back to [defaultValue] when it is not set. */
    @JvmStatic
    fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            // A property the security manager forbids reading is treated as unset and gets the
            // default.
            null
        } ?: return defaultValue
        val parsed = value.toLongOrNull()
            ?: error("System property '$propertyName' has unrecognized value '$value'")
        // Both bounds are inclusive; unparsable or out-of-range values throw IllegalStateException
        // rather than falling back.
        if (parsed !in minValue..maxValue) {
            error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }

    @JvmStatic
    fun lastElement(iterable: Iterable<*>): Any? {
        if (iterable is List<*>) {
            if (iterable.isEmpty()) {
                throw NoSuchElementException()
            }
            return iterable[iterable.size - 1]
        }
        // For an empty non-list iterable, next() throws NoSuchElementException, matching the list
        // path.
        val iterator = iterable.iterator()
        var element: Any?
        do {
            element = iterator.next()
        } while (iterator.hasNext())
        return element
    }

    fun areEquivalent(
        a: DeclarationDescriptor?,
        b: DeclarationDescriptor?,
        allowCopiesFromTheSameDeclaration: Boolean,
        distinguishExpectsAndNonExpects: Boolean
    ): Boolean {
        if (a is ClassDescriptor && b is ClassDescriptor) {
            return a.typeConstructor == b.typeConstructor
        }
        if (a is TypeParameterDescriptor && b is TypeParameterDescriptor) {
            return areTypeParametersEquivalent(a, b, allowCopiesFromTheSameDeclaration, ParameterOwnersEquivalence)
        }
        if (a is CallableDescriptor && b is CallableDescriptor) {
            val kotlinTypeRefiner = KotlinTypeRefiner.Default
            // Equal callables are equivalent without further checks.
            if (a != b) {
                // Distinct local callables never match, and two callables in the same container
                // match only when copies are allowed and both resolve to the same source.
                if (a.name != b.name
                    || distinguishExpectsAndNonExpects && a is MemberDescriptor && b is MemberDescriptor
                    && a.isExpect != b.isExpect
                    || a.containingDeclaration == b.containingDeclaration
                    && (!allowCopiesFromTheSameDeclaration || getSourceFromDescriptor(a) != getSourceFromDescriptor(b))
                    || DescriptorUtils.isLocal(a) || DescriptorUtils.isLocal(b)
                    || !ownersEquivalent(a, b, CallableOwnersEquivalence, allowCopiesFromTheSameDeclaration)
                ) {
                    return false
                }
                val overridingUtil = OverridingUtil(
                    CallableEqualityAxioms(a, b, allowCopiesFromTheSameDeclaration),
                    kotlinTypeRefiner
                )
                // Both directions must report result 1.
                if (overridingUtil.isOverridableBy(a, b, null, true).result != 1
                    || overridingUtil.isOverridableBy(b, a, null, true).result != 1
                ) {
                    return false
                }
            }
            return true
        }
        if (a is PackageFragmentDescriptor && b is PackageFragmentDescriptor) {
            return a.fqName == b.fqName
        }
        return a == b
    }

    fun ownersEquivalent(
        a: DeclarationDescriptor,
        b: DeclarationDescriptor,
        equivalentCallables: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean,
        allowCopiesFromTheSameDeclaration: Boolean
    ): Boolean {
        val aOwner = a.containingDeclaration
        val bOwner = b.containingDeclaration
        // Callable owners are compared by the supplied predicate; all other owners recurse into
        // areEquivalent with expect/non-expect kept apart.
        return if (aOwner !is CallableMemberDescriptor && bOwner !is CallableMemberDescriptor) {
            areEquivalent(aOwner, bOwner, allowCopiesFromTheSameDeclaration, true)
        } else {
            equivalentCallables(aOwner, bOwner)
        }
    }

    @JvmStatic
    fun unsupportedTypeMessage(type: Any): String {
        return "ClassicTypeCheckerContext couldn't handle ${type::class} $type"
    }

    /** Removes identical spans with flags 33 over the same range, then sets [span]. */
    @JvmStatic
    fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        // getSpans also returns spans that merely overlap, so only those with the exact same range
        // and flags are removed.
        for (existing in builder.getSpans(start, end, span.javaClass)) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                && builder.getSpanFlags(existing) == 33
            ) {
                builder.removeSpan(existing)
            }
        }
        builder.setSpan(span, start, end, 33)
    }

    @JvmStatic
    fun <D : CallableMemberDescriptor> resolveOverridesForStaticMembers(
        name: Name,
        membersFromSupertypes: Collection<D>,
        membersFromCurrent: AbstractCollection<D>?,
        classDescriptor: StaticOwnerDescriptor,
        errorReporter: ErrorReporter,
        overridingUtil: OverridingUtil
    ): LinkedHashSet<D> {
        return resolveOverrides(
            name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
            overridingUtil, true
        )
    }

    @JvmStatic
    fun systemProp(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
        return systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }

    @JvmStatic
    fun <D : CallableMemberDescriptor> resolveOverridesForNonStaticMembers(
        name: Name,
        membersFromSupertypes: AbstractCollection<D>,
        membersFromCurrent: Collection<D>?,
        classDescriptor: ClassDescriptor,
        errorReporter: ErrorReporter,
        overridingUtil: OverridingUtil
    ): LinkedHashSet<D> {
        return resolveOverrides(
            name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
            overridingUtil, false
        )
    }

    @JvmStatic
    fun <T> optimizeReadOnlyList(list: ArrayList<T>): List<T> {
        return when (list.size) {
            // Empty and single-element input get fresh immutable lists; larger ones return the
            // argument itself, trimmed, so later changes to it remain visible.
            0 -> emptyList()
            1 -> listOf(list.first())
            else -> {
                list.trimToSize()
                list
            }
        }
    }

    @JvmStatic
    fun getAnnotationParameterByName(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? {
        val constructors = annotationClass.constructors
        // Parameters are looked up only when the class has exactly one constructor; otherwise
        // null.
        if (constructors.size != 1) {
            return null
        }
        for (parameter in constructors.iterator().next().valueParameters) {
            if (parameter.name == name) {
                return parameter
            }
        }
        return null
    }

    @JvmStatic
    fun <T> setOfElements(vararg elements: T): Set<T> {
        return if (elements.size > 0) elements.toSet() else emptySet()
    }

    @JvmStatic
    fun formatCompactNumber(count: Int, isSong: Boolean?): StringBuffer {
        val sb = StringBuffer()
        val firstLimit: BigDecimal = BigDecimal(hexXorDecode("0c1d1c"))
        val secondLimit: BigDecimal = BigDecimal(hexXorDecode("0c1d1c1c1c"))
        val thirdLimit: BigDecimal = BigDecimal(hexXorDecode("0c1d1c1c1c1c1c1c1c"))
        val value: BigDecimal = BigDecimal(count)
        val fallback: String
        // Throws NullPointerException when isSong is null.
        if (isSong!!) {
            // Values below firstLimit are written as plain digits.
            if (value.compareTo(firstLimit) != 0 && value.compareTo(firstLimit) <= 0) {
                return sb.append(count)
            }
            fallback = hexXorDecode("041c0e")
        } else {
            var divideBy2: String
            val n2: String
            if (value.compareTo(secondLimit) < 0) {
                divideBy2 = value.toString()
                n2 = ""
            } else if (value.compareTo(secondLimit) == 0 && value.compareTo(secondLimit) > 0
                || value.compareTo(thirdLimit) < 0
            ) {
                n2 = hexXorDecode("d94023")
                divideBy2 = value.divide(secondLimit).toString()
            } else if (value.compareTo(thirdLimit) != 0 && value.compareTo(thirdLimit) <= 0) {
                divideBy2 = ""
                n2 = ""
            } else {
                n2 = hexXorDecode("d94219")
                divideBy2 = value.divide(thirdLimit).toString()
            }
            if (divideBy2 != "") {
                // Keeps at most one character after the separator, and drops the separator too
                // when that character matches the decoded value.
                var idx = divideBy2.indexOf(hexXorDecode("13"))
                if (idx != -1) {
                    idx++
                    divideBy2 = when (divideBy2.substring(idx, idx + 1)) {
                        hexXorDecode("0d") -> {
                            divideBy2.substring(0, idx - 1)
                        }
                        else -> {
                            divideBy2.substring(0, idx + 1)
                        }
                    }
                }
                sb.append(divideBy2)
                sb.append(n2)
            }
            // An empty buffer here falls through to the fallback text.
            if (sb.isNotEmpty()) return sb
            fallback = hexXorDecode("0d")
        }
        sb.append(fallback)
        return sb
    }

    @JvmStatic
    fun getSourceFromDescriptor(descriptor: CallableDescriptor): SourceElement? {
        var current: CallableDescriptor = descriptor
        // Walks fake overrides down to the single declaration they come from.
        while (current is CallableMemberDescriptor) {
            if (current.kind != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                break
            }
            val overriddenDescriptors = current.overriddenDescriptors
            // A fake override with zero or several overridden descriptors has no single source, so
            // null is returned.
            current = overriddenDescriptors.singleOrNull() ?: return null
        }
        return current.source
    }

    @JvmStatic
    fun childFqName(parent: FqNameUnsafe, name: String): FqName {
        return parent.child(Name.identifier(name)).toSafe()
    }

    @JvmStatic
    fun isErrorType(type: KotlinType): Boolean {
        // Unwrapping first lets wrapped error types be detected; a flexible type counts only when
        // its delegate is an error type.
        val unwrapped = type.unwrap()
        return unwrapped is ErrorType || unwrapped is FlexibleType && unwrapped.delegate is ErrorType
    }

    @JvmStatic
    fun <T> addIfNotNull(element: T?, collection: AbstractCollection<T>) {
        if (element != null) {
            collection.add(element)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val system = Resources.getSystem()
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5. System resources are used, not an app context.
        return (dp * system.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun <T> singletonSet(element: T): Set<T> {
        return Collections.singleton(element)
    }

    @JvmStatic
    fun <D : CallableMemberDescriptor> resolveOverrides(
        name: Name,
        membersFromSupertypes: Collection<D>,
        membersFromCurrent: Collection<D>?,
        classDescriptor: ClassDescriptor,
        errorReporter: ErrorReporter,
        overridingUtil: OverridingUtil,
        isStaticContext: Boolean
    ): LinkedHashSet<D> {
        // LinkedHashSet keeps the order the strategy adds members in and drops duplicates.
        val result = LinkedHashSet<D>()
        overridingUtil.generateOverridesInFunctionGroup(
            name, membersFromSupertypes, membersFromCurrent, classDescriptor,
            CollectingOverrideStrategy(errorReporter, result, isStaticContext)
        )
        return result
    }

    /** Decodes a hex string whose bytes are chained with xor. */
    @JvmStatic
    fun hexXorDecode(encoded: String): String {
        return try {
            // An odd trailing character is ignored, and only lowercase hex digits are recognised.
            val len = encoded.length / 2
            val chars = encoded.toCharArray()
            val bytes = ByteArray(len)
            val hexChars = "0123456789abcdef"

            for (i in 0 until len) {
                val hi = hexChars.indexOf(chars[2*i])
                val lo = hexChars.indexOf(chars[2*i + 1])
                bytes[i] = ((hi shl 4) or lo).toByte()
            }
            // Empty input makes this index fail; the exception is caught, printed and "" returned.
            var prev = bytes[0].toInt() xor 61
            bytes[0] = prev.toByte()
            for (i in 1 until len) {
                // Each byte is xored with the previous decoded byte, so decoding must run strictly
                // left to right.
                val temp = bytes[i].toInt() xor prev xor 28
                bytes[i] = temp.toByte()
                prev = temp
            }

            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun composeAnnotations(first: Annotations, second: Annotations): Annotations {
        return when {
            // Returning the non-empty side unchanged avoids wrapping it in a composite.
            first.isEmpty() -> second
            second.isEmpty() -> first
            else -> CompositeAnnotations(first, second)
        }
    }

    fun areTypeParametersEquivalent(
        a: TypeParameterDescriptor,
        b: TypeParameterDescriptor,
        allowCopiesFromTheSameDeclaration: Boolean,
        equivalentCallables: (DeclarationDescriptor?, DeclarationDescriptor?) -> Boolean
    ): Boolean {
        if (a == b) {
            return true
        }
        // Distinct parameters of one declaration are never equivalent; parameters of different
        // declarations match only when their owners do and they sit at the same index.
        if (a.containingDeclaration == b.containingDeclaration) {
            return false
        }
        if (!ownersEquivalent(a, b, equivalentCallables, allowCopiesFromTheSameDeclaration)) {
            return false
        }
        return a.index == b.index
    }
}
