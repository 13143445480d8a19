package unit

/** The value a collector returns when it is done. */
object UnitValue
