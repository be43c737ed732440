/*
 * Holds one annotation argument value together with its ResultKey name. create() picks the
 * subclass from the value's runtime type.
 */
package reflection

import arguments.AnnotationArgument
import java.lang.annotation.Annotation
import naming.ResultKey

sealed class NamedValue(override val name: ResultKey) : AnnotationArgument {
    companion object {
        public fun create(value: Any, name: ResultKey): NamedValue {
            // The checks run top down and the first match wins, with enums tested first. Only
            // object arrays match Array<*>, so an IntArray or a String ends up as a
            // LiteralNamedValue.
            return when {
                ClassTypes.isEnumType(value::class.java) -> {
                    EnumNamedValue(name, value as Enum<*>)
                }

                value is Annotation -> {
                    AnnotationNamedValue(name, value)
                }

                value is Array<*> -> {
                    ArrayNamedValue(name, value)
                }

                value is Class<*> -> {
                    ClassNamedValue(name, value)
                }

                else -> {
                    LiteralNamedValue(name, value)
                }
            }
        }
    }
}
