/*
 * Holds a fixed snapshot of a DescriptorBuilder, copying element names, descriptors and
 * annotations into arrays indexed by element position. A map from name to index serves lookups,
 * and the hash code is computed once on first use. Equality ignores element names and annotations:
 * it compares serial name, type parameters, element count and each element's serial name and kind.
 */
package app.serialization

import app.serialization.hashing.descriptorHashCode
import app.serialization.support.ElementNamesOwner
import app.serialization.support.toDescriptorArray

class GeneratedDescriptor(
    override val serialName: String,
    private val kind: DescriptorKind,
    private val elementsCount: Int,
    typeParameters: List<ClassDescriptor>,
    builder: DescriptorBuilder,
) : ClassDescriptor, ElementNamesOwner {

    private val annotations: List<Annotation> = builder.annotations
    /**
     * The hash set drops duplicate names, so getElementNames can hold fewer entries than
     * elementsCount.
     */
    private val elementNames: Set<String> = builder.elementNames.toHashSet()

    private val elementNameArray: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<ClassDescriptor> = builder.elementDescriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    init {
        // The optionality flags are converted but not kept.
        builder.elementOptionality.toBooleanArray()
    }

    /**
     * With a duplicate name the last position wins: names ["a", "b", "a"] map "a" to 2.
     */
    private val elementIndices: Map<String, Int> = elementNameArray.withIndex().associate { it.value to it.index }
    private val typeParameterDescriptors: Array<ClassDescriptor> = typeParameters.toDescriptorArray()

    /**
     * The hash is computed from this descriptor and its type parameters on the first hashCode
     * call, then reused.
     */
    private val hashCodeDelegate by lazy {
        descriptorHashCode(this, typeParameterDescriptors)
    }

    override fun isNullable(): Boolean = false
    override fun getKind(): DescriptorKind = kind
    override fun getElementsCount(): Int = elementsCount
    override fun getElementName(index: Int): String = elementNameArray[index]

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): ClassDescriptor = elementDescriptors[index]
    override fun getElementNames(): Set<String> = elementNames
    override fun isInline(): Boolean = false
    override fun hashCode(): Int = hashCodeDelegate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedDescriptor) return false
        if (serialName != other.serialName) return false
        // contentEquals compares the type parameter arrays position by position, using each
        // descriptor's equals.
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false

        // Only each element's serial name and kind are checked, so two descriptors whose elements
        // differ only in name are equal.
        repeat(elementsCount) { i ->
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).getKind() != other.getElementDescriptor(i).getKind()) return false
        }

        return true
    }

    /**
     * For serial name "Point" with elements x and y, both "kotlin.Int", the result is "Point(x:
     * kotlin.Int, y: kotlin.Int)".
     */
    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", "$serialName(", ")") { index ->
            elementNameArray[index] + ": " + elementDescriptors[index].serialName
        }
}
