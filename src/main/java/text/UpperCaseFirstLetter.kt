package text

/** "female" becomes "Female". */
fun String.UpperCaseFirstLetter(): String = replaceFirstChar { it.uppercase() }
