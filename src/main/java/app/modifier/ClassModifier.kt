package app.modifier

/**
 * Represents the possible class modifiers.
 * Each modifier determines how the class may be inherited.
 */
enum class ClassModifier {
    /** Class cannot be inherited by other classes */
    FINAL,
    
    /** Class is a sealed class with restricted inheritance */
    SEALED,
    
    /** Class can be inherited by other classes */
    OPEN,
    
    /** Class cannot be directly instantiated and must be inherited */
    ABSTRACT;

    companion object {
        /**
         * Determines the class modifier based on the class's characteristics.
         * 
         * @param isSealed Whether the class is sealed
         * @param isAbstract Whether the class is abstract
         * @param isOpen Whether the class is open for inheritance
         * @return The appropriate ClassModifier
         */
        fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): ClassModifier {
            // Order sets precedence: sealed beats abstract, abstract beats open, so
            // fromFlags(false, true, true) gives ABSTRACT. With no flag set the result is FINAL.
            return when {
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }
        }
    }
}
