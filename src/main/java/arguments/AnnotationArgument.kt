/*
 * Implementers expose the argument's name as a ResultKey rather than a String.
 */
package arguments

import naming.ResultKey

/**
 * One named argument of an annotation.
 */
interface AnnotationArgument {
    val name: ResultKey
}
