/*
 * Represents each annotation argument as a NamedValue subclass pairing its ResultKey name with a
 * typed value: enum, annotation, array, class or literal. ClassTypes helps choose the enum case.
 */
package reflection

import naming.ResultKey

/** An annotation argument whose value is an enum constant. */
class EnumNamedValue(name: ResultKey, val value: Enum<*>) : NamedValue(name)

/** An annotation argument whose value is itself an annotation. */
class AnnotationNamedValue(name: ResultKey, val value: java.lang.annotation.Annotation) : NamedValue(name)

/** An annotation argument whose value is an array. */
class ArrayNamedValue(name: ResultKey, val value: Array<*>) : NamedValue(name)

/** An annotation argument whose value is a class. */
class ClassNamedValue(name: ResultKey, val value: Class<*>) : NamedValue(name)

/** An annotation argument whose value is a string, a number or another literal. */
class LiteralNamedValue(name: ResultKey, val value: Any) : NamedValue(name)

/**
 * An enum constant with its own body is an anonymous subclass, for which Class.isEnum is false, so
 * isEnumType also checks the direct superclass.
 */
object ClassTypes {
    /** True for an enum class and for the class of an enum constant that has a body. */
    fun isEnumType(type: Class<*>): Boolean = type.isEnum || type.superclass?.isEnum == true
}
